/*
 * Collects the photos and vehicle details for an extended warranty application and sends them to
 * the server in one request. Each image slot has its own request code. Tapping a slot opens the
 * Matisse picker under that code, and onActivityResult sends the picked file either to
 * recognizeVin (the VIN_REQUEST_CODE slot) or to uploadFile. Both of those store a server path in
 * paths under the same code. Recognition can prefill the form and then opens CarTypesActivity,
 * whose result fills the car model fields. The dealer field opens SelectAgentDropdownActivity,
 * whose result sets userId. submit checks all of this in a fixed order before sending.
 */
package com.selranex.carhome.feature.ybjc.ybbl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.support.v4.app.ActivityOptionsCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.qqtheme.framework.picker.DatePicker
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.data.ListingDetailInfo2
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.feature.ybjc.BigImageActivity
import com.selranex.carhome.view.SimpleAlertDialog
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.daltevex.tcraftlib.util.AppUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_ybjc_insurance_procedures.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class InsuranceProceduresActivity : BaseLoadingActivity() {
    // request codes of the image slots and of the screens opened for a result
    private val VIN_REQUEST_CODE = 10
    /**
     * Codes 1 to 9 are also the keys that submit joins into the photo list, in that order, so
     * those slots must keep contiguous numbers.
     */
    private val ID_CARD_FRONT_CODE = 1
    private val ID_CARD_BACK_CODE = 2
    private val REGISTRATION_FRONT_CODE = 3
    private val REGISTRATION_BACK_CODE = 4
    private val CAR_1_CODE = 5
    private val CAR_2_CODE = 6
    private val CAR_3_CODE = 7
    private val CAR_4_CODE = 8
    private val CAR_5_CODE = 9
    /**
     * These two codes are not image slots. onActivityResult tests them first and treats any other
     * OK result as a picker result, so a new screen opened for a result must be tested before that
     * fallback.
     */
    private val CAR_TYPE_CODE = 11
    private val DEALER_CODE = 12

    /**
     * Maps a request code to the path returned by the server for that slot. The code gets an entry
     * only after a successful upload or a confirmed recognition, so a missing key means the slot
     * is still empty.
     */
    private val paths = HashMap<Int, String>()
    /**
     * The first ImageView registered for a code stays. uploadFile looks it up, falling back to the
     * slot's own view, to show the picked image.
     */
    private val imageViews = HashMap<Int, ImageView>()
    /**
     * Taken from the dealer screen's result. They are stored but not sent by submit.
     */
    private var shopname = ""
    private var ContactsTel = ""
    /**
     * These fields are filled only from the CarTypesActivity result. submit requires all of them
     * except Styles to be non-empty, and it parses the two ID fields as integers.
     */
    private var CarModelID = ""
    private var CarModelName = ""
    private var SendBrandID = ""
    private var SendBrandName = ""
    private var SeriesName = ""
    private var SeriesCode = ""
    private var Styles = ""

    /**
     * Dealer id from the dealer screen. 0 means no dealer is chosen: each tap on the dealer field
     * resets it to 0, and submit rejects 0.
     */
    private var userId = 0

    override fun getLayoutId(): Int = R.layout.activity_ybjc_insurance_procedures

    /**
     * Asks for the camera permission on top of the base activity's own, because the picker can
     * take photos.
     */
    override fun getExtraPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Sets up the title bar and the listeners, then loads the camera overlay icons and the help
     * icons into their views.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { onBackPressed() }
        tv_bar_title.text = "延保办理"
        bindListeners()

        Glide.with(this).load(R.mipmap.ic_camera).into(iv_file_camera)
        Glide.with(this).load(R.mipmap.ic_camera).into(iv_listing_1_camera)
        Glide.with(this).load(R.mipmap.ic_camera).into(iv_listing_2_camera)
        Glide.with(this).load(R.mipmap.ic_camera).into(iv_listing_3_camera)
        Glide.with(this).load(R.mipmap.ic_camera).into(iv_listing_4_camera)
        Glide.with(this).load(R.mipmap.ic_camera).into(iv_car_1_camera)
        Glide.with(this).load(R.mipmap.ic_camera).into(iv_car_2_camera)
        Glide.with(this).load(R.mipmap.ic_camera).into(iv_car_3_camera)
        Glide.with(this).load(R.mipmap.ic_camera).into(iv_car_4_camera)
        Glide.with(this).load(R.mipmap.ic_camera).into(iv_car_5_camera)

        // Only the five car photo slots have help icons. Each one opens its matching sample
        // picture.
        Glide.with(this).load(R.mipmap.ic_help).into(iv_car_1_help)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_car_2_help)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_car_3_help)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_car_4_help)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_car_5_help)
    }

    /**
     * Wires every image slot to pickImage under its own code. The help icons open sample images.
     * Submit and the date field use OnSingleClickListener, so a quick double tap does not send
     * twice or open two pickers.
     */
    private fun bindListeners() {
        iv_file.setOnClickListener { pickImage(VIN_REQUEST_CODE, iv_file) }
        iv_listing_1.setOnClickListener { pickImage(ID_CARD_FRONT_CODE, iv_listing_1) }
        iv_listing_2.setOnClickListener { pickImage(ID_CARD_BACK_CODE, iv_listing_2) }
        iv_listing_3.setOnClickListener { pickImage(REGISTRATION_FRONT_CODE, iv_listing_3) }
        iv_listing_4.setOnClickListener { pickImage(REGISTRATION_BACK_CODE, iv_listing_4) }
        iv_car_1.setOnClickListener { pickImage(CAR_1_CODE, iv_car_1) }
        iv_car_2.setOnClickListener { pickImage(CAR_2_CODE, iv_car_2) }
        iv_car_3.setOnClickListener { pickImage(CAR_3_CODE, iv_car_3) }
        iv_car_4.setOnClickListener { pickImage(CAR_4_CODE, iv_car_4) }
        iv_car_5.setOnClickListener { pickImage(CAR_5_CODE, iv_car_5) }
        iv_car_1_help.setOnClickListener {
            openBigImage(iv_car_1_help, R.mipmap.sample_car_1, 0)
        }
        iv_car_2_help.setOnClickListener {
            openBigImage(iv_car_2_help, R.mipmap.sample_car_2, 0)
        }
        iv_car_3_help.setOnClickListener {
            openBigImage(iv_car_3_help, R.mipmap.sample_car_3, 0)
        }
        iv_car_4_help.setOnClickListener {
            openBigImage(iv_car_4_help, R.mipmap.sample_car_4, 0)
        }
        iv_car_5_help.setOnClickListener {
            openBigImage(iv_car_5_help, R.mipmap.sample_car_5, 0)
        }
        bt_commit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                submit()
            }
        })
        et_date.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // The picker runs from the configured start of its range up to today.
                DatePicker(this@InsuranceProceduresActivity, 0).apply {
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, but the picker expects months from 1 to 12, so
                    // one is added.
                    val month = Calendar.getInstance().get(Calendar.MONTH) + 1
                    val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    // Today is the end of the range, so no future registration date can be picked.
                    setRangeEnd(year, month, day)
                    setSelectedItem(year, month, day)
                    setHeight(ScreenUtils.getScreenHeight() * 2 / 5)

                    // Writes the date without zero padding, so month 3 day 5 shows as -3-5.
                    // recognizeVin writes padded yyyy-MM-dd, so the field can hold either form.
                    setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                        et_date.text = "$year-$month-$day"
                    })
                    show()
                }
            }
        })
        // Resets the dealer choice and opens the dropdown screen under the field. The single space
        // makes the text non-empty, so the focus listener below does not open the screen a second
        // time, while submit still fails after trimming until a result arrives.
        et_dealer.setOnClickListener{
            val out=IntArray(2)
            et_dealer.getLocationInWindow(out)
            et_dealer.setText(" ")
            userId=0
            // The y offset is the field's top within the window minus the status bar height, so
            // the dropdown can be placed just under the field.
            SelectAgentDropdownActivity.start(this,out[1]-BarUtils.getStatusBarHeight(),DEALER_CODE)
        }
        // Opens the same dropdown when the field gains focus while empty, so focusing by keyboard
        // also leads to a dealer choice.
        et_dealer.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus && TextUtils.isEmpty(et_dealer.text.toString())) {
                val out=IntArray(2)
                et_dealer.getLocationInWindow(out)
                et_dealer.setText(" ")
                userId=0
                SelectAgentDropdownActivity.start(this,out[1]-BarUtils.getStatusBarHeight(),DEALER_CODE)
            }
        }
    }

    /**
     * Opens BigImageActivity with a shared element transition named "BigImage" from the tapped
     * view. Every caller passes 0 for the second image.
     */
    private fun openBigImage(view: View, resId: Int, resId2: Int) {
        val intent = Intent(this, BigImageActivity::class.java)
        intent.putExtra("path_1", resId)
        intent.putExtra("path_2", resId2)
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "BigImage").toBundle())
    }

    /**
     * Stores the slot's view only on the first pick for that code, then opens a single-image
     * picker. The picker allows camera capture through the app's file provider into
     * PathConfig.captureDir, and its result comes back under requestCode.
     */
    private fun pickImage(requestCode: Int, iv: ImageView) {
        if (imageViews[requestCode] == null) {
            imageViews[requestCode] = iv
        }
        // Makes sure the image directory exists before the picker can write captures.
        FileUtils.createOrExistsDir(PathConfig.imageDir)
        Matisse.from(this).choose(MimeType.ofImage(), true).countable(false).capture(true)
            .captureStrategy(CaptureStrategy(true, AppUtil.getProviderName(this), PathConfig.captureDir)).maxSelectable(1)
            .imageEngine(GlideEngine()).showPreview(false).forResult(requestCode)

    }

    /**
     * The fallback view used by uploadFile when no view has been stored for a code.
     * VIN_REQUEST_CODE maps to null, because recognizeVin draws into iv_file directly.
     */
    private fun imageViewFor(requestCode: Int): ImageView? = when (requestCode) {
        ID_CARD_FRONT_CODE -> iv_listing_1
        ID_CARD_BACK_CODE -> iv_listing_2
        REGISTRATION_FRONT_CODE -> iv_listing_3
        REGISTRATION_BACK_CODE -> iv_listing_4
        CAR_1_CODE -> iv_car_1
        CAR_2_CODE -> iv_car_2
        CAR_3_CODE -> iv_car_3
        CAR_4_CODE -> iv_car_4
        CAR_5_CODE -> iv_car_5
        else -> null
    }

    /**
     * Checks each required input in turn and stops at the first failure, showing its warning. The
     * order is: the ten photo slots, the dealer, the name, the ID number and its format, the phone
     * and its format, the car model text and the selected model fields, the frame number, the
     * engine number, the plate and the date. Only when every check passes does it send the
     * application.
     */
    private fun submit() {
        if (showWarnIfEmpty(paths[VIN_REQUEST_CODE] ?: "", "请上传车辆行驶证")) {
            return
        }
        if (showWarnIfEmpty(paths[ID_CARD_FRONT_CODE] ?: "", "请上传身份证(正面)")) {
            return
        }
        if (showWarnIfEmpty(paths[ID_CARD_BACK_CODE] ?: "", "请上传身份证(反面)")) {
            return
        }
        if (showWarnIfEmpty(paths[REGISTRATION_FRONT_CODE] ?: "", "请上传车辆登记证书(1-2)")) {
            return
        }
        if (showWarnIfEmpty(paths[REGISTRATION_BACK_CODE] ?: "", "请上传车辆登记证书(3-4)")) {
            return
        }
        if (showWarnIfEmpty(paths[CAR_1_CODE] ?: "", "请上传左前45°验车照")) {
            return
        }
        if (showWarnIfEmpty(paths[CAR_2_CODE] ?: "", "请上传右前45°验车照")) {
            return
        }
        if (showWarnIfEmpty(paths[CAR_3_CODE] ?: "", "请上传左后45°验车照")) {
            return
        }
        if (showWarnIfEmpty(paths[CAR_4_CODE] ?: "", "请上传右后45°验车照")) {
            return
        }
        if (showWarnIfEmpty(paths[CAR_5_CODE] ?: "", "请上传车架号和当日小票")) {
            return
        }
        // A dealer counts as chosen only if the text is non-blank and userId is non-zero. Typing a
        // name by hand is not enough; it must come from the dealer screen's result.
        if (TextUtils.isEmpty(et_dealer.text.toString().trim().toString()) || userId == 0) {
            showWarnIfEmpty("", "请选择经销商")
            return
        }

            if (showWarnIfEmpty(et_name.text.toString().trim().toString(), "请输入客户姓名")) {
            return
        }

        if (showWarnIfEmpty(et_idCard.text.toString().trim().toString(), "请输入身份证号")) {
            return
        }

        // Expects 18 characters: a six-digit area code not starting with 0, a four-digit year, a
        // two-digit month and a two-digit day, three digits, and a final digit or X/x.
        val Regfenz =
            Regex("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$")

        if (!Regfenz.matches(et_idCard.text.toString().trim().toString())) {
            // 验证身份证
            showWarnIfEmpty("", "请输入正确的身份证号")
            return
        }

        if (showWarnIfEmpty(et_tel.text.toString().trim().toString(), "请输入客户电话")) {
            return
        }
        // Accepts exactly 11 digits with a leading 1. Spaces or a country prefix fail.
        val regTel = Regex("^[1]\\d{10}$")
        if (!regTel.matches(et_tel.text.toString().trim().toString())) {
            showWarnIfEmpty("", "请输入正确的电话号码")
            return
        }
        if (showWarnIfEmpty(et_car_name.text.toString().trim().toString(), "请输入车辆型号")) {
            return
        }
        // The car model text alone is not enough. The IDs and names from CarTypesActivity must
        // also be present, because the request sends them and parses the IDs.
        if (TextUtils.isEmpty(CarModelID) || TextUtils.isEmpty(CarModelName)
            || TextUtils.isEmpty(SendBrandID) || TextUtils.isEmpty(SendBrandName)
            || TextUtils.isEmpty(SeriesName) || TextUtils.isEmpty(SeriesCode)
        ) {
            showWarnIfEmpty("", "请未获取到车辆型号")
            return
        }
        if (showWarnIfEmpty(et_car_djh.text.toString().trim().toString(), "请输入车辆大架号")) {
            return
        }
        if (showWarnIfEmpty(et_engine.text.toString().trim().toString(), "请输入发动机号")) {
            return
        }
        if (showWarnIfEmpty(et_car_listing.text.toString().trim().toString(), "请输入车牌号")) {
            return
        }
        if (showWarnIfEmpty(et_date.text.toString().trim().toString(), "请选择注册日期")) {
            return
        }

        // Joins the paths of codes 1 to 9 with commas in code order, for example p1,p2,...,p9, and
        // the last step drops the trailing comma. The VIN_REQUEST_CODE path is sent as its own
        // first argument instead.
        var path = ""
        for (i in 1..9) {
            path += paths[i] + ","
        }
        path = path.removeSuffix(",")
        // Sends every form value, the joined photo paths, the dealer userId and the stored "Id"
        // preference, which falls back to -1 when it is not set.
        HttpClient.getInstance().createService(YBJCAPI::class.java).BXTJ(
            paths[VIN_REQUEST_CODE] ?: "",
            et_name.text.toString().trim().toString(),
            et_tel.text.toString().trim().toString(),
            et_idCard.text.toString().trim().toString(),
            et_car_djh.text.toString().trim().toString(),
            et_engine.text.toString().trim().toString(),
            et_car_listing.text.toString().trim().toString(),
            et_date.text.toString().trim().toString(),
            SendBrandName ,
            Integer.parseInt(SendBrandID),
            CarModelName ,
            Integer.parseInt(CarModelID),
            SeriesName,
            SeriesCode,
            path,
            Styles,
            userId,
            SPUtils.getInstance().getInt("Id",-1)

        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe {
                // The loading view is shown when the request is subscribed to, and doFinally hides
                // it on success, error or disposal.
                showLoading()
            }
            .doFinally {
                hideLoading()
            }
            .subscribe(object : BaseObserver<SimpleInfo>() {
                override fun onSuccess(info: SimpleInfo) {
                    // Status 1 means the application was accepted. Any other status leaves the
                    // form as it is and shows the server's message in a dialog.
                    if (info.status==1){
                        ToastUtils.showShort(info.info)
                        // Waits 800 ms before closing, so the toast appears before the screen goes
                        // away.
                        tv_bar_title.postDelayed({ finish() }, 800)
                    }
                    else{
                        SimpleAlertDialog(this@InsuranceProceduresActivity).apply {
                            setDialogTitle("提示")
                            setDialogMessage(info.info)
                            show()
                        }
                    }

                }
            })
    }

    /**
     * Uploads the picked file as the multipart part "file" while showing the progress in percent.
     * Only on an accepted response does it show the local image in the slot and record the
     * returned server path under requestCode.
     */
    private fun uploadFile(requestCode: Int, path: String) {
        val file = File(path)
        val fileName = file.getName()
        // The part after the last dot becomes the MIME lookup key, for example photo.jpg gives
        // ".jpg". A name with no dot uses the whole name.
        val suffix = fileName.substringAfterLast(".")
        val fileType = FileExtensionUtils.getMimeType(".$suffix")
        HttpClient.getInstance().createService(YBJCAPI::class.java)
            .upLoadFile_YBBL(
                uploadUrl,
                MultipartBody.Part.createFormData(
                    "file",
                    file.getName(),
                    ProgressRequestBody(file,
                        fileType,
                        object : ProgressCallback<ResponseBody>() {
                            override fun onProgress(progress: Int) {
                                // Called as the upload advances, so the loading text shows percent
                                // progress.
                                updateLoadingMessage("已上传 $progress %")
                            }
                        })
                ),
                hashMapOf<String, String>()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe {
                showLoading("上传中")
            }
            .doFinally {
                hideLoading()
            }
            .subscribe(object : BaseObserver<UploadFileResponse>() {
                override fun onSuccess(response: UploadFileResponse) {
                    ToastUtils.showShort(response.infor)
                    // Only a non-empty path together with status 3 counts as success. Otherwise
                    // the slot keeps its old image and path, and only the server's message is
                    // shown.
                    if (!TextUtils.isEmpty(response.path) && response.status == 3) {
                        (imageViews[requestCode] ?: imageViewFor(requestCode))?.let {
                            Glide.with(this@InsuranceProceduresActivity).load(path).into(it)
                        }
                        // The server path is what submit checks and sends, not the local file path
                        // shown in the slot.
                        paths[requestCode] = response.path
                    }
                }
            })
    }
    /**
     * Built from ApiConfig.baseUrl when the activity object is created.
     */
    private val uploadUrl = ApiConfig.baseUrl + "/MTArea/CheckList/fileUpLoad"

    /**
     * Sends the image as Base64 for recognition. On success it shows the recognised data for the
     * user to confirm, and it puts the picked image into iv_file straight away.
     */
    private fun recognizeVin(path: String) {
        val fileBase64 = AppUtil.encodeFileToBase64(path) ?: ""
        HttpClient.getInstance().createService(YBJCAPI::class.java).imgtovin2(
            fileBase64
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe {
                showLoading("识别中")
            }
            .doFinally {
                hideLoading()
            }
            .subscribe(object : BaseObserver<ListingDetailInfo2>() {
                override fun onSuccess(info: ListingDetailInfo2) {
                    // Here the status is compared as the string "1", unlike the numeric status
                    // checks elsewhere.
                    if (info.status == "1") {
                        SimpleAlertDialog(this@InsuranceProceduresActivity).apply {
                            setDialogTitle("请核对信息")
                            var msg = "车辆大架号：${info.frameno}\n\n"
                            msg += "车牌号：${info.lsprefix + info.lsnum}\n\n"
                            msg += "姓名：${info.realname}\n\n"
                            msg += "注册日期：${info.regdate}\n\n"
                            msg += "发动机号：${info.engineno}\n"
                            setDialogMessage(msg)
                            // Confirming copies the recognised values into the form, stores the
                            // server path for the VIN slot and opens CarTypesActivity to pick the
                            // model. Until the user confirms, the VIN slot has no path, so submit
                            // still blocks.
                            setOnConfirmClickListener { v ->
                                dismiss()
                                // The form's views: inside the dialog's apply a bare view name
                                // would be looked up in the dialog.
                                this@InsuranceProceduresActivity.et_name.setText(info.realname)
                                this@InsuranceProceduresActivity.et_car_djh.setText(info.frameno)
                                this@InsuranceProceduresActivity.et_car_listing.setText(info.lsprefix + info.lsnum)
                                this@InsuranceProceduresActivity.et_engine.setText(info.engineno)
                                var date = ""
                                try {
                                    // Turns eight-digit yyyyMMdd into yyyy-MM-dd, with dashes
                                    // after the fourth and sixth digits. If parsing fails, the
                                    // date field is cleared, so submit will ask for a date.
                                    date = SimpleDateFormat("yyyy-MM-dd").format(
                                        SimpleDateFormat("yyyyMMdd").parse(info.regdate)
                                    )
                                } catch (e: Exception) {
                                    LogUtils.e(e)
                                }
                                this@InsuranceProceduresActivity.et_date.text = date
                                // Only this line fills the VIN slot's path. uploadFile is never
                                // used for that code.
                                paths[VIN_REQUEST_CODE] = info.path
                                // Removes literal backslash-r-backslash-n sequences and then every
                                // remaining backslash from the vehicle data body before passing it
                                // on.
                                var styles =
                                    info.vindata.Data.body.replace("\\r\\n", "").replace("\\", "")
                                val intent =
                                    Intent(
                                        this@InsuranceProceduresActivity,
                                        CarTypesActivity::class.java
                                    )
                                // The cleaned vehicle data travels under the extra key "dateStr".
                                intent.putExtra("dateStr", styles)
                                startActivityForResult(intent, CAR_TYPE_CODE)

                            }
                            show()
                        }
                        // Runs on every successful recognition, before and apart from the dialog's
                        // confirm button, and hides the camera overlay and the hint.
                        Glide.with(this@InsuranceProceduresActivity).load(path).into(iv_file)
                        ll_file_camera.visibility = View.GONE
                        tv_tip_file.visibility = View.GONE
                    } else {
                        ToastUtils.showShort(info.info)
                    }
                }
            })
    }

    /**
     * Shows a warning dialog and returns true when the text is empty, otherwise returns false.
     * Callers pass "" to force the warning for checks that are not about emptiness.
     */
    private fun showWarnIfEmpty(text: String, msg: String): Boolean {
        if (TextUtils.isEmpty(text)) {
            SimpleAlertDialog(this).apply {
                setDialogTitle("警告")
                setDialogMessage(msg)
                show()
            }
            return true
        }
        return false
    }

    override fun initData() {}


    /**
     * Tells results apart by request code: first the car model screen, then the dealer screen, and
     * then any other OK result is treated as a picker result. Cancelled results do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CAR_TYPE_CODE && resultCode == Activity.RESULT_OK) {
            et_car_name.setText(data?.getStringExtra("selected"))
            SeriesCode = data?.getStringExtra("id") ?: ""
            SeriesName = data?.getStringExtra("name") ?: ""
            SendBrandID = data?.getStringExtra("makeId") ?: ""
            SendBrandName = data?.getStringExtra("makeName") ?: ""
            CarModelID = data?.getStringExtra("modelId") ?: ""
            CarModelName = data?.getStringExtra("modelName") ?: ""
            Styles = data?.getStringExtra("styles") ?: ""
        }
       else if (requestCode == DEALER_CODE && resultCode == Activity.RESULT_OK) {
            // The dealer name is shown in the field. userId falls back to 0 when the extra is
            // missing, which submit then rejects.
            et_dealer.setText(data?.getStringExtra("shopname") ?: "")
            data?.getStringExtra("shopname")?.let { shopname = it }
            data?.getStringExtra("ContactsTel")?.let { ContactsTel = it }
            if (data != null) {
                userId = data.getIntExtra("UserID", 0)
            }
        }
        else if (resultCode == Activity.RESULT_OK) {
            // The picker allows one image, so only the first path is used. The VIN slot goes to
            // recognition and every other slot goes to upload.
            val obtainResult: List<String> = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(obtainResult[0])) {
                if (requestCode == VIN_REQUEST_CODE) {
                    recognizeVin(obtainResult[0])
                } else {
                    uploadFile(requestCode, obtainResult[0])
                }
            }
        }

    }

    /**
     * Asks for confirmation before leaving, and the back arrow also calls this method. The
     * activity finishes only when Yes is tapped.
     */
    override fun onBackPressed() {
        YesNoDialog(this).apply{
            setDialogTitle("确定返回？")
            setOnYesClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                    finish()
                }
            })
            show()
        }

    }
}
