/*
 * Lets the user replace the photos of a vehicle record that was sent back, then resubmits all
 * eight photo paths with the record id. initViews loads the record's existing server paths from
 * the Intent and shows the return reason. initData wires each of the eight slots so that tapping
 * it offers camera or gallery, and the result arrives in onActivityResult under that slot's
 * request code. From there the image may be compressed (compressAndUpload), then it is uploaded
 * (uploadFile), and the returned server path replaces the slot's path field. The eight path fields
 * are the shared state: delete buttons clear them, uploads fill them, and submitChanges validates
 * and sends them.
 */
package com.selranex.carhome.feature.ybjc.scybjc

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.api.ApiServiceProvider
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.data.model.NormalSubmitTwoInfo
import com.selranex.carhome.dialog.ConfirmDialog
import com.selranex.carhome.dialog.SelectDialogAdapter
import com.selranex.carhome.dialog.TipDialog
import com.selranex.carhome.http.HttpSubscriber
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.selranex.carhome.utils.FileProviderHelper
import com.selranex.carhome.utils.ImageLoader
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.view.customcamare.camera.CameraActivity
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_cheyuan_xiugai_details.*
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import java.io.File

/**
 * Each of the eight photo slots is a fixed bundle: a view iv_cy_n, a delete view iv_de_n, a path
 * field, a request code, and a placeholder resource. A change to one slot has to touch every place
 * that bundle is used.
 */
class CheYuanXiuGaiActivity: BaseHttpActivity() {


    /**
     * Choices offered by showSelectDialog. The listeners compare the ids and not the position, so
     * id 1 must stay camera and id 2 must stay gallery.
     */
    private val mCaptureList: MutableList<SimpleItem> = mutableListOf()
    /**
     * Record id sent with the submission. initViews overwrites the 0 with the "cardid" extra, or
     * with -1 if that extra is missing.
     */
    private var cardId:Int=0
    /**
     * Return reason from the Intent. It is only displayed and is never sent back.
     */
    private var reason=""
    /**
     * Each path field holds the server-relative path, not a local file. initViews prefixes it with
     * ApiConfig.baseUrl to display it, and an empty string means the slot has no photo.
     */
    private var indexImagPath=""  //车左前45度位置
    private var qianImgPath=""              //车前照片
    private var zuoCeImgPath=""          //车后备箱照片
    private var weiImgPath=""                //车尾照片
    /**
     * Slot 5, the 中控台 photo, which submitChanges requires.
     */
    private var neiImgPath=""
    /**
     * Slot 6, the 后排空间 photo, which submitChanges also requires.
     */
    private var houImgPath=""
    /**
     * Slot 7, the 左前大灯 photo, which is one of the five optional slots.
     */
    private var zuoQianLightPath=""
    private var jiaShiShiZuoYiPath=""     //驾驶室座椅
    /**
     * Request codes 38 to 45 map one to one onto slots 1 to 8. The camera and the gallery picker
     * use the same code for a slot, so onActivityResult can tell only the slot and not the source.
     */
    private val requestCodeCy1 = 38
    private val requestCodeCy2= 39
    private val requestCodeCy3= 40
    private val requestCodeCy4= 41
    private val requestCodeCy5= 42
    private val requestCodeCy6= 43
    private val requestCodeCy7= 44
    private val requestCodeCy8= 45



    /**
     * 选择对话框条目点击回调
     */
    interface OnSelectListener {
        /**
         * Called with the SimpleItem that was tapped, before the dialog is dismissed.
         */
        fun onItemSelected(item: SimpleItem)
    }

    /**
     * Runs at construction, so the two choices exist before any click listener can open the
     * dialog.
     */
    init {
        mCaptureList.add(SimpleItem(1, "拍摄", ""))
        mCaptureList.add(SimpleItem(2, "本地选取", ""))
    }

