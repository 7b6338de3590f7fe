package com.selranex.carhome.feature.oa.wlgl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.CanCaoZuoWuLiaoInfo;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

@Metadata(
   bv = {1, 0, 3},
   k = 1,
   mv = {1, 1, 13},
   d1 = {"\u0000,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0013\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004H\u0014¢\u0006\u0002\u0010\u0006J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nJ\u0006\u0010\u000b\u001a\u00020\bJ\b\u0010\f\u001a\u00020\bH\u0014J\b\u0010\r\u001a\u00020\bH\u0014J\b\u0010\u000e\u001a\u00020\bH\u0014J\b\u0010\u000f\u001a\u00020\u0010H\u0014¨\u0006\u0011"},
   d2 = {"Lcom/selranex/carhome/feature/oa/wlgl/WuLiaoGuanLiListActivity;", "Lcom/daltevex/tcraftlib/base/BaseHttpActivity;", "()V", "addCheckPermissions", "", "", "()[Ljava/lang/String;", "chuliData", "", "t", "Lcom/selranex/carhome/data/model/CanCaoZuoWuLiaoInfo;", "getData", "initData", "initView", "onRestart", "setLayoutRes", "", "app_pubRelease"}
)
public final class WuLiaoGuanLiListActivity extends BaseHttpActivity {
   public HashMap _$_findViewCache;

   @Override
   public int getLayoutId() {
      return R.layout.activity_oa_wuliaoguanli_list;
   }

   @Override
   @NotNull
   public String[] addCheckPermissions() {
      return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
   }

