/*
 * Shows one image in a zoomable PhotoView and closes when the close area is tapped. The int extra
 * "type" picks the source: 1 is a drawable id in value_1, falling back to the launcher icon; 2 and
 * 3 are strings in value_2 and value_3, loaded through ImageLoader. Type 0, or no type at all,
 * only shows a toast.
 */
package com.selranex.carhome.feature.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.utils.ImageLoader;
import com.daltevex.tcraftlib.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class LookPictureActivity extends BaseActivity {

    public PhotoView photoView;

    /** Shows the picture at url (type 2). */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, LookPictureActivity.class).putExtra("type", 2).putExtra("value_2", url));
    }

    @Override
    public void initViews() {
        // setStatusBarColor exists only from API 21, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.write));
        }
        photoView = findViewById(R.id.pv_look_picture);
        findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any type other than 0 to 3 leaves the view empty and shows no message.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            ToastUtils.showShort("打开文件失败!");
        } else if (type == 1) {
            ImageLoader.with(this).load(getIntent().getIntExtra("value_1", R.mipmap.ic_launcher)).into(photoView);
        } else if (type == 2) {
            ImageLoader.with(this).load(getIntent().getStringExtra("value_2")).into(photoView);
        } else if (type == 3) {
            ImageLoader.with(this).load(getIntent().getStringExtra("value_3")).into(photoView);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_picture;
    }


}
