/*
 * Shows the vehicle license details passed in by the caller so the user can check and edit them,
 * then uploads the license photo and returns the edited details to the caller. initData reads the
 * "info" and "path" extras into licInfo and path, fills the form and shows a preview. The next
 * button calls upload, which may compress the image before handing it to uploadFile. Only after
 * the server replies with a non-empty path does uploadFile copy the form back into licInfo and
 * finish with RESULT_OK.
 */
package com.selranex.carhome.feature.zxp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.ZXPAPI
import com.selranex.carhome.data.model.XszDetailInfo
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback
import com.selranex.carhome.utils.ImageLoader
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import com.selranex.carhome.api.ApiServiceProvider
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.selranex.carhome.http.HttpSubscriber
import com.selranex.carhome.config.ApiConfig
import cn.qqtheme.framework.picker.DatePicker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap

//行驶证录入是否正确
class LicenseInfoConfirmActivity : BaseHttpActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_zxp_license_info_confirm
    }

    /**
     * Details passed in as the "info" extra. If the caller sent none, this stays null until a
     * successful upload creates an empty one to fill from the form.
     */
    private var licInfo: XszDetailInfo? = null
    /**
     * Local image path from the "path" extra. It is used for the preview and as the upload source,
     * and is returned unchanged as "path".
     */
    private var path: String = ""

    @SuppressLint("SetTextI18n")
    override fun initData() {
        licInfo = intent.getParcelableExtra("info")
        path = intent.getStringExtra("path")

        licInfo?.let { bean ->
            try {
                // The plate field joins lsprefix and lsnum with no separator, e.g. prefix "A" and
                // number "12345" give "A12345".
                findViewById<EditText>(R.id.et_code).setText("${bean.lsprefix}${bean.lsnum}")
                //车牌号码
                findViewById<EditText>(R.id.et_owner).setText(bean.realname)
                //所有人
                findViewById<EditText>(R.id.et_band).setText(bean.cartype)
                //品牌型号
                findViewById<EditText>(R.id.et_mark).setText(bean.frameno)
                //车架号
                findViewById<EditText>(R.id.et_engine).setText(bean.engineno)
                //发动机号
                val format = TimeUtils.date2String(TimeUtils.string2Date(bean.regdate, SimpleDateFormat("yyyyMMdd")), SimpleDateFormat("yyyy-MM-dd"))
                // regdate is read as yyyyMMdd and shown as yyyy-MM-dd, e.g. "20190305" becomes
                // "2019-03-05".
                findViewById<TextView>(R.id.et_date).setText(format)
                //注册日期
            } catch (e: Throwable) {
                // Any throwable while filling the form lands here and shows a toast. Fields set
                // before the failing step keep their values, and the later ones stay empty, so the
                // order of the steps matters.
                ToastUtils.showShort("行驶证识提示:${e.message}")
            }
        }

        // The preview loads whether or not any details were passed in.
        ImageLoader.with(this).load(path).into(findViewById<ImageView>(R.id.iv_lic))
    }

    override fun initViews() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_bar_title).setText("行驶证信息")
        // The picker allows dates from 2000-01-01 to today and starts on today. The +1 converts
        // Calendar's zero-based month to the picker's 1-12 month.
        findViewById<TextView>(R.id.et_date).setOnClickListener {
            val calendar = Calendar.getInstance()
            val datePicker = DatePicker(this, 0)
            datePicker.setRangeStart(2000, 1, 1)
            datePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
            datePicker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
            // Limits the picker to two fifths of the screen height.
            datePicker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
            datePicker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                override fun onDatePicked(year: String, month: String, day: String) {
                    // The picked values are joined with dashes exactly as the picker returns them.
                    // This text is what gets written back to regdate after a successful upload.
                    findViewById<TextView>(R.id.et_date).setText("$year-$month-$day")
                }

            })
            datePicker.show()
        }
        findViewById<Button>(R.id.bt_next).setOnClickListener {
            //图片上传，然后结束返回
            upload(path)
        }
    }

    /**
     * The size limit is 1024*1024 = 1,048,576 bytes, so a file of exactly that size is also
     * compressed. If compression fails, the original file is uploaded instead.
     */
    private fun upload(filePath: String) {
        //大于等于1M的图片先压缩再上传
        if (FileUtils.getFileLength(filePath) >= 1024 * 1024) {
            Tiny.getInstance().source(filePath).asFile().withOptions(Tiny.FileCompressOptions()).compress(object : FileCallback {
                override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                    if (isSuccess) {
                        uploadFile(outfile ?: "")
                    } else {
                        uploadFile(filePath)
                    }
                }
            })
        } else {
            uploadFile(filePath)
        }
    }

    /**
     * Sends the file as a multipart part named "file" with an empty map of extra fields. The
     * request runs on the io scheduler, delivers results on the main thread and is bound to the
     * activity lifecycle. The loading message shows on subscribe and is dismissed in doFinally,
     * whether the request succeeds, fails or is disposed.
     */
    private fun uploadFile(path: String) {
        val file = File(path)
        val api = ApiServiceProvider.getInstance().create(ZXPAPI::class.java)
        val requestBuilder = MultipartBody.Part.createFormData("file", file.name, ProgressRequestBody(file, "multipart/form-data",
                object : ProgressCallback<ResponseBody>() {
                    override fun onProgress(percent: Int) {
                        // Each progress tick replaces the message with the percent, e.g. "45 %".
                        showMessage("$percent %")
                    }

                    fun onError(e: Throwable?) {
                    }

                    fun onSuccess(t: ResponseBody?) {
                    }
                }))
        api
            .fileUpLoad( requestBuilder, HashMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoadingMessage("上传中") }
            .doFinally { dismissLoading() }
            .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                // The server message is always shown as a toast. Without a returned path the
                // screen stays open, so the user can press next again.
                override fun onSuccess(t: UploadFileResponse) {
                    ToastUtils.showShort(t.infor)
                    if (!TextUtils.isEmpty(t.path)) {
                        if (licInfo == null) {
                            licInfo = XszDetailInfo()
                        }
                        licInfo?.let {
                            // Each field is read from the form and trimmed, so the user's edits
                            // replace the values that were passed in.
                            it.lsnum = findViewById<EditText>(R.id.et_code).text.toString().trim()
                        }
                        licInfo?.let {
                            it.realname = findViewById<EditText>(R.id.et_owner).text.toString().trim()
                        }
                        licInfo?.let {
                            it.cartype = findViewById<EditText>(R.id.et_band).text.toString().trim()
                        }
                        licInfo?.let {
                            it.frameno = findViewById<EditText>(R.id.et_mark).text.toString().trim()
                        }
                        licInfo?.let {
                            it.engineno = findViewById<EditText>(R.id.et_engine).text.toString().trim()
                        }
                        licInfo?.let {
                            it.regdate = findViewById<TextView>(R.id.et_date).text.toString().trim()
                        }
                        val intent = Intent()
                        intent.putExtra("info", licInfo)
                        intent.putExtra("path", this@LicenseInfoConfirmActivity.path)
                        // The image URL is ApiConfig.baseUrl with the server's relative path
                        // appended.
                        intent.putExtra("ImgUrl", ApiConfig.baseUrl + t.path)
                        // The caller receives "info", "path" and "ImgUrl" together with RESULT_OK.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                }

            })
    }

}
