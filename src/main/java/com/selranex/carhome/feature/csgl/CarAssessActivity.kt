/*
 * Collects a car assessment: a dealer picked from a dropdown screen, four car-code fields, a price
 * and six photos taken with a custom camera screen. Each photo tile starts the camera with its own
 * request code, and onActivityResult passes the returned file path to uploadImage under that same
 * code. A successful upload stores the server path in uploadedPaths and shows the local image in
 * the tile. submitForm checks every field and all six stored paths, stopping at the first gap with
 * an alert, then posts the joined data. Photos must be uploaded, and the dealer chosen, before
 * submitting can get past validation.
 */
package com.selranex.carhome.feature.csgl

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.view.SimpleAlertDialog
import com.selranex.carhome.view.customcamare.camera.CameraActivity
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import java.io.File
import kotlinx.android.synthetic.main.activity_csgl_car_assess.*
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 车辆评估
 */
class CarAssessActivity : BaseLoadingActivity() {

    /**
     * The photo request codes 1 to 6 also serve as keys in uploadedPaths, and submitForm reads
     * them back with a literal 1..6 loop, so renumbering them would break the joined image list.
     */
    private val requestCodeSideView = 1 //车侧45°照片
    private val requestCodeFront = 2 //车正面照片
    private val requestCodeRearBox = 3 //车后备箱照片
    private val requestCodeRear = 4 //车正后照片
    private val requestCodeConsole = 5 //中控台照片
    private val requestCodeRearSpace = 6 //后排空间照片
    /**
     * Kept apart from the photo codes so that onActivityResult can tell the dealer dropdown result
     * from a camera result.
     */
    private val requestCodeSelectAgent = 12

    /**
     * Set only from the dropdown result in onActivityResult; while it stays empty, submitForm
     * stops at its first check.
     */
    private var shopName = ""
    private val uploadUrl = ApiConfig.baseUrl + "/MTArea/OA/fileUpLoad"
    /**
     * Request code to server path, written only after an upload succeeds; taking the same photo
     * again overwrites that slot.
     */
    private val uploadedPaths = HashMap<Int, String>()

    override fun getLayoutId(): Int = R.layout.activity_csgl_car_assess

