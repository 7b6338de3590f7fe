/*
 * Lets the user attach up to seven card images, uploads each picked image to the server, and
 * returns the resulting server paths to the caller. A tap on a card view opens the image picker
 * with that card's request code. onActivityResult hands the chosen file to uploadFile, whose
 * success handler records the server path in imagePaths under the same code and shows the local
 * file in that card's view. initData pre-fills imagePaths and the views from an incoming "info"
 * extra, and the confirm button packs imagePaths back into an ApplIDPic result. The request codes
 * therefore serve both as picker request codes and as map keys across all of these steps.
 */
package com.selranex.carhome.feature.xdsp.rent_application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.base.BaseModel;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.data.UploadFileResponse;
import com.selranex.carhome.data.YBJCAPI;
import com.selranex.carhome.data.model.ApplIDPic;
import com.selranex.carhome.utils.FileExtensionUtils;
import com.selranex.carhome.utils.DialogUtils;
import com.selranex.carhome.view.YesNoDialog;
import com.daltevex.tcraftlib.app.TcraftApplication;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.daltevex.tcraftlib.net.HttpClient;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.daltevex.tcraftlib.util.AppUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class IDPictureActivity extends BaseLoadingActivity {
   /**
    * The seven codes 26 to 32 identify the cards. Each is passed to the picker, comes back in
    * onActivityResult and is used as the key into imagePaths, so the codes must stay distinct.
    */
   private final int card1RequestCode = 26;
   private final int card2RequestCode = 27;
   private final int card3RequestCode = 28;
   private final int card4RequestCode = 29;
   private final int card5RequestCode = 30;
   private final int card6RequestCode = 31;
   private final int card7RequestCode = 32;
   /**
    * Maps a card's request code to its image path as the server knows it, taken either from the
    * incoming ApplIDPic or from a successful upload; a card with no entry reads as null.
    */
   private final HashMap imagePaths = new HashMap();
   /**
    * Built once when the activity is constructed, so it uses whatever base URL ApiConfig returns
    * at that moment.
    */
   private final String uploadUrl = ApiConfig.getBaseUrl() + "/MTArea/Audit/fileUpLoad";
   /**
    * Created lazily by findCachedView and keyed by view id.
    */
   private HashMap viewCache;

   /**
    * Collects the seven stored paths into an ApplIDPic and returns it with RESULT_OK under the
    * "info" and "finshed" extras, which the caller must read by exactly those keys. When finished
    * is true, the first four cards are checked in order: each DialogUtils.showAlert call gets that
    * card's path and a message, and a true return leaves the method with no result set, so the
    * activity stays open. Cards five to seven are not checked.
    */
   private final void finishWithResult(boolean finished) {
      Object card1Path = this.imagePaths.get(this.card1RequestCode);
      Object card2Path = this.imagePaths.get(this.card2RequestCode);
      Object card3Path = this.imagePaths.get(this.card3RequestCode);
      Object card4Path = this.imagePaths.get(this.card4RequestCode);
      Object card5Path = this.imagePaths.get(this.card5RequestCode);
      Object card6Path = this.imagePaths.get(this.card6RequestCode);
      Object card7Path = this.imagePaths.get(this.card7RequestCode);
      if (finished) {
         Context context = (Context)this;
         if (DialogUtils.showAlert(context, (String)card1Path, "请上传驾驶证(左)")) {
            return;
         }

         if (DialogUtils.showAlert(context, (String)card2Path, "请上传驾驶证(右)")) {
            return;
         }

         if (DialogUtils.showAlert(context, (String)card3Path, "请上传银行卡(正)")) {
            return;
         }

         if (DialogUtils.showAlert(context, (String)card4Path, "请上传银行卡(反)")) {
            return;
         }
      }

      // Cards with no entry are passed as null, because HashMap.get returns null for an absent key
      // and the String casts accept null.
      ApplIDPic pic = new ApplIDPic((String)card1Path, (String)card2Path, (String)card3Path, (String)card4Path, (String)card5Path, (String)card6Path, (String)card7Path);
      Intent intent = new Intent();
      intent.putExtra("info", (Parcelable)pic);
      intent.putExtra("finshed", finished);
      this.setResult(Activity.RESULT_OK, intent);
      this.finish();
   }

   /**
    * Makes sure the image directory exists, then opens Matisse for a single image with camera
    * capture enabled. Photos taken go to the capture directory through the app's provider name,
    * and the choice arrives in onActivityResult under requestCode.
    */
   private final void openImagePicker(int requestCode) {
      FileUtils.createOrExistsDir(PathConfig.getImageDir());
      Activity activity = (Activity)this;
      Matisse.from(activity).choose(MimeType.ofImage(), true).countable(false).capture(true).captureStrategy(new CaptureStrategy(true, AppUtil.getProviderName(activity), PathConfig.getCaptureDir())).maxSelectable(1).imageEngine((ImageEngine)(new GlideEngine())).showPreview(false).forResult(requestCode);
   }

   /**
    * Forwards to openImagePicker; each card click listener in initView calls it with its own
    * request code.
    */
   public static final void pickImageForCard(IDPictureActivity activity, int requestCode) {
      activity.openImagePicker(requestCode);
   }

   /**
    * Uploads the file at path as a multipart "file" part to uploadUrl, shows progress in the
    * loading message, and on success ties the returned server path to requestCode. Network work
    * runs on the io scheduler and results arrive on the main thread, bound to the activity
    * lifecycle through bindToLifecycle.
    */
   private final void uploadFile(final int requestCode, final String path) {
      File file = new File(path);
      String name = file.getName();
      Intrinsics.checkExpressionValueIsNotNull(name, "file.name");
      // The MIME lookup gets the text after the last dot with a dot in front, e.g. "IMG_01.jpg"
      // gives ".jpg"; a name with no dot is used whole, so "photo" gives ".photo".
      final StringBuilder mimeBuilder = new StringBuilder();
      mimeBuilder.append('.');
      mimeBuilder.append(StringsKt.substringAfterLast(name, ".", name));
      final String mimeType = FileExtensionUtils.getMimeType(mimeBuilder.toString());
      YBJCAPI api = (YBJCAPI)HttpClient.getInstance().createService(YBJCAPI.class);
      // Progress callbacks from ProgressRequestBody rewrite the text of the loading indicator that
      // doOnSubscribe opens, using the uploaded percentage.
      final ProgressCallback<ResponseBody> progressListener = new ProgressCallback<ResponseBody>() {
         @Override
         public void onProgress(int percent) {
            IDPictureActivity.this.updateLoadingMessage("已上传 " + percent + " %");
         }
      };
      final String extractUrl = this.uploadUrl;
      final String fileName = file.getName();
      MultipartBody.Part dataPart = MultipartBody.Part.createFormData("file", fileName, (RequestBody)(new ProgressRequestBody(file, mimeType, (ProgressCallback)progressListener)));
      Intrinsics.checkExpressionValueIsNotNull(dataPart, "MultipartBody.Part.creat…                      }))");
      // The extra form-field map is empty, so the request carries only the file part.
      // doOnSubscribe shows the loading indicator before the upload starts, and doFinally hides it
      // once the stream ends by success, error or disposal.
      api.upLoadFile_YBBL(extractUrl, dataPart, (Map)(new HashMap())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose((ObservableTransformer)this.bindToLifecycle()).doOnSubscribe((Consumer)(new Consumer() {
         public final void onSubscribe(Disposable d) {
            IDPictureActivity.this.showLoading("上传中");
         }

         @Override
         public void accept(Object value) {
            onSubscribe((Disposable)value);
         }
      })).doFinally((Action)(new Action() {
         @Override
         public final void run() {
            IDPictureActivity.this.hideLoading();
         }
      })).subscribe((Observer)(new BaseObserver() {
         // The server's info text is toasted first, whatever the outcome. An upload counts as done
         // only when the response has a non-empty path and status 3. In that case the server path
         // goes into imagePaths, while the preview loads the local file at path rather than the
         // server copy.
         public void onSuccess(UploadFileResponse response) {
            Intrinsics.checkParameterIsNotNull(response, "t");
            ToastUtils.showShort(response.getInfor());
            if (!TextUtils.isEmpty(response.getPath()) && response.getStatus() == 3) {
               imagePaths.put(requestCode, response.getPath());
               // Each branch loads the local image into that card's ImageView and hides its
               // indicator layout. Glide is given the application context, so the load is not tied
               // to this activity's lifecycle.
               if (requestCode == card1RequestCode) {
                  Glide.with((Context)TcraftApplication.getApplication()).load(path).into((ImageView)IDPictureActivity.this.findCachedView(R.id.iv_card_1));
                  LinearLayout indicator = (LinearLayout)IDPictureActivity.this.findCachedView(R.id.ll_card_1_indicator);
                  Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_1_indicator");
                  indicator.setVisibility(View.GONE);
               } else if (requestCode == card2RequestCode) {
                  Glide.with((Context)TcraftApplication.getApplication()).load(path).into((ImageView)IDPictureActivity.this.findCachedView(R.id.iv_card_2));
                  LinearLayout indicator = (LinearLayout)IDPictureActivity.this.findCachedView(R.id.ll_card_2_indicator);
                  Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_2_indicator");
                  indicator.setVisibility(View.GONE);
               } else if (requestCode == card3RequestCode) {
                  Glide.with((Context)TcraftApplication.getApplication()).load(path).into((ImageView)IDPictureActivity.this.findCachedView(R.id.iv_card_3));
                  LinearLayout indicator = (LinearLayout)IDPictureActivity.this.findCachedView(R.id.ll_card_3_indicator);
                  Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_3_indicator");
                  indicator.setVisibility(View.GONE);
               } else if (requestCode == card4RequestCode) {
                  Glide.with((Context)TcraftApplication.getApplication()).load(path).into((ImageView)IDPictureActivity.this.findCachedView(R.id.iv_card_4));
                  LinearLayout indicator = (LinearLayout)IDPictureActivity.this.findCachedView(R.id.ll_card_4_indicator);
                  Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_4_indicator");
                  indicator.setVisibility(View.GONE);
               } else if (requestCode == card5RequestCode) {
                  Glide.with((Context)TcraftApplication.getApplication()).load(path).into((ImageView)IDPictureActivity.this.findCachedView(R.id.iv_card_5));
                  LinearLayout indicator = (LinearLayout)IDPictureActivity.this.findCachedView(R.id.ll_card_5_indicator);
                  Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_5_indicator");
                  indicator.setVisibility(View.GONE);
               } else if (requestCode == card6RequestCode) {
                  Glide.with((Context)TcraftApplication.getApplication()).load(path).into((ImageView)IDPictureActivity.this.findCachedView(R.id.iv_card_6));
                  LinearLayout indicator = (LinearLayout)IDPictureActivity.this.findCachedView(R.id.ll_card_6_indicator);
                  Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_6_indicator");
                  indicator.setVisibility(View.GONE);
               } else {
                  // A code outside 26 to 32 leaves every view unchanged.
                  if (requestCode != card7RequestCode) {
                     return;
                  }

                  Glide.with((Context)TcraftApplication.getApplication()).load(path).into((ImageView)IDPictureActivity.this.findCachedView(R.id.iv_card_7));
                  LinearLayout indicator = (LinearLayout)IDPictureActivity.this.findCachedView(R.id.ll_card_7_indicator);
                  Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_7_indicator");
                  indicator.setVisibility(View.GONE);
               }
            } else {
               ToastUtils.showShort(response.getInfor());
            }

         }

         @Override
         public void handleSuccess(BaseModel response) {
            onSuccess((UploadFileResponse)response);
         }
      }));
   }

   /**
    * Returns the view with this id, looking it up with findViewById on first use and caching it in
    * viewCache. A null result is stored too, but it reads the same as a missing entry, so that id
    * is looked up again on the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected String[] getExtraPermissions() {
      return new String[]{"android.permission.CAMERA"};
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_xdsp_rent_id_picture;
   }

   @Override
   protected void initData() {
      ApplIDPic pic = (ApplIDPic)this.getIntent().getParcelableExtra("info");
      if (pic != null) {
         this.imagePaths.put(this.card1RequestCode, pic.getImage1Path());
         this.imagePaths.put(this.card2RequestCode, pic.getImage2Path());
         this.imagePaths.put(this.card3RequestCode, pic.getImage3Path());
         this.imagePaths.put(this.card4RequestCode, pic.getImage4Path());
         this.imagePaths.put(this.card5RequestCode, pic.getImage5Path());
         this.imagePaths.put(this.card6RequestCode, pic.getImage6Path());
         this.imagePaths.put(this.card7RequestCode, pic.getImage7Path());
         LinearLayout indicator = (LinearLayout)this.findCachedView(R.id.ll_card_1_indicator);
         Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_1_indicator");
         indicator.setVisibility(View.GONE);
         indicator = (LinearLayout)this.findCachedView(R.id.ll_card_2_indicator);
         Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_2_indicator");
         indicator.setVisibility(View.GONE);
         indicator = (LinearLayout)this.findCachedView(R.id.ll_card_3_indicator);
         Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_3_indicator");
         indicator.setVisibility(View.GONE);
         indicator = (LinearLayout)this.findCachedView(R.id.ll_card_4_indicator);
         Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_4_indicator");
         indicator.setVisibility(View.GONE);
         indicator = (LinearLayout)this.findCachedView(R.id.ll_card_5_indicator);
         Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_5_indicator");
         indicator.setVisibility(View.GONE);
         indicator = (LinearLayout)this.findCachedView(R.id.ll_card_6_indicator);
         Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_6_indicator");
         indicator.setVisibility(View.GONE);
         indicator = (LinearLayout)this.findCachedView(R.id.ll_card_7_indicator);
         Intrinsics.checkExpressionValueIsNotNull(indicator, "ll_card_7_indicator");
         indicator.setVisibility(View.GONE);
         // Here Glide is bound to this activity, unlike the upload handler, which uses the
         // application context.
         FragmentActivity fragmentActivity = (FragmentActivity)this;
         String imagePath = pic.getImage1Path();
         StringBuilder builder = new StringBuilder();
         builder.append(ApiConfig.getBaseUrl());
         builder.append(imagePath);
         Glide.with(fragmentActivity).load(builder.toString()).into((ImageView)this.findCachedView(R.id.iv_card_1));
         imagePath = pic.getImage2Path();
         builder = new StringBuilder();
         builder.append(ApiConfig.getBaseUrl());
         builder.append(imagePath);
         Glide.with(fragmentActivity).load(builder.toString()).into((ImageView)this.findCachedView(R.id.iv_card_2));
         imagePath = pic.getImage3Path();
         builder = new StringBuilder();
         builder.append(ApiConfig.getBaseUrl());
         builder.append(imagePath);
         Glide.with(fragmentActivity).load(builder.toString()).into((ImageView)this.findCachedView(R.id.iv_card_3));
         imagePath = pic.getImage4Path();
         builder = new StringBuilder();
         builder.append(ApiConfig.getBaseUrl());
         builder.append(imagePath);
         Glide.with(fragmentActivity).load(builder.toString()).into((ImageView)this.findCachedView(R.id.iv_card_4));
         imagePath = pic.getImage5Path();
         builder = new StringBuilder();
         builder.append(ApiConfig.getBaseUrl());
         builder.append(imagePath);
         Glide.with(fragmentActivity).load(builder.toString()).into((ImageView)this.findCachedView(R.id.iv_card_5));
         imagePath = pic.getImage6Path();
         builder = new StringBuilder();
         builder.append(ApiConfig.getBaseUrl());
         builder.append(imagePath);
         Glide.with(fragmentActivity).load(builder.toString()).into((ImageView)this.findCachedView(R.id.iv_card_6));
         imagePath = pic.getImage7Path();
         builder = new StringBuilder();
         builder.append(ApiConfig.getBaseUrl());
         builder.append(imagePath);
         Glide.with(fragmentActivity).load(builder.toString()).into((ImageView)this.findCachedView(R.id.iv_card_7));
      }

   }

   @Override
   protected void initView() {
      ((LinearLayout)this.findCachedView(R.id.ll_back)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            IDPictureActivity.this.onBackPressed();
         }
      }));
      TextView title = (TextView)this.findCachedView(R.id.tv_bar_title);
      Intrinsics.checkExpressionValueIsNotNull(title, "tv_bar_title");
      title.setText("证件信息");
      ((ImageView)this.findCachedView(R.id.iv_card_1)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Each card's listener passes its own code, which later decides where the upload
            // result is stored and shown.
            IDPictureActivity.pickImageForCard(IDPictureActivity.this, card1RequestCode);
         }
      }));
      ((ImageView)this.findCachedView(R.id.iv_card_2)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            IDPictureActivity.pickImageForCard(IDPictureActivity.this, card2RequestCode);
         }
      }));
      ((ImageView)this.findCachedView(R.id.iv_card_3)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            IDPictureActivity.pickImageForCard(IDPictureActivity.this, card3RequestCode);
         }
      }));
      ((ImageView)this.findCachedView(R.id.iv_card_4)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            IDPictureActivity.pickImageForCard(IDPictureActivity.this, card4RequestCode);
         }
      }));
      ((ImageView)this.findCachedView(R.id.iv_card_5)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            IDPictureActivity.pickImageForCard(IDPictureActivity.this, card5RequestCode);
         }
      }));
      ((ImageView)this.findCachedView(R.id.iv_card_6)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            IDPictureActivity.pickImageForCard(IDPictureActivity.this, card6RequestCode);
         }
      }));
      ((ImageView)this.findCachedView(R.id.iv_card_7)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            IDPictureActivity.pickImageForCard(IDPictureActivity.this, card7RequestCode);
         }
      }));
      ((Button)this.findCachedView(R.id.bt_confirm)).setOnClickListener((OnClickListener)(new OnSingleClickListener() {
         @Override
         public void onSingleClick() {
            // Passes true, so the first four cards must have paths before a result is returned.
            IDPictureActivity.this.finishWithResult(true);
         }
      }));
   }

   @Override
   public void onBackPressed() {
      Context context = (Context)this;
      final YesNoDialog dialog = new YesNoDialog(context);
      dialog.setDialogTitle("确认返回？");
      dialog.setOnYesClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View view) {
            dialog.dismiss();
            IDPictureActivity.this.finish();
         }
      }));
      dialog.setOnNoClickListener((OnClickListener)(new DismissClickListener(dialog)));
      dialog.show();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (resultCode != Activity.RESULT_OK) {
         return;
      }

      List<String> paths = Matisse.obtainPathResult(data);
      // An empty first path triggers no upload, so the card keeps its previous image and stored
      // path.
      if (!TextUtils.isEmpty(paths.get(0))) {
         String path = paths.get(0);
         Intrinsics.checkExpressionValueIsNotNull(path, "paths[0]");
         this.uploadFile(requestCode, path);
      }

   }
}