    /**
     * Checks the photo rules and then posts all eight paths. The three required slots are checked
     * one at a time, and the first empty one stops the method with its own toast.
     */
    private fun submitChanges() {
        if (TextUtils.isEmpty(indexImagPath)) {
            ToastUtils.showShort("请上传【车左前45度位置】照片")
            return@submitChanges
        }
        if (TextUtils.isEmpty(neiImgPath)) {
            ToastUtils.showShort("请上传【中控台】照片")
            return@submitChanges
        }
        if (TextUtils.isEmpty(houImgPath)) {
            ToastUtils.showShort("请上传【后排空间位置】照片")
            return@submitChanges
        }

        // Counts how many of the five optional slots are empty. For example, if weiImgPath and
        // qianImgPath are empty, photoSum is 2 and submission continues with 3 required plus 3
        // optional = 6 photos. One more empty slot makes it 3 and shows the "至少上传6张图片" toast.
        var photoSum = 0
        if (TextUtils.isEmpty(weiImgPath)) {
            photoSum++
        }
        if (TextUtils.isEmpty(qianImgPath)) {
            photoSum++
        }
        if (TextUtils.isEmpty(zuoCeImgPath)) {
            photoSum++
        }
        if (TextUtils.isEmpty(zuoQianLightPath)) {
            photoSum++
        }
        if (TextUtils.isEmpty(jiaShiShiZuoYiPath)) {
            photoSum++
        }
        if (photoSum > 2) {
            ToastUtils.showShort("至少上传6张图片")
            return@submitChanges
        }
        // The loading indicator is shown only after validation passes. This way doFinally always
        // has a matching showLoading to dismiss.
        showLoading()
        // The arguments are positional: cardId, then the paths for slots 1, 3, 5, 2, 6, 4, 7, 8.
        // This is not slot order, so check the submitxiugaicheyuan signature before reordering.
        // The request runs on the io scheduler, the result is delivered on the main thread, and
        // the call is bound to this activity's lifecycle.
        ApiServiceProvider.getInstance().create(YBJCAPI::class.java).submitxiugaicheyuan(
            cardId, indexImagPath, zuoCeImgPath, neiImgPath, qianImgPath, houImgPath, weiImgPath,
            zuoQianLightPath, jiaShiShiZuoYiPath

        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doFinally {
                // doFinally runs after success and after error alike, so the loading indicator
                // never stays up.
                dismissLoading()  //网络结束调用
            }
            .subscribe(object : HttpSubscriber<NormalSubmitTwoInfo>() {
                // Every response opens a dialog showing the server's info text, whatever the
                // status.
                override fun onNext(t: NormalSubmitTwoInfo) {
                    var dialog = TipDialog(this@CheYuanXiuGaiActivity)
                    dialog.setTitle("提交结果")
                    dialog.setMessage(t?.info)
                    dialog.setOnConfirmClickListener(
                        View.OnClickListener {
                            // Only status 1 closes the screen. Any other status just dismisses the
                            // dialog, so the user keeps their slots and can try again.
                            if (t != null) {
                                if (t.status == 1) {
                                    finish()
                                }
                            }
                            dialog.dismiss()
                        }
                    )
                    dialog.show()

                }

            })
    }

    /**
     * Wires the eight slot pickers, the eight delete buttons and the submit button. The slot
     * listeners differ only in request code, overlay frame, title and sample image.
     */
    override fun initData() {
        iv_cy_1.setOnClickListener {
            showSelectDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        // Camera route: CameraWithTipsActivity receives this slot's request code,
                        // overlay frame, title and sample image. Its result comes back to
                        // onActivityResult under requestCodeCy1.
                        CameraWithTipsActivity.startForResult(
                            this@CheYuanXiuGaiActivity, requestCodeCy1,
                            R.mipmap.frame_cy_1, false, "车左前45度位置", R.mipmap.zuocesishiwudu
                        )
                    }else{
                        if (item.id==2){
                            openPicker(requestCodeCy1)
                        }
                    }

                }

            })
        }
        iv_cy_2.setOnClickListener {
            showSelectDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CheYuanXiuGaiActivity, requestCodeCy2,
                            R.mipmap.frame_cy_2, false, "车正面", R.mipmap.ceshenzhengmian
                        )
                    }else{
                        if (item.id==2){
                            openPicker(requestCodeCy2)
                        }
                    }

                }

            })

        }
        iv_cy_3.setOnClickListener {
            showSelectDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CheYuanXiuGaiActivity, requestCodeCy3,
                            R.mipmap.frame_cy_3, false, "车后备箱", R.mipmap.chehoubeixiang
                        )
                    }else{
                        if (item.id==2){
                            openPicker(requestCodeCy3)
                        }
                    }

                }

            })

        }
        iv_cy_4.setOnClickListener {
            showSelectDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CheYuanXiuGaiActivity, requestCodeCy4,
                            R.mipmap.frame_cy_4, false, "车正后", R.mipmap.chezhenghou
                        )
                    }else{
                        if (item.id==2){
                            openPicker(requestCodeCy4)
                        }
                    }
                }

            })
        }
        iv_cy_5.setOnClickListener {
            showSelectDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CheYuanXiuGaiActivity, requestCodeCy5,
                            R.mipmap.frame_cy_zhongkong_two, false, "中控台",R.mipmap.zhongkongtai
                        )
                    }else{
                        if (item.id==2){
                            openPicker(requestCodeCy5)
                        }
                    }
                }

            })
        }
        iv_cy_6.setOnClickListener {
            showSelectDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CheYuanXiuGaiActivity, requestCodeCy6,
                            R.mipmap.frame_cy_6, false, "后排空间",R.mipmap.houpaikongjian
                        )
                    }else{
                        if (item.id==2){
                            openPicker(requestCodeCy6)
                        }
                    }
                }

            })
        }
        iv_cy_7.setOnClickListener {
            showSelectDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CheYuanXiuGaiActivity, requestCodeCy7,
                            R.mipmap.frame_cy_zuoqiandadeng, false, "左前大灯",R.mipmap.zuoqiandadeng
                        )
                    }else{
                        if (item.id==2){
                            openPicker(requestCodeCy7)
                        }
                    }
                }

            })
        }
        iv_cy_8.setOnClickListener {
            showSelectDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onItemSelected(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CheYuanXiuGaiActivity, requestCodeCy8,
                            R.mipmap.frame_cy_zhujiashizuoyi, false, "主驾驶室座椅",R.mipmap.jiashishi
                        )
                    }else{
                        if (item.id==2){
                            openPicker(requestCodeCy8)
                        }
                    }
                }

            })
        }
        // Delete only clears the local field and restores the placeholder. Nothing is sent to the
        // server until submit.
        iv_de_1.setOnClickListener {
            indexImagPath=""
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_1).into(iv_cy_1)
        }
        iv_de_2.setOnClickListener {
            qianImgPath=""
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_2).into(iv_cy_2)
        }
        iv_de_3.setOnClickListener {
            zuoCeImgPath=""
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_3).into(iv_cy_3)
        }
        iv_de_4.setOnClickListener {
          weiImgPath=""
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_4).into(iv_cy_4)
        }
        iv_de_5.setOnClickListener {
            neiImgPath=""
            // Slots 5 and 6 use the bg_cy_ placeholders instead of ic_cheyuan_xiugai_. These must
            // match the resources initViews uses for an empty path.
            ImageLoader.with(this).load(R.mipmap.bg_cy_5_new_two).into(iv_cy_5)
        }
        iv_de_6.setOnClickListener {
            houImgPath=""
            ImageLoader.with(this).load(R.mipmap.bg_cy_6).into(iv_cy_6)
        }
        iv_de_7.setOnClickListener {
            zuoQianLightPath=""
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_7).into(iv_cy_7)
        }
        iv_de_8.setOnClickListener {
           jiaShiShiZuoYiPath=""
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_8).into(iv_cy_8)
        }

        // Submission goes through a confirm dialog. The dialog is dismissed before submitChanges
        // runs, so a validation toast is not hidden behind it.
        tv_submit.setOnClickListener {
            val dialog = ConfirmDialog(this)
            dialog.setTitle("提示")
            dialog.setMessage("确认提交修改？")
            dialog.setButtons("确认", "取消")
            dialog.setOnNoClickListener {
                dialog.dismiss()
            }
            dialog.setOnYesClickListener {
                dialog.dismiss()
                submitChanges()
            }
            dialog.show()
        }
    }

    /**
     * Sets up the title bar and back button, copies the Intent extras into the fields, and renders
     * the reason text and the eight slot images.
     */
    override fun initViews() {

        ll_back.setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_bar_title).text="重新上传"
        // The extras "index", "qian", "zuoce", "wei", "nei", "hou", "zuoqianlight" and
        // "jiashishizuoyi" feed slots 1 to 8 in that order. The caller must use these exact keys.
        indexImagPath=intent.getStringExtra("index")
        qianImgPath=intent.getStringExtra("qian")
        zuoCeImgPath=intent.getStringExtra("zuoce")
        weiImgPath=intent.getStringExtra("wei")
        neiImgPath=intent.getStringExtra("nei")
        houImgPath=intent.getStringExtra("hou")
        zuoQianLightPath=intent.getStringExtra("zuoqianlight")
        jiaShiShiZuoYiPath=intent.getStringExtra("jiashishizuoyi")
        cardId=intent.getIntExtra("cardid",-1)
        reason=intent.getStringExtra("reason")
        // An empty reason shows the fixed fallback "服务器未返回原因" instead of a blank line.
        if (TextUtils.isEmpty(reason)){
            tv_cheyuan_xiugai_reason.text="服务器未返回原因"
        }else{
            tv_cheyuan_xiugai_reason.text=reason
        }

        // Each slot shows the server image at ApiConfig.baseUrl + path when a path is present, and
        // its placeholder when the path is empty. The same placeholders are reused by the delete
        // buttons.
        if (TextUtils.isEmpty(indexImagPath)){
        ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_1).into(iv_cy_1)
    }else{
        ImageLoader.with(this).load(ApiConfig.baseUrl+indexImagPath).into(iv_cy_1)

    }
        if (TextUtils.isEmpty(qianImgPath)){
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_2).into(iv_cy_2)
        }else{
            ImageLoader.with(this).load(ApiConfig.baseUrl+qianImgPath).into(iv_cy_2)

        }
        if (TextUtils.isEmpty(zuoCeImgPath)){
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_3).into(iv_cy_3)
        }else{
            ImageLoader.with(this).load(ApiConfig.baseUrl+zuoCeImgPath).into(iv_cy_3)

        }
        if (TextUtils.isEmpty(weiImgPath)){
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_4).into(iv_cy_4)
        }else{
            ImageLoader.with(this).load(ApiConfig.baseUrl+weiImgPath).into(iv_cy_4)

        }
        if (TextUtils.isEmpty(neiImgPath)){
            ImageLoader.with(this).load(R.mipmap.bg_cy_5_new_two).into(iv_cy_5)
        }else{
            ImageLoader.with(this).load(ApiConfig.baseUrl+neiImgPath).into(iv_cy_5)
        }
        if (TextUtils.isEmpty(houImgPath)){
            ImageLoader.with(this).load(R.mipmap.bg_cy_6).into(iv_cy_6)
        }else{
            ImageLoader.with(this).load(ApiConfig.baseUrl+houImgPath).into(iv_cy_6)
        }

        if (TextUtils.isEmpty(zuoQianLightPath)){
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_7).into(iv_cy_7)
        }else{
            ImageLoader.with(this).load(ApiConfig.baseUrl+zuoQianLightPath).into(iv_cy_7)

        }
        if (TextUtils.isEmpty(jiaShiShiZuoYiPath)){
            ImageLoader.with(this).load(R.mipmap.ic_cheyuan_xiugai_8).into(iv_cy_8)
        }else{
            ImageLoader.with(this).load(ApiConfig.baseUrl+jiaShiShiZuoYiPath).into(iv_cy_8)

        }
    }

    /**
     * Uploads one local image as multipart field "file" under its own file name. On a stored
     * result, it writes the returned path into the slot chosen by requestCode and shows the local
     * file as that slot's preview.
     */
    private fun uploadFile(requestCode: Int, path: String) {
        val file = File(path)
        val apiService = ApiServiceProvider.getInstance().create(YBJCAPI::class.java)

        //带进度上传
        val escortFile1 = ProgressRequestBody(file, "multipart/form-data", object : ProgressCallback<ResponseBody>() {

            // Progress is shown through showMessage as text such as "42 %".
            override fun onProgress(progress: Int) {
                showMessage("$progress %")
            }

            fun onFinish(t: ResponseBody?) {}
            fun onError(throwable: Throwable?) {

            }
        })
        // The progress body is wrapped in the part, so progress is counted while the multipart
        // request streams the file.
        val imageFiles: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, escortFile1)
        // The endpoint path is relative and the extra form fields are an empty map. The request
        // uses the same scheduler and lifecycle handling as submitChanges.
        apiService.upLoadFile("/MTArea/CarMes/fileUpLoad", imageFiles, HashMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe {
                // The loading indicator is shown when the subscription starts, and doFinally
                // dismisses it.
                showLoadingMessage("上传中")
            }
            .doFinally {
                dismissLoading()  //网络结束调用
        }
            .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                // The server's infor text is shown for every response, success or not.
                override fun onNext(response: UploadFileResponse) {
                    ToastUtils.showShort(response.infor)
                    // Only status 1 with a path is a stored upload; anything else keeps the slot.
                    if (response.status != 1 || TextUtils.isEmpty(response.path)) return
                    // The request codes are distinct, so at most one of these branches runs. An
                    // unknown code leaves all fields untouched.
                    if (requestCode == requestCodeCy1) {
                        indexImagPath= response.path!!
                        // The preview loads the local file and not the server path, which avoids
                        // downloading an image that was just uploaded.
                        ImageLoader.with(this@CheYuanXiuGaiActivity).load(file).into(iv_cy_1)
                    }
                    if (requestCode == requestCodeCy2) {
                        qianImgPath= response.path!!
                        ImageLoader.with(this@CheYuanXiuGaiActivity).load(file).into(iv_cy_2)

                    }
                    if (requestCode == requestCodeCy3) {
                        zuoCeImgPath= response.path!!
                        ImageLoader.with(this@CheYuanXiuGaiActivity).load(file).into(iv_cy_3)
                    }
                    if (requestCode == requestCodeCy4) {
                        weiImgPath= response.path!!
                        ImageLoader.with(this@CheYuanXiuGaiActivity).load(file).into(iv_cy_4)

                    }
                    if (requestCode == requestCodeCy5) {
                        neiImgPath= response.path!!
                        ImageLoader.with(this@CheYuanXiuGaiActivity).load(file).into(iv_cy_5)

                    }
                    if (requestCode == requestCodeCy6) {
                        houImgPath= response.path!!
                        ImageLoader.with(this@CheYuanXiuGaiActivity).load(file).into(iv_cy_6)

                    }
                    if (requestCode == requestCodeCy7) {
                        zuoQianLightPath= response.path!!
                        ImageLoader.with(this@CheYuanXiuGaiActivity).load(file).into(iv_cy_7)

                    }
                    if (requestCode == requestCodeCy8) {
                        jiaShiShiZuoYiPath= response.path!!
                        ImageLoader.with(this@CheYuanXiuGaiActivity).load(file).into(iv_cy_8)

                    }
                }
            })
    }

    // 打开图片选择页，选择结果在 onActivityResult 中处理
    private fun openPicker(requestCode: Int) {
        // Makes sure PathConfig.imageDir exists before the picker opens.
        FileUtils.createOrExistsDir(PathConfig.imageDir)
        val mimeTypeSet: Set<MimeType> = MimeType.ofImage()
        // Opens the picker for exactly one image, in-picker capture enabled, and the
        // original-image option turned off. Captured photos are written to PathConfig.captureDir
        // through the app's FileProvider authority. The selection returns to onActivityResult with
        // the same requestCode.
        Matisse.from(this)
            .choose(mimeTypeSet, true)
            .countable(false)
            .capture(true)
            .showSingleMediaType(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    FileProviderHelper.getAuthority(this),
                    PathConfig.captureDir
                )
            )
            .maxSelectable(1)
            .imageEngine(GlideEngine())
            .originalEnable(false)
            .forResult(requestCode)

    }

    /**
     * Shows the list in a ListDialog backed by SelectDialogAdapter. A tap looks up list[position],
     * so the adapter data and the list passed in must stay the same list.
     */
    private fun showSelectDialog(title: String, list: List<SimpleItem>, listener: OnSelectListener?) {
        val dialog = ListDialog(this)
        dialog.setTitle(title)
        val adapter: BaseQuickAdapter<SimpleItem, BaseViewHolder> = SelectDialogAdapter(R.layout.item_csgl_select_dialog)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The listener is optional. With null, a tap only closes the dialog.
                listener?.onItemSelected(list[position])
                dialog.dismiss()
            }
        })
        dialog.setAdapter(adapter)
        adapter.setNewData(list)
        dialog.show()
    }

    /**
     * 压缩并上传图片
     */
    private fun compressAndUpload(requestCode: Int, path: String) {
        // Files of 256 * 1024 = 262144 bytes or more are compressed first. For example, a 300 KB
        // photo goes through Tiny, while a 100 KB photo is uploaded unchanged.
        if (FileUtils.getFileLength(path) >= 256 * 1024) {
            //压缩图片 上传服务器
            Tiny.getInstance().source(path).asFile().withOptions(Tiny.FileCompressOptions())
                .compress(object : FileCallback {
                    override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                        // If compression fails, the error is shown and the original file is
                        // uploaded. A successful result with no output path also falls back to the
                        // original file.
                        if (isSuccess) {
                            uploadFile(requestCode, outfile ?: path)
                        } else {
                            ToastUtils.showShort(t?.message)
                            uploadFile(requestCode, path)
                        }
                    }
                })
        } else {
            uploadFile(requestCode, path)
        }
    }

    /**
     * Sends the image path for any of the eight request codes to compressAndUpload. A result other
     * than RESULT_OK, or a code outside 38 to 45, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Example: request code 40 with RESULT_OK matches slot 3. Its path goes to
        // compressAndUpload(40, …), and a stored upload then fills zuoCeImgPath.
        if (requestCode == requestCodeCy1 && resultCode == RESULT_OK) {
            // The camera screen and the gallery picker share the request code. The camera's result
            // path is tried first.
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                // When the camera gave no path, the result is read as the picker's, and its first
                // entry is taken, since at most one item can be selected.
                path = Matisse.obtainPathResult(data)[0];
            }
            // Nothing is uploaded when neither source gave a path.
            if (!TextUtils.isEmpty(path)) {
                compressAndUpload(requestCodeCy1, path!!)
            }
            // Each handled branch returns at once, so only one slot is processed per result.
            return

        }
        if (requestCode == requestCodeCy2 && resultCode == RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0];
            }
            if (!TextUtils.isEmpty(path)) {
                compressAndUpload(requestCodeCy2, path!!)
            }
            return

        }
        if (requestCode == requestCodeCy3 && resultCode == RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0];
            }
            if (!TextUtils.isEmpty(path)) {
                compressAndUpload(requestCodeCy3, path!!)
            }
            return

        }
        if (requestCode == requestCodeCy4 && resultCode == RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0];
            }
            if (!TextUtils.isEmpty(path)) {
                compressAndUpload(requestCodeCy4, path!!)
            }
            return

        }
        if (requestCode == requestCodeCy5 && resultCode == RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0];
            }
            if (!TextUtils.isEmpty(path)) {
                compressAndUpload(requestCodeCy5, path!!)
            }
            return

        }
        if (requestCode == requestCodeCy6 && resultCode == RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0];
            }
            if (!TextUtils.isEmpty(path)) {
                compressAndUpload(requestCodeCy6, path!!)
            }
            return

        }
        if (requestCode == requestCodeCy7 && resultCode == RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0];
            }
            if (!TextUtils.isEmpty(path)) {
                compressAndUpload(requestCodeCy7, path!!)
            }
            return

        }
        if (requestCode == requestCodeCy8 && resultCode == RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0];
            }
            if (!TextUtils.isEmpty(path)) {
                compressAndUpload(requestCodeCy8, path!!)
            }
            return

        }
    }

    /**
     * The layout that provides the synthetic views used here, such as iv_cy_1 to iv_cy_8, iv_de_1
     * to iv_de_8, tv_submit, ll_back and tv_cheyuan_xiugai_reason.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_cheyuan_xiugai_details
    }
}
