/*
 * Form screen for adding a car dealer, with a name, an 11-digit phone number, an area picked from
 * a list fetched from the server, and longitude and latitude filled from the device location or
 * typed by hand. Tapping the area field fetches the areas and shows them in a list dialog. The
 * chosen id and name are kept in fields that the save request later reads. Save checks the inputs,
 * locks the confirm button while the request runs, and on a rejected save offers to send only a
 * coordinate update for the same phone. Every request shows a loading indicator while it runs, is
 * bound to the activity lifecycle and reports back on the main thread.
 */
package com.selranex.carhome.feature.csgl;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseLocationActivity;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.data.AreaListInfo;
import com.selranex.carhome.data.AreaListItem;
import com.selranex.carhome.data.CSGLAPI;
import com.selranex.carhome.data.SimpleInfo;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.SimpleRes;
import com.selranex.carhome.feature.csgl.adapter.DealerAreaAdapter;
import com.selranex.carhome.view.ListDialog;
import com.selranex.carhome.view.YesNoDialog;
import com.daltevex.tcraftlib.net.HttpClient;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.Regex;

public final class CarDealerAddActivity extends BaseLocationActivity {
   /**
    * Created lazily by findView, and maps a view id to the view found for it.
    */
   private HashMap viewCache;
   /**
    * Last location fix as text, empty until handleLocation first runs. The refresh icon copies
    * these into the edit fields.
    */
   private String longitude = "";
   private String latitude = "";
   /**
    * -1 means no area has been chosen yet, and saveDealer refuses to submit while it stays -1.
    */
   private int areaId = -1;
   private String areaName = "";

