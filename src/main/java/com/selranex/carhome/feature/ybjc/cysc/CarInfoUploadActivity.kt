/*
 * Collects a vehicle listing through a three-tab form, uploads each photo or video as soon as it
 * is picked, and submits the collected server paths together with the form fields. Tab 1 starts
 * with a licence image: recognizeVin reads it, verifyVin checks the frame number, and only after
 * the user confirms is the image uploaded. A successful upload opens AnalysisVinActivity, and its
 * result fills the car model fields. Every picker result returns through onActivityResult, which
 * hands the local file to uploadFile. uploadFile stores the returned server path in uploadedPaths
 * under the same request code that launched the picker. submitForm validates the fields and those
 * stored paths in a fixed order, then calls upzbcy for tabs 1 and 2 or upchenyuan for tab 3.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.support.v4.app.ActivityOptionsCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.data.ListingDetailInfo
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.UpzbcyInfo
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.feature.xdsp.AnalysisVinActivity
import com.selranex.carhome.feature.ybjc.BigImageActivity
import com.selranex.carhome.feature.ybjc.adapter.SimpleAdapter
import com.selranex.carhome.feature.ybjc.cysh.DetectingItemConfirmActivity
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.view.SimpleAlertDialog
import com.selranex.carhome.view.YesNoDialog
import com.selranex.carhome.view.customcamare.camera.CameraActivity
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.daltevex.tcraftlib.util.AppUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.engine.impl.GlideEngine
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.OptionPicker
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import kotlinx.android.synthetic.main.activity_ybjc_car_info_upload.*

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The screen holds all form state in its own fields, so an activity recreation loses everything
 * picked or uploaded so far. All network calls are bound to the lifecycle through bindToLifecycle.
 */
class CarInfoUploadActivity : BaseLoadingActivity() {

    /**
     * Only the Yes handler in verifyVin sets this to true, and resetForm clears it. On tab 1,
     * submitForm refuses to continue while it is false, so the licence must have been recognised
     * and confirmed in this session.
     */
    private var recognized: Boolean = false

    /**
     * Each code has two roles: it is the requestCode for startActivityForResult and the key into
     * uploadedPaths. onActivityResult and uploadFile tell the slots apart only by these values, so
     * they must stay distinct. Each video slot has two codes (26/260 and 27/270), one for the
     * gallery and one for camera capture, and submitForm checks both keys.
     */
    private val requestCodeLicense = 22
    private val requestCodeDealer = 23
    private val requestCodeCarCode = 24
    private val requestCodeVin = 21
    private val requestCodeCarSeat = 25
    private val requestCodeVideo1Gallery = 26
    private val requestCodeVideo2Gallery = 27
    private val requestCodeVideo1Capture = 260
    private val requestCodeVideo2Capture = 270
    private val requestCodeMingPai = 28
    private val requestCodeYiBiaoPan = 29
    private val requestCodeZuoYi = 30
    private val requestCodeDiBanKong = 31
    private val requestCodeCheDing = 32
    private val requestCodeEngine1 = 33
    private val requestCodeEngine2 = 34
    private val requestCodeEngine3 = 35
    private val requestCodeEngine4 = 36
    private val requestCodePanCe = 37
    private val requestCodeCabin1 = 38
    private val requestCodeCabin2 = 39
    private val requestCodeCabin3 = 40
    private val requestCodeCabin4 = 41
    private val requestCodeCabin5 = 42
    private val requestCodeCabin6 = 43

    /**
     * Both endpoints are built from ApiConfig.baseUrl. uploadFile sends the four video request
     * codes to the video endpoint and every other code to the file endpoint.
     */
    private val fileUploadUrl = ApiConfig.baseUrl + "/MTArea/CarMes/fileUpLoad"
    private val videoUploadUrl = ApiConfig.baseUrl + "/MTArea/CarMes/VideoUpload"

    /**
     * Maps a request code to the path that the server returned for that slot. An entry is written
     * only after an upload succeeds with status 1 and a non-empty path. A later upload for the
     * same slot replaces the entry, and nothing in this class removes entries.
     */
    private val uploadedPaths = HashMap<Int, String>()
    /**
     * Holds which tab is selected (1, 2 or 3). The tab click listeners set it, and submitForm
     * reads it to decide which checks apply and which endpoint receives the submission.
     */
    private var currentTab = 1

    /**
     * Choices offered for each video slot: id 1 starts the system video camera and id 2 opens the
     * gallery. bindImageViews maps these ids to the capture and gallery request codes.
     */
    private val videoSourceItems = mutableListOf(SimpleItem(1, "拍摄", ""), SimpleItem(2, "本地选取", ""))

    /**
     * The location ids and names come from the SelectDistrict1Activity result or from a confirmed
     * licence recognition. submitForm passes both ids through toInt, so they must hold integer
     * text by then.
     */
    private var cityId: String = ""
    private var cityName: String = ""
    private var provinceId: String = ""
    private var provinceName: String = ""
    /**
     * The car model fields are filled either by SelectCar1Activity or by AnalysisVinActivity.
     * submitForm requires all of them to be non-empty except guidePrice, which is sent as it
     * stands.
     */
    private var carValue: String = ""
    private var carCode: String = ""
    private var guidePrice: String = ""
    private var makeId: String = ""
    private var makeName: String = ""
    private var modelId: String = ""
    private var modelName: String = ""
    /**
     * Set only from the SelectAgentActivity result. Text typed by hand into et_dealer_name does
     * not change shopName, and submitForm checks shopName rather than the edit text.
     */
    private var shopName: String = ""
    private var contactsTel: String = ""

    /**
     * Undoes what a confirmed licence recognition filled in and shows the licence placeholder
     * again. It does not touch uploadedPaths, the dealer fields or the car model fields. verifyVin
     * calls it when the user answers No, and uploadFile calls it when the licence upload fails.
     */
    private fun resetForm() {
        et_djh.setText("")
        tv_listing_time.setText("")
        tv_insurance_time.setText("")
        tv_car_seat.setText("")
        cityId = ""
        cityName = ""
        provinceId = ""
        provinceName = ""

        recognized = false
        iv_file.setImageDrawable(null)
        ll_file_camera.visibility = View.VISIBLE
        tv_tip_file.visibility = View.VISIBLE
    }

