/*
 * Shows a local PDF file. Callers use start to pass the file path and title as extras; initView
 * reads them back, sets the title, wires the back button and, when the path is non-empty, loads
 * the file into the PDF view. The activity registers itself as the load, page-change and
 * page-error listener, but those callbacks do nothing.
 */
package com.selranex.carhome.feature.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.selranex.carhome.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.daltevex.tcraftlib.base.BasePermissionActivity;

import java.io.File;

public class PDFViewActivity extends BasePermissionActivity
    implements OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener {

  /**
   * The extra keys "path" and "title" must match the keys initView reads.
   */
  public static void start(Context c, String path,String title) {
    Intent it = new Intent(c, PDFViewActivity.class);
    it.putExtra("path", path);
    it.putExtra("title",title);
    c.startActivity(it);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_pdf_view;
  }

  @Override protected void initView() {
    findViewById(R.id.iv_back).setOnClickListener(this::goBack);
    ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
    String path = getIntent().getStringExtra("path");
    LogUtils.e(path);
    // An empty or missing path returns early, so the title and back button still work but the
    // viewer stays blank.
    if (TextUtils.isEmpty(path)) {
      return;
    }
          PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
    // Opens on the first page with annotations rendered, no gap between pages, swipe enabled and a
    // draggable scroll handle; load() starts rendering.
    pdfView    .fromFile(new File(path)).defaultPage(0)
        .onPageChange((OnPageChangeListener) PDFViewActivity.this)
        .enableAnnotationRendering(true).onLoad((OnLoadCompleteListener) PDFViewActivity.this)
        .scrollHandle(new DefaultScrollHandle(this))
        .spacing(0).onPageError((OnPageErrorListener) PDFViewActivity.this)
        .enableSwipe(true)
        .load();
  }

  private void goBack(View view) {
    onBackPressed();
  }

  @Override protected void initData() {

  }

  @Override public void loadComplete(int nbPages) {}

  @Override public void onPageChanged(int page, int pageCount) {

  }

  @Override public void onPageError(int page, Throwable t) {

  }
}
