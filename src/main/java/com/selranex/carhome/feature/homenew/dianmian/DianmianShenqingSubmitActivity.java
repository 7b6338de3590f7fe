/*
 * Runs the form screen for a shop application, either a car wash or a repair station, and either
 * new or re-submitted. The start methods pass the shop type and an optional detail id. A non-empty
 * id makes loadDetail fetch the saved application, prefill the form and decide whether it may
 * still be edited. Each photo goes camera or gallery → onActivityResult → compressAndUpload →
 * uploadImage, which saves the server's path into the matching path field. submitForm checks those
 * paths, the area ids, the date fields and the text boxes, then posts everything in one request.
 * canEdit, filled in by loadDetail, decides whether the photo pickers still open.
 */
package com.selranex.carhome.feature.homenew.dianmian;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseLocationActivity;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.WdsqAPI;
import com.selranex.carhome.data.modelz.CommonInfoBean;
import com.selranex.carhome.data.modelz.DianmianImgResultInfo;
import com.selranex.carhome.data.modelz.WodeShenqingDetailBean;
import com.selranex.carhome.feature.ybjc.cysc.SelectDistrict1Activity;
import com.selranex.carhome.view.customcamare.camera.CameraActivityZ;
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import com.selranex.carhome.dialog.SelectDialogAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.utils.DateUtils;
import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.view.ListDialog;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.utils.ImageLoader;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;
import com.selranex.carhome.utils.FileProviderHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;
import com.selranex.carhome.utils.WatermarkProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import com.zhihu.matisse.engine.impl.GlideEngine;

//店面申请提交
public class DianmianShenqingSubmitActivity extends BaseLocationActivity {

    /**
     * Read from the "key" extra in initViews. It picks the heading text and shows or hides the
     * latitude and longitude area. It also makes both coordinates required in submitForm, and it
     * is sent there as the type flag, "0" for a car wash and "1" otherwise.
     */
    public boolean isCarWash = false; //是否需要经纬度
    /**
     * Bound in initViews2 to the same view id as carWashArea, so both fields refer to one view.
     */
    private LinearLayout carWashLayout;
    /**
     * Bound in initViews2 to the same view id as headTextView.
     */
    private TextView titleTextView;
    private TextView passwordTextView;
    private EditText addressEdit;
    private LinearLayout areaLayout;
    private TextView areaTextView;
    private TextView reasonTextView;
    private TextView headTextView;
    private EditText shopNameEdit;
    private EditText nameEdit;
    private EditText idCardNoEdit;
    private EditText shopPhoneEdit;
    private LinearLayout carWashArea;
    private EditText lngEdit;
    private EditText latEdit;
    private EditText bankCardNoEdit;
    /**
     * The account-holder name box (its value goes to submitShenqing as accountName).
     */
    private EditText accountNameEdit;  //开户人
    private EditText bankNameEdit;     //开户行
    private LinearLayout startTimeLayout;
    private TextView startTimeTextView;
    private LinearLayout endTimeLayout;
    private TextView endTimeTextView;
    private RelativeLayout headLayout;
    private RelativeLayout businessLicenseLayout;
    private RelativeLayout idCardFrontLayout;
    private RelativeLayout idCardBackLayout;
    private RelativeLayout bankCardPhotoLayout;  //银行卡正面照

    private ImageView headImage;
    private ImageView businessLicenseImage;
    private ImageView idCardFrontImage;
    private ImageView idCardBackImage;
    private ImageView bankCardPhotoImage;

    private LinearLayout headImageContainer;
    private LinearLayout businessLicenseContainer;
    private LinearLayout idCardFrontContainer;
    private LinearLayout idCardBackContainer;
    private LinearLayout bankCardPhotoContainer;  //银行卡正面照

    private TextView submitButton;

    /**
     * These hold server-side paths, not local files: uploadImage fills them from the upload
     * result, and loadDetail fills them from the saved application. submitForm sends them as they
     * are and refuses to submit while any of them is empty.
     */
    public String headImagePath, businessLicensePath, idCardFrontPath, idCardBackPath, bankCardPath;
    /**
     * Filled by the area picker's result in onActivityResult or by loadDetail. submitForm checks
     * only the two ids for emptiness.
     */
    public String provinceId, provinceName, cityId, cityName;

    /**
     * The image request codes must stay below 300, because onActivityResult sends every code under
     * 300, except REQUEST_ID_INFO, to the photo branch.
     */
    public static final int REQUEST_HEAD_PHOTO = 101;
    public static final int REQUEST_ID_FRONT = 102;
    public static final int REQUEST_ID_BACK = 103;
    public static final int REQUEST_LICENSE = 104;
    public static final int REQUEST_BANK_CARD = 105;

    /**
     * Kept above 300 so that onActivityResult does not treat the area picker's result as a photo.
     */
    public static final int REQUEST_SELECT_AREA = 305; //选取区域
    /**
     * Returned by SFZInfoActivityDialog after the user confirms the name and ID number that were
     * read from the ID-card front. It is checked before the under-300 photo branch, so it never
     * reaches the image handling.
     */
    public static final int REQUEST_ID_INFO = 202;  //身份证信息确认


