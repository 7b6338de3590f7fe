/*
 * Lets the user replace the inspection photos and videos that the server marked as failed for one
 * car, then resubmits the full set. initData loads the failed items for the intent's "id" extra,
 * fills the two-column grid and an optional video header, and records each failed type code in
 * checkedMap. Tapping a slot opens Matisse with the type code as request code, and
 * onActivityResult hands the chosen file to uploadFile. uploadFile posts the file, shows a preview
 * in the view stored in imageViewMap and records the server path in pathMap.
 * submitCarEditFromActivity blocks while any type in checkedMap lacks a path, then sends every
 * slot's path with its type code.
 */
package com.selranex.carhome.feature.ybjc.cysh

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.support.v4.app.ActivityOptionsCompat
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.data.CheckFailImgItem
import com.selranex.carhome.data.CheckFailListInfo
import com.selranex.carhome.data.CheckFailVideoItem
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.feature.ybjc.BigImageActivity
import com.selranex.carhome.feature.ybjc.adapter.CheckFailImgAdapter
import com.selranex.carhome.view.SimpleAlertDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.daltevex.tcraftlib.util.AppUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_ybjc_modify_car_info.*
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class ModifyCarInfoActivity : BaseLoadingActivity() {



    /**
     * Server-side path for each type code. An entry is set only after an upload returns status 1
     * and a non-empty path, so a failed upload leaves the slot empty and keeps blocking
     * submission. Missing entries are sent as empty strings.
     */
    private val pathMap = HashMap<Int, String>()
    /**
     * ImageView that shows the preview for each type code. uploadFile looks the view up here by
     * type, so the entry must be stored before the picker opens. Grid cells register on their
     * first tap, and header slots register when the header is built.
     */
    private val imageViewMap = HashMap<Int, ImageView>()
    /**
     * Type codes the server returned as failed. Only these are required on submit, and values are
     * only ever set to true.
     */
    private val checkedMap = HashMap<Int, Boolean>()

    //车辆铭牌
    private val plateType = 0
    //车辆行驶证
    private val drivingLicenseType = 1
    //仪表盘公里数
    private val odometerType = 2
    //座椅导轨
    private val seatTrackType = 3
    //地板孔及隔音棉
    private val floorHoleType = 4
    //车顶棚
    private val roofType = 5
    //发动机舱全景
    private val engineFullType = 6
    //机舱各管路
    private val enginePipeType = 7
    //发动机拆解螺丝
    private val engineDisassemblyType = 8
    //变速箱拆解螺丝
    private val gearboxDisassemblyType = 9
    //车底盘侧面
    private val chassisType = 10
    //驾驶室舱视频
    private val videoCabinType = 21
    //发动机运转视频
    private val engineVideoType = 22

    /**
     * Used for the image types. uploadFile switches to videoUploadUrl for codes 21 and 22.
     */
    private val uploadUrl = ApiConfig.baseUrl + "/MTArea/CarMes/fileUpLoad"
    private val videoUploadUrl = ApiConfig.baseUrl + "/MTArea/CarMes/VideoUpload"
    /**
     * Created in initView. initData's success callback adds the header and the items through it.
     */
    private var adapter: BaseQuickAdapter<CheckFailImgItem, BaseViewHolder>? = null

    override fun getLayoutId(): Int = R.layout.activity_ybjc_modify_car_info

    /**
     * Wires the back button, the two-column grid with its child-click handling and the next
     * button.
     */
    override fun initView() {
        ll_back.setOnClickListener {
            onBackPressed()
        }
        tv_bar_title.text = "车辆编辑"

        adapter = CheckFailImgAdapter(R.layout.item_ybjc_modify_car_info)

        rv.layoutManager = GridLayoutManager(this, 2)
        // Dispatches on the id of the tapped child. iv_help shows sample images, iv_img picks a
        // replacement file and tv_reason shows the server's note for the item.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as CheckFailImgItem
            if (view.id == R.id.iv_help) {
                // getSampleImageIds always returns exactly two entries, so indexes 0 and 1 exist.
                // A 0 entry means that slot has no sample image.
                val sampleImageIds = getSampleImageIds(item.IType)
                openBigImage(view as ImageView, sampleImageIds[0], sampleImageIds[1])
            }
            if (view.id == R.id.iv_img) {
                // Stores the tapped cell so uploadFile can show the preview in the same cell. Only
                // the first view seen for a type is kept.
                if (imageViewMap[item.IType] == null) {
                    imageViewMap[item.IType] = view.findViewById(R.id.iv_img)
                }
                // The type code doubles as the Matisse request code, which lets onActivityResult
                // tell which slot a result belongs to.
                openMatisse(item.IType)
            }
            if (view.id == R.id.tv_reason) {
                val simpleAlertDialog = SimpleAlertDialog(this)
                simpleAlertDialog.setDialogTitle("提示")
                simpleAlertDialog.setDialogMessage(item.INote)
                simpleAlertDialog.show()
            }
        }

        rv.adapter = adapter
        // Submission goes through submitCarEditFromActivity, which validates pathMap before any
        // network call.
        tv_next.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                submitCarEditFromActivity()
            }
        })
    }

    /**
     * Fetches the failed items for the intent's "id" extra. The work runs on the IO scheduler,
     * results arrive on the main thread, the call is bound to the lifecycle, and the loading view
     * is shown for its duration.
     */
    override fun initData() {
        val api = HttpClient.getInstance().createService(YBJCAPI::class.java)
        api.getCarFailEdit(intent.getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<CheckFailListInfo>())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe(object : BaseObserver<CheckFailListInfo?>() {
                    override fun onSuccess(data: CheckFailListInfo?) {
                        // The video header is used whenever videos exist. header2 is used only
                        // when there are no videos but images exist. With neither, no header is
                        // added.
                        if (data?.video != null && data.video.size > 0) {
                            adapter?.addHeaderView(createVideoHeader(data.video))
                            for (videoItem in data.video) {
                                // Makes each returned video type required on submit.
                                checkedMap[videoItem.VType] = true
                            }
                        } else if (data?.img != null && data.img.size > 0) {
                            val headerView =
                                    layoutInflater.inflate(R.layout.activity_ybjc_modify_car_info_header2, rv.parent as ViewGroup, false)
                            adapter?.addHeaderView(headerView)
                        }

                        // Image items go into the grid whatever header was chosen, and each IType
                        // becomes required.
                        if (data?.img != null) {
                            adapter?.addData(data.img)
                            for (imgItem in data.img) {
                                checkedMap[imgItem.IType] = true
                            }
                        }
                    }
                })
    }

    /**
     * Builds the header with up to two video slots. Slot 1 always reads videoItems[0], so the list
     * must not be empty; initData checks that its size is above 0. Slot 2 is made visible only
     * when a second item exists, and items past index 1 are not shown.
     */
    private fun createVideoHeader(videoItems: List<CheckFailVideoItem>): View {
        val headerView = layoutInflater.inflate(R.layout.activity_ybjc_modify_car_info_header, rv.parent as ViewGroup, false)
        val rl_video_1 = headerView.findViewById<RelativeLayout>(R.id.rl_video_1)
        val tv_video_1 = headerView.findViewById<TextView>(R.id.tv_video_1)
        val tv_reason_1 = headerView.findViewById<TextView>(R.id.tv_reason_1)
        val iv_img_1 = headerView.findViewById<ImageView>(R.id.iv_img_1)
        tv_video_1.text = videoItems[0].VName
        tv_reason_1.setOnClickListener {
            val simpleAlertDialog = SimpleAlertDialog(this@ModifyCarInfoActivity)
            simpleAlertDialog.setDialogTitle("提示")
            simpleAlertDialog.setDialogMessage(videoItems[0].VNote)
            simpleAlertDialog.show()
        }
        iv_img_1.setOnClickListener {
            openMatisse(videoItems[0].VType)
        }
        // Registers the header slot so uploadFile can put the extracted video frame there.
        imageViewMap[videoItems[0].VType] = iv_img_1
        if (videoItems.size > 1) {
            val rl_video_2 = headerView.findViewById<RelativeLayout>(R.id.rl_video_2)
            val ll_reason_2 = headerView.findViewById<LinearLayout>(R.id.ll_reason_2)
            val tv_video_2 = headerView.findViewById<TextView>(R.id.tv_video_2)
            val tv_reason_2 = headerView.findViewById<TextView>(R.id.tv_reason_2)
            val iv_img_2 = headerView.findViewById<ImageView>(R.id.iv_img_2)
            rl_video_2.visibility = View.VISIBLE
            ll_reason_2.visibility = View.VISIBLE
            tv_video_2.text = videoItems[1].VName
            tv_reason_2.setOnClickListener {
                val simpleAlertDialog = SimpleAlertDialog(this@ModifyCarInfoActivity)
                simpleAlertDialog.setDialogTitle("提示")
                simpleAlertDialog.setDialogMessage(videoItems[1].VNote)
                simpleAlertDialog.show()
            }
            iv_img_2.setOnClickListener {
                openMatisse(videoItems[1].VType)
            }
            imageViewMap[videoItems[1].VType] = iv_img_2
        }
        return headerView
    }


    /**
     * Picks the URL by type and the MIME type from the file extension. It wraps the file in a
     * ProgressRequestBody that writes the percentage into the loading message, then posts it as
     * the multipart part "file". On status 1 with a non-empty path, it shows the preview and
     * stores the path. In every success case it toasts infor.
     */
    private fun uploadFile(type: Int, path: String) {
        val file = File(path)

        var url = uploadUrl
        // Example: "IMG_1.jpg" gives ".jpg". For a name with no dot, substringAfterLast returns
        // the whole name, so "." plus the full name is looked up.
        val mimeType = FileExtensionUtils.getMimeType("." + file.name.substringAfterLast("."))
        if (type == videoCabinType || type == engineVideoType) {
            url = videoUploadUrl
        }
        val api = HttpClient.getInstance().createService(YBJCAPI::class.java)
        val uploadFileBody = ProgressRequestBody(file, mimeType, object : ProgressCallback<ResponseBody>() {
            override fun onProgress(progress: Int) {
                updateLoadingMessage("已上传 $progress %")
            }
        })
        // Sent with an empty map of extra parameters.
        api.upLoadFile(url, MultipartBody.Part.createFormData("file", file.name, uploadFileBody), HashMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<UploadFileResponse>())
                .doOnSubscribe { showLoading("上传中") }
                .doFinally { hideLoading() }
                .subscribe(object : BaseObserver<UploadFileResponse>() {
                    override fun onSuccess(data: UploadFileResponse) {
                        ToastUtils.showShort(data.infor)
                        if (!TextUtils.isEmpty(data.path) && data.status == 1) {
                            // For videos, the preview is the first-frame JPEG bytes from
                            // getVideoFrameBytes. For images, the preview loads from the local
                            // file path.
                            if (type == videoCabinType || type == engineVideoType) {
                                Glide.with(this@ModifyCarInfoActivity)
                                        .load(getVideoFrameBytes(path))
                                        .into(imageViewMap[type])
                            } else {
                                Glide.with(this@ModifyCarInfoActivity)
                                        .load(path).into(imageViewMap[type])
                            }
                            // Stored only on success, which is what checkRequiredPhoto later
                            // tests.
                            pathMap[type] = data.path
                        }

                    }
                })
    }

    /**
     * Passes the two sample drawable ids as "path_1" and "path_2". It starts BigImageActivity with
     * a shared-element transition named "BigImage" from the tapped view.
     */
    private fun openBigImage(image: ImageView, path_1: Int, path_2: Int) {
        val intent = Intent(this@ModifyCarInfoActivity, BigImageActivity::class.java)
        intent.putExtra("path_1", path_1)
        intent.putExtra("path_2", path_2)
        val transitionActivityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(this@ModifyCarInfoActivity, image, "BigImage")
        startActivity(intent, transitionActivityOptions.toBundle())
    }

    /**
     * Returns true after showing the warning dialog when the path is null or empty, and the caller
     * then aborts submission. Returns false with no UI otherwise.
     */
    private fun checkRequiredPhoto(path: String?, message: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            val simpleAlertDialog = SimpleAlertDialog(this@ModifyCarInfoActivity)
            simpleAlertDialog.setDialogTitle("警告")
            simpleAlertDialog.setDialogMessage(message)
            simpleAlertDialog.show()
            return true
        }
        return false
    }


    /**
     * Makes sure imageDir exists, then opens the picker for one file with the type code as request
     * code. Video types restrict the picker to videos and turn off in-app capture. Image types
     * allow capture through the app's provider into captureDir.
     */
    @SuppressLint("CheckResult")
    private fun openMatisse(type: Int) {
        FileUtils.createOrExistsDir(PathConfig.imageDir)
        var mimeType = MimeType.ofImage()
        var onlyImage = true
        if (type == videoCabinType || type == engineVideoType) {
            mimeType = MimeType.ofVideo()
            onlyImage = false
        }
        Matisse.from(this)
                .choose(mimeType, true)
                .countable(false)
                .capture(onlyImage)
                .captureStrategy(CaptureStrategy(true, AppUtil.getProviderName(this), PathConfig.captureDir))
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .forResult(type)
    }


    /**
     * Decodes a representative frame of the local video and returns it as a JPEG at quality 100. A
     * RuntimeException from setDataSource or the frame read leaves the bitmap null. release is
     * guarded separately so it cannot throw out of the method.
     */
    private fun getVideoFrameBytes(videoPath: String): ByteArray {
        var bitmap: Bitmap? = null
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(videoPath)
            bitmap = media.frameAtTime
        } catch (e: RuntimeException) {
            // 读取失败时不取帧，返回空数据
        } finally {
            try {
                media.release()
            } catch (e: RuntimeException) {
            }
        }

        val outputStream = ByteArrayOutputStream()
        // When the bitmap is null nothing is written, so the result is a zero-length array.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return outputStream.toByteArray()
    }


    /**
     * Two-image types add their first image and then id, and one-image types yield [id, 0].
     * Examples: seatTrackType gives [sample_jss_zuo_yi_1, sample_jss_zuo_yi_2], roofType gives
     * [sample_jss_che_ding, 0], and plateType or a video code gives [0, 0].
     */
    private fun getSampleImageIds(type: Int): List<Int> {
        val sampleIds = ArrayList<Int>()
        val id: Int
        when (type) {
            odometerType -> id = R.mipmap.sample_jss_yi_biao_pan

            seatTrackType -> {
                sampleIds.add(R.mipmap.sample_jss_zuo_yi_1)
                id = R.mipmap.sample_jss_zuo_yi_2
            }

            floorHoleType -> {
                sampleIds.add(R.mipmap.sample_jss_di_ban_kong_1)
                id = R.mipmap.sample_jss_di_ban_kong_2
            }

            roofType -> id = R.mipmap.sample_jss_che_ding

            engineFullType -> id = R.mipmap.samp_fdj_quan

            enginePipeType -> id = R.mipmap.sample_fdj_guan_lu

            engineDisassemblyType -> {
                sampleIds.add(R.mipmap.sample_fdj_luo_si_1)
                id = R.mipmap.sample_fdj_luo_si_2
            }

            gearboxDisassemblyType -> id = R.mipmap.sample_fdj_bian_su_xiang

            chassisType -> {
                sampleIds.add(R.mipmap.sample_dpc_1)
                id = R.mipmap.sample_dpc_2
            }

            else -> {
                // Returns early because id is never assigned on this branch.
                return sampleIds.padSampleIds()
            }
        }
        sampleIds.add(id)
        return sampleIds.padSampleIds()
    }

    // 不足两张示例图时用 0 补齐
    private fun ArrayList<Int>.padSampleIds(): List<Int> {
        // The lists built here hold at most two ids, so this only ever adds zeros and never trims.
        while (size < 2) {
            add(0)
        }
        return this
    }


    /**
     * Checks required slots in a fixed order: the two videos first, then codes 0 through 10. Only
     * the first missing one gets a dialog before returning. After that it sends all thirteen
     * paths, each followed by its type code, for the intent's "id", or "" when that extra is
     * absent.
     */
    @SuppressLint("CheckResult")
    private fun submitCarEditFromActivity() {
        // 驾驶室舱视频
        if (checkedMap[videoCabinType] == true) {
            if (checkRequiredPhoto(pathMap[videoCabinType], "请上传驾驶室舱视频")) {
                return
            }
        }
        // 发动机运转视频
        if (checkedMap[engineVideoType] == true) {
            if (checkRequiredPhoto(pathMap[engineVideoType], "请上传发动机运转情况视频")) {
                return
            }
        }
        // 车辆铭牌
        if (checkedMap[plateType] == true) {
            if (checkRequiredPhoto(pathMap[plateType], "请上传车辆铭牌")) {
                return
            }
        }
        // 车辆行驶证
        if (checkedMap[drivingLicenseType] == true) {
            if (checkRequiredPhoto(pathMap[drivingLicenseType], "请上传车辆行驶证")) {
                return
            }
        }
        // 仪表盘
        if (checkedMap[odometerType] == true) {
            if (checkRequiredPhoto(pathMap[odometerType], "请上传仪表盘公里数")) {
                return
            }
        }
        // 座椅导轨
        if (checkedMap[seatTrackType] == true) {
            if (checkRequiredPhoto(pathMap[seatTrackType], "请上传座椅轨道")) {
                return
            }
        }
        // 地板孔
        if (checkedMap[floorHoleType] == true) {
            if (checkRequiredPhoto(pathMap[floorHoleType], "请上传地板孔及隔音棉")) {
                return
            }
        }
        // 车顶棚
        if (checkedMap[roofType] == true) {
            if (checkRequiredPhoto(pathMap[roofType], "请上传车顶棚")) {
                return
            }
        }
        // 发动机舱
        if (checkedMap[engineFullType] == true) {
            if (checkRequiredPhoto(pathMap[engineFullType], "请上传发动机舱全景")) {
                return
            }
        }
        // 机舱管路
        if (checkedMap[enginePipeType] == true) {
            if (checkRequiredPhoto(pathMap[enginePipeType], "请上传机舱各管路")) {
                return
            }
        }
        // 发动机拆解螺丝
        if (checkedMap[engineDisassemblyType] == true) {
            if (checkRequiredPhoto(pathMap[engineDisassemblyType], "请上传发动机拆解螺丝")) {
                return
            }
        }
        // 变速箱拆解螺丝
        if (checkedMap[gearboxDisassemblyType] == true) {
            if (checkRequiredPhoto(pathMap[gearboxDisassemblyType], "请上传变速箱拆解螺丝")) {
                return
            }
        }
        // 车底盘侧面
        if (checkedMap[chassisType] == true) {
            if (checkRequiredPhoto(pathMap[chassisType], "请上传车底盘侧面")) {
                return
            }
        }
        // 点检照片
        val path_0 = pathMap[plateType] ?: ""
        // A missing entry becomes an empty string, so slots that were not failed are still sent,
        // paired with their type code.
        val path_1 = pathMap[drivingLicenseType] ?: ""

        val path_2 = pathMap[odometerType] ?: ""

        val path_3 = pathMap[seatTrackType] ?: ""

        val path_4 = pathMap[floorHoleType] ?: ""

        val path_5 = pathMap[roofType] ?: ""

        val path_6 = pathMap[engineFullType] ?: ""

        val path_7 = pathMap[enginePipeType] ?: ""

        val path_8 = pathMap[engineDisassemblyType] ?: ""

        val path_9 = pathMap[gearboxDisassemblyType] ?: ""

        val path_10 = pathMap[chassisType] ?: ""

        val path_21 = pathMap[videoCabinType] ?: ""

        val path_22 = pathMap[engineVideoType] ?: ""

        val api = HttpClient.getInstance().createService(YBJCAPI::class.java)
        // Arguments run as path then type code for each slot, in the order 0 to 10, then 21 and
        // 22.
        api.CarEdit(intent.getStringExtra("id")?:"", path_0, plateType, path_1, drivingLicenseType,
                path_2, odometerType,
                path_3, seatTrackType,
                path_4, floorHoleType,
                path_5, roofType,
                path_6, engineFullType,
                path_7, enginePipeType,
                path_8, engineDisassemblyType,
                path_9, gearboxDisassemblyType,
                path_10, chassisType,
                path_21, videoCabinType, path_22, engineVideoType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<SimpleInfo>())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe(object : BaseObserver<SimpleInfo?>() {
                    override fun onSuccess(data: SimpleInfo?) {
                        // Only status 1 counts as success. It sets RESULT_OK for the caller and
                        // finishes 600 ms later through a post on the title view. Any other
                        // response toasts the server's info text.
                        if (data != null && data.status == 1) {
                            ToastUtils.showShort("修改成功")
                            setResult(Activity.RESULT_OK)
                            tv_bar_title.postDelayed({
                                finish()
                            }, 600)
                        } else {
                            ToastUtils.showShort(data?.info)
                        }
                    }
                })
    }

    /**
     * Every branch does the same thing for its own type code: it takes the first returned path,
     * since maxSelectable is 1, and uploads it when non-empty. A result that is not RESULT_OK, or
     * that carries any other request code, matches no branch and is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == videoCabinType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {

                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == engineVideoType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {

                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == plateType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == drivingLicenseType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == odometerType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == seatTrackType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == floorHoleType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == roofType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == engineFullType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == enginePipeType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == engineDisassemblyType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == gearboxDisassemblyType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
        if (requestCode == chassisType && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)

            if (!TextUtils.isEmpty(path[0])) {
                uploadFile(requestCode, path[0])
            }
            return
        }
    }
}