   /**
    * Queries areas for the agent name and Id held in SPUtils. Each tap on the area field triggers
    * a new fetch, with no caching.
    */
   private final void loadAreas() {
      ((CSGLAPI)HttpClient.getInstance().createService(CSGLAPI.class)).GetAreaListJson(SPUtils.getInstance().getString("AgentName"), SPUtils.getInstance().getInt("Id")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose((ObservableTransformer)this.bindToLifecycle()).doOnSubscribe((Consumer)(new Consumer() {
         @Override
         public final void accept(Object disposable) {
            CarDealerAddActivity.this.showLoading();
         }
      })).doFinally((Action)(new Action() {
         @Override
         public final void run() {
            CarDealerAddActivity.this.dismissLoading();
         }
      })).subscribe((Observer)(new BaseObserver<AreaListInfo>() {
         @Override
         public void onSuccess(AreaListInfo t) {
            // Each AreaListItem becomes a SimpleItem of id, area name and an empty third value. A
            // null area list leaves this empty, so the dialog opens with no rows.
            List list = (List)(new ArrayList());
            if(t.getArea() != null) {
               for(AreaListItem item : t.getArea()) {
                  list.add(new SimpleItem(item.getID(), item.getArea(), ""));
               }
            }

            CarDealerAddActivity.showSelectDialogOf(CarDealerAddActivity.this, "选择区域", list, (AreaSelectListener)(new AreaSelectListener() {
                  @Override
                  public void onAreaSelected(SimpleItem item) {
                     // Id and name are stored before the label is updated, so a later save sends
                     // the area shown.
                     CarDealerAddActivity.setAreaId(CarDealerAddActivity.this, item.getId());
                     CarDealerAddActivity activity = CarDealerAddActivity.this;
                     String name = item.getName();
                     // A null name is stored as "" so areaName is never null when sent, while the
                     // label still receives the raw value.
                     if(name == null) {
                        name = "";
                     }

                     CarDealerAddActivity.setAreaName(activity, name);
                     TextView areaView = (TextView)CarDealerAddActivity.this.findView(R.id.tv_area);
                     areaView.setText(item.getName());
                  }
               }));
         }
      }));
   }

   // Appends a red "*" to the label to mark the field as required
   private final void markRequired(TextView view) {
      // Taken before the star is appended, so it is the star's index. For the label "Tel", the
      // length is 3, so the span covers [3, 4), which is the star alone.
      int markerIndex = view.getText().length();
      SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(view.getText()) + "*");
      // Exclusive at both ends, so text inserted at either edge is not coloured.
      ssb.setSpan(new ForegroundColorSpan(Color.RED), markerIndex, markerIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      view.setText(ssb);
   }

   public static final void requestAreas(CarDealerAddActivity activity) {
      activity.loadAreas();
   }

   public static final void setAreaId(CarDealerAddActivity activity, int areaId) {
      activity.areaId = areaId;
   }

   public static final void setAreaName(CarDealerAddActivity activity, String areaName) {
      activity.areaName = areaName;
   }

   public static final void showSelectDialogOf(CarDealerAddActivity activity, String name, List items, CarDealerAddActivity.AreaSelectListener listener) {
      activity.showSelectDialog(name, items, listener);
   }

   /**
    * The click listener is built with the same list that is given to setNewData, which keeps row
    * positions and list indices in step.
    */
   private final void showSelectDialog(String name, List<SimpleItem> items, AreaSelectListener listener) {
      ListDialog dialog = new ListDialog((Context)this);
      dialog.setDialogTitle(name);
      DealerAreaAdapter adapter = new DealerAreaAdapter(R.layout.item_csgl_select_dialog);
      adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener)(new AreaClickListener(listener, items, dialog)));
      dialog.setAdapter((BaseQuickAdapter)adapter);
      adapter.setNewData(items);
      dialog.show();
   }

   public static final void confirmSave(CarDealerAddActivity activity) {
      activity.saveDealer();
   }

   public static final String getLatitude(CarDealerAddActivity activity) {
      return activity.latitude;
   }

   public static final String getLongitude(CarDealerAddActivity activity) {
      return activity.longitude;
   }

   public static final void confirmUpdateLocation(CarDealerAddActivity activity) {
      activity.updateLocation();
   }

   /**
    * Checks run in this order: name, phone, area. Only the first failure is reported as a toast,
    * and nothing is sent until all three pass.
    */
   private final void saveDealer() {
      EditText editText = (EditText)this.findView(R.id.et_name);
      String name = editText.getText().toString();
      if(TextUtils.isEmpty(name)) {
         ToastUtils.showShort("请输入经销商名称");
      } else {
         editText = (EditText)this.findView(R.id.et_tel);
         String tel = editText.getText().toString();
         // Accepts exactly 11 digits starting with 1. For example, "13800000000" passes, while
         // "1380000000" (10 digits) and "23800000000" fail.
         if(!(new Regex("^[1]\\d{10}$")).matches(tel)) {
            ToastUtils.showShort("电话输入有误");
         } else if(this.areaId == -1 || "请选择".equals(this.areaName)) {
            ToastUtils.showShort("请选择区域");
         } else {
            Button confirmButton = (Button)this.findView(R.id.bt_confirm);
            // Stays disabled while the request is pending. It is enabled again only on error or a
            // non-1 status, and on success it stays off until the activity finishes.
            confirmButton.setEnabled(false);
            // Read from the edit fields rather than the location fields, so hand edits are what
            // get sent. Either value may be empty.
            String lon = ((EditText)this.findView(R.id.et_lon)).getText().toString();
            String lat = ((EditText)this.findView(R.id.et_lat)).getText().toString();
            HttpClient httpClient = HttpClient.getInstance();
            ((CSGLAPI)httpClient.createService(CSGLAPI.class)).SaveDealer(tel, lon, lat, name, this.areaId, this.areaName, SPUtils.getInstance().getString("username"), SPUtils.getInstance().getString("AgentName")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose((ObservableTransformer)this.bindToLifecycle()).doOnSubscribe((Consumer)(new Consumer() {
               @Override
               public final void accept(Object disposable) {
                  CarDealerAddActivity.this.showLoading();
               }
            })).doFinally((Action)(new Action() {
               @Override
               public final void run() {
                  CarDealerAddActivity.this.dismissLoading();
               }
            })).subscribe((Observer)(new BaseObserver<SimpleInfo>() {
               @Override
               public void onError(Throwable e) {
                  super.onError(e);
                  Button button = (Button)CarDealerAddActivity.this.findView(R.id.bt_confirm);
                  button.setEnabled(true);
               }

               @Override
               public void onSuccess(SimpleInfo t) {
                  // Status 1 is success. The activity closes one second later through a runnable
                  // posted on the title view.
                  if(t.getStatus() == 1) {
                     ToastUtils.showShort("添加成功");
                     ((TextView)CarDealerAddActivity.this.findView(R.id.tv_bar_title)).postDelayed((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                           CarDealerAddActivity.this.finish();
                        }
                     }), 1000L);
                  } else {
                     // Any other status unlocks the button and asks whether to update the dealer's
                     // coordinates instead. Choosing yes runs updateLocation and then closes the
                     // prompt.
                     Button button = (Button)CarDealerAddActivity.this.findView(R.id.bt_confirm);
                     button.setEnabled(true);
                     final YesNoDialog dialog = new YesNoDialog((Context)CarDealerAddActivity.this);
                     dialog.setDialogTitle("更新经销商坐标？");
                     dialog.setOnYesClickListener((View.OnClickListener)(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                           CarDealerAddActivity.confirmUpdateLocation(CarDealerAddActivity.this);
                           dialog.dismiss();
                        }
                     }));
                     dialog.show();
                  }

               }
            }));
         }
      }
   }

   /**
    * Checks the phone again because the field can change between the save and the "yes" tap. It
    * sends the phone, the current field coordinates and the agent name, without locking the
    * confirm button.
    */
   private final void updateLocation() {
      EditText telText = (EditText)this.findView(R.id.et_tel);
      String tel = telText.getText().toString();
      if(!(new Regex("^[1]\\d{10}$")).matches(tel)) {
         ToastUtils.showShort("电话输入有误");
      } else {
         HttpClient httpClient = HttpClient.getInstance();
         CSGLAPI api = (CSGLAPI)httpClient.createService(CSGLAPI.class);
         String lon = ((EditText)this.findView(R.id.et_lon)).getText().toString();
         String lat = ((EditText)this.findView(R.id.et_lat)).getText().toString();
         api.UpdateDealerLocation(tel, lon, lat, SPUtils.getInstance().getString("AgentName")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose((ObservableTransformer)this.bindToLifecycle()).doOnSubscribe((Consumer)(new Consumer() {
            @Override
            public final void accept(Object disposable) {
               CarDealerAddActivity.this.showLoading();
            }
         })).doFinally((Action)(new Action() {
            @Override
            public final void run() {
               CarDealerAddActivity.this.dismissLoading();
            }
         })).subscribe((Observer)(new BaseObserver<SimpleRes>() {
            @Override
            public void onSuccess(SimpleRes t) {
               // Res 1 closes the activity after one second. Any other value shows a toast and
               // logs the code.
               if(t.getRes() == 1) {
                  ToastUtils.showShort("更新成功");
                  ((TextView)CarDealerAddActivity.this.findView(R.id.tv_bar_title)).postDelayed((Runnable)(new Runnable() {
                     @Override
                     public final void run() {
                        CarDealerAddActivity.this.finish();
                     }
                  }), 1000L);
               } else {
                  ToastUtils.showShort("更新失败");
                  LogUtils.e(Integer.valueOf(t.getRes()));
               }

            }
         }));
      }
   }

   /**
    * Looks each id up with findViewById only once. Later calls return the cached view.
    */
   public View findView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A null result is stored but reads back as a miss, so a missing id is looked up again on
      // every call.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void handleLocation(AMapLocation location) {
      // The fields are overwritten on every fix, so the refresh icon always gets the latest
      // location.
      this.longitude = String.valueOf(location.getLongitude());
      this.latitude = String.valueOf(location.getLatitude());
      EditText editText = (EditText)this.findView(R.id.et_lat);
      // The edit fields are filled only when both latitude and longitude are empty. This keeps
      // hand-typed coordinates from being replaced by later fixes.
      if(TextUtils.isEmpty(editText.getText())) {
         editText = (EditText)this.findView(R.id.et_lon);
         if(TextUtils.isEmpty(editText.getText()) && !TextUtils.isEmpty(this.longitude + this.latitude)) {
            ((EditText)this.findView(R.id.et_lat)).setText(this.latitude);
            ((EditText)this.findView(R.id.et_lon)).setText(this.longitude);
         }
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_csgl_add;
   }

   @Override
   public void initData() {
   }

   @Override
   public void initViews() {
      ((LinearLayout)this.findView(R.id.ll_back)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            CarDealerAddActivity.this.onBackPressed();
         }
      }));
      TextView barTitle = (TextView)this.findView(R.id.tv_bar_title);
      barTitle.setText(this.getString(R.string.csgl_bt_add));
      TextView titleView = (TextView)this.findView(R.id.tv_name_title);
      // Called once per required label. A second call on the same label would append another star.
      this.markRequired(titleView);
      titleView = (TextView)this.findView(R.id.tv_tel_title);
      this.markRequired(titleView);
      titleView = (TextView)this.findView(R.id.tv_area_title);
      this.markRequired(titleView);
      ((TextView)this.findView(R.id.tv_area)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            CarDealerAddActivity.requestAreas(CarDealerAddActivity.this);
         }
      }));
      ((Button)this.findView(R.id.bt_confirm)).setOnClickListener((View.OnClickListener)(new OnSingleClickListener() {
         @Override
         public void onSingleClick() {
            CarDealerAddActivity.confirmSave(CarDealerAddActivity.this);
         }
      }));
      ((ImageView)this.findView(R.id.iv_refresh)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ((EditText)CarDealerAddActivity.this.findView(R.id.et_lat)).setText(CarDealerAddActivity.getLatitude(CarDealerAddActivity.this));
            ((EditText)CarDealerAddActivity.this.findView(R.id.et_lon)).setText(CarDealerAddActivity.getLongitude(CarDealerAddActivity.this));
         }
      }));
   }

   /**
    * Receives the SimpleItem for the tapped row. AreaClickListener calls it before the dialog is
    * dismissed.
    */
   interface AreaSelectListener {
      void onAreaSelected(SimpleItem item);
   }
}