    /**
     * Read from the "key2" extra. It decides whether loadDetail fetches anything, and it stops
     * handleLocation from overwriting saved coordinates during a re-submission.
     */
    private String detailId = "";  //重新提交跳转，不为空

    /**
     * Formatted dates from loadDetail. submitForm uses them only while the picker fields below are
     * still -1.
     */
    public String startDate = "", endDate = ""; //重新提交带入数据
    /**
     * -1 means "not picked". The start picker sets the start parts, and the end parts come from
     * start plus 365 days. submitForm uses them only when both startYear and endYear are set.
     */
    public int startYear = -1,startMonth = -1, startDay = -1, endYear = -1, endMonth = -1, endDay = -1;

    /**
     * Starts true for a new application. loadDetail sets it to true only when the saved record's
     * IsAgree is 2. When false, showItemDialog returns at once, so no photo can be replaced.
     */
    public boolean canEdit = true;
    private ImageView lngHintImage;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dianmian_shenqing_submit;
    }

    /**
     * Opens a new application: the empty detail id makes loadDetail skip the fetch.
     */
    public static void start(Activity activity, boolean isCarWash) {
        start(activity, isCarWash, "");
    }

    /**
     * The extras "key" and "key2" are read back in initViews, so their names must match.
     */
    public static void start(Activity activity, boolean isCarWash, String detailId) {
        Intent intent = new Intent(activity, DianmianShenqingSubmitActivity.class);
        intent.putExtra("key", isCarWash);
        intent.putExtra("key2", detailId);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Runs first because every view used below, and in initData and loadDetail, is bound
        // there.
        initViews2();

        isCarWash = getIntent().getBooleanExtra("key",false);
        detailId = getIntent().getStringExtra("key2");

        headTextView.setText(isCarWash ? "请输入洗车商家信息":"请输入维修站商家信息");
        carWashArea.setVisibility(isCarWash ? View.VISIBLE : View.GONE);
        // Prefills the phone with the logged-in "username". loadDetail later overwrites it with
        // the saved shop phone and locks it when that phone is non-empty.
        shopPhoneEdit.setText(SPUtils.getInstance().getString("username"));

        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calendar1 is a copy of the current moment. It becomes the earliest date the
                // picker allows, so the start date cannot lie in the past.
                Calendar calendar = Calendar.getInstance();
                Calendar calendar1 = Calendar.getInstance();
                //时间选择器
                calendar1.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
                AppUtils2.log(calendar1.get(Calendar.YEAR) +" : " +calendar1.get(Calendar.MONTH)+" : " + calendar1.get(Calendar.DAY_OF_MONTH)+ " : " +calendar1.get(Calendar.HOUR_OF_DAY)+ " : " +calendar1.get(Calendar.MINUTE)+ " : " +calendar1.get(Calendar.SECOND));
                TimePickerView pvTime = new TimePickerBuilder(getRxActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month
                        // used in the display and in the submitted date.
                        startYear = (calendar.get(Calendar.YEAR));
                        startMonth = (calendar.get(Calendar.MONTH) + 1);
                        startDay = (calendar.get(Calendar.DAY_OF_MONTH));
                        startTimeTextView.setText(startYear + "-" + DateUtils.twoDigits(startMonth) + "-" + DateUtils.twoDigits(startDay));

                        AppUtils2.log(startYear + "-" + DateUtils.twoDigits(startMonth) + "-" + DateUtils.twoDigits(startDay));

                        // 合作期限默认为开始日期后 365 天
                        String[] endTime = DateUtils.addDays(Long.parseLong(WatermarkProvider.dateToTimestamp(startYear+"-"+startMonth+"-"+
                                startDay+" 00:00:00"))/1,365);
                        // If parsing fails, the end fields keep their earlier values. On a first
                        // pick endYear stays -1, so submitForm falls back to startDate and endDate
                        // or asks for a date.
                        try {
                            endYear = Integer.parseInt(endTime[0]);
                            endMonth = Integer.parseInt(endTime[1]);
                            endDay = Integer.parseInt(endTime[2]);

                            endTimeTextView.setText(endYear + "-" + DateUtils.twoDigits(endMonth) + "-" + DateUtils.twoDigits(endDay));
                            AppUtils2.log("end time : " + endYear + "-" + DateUtils.twoDigits(endMonth) + "-" + DateUtils.twoDigits(endDay));
                        }catch (Exception e){
                            ToastUtils.showShort("日期获取失败!请重新选择");
                            e.printStackTrace();
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(calendar1,null)
                        .build();
                pvTime.show();//弹出时间选择器
            }
        });

        // Called last, so the listeners above already exist when the saved data arrives.
        loadDetail();
    }

    @Override
    public void initData() {
        // Each of the five photo slots opens the same two-item chooser. Item id 1 launches the
        // camera and id 2 the gallery, both with that slot's request code, so onActivityResult can
        // tell which field the result belongs to.
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemDialog("请上传门头照片", new ItemSelectListener() {
                    @Override
                    public void onItemSelected(SimpleItem item) {
                        if (item.getId() == 1) {
                            CameraActivityZ.launchForResult(getRxActivity(), REQUEST_HEAD_PHOTO, 0, true);
                        } else if (item.getId() == 2) {
                            selectFromGallery(REQUEST_HEAD_PHOTO);
                        }
                    }
                });
            }
        });
        idCardFrontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemDialog("请上传身份证正面照片", new ItemSelectListener() {
                    @Override
                    public void onItemSelected(SimpleItem item) {
                        if (item.getId() == 1) {
                            CameraActivityZ.launchForResult(getRxActivity(), REQUEST_ID_FRONT, 0, true);
                        } else if (item.getId() == 2) {
                            selectFromGallery(REQUEST_ID_FRONT);
                        }
                    }
                });
            }
        });
        idCardBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemDialog("请上传身份证反面照片", new ItemSelectListener() {
                    @Override
                    public void onItemSelected(SimpleItem item) {
                        if (item.getId() == 1) {
                            CameraActivityZ.launchForResult(getRxActivity(), REQUEST_ID_BACK, 0, true);
                        } else if (item.getId() == 2) {
                            selectFromGallery(REQUEST_ID_BACK);
                        }
                    }
                });
            }
        });
        businessLicenseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemDialog("请上传营业执照照片", new ItemSelectListener() {
                    @Override
                    public void onItemSelected(SimpleItem item) {
                        if (item.getId() == 1) {
                            CameraActivityZ.launchForResult(getRxActivity(), REQUEST_LICENSE, 0, true);
                        } else if (item.getId() == 2) {
                            selectFromGallery(REQUEST_LICENSE);
                        }
                    }
                });
            }
        });
        bankCardPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemDialog("请上传银行卡正面照片", new ItemSelectListener() {
                    @Override
                    public void onItemSelected(SimpleItem item) {
                        if (item.getId() == 1) {
                            CameraActivityZ.launchForResult(getRxActivity(), REQUEST_BANK_CARD, 0, true);
                        } else if (item.getId() == 2) {
                            selectFromGallery(REQUEST_BANK_CARD);
                        }
                    }
                });
            }
        });
        // The chosen province and city come back under REQUEST_SELECT_AREA and are handled in
        // onActivityResult.
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getRxActivity(), SelectDistrict1Activity.class);
                intent.putExtra("selected", "");
                intent.putExtra("needhide", true);
                getRxActivity().startActivityForResult(intent, REQUEST_SELECT_AREA);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
        // Location results feed the longitude and latitude boxes through handleLocation; the base starts
        // locating once the location permission is held.
        lngHintImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explanation dialog for the coordinate boxes.
                AppUtils2.startActivity(getRxActivity(), DianmianShenqingHintDialog.class);
            }
        });
    }

    /**
     * Only "离开" finishes the screen; "再看看" only closes the dialog. Any input not yet submitted is
     * lost on leaving.
     */
    private void showExitConfirmDialog() {
        AppUtils2.showConfirmDialog(
                getRxActivity(),true,"提示","确定离开此界面吗？未保存的内容将丢失!"
                ,"离开" ,new AppUtils2.ConfirmCallback() {
                    @Override
                    public void onClick(ConfirmDialog v) {
                        v.dismiss();
                        getRxActivity().finish();
                    }
                },  "再看看", new AppUtils2.ConfirmCallback() {
                    @Override
                    public void onClick(ConfirmDialog v) {
                        v.dismiss();
                    }
                }
        );
    }

    /**
     * Back is sent through the confirmation dialog instead of closing the screen at once.
     */
    @Override
    public void onBackPressed() {
        showExitConfirmDialog();
    }

    /**
     * Checks run in a fixed order: photos, area, shop name, ID name, ID number, phone, address,
     * coordinates, bank fields, dates. The first failure shows its own toast and stops, so the
     * user sees one problem at a time. Nothing is sent until the confirmation dialog is accepted.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(headImagePath)) {
            ToastUtils.showShort("请上传门头照片!");
            return;
        }
        if (TextUtils.isEmpty(idCardFrontPath)) {
            ToastUtils.showShort("请上传身份证正面照片!");
            return;
        }
        if (TextUtils.isEmpty(idCardBackPath)) {
            ToastUtils.showShort("请上传身份证反面照片!");
            return;
        }
        if (TextUtils.isEmpty(businessLicensePath)) {
            ToastUtils.showShort("请上传营业执照照片!");
            return;
        }
        if (TextUtils.isEmpty(bankCardPath)) {
            ToastUtils.showShort("请上传银行卡正面照片!");
            return;
        }
        if(TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)){
            ToastUtils.showShort("请选择申请区域!");
            return;
        }

        String shopName = shopNameEdit.getText().toString();
        if(TextUtils.isEmpty(shopName)) {
            ToastUtils.showShort("请输入店名");
            return;
        }

        String userName = nameEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("请输入身份证姓名!");
            return;
        }

        String idNo = idCardNoEdit.getText().toString();
        // Only the length is checked: exactly 18 characters, with no check on the digits.
        if (TextUtils.isEmpty(idNo) || idNo.length() != 18) {
            ToastUtils.showShort("请输入正确的身份证号码!");
            return;
        }

        String shopPhone = shopPhoneEdit.getText().toString();
        // Only the length is checked: exactly 11 characters.
        if (TextUtils.isEmpty(shopPhone) || shopPhone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        String address = addressEdit.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入申请地点详细地址!");
            return;
        }

        // Latitude and longitude are required only for a car wash. Other shop types still send
        // whatever the hidden boxes hold, which may have been filled by handleLocation.
        String lat = latEdit.getText().toString();
        // Latitude and longitude are checked only for a car wash.
        if (TextUtils.isEmpty(lat) && isCarWash) {
            ToastUtils.showShort("洗车店纬度不可为空!");
            return;
        }

        String lng = lngEdit.getText().toString();
        if (TextUtils.isEmpty(lng) && isCarWash) {
            ToastUtils.showShort("洗车店经度不可为空!");
            return;
        }

        String bankCardNo = bankCardNoEdit.getText().toString();
        if(TextUtils.isEmpty(bankCardNo)) {
            ToastUtils.showShort("请输入商家银行卡号");
            return;
        }

        String accountName = accountNameEdit.getText().toString();
        if(TextUtils.isEmpty(accountName)) {
            ToastUtils.showShort("请输入商家银行卡户姓名");
            return;
        }

        String bankName = bankNameEdit.getText().toString();
        if(TextUtils.isEmpty(bankName)) {
            ToastUtils.showShort("请输入商家银行开户行!");
            return;
        }

        String startTime;
        String endTime;
        // If either picker date is still -1, the saved dates from loadDetail are used. They exist
        // only for a re-submission, so a new application without a pick is stopped here.
        if(startYear == -1 || endYear == -1){
            if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
                ToastUtils.showShort("请选择合作期限日期!");
                return;
            }
            startTime = startDate;
            endTime = endDate;
        } else{
            // The parts are not zero-padded, so month 3 and day 5 give "-3-5" in the request,
            // while the text view shows "-03-05".
            startTime = startYear + "-" + startMonth + "-" +startDay;
            endTime = endYear + "-" + endMonth + "-" +endDay;
        }

        // The user id, agent name and person name come from values stored in SPUtils for the
        // session, not from the form.
        String userId = SPUtils.getInstance().getInt("Id") + "";
        String agentName = SPUtils.getInstance().getString("AgentName");
        String persion = SPUtils.getInstance().getString("Name");
        AppUtils2.showConfirmDialog(getRxActivity(),true,"提示","确定信息无误且提交吗?","提交", new AppUtils2.ConfirmCallback() {
            @Override
            public void onClick(ConfirmDialog v) {
                v.dismiss();
                // The five photo fields are passed as the server paths that the uploads returned.
                // The shop type is sent as "0" for a car wash and "1" otherwise.
                ApiServiceProvider.getInstance().create(WdsqAPI.class).submitShenqing(shopPhone,headImagePath,shopName,
                        accountName,bankCardNo,bankName,
                        lng,lat,address,"15","25",businessLicensePath,idCardFrontPath,
                        (isCarWash ? "0" : "1"),
                        userId,agentName,persion,idNo,
                        userName,provinceId,provinceName,cityId,cityName,idCardBackPath,bankCardPath,
                        startTime,
                        endTime
                        )
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(DianmianShenqingSubmitActivity.this.getRxActivity().bindToLifecycle())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                DianmianShenqingSubmitActivity.this.showLoadingMessage("提交中");
                            }
                        }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DianmianShenqingSubmitActivity.this.dismissLoading();
                    }
                }).subscribe(new HttpSubscriber<CommonInfoBean>() {
                    @Override
                    public void onSuccess(CommonInfoBean o) {
                        // The server's message is shown in every case. The screen closes only on
                        // status "1"; otherwise it stays open so the user can correct the form and
                        // retry.
                        ToastUtils.showShort(o.getInfo());
                        if(o != null && o.getStatus().equals("1")){
                            getRxActivity().finish();
                        }
                    }
                });
            }
        }, "再看看", new AppUtils2.ConfirmCallback() {
            @Override
            public void onClick(ConfirmDialog v) {
                v.dismiss();
            }
        });
    }

    /**
     * Created the first time showItemDialog runs and reused for every later dialog.
     */
    private SelectDialogAdapter itemDialogAdapter;
    /**
     * Filled once in initViews2 with ids 1 (camera) and 2 (gallery). The click handlers in
     * initData branch on these ids.
     */
    private List<SimpleItem> items = new ArrayList<>();

    /**
     * Opens Matisse for a single image, with camera capture allowed inside the picker. Captured
     * files are written to the capture dir through the app's FileProvider authority. The image dir
     * is created first. The chosen path comes back in onActivityResult under the given request
     * code.
     */
    private void selectFromGallery(int requestCode) {
        FileUtils.createOrExistsDir(PathConfig.getImageDir());
        try {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(getRxActivity()), PathConfig.getCaptureDir()))
                    .maxSelectable(1)
                    .restrictOrientation(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("压缩失败!");
        }
    }

    /**
     * Binds every view and fills the two chooser items. It must run before anything touches a view
     * field.
     */
    private void initViews2() {
        areaLayout = (LinearLayout) findViewById(R.id.layout_dmsq_submit_area_p);
        areaTextView = (TextView) findViewById(R.id.layout_dmsq_submit_area_tv);
        reasonTextView = (TextView) findViewById(R.id.layout_dianmian_shenqing_reason);
        headTextView = (TextView) findViewById(R.id.layout_dmsq_submit_head);
        shopNameEdit = (EditText) findViewById(R.id.layout_dmsq_submit_shopname_edt);
        nameEdit = (EditText) findViewById(R.id.layout_dmsq_submit_name_edt);
        idCardNoEdit = (EditText) findViewById(R.id.layout_dmsq_submit_sfzh_edt);
        shopPhoneEdit = (EditText) findViewById(R.id.layout_dmsq_submit_shopphone_edt);
        carWashArea = (LinearLayout) findViewById(R.id.layout_dmsq_xiche_p);
        lngEdit = (EditText) findViewById(R.id.layout_dmsq_submit_lng_edt);
        latEdit = (EditText) findViewById(R.id.layout_dmsq_submit_lat_edt);
        bankCardNoEdit = (EditText) findViewById(R.id.layout_dmsq_submit_yhk_edt);
        accountNameEdit = (EditText) findViewById(R.id.layout_dmsq_submit_khname_edt);
        bankNameEdit = (EditText) findViewById(R.id.layout_dmsq_submit_khhang_edt);
        startTimeLayout = (LinearLayout) findViewById(R.id.layout_dmsq_submit_time_start_p);
        startTimeTextView = (TextView) findViewById(R.id.layout_dmsq_submit_timestart_tv);
        endTimeLayout = (LinearLayout) findViewById(R.id.layout_dmsq_submit_time_end_p);
        endTimeTextView = (TextView) findViewById(R.id.layout_dmsq_submit_timeend_tv);
        headLayout = (RelativeLayout) findViewById(R.id.layout_dmsq_mentou_p);
        headImage = (ImageView) findViewById(R.id.layout_dmsq_mentou_img);
        idCardFrontLayout = (RelativeLayout) findViewById(R.id.layout_dmsq_sfz1_p);
        idCardFrontImage = (ImageView) findViewById(R.id.layout_dmsq_sfz1_img);
        idCardBackLayout = (RelativeLayout) findViewById(R.id.layout_dmsq_sfz2_p);
        idCardBackImage = (ImageView) findViewById(R.id.layout_dmsq_sfz2_img);
        submitButton = (TextView) findViewById(R.id.layout_dmsq_submit_btn);

        titleTextView = (TextView) findViewById(R.id.layout_dmsq_submit_head);
        passwordTextView = (TextView) findViewById(R.id.layout_dmsq_submit_pwd_edt);
        addressEdit = (EditText) findViewById(R.id.layout_dmsq_submit_didian_edt);
        carWashLayout = (LinearLayout) findViewById(R.id.layout_dmsq_xiche_p);
        businessLicenseLayout = (RelativeLayout) findViewById(R.id.layout_dmsq_yyzz_p);
        businessLicenseImage = (ImageView) findViewById(R.id.layout_dmsq_yyzz_img);
        lngHintImage = (ImageView) findViewById(R.id.layout_dmsq_submit_lng_hint);

        headImageContainer = (LinearLayout) findViewById(R.id.layout_dmsq_mentou_img_c);
        idCardFrontContainer = (LinearLayout) findViewById(R.id.layout_dmsq_sfz1_img_c);
        idCardBackContainer = (LinearLayout) findViewById(R.id.layout_dmsq_sfz2_img_c);
        businessLicenseContainer = (LinearLayout) findViewById(R.id.layout_dmsq_yyzz_p_c);

        bankCardPhotoLayout = (RelativeLayout) findViewById(R.id.layout_dmsq_yhkzm_p);
        bankCardPhotoImage = (ImageView) findViewById(R.id.layout_dmsq_yhkzm_img);
        bankCardPhotoContainer = (LinearLayout) findViewById(R.id.layout_dmsq_yhkzm_p_c);


        // Colors the status bar white behind the root view.
        StatusBarUtils.setStatusBarColor(getRxActivity(),false,findViewById(R.id.rootView),AppUtils2.getColor(R.color.colorWhite));


        items.add(new SimpleItem(1,"拍摄", ""));
        items.add(new SimpleItem(2,"本地选取", ""));
    }

    /**
     * With no detail id, it only sets the "立即申请" title, and the blank form stays editable.
     * Otherwise it fetches the saved application and copies its values into the views and shared
     * fields.
     */
    private void loadDetail() {
        if(TextUtils.isEmpty(detailId)) {
            AppUtils2.setTitle(getRxActivity(),"立即申请");
            return;
        }

        ApiServiceProvider.getInstance().create(WdsqAPI.class).getDetail(detailId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                DianmianShenqingSubmitActivity.this.showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                DianmianShenqingSubmitActivity.this.dismissLoading();
            }
        }).subscribe(new HttpSubscriber<WodeShenqingDetailBean>() {
            @Override
            public void onSuccess(WodeShenqingDetailBean detailBean) {
                // Without an audit record, nothing is filled in and canEdit keeps its default of
                // true.
                if(detailBean == null || detailBean.getAudit() == null) return;
                areaTextView.setText(detailBean.getAudit().getProvinceName() + detailBean.getAudit().getCityName());
                shopNameEdit.setText(detailBean.getAudit().getShopName());
                nameEdit.setText(detailBean.getAudit().getShopIdCardName());
                idCardNoEdit.setText(detailBean.getAudit().getShopIdCardNo());
                shopPhoneEdit.setText(detailBean.getAudit().getShopTel());
                // A saved phone number is locked so that the re-submission keeps the same contact.
                if(!TextUtils.isEmpty(detailBean.getAudit().getShopTel())) {
                    shopPhoneEdit.setEnabled(false);
                }
                addressEdit.setText(detailBean.getAudit().getShopAddress());
                lngEdit.setText(detailBean.getAudit().getLon());
                latEdit.setText(detailBean.getAudit().getLat());
                bankCardNoEdit.setText(detailBean.getAudit().getBankNo());
                accountNameEdit.setText(detailBean.getAudit().getBankName());
                bankNameEdit.setText(detailBean.getAudit().getBankFrom());

                startTimeTextView.setText(AppUtils2.formatDate(detailBean.getAudit().getHeZuoStartTime()));
                endTimeTextView.setText(AppUtils2.formatDate(detailBean.getAudit().getHeZuoEndTime()));
                // Stored as well as shown, so submitForm can send them when the user does not pick
                // new dates.
                startDate = AppUtils2.formatDate(detailBean.getAudit().getHeZuoStartTime());
                endDate = AppUtils2.formatDate(detailBean.getAudit().getHeZuoEndTime());

                // Each saved image keeps its relative server path as the value to resubmit. For
                // display, the path is prefixed with the API base URL. Hiding the container
                // reveals the loaded image in its place.
                if(!TextUtils.isEmpty(detailBean.getAudit().getTouXiangImg())) {
                    headImagePath = detailBean.getAudit().getTouXiangImg();
                    ImageLoader.with(getRxActivity()).load(ApiConfig.getBaseUrl() + detailBean.getAudit().getTouXiangImg()).into(headImage);
                    headImageContainer.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(detailBean.getAudit().getYingYeZhiZhaoImg())){
                    businessLicensePath = detailBean.getAudit().getYingYeZhiZhaoImg();
                    ImageLoader.with(getRxActivity()).load(ApiConfig.getBaseUrl() + detailBean.getAudit().getYingYeZhiZhaoImg()).into(businessLicenseImage);
                    businessLicenseContainer.setVisibility(View.GONE);

                }

                if(!TextUtils.isEmpty(detailBean.getAudit().getIDCardImg())){
                    idCardFrontPath = detailBean.getAudit().getIDCardImg();
                    ImageLoader.with(getRxActivity()).load(ApiConfig.getBaseUrl() + detailBean.getAudit().getIDCardImg()).into(idCardFrontImage);
                    idCardFrontContainer.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(detailBean.getAudit().getIdCardBackImg())) {
                    idCardBackPath = detailBean.getAudit().getIdCardBackImg();
                    ImageLoader.with(getRxActivity()).load(ApiConfig.getBaseUrl() + detailBean.getAudit().getIdCardBackImg()).into(idCardBackImage);
                    idCardBackContainer.setVisibility(View.GONE);

                }

                if(!TextUtils.isEmpty(detailBean.getAudit().getBackFrontImg())) {
                    bankCardPath = detailBean.getAudit().getBackFrontImg();
                    ImageLoader.with(getRxActivity()).load(ApiConfig.getBaseUrl() + detailBean.getAudit().getBackFrontImg()).into(bankCardPhotoImage);
                    bankCardPhotoContainer.setVisibility(View.GONE);
                }

                // The submit button appears only when IsAgree is 2, the same condition that sets
                // canEdit below.
                submitButton.setVisibility(detailBean.getAudit().getIsAgree() == 2 ? View.VISIBLE : View.GONE);


                // Concatenating with "" turns the saved ids and names into strings, which
                // submitForm sends unchanged unless the area is picked again.
                provinceId = "" + detailBean.getAudit().getProvinceID();
                provinceName = "" + detailBean.getAudit().getProvinceName();
                cityId = "" + detailBean.getAudit().getCityID();
                cityName = "" + detailBean.getAudit().getCityName();

                // IsAgree 为 2 时可编辑
                canEdit = detailBean.getAudit().getIsAgree() == 2;
                // Locks the text boxes, area picker and date rows. The photo slots are locked
                // separately by the canEdit check in showItemDialog.
                if(!canEdit) {
                    areaLayout.setEnabled(false);
                    shopNameEdit.setEnabled(false);
                    nameEdit.setEnabled(false);
                    idCardNoEdit.setEnabled(false);
                    addressEdit.setEnabled(false);
                    latEdit.setEnabled(false);
                    lngEdit.setEnabled(false);
                    bankCardNoEdit.setEnabled(false);
                    accountNameEdit.setEnabled(false);
                    bankNameEdit.setEnabled(false);
                    startTimeLayout.setEnabled(false);
                    endTimeLayout.setEnabled(false);
                }

                // The rejection reason is shown only when the application can be edited, and the
                // title changes to match.
                reasonTextView.setVisibility(canEdit ? View.VISIBLE : View.GONE);
                reasonTextView.setText("退回原因：" + detailBean.getAudit().getReason());
                AppUtils2.setTitle(getRxActivity(),canEdit ?"修改提交" : "查看详情");
            }
        });
    }

    /**
     * Passes the chosen chooser item back to the photo slot that opened the dialog.
     */
    public interface ItemSelectListener {
        void onItemSelected(SimpleItem item);
    }

    /**
     * A new ListDialog is built on each call, but the shared adapter is reused. Its click listener
     * is replaced each time, so only the latest caller's listener is notified, and the dialog
     * closes after a pick.
     */
    private void showItemDialog(String dialogTitle, final ItemSelectListener listener) {
        if(!canEdit) return;

        final ListDialog listDialog = new ListDialog(this);
        if (itemDialogAdapter == null) {
            itemDialogAdapter = new SelectDialogAdapter(R.layout.item_csgl_select_dialog);
        }
        listDialog.setAdapter(itemDialogAdapter);
        listDialog.setTitle(dialogTitle);
        itemDialogAdapter.setNewData(items);
        itemDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                if (listener != null) {
                    listener.onItemSelected(items.get(index));
                }
                listDialog.dismiss();
            }
        });
        listDialog.show();
    }

    /**
     * Small files are uploaded as they are; larger ones are first compressed with Tiny's default
     * file options.
     */
    private void compressAndUpload(final int requestCode, final String path){
        // 小于 256KB 直接上传，否则先压缩
        if(FileUtils.getFileLength(path)< (1024 << 8)){
            uploadImage(requestCode,path);
        } else {
            Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                @Override public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) { uploadImage(requestCode,outfile); } else { ToastUtils.showShort("压缩失败!"); }
                }
            });
        }
    }

    /**
     * 上传图片
     * @param imagePath 本地图片路径
     * requestCode 为 102 时识别身份证
     */
    private void uploadImage(final int requestCode,final String imagePath) {
        // One subscriber serves both upload routes. The request code tells it which path field,
        // image view and container to update.
        HttpSubscriber<DianmianImgResultInfo> logoUploadSubscriber = new HttpSubscriber<DianmianImgResultInfo>() {
            @Override
            public void onSuccess(DianmianImgResultInfo logoUrlObj) {
                ToastUtils.showShort(logoUrlObj.getInfor());
                // The server message is always shown. Fields and views change only on status "1",
                // so a failed upload leaves the slot's previous path in place.
                if ("1".equals(logoUrlObj.getStatus())){
                    if(requestCode == REQUEST_HEAD_PHOTO) {
                        headImagePath = logoUrlObj.getPath();
                        // The preview is loaded from the local file that was uploaded, not from
                        // the returned server path.
                        ImageLoader.with(getRxActivity()).load(imagePath).into(headImage);
                        headImageContainer.setVisibility(View.GONE);
                    } else if(requestCode == REQUEST_ID_FRONT) {
                        // The ID-card upload also returns the recognized name and number. They
                        // fill the boxes and then open SFZInfoActivityDialog, whose confirmed
                        // values come back under REQUEST_ID_INFO and overwrite these boxes.
                        nameEdit.setText(logoUrlObj.getCardName());
                        idCardNoEdit.setText(logoUrlObj.getIdcard());
                        idCardFrontPath = logoUrlObj.getPath();
                        ImageLoader.with(getRxActivity()).load(imagePath).into(idCardFrontImage);
                        SFZInfoActivityDialog.startForResult(getRxActivity(),logoUrlObj.getCardName(),logoUrlObj.getIdcard(), REQUEST_ID_INFO);
                        idCardFrontContainer.setVisibility(View.GONE);
                    } else if(requestCode == REQUEST_ID_BACK) {
                        idCardBackPath = logoUrlObj.getPath();
                        ImageLoader.with(getRxActivity()).load(imagePath).into(idCardBackImage);
                        idCardBackContainer.setVisibility(View.GONE);

                    } else if(requestCode == REQUEST_LICENSE) {
                        businessLicensePath = logoUrlObj.getPath();
                        ImageLoader.with(getRxActivity()).load(imagePath).into(businessLicenseImage);
                        businessLicenseContainer.setVisibility(View.GONE);
                    } else if(requestCode == REQUEST_BANK_CARD) {
                        bankCardPath = logoUrlObj.getPath();
                        ImageLoader.with(getRxActivity()).load(imagePath).into(bankCardPhotoImage);
                        bankCardPhotoContainer.setVisibility(View.GONE);
                    }
                }
            }
        };
        // The file is sent as a multipart part named "file". The progress callback ignores
        // progress, so the user sees only the loading message.
        File file = new File(imagePath);
        // The ID-card front goes to the recognition endpoint and shows "识别中". Every other photo
        // goes to the plain upload endpoint.
        if(requestCode == REQUEST_ID_FRONT) { // 异步识别身份证
            ApiServiceProvider.getInstance().create(WdsqAPI.class).
                    fileUpLoadSfz(MultipartBody.Part.createFormData("file", file.getName(),
                            new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<ResponseBody>() {
                                @Override public void onProgress(int progress) {}
                            }))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    DianmianShenqingSubmitActivity.this.showLoadingMessage("识别中");
                }
            }).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    DianmianShenqingSubmitActivity.this.dismissLoading();
                }
            }).subscribe(logoUploadSubscriber);
        } else {                     // 异步上传文件
            ApiServiceProvider.getInstance().create(WdsqAPI.class).
                    fileUpLoad(MultipartBody.Part.createFormData("file", file.getName(),
                            new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<ResponseBody>() {
                                @Override public void onProgress(int progress) {}
                            }))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(final Disposable disposable) throws Exception {
                    DianmianShenqingSubmitActivity.this.showLoadingMessage("上传中");
                }
            }).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    DianmianShenqingSubmitActivity.this.dismissLoading();
                }
            }).subscribe(logoUploadSubscriber);
        }
    }

    /**
     * @param requestCode 为调用标志
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first, so the base class also sees each result.
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data Intent is ignored, so a cancelled camera or gallery leaves the
        // slot as it was.
        if (data == null) return;

        // Confirmed ID details replace what the recognition step filled in. The photo path is not
        // touched.
        if (requestCode == REQUEST_ID_INFO) {
            nameEdit.setText(data.getStringExtra("name"));
            idCardNoEdit.setText(data.getStringExtra("sfz"));
        } else if (requestCode < 300) {
            String selectedImage = "";
            if (requestCode == REQUEST_HEAD_PHOTO && resultCode == Activity.RESULT_OK) {
                selectedImage = CameraWithTipsActivity.getImagePath(data);
            }  else if (requestCode == REQUEST_ID_FRONT && resultCode == Activity.RESULT_OK) {
                selectedImage = CameraWithTipsActivity.getImagePath(data);
            } else if (requestCode == REQUEST_ID_BACK && resultCode == Activity.RESULT_OK) {
                selectedImage = CameraWithTipsActivity.getImagePath(data);
            } else if (requestCode == REQUEST_LICENSE && resultCode == Activity.RESULT_OK) {
                selectedImage = CameraWithTipsActivity.getImagePath(data);
            }
            else if (requestCode == REQUEST_BANK_CARD && resultCode == Activity.RESULT_OK) {
                selectedImage = CameraWithTipsActivity.getImagePath(data);
            }

            // When no camera path was found, the data is read as a Matisse gallery result. Its
            // first path is used; maxSelectable(1) in selectFromGallery allows one image.
            if(TextUtils.isEmpty(selectedImage)) {
                List<String> mSelected = Matisse.obtainPathResult(data);
                selectedImage = mSelected.get(0);
            }
            if (!TextUtils.isEmpty(selectedImage)) {
                compressAndUpload(requestCode,selectedImage);
            }
        } else if(requestCode == REQUEST_SELECT_AREA && resultCode == Activity.RESULT_OK) {
            cityId = data.getStringExtra("cityId");
            cityName = data.getStringExtra("cityName");
            provinceId = data.getStringExtra("provinceId");
            provinceName = data.getStringExtra("provinceName");
            areaTextView.setText(provinceName + cityName);
        }
    }

    @Override
    public void handleLocation(AMapLocation aMapLocation) {
        if(TextUtils.isEmpty(detailId) || TextUtils.isEmpty(lngEdit.getText().toString())) {
            if(aMapLocation != null && lngEdit != null) {
                double lngObj = aMapLocation.getLongitude();
                double latObj = aMapLocation.getLatitude();
                // Concatenating the doubles with "" gives Java's default double text, and that
                // text is what submitForm later sends.
                String lng = lngObj + "";
                String lat = latObj + "";
                lngEdit.setText(lng);
                latEdit.setText(lat);
            }
        }
    }
}