    /**
     * Uploads one local file and, on success, shows a preview and records the server path under
     * requestCode. The content type comes from the file extension: for "a.jpg" the extension is
     * "jpg", so FileExtensionUtils is asked for ".jpg". For a name without a dot,
     * substringAfterLast returns the whole name. The request runs on the io scheduler, the results
     * arrive on the main thread, and the loading dialog is shown on subscribe and hidden in
     * doFinally, whether the upload succeeds or fails.
     */
    private fun uploadFile(requestCode: Int, path: String, imageView: ImageView) {
        val file = File(path)
        val fileName = file.name
        val extension = fileName.substringAfterLast(".")
        val contentType = FileExtensionUtils.getMimeType(".$extension")
        // The four video codes, gallery and capture for both slots, go to the video endpoint. All
        // photo slots, including the licence and the cabin shots, use the file endpoint.
        val url = when (requestCode) {
            requestCodeVideo1Gallery, requestCodeVideo2Gallery, requestCodeVideo1Capture, requestCodeVideo2Capture -> {
                videoUploadUrl
            }
            else -> {
                fileUploadUrl
            }
        }

        // Builds a multipart part named "file" that carries the original file name, plus an empty
        // map of extra fields. ProgressRequestBody reports a percentage, which replaces the
        // loading text while the bytes are sent.
        HttpClient.getInstance().createService(YBJCAPI::class.java)
            .upLoadFile(url, MultipartBody.Part.createFormData("file", file.name, ProgressRequestBody(file, contentType, object : ProgressCallback<ResponseBody>() {
                override fun onProgress(progress: Int) {
                    updateLoadingMessage("已上传 $progress %")
                }
            })), HashMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading("上传中") }
            .doFinally { hideLoading() }
            .subscribe(object : BaseObserver<UploadFileResponse>() {
                override fun onSuccess(res: UploadFileResponse) {
                    ToastUtils.showShort(res.infor)
                    // The toast shows the server message in every case, but the slot is recorded
                    // only when status is 1 and the path is non-empty. In any other case the
                    // preview and uploadedPaths stay as they were.
                    if (!TextUtils.isEmpty(res.path) && res.status == 1) {
                        // For the video slots the imageView argument is not used. The thumbnail is
                        // a JPEG frame taken from the local video and loaded into the fixed video
                        // view, and the indicator over that slot is hidden.
                        if (requestCode == requestCodeVideo1Gallery || requestCode == requestCodeVideo1Capture) {
                            Glide.with(this@CarInfoUploadActivity).load(extractVideoFrame(path)).into(iv_video_1)
                            ll_video_1_indicator.visibility = View.GONE
                        } else if (requestCode == requestCodeVideo2Gallery || requestCode == requestCodeVideo2Capture) {
                            Glide.with(this@CarInfoUploadActivity).load(extractVideoFrame(path)).into(iv_video_2)
                            ll_video_2_indicator.visibility = View.GONE
                        } else {
                            Glide.with(this@CarInfoUploadActivity).load(path).into(imageView)
                        }
                        // The server path, not the local path, is what submitForm later sends.
                        // Writing it only here keeps uploadedPaths limited to slots whose upload
                        // succeeded.
                        uploadedPaths[requestCode] = res.path

                        // A successful licence upload leads straight to AnalysisVinActivity with
                        // the current frame number. verifyVin sets et_djh just after starting this
                        // upload, and this callback runs later on the main thread, so the field
                        // already holds the recognised frame number. The result returns under
                        // requestCodeVin.
                        if (requestCode == requestCodeLicense) {
                            val activity = AnalysisVinActivity::class.java
                            val intent = Intent(this@CarInfoUploadActivity, activity).apply {
                                putExtra("vin", et_djh.text.toString().trim())
                            }
                            startActivityForResult(intent, requestCodeVin)
                        }
                    }
                }

                // When the licence upload fails, the form is reset. recognized then stays false,
                // so a tab 1 submission stays blocked until the licence flow succeeds. Failures
                // for other slots only get the base observer's handling.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (requestCode == requestCodeLicense) {
                        resetForm()
                    }
                }
            })
    }

    /**
     * Opens BigImageActivity with two drawable resource ids as sample pictures. Callers pass 0 as
     * the second id when there is only one sample. The tapped view is the shared element of a
     * transition named "BigImage".
     */
    private fun showBigImage(view: View, path1: Int, path2: Int) {
        val intent = Intent(this, BigImageActivity::class.java).apply {
            putExtra("path_1", path1)
            putExtra("path_2", path2)
        }
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "BigImage").toBundle()
        startActivity(intent, options)
    }

    /**
     * Second step of licence recognition. It sends the recognised frame number to RegisVin and
     * shows the server's reply in a Yes/No dialog. Yes uploads the licence image and copies the
     * recognised data into the form. No calls resetForm. This observer overrides only onSuccess.
     */
    private fun verifyVin(values: ListingDetailInfo, path: String) {
        HttpClient.getInstance().createService(YBJCAPI::class.java)
            .RegisVin(values.frameno)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading("验证中") }
            .doFinally { hideLoading() }
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<SimpleInfo>() {
                override fun onSuccess(result: SimpleInfo) {
                    val dialog = YesNoDialog(this@CarInfoUploadActivity)
                    dialog.setDialogTitle("提示")
                    dialog.setMessageWithGravity(result.info, Gravity.LEFT)
                    dialog.setOnYesClickListener(View.OnClickListener {
                        // The upload is started first; its success callback runs after this
                        // handler finishes, so et_djh is already set when that callback reads it.
                        uploadFile(requestCodeLicense, path, iv_file)
                        et_djh.setText(values.frameno)
                        // Converts the registration date to the format used in the form. For
                        // example, "20190315" is parsed with yyyyMMdd and written as "2019-03-15".
                        // If parsing fails, date is null, format throws, and the catch turns the
                        // result into "", so the listing time field is left empty.
                        val dateStr = values.regdate
                        val date = try {
                            SimpleDateFormat("yyyyMMdd").parse(dateStr)
                        } catch (e: Exception) {
                            null
                        }
                        val format = try {
                            SimpleDateFormat("yyyy-MM-dd").format(date)
                        } catch (e: Exception) {
                            ""
                        }
                        tv_listing_time.setText(format)
                        tv_insurance_time.setText(values.issuedate)
                        // The location label is the province and city separated by one space. The
                        // id and name fields set below are what submitForm actually sends.
                        tv_car_seat.setText("${values.prov} ${values.city}")
                        cityId = values.cityid
                        cityName = values.city
                        provinceId = values.provid
                        provinceName = values.prov
                        // Setting this last, after all fields are filled, is what allows a tab 1
                        // submission. The dialog closes only after that.
                        recognized = true
                        dialog.dismiss()
                    })
                    dialog.setOnNoClickListener(View.OnClickListener {
                        resetForm()
                        dialog.dismiss()
                    })
                    dialog.show()
                }
            })
    }

    /**
     * Shows selectItems in a ListDialog. A tap passes the item at the tapped position to the
     * listener and then closes the dialog. Cancelling the dialog never calls the listener.
     */
    private fun showItemPicker(title: String, selectItems: List<SimpleItem>, listener: ItemSelectListener) {
        val dialog = ListDialog(this)
        dialog.setDialogTitle(title)
        val adapter = SimpleAdapter(R.layout.item_csgl_select_dialog)
        adapter.setOnItemClickListener { _, _, position ->
            listener.onItemSelected(selectItems[position])
            dialog.dismiss()
        }
        dialog.setAdapter(adapter)
        adapter.setNewData(selectItems)
        dialog.show()
    }

    /**
     * Returns true when str is empty, after showing a warning dialog with message. Callers treat
     * true as "stop". Passing "" forces the dialog: checkNotEmpty("", m) always shows m and
     * returns true, which is how submitForm reports errors that are not about emptiness.
     */
    private fun checkNotEmpty(str: String, message: String): Boolean {
        if (TextUtils.isEmpty(str)) {
            val dialog = SimpleAlertDialog(this)
            dialog.setDialogTitle("警告")
            dialog.setDialogMessage(message)
            dialog.show()
            return true
        }
        return false
    }

    /**
     * Capture codes open the system video recorder with quality extra 1 and a 30 second limit, and
     * onActivityResult reads the result as a content Uri. Every other code opens Matisse for a
     * single item. Video gallery codes offer videos only, with no camera option. All remaining
     * codes offer images with the camera enabled.
     */
    private fun openMediaPicker(requestCode: Int) {
        if (requestCode == requestCodeVideo1Capture || requestCode == requestCodeVideo2Capture) {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
            startActivityForResult(intent, requestCode)
            return
        }

        // Makes sure the image directory exists before Matisse may write a captured photo.
        FileUtils.createOrExistsDir(PathConfig.imageDir)
        // True for every photo slot and false for the two video gallery codes. It selects both the
        // MIME set and whether Matisse shows its own camera entry.
        var action = requestCode != requestCodeVideo1Gallery && requestCode != requestCodeVideo2Gallery
        var mimeTypeSet = if (action) MimeType.ofImage() else MimeType.ofVideo()

        Matisse
            .from(this)
            .choose(mimeTypeSet, true)
            .countable(false)
            .capture(action)
            .captureStrategy(CaptureStrategy(true, AppUtil.getProviderName(this), PathConfig.captureDir))
            .maxSelectable(1)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(requestCode)
    }

    /**
     * Returns a JPEG, at quality 100, of one frame taken by MediaMetadataRetriever from the local
     * video, as a byte array that Glide can load. If the source cannot be read or no frame is
     * returned, bitmap stays null and the result is an empty array. The retriever is released in
     * every case.
     */
    private fun extractVideoFrame(path: String): ByteArray {
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            retriever.setDataSource(path)
            bitmap = retriever.frameAtTime
        } catch (e: RuntimeException) {
            // an unreadable video leaves the thumbnail empty
        } finally {
            try {
                retriever.release()
            } catch (e: RuntimeException) {
                // release failures are ignored
            }
        }
        val output = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, output)
        return output.toByteArray()
    }

    /**
     * First step of licence recognition. It sends the image as Base64 to imgtovin; if encoding
     * returns null, an empty string is sent. A status of "1", compared as a string, shows the
     * recognised frame number, plate and name for checking, and confirming passes the result on to
     * verifyVin. Any other status only shows the server message as a toast.
     */
    private fun recognizeVin(path: String) {
        HttpClient.getInstance().createService(YBJCAPI::class.java)
            .imgtovin(AppUtil.encodeFileToBase64(path) ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading("识别中") }
            .doFinally { hideLoading() }
            .subscribe(object : BaseObserver<ListingDetailInfo>() {
                override fun onSuccess(result: ListingDetailInfo) {
                    when (result.status) {
                        "1" -> {
                            val dialog = SimpleAlertDialog(this@CarInfoUploadActivity)
                            dialog.setDialogTitle("请核对信息")
                            dialog.setDialogMessage(
                                "车辆大架号：${result.frameno}" +
                                        "\n\n车牌号：${result.lsprefix}${result.lsnum}" +
                                        "\n\n姓名：${result.realname}" +
                                        "\n"
                            )
                            dialog.setOnConfirmClickListener(View.OnClickListener {
                                dialog.dismiss()
                                verifyVin(result, path)
                            })
                            dialog.show()

                            // The local image is previewed right away, before any upload. The
                            // upload happens only later, when the user confirms in verifyVin, so
                            // the preview alone does not mean the licence was uploaded.
                            Glide.with(this@CarInfoUploadActivity).load(path).into(iv_file)
                            ll_file_camera.visibility = View.GONE
                            tv_tip_file.visibility = View.GONE
                        }
                        else -> {
                            ToastUtils.showShort(result.info)
                        }
                    }
                }
            })
    }

    /**
     * Wires the tabs, pickers, selection screens and the submit button. Each selector that opens
     * another activity passes the current text as a hint and receives its answer in
     * onActivityResult under its own request code.
     */
    private fun bindFormListeners() {
        // Tab 1 shows every section, including the licence upload. The optional section follows
        // the switch.
        tv_tab_1.setOnClickListener {
            currentTab = 1
            tv_tab_1.setBackgroundResource(R.color.colorPrimary)
            tv_tab_2.setBackgroundResource(R.color.bgDarkGray)
            tv_tab_3.setBackgroundResource(R.color.bgDarkGray)
            ll_listing_upload.visibility = View.VISIBLE
            ll_djh.visibility = View.VISIBLE
            ll_car_img.visibility = View.VISIBLE
            ll_switch.visibility = View.VISIBLE
            if (switch_che_yuan.isChecked) {
                ll_che_yuan.visibility = View.VISIBLE
            } else {
                ll_che_yuan.visibility = View.GONE
            }
            tv_next.setText("下一步")
        }

        // Tab 2 is tab 1 without the licence upload. submitForm only checks recognized on tab 1,
        // so on this tab the frame number and location are entered by hand.
        tv_tab_2.setOnClickListener {
            currentTab = 2
            tv_tab_1.setBackgroundResource(R.color.bgDarkGray)
            tv_tab_2.setBackgroundResource(R.color.colorPrimary)
            tv_tab_3.setBackgroundResource(R.color.bgDarkGray)
            ll_listing_upload.visibility = View.GONE
            ll_djh.visibility = View.VISIBLE
            ll_car_img.visibility = View.VISIBLE
            ll_switch.visibility = View.VISIBLE
            if (switch_che_yuan.isChecked) {
                ll_che_yuan.visibility = View.VISIBLE
            } else {
                ll_che_yuan.visibility = View.GONE
            }
            tv_next.setText("下一步")
        }

        // Tab 3 hides the licence, frame number, inspection media and switch, and always shows the
        // optional photo section. The button text changes so that the tap submits directly.
        tv_tab_3.setOnClickListener {
            currentTab = 3
            tv_tab_1.setBackgroundResource(R.color.bgDarkGray)
            tv_tab_2.setBackgroundResource(R.color.bgDarkGray)
            tv_tab_3.setBackgroundResource(R.color.colorPrimary)
            ll_listing_upload.visibility = View.GONE
            ll_djh.visibility = View.GONE
            ll_car_img.visibility = View.GONE
            ll_switch.visibility = View.GONE
            ll_che_yuan.visibility = View.VISIBLE
            tv_next.setText("上传")
        }

        // Opens Matisse for the licence image with the same settings as the photo branch of
        // openMediaPicker. The result goes to recognizeVin, not straight to uploadFile.
        rl_file.setOnClickListener {
            FileUtils.createOrExistsDir(PathConfig.imageDir)
            Matisse
                .from(this)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, AppUtil.getProviderName(this), PathConfig.captureDir))
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .forResult(requestCodeLicense)
        }

        // Gaining focus opens dealer selection only while the field is empty. After that, only a
        // tap reopens it, which keeps the screen from reopening on every focus change. The scroll
        // view jumps to the top first.
        et_dealer_name.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && et_dealer_name.text.toString().isNullOrEmpty()) {
                sv_content.smoothScrollTo(0,0)
                val intent = Intent(this, SelectAgentActivity::class.java)
                intent.putExtra("oldName", et_dealer_name.text.toString())
                startActivityForResult(intent, requestCodeDealer)
            }
        }

        et_dealer_name.setOnClickListener {
            sv_content.smoothScrollTo(0,0)
            val intent = Intent(this, SelectAgentActivity::class.java)
            intent.putExtra("oldName", et_dealer_name.text.toString())
            startActivityForResult(intent, requestCodeDealer)
        }

        // The current model label goes to SelectCar1Activity as "selected", and the answer returns
        // under requestCodeCarCode.
        tv_car_code.setOnClickListener {
            val intent = Intent(this, SelectCar1Activity::class.java)
            intent.putExtra("selected", tv_car_code.text.toString())
            startActivityForResult(intent, requestCodeCarCode)
        }

        // Year-month picker limited to the range from the first day of 2009 to today.
        // Calendar.MONTH counts from 0, hence the +1: in March it returns 2, so the upper bound
        // and the preselected month are 3. The field receives "year-month", unlike the full date
        // written by verifyVin.
        tv_listing_time.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick() {
                val calendar = Calendar.getInstance()
                val picker = DatePicker(this@CarInfoUploadActivity, 1)
                picker.setRangeStart(2009, 1, 1)
                picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH))
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setOnDatePickListener(object : DatePicker.OnYearMonthPickListener {
                    override fun onDatePicked(year: String?, month: String?) {
                        tv_listing_time.setText("$year-$month")
                    }
                })
                picker.show()
            }
        })

        // Uses picker mode 2 with a two-value listener, preselecting (1, 1). The two picked values
        // are joined with "-" into the insurance field.
        tv_insurance_time.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick() {
                val picker = DatePicker(this@CarInfoUploadActivity, 2)
                picker.setSelectedItem(1, 1)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setOnDatePickListener(object : DatePicker.OnMonthDayPickListener {
                    override fun onDatePicked(year: String?, month: String?) {
                        tv_insurance_time.setText("$year-$month")
                    }
                })
                picker.show()
            }
        })

        tv_car_seat.setOnClickListener {
            val intent = Intent(this, SelectDistrict1Activity::class.java)
            intent.putExtra("selected", tv_car_seat.text.toString())
            startActivityForResult(intent, requestCodeCarSeat)
        }

        // Fixed list of colour labels. The first one is preselected, and only the chosen label is
        // stored, in the text view that submitForm reads.
        tv_car_color.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick() {
                val picker = OptionPicker(this@CarInfoUploadActivity, arrayOf(
                    "白色", "黑色", "银色", "灰色", "红色",
                    "蓝色", "黄色", "棕色", "绿色", "橙色",
                    "紫色", "香槟", "金色", "粉色", "其他"
                ))
                picker.setCanceledOnTouchOutside(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCycleDisable(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        tv_car_color.setText(item)
                    }
                })
                picker.show()
            }
        })

        // Fixed list of vehicle types; the chosen label becomes the text that submitForm checks
        // and sends.
        tv_car_type.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick() {
                val picker = OptionPicker(this@CarInfoUploadActivity, arrayOf(
                    "轿车", "SUV", "MPV", "货车"
                ))
                picker.setCanceledOnTouchOutside(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCycleDisable(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        tv_car_type.setText(item)
                    }
                })
                picker.show()
            }
        })

        // Besides showing or hiding the section, the switch state decides in submitForm whether
        // the six extra photos are required on tabs 1 and 2 and what status value is sent.
        switch_che_yuan.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ll_che_yuan.visibility = View.VISIBLE
            } else {
                ll_che_yuan.visibility = View.GONE
            }
        }

        tv_next.setOnClickListener {
            submitForm()
        }

        //点击空白处使EdiText失去焦点
        sv_content.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (et_djh.hasFocus()) {
                    et_djh.clearFocus()
                }
                if (et_displacement.hasFocus()) {
                    et_displacement.clearFocus()
                }
                if (et_car_price.hasFocus()) {
                    et_car_price.clearFocus()
                }
                if (et_drive_length.hasFocus()) {
                    et_drive_length.clearFocus()
                }
            }
            return@setOnTouchListener false
        }

    }

    /**
     * Loads placeholder images, makes each inspection slot open its picker, and makes each help
     * icon show sample pictures. Each slot's request code decides which view the uploaded preview
     * lands in, through onActivityResult.
     */
    private fun bindImageViews() {
        // Both video slots first ask for a source. Only ids 1 and 2 start a picker, and closing
        // the list starts nothing.
        iv_video_1.setOnClickListener {
            showItemPicker("选择视频来源", videoSourceItems, object: ItemSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        openMediaPicker(requestCodeVideo1Capture)
                    }
                    if (item.id == 2) {
                        openMediaPicker(requestCodeVideo1Gallery)
                    }
                }
            })
        }

        iv_video_2.setOnClickListener {
            showItemPicker("选择视频来源", videoSourceItems, object: ItemSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        openMediaPicker(requestCodeVideo2Capture)
                    }
                    if (item.id == 2) {
                        openMediaPicker(requestCodeVideo2Gallery)
                    }
                }
            })
        }

        // The inspection photos below go through openMediaPicker with an image-only Matisse. Each
        // code maps to its own view in onActivityResult.
        Glide.with(this).load(R.mipmap.bg_zheng_shu).into(iv_ming_pai)
        iv_ming_pai.setOnClickListener {
            openMediaPicker(requestCodeMingPai)
        }
        Glide.with(this).load(R.mipmap.bg_jss_yi_biao_pan).into(iv_yi_biao_pan)
        Glide.with(this).load(R.mipmap.bg_jss_zuo_yi).into(iv_zuo_yi)
        Glide.with(this).load(R.mipmap.bg_jss_di_ban_kong).into(iv_di_ban_kong)
        Glide.with(this).load(R.mipmap.bg_jss_che_ding).into(iv_che_ding)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_jss_1)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_jss_2)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_jss_3)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_jss_4)
        iv_yi_biao_pan.setOnClickListener {
            openMediaPicker(requestCodeYiBiaoPan)
        }
        iv_zuo_yi.setOnClickListener {
            openMediaPicker(requestCodeZuoYi)
        }
        iv_di_ban_kong.setOnClickListener {
            openMediaPicker(requestCodeDiBanKong)
        }
        iv_che_ding.setOnClickListener {
            openMediaPicker(requestCodeCheDing)
        }
        // Help icons open BigImageActivity with one or two sample images; 0 marks the absence of a
        // second one.
        iv_jss_1.setOnClickListener {
            showBigImage(iv_jss_1, R.mipmap.sample_jss_yi_biao_pan, 0)
        }
        iv_jss_2.setOnClickListener {
            showBigImage(iv_jss_2, R.mipmap.sample_jss_zuo_yi_1, R.mipmap.sample_jss_zuo_yi_2)
        }
        iv_jss_3.setOnClickListener {
            showBigImage(iv_jss_3, R.mipmap.sample_jss_di_ban_kong_1, R.mipmap.sample_jss_di_ban_kong_2)
        }
        iv_jss_4.setOnClickListener {
            showBigImage(iv_jss_4, R.mipmap.sample_jss_che_ding, 0)
        }

        // All four engine slots start with the same placeholder and differ only in request code
        // and target view.
        Glide.with(this).load(R.mipmap.bg_fdj_fa_dong_ji).into(iv_fa_dong_ji_1)
        Glide.with(this).load(R.mipmap.bg_fdj_fa_dong_ji).into(iv_fa_dong_ji_2)
        Glide.with(this).load(R.mipmap.bg_fdj_fa_dong_ji).into(iv_fa_dong_ji_3)
        Glide.with(this).load(R.mipmap.bg_fdj_fa_dong_ji).into(iv_fa_dong_ji_4)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_fdj_1)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_fdj_2)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_fdj_3)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_fdj_4)
        iv_fdj_1.setOnClickListener {
            showBigImage(iv_fdj_1, R.mipmap.samp_fdj_quan, 0)
        }
        iv_fdj_2.setOnClickListener {
            showBigImage(iv_fdj_2, R.mipmap.sample_fdj_guan_lu, 0)
        }
        iv_fdj_3.setOnClickListener {
            showBigImage(iv_fdj_3, R.mipmap.sample_fdj_luo_si_1, R.mipmap.sample_fdj_luo_si_2)
        }
        iv_fdj_4.setOnClickListener {
            showBigImage(iv_fdj_4, R.mipmap.sample_fdj_bian_su_xiang, 0)
        }

        iv_fa_dong_ji_1.setOnClickListener {
            openMediaPicker(requestCodeEngine1)
        }
        iv_fa_dong_ji_2.setOnClickListener {
            openMediaPicker(requestCodeEngine2)
        }
        iv_fa_dong_ji_3.setOnClickListener {
            openMediaPicker(requestCodeEngine3)
        }
        iv_fa_dong_ji_4.setOnClickListener {
            openMediaPicker(requestCodeEngine4)
        }

        Glide.with(this).load(R.mipmap.bg_di_pan_ce).into(iv_di_pan_ce)
        Glide.with(this).load(R.mipmap.ic_help).into(iv_dpc)
        iv_di_pan_ce.setOnClickListener {
            openMediaPicker(requestCodePanCe)
        }
        iv_dpc.setOnClickListener {
            showBigImage(iv_dpc, R.mipmap.sample_dpc_1, R.mipmap.sample_dpc_2)
        }

        // The six optional photos use CameraActivity with a different frame resource for each
        // slot. Their paths come back through CameraActivity.getResultPath rather than Matisse.
        Glide.with(this).load(R.mipmap.bg_cy_1).into(iv_cy_1)
        Glide.with(this).load(R.mipmap.bg_cy_2).into(iv_cy_2)
        Glide.with(this).load(R.mipmap.bg_cy_3).into(iv_cy_3)
        Glide.with(this).load(R.mipmap.bg_cy_4).into(iv_cy_4)
        Glide.with(this).load(R.mipmap.bg_cy_5).into(iv_cy_5)
        Glide.with(this).load(R.mipmap.bg_cy_6).into(iv_cy_6)
        iv_cy_1.setOnClickListener {
            CameraActivity.startForResult(this, requestCodeCabin1, R.mipmap.frame_cy_1, false)
        }
        iv_cy_2.setOnClickListener {
            CameraActivity.startForResult(this, requestCodeCabin2, R.mipmap.frame_cy_2, false)
        }
        iv_cy_3.setOnClickListener {
            CameraActivity.startForResult(this, requestCodeCabin3, R.mipmap.frame_cy_3, false)
        }
        iv_cy_4.setOnClickListener {
            CameraActivity.startForResult(this, requestCodeCabin4, R.mipmap.frame_cy_4, false)
        }
        iv_cy_5.setOnClickListener {
            CameraActivity.startForResult(this, requestCodeCabin5, R.mipmap.frame_cy_5, false)
        }
        iv_cy_6.setOnClickListener {
            CameraActivity.startForResult(this, requestCodeCabin6, R.mipmap.frame_cy_6, false)
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first problem. Some checks show an
     * alert at once through checkNotEmpty and return. Others set message and fall through to the
     * single alert at the end. When every check passes, one request is sent and the method returns
     * before that final alert.
     */
    private fun submitForm() {
        var message = ""
        // Only tab 1 needs the licence recognition. Tabs 2 and 3 skip this check.
        if (currentTab == 1 && !recognized) {
            //requestCodeLicense
            message = "请上传车辆行驶证进行识别"
        } else if (TextUtils.isEmpty(shopName)) {
            //et_dealer_name
            message = "经销商不存在，请先添加！"
        } else {
            //et_car_price
            val carPrice = et_car_price.text.toString().trim()
            if (checkNotEmpty(carPrice, "请输入交易价格")) {
                return
            }
            // All six model fields must be set. They are filled together by either the model
            // picker or the licence analysis result.
            if (TextUtils.isEmpty(carValue) || TextUtils.isEmpty(carCode) || TextUtils.isEmpty(makeId) ||
                TextUtils.isEmpty(makeName) || TextUtils.isEmpty(modelId) || TextUtils.isEmpty(modelName)) {
                //tv_car_code
                message = "请选择已有车型"
            } else {
                //et_drive_length
                val length = et_drive_length.text.toString().trim()
                if (checkNotEmpty(length, "请输入行驶里程数")) {
                    return
                }
                if (length.length > 2) {
                    message = "请输入实际的里程数"
                } else {
                    //tv_car_type
                    val carType = tv_car_type.text.toString().trim()
                    if (checkNotEmpty(carType, "请选择车辆类型")) {
                        return
                    }
                    //tv_listing_time
                    val listingTime = tv_listing_time.text.toString().trim()
                    if (checkNotEmpty(listingTime, "请选择上牌时间")) {
                        return
                    }
                    //et_displacement
                    val displacement = et_displacement.text.toString().trim()
                    if (checkNotEmpty(displacement, "请输入排量，如：2.0T，1.5L")) {
                        return
                    }
                    // The whole text must match: "2.0T" and "1.5L" pass, while "2T" (no decimal
                    // part) and "2.0t" (lower case) fail.
                    val regex = "[0-9]+.[0-9][LT]".toRegex()
                    if (!regex.matches(displacement)) {
                        message = "请输入正确的排量"
                    } else {
                        //tv_insurance_time
                        val insuranceTime = tv_insurance_time.text.toString().trim()
                        if (checkNotEmpty(insuranceTime, "请选择交强险时间")) {
                            return
                        }
                        // Tabs 1 and 2 need a frame number of exactly 17 characters. For example,
                        // 16 characters gets past the emptiness check but then triggers the forced
                        // alert below.
                        if (currentTab == 1 || currentTab == 2) {
                            val vin = et_djh.text.toString().trim()
                            if (checkNotEmpty(vin, "请输入大架号")) {
                                return
                            }
                            if (vin.length != 17) {
                                checkNotEmpty("", "请输入正确的大架号")
                                return
                            }
                        }
                        //tv_car_seat
                        val carSeat = tv_car_seat.text.toString().trim()
                        if (checkNotEmpty(carSeat, "请选择车辆所在地")) {
                            return
                        }
                        //tv_car_color
                        val carColor = tv_car_color.text.toString().trim()
                        if (checkNotEmpty(carColor, "请选择车辆颜色")) {
                            return
                        }

                        // Start from the gallery paths. When a slot has no gallery upload, its
                        // capture path is used instead. For example, if only a captured video 1
                        // was uploaded, the gallery key is null, the capture path is found, and it
                        // becomes uploadPath11. When both exist, the gallery path wins.
                        var uploadPath11 = uploadedPaths[requestCodeVideo1Gallery]
                        var uploadPath12 = uploadedPaths[requestCodeVideo2Gallery]
                        if (currentTab == 1 || currentTab == 2) {
                            val uploadPath21 = uploadedPaths[requestCodeVideo1Gallery]
                            if (TextUtils.isEmpty(uploadPath21)) {
                                val uploadPath22 = uploadedPaths[requestCodeVideo1Capture]
                                if (TextUtils.isEmpty(uploadPath22)) {
                                    checkNotEmpty("", "请上传【驾驶室舱】视频")
                                    return
                                } else if (TextUtils.isEmpty(uploadPath11)) {
                                    uploadPath11 = uploadPath22
                                }
                            }

                            val uploadPath3 = uploadedPaths[requestCodeVideo2Gallery]
                            if (TextUtils.isEmpty(uploadPath3)) {
                                val uploadPath4 = uploadedPaths[requestCodeVideo2Capture]
                                if (TextUtils.isEmpty(uploadPath4)) {
                                    checkNotEmpty("", "请上传【发动机舱运转情况】视频")
                                    return
                                }else if (TextUtils.isEmpty(uploadPath12)) {
                                    uploadPath12 = uploadPath4
                                }
                            }

                            // The ten inspection photos are checked in the order the sections
                            // appear. The first missing one produces its own alert.
                            val name5 = uploadedPaths[requestCodeMingPai] ?: ""
                            if (checkNotEmpty(name5, "请上传【车辆铭牌】")) {
                                return
                            }

                            val name6 = uploadedPaths[requestCodeYiBiaoPan] ?: ""
                            if (checkNotEmpty(name6, "请上传【仪表盘公里数】照片")) {
                                return
                            }

                            val name7 = uploadedPaths[requestCodeZuoYi] ?: ""
                            if (checkNotEmpty(name7, "请上传【座椅轨道】照片")) {
                                return
                            }

                            val name8 = uploadedPaths[requestCodeDiBanKong] ?: ""
                            if (checkNotEmpty(name8, "请上传【主驾座地板孔及隔音棉】照片")) {
                                return
                            }

                            val name9 = uploadedPaths[requestCodeCheDing] ?: ""
                            if (checkNotEmpty(name9, "请上传【车顶棚】照片")) {
                                return
                            }

                            val name10 = uploadedPaths[requestCodeEngine1] ?: ""
                            if (checkNotEmpty(name10, "请上传【发动机机舱全景】照片")) {
                                return
                            }

                            val name11 = uploadedPaths[requestCodeEngine2] ?: ""
                            if (checkNotEmpty(name11, "请上传【机舱各管路】照片")) {
                                return
                            }

                            val name12 = uploadedPaths[requestCodeEngine3] ?: ""
                            if (checkNotEmpty(name12, "请上传【发动机拆解螺丝】照片")) {
                                return
                            }

                            val name13 = uploadedPaths[requestCodeEngine4] ?: ""
                            if (checkNotEmpty(name13, "请上传【变速箱拆解螺丝】照片")) {
                                return
                            }

                            val name14 = uploadedPaths[requestCodePanCe] ?: ""
                            if (checkNotEmpty(name14, "请上传【车底盘侧边】照片")) {
                                return
                            }
                        }

                        // Tab 3 always needs the six optional photos. Tabs 1 and 2 need them only
                        // while the switch is on.
                        val res = if (currentTab == 3) true else (currentTab == 1 || currentTab == 2) && switch_che_yuan.isChecked
                        if (res) {
                            val name15 = uploadedPaths[requestCodeCabin1] ?: ""
                            if (checkNotEmpty(name15, "请上传【车侧45度位置】照片")) {
                                return
                            }

                            val name16 = uploadedPaths[requestCodeCabin2] ?: ""
                            if (checkNotEmpty(name16, "请上传【车正面位置】照片")) {
                                return
                            }

                            val name17 = uploadedPaths[requestCodeCabin3] ?: ""
                            if (checkNotEmpty(name17, "请上传【车后备箱】照片")) {
                                return
                            }

                            val name18 = uploadedPaths[requestCodeCabin4] ?: ""
                            if (checkNotEmpty(name18, "请上传【车正后位置】照片")) {
                                return
                            }

                            val name19 = uploadedPaths[requestCodeCabin5] ?: ""
                            if (checkNotEmpty(name19, "请上传【中控台】照片")) {
                                return
                            }

                            val name20 = uploadedPaths[requestCodeCabin6] ?: ""
                            if (checkNotEmpty(name20, "请上传【后排空间位置】照片")) {
                                return
                            }
                        }

                        // The switch becomes 1 or 0. Only the upzbcy call receives it.
                        val status = if (switch_che_yuan.isChecked) 1 else 0
                        if (currentTab == 1 || currentTab == 2) {
                            // Arguments are positional and must follow the parameter order of
                            // YBJCAPI.upzbcy. The user fields come from SPUtils keys "Name",
                            // "username" and "AgentName". Each id string goes through toInt, which
                            // throws NumberFormatException for text that is not an integer. The
                            // video paths use the gallery-or-capture choice made above.
                            HttpClient.getInstance().createService(YBJCAPI::class.java)
                                .upzbcy(
                                    SPUtils.getInstance().getString("Name"),
                                    SPUtils.getInstance().getString("username"),
                                    SPUtils.getInstance().getString("AgentName"),
                                    shopName,
                                    contactsTel,
                                    uploadedPaths[requestCodeLicense] ?: "",
                                    makeId.toInt(),
                                    makeName,
                                    modelId.toInt(),
                                    modelName,
                                    carValue.toInt(),
                                    carCode,
                                    et_djh.text.toString().trim(),
                                    tv_listing_time.text.toString().trim(),
                                    tv_insurance_time.text.toString().trim(),
                                    et_displacement.text.toString().trim(),
                                    provinceName,
                                    provinceId.toInt(),
                                    cityName,
                                    cityId.toInt(),
                                    tv_car_color.text.toString().trim(),
                                    tv_car_type.text.toString().trim(),
                                    carPrice,
                                    guidePrice,
                                    et_drive_length.text.toString().trim(),
                                    uploadPath11 ?: "",
                                    uploadPath12 ?: "",
                                    uploadedPaths[requestCodeMingPai] ?: "",
                                    uploadedPaths[requestCodeYiBiaoPan] ?: "",
                                    uploadedPaths[requestCodeZuoYi] ?: "",
                                    uploadedPaths[requestCodeDiBanKong] ?: "",
                                    uploadedPaths[requestCodeCheDing] ?: "",
                                    uploadedPaths[requestCodeEngine1] ?: "",
                                    uploadedPaths[requestCodeEngine2] ?: "",
                                    uploadedPaths[requestCodeEngine3] ?: "",
                                    uploadedPaths[requestCodeEngine4] ?: "",
                                    uploadedPaths[requestCodePanCe] ?: "",
                                    status,
                                    uploadedPaths[requestCodeCabin1] ?: "",
                                    uploadedPaths[requestCodeCabin2] ?: "",
                                    uploadedPaths[requestCodeCabin3] ?: "",
                                    uploadedPaths[requestCodeCabin4] ?: "",
                                    uploadedPaths[requestCodeCabin5] ?: "",
                                    uploadedPaths[requestCodeCabin6] ?: "",
                                    uploadedPaths[requestCodeDiBanKong] ?: ""
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindToLifecycle())
                                .doOnSubscribe { showLoading("提交中") }
                                .doFinally { hideLoading() }
                                .subscribe(object : BaseObserver<UpzbcyInfo>() {
                                    // Status 1 shows a success dialog. Closing it finishes this
                                    // screen and opens DetectingItemConfirmActivity with the
                                    // returned checkid. Status 2 shows the server message and
                                    // keeps the form. Any other status shows nothing.
                                    override fun onSuccess(result: UpzbcyInfo) {
                                        if (result.status == 1) {
                                            //发布成功,并跳转到车源检测项
                                            val dialog = SimpleAlertDialog(this@CarInfoUploadActivity)
                                            dialog.setDialogTitle("提示")
                                            dialog.setDialogMessage("发布成功")
                                            dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                                                val intent = Intent(this@CarInfoUploadActivity, DetectingItemConfirmActivity::class.java).apply {
                                                    putExtra("checkid", result.checkid)
                                                }
                                                finish()
                                                startActivity(intent)
                                            })
                                            dialog.show()
                                        } else if (result.status == 2) {
                                            val dialog = SimpleAlertDialog(this@CarInfoUploadActivity)
                                            dialog.setDialogTitle("提示")
                                            dialog.setDialogMessage(result.info)
                                            dialog.show()
                                        }
                                    }
                                })
                        } else if (currentTab == 3) {
                            // Tab 3 sends no frame number, passing "" in its position, and no
                            // licence, video or inspection paths. It sends only the form fields
                            // and the optional photo paths.
                            HttpClient.getInstance().createService(YBJCAPI::class.java)
                                .upchenyuan(
                                    SPUtils.getInstance().getString("Name"),
                                    SPUtils.getInstance().getString("username"),
                                    SPUtils.getInstance().getString("AgentName"),
                                    shopName,
                                    contactsTel,
                                    makeId.toInt(),
                                    makeName,
                                    modelId.toInt(),
                                    modelName,
                                    carValue.toInt(),
                                    carCode,
                                    "",
                                    tv_listing_time.text.toString().trim(),
                                    tv_insurance_time.text.toString().trim(),
                                    et_displacement.text.toString().trim(),
                                    provinceName,
                                    provinceId.toInt(),
                                    cityName,
                                    cityId.toInt(),
                                    tv_car_color.text.toString().trim(),
                                    tv_car_type.text.toString().trim(),
                                    carPrice,
                                    guidePrice,
                                    et_drive_length.text.toString().trim(),
                                    uploadedPaths[requestCodeCabin1] ?: "",
                                    uploadedPaths[requestCodeCabin2] ?: "",
                                    uploadedPaths[requestCodeCabin3] ?: "",
                                    uploadedPaths[requestCodeCabin4] ?: "",
                                    uploadedPaths[requestCodeCabin5] ?: "",
                                    uploadedPaths[requestCodeCabin6] ?: "",
                                    uploadedPaths[requestCodeDiBanKong] ?: ""
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindToLifecycle())
                                .doOnSubscribe { showLoading("提交中") }
                                .doFinally { hideLoading() }
                                .subscribe(object : BaseObserver<UpzbcyInfo>() {
                                    // A success here only closes this screen after the dialog is
                                    // dismissed; status 2 shows the server message.
                                    override fun onSuccess(result: UpzbcyInfo) {
                                        if (result.status == 1) {
                                            //发布成功
                                            val dialog = SimpleAlertDialog(this@CarInfoUploadActivity)
                                            dialog.setDialogTitle("提示")
                                            dialog.setDialogMessage("发布成功")
                                            dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                                                finish()
                                            })
                                            dialog.show()
                                        } else if (result.status == 2) {
                                            val dialog = SimpleAlertDialog(this@CarInfoUploadActivity)
                                            dialog.setDialogTitle("提示")
                                            dialog.setDialogMessage(result.info)
                                            dialog.show()
                                        }
                                    }
                                })
                        }

                        // Skips the final alert, since a request has been sent.
                        return
                    }
                }
            }
        }
        // This line is reached only on paths that set message to a non-empty error, so the forced
        // alert always has text.
        checkNotEmpty("", message)

    }

    /**
     * Returns CAMERA as the extra permission this activity declares to BaseLoadingActivity. Both
     * the cabin camera and the Matisse capture option use it.
     */
    override fun getExtraPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ybjc_car_info_upload
    }

    /**
     * The back button goes through onBackPressed, so it also asks for confirmation. The title
     * comes from the "title" extra and falls back to a fixed label when that extra is empty or
     * missing.
     */
    override fun initView() {
        ll_back.setOnClickListener {
            onBackPressed()
        }

        val title = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            tv_bar_title.text = title
        } else {
            tv_bar_title.text = "车源上传"
        }
        bindFormListeners()
        bindImageViews()
    }

    override fun initData() {

    }

    /**
     * Dispatches on request code, and every branch requires RESULT_OK, so a cancelled picker
     * changes nothing. Matisse and CameraActivity results are passed to uploadFile with the
     * matching preview view. The dealer, model, location and analysis results only update fields.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == requestCodeLicense && resultCode == Activity.RESULT_OK) {
            // A picked licence is not uploaded here. It is recognised first, and the upload starts
            // only after the user confirms in verifyVin.
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                recognizeVin(result[0])
            }
        } else if (requestCode == requestCodeDealer && resultCode == Activity.RESULT_OK) {
            // The dealer name is taken only when it is non-empty. The phone number is taken only
            // with a name in the same result. When "allFinish" is true, onBackPressed runs, which
            // asks for confirmation instead of closing at once.
            val name = data?.getStringExtra("shopname")
            if (!name.isNullOrEmpty()) {
                shopName = name
                et_dealer_name.setText(name)
            }
            val tel = data?.getStringExtra("ContactsTel")
            if(tel != null && !name.isNullOrEmpty()){
                contactsTel = tel
            }
            if (data?.getBooleanExtra("allFinish", false)!!) {
                onBackPressed()
            }
        } else if (requestCode == requestCodeCarCode && resultCode == Activity.RESULT_OK) {
            // Fills every model field from the picker result. The displacement is then cleared and
            // taken again from the model label. The pattern needs a space on each side: in "X 1.5T
            // Y" it finds " 1.5T ", which trim reduces to "1.5T". Without a match, the field stays
            // empty for the user to fill.
            carCode = data?.getStringExtra("selected") ?: ""
            tv_car_code.setText(carCode)
            guidePrice = data?.getStringExtra("guidePrice") ?: ""

            carValue = data?.getStringExtra("value") ?: ""
            makeId = data?.getStringExtra("makeId") ?: ""
            makeName = data?.getStringExtra("makeName") ?: ""
            modelId = data?.getStringExtra("modelId") ?: ""
            modelName = data?.getStringExtra("modelName") ?: ""
            et_displacement.setText("")
            carCode?.let {
                val regex = " [0-9]+.[0-9][LT] ".toRegex()
                val result = regex.find(it)
                result?.let { matchResult ->
                    et_displacement.setText(matchResult.value.trim())
                }
            }
        } else if (requestCode == requestCodeCarSeat && resultCode == Activity.RESULT_OK) {
            // The label shown and the ids and names sent are set from separate extras of the same
            // result.
            tv_car_seat.setText(data?.getStringExtra("selected"))
            cityId = data?.getStringExtra("cityId") ?: ""
            cityName = data?.getStringExtra("cityName") ?: ""
            provinceId = data?.getStringExtra("provinceId") ?: ""
            provinceName = data?.getStringExtra("provinceName") ?: ""
        } else if (requestCode == requestCodeVideo1Gallery && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_video_1)
            }
        } else if (requestCode == requestCodeVideo2Gallery && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_video_2)
            }
        } else if (requestCode == requestCodeVideo1Capture && resultCode == Activity.RESULT_OK) {
            // Camera capture returns a content Uri instead of a path, so UriUtils turns it into a
            // file before the upload.
            val uri = data?.data
            if (uri != null) {
                uploadFile(requestCode, UriUtils.uri2File(uri).path, iv_video_1)
            }
        } else if (requestCode == requestCodeVideo2Capture && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                uploadFile(requestCode, UriUtils.uri2File(uri).path, iv_video_2)
            }
        } else if (requestCode == requestCodeMingPai && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_ming_pai)
            }
        } else if (requestCode == requestCodeYiBiaoPan && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_yi_biao_pan)
            }
        } else if (requestCode == requestCodeZuoYi && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_zuo_yi)
            }
        } else if (requestCode == requestCodeDiBanKong && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_di_ban_kong)
            }
        } else if (requestCode == requestCodeCheDing && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_che_ding)
            }
        } else if (requestCode == requestCodeEngine1 && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_fa_dong_ji_1)
            }
        } else if (requestCode == requestCodeEngine2 && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_fa_dong_ji_2)
            }
        } else if (requestCode == requestCodeEngine3 && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_fa_dong_ji_3)
            }
        } else if (requestCode == requestCodeEngine4 && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_fa_dong_ji_4)
            }
        } else if (requestCode == requestCodePanCe && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(result[0])) {
                uploadFile(requestCode, result[0], iv_di_pan_ce)
            }
        } else if (requestCode == requestCodeCabin1 && resultCode == Activity.RESULT_OK) {
            // CameraActivity returns a single path string. An empty one means nothing is uploaded.
            val result = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(result)) {
                uploadFile(requestCode, result, iv_cy_1)
            }
        } else if (requestCode == requestCodeCabin2 && resultCode == Activity.RESULT_OK) {
            val result = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(result)) {
                uploadFile(requestCode, result, iv_cy_2)
            }
        } else if (requestCode == requestCodeCabin3 && resultCode == Activity.RESULT_OK) {
            val result = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(result)) {
                uploadFile(requestCode, result, iv_cy_3)
            }
        } else if (requestCode == requestCodeCabin4 && resultCode == Activity.RESULT_OK) {
            val result = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(result)) {
                uploadFile(requestCode, result, iv_cy_4)
            }
        } else if (requestCode == requestCodeCabin5 && resultCode == Activity.RESULT_OK) {
            val result = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(result)) {
                uploadFile(requestCode, result, iv_cy_5)
            }
        } else if (requestCode == requestCodeCabin6 && resultCode == Activity.RESULT_OK) {
            val result = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(result)) {
                uploadFile(requestCode, result, iv_cy_6)
            }
        } else if (requestCode == requestCodeVin && resultCode == Activity.RESULT_OK) {
            // Same field updates as the model picker branch, here fed by AnalysisVinActivity,
            // which runs after a successful licence upload. The displacement is taken from the
            // model label in the same way.
            carCode = data?.getStringExtra("selected") ?: ""
            tv_car_code.setText(carCode)
            carValue = data?.getStringExtra("value") ?: ""
            makeId = data?.getStringExtra("makeId") ?: ""
            makeName = data?.getStringExtra("makeName") ?: ""
            modelId = data?.getStringExtra("modelId") ?: ""
            modelName = data?.getStringExtra("modelName") ?: ""
            guidePrice = data?.getStringExtra("guidePrice") ?: ""
            et_displacement.setText("")
            carCode?.let {
                val regex = " [0-9]+.[0-9][LT] ".toRegex()
                val result = regex.find(it)
                result?.let { matchResult ->
                    et_displacement.setText(matchResult.value.trim())
                }
            }
        }
    }

    /**
     * Replaces the default back behaviour. Back only ever shows the confirmation, and only Yes
     * finishes the activity; super is not called.
     */
    override fun onBackPressed() {
        val dialog = YesNoDialog(this)
        dialog.setDialogTitle("确定返回首页？")
        dialog.setOnYesClickListener(View.OnClickListener {
            dialog.dismiss()
            finish()
        })
        dialog.show()
    }

    /**
     * Callback for showItemPicker; it receives the tapped SimpleItem, whose id the video slots
     * check.
     */
    interface ItemSelectListener {
        fun onItemSelected(item: SimpleItem)
    }
}