    override fun initView() {
        ll_back.setOnClickListener {
            onBackPressed()
        }

        tv_bar_title.text = "车辆评估"

        with(this) {
            Glide.with(this).load(R.mipmap.bg_pg_1).into(iv_header)

            Glide.with(this).load(R.mipmap.bg_cy_1).into(iv_cy_1)
            Glide.with(this).load(R.mipmap.bg_cy_2).into(iv_cy_2)
            Glide.with(this).load(R.mipmap.bg_cy_3).into(iv_cy_3)
            Glide.with(this).load(R.mipmap.bg_cy_4).into(iv_cy_4)
            Glide.with(this).load(R.mipmap.bg_cy_5).into(iv_cy_5)
            Glide.with(this).load(R.mipmap.bg_cy_6).into(iv_cy_6)
        }
        // Each tile passes its own frame overlay and request code, and the code decides which slot
        // and which ImageView get the result.
        iv_cy_1.setOnClickListener {
            CameraActivity.startForResult(
                this@CarAssessActivity,
                requestCodeSideView,
                R.mipmap.frame_cy_1,
                false
            )
        }

        iv_cy_2.setOnClickListener {
            CameraActivity.startForResult(
                this@CarAssessActivity,
                requestCodeFront,
                R.mipmap.frame_cy_2,
                false
            )
        }

        iv_cy_3.setOnClickListener {
            CameraActivity.startForResult(
                this@CarAssessActivity,
                requestCodeRearBox,
                R.mipmap.frame_cy_3,
                false
            )
        }

        iv_cy_4.setOnClickListener {
            CameraActivity.startForResult(
                this@CarAssessActivity,
                requestCodeRear,
                R.mipmap.frame_cy_4,
                false
            )
        }

        iv_cy_5.setOnClickListener {
            CameraActivity.startForResult(
                this@CarAssessActivity,
                requestCodeConsole,
                R.mipmap.frame_cy_5,
                false
            )
        }

        iv_cy_6.setOnClickListener {
            CameraActivity.startForResult(
                this@CarAssessActivity,
                requestCodeRearSpace,
                R.mipmap.frame_cy_6,
                false
            )
        }
        // The dropdown is placed from the field's window y minus the status bar height, e.g. a
        // field at y 300 with a 60 px status bar gives 240.
        et_agent.setOnClickListener {
            val location = IntArray(2)
            et_agent.getLocationInWindow(location)
            SelectOAAgentDropdownActivity.start(
                this,
                location[1] - BarUtils.getStatusBarHeight()
                , requestCodeSelectAgent
            )
        }

        // A tap that only moves focus to the field may not fire the click listener, so gaining
        // focus opens the same dropdown; losing focus does nothing.
        et_agent.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val location = IntArray(2)
                et_agent.getLocationInWindow(location)
                SelectOAAgentDropdownActivity.start(
                    this,
                    location[1] - BarUtils.getStatusBarHeight(),
                    requestCodeSelectAgent
                )
            }
        }

        tv_confirm.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                submitForm()
            }

        })

    }

    override fun initData() {
    }

    /**
     * 判断字段是否为空
     */
    private fun validateNotEmpty(s: String?, message: String): Boolean {
        if (TextUtils.isEmpty(s)) {
            SimpleAlertDialog(this).also {
                it.setDialogTitle("警告")
                it.setDialogMessage(message)
                it.show()
            }
            return true
        } else return false
    }

    /**
     * 提交
     */
    private fun submitForm() {
        // The checks run in form order, so the user sees only the first missing item each time.
        if (validateNotEmpty(shopName, "请选择车商")) return

        val brand = tv_car_code_1.text.toString().trim()
        if (validateNotEmpty(brand, "请输入车辆品牌")) return

        val type = tv_car_code_2.text.toString().trim()
        if (validateNotEmpty(type, "请输入车辆车型")) return

        val series = tv_car_code_3.text.toString().trim()
        if (validateNotEmpty(series, "请输入车辆车系")) return

        val configuration = tv_car_code_4.text.toString().trim()
        if (validateNotEmpty(configuration, "请输入车辆配置")) return

        // The four parts are joined with single spaces, e.g. "A B C D".
        val fullCarCode = "$brand $type $series $configuration"

        val price = et_price.text.toString().trim()
        if (validateNotEmpty(price, "请输入评估价格")) return

        // The whole string must be digits, optionally followed by a dot and one or two digits:
        // "12" and "12.50" pass, while "12.", ".5" and "12.345" fail.
        if (!"^[0-9]+([.]{0,1}[0-9]{1,2}){0,1}".toRegex().matches(price)) {
            // An empty string is passed on purpose so that the shared dialog helper shows the
            // format message.
            validateNotEmpty("", "请输入正确的评估价格")
            return
        }
        // Each of the six slots must hold a server path, so a photo that was taken but failed to
        // upload still blocks submission here.
        if (validateNotEmpty(uploadedPaths[requestCodeSideView], "请上传车侧45°位置照片")) return
        if (validateNotEmpty(uploadedPaths[requestCodeFront], "请上传车正面位置照片")) return
        if (validateNotEmpty(uploadedPaths[requestCodeRearBox], "请上传车后备箱照片")) return
        if (validateNotEmpty(uploadedPaths[requestCodeRear], "请上传车正后位置照片")) return
        if (validateNotEmpty(uploadedPaths[requestCodeConsole], "请上传中控台位置照片")) return
        if (validateNotEmpty(uploadedPaths[requestCodeRearSpace], "请上传后排空间位置照片")) return

        // The loop builds "p1,p2,...,p6," and the trailing comma is then removed; the checks above
        // ensure no slot is null.
        var carImageUrl = ""
        for (i in 1..6) {
            carImageUrl += "${uploadedPaths[i]},"
        }
        carImageUrl = carImageUrl.removeSuffix(",")

        // The user Id from SharedPreferences, the joined car code, the dealer, the price and the
        // image list are sent in a single request.
        HttpClient.getInstance().createService(YBJCAPI::class.java).addPingGu(
            SPUtils.getInstance().getInt("Id"), fullCarCode, shopName, price, carImageUrl
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe(Consumer<Disposable> {
                // The loading dialog shows on subscribe, and doFinally hides it whether the call
                // succeeds, fails or is disposed.
                showLoading("提交中")
            }).doFinally(Action {
                hideLoading()
            }).subscribe(object : BaseObserver<SimpleInfo>() {
                override fun handleSuccess(t: SimpleInfo) {
                    // The server's info text is always shown, but only status 1 closes the screen
                    // on confirm; any other status keeps the form open for changes.
                    val dialog = SimpleAlertDialog(this@CarAssessActivity)
                    dialog.setDialogTitle("提示")
                    dialog.setDialogMessage(t.info)
                    dialog.setOnConfirmClickListener(View.OnClickListener {
                        if (t.status == 1) {
                            finish()
                        }
                        dialog.dismiss()

                    })
                    dialog.show()
                }
            })

    }

    /**
     * Every branch needs RESULT_OK, so a cancelled camera or dropdown changes nothing, and an
     * empty path is skipped before any upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == requestCodeSideView && resultCode == Activity.RESULT_OK) {
            val filePath = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(filePath)) {
                uploadImage(requestCode, filePath, iv_cy_1)
            }

        } else if (requestCode == requestCodeFront && resultCode == Activity.RESULT_OK) {
            val filePath = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(filePath)) {
                uploadImage(requestCode, filePath, iv_cy_2)
            }
        } else if (requestCode == requestCodeRearBox && resultCode == Activity.RESULT_OK) {
            val filePath = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(filePath)) {
                uploadImage(requestCode, filePath, iv_cy_3)
            }
        } else if (requestCode == requestCodeRear && resultCode == Activity.RESULT_OK) {
            val filePath = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(filePath)) {
                uploadImage(requestCode, filePath, iv_cy_4)
            }

        } else if (requestCode == requestCodeConsole && resultCode == Activity.RESULT_OK) {
            val filePath = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(filePath)) {
                uploadImage(requestCode, filePath, iv_cy_5)
            }

        } else if (requestCode == requestCodeRearSpace && resultCode == Activity.RESULT_OK) {
            val filePath = CameraActivity.getResultPath(data)
            if (!TextUtils.isEmpty(filePath)) {
                uploadImage(requestCode, filePath, iv_cy_6)
            }
        } else if (requestCode == requestCodeSelectAgent && resultCode == Activity.RESULT_OK) {
            // The text shown in the field and the dealer name stored for submission are read from
            // separate extras; a missing extra becomes an empty string.
            val text = data?.getStringExtra("showText") ?: ""
            et_agent.setText(text)
            shopName = data?.getStringExtra("shopName") ?: ""
        }

    }

    /**
     * Uploads one photo as a multipart "file" part and, on success, links it to the slot given by
     * key and shows it in imageView.
     */
    private fun uploadImage(key: Int, path: String, imageView: ImageView) {
        var file = File(path)
        // The extension after the last dot gets a leading dot for the MIME lookup, e.g.
        // "IMG_1.jpg" becomes ".jpg"; a name with no dot yields "." plus the whole name.
        var imageFileMediaType = "." + file.name.substringAfterLast('.')
        imageFileMediaType = FileExtensionUtils.getMimeType(imageFileMediaType)
        val api = HttpClient.getInstance().createService(YBJCAPI::class.java)
        val body = MultipartBody.Part.createFormData(
            "file",
            file.name,
            ProgressRequestBody(
                file,
                imageFileMediaType,
                object : ProgressCallback<ResponseBody>() {
                    // Progress replaces the text of the loading dialog that doOnSubscribe opens.
                    override fun onProgress(progress: Int) {
                        updateLoadingMessage("已上传 $progress %")
                    }

                })
        )
        // The upload URL is passed on each call, along with an empty map of extra form fields.
        api.upLoadFile(uploadUrl, body, HashMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe(Consumer<Disposable> { showLoading("上传中") })
            .doFinally(Action { hideLoading() })
            .subscribe(object : BaseObserver<UploadFileResponse>() {
                override fun handleSuccess(t: UploadFileResponse) {
                    ToastUtils.showShort(t.infor)
                    // Only status 3 with a non-empty path counts as success; otherwise just the
                    // toast shows, the tile keeps its placeholder and the slot stays empty.
                    if (!TextUtils.isEmpty(t.path) && t.status == 3) {
                        // The local file is shown rather than the server path, so the tile updates
                        // without downloading the image again.
                        Glide.with(this@CarAssessActivity).load(path)
                            .into(imageView)
                        uploadedPaths[key] = t.path
                    }

                }
            })
    }
}