   @Override
   public void initData() {
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_ruku)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, RuKuGuanLiActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_chuku)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, ChuKuGuanliActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_dangqiankucun)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, DangQianKuCunFirstListActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_wuliaozhuizong)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, WuLiaoZhuiZongActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_wuliaoyanshou)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, WuLiaoYanShouActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_waigouruku)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, WaiGouRuKuActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_kuaijieliucheng)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, KuaiJieLiuChengActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_liuchengshenpi)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, LiuChengShenPiActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_bianjiyoudidizhiyuquyu)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, YouDiDiZhiQuYuActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_dairukuliang)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, InfoDaiRuKuLiangActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_daichukuliang)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, InfoDaiChuKuLiangFirstActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_dangqiankucunzongliang)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, DangQianKuCunFirstListActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_daishenheliang)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, LiuChengShenPiActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
      ((LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_kuweiyidong)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            Context context = WuLiaoGuanLiListActivity.this;
            Intent intent = new Intent(context, KuWeiYiDongActivity.class);
            WuLiaoGuanLiListActivity.this.startActivity(intent);
         }
      });
   }

   @Override
   public void initViews() {
      ((LinearLayout)this._$_findCachedViewById(R.id.ll_back)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            WuLiaoGuanLiListActivity.this.finish();
         }
      });
      TextView titleView = (TextView)this._$_findCachedViewById(R.id.tv_bar_title);
      titleView.setText("物料管理");
      this.getData();
   }

   @Override
   public void onRestart() {
      super.onRestart();
      this.getData();
   }

   public final void getData() {
      this.showLoading();
      BGGLAPI api = ApiServiceProvider.getInstance().create(BGGLAPI.class);
      int userId = SPUtils.getInstance().getInt("Id");
      String username = SPUtils.getInstance().getString("username");
      Intrinsics.checkExpressionValueIsNotNull(username, "SPUtils.getInstance().getString(SpKey.USERNAME)");
      api.canCaoZUO(userId, username, "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).doFinally(new Action() {
         @Override
         public final void run() {
            WuLiaoGuanLiListActivity.this.dismissLoading();
         }
      }).subscribe(new HttpSubscriber<CanCaoZuoWuLiaoInfo>() {
         @Override
         public void onNext(@Nullable CanCaoZuoWuLiaoInfo t) {
            WuLiaoGuanLiListActivity activity = WuLiaoGuanLiListActivity.this;
            if(t == null) {
               Intrinsics.throwNpe();
            }

            activity.chuliData(t);
         }
      });
   }

   public final void chuliData(@NotNull CanCaoZuoWuLiaoInfo t) {
      if(t.getGeneral().equals("1")) {
         LinearLayout waigouRuku = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_waigouruku);
         Intrinsics.checkExpressionValueIsNotNull(waigouRuku, "linearLayout_oa_wuliaoguanli_waigouruku");
         waigouRuku.setVisibility(View.VISIBLE);
      } else {
         LinearLayout waigouRuku = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_waigouruku);
         Intrinsics.checkExpressionValueIsNotNull(waigouRuku, "linearLayout_oa_wuliaoguanli_waigouruku");
         waigouRuku.setVisibility(View.GONE);
      }

      if(t.getWorkflow() == 1) {
         LinearLayout kuaijieLiucheng = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_kuaijieliucheng);
         Intrinsics.checkExpressionValueIsNotNull(kuaijieLiucheng, "linearLayout_oa_wuliaoguanli_kuaijieliucheng");
         kuaijieLiucheng.setVisibility(View.VISIBLE);
      } else {
         LinearLayout kuaijieLiucheng = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_kuaijieliucheng);
         Intrinsics.checkExpressionValueIsNotNull(kuaijieLiucheng, "linearLayout_oa_wuliaoguanli_kuaijieliucheng");
         kuaijieLiucheng.setVisibility(View.GONE);
      }

      LinearLayout layout;
      if(t.getSpecial().equals("1")) {
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_liuchengshenpi);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_liuchengshenpi");
         layout.setVisibility(View.VISIBLE);
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_daishenheliang);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_daishenheliang");
         layout.setVisibility(View.VISIBLE);
      } else {
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_liuchengshenpi);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_liuchengshenpi");
         layout.setVisibility(View.GONE);
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_daishenheliang);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_daishenheliang");
         layout.setVisibility(View.GONE);
      }

      String mywh;
      TextView textView;
      LinearLayout section;
      if(t.getCode().equals("1")) {
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_ruku);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_ruku");
         layout.setVisibility(View.VISIBLE);
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_chuku);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_chuku");
         layout.setVisibility(View.VISIBLE);
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_dangqiankucun);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_dangqiankucun");
         layout.setVisibility(View.VISIBLE);
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_wuliaozhuizong);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_wuliaozhuizong");
         layout.setVisibility(View.GONE);
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_bianjiyoudidizhiyuquyu);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaogu\u2026li_bianjiyoudidizhiyuquyu");
         layout.setVisibility(View.VISIBLE);
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_info_title);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_info_title");
         layout.setVisibility(View.VISIBLE);
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_info_content);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_info_content");
         layout.setVisibility(View.VISIBLE);
         layout = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_kuweiyidong);
         Intrinsics.checkExpressionValueIsNotNull(layout, "linearLayout_oa_wuliaoguanli_kuweiyidong");
         layout.setVisibility(View.VISIBLE);
         // mywh carries five comma-separated values: warehouse name, total, pending in, pending out, pending review
         ArrayList<String> list = new ArrayList<>();
         mywh = t.getMywh();
         Intrinsics.checkExpressionValueIsNotNull(mywh, "t.mywh");
         String[] delimiters = new String[]{","};
         List<String> parts = StringsKt.split(mywh, delimiters, false, 0);
         list.addAll(parts);
         if(list.size() == 5) {
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_cangkumingcheng);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_cangkumingcheng");
            textView.setText(list.get(0));
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_dangqianwuliaozongliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_dangqianwuliaozongliang");
            textView.setText(list.get(1));
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_dairukuliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_dairukuliang");
            textView.setText(list.get(2));
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_daichukuliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_daichukuliang");
            textView.setText(list.get(3));
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_daishenheliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_daishenheliang");
            textView.setText(list.get(4));
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_dairukuliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_dairukuliang");
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_daichukuliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_daichukuliang");
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_daishenheliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_daishenheliang");
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_dangqianwuliaozongliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_dangqianwuliaozongliang");
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
         } else {
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_cangkumingcheng);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_cangkumingcheng");
            textView.setText("暂未获取到");
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_dangqianwuliaozongliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_dangqianwuliaozongliang");
            textView.setText("暂未获取到");
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_dairukuliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_dairukuliang");
            textView.setText("暂未获取到");
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_daichukuliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_daichukuliang");
            textView.setText("暂未获取到");
            textView = (TextView)this._$_findCachedViewById(R.id.textView_oa_wuliaoguanli_daishenheliang);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView_oa_wuliaoguanli_daishenheliang");
            textView.setText("暂未获取到");
         }
      } else if(t.getCode().equals("0")) {
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_ruku);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_ruku");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_chuku);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_chuku");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_dangqiankucun);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_dangqiankucun");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_wuliaozhuizong);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_wuliaozhuizong");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_bianjiyoudidizhiyuquyu);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaogu\u2026li_bianjiyoudidizhiyuquyu");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_info_title);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_info_title");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_info_content);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_info_content");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_kuweiyidong);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_kuweiyidong");
         section.setVisibility(View.GONE);
      } else {
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_ruku);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_ruku");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_chuku);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_chuku");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_dangqiankucun);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_dangqiankucun");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_wuliaozhuizong);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_wuliaozhuizong");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_liuchengshenpi);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_liuchengshenpi");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_kuaijieliucheng);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_kuaijieliucheng");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_waigouruku);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_waigouruku");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_bianjiyoudidizhiyuquyu);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaogu\u2026li_bianjiyoudidizhiyuquyu");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_info_title);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_info_title");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_info_content);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_info_content");
         section.setVisibility(View.GONE);
         section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_kuweiyidong);
         Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_kuweiyidong");
         section.setVisibility(View.GONE);
      }

      section = (LinearLayout)this._$_findCachedViewById(R.id.linearLayout_oa_wuliaoguanli_content);
      Intrinsics.checkExpressionValueIsNotNull(section, "linearLayout_oa_wuliaoguanli_content");
      section.setVisibility(View.VISIBLE);
   }

   public View _$_findCachedViewById(int viewId) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
      if(view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(Integer.valueOf(viewId), view);
      }

      return view;
   }

   // clears the cached views
   public void clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }
}
