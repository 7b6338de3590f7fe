/*
 * Lets the user attach one image and enter price figures, then sends them all as a single JSON
 * request. Tapping the image frame opens the Matisse picker. onActivityResult hands the chosen
 * path to compressImg, which shrinks large files before uploadFile sends them as multipart. A
 * successful upload stores the server path in servicePath and shows the local image, and the
 * submit handler refuses to send until servicePath is set. The submit result appears in a
 * TipDialog whose confirm button closes the screen when code is 1.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.ZXPAPI
import com.selranex.carhome.data.model.CarJiaFuYiBena
import com.selranex.carhome.data.model.NormalCaoZuoInfo
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback
import com.google.gson.Gson
import java.io.File
import com.selranex.carhome.api.ApiServiceProvider
import com.selranex.carhome.dialog.TipDialog
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.selranex.carhome.utils.FileProviderHelper
import com.selranex.carhome.http.HttpSubscriber
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.utils.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class CarJiaFuYiForZXPActivity : BaseHttpActivity() {

    /**
     * Preview that receives the picked image once its upload succeeds.
     */
    private var zhanshiImage: ImageView? = null
    /**
     * Hint image that is hidden after the first successful upload.
     */
    private var tipImage: ImageView? = null
    /**
     * Request code passed to forResult and checked in onActivityResult to pick out the picker's
     * result.
     */
    private var choosePicCode = 222
    /**
     * Path returned by the upload server. It stays empty until uploadFile succeeds, and submit is
     * blocked while it is empty. Picking again replaces it with the newer upload.
     */
    private var servicePath = ""

    private var billNo = ""
    private var pinggujiaPrice = ""
    private var vin = ""

    override fun getLayoutId() = R.layout.activity_car_jia_fu_yi_for_zxp

    override fun initData() {
        findViewById<FrameLayout>(R.id.frameLayout_cjfy_jietu).setOnClickListener {
            FileUtils.createOrExistsDir(PathConfig.imageDir)
            // Images only, at most one, with camera capture allowed. Captured photos are saved
            // under PathConfig.captureDir through the app's FileProvider authority, and the result
            // returns to onActivityResult with choosePicCode.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .captureStrategy(CaptureStrategy(true, FileProviderHelper.getAuthority(this), PathConfig.captureDir))
                    .maxSelectable(1)
                    .imageEngine(GlideEngine())
                    .originalEnable(false)
                    .forResult(choosePicCode)
        }

        // Checks fields in order and stops at the first failure with a toast. The three prices
        // must be non-empty after trimming, the remark may be empty, and an uploaded image is
        // checked last. For example, with all prices filled but no upload yet, only the image
        // toast shows and nothing is sent.
        findViewById<TextView>(R.id.text_cjfy_submit).setOnClickListener {
            val pinggujia = findViewById<EditText>(R.id.edit_cjfy_input_pinggujia).text.toString().trim()
            if(TextUtils.isEmpty(pinggujia)) {
                ToastUtils.showShort("请输入评估价!!!")
                return@setOnClickListener
            }

            val shijijia = findViewById<EditText>(R.id.edit_cjfy_input_shijixiaoshoujia).text.toString().trim()
            if(TextUtils.isEmpty(shijijia)) {
                ToastUtils.showShort("请输入实际销售价!!!")
                return@setOnClickListener
            }

            val shangtiaojia = findViewById<EditText>(R.id.edit_cjfy_input_shenqingshangtiaochajia).text.toString().trim()
            if(TextUtils.isEmpty(shangtiaojia)) {
                ToastUtils.showShort("请输入申请上调差价!!!")
                return@setOnClickListener
            }

            val mark = findViewById<EditText>(R.id.edit_cjfy_input_mark).text.toString().trim()

            if(TextUtils.isEmpty(servicePath)) {
                ToastUtils.showShort("请上传图片!!!")
                return@setOnClickListener
            }

            val parmas = CarJiaFuYiBena()
            parmas.billNo = billNo
            parmas.vin = vin
            parmas.pingGuJia = pinggujia
            parmas.shiJiJia = shijijia
            parmas.shangTiaoJia = shangtiaojia
            // The employee id is stored as an int under "Id" and sent as its string form.
            parmas.employeeId = SPUtils.getInstance().getInt("Id").toString()
            parmas.employeeName = SPUtils.getInstance().getString("Name")
            // The type is the same fixed text used as the screen title. The remaining fields are
            // sent as the constant "0" or as empty strings.
            parmas.fuYiType = "车价复议"
            parmas.plusMoney = "0"
            parmas.newBillNo = ""
            parmas.remark = mark
            parmas.files = servicePath
            parmas.fuYiResult = ""
            parmas.fuYiXuZhi = ""
            parmas.reason = ""

            // The whole bean is serialized to one JSON string, which is the only argument passed
            // to chejiafuyiSubmit.
            val p = Gson().toJson(parmas)
            val service = ApiServiceProvider.getInstance().create(ZXPAPI::class.java)
            // The request runs on the io scheduler and its result arrives on the main thread. The
            // loading indicator shows on subscribe and is dismissed in doFinally, so it closes on
            // success, on error and on disposal alike.
            service.chejiafuyiSubmit(p)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .doOnSubscribe { showLoading() }
                    .doFinally { dismissLoading() }
                    .subscribe(object : HttpSubscriber<NormalCaoZuoInfo>() {
                        override fun onSuccess(info: NormalCaoZuoInfo?) {
                            // The message is shown whatever the result. Confirm closes the dialog,
                            // and the activity too when code is 1.
                            val dialog = TipDialog(this@CarJiaFuYiForZXPActivity)
                            dialog.setMessage(info?.msg)
                            dialog.setOnConfirmClickListener {
                                dialog.dismiss()
                                if(info != null && info.code == 1) {
                                    finish()
                                }
                            }
                            dialog.show()
                        }
                    })
        }
    }

    override fun initViews() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackPressed()
        }

        val title = findViewById<TextView>(R.id.tv_bar_title)
        title.text = "车价复议"

        zhanshiImage = findViewById(R.id.image_cjfy_jietu)
        tipImage = findViewById(R.id.image_cjfy_tip)

        // billNo and vin go straight into the request body. pinggujiaPrice only prefills the
        // input, so the value sent is whatever that field holds at submit time.
        billNo = intent.getStringExtra("billno")
        pinggujiaPrice = intent.getStringExtra("pingguprice")
        vin = intent.getStringExtra("vin")

        findViewById<EditText>(R.id.edit_cjfy_input_pinggujia).setText(pinggujiaPrice)
    }

    /**
     * Other request codes are ignored. A non-OK result, such as a cancelled picker, shows a toast.
     * Otherwise only the first path is read, since the picker allows one, and a blank path is
     * rejected before compression.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == choosePicCode) {
            if(resultCode == Activity.RESULT_OK) {
                val pathList = Matisse.obtainPathResult(data)
                val current = pathList[0]
                if(!TextUtils.isEmpty(current)) {
                    compressImg(current)
                } else {
                    ToastUtils.showShort("得到图片路径为空!!")
                }
            } else {
                ToastUtils.showShort("未得到图片!!!")
            }
        }
    }

    /**
     * Sends the file as a multipart part named "file" with an empty extra-field map. Upload
     * progress is shown as a percentage, e.g. "40 %".
     */
    private fun uploadFile(path: String) {
        val file = File(path)
        // 创建 RequestBody，用于封装构建RequestBody
        val progressRequestBody = ProgressRequestBody(file, "multipart/form-data", object : ProgressCallback<ResponseBody>(){
            override fun onProgress(nowProgress: Int) { showMessage("$nowProgress %") }

            fun onFinish(t: ResponseBody?) { }

            fun onError(throwable: Throwable?) { }
        })

        // 创建 MultipartBody.Part
        val part = MultipartBody.Part.createFormData("file", file.name, progressRequestBody)

        val body = HashMap<String, String>()

        //调用接口上传
        val service = ApiServiceProvider.getInstance().create(ZXPAPI::class.java)

        service.chejiafuyiImage(part, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoadingMessage("上传中") }
            .doFinally { dismissLoading() }
            .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                // The preview loads the local path, not the server one, while servicePath keeps
                // the server path for submit.
                override fun onSuccess(t: UploadFileResponse) {
                    ToastUtils.showShort(t.infor)
                    servicePath = t.path
                    ImageLoader.with(this@CarJiaFuYiForZXPActivity).load(path).into(zhanshiImage)
                    tipImage?.visibility = View.GONE
                }
            })
    }

    /**
     * Files of 262144 bytes (256 KB) or more are compressed with Tiny's default options before
     * upload, and smaller files upload as they are. For example, a 307200-byte photo is compressed
     * and a 204800-byte one is not. Every branch ends in exactly one uploadFile call.
     */
    private fun compressImg(path: String) {
        //如果大于256kb 就进行压缩
        if (FileUtils.getFileLength(path) >= 1024 * 256) {
            Tiny.getInstance().source(path).asFile().withOptions(Tiny.FileCompressOptions()).compress(object :
                FileCallback {
                override fun callback(isSuccess: Boolean, outFile: String?, t: Throwable?) {
                    // If compression fails, the error is shown and the original path is uploaded.
                    // If it succeeds with no output file, the original path is uploaded too.
                    if (isSuccess) {
                        outFile?.let { out ->
                            uploadFile(out)
                        }?: uploadFile(path)
                    } else {
                        ToastUtils.showShort(t?.message)
                        uploadFile(path)
                    }
                }
            })
        } else {
            uploadFile(path)
        }
    }
}
