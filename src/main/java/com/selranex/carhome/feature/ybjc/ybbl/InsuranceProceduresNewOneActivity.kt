/*
 * Collects the data for an extended-warranty application: a driving-license photo, two ID-card
 * photos, customer and vehicle details, then submits them as one JSON request. The license photo
 * is compressed when large, sent as Base64 for recognition, and the recognized fields fill the
 * form before a car-type screen opens; the ID photos are uploaded as multipart files. Each picker
 * and child screen is launched with its own request code, and onActivityResult routes results by
 * that code into the shared `paths` map and the car and agent fields. The submit button reads
 * those fields, so recognition and uploads must succeed before submission passes validation.
 */
package com.selranex.carhome.feature.ybjc.ybbl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import cn.qqtheme.framework.picker.DatePicker
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.selranex.carhome.R
import com.selranex.carhome.api.ApiServiceProvider
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.data.ListingDetailInfo2
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.data.model.NormalSubmitTwoInfo
import com.selranex.carhome.data.model.SubYanBaoBean
import com.selranex.carhome.feature.ybjc.cysc.SelectCar1Activity
import com.selranex.carhome.dialog.ConfirmDialog
import com.selranex.carhome.dialog.TipDialog
import com.selranex.carhome.feature.zxp.ZxpSelectAgentNewWayActivity
import com.selranex.carhome.http.HttpSubscriber
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.utils.FileProviderHelper
import com.google.gson.Gson
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_ybjc_insurance_procedures_new_one.*
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class InsuranceProceduresNewOneActivity : BaseHttpActivity() {

    /**
     * Maps a request code to the ImageView that launched the picker, so an upload callback knows
     * which preview to fill; uploadFile reads it by the same code.
     */
    private val imageViews = HashMap<Int, ImageView>()

    /**
     * Server-side file paths keyed by request code (10 license, 1 ID front, 2 ID back); an entry
     * is set only after a successful recognition or upload, and submit rejects any missing one.
     */
    private val paths = HashMap<Int, String>()

    /**
     * Request code for the driving-license photo; its result goes to recognition rather than plain
     * upload.
     */
    private val requestCodeListingCard = 10

    /**
     * Codes 1 and 2 route ID-card photos to uploadFile; 3 returns from the car-type screen opened
     * after recognition, 24 from the manual car selector. All codes must stay distinct because
     * onActivityResult dispatches only by code.
     */
    private val requestCodeListing1 = 1
    private val requestCodeListing2 = 2
    private val requestCodeCarSelect = 3
    private val requestCodeSelectCar = 24
    /**
     * Absolute upload endpoint, passed directly to upLoadFile_YBBL.
     */
    private val uploadImageUrl = ApiConfig.baseUrl + "/MTArea/CheckList/fileUpLoad"

    /**
     * Car identifiers and names filled by either car-screen result and copied into the submitted
     * bean.
     */
    private var makeId: String = ""
    private var makeName: String = ""
    private var modelId: String = ""
    private var modelName: String = ""
    private var id: String = ""
    private var carName: String = ""
    private val requestCodeSelectAgent = 23
    /**
     * Dealer name and contact from the agent screen; shopname is submitted, contactsTel is only
     * stored here.
     */
    private var shopname: String = ""
    private var contactsTel: String = ""

    /**
     * Camera is needed for Matisse capture, storage write for captured and compressed files.
     */
    override fun addCheckPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ybjc_insurance_procedures_new_one
    }

    /**
     * Each branch checks both its request code and RESULT_OK, so a cancelled picker or screen
     * leaves the current form state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestCodeListingCard && resultCode == Activity.RESULT_OK) {
            val selectedPaths = Matisse.obtainPathResult(data)
            // Only the first selected path is used; the picker allows one image.
            if (!TextUtils.isEmpty(selectedPaths[0])) {
                val fileLength = FileUtils.getFileLength(selectedPaths[0])
                // Files of 262144 bytes (256 KB) or more are compressed first, e.g. a 300 KB photo
                // goes through Tiny, a 200 KB one goes straight to recognition.
                if (fileLength >= 256 * 1024) {
                    // 对图片进行压缩
                    Tiny.getInstance()
                            .source(selectedPaths[0])
                            .asFile()
                            .withOptions(Tiny.FileCompressOptions())
                            .compress(object : FileCallback {
                                // Runs when compression ends; on success the compressed output
                                // file is recognized instead of the original.
                                override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                                    if (isSuccess) {
                                        // 压缩成功,进行识别
                                        imgToVin(outfile.toString())
                                    } else {
                                        // 压缩失败, 使用原图识别
                                        ToastUtils.showShort(t?.message)
                                        // A failed compression shows its error message but still
                                        // recognizes the uncompressed original, so the user does
                                        // not have to pick again.
                                        imgToVin(selectedPaths[0])
                                    }
                                }
                            })
                } else {
                    imgToVin(selectedPaths[0])
                }
            } else {
                ToastUtils.showShort("未获取到图片!")
            }
        }

        // Result of the car-type screen opened by imgToVin; it fills the same fields as the manual
        // selector, but the car-type id arrives under "id" instead of "value".
        if (requestCode == requestCodeCarSelect && resultCode == Activity.RESULT_OK) {
            carName = data?.getStringExtra("selected") ?: ""
            et_car_name.text = carName
            id = data?.getStringExtra("id") ?: ""
            makeId = data?.getStringExtra("makeId") ?: ""
            makeName = data?.getStringExtra("makeName") ?: ""
            modelId = data?.getStringExtra("modelId") ?: ""
            modelName = data?.getStringExtra("modelName") ?: ""
            //截取发动机排量数
            val pattern = " [0-9]+.[0-9][LT] "
            // Pulls a displacement token surrounded by spaces, e.g. "Sedan 1.5T Auto" yields "
            // 1.5T " trimmed to "1.5T"; if nothing matches, null is set and the field shows empty
            // for the user to type.
            val r = pattern.toRegex()
            val result = r.find(carName)
            et_car_pailiang.setText(result?.value?.trim())
        }

        //上传身份证照片
        if (requestCode == requestCodeListing1 && resultCode == Activity.RESULT_OK) {
            // ID-card photos are uploaded as picked, with no compression step, and the request
            // code doubles as the key for paths and imageViews.
            val selectedPaths = Matisse.obtainPathResult(data)
            val path = selectedPaths[0]
            uploadFile(requestCode, path)
        }
        if (requestCode == requestCodeListing2 && resultCode == Activity.RESULT_OK) {
            val selectedPaths = Matisse.obtainPathResult(data)
            val path = selectedPaths[0]
            uploadFile(requestCode, path)
        }
        if (requestCode == requestCodeSelectCar && resultCode == Activity.RESULT_OK) {
            // The manual selector returns the car-type id under "value"; the other extras share
            // names with the recognition flow.
            id = data?.getStringExtra("value") ?: ""
            makeId = data?.getStringExtra("makeId") ?: ""
            makeName = data?.getStringExtra("makeName") ?: ""
            modelId = data?.getStringExtra("modelId") ?: ""
            modelName = data?.getStringExtra("modelName") ?: ""
            carName = data?.getStringExtra("selected") ?: ""
            et_car_name.text = carName
            //截取发动机排量数
            val pattern = " [0-9]+.[0-9][LT] "
            val r = pattern.toRegex()
            val result = r.find(carName)
            et_car_pailiang.setText(result?.value?.trim())
        }
        //购车车行
        if (requestCode == requestCodeSelectAgent && resultCode == Activity.RESULT_OK) {
            // Each extra is applied only when present, so a result missing one keeps the earlier
            // value.
            if (data != null) {
                data?.getStringExtra("shopname")?.let {
                    shopname = it
                    et_gouchechehang.text = shopname
                }
                data?.getStringExtra("ContactsTel")?.let {
                    contactsTel = it
                }
            }
        }
    }


    /**
     * The screen closes only after the user taps yes in the confirm dialog; super is not called.
     * The toolbar back button goes through here too.
     */
    override fun onBackPressed() {
        ConfirmDialog(this).run {
            setMessage("确定返回？")
            setOnYesClickListener(View.OnClickListener {
                dismiss()
                finish()
            })
            show()
        }
    }

    override fun initData() {
        bt_commit.setOnClickListener {
            // Checks run in a fixed order and stop at the first failure, so one warning dialog is
            // shown per tap; photos are checked before typed fields.
            if (showTipAlertIfEmpty(paths[requestCodeListingCard], "请上传行驶证！")) {
                return@setOnClickListener
            }
            if (showTipAlertIfEmpty(paths[requestCodeListing1], "请上传身份证正面照片!")) {
                return@setOnClickListener
            }
            if (showTipAlertIfEmpty(paths[requestCodeListing2], "请上传身份证反面照片!")) {
                return@setOnClickListener
            }
            val userName = et_name.text.toString().trim()
            if (showTipAlertIfEmpty(userName, "请输入客户姓名!")) {
                return@setOnClickListener
            }
            val userTel = et_tel.text.toString().trim()
            if (showTipAlertIfEmpty(userTel, "请输入客户电话!")) {
                return@setOnClickListener
            }
            // showTipAlertIfEmpty is called with an empty string just to force the warning dialog;
            // e.g. a 10-digit number shows it and aborts.
            if (userTel.length != 11) {
                showTipAlertIfEmpty("", "请输入11位手机号!")
                return@setOnClickListener
            }
            val userIDCard = et_idCard.text.toString().trim()
            if (showTipAlertIfEmpty(userIDCard, "请输入身份证号!")) {
                return@setOnClickListener
            }
            // Only the length is checked: any 18 characters pass.
            if (userIDCard.length != 18) {
                showTipAlertIfEmpty("", "请输入18位身份证号")
                return@setOnClickListener
            }
            val cheXingName = et_car_name.text.toString().trim()
            if (showTipAlertIfEmpty(cheXingName, "请输入车辆型号!")) {
                return@setOnClickListener
            }
            val vin = et_car_djh.text.toString().trim()
            if (showTipAlertIfEmpty(vin, "请输入车架号!")) {
                return@setOnClickListener
            }
            val engineNo = et_engine.text.toString().trim()
            if (showTipAlertIfEmpty(engineNo, "请输入发动机号!")) {
                return@setOnClickListener
            }
            val paiLiang = et_car_pailiang.text.toString().trim()
            if (showTipAlertIfEmpty(paiLiang, "请输入发动机排量!")) {
                return@setOnClickListener
            }
            val zhuCeTime = et_date_zhuce.text.toString().trim()
            if (showTipAlertIfEmpty(zhuCeTime, "请输入机动车辆注册日期!")) {
                return@setOnClickListener
            }
            val guoHuTime = et_date_guohu.text.toString().trim()
            if (showTipAlertIfEmpty(guoHuTime, "请输入机动车辆过户日期!")) {
                return@setOnClickListener
            }
            val mile = et_biaoxianlicheng.text.toString().trim()
            if (showTipAlertIfEmpty(mile, "请输入购买时表显里程数(万公里)!")) {
                return@setOnClickListener
            }
            // Car ids and names come from the car-screen results rather than the text field, while
            // the typed cheXingName only has to be non-empty; partName reuses carName.
            val subYanBaoBean = SubYanBaoBean().apply {
                this.userName = userName
                this.userTel = userTel
                this.userIDCard = userIDCard
                this.brandID = makeId
                this.brandName = makeName
                this.cheXiID = modelId
                this.cheXiName = modelName
                this.cheXingID = id
                this.cheXingName = carName
                this.partName = carName
                this.vin = vin
                this.engineNo = engineNo
                this.paiLiang = paiLiang
                this.zhuCeTime = zhuCeTime
                this.guoHuTime = guoHuTime
                this.mile = mile
                this.cheHang = shopname
                // Employee name and id are read from default SPUtils storage under the keys "Name"
                // and "Id".
                this.empName = SPUtils.getInstance().getString("Name")
                this.empID = SPUtils.getInstance().getInt("Id")
                // These are the server paths stored after recognition or upload, not local file
                // paths.
                driverImg = paths[requestCodeListingCard]
                IDCardFrontImg = paths[requestCodeListing1]
                IDCardBackImg = paths[requestCodeListing2]
            }

            // The whole bean is serialized to one JSON string and sent as the single argument of
            // subYanBao.
            val json = Gson().toJson(subYanBaoBean)

            // Request runs on the IO thread and delivers on the main thread; bindToLifecycle ties
            // the subscription to this activity, and the loading indicator shown on subscribe is
            // dismissed in doFinally on success and error alike.
            ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
                    .subYanBao(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .doOnSubscribe(Consumer {
                        showLoading()
                    })
                    .doFinally(Action {
                        dismissLoading()
                    })
                    .subscribe(object : HttpSubscriber<NormalSubmitTwoInfo>() {
                        override fun onSuccess(result: NormalSubmitTwoInfo?) {
                            TipDialog(this@InsuranceProceduresNewOneActivity).run {
                                setTitle("提示")
                                setMessage(result?.info)
                                setOnConfirmClickListener(View.OnClickListener {
                                    dismiss()
                                    // Only status 1 closes the screen after confirmation; any
                                    // other status shows the server message and leaves the form
                                    // for correction.
                                    if (result?.status == 1) {
                                        finish()
                                    }
                                })
                                show()
                            }
                        }
                    })
        }
    }

    /**
     * Camera icons are loaded into the two ID-card placeholders before the listeners are
     * registered.
     */
    override fun initViews() {
        ll_back.setOnClickListener { onBackPressed() }
        tv_bar_title.text = "延保办理"
        Glide.with(this)
                .load(R.mipmap.ic_camera)
                .into(iv_listing_1_camera)
        Glide.with(this)
                .load(R.mipmap.ic_camera)
                .into(iv_listing_2_camera)
        initListener()
    }

    private fun initListener() {
        // Each image view passes its own request code so the result comes back to the matching
        // branch of onActivityResult.
        iv_file.setOnClickListener {
            selectImageForResult(requestCodeListingCard, iv_file)
        }
        iv_listing_1.setOnClickListener {
            selectImageForResult(requestCodeListing1, iv_listing_1)
        }
        iv_listing_2.setOnClickListener {
            selectImageForResult(requestCodeListing2, iv_listing_2)
        }
        et_date_zhuce.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePicker(this@InsuranceProceduresNewOneActivity, 0).run {
                setRangeStart(2000, 1, 1)
                // Calendar.MONTH is zero-based, hence +1; the range runs from 2000-01-01 to today
                // and today is preselected.
                setRangeEnd(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
                setSelectedItem(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
                // The picker takes two fifths of the screen height, e.g. 800 px on a 2000 px
                // screen.
                setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                    override fun onDatePicked(yearStr: String, monthStr: String, dayStr: String) {
                        // Builds "year-month-day" from the picker strings; submit sends this text
                        // as is.
                        et_date_zhuce.text = "$yearStr-${monthStr}-${dayStr}"
                    }
                })
                show()
            }
        }
        et_date_guohu.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePicker(this@InsuranceProceduresNewOneActivity, 0).run {
                setRangeStart(2000, 1, 1)
                setRangeEnd(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
                setSelectedItem(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
                setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                    override fun onDatePicked(yearStr: String, monthStr: String, dayStr: String) {
                        et_date_guohu.text = "$yearStr-${monthStr}-${dayStr}"
                    }
                })
                show()
            }
        }
        // Opens the dealer picker; its shopname and ContactsTel extras are read back under
        // requestCodeSelectAgent.
        et_gouchechehang.setOnClickListener {
            startActivityForResult(Intent(this@InsuranceProceduresNewOneActivity,
                    ZxpSelectAgentNewWayActivity::class.java), requestCodeSelectAgent)
        }
        et_car_name.setOnClickListener {
            startActivityForResult(Intent(this@InsuranceProceduresNewOneActivity,
                    SelectCar1Activity::class.java).apply {
                // Passes the current car name so the selector can start from it.
                putExtra("selected", et_car_name.text.toString())
            }, requestCodeSelectCar)
        }
    }

    /**
     * Creates the image cache directory, then opens Matisse with one image allowed, camera capture
     * on and a FileProvider capture strategy writing to PathConfig.captureDir; the chosen path
     * returns to onActivityResult under requestCode.
     */
    private fun selectImageForResult(requestCode: Int, view: ImageView) {
        // 将当前选择的图片View跟requestCode保存起来,在回调的时候需要给相应ImageView设置图片
        if (imageViews[requestCode] == null) {
            // Only the first view for a code is kept; each code is always paired with the same
            // view, so later taps change nothing.
            imageViews[requestCode] = view
        }
        // 创建缓存目录
        FileUtils.createOrExistsDir(PathConfig.imageDir)
        // 相册选择图片
        Matisse.from(this)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, FileProviderHelper.getAuthority(this), PathConfig.captureDir))
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .originalEnable(false)
                .forResult(requestCode)
    }

    /**
     * Returns true and shows a warning dialog with msg when content is null or empty, so callers
     * return on true; typed fields are trimmed before the call, so blank input also fails.
     */
    private fun showTipAlertIfEmpty(content: String?, msg: String): Boolean {
        return if (TextUtils.isEmpty(content)) {
            TipDialog(this).run {
                setTitle("警告")
                setMessage(msg)
                show()
            }
            true
        } else {
            false
        }
    }

    /**
     * 图片识别vin
     */
    private fun imgToVin(path: String) {
        // The file is sent as a Base64 string; if encoding yields null, an empty string is sent
        // instead.
        val base64 = FileProviderHelper.encodeFile(path) ?: ""

        ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
                .imgtovin2(base64).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(Consumer {
                    showLoadingMessage("识别中")
                })
                .doFinally(Action {
                    dismissLoading()
                })
                .subscribe(object : HttpSubscriber<ListingDetailInfo2>() {
                    override fun onSuccess(t: ListingDetailInfo2) {
                        // Only status "1" (a string here, unlike the numeric statuses elsewhere)
                        // fills the form; any other status leaves it unchanged with no message.
                        if (t.status == "1") {
                            //姓名
                            et_name.setText(t.realname)
                            //车架号
                            et_car_djh.setText(t.frameno)
                            //发动机号
                            et_engine.setText(t.engineno)
                            //注册时间
                            var registerDate = ""
                            // Converts the registration date from yyyyMMdd to yyyy-MM-dd, e.g.
                            // "20190315" becomes "2019-03-15"; a parse failure is logged and the
                            // field is set empty.
                            try {
                                val sdf = SimpleDateFormat("yyyyMMdd")
                                val parse = sdf.parse(t.regdate)
                                val sdf1 = SimpleDateFormat("yyyy-MM-dd")
                                registerDate = sdf1.format(parse)
                            } catch (e: Exception) {
                                LogUtils.e(e)
                            }
                            et_date_zhuce.text = registerDate
                            //保存行驶证图片地址
                            paths[requestCodeListingCard] = t.path
                            // The preview shows the local file that was recognized, while paths
                            // keeps the server path t.path for submission.
                            Glide.with(this@InsuranceProceduresNewOneActivity)
                                    .load(path)
                                    .into(iv_file)
                            ll_file_camera.visibility = View.GONE
                            tv_tip_file.visibility = View.GONE

                            // Strips escaped line breaks and backslashes from the vehicle-data
                            // body before handing it to CarTypesActivity, whose result returns
                            // under requestCodeCarSelect.
                            val dateStr = t.vindata.Data.body.replace("\\r\\n", "").replace("\\", "")

                            //跳转车辆选择页面
                            startActivityForResult(Intent(this@InsuranceProceduresNewOneActivity,
                                    CarTypesActivity::class.java).apply {
                                putExtra("dateStr", dateStr)
                            },requestCodeCarSelect)
                        }
                    }
                })


    }


    /**
     *  上传图片->获取上传后的文件路径
     */
    private fun uploadFile(position: Int, filePath: String) {
        // MIME type is looked up from the extension, e.g. "a.jpg" gives ".jpg"; a name without a
        // dot passes the whole name after the dot prefix.
        val file = File(filePath)
        val type = FileExtensionUtils.getMimeType("." + file.name.substringAfterLast("."))
        // The file goes as multipart part "file" with its own name, alongside an empty extra-field
        // map.
        ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
                .upLoadFile_YBBL(uploadImageUrl,
                        MultipartBody.Part.createFormData("file",
                                file.name,
                                ProgressRequestBody(file, type, object : ProgressCallback<ResponseBody>() {
                                    fun onFinish(body: ResponseBody?) {

                                    }

                                    // Each progress update shows the uploaded percentage as a
                                    // message.
                                    override fun onProgress(percentage: Int) {
                                        showMessage("已上传 $percentage %")
                                    }

                                    fun onError(throwable: Throwable?) {

                                    }
                                })),
                        HashMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(Consumer {
                    showLoadingMessage("上传中")
                })
                .doFinally(Action {
                    dismissLoading()
                })
                .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                    // The server message is always toasted; the preview and path are updated only
                    // when status is 3 and a path came back, so a failed upload leaves paths empty
                    // and submit keeps blocking.
                    override fun onSuccess(t: UploadFileResponse) {
                        ToastUtils.showShort(t.infor)
                        if (!TextUtils.isEmpty(t.path) && t.status == 3) {
                            Glide.with(this@InsuranceProceduresNewOneActivity)
                                    .load(filePath)
                                    .into(imageViews[position])
                            paths[position] = t.path
                        }
                    }
                })
    }
}
