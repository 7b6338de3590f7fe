/*
 * Records a dealer visit in two steps: first a dealer and a visit reason are chosen against
 * coordinates taken from location fixes, then a photo is captured, watermarked, uploaded and the
 * visit is submitted. Fixes arrive in handleLocation, which caches the coordinates and address;
 * the address is drawn on the photo and the coordinates seed the editable fields. A camera result
 * goes through onActivityResult into watermarking, optional compression and a multipart upload
 * whose returned path is kept in imagePath. Dialog choices fill dealerId, dealerName and
 * visitPurposeId, which onConfirm sends with the edit fields to SaveVisit. The visibility of
 * activity_csgl_visit_new_p1 is the step state shared by the confirm button and back handling.
 */
package com.selranex.carhome.feature.csgl.news

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.selranex.carhome.api.ApiServiceProvider
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.feature.csgl.adapter.DealerAreaAdapter
import com.selranex.carhome.http.HttpSubscriber
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.utils.WatermarkProvider
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseLocationActivity
import com.selranex.carhome.data.CSGLAPI
import com.selranex.carhome.data.DealerListInfo
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.view.customcamare.camera.CameraActivity
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlinx.android.synthetic.main.activity_csgl_visit_new.*
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Overrides hooks of BaseLocationActivity: the permission list, initViews, initData, getLayoutId
 * and handleLocation, which receives AMapLocation fixes.
 */
class CarDealerVisitNewActivity : BaseLocationActivity() {

    /**
     * Stays -1 until a dealer is picked in the dealer dialog; onConfirm refuses to submit while it
     * is -1 or dealerName is empty.
     */
    private var dealerId = -1
    private var dealerName = ""
    /**
     * Set from the reason dialog to a value from 1 to 4; onConfirm does not check it, so a visit
     * submitted without choosing a reason sends -1.
     */
    private var visitPurposeId = -1
    /**
     * Latest fix as text, kept apart from et_lon and et_lat: the fields are what gets submitted
     * and can be edited, while iv_refresh copies these cached values back into them.
     */
    private var longitude = ""
    private var latitude = ""
    /**
     * Address from the last fix, drawn as the second watermark line on captured photos; it stays
     * empty until a fix arrives.
     */
    private var address = ""
    /**
     * Holds the server path returned by the request-code upload when its status is 1, and is sent
     * to SaveVisit in that slot.
     */
    private var visitPurpose = ""
    /**
     * Server path of the uploaded photo, set only when the single-argument upload replies with
     * status 3; onConfirm refuses to submit while it is empty.
     */
    private var imagePath = ""
    /**
     * These codes let onActivityResult tell a picked image (10) from a camera capture (11).
     */
    private val requestCodeImage = 10
    private val requestCodeVideo = 11
    /**
     * Returned by addCheckPermissions; it lists CAMERA alongside the two location permissions.
     */
    private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA
    )

    /**
     * Both endpoints are built once per activity from ApiConfig.baseUrl; the video one serves the
     * request-code upload, the file one the single-argument photo upload.
     */
    @Suppress("SpellCheckingInspection")
    private val videoUploadUrl = ApiConfig.baseUrl + "/MTArea/OA/VideoUpload"

    @Suppress("SpellCheckingInspection")
    private val fileUploadUrl = ApiConfig.baseUrl + "/MTArea/OA/fileUpLoad"

    override fun addCheckPermissions(): Array<String> = locationPermissions
    override fun initViews() {
        ll_back.setOnClickListener {
            onBackPressed()
        }
        tv_bar_title.text = getString(R.string.csgl_bt_visit)
        ll_back_img.background = null
        Glide.with(rxActivity)
                .load(R.mipmap.icon_left_arrow_red)
                .into(ll_back_img)
        tv_dealer.setOnClickListener {
            // The dealer lookup uses the edit-field coordinates, not the cached fix, so it waits
            // until handleLocation or the user has filled both fields.
            if (TextUtils.isEmpty(et_lon.text.toString()) || TextUtils.isEmpty(et_lat.text.toString())) {
                ToastUtils.showLong("尚未获取坐标信息，请稍候")
            } else {
                queryDealerList(et_lon.text.toString(), et_lat.text.toString())
            }
        }
        //事由
        tv_issue.setOnClickListener {
            // The ids given here are what ends up in visitPurposeId; the names only label the list
            // and tv_issue.
            val options = listOf(
                    SimpleItem(1, "拜访", ""),
                    SimpleItem(2, "业务", ""),
                    SimpleItem(3, "处理问题", ""),
                    SimpleItem(4, "其他", "")
            )
            showSelectDialog("选择事由", options, object : OnSelectListener {
                override fun onSelect(item: SimpleItem) {
                    visitPurposeId = item.id
                    tv_issue.text = item.name
                }
            })
        }

        iv_video_1.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick() {
                // The capture comes back to onActivityResult under requestCodeVideo, which handles
                // its result as a photo path.
                CameraActivity.startForResult(getRxActivity(), requestCodeVideo, 0, true)
            }
        })

        bt_confirm.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // While the first panel shows, the button acts as the next-step button and only
                // checks that a dealer label is set; otherwise it submits. onBackPressed reverses
                // this switch.
                if (activity_csgl_visit_new_p1.visibility == View.VISIBLE) {
                    if (TextUtils.isEmpty(tv_dealer.text.toString())) {
                        ToastUtils.showShort("请先选择经销商")
                    } else {
                        activity_csgl_visit_new_p1.visibility = View.GONE
                        rl_video_1.visibility = View.VISIBLE
                        bt_confirm.text = "提交"
                    }
                } else {
                    onConfirm()
                }
            }
        })

        iv_refresh.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Overwrites any manual edits with the last cached fix; if no fix has arrived,
                // both fields become empty.
                et_lat.setText(latitude)
                et_lon.setText(longitude)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeImage) {
            if (resultCode == RESULT_OK && data != null) {
                val uri = data.data
                if (uri != null) {
                    // The picked content URI is resolved to a file and sent through the
                    // request-code overload, the same route used for video uploads.
                    uploadImage(requestCode, UriUtils.uri2File(uri).path, iv_video_1)
                }
            }
        }
        if (requestCode == requestCodeVideo) {
            if (resultCode == RESULT_OK) {
                val filePath = CameraActivity.getResultPath(data)
                // The watermarked copy goes to a fresh millisecond-named PNG in
                // PathConfig.imageDir, so the camera's own file stays untouched and can serve as
                // the fallback.
                val toPath = PathConfig.imageDir + "/" + System.currentTimeMillis() + ".png"
                ToastUtils.showShort("正在处理图片")
                try {
                    // Two red 40-px text lines are drawn: the time at y=20 and the address at
                    // y=80, so the address sits below the time.
                    var bitmap = ImageUtils.getBitmap(filePath)
                    //添加time
                    bitmap = ImageUtils.addTextWatermark(bitmap, WatermarkProvider.getTimeText(), 40, Color.RED, 0f, 20f)
                    //添加地址
                    bitmap = ImageUtils.addTextWatermark(bitmap, this.address, 40, Color.RED, 0F, 80F)
                    // The size check runs only after the PNG is saved. The threshold is 2 × 1024 ×
                    // 1024 = 2,097,152 bytes; a 3,000,000-byte PNG goes to Tiny, a 1,500,000-byte
                    // one is uploaded as is.
                    if (ImageUtils.save(bitmap, toPath, Bitmap.CompressFormat.PNG)) {
                        //如果文件大于2MB，压缩
                        if (FileUtils.getFileLength(toPath) >= 1024 * 1024 * 2L) {
                            // Tiny reports through its callback, so in this branch the upload
                            // starts from there rather than from this method.
                            Tiny.getInstance().source(toPath).asFile()
                                    .withOptions(Tiny.FileCompressOptions())
                                    .compress(object : FileCallback {
                                        override fun callback(success: Boolean, outfile: String?, t: Throwable?) {
                                            if (success) {
                                                // If compression succeeds but gives no output path,
                                                // the unwatermarked original is uploaded instead. On
                                                // failure the uncompressed watermarked copy is uploaded.
                                                uploadImage(outfile ?: filePath)
                                            } else {
                                                uploadImage(toPath)
                                            }
                                        }
                                    })
                        } else {
                            uploadImage(toPath)
                        }
                    } else {
                        // If saving the watermarked PNG fails, the camera's file is uploaded
                        // without a watermark.
                        ToastUtils.showShort("图片处理失败，上传原图")
                        uploadImage(filePath)
                    }
                } catch (e: Throwable) {
                    // Any exception while decoding, watermarking or saving also falls back to
                    // uploading the camera's file.
                    ToastUtils.showShort("上传原图")
                    uploadImage(filePath)
                }
            }
        }
    }


    /**
     * showSelectDialog uses this callback to hand back the tapped item; each caller decides which
     * fields to set.
     */
    interface OnSelectListener {
        fun onSelect(item: SimpleItem)
    }

    /**
     * On the second step, back returns to the first step and restores the button label instead of
     * closing the screen.
     */
    override fun onBackPressed() {
        if (activity_csgl_visit_new_p1.visibility == View.VISIBLE) {
            super.onBackPressed()
        } else {
            activity_csgl_visit_new_p1.visibility = View.VISIBLE
            rl_video_1.visibility = View.GONE
            bt_confirm.text = "下一步"
        }
    }

    /**
     * Takes a frame with MediaMetadataRetriever and encodes it as JPEG at quality 100 for Glide.
     * If the source can't be read or yields no frame, the returned array is empty. Errors from
     * release are swallowed so they can't replace the result.
     */
    private fun createVideoThumbnail(url: String): ByteArray { //可以截取一帧作为缩略图哦
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(url)
            bitmap = retriever.frameAtTime
        } catch (e: RuntimeException) {
            bitmap = null
        } finally {
            try {
                retriever.release()
            } catch (ex: RuntimeException) {
            }

        }
        val outputStream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return outputStream.toByteArray()
    }

    /**
     * Posts the file as multipart field "file" to fileUploadUrl with no extra fields, and shows
     * the upload progress as percent text. Only a status 3 reply is applied: the local file is
     * shown in iv_video_1, the placeholder hides and result.path is stored for onConfirm. Other
     * statuses only show result.infor.
     */
    fun uploadImage(filePath: String) {
        val file = File(filePath)
        val yssdk = ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
        val requestBody = ProgressRequestBody(file, "multipart/form-data", object : ProgressCallback<RequestBody>() {
            fun onComplete(body: RequestBody?) {

            }

            override fun onProgress(p: Int) {
                showMessage("$p %")
            }

            fun onError(throwable: Throwable?) {

            }
        })
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // The request runs on the io scheduler and reports on the main thread, and bindToLifecycle
        // ties it to the activity. doOnSubscribe and doFinally pair the loading message with its
        // dismissal on success, error or disposal.
        yssdk.upLoadCheShangFile(fileUploadUrl, part, hashMapOf())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe {
                    showLoadingMessage("上传中")
                }
                .doFinally {
                    dismissLoading()
                }
                .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                    override fun onSuccess(result: UploadFileResponse) {
                        ToastUtils.showShort(result.infor)
                        if (result.status == 3) {
                            Glide.with(this@CarDealerVisitNewActivity)
                                    .load(filePath)
                                    .into(iv_video_1)
                            ll_video_1_indicator.visibility = View.GONE
                            imagePath = result.path
                        }
                    }
                })
    }


    /**
     * The MIME type comes from the text after the last dot, so for "clip.mp4" ".mp4" is looked up.
     * A name without a dot yields the whole name, so "clip" becomes ".clip". The reply is applied
     * only with a non-empty path and status 1: a thumbnail from createVideoThumbnail replaces the
     * placeholder and the path goes to visitPurpose.
     */
    private fun uploadImage(requestCode: Int, filePath: String, view: ImageView) {
        //自定义文件的类型
        val file = File(filePath)
        val fileType = file.name.substringAfterLast(".")
        val type = FileExtensionUtils.getMimeType(".$fileType")
        val yssdk = ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
        val requestBody = ProgressRequestBody(file, type, object : ProgressCallback<RequestBody>() {
            override fun onProgress(p: Int) {
                showMessage("已上传 $p %")
            }
        })
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        yssdk.upLoadFile(videoUploadUrl, part, hashMapOf())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe {
                    showLoadingMessage("上传中")
                }
                .doFinally {
                    dismissLoading()
                }
                .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                    override fun onSuccess(result: UploadFileResponse) {
                        ToastUtils.showShort(result.infor)
                        if (!TextUtils.isEmpty(result.path)) {
                            if (result.status == 1) {
                                Glide.with(this@CarDealerVisitNewActivity)
                                        .load(createVideoThumbnail(filePath))
                                        .into(iv_video_1)
                                ll_video_1_indicator.visibility = View.GONE
                                visitPurpose = result.path
                            }
                        }
                    }
                })
    }

    /**
     * Validation shows a toast and returns early; only a dealer and an uploaded photo are
     * required.
     */
    private fun onConfirm() {
        try {
            if (dealerId == -1 || TextUtils.isEmpty(dealerName)) {
                ToastUtils.showShort("请选择经销商")
                return
            }

            if (TextUtils.isEmpty(imagePath)) {
                ToastUtils.showShort("请拍摄现场照片")
                return
            }
        } catch (e: Throwable) {
            ToastUtils.showShort("出错了：" + e.message)
        }
        // Disabling the button blocks double submission while the request runs. onError and a
        // status 0 reply re-enable it.
        bt_confirm.isEnabled = false
        val csglapi = ApiServiceProvider.getInstance().create(CSGLAPI::class.java)
        // Coordinates and remark are read from the edit fields at submit time, and the user id
        // comes from the SPUtils key "Id".
        csglapi.SaveVisit(et_lon.text.toString(),
                et_lat.text.toString(),
                ed_remark.text.toString(),
                dealerId,
                dealerName,
                visitPurposeId,
                SPUtils.getInstance().getInt("Id"),
                visitPurpose,
                imagePath
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally {
                    dismissLoading()
                }
                .subscribe(object : HttpSubscriber<SimpleInfo>() {
                    override fun onSuccess(result: SimpleInfo) {
                        try {
                            // Any non-zero status counts as success: after a one-second delay
                            // posted on the title view, the screen returns RESULT_OK to its caller
                            // and finishes.
                            if (result.status != 0) {
                                tv_bar_title.postDelayed({
                                    setResult(Activity.RESULT_OK)
                                    ToastUtils.showShort("提交成功")
                                    finish()
                                }, 1000)

                            } else {
                                ToastUtils.showShort("status: " + result.status)
                                bt_confirm.isEnabled = true
                            }

                        } catch (e: Throwable) {
                            ToastUtils.showShort("出错了:" + e.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        bt_confirm.isEnabled = true
                    }
                })
    }

    /**
     * Each call builds a new ListDialog. The tapped position indexes back into the same options
     * list given to the adapter, so the two must keep the same order. The dialog closes after the
     * listener runs.
     */
    private fun showSelectDialog(title: String, options: List<SimpleItem>, listener: OnSelectListener) {
        val selectDialog = ListDialog(this)
        selectDialog.setDialogTitle(title)
        selectDialog.setTitleColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary))
        val simpleItemAdapter = DealerAreaAdapter(R.layout.item_csgl_select_dialog)
        simpleItemAdapter.setOnItemClickListener { _, _, position ->
            listener.onSelect(options[position])
            selectDialog.dismiss()
        }
        selectDialog.setAdapter(simpleItemAdapter)
        simpleItemAdapter.setNewData(options)
        selectDialog.show()
    }

    /**
     * Asks for dealers near the given coordinates for the stored AgentName. Entries with an empty
     * JingUserName are dropped, and the rest become SimpleItem(UserID, JingUserName, Tel). The
     * dialog opens even when no entries are left, showing an empty list.
     */
    private fun queryDealerList(longitude: String, latitude: String) {
        val csglapi = ApiServiceProvider.getInstance().create(CSGLAPI::class.java)
        val agentName = SPUtils.getInstance().getString("AgentName")
        csglapi.getDealerListJson(longitude, latitude, agentName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally {
                    dismissLoading()
                }
                .subscribe(object : HttpSubscriber<DealerListInfo>() {
                    override fun onSuccess(result: DealerListInfo) {
                        val options = arrayListOf<SimpleItem>()
                        if (result.data != null) {
                            result.data.forEach {
                                if (!TextUtils.isEmpty(it.JingUserName))
                                    options.add(SimpleItem(it.UserID, it.JingUserName, it.Tel))
                            }
                        }
                        showSelectDialog("选择经销商", options, object : OnSelectListener {
                            override fun onSelect(item: SimpleItem) {
                                dealerId = item.id
                                // dealerName falls back to "" when the item has no name, and
                                // onConfirm then treats that as no dealer chosen.
                                dealerName = item.name ?: ""
                                tv_dealer.text = item.name
                            }
                        })
                    }
                })
    }

    /**
     * Every fix refreshes the cached coordinates and address. The edit fields are filled only
     * while both are empty, so later fixes don't overwrite manual edits; iv_refresh applies the
     * cached values on demand.
     */
    override fun handleLocation(location: AMapLocation) {
        longitude = location.longitude.toString()
        latitude = location.latitude.toString()
        address = location.address
        if (TextUtils.isEmpty(et_lat.text) && TextUtils.isEmpty(et_lon.text)) {
            if (!TextUtils.isEmpty(longitude + latitude)) {
                et_lat.setText(latitude)
                et_lon.setText(longitude)
            }
        }
    }

    override fun initData() {}

    override fun getLayoutId(): Int = R.layout.activity_csgl_visit_new
}
