/*
 * Runs a screen where a user photographs or picks images for a list of photo slots, fills in
 * vehicle details in a footer form, and submits them as one assessment bill. Slot definitions come
 * from getPhotographModel and are grouped into header and photo rows by formatList. The adapter
 * position of a tapped slot is used as the request code for the camera or picker, so
 * onActivityResult can find that slot again and pass the file through compressImg and uploadFile.
 * Slot 101 is first sent through readVin and imgToVin, then through LicenseInfoConfirmActivity and
 * AnalysisVinActivity, and the results pre-fill the footer. submitModifyInfo checks the form and
 * the required slots, then sends the form JSON and the photo JSON together.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.content.Intent
import android.provider.MediaStore
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.selranex.carhome.api.ApiServiceProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseWebViewActivity
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.ZXPAPI
import com.selranex.carhome.data.ZXPPhotoModel
import com.selranex.carhome.data.ZXPPhotoModelItem
import com.selranex.carhome.data.ZXPPhotosSubmit
import com.selranex.carhome.data.ZXPPhotosSubmitItem
import com.selranex.carhome.data.ZXPSaveBillResp
import com.selranex.carhome.data.model.XszDetailInfo
import com.selranex.carhome.data.model.ZXPMultipleItem
import com.selranex.carhome.data.model.ZxpSubmitInfo
import com.selranex.carhome.feature.xdsp.AnalysisVinActivity
import com.selranex.carhome.feature.zxp.LicenseInfoConfirmActivity
import com.selranex.carhome.feature.zxp.adapter.ZXPSectionAdapter
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity
import com.google.gson.Gson
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.NewURLConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.dialog.ConfirmDialog
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.dialog.TipDialog
import com.selranex.carhome.dialog.SimplePickerDialog
import com.selranex.carhome.http.HttpSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_zxp_create_assess.*
import okhttp3.ResponseBody
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import okhttp3.MultipartBody
import cn.qqtheme.framework.picker.DatePicker
import com.zhihu.matisse.engine.impl.GlideEngine
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.selranex.carhome.utils.FileProviderHelper
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class CreateAssessNewNoCheYuanActivity : BaseHttpActivity() {

    //1拍摄  2本地选取
    private val mCaptureList = mutableListOf(SimpleItem(1, "拍摄", ""), SimpleItem(2, "本地选取", ""))

    /**
     * Footer form holding every input field. It is built in initAdater but only attached to the
     * adapter once the photo model arrives, so every lookup through it uses safe calls.
     */
    private var mFootView: View? = null
    /**
     * License details returned by LicenseInfoConfirmActivity. Its lsnum becomes carNo on submit,
     * and it stays null until that confirmation has happened.
     */
    private var mLicInfo: XszDetailInfo? = null
    /**
     * Holds the license image URL from the confirmation result, or an empty string when none came
     * back.
     */
    private var jiaoqaing = ""
    /**
     * Inflates the footer against rv's parent without attaching it, so the adapter can add it
     * later. It also wires the submit button and the date field, and sets the button label from
     * the "cllx" extra.
     */
    private fun getFooterView(): View {
        val view =
                layoutInflater.inflate(
                        R.layout.activity_zxp_create_assess_new_footer,
                        rv.parent as ViewGroup,
                        false
                )
        val llPrivate = view.findViewById<LinearLayout>(R.id.ll_private)
        val llCom = view.findViewById<LinearLayout>(R.id.ll_com)

        //submit
        view.findViewById<Button>(R.id.btn_submit).setOnClickListener(object : OnSingleClickListener() {
            // The price is checked here before submitModifyInfo runs its own field checks. An
            // empty price shows a toast, and a price under 20000 shows a blocking dialog instead
            // of submitting.
            override fun onSingleClick() {

                val ed_enginevalue = mFootView?.findViewById<EditText>(R.id.ed_price)

                val enginnum = ed_enginevalue?.text.toString()
                if (TextUtils.isEmpty(enginnum)) {
                    ToastUtils.showShort("请输入预售价格")
                    return
                }
                // The price goes through toInt, so for example "15000" stops here with the dialog,
                // while "25000" goes on to submitModifyInfo.
                if (enginnum.toInt() < 20000) {
                    val dialog = ConfirmDialog(this@CreateAssessNewNoCheYuanActivity)
                    dialog.setMessage("评估车辆残值低于20000的不予评估!")
                    dialog.setOnYesClickListener(DismissDialogClickListener(dialog))
                    dialog.show()
                    return
                } else {
                    submitModifyInfo()
                }
            }
        })

        // Opens a year-month-day picker whenever the registration date field is tapped. The chosen
        // date is written back into that same field.
        view.findViewById<TextView>(R.id.ed_date)
                ?.setOnClickListener ed_date@{
            val todayCal = Calendar.getInstance()
            val date = DatePicker(
                    this,
                    0
            )
            // Dates can run from 2000-01-01 to today. Calendar.MONTH counts from zero, so 1 is
            // added to match the picker's 1-based months.
            date.setRangeStart(2000, 1, 1)
            date.setRangeEnd(
                    todayCal.get(Calendar.YEAR),
                    todayCal.get(Calendar.MONTH) + 1, todayCal.get(Calendar.DATE)
            )
            // Preselects today. The dialog is 2/5 of the screen height, so a 1920 px screen gives
            // 768 px.
            date.setSelectedItem(todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH) + 1, todayCal.get(Calendar.DATE))
            //设置dialog占总屏幕高度比例
            date.setHeight((ScreenUtils.getScreenHeight() * 2 / 5))

            //设置返回值
            date.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                // Writes the picker strings joined by dashes, for example "2018-05-09". That
                // string is sent unchanged as regDate.
                override fun onDatePicked(year: String, month: String, day: String) {
                    mFootView?.findViewById<TextView>(R.id.ed_date)?.setText("$year-$month-$day")
                }

            })
            date.show()
        }

        //设置提交按钮显示

        if (intent.getIntExtra("cllx", 0) == 1) {
            // A "cllx" of 1 labels the button "下一步" and any other value labels it "提交". The click
            // handler is the same in both cases.
            view.findViewById<Button>(R.id.btn_submit)?.text = "下一步"
        } else {
            view.findViewById<Button>(R.id.btn_submit)?.text = "提交"
        }


        return view
    }

    /**
     * Click listener that only dismisses the ConfirmDialog it was built with. It serves as the yes
     * button of the low-price warning.
     */
    internal class DismissDialogClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }


    /**
     * These fields are filled from the AnalysisVinActivity result in onActivityResult and stay
     * empty strings until then. pailiang holds the displacement text taken out of mPartName.
     */
    private var mCheXiName = ""
    private var mManufacturerGuidePrice = ""
    private var mPartName = ""
    private var mBrandID = ""
    private var mBrandName = ""
    private var mCheXiID = ""
    private var mCarNameID = ""
    private var pailiang = ""
    private var xingshizheng = ""

    /**
     * Checks the footer fields in a fixed order. The first empty one shows a warning dialog and
     * stops. Next it checks the mileage cap, builds ZxpSubmitInfo, and collects uploaded photos
     * while making sure each required slot has one. Only then does it post both JSON payloads to
     * SaveBill.
     */
    private fun submitModifyInfo() {

        if (showTipAlertIfEmpty(
                        mFootView?.findViewById<EditText>(R.id.ed_car_code)?.text.toString(),
                        "请输入车架号"
                )
        ) {
            return
        }
        if (showTipAlertIfEmpty(
                        mFootView?.findViewById<EditText>(R.id.ed_car_mode)?.text.toString(),
                        "请输入厂牌型号"
                )
        ) {
            return
        }
        if (showTipAlertIfEmpty(
                        mFootView?.findViewById<TextView>(R.id.ed_date)?.text.toString(),
                        "请选择登记日期"
                )
        ) {
            return
        }
        if (showTipAlertIfEmpty(
                        mFootView?.findViewById<EditText>(R.id.ed_use_type)?.text.toString(),
                        "请输入使用性质"
                )
        ) {
            return
        }
        if (showTipAlertIfEmpty(
                        mFootView?.findViewById<EditText>(R.id.ed_engine)?.text.toString(),
                        "请输入发动机号"
                )
        ) {
            return
        }
        if (showTipAlertIfEmpty(
                        mFootView?.findViewById<EditText>(R.id.ed_km)?.text.toString(),
                        "请输入公里数"
                )
        ) {
            return
        }
        if (showTipAlertIfEmpty(
                        mFootView?.findViewById<EditText>(R.id.ed_price)?.text.toString(),
                        "请输入预售价格"
                )
        ) {
            return
        }
        // Mileage at or over 500000 is rejected. For example, "499999" passes and "500000" shows
        // the toast.
        val enableKm = mFootView?.findViewById<EditText>(R.id.ed_km)?.text.toString()
        if (enableKm.trim().toDouble() >= 500000) {

            ToastUtils.showShort("行驶里程不能大于50万公里")
            return
        }


        // Values come mostly from the footer inputs and the launching intent's "pglx" and "cllx"
        // extras, which default to -1 here. productType is always 1.
        val modifyInfo = ZxpSubmitInfo()
        modifyInfo.device = "andoird"
        modifyInfo.pglx = intent.getIntExtra("pglx", -1)
        modifyInfo.carType = intent.getIntExtra("cllx", -1)
        modifyInfo.productType = 1
        // carNo is set only from the confirmed license, so it is null if no license was confirmed.
        modifyInfo.carNo = mLicInfo?.lsnum
        modifyInfo.carUserName = mFootView?.findViewById<EditText>(R.id.ed_last_owner)?.text.toString()
        modifyInfo.useNature = mFootView?.findViewById<EditText>(R.id.ed_use_type)?.text.toString()
        modifyInfo.presellPrice = mFootView?.findViewById<EditText>(R.id.ed_price)?.text.toString().toInt()
        modifyInfo.vin = mFootView?.findViewById<EditText>(R.id.ed_car_code)?.text.toString()
        modifyInfo.labelTypeNum = mFootView?.findViewById<EditText>(R.id.ed_car_mode)?.text.toString()
        modifyInfo.regDate = mFootView?.findViewById<TextView>(R.id.ed_date)?.text.toString()
        modifyInfo.engineNum = mFootView?.findViewById<EditText>(R.id.ed_engine)?.text.toString()
        var km = mFootView?.findViewById<EditText>(R.id.ed_km)?.text.toString()
        if (TextUtils.isEmpty(km)) {
            km = "0"
        }
        // Mileage is parsed as a double and truncated, so "12345.8" becomes 12345.
        modifyInfo.runNum = km.trim().toDouble().toInt()
        modifyInfo.remark = mFootView?.findViewById<EditText>(R.id.pzinfo)?.text.toString()
        // Swaps the intent's values 2 and 0 and keeps 1. For example, pglx 2 is sent as 0 and pglx
        // 0 is sent as 2. Any other value, including the -1 default, is sent unchanged.
        if (modifyInfo.pglx == 2) {
            modifyInfo.pglx = 0
        } else if (modifyInfo.pglx == 1) {
            modifyInfo.pglx = 1
        } else if (modifyInfo.pglx == 0) {
            modifyInfo.pglx = 2
        }

        val json = Gson().toJson(modifyInfo)
        // Header rows are skipped. The first required slot (isNotNull == 1) without an uploaded
        // URL stops the submit with a toast naming that photo.
        val dataList = adapter?.data as MutableList<ZXPMultipleItem>
        val photoNames = mutableListOf<ZXPPhotosSubmitItem>()
        for (m in dataList) {
            if (m.isHeader) continue
            val picInfo = m.t as ZXPPhotoModelItem
            //把必拍照片这些没上传的提示出来
            if (picInfo.isNotNull == 1 && TextUtils.isEmpty(picInfo.imgUrl)) {
                ToastUtils.showShort("请上传 " + picInfo.photoName + " 照片")
                return
            }

            // Only slots that have an uploaded URL are sent. Optional empty slots are left out of
            // the photo list.
            if (!TextUtils.isEmpty(picInfo.imgUrl)) {
                photoNames.add(
                        ZXPPhotosSubmitItem(picInfo.photoGroupID, picInfo.photoGroupName, picInfo.photoID, picInfo.photoName, picInfo.imgUrl)
                )
            }

        }
        val photos = ZXPPhotosSubmit(photoNames)

        val photoJson = Gson().toJson(photos)
        LogUtils.e(photoJson)
        LogUtils.e(json)


        val retrofit = ApiServiceProvider.getInstance()
        val saveNewCarBill = retrofit.create(ZXPAPI::class.java)

        // The user ID is read from SPUtils under "Id". The same key is used when loading the photo
        // model.
        val userID = SPUtils.getInstance().getInt("Id")
        // The request runs on the IO scheduler and results come back on the main thread. It is
        // bound to the activity lifecycle, and the loading indicator is shown on subscribe and
        // hidden in doFinally whether the call succeeds or fails.
        saveNewCarBill.SaveBill(userID, json, photoJson, NewURLConfig.ZXP_STATUS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(object : Consumer<Disposable> {
                    @Throws(Exception::class)
                    override fun accept(disposable: Disposable) {

                        showLoading()
                    }
                })
                .doFinally(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        dismissLoading()
                    }
                })
                .subscribe(object : HttpSubscriber<ZXPSaveBillResp>() {

                    // The server message is always toasted. Only code 1 counts as success and
                    // leads to the confirmation dialog.
                    override fun onSuccess(resp: ZXPSaveBillResp) {
                        ToastUtils.showShort(resp.msg)
                        if (resp.code == 1) {
                            // The dialog opens after 600 ms. Confirming it returns RESULT_OK to
                            // the caller and finishes the activity.
                            ll_back_two.postDelayed({
                                val dialog = TipDialog(this@CreateAssessNewNoCheYuanActivity)
                                dialog.setTitle("提示")
                                dialog.setMessage("提交成功!")
                                dialog.setOnConfirmClickListener(View.OnClickListener {

                                    dialog.dismiss()
                                    setResult(RESULT_OK)
                                    finish()
                                })
                                dialog.show()
                            }, 600)
                        }
                    }
                })

    }


    /**
     * When selectImageForResult receives one of these request codes, it starts the system video
     * recorder instead of the image picker.
     */
    private val REQUEST_CODE_VIDEO_1_CAPTURE = 116
    private val REQUEST_CODE_VIDEO_2_CAPTURE = 117
    /**
     * Sets up the section adapter with an empty list and a two-column grid. It also builds the
     * footer view, so adapter and mFootView must be set before getPhotoModel's response uses them.
     */
    private fun initAdater() {
        val dataList = ArrayList<ZXPMultipleItem>()
        adapter = ZXPSectionAdapter(R.layout.item_zxp_mulit_img, R.layout.item_zxp_mulit_header, dataList)
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                // Header rows ignore taps, so only photo slots open the capture choice dialog.
                val data = adapter?.data?.get(position) as ZXPMultipleItem
                if (data.isHeader) return

                SimplePickerDialog.show(
                        this@CreateAssessNewNoCheYuanActivity, "选择", mCaptureList,
                        object : ListDialog.OnItemClickListener {
                            override fun onItemClick(dialog: ListDialog, listAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, which: Int) {
                                dialog.dismiss()

                                // which follows mCaptureList order: index 0 takes a photo with the
                                // tips camera, and index 1 picks an image locally. In both cases
                                // the adapter position is the request code.
                                when (which) {
                                    0 -> {
                                        val imgList = ArrayList<String>()
                                        // Collects the non-null help image URLs of the slot to
                                        // show as examples in the camera screen.
                                        data.t?.photoHelpImgs?.forEach {
                                            if (it.imgUrl != null)
                                                imgList.add(it.imgUrl)
                                        }
                                        val photoModel = data.t as ZXPPhotoModelItem
                                        var photoName = photoModel.photoName
                                        if (!TextUtils.isEmpty(photoModel.photoTipInfo)) {
                                            photoName += "(" + photoModel.photoTipInfo + ")"
                                        }
                                        // The slot's tip text is appended to its name in
                                        // parentheses. The frame image comes from findCameraBackG,
                                        // and 0 is passed when the photo ID has no frame.
                                        CameraWithTipsActivity.launchWithTips(
                                                this@CreateAssessNewNoCheYuanActivity,
                                                position,
                                                findCameraBackG(photoModel.photoID),
                                                false,
                                                photoName,
                                                photoModel.takePhotoHelpInfo,
                                                imgList
                                        )
                                    }
                                //相册
                                    1 -> selectImageForResult(position)

                                }
                            }


                        }

                )

            }
        })

        // Photo slots are laid out in two columns.
        rv.layoutManager = GridLayoutManager(this, 2)
        rv.adapter = adapter

        // Kept in mFootView so submitModifyInfo and onActivityResult can read and fill its fields.
        mFootView = getFooterView()

    }


    /**
     * Decides what to launch from the request code alone. 116 and 117 record video, 126 and 127
     * pick one video, and any other code picks or captures one image through Matisse.
     */
    private fun selectImageForResult(requestCode: Int) {
        // The grant flags and the default category are added to the recording intent before it is
        // started.
        if (requestCode == REQUEST_CODE_VIDEO_1_CAPTURE || requestCode == REQUEST_CODE_VIDEO_2_CAPTURE) {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addCategory(Intent.CATEGORY_DEFAULT)
                // Asks for video quality 1 and a 30-second limit through the standard MediaStore
                // extras.
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
            }
            startActivityForResult(intent, requestCode)
            return
        }

        // Makes sure the image directory exists, then lets the user pick exactly one video with
        // capture turned off.
        if (requestCode == REQUEST_CODE_VIDEO_1 || requestCode == REQUEST_CODE_VIDEO_2) {
            FileUtils.createOrExistsDir(PathConfig.imageDir)
            Matisse.from(this)
                    .choose(MimeType.ofVideo(), true)
                    .countable(false)
                    .capture(false)
                    .captureStrategy(CaptureStrategy(true, FileProviderHelper.getAuthority(this), PathConfig.captureDir))
                    .maxSelectable(1)
                    .imageEngine(GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode)
            return
        }

        // Image path: camera capture is enabled inside the picker, only one item can be selected,
        // and originals are off. Captured files go through the app's FileProvider authority into
        // PathConfig.captureDir.
        FileUtils.createOrExistsDir(PathConfig.imageDir)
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


    private val REQUEST_CODE_VIDEO_1 = 126
    private val REQUEST_CODE_VIDEO_2 = 127

    /**
     * RQ_License_Info and REQUEST_CODE_SELECT_CAR_VIN are the request codes onActivityResult
     * handles besides slot positions. Both are above 100, so they never collide with the position
     * branch there, which only takes codes under 100.
     */
    private val RQ_License_Info = 101
    private val REQUEST_CODE_DETECTING = 124
    private val REQUEST_CODE_SELECT_CAR_VIN = 121
    private val REQUEST_CODE_SELECT_CAR = 125
    private val REQUEST_CODE_SELECT_DISTRICT = 123

    private val REQUEST_CODE_SELECT_AGENT = 128

    private val REQUEST_CODE_IMG_CY_1 = 129
    private val REQUEST_CODE_IMG_CY_2 = 130
    private val REQUEST_CODE_IMG_CY_3 = 131
    private val REQUEST_CODE_IMG_CY_4 = 132
    private val REQUEST_CODE_IMG_CY_5 = 133
    private val REQUEST_CODE_IMG_CY_6 = 134

    private val REQUEST_CODE_IMG_DP = 135


    private val REQUEST_CODE_IMG_FDJ_1 = 136
    private val REQUEST_CODE_IMG_FDJ_2 = 137
    private val REQUEST_CODE_IMG_FDJ_3 = 138
    private val REQUEST_CODE_IMG_FDJ_4 = 139

    private val REQUEST_CODE_IMG_JSS_1 = 140
    private val REQUEST_CODE_IMG_JSS_2 = 141
    private val REQUEST_CODE_IMG_JSS_3 = 142
    private val REQUEST_CODE_IMG_JSS_4 = 143


    private val REQUEST_CODE_IMG_MP = 150



    //根据照片ID选取拍照时的取景框背景图, 没有的返回0
    private fun findCameraBackG(photoID : Int):Int{
        // The returned resource is handed to CameraWithTipsActivity.launchWithTips as the
        // viewfinder overlay for that photo ID.
        return when (photoID) {
            101 -> R.mipmap.frame_zxp_lic_ocr
            102 -> R.mipmap.frame_zxp_lic_2
            201 -> R.mipmap.frame_zxp_djz_12
            301 -> R.mipmap.frame_zxp_left_front_45
            303 -> R.mipmap.frame_zxp_right_back_45
            429 -> R.mipmap.frame_zxp_rail_left
            430 -> R.mipmap.frame_zxp_tank_bone_left
            501 -> R.mipmap.frame_zxp_console
            502 -> R.mipmap.frame_zxp_wheel
            504 -> R.mipmap.frame_zxp_back_outlet
            601 -> R.mipmap.frame_zxp_mp
            401 -> R.mipmap.frame_zxp_left_front_door
            402 -> R.mipmap.frame_zxp_engine_cup
            403 -> R.mipmap.frame_zxp_rail_right
            404 -> R.mipmap.frame_zxp_tank_right
            407 -> R.mipmap.frame_zxp_trunk_left
            408 -> R.mipmap.frame_zxp_trunk_right
            409 -> R.mipmap.frame_zxp_trunk_left_base
            410 -> R.mipmap.frame_zxp_trunk_right_base
            411 -> R.mipmap.frame_zxp_right_front_door
            else -> 0
        }
    }

    /**
     * Holds header rows, which have isHeader set, and photo rows whose t is a ZXPPhotoModelItem.
     * Positions in it double as camera and picker request codes.
     */
    private var adapter: ZXPSectionAdapter? = null

    //上传单个文件
    private fun uploadFile(requestCode: Int, filePath: String) {

        // requestCode here is the adapter position of the slot. The file is wrapped in a
        // progress-reporting body and sent as the multipart field "file" with an empty
        // extra-parameter map.
        val build = File(filePath)
        val retrofit = ApiServiceProvider.getInstance()
        val zxpApi = retrofit.create(ZXPAPI::class.java)

        //第一步：将File封装成RequestBody, 将本地文件 => RequestBody
        val fileRequestBody = ProgressRequestBody(build, "multipart/form-data", object : ProgressCallback<ResponseBody>() {
            // Upload progress is shown as a percentage message while the body is written.
            override fun onProgress(progress: Int) {
                showMessage("$progress %")
            }

            fun onFailure(t: Throwable?) {
            }

            fun onSuccess(t: ResponseBody?) {
            }

        })
        //第二步: 再封装成 MultipartBody.Part
        //file参数要和接口定义的字段一致
        val part = MultipartBody.Part.createFormData("file", build.name, fileRequestBody)
        //第三步：获取接口, 进行上传
        zxpApi.fileUpLoad(part, HashMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(object : Consumer<Disposable> {
                    @Throws(Exception::class)
                    override fun accept(disposable: Disposable) {
                        showLoadingMessage("上传中")
                    }
                })
                .doFinally(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        dismissLoading()
                    }
                })
                .subscribe(object : HttpSubscriber<UploadFileResponse>() {

                    // The response message is always toasted. The slot is only updated when the
                    // server returns a non-empty path.
                    override fun onSuccess(uploadFileResponse: UploadFileResponse) {
                        ToastUtils.showShort(uploadFileResponse.infor)

                        if (!TextUtils.isEmpty(uploadFileResponse.path)) {
                            var newItem: ZXPPhotoModelItem? = null
                            // Looks up the slot by the same position that was used as the request
                            // code when the capture was launched.
                            val info = adapter?.data?.get(requestCode) as ZXPMultipleItem
                            //可追加的照片上传后, 在其后面再补一个同类型的空位
                            if (info.getDataT().clickAdd) {
                                // For an appendable slot, a copy is made before the new URL is
                                // set. The copy therefore keeps the slot's earlier imgUrl and
                                // imgPath, which are the empty values on the first upload.
                                newItem = ZXPPhotoModelItem(
                                        info.getDataT().photoGroupID,
                                        info.getDataT().photoGroupName,
                                        info.getDataT().photoGroupTipInfo,
                                        info.getDataT().photoID,
                                        info.getDataT().photoName,
                                        info.getDataT().photoTipInfo,
                                        info.getDataT().isNotNull,
                                        info.getDataT().takePhotoHelpInfo,
                                        info.getDataT().photoHelpImgs,
                                        info.getDataT().clickAdd,
                                        info.getDataT().imgUrl,
                                        info.getDataT().imgPath
                                )
                                // Clearing clickAdd on the filled slot means only the newest copy
                                // can spawn another. Repeated uploads therefore grow the list one
                                // slot at a time.
                                info.getDataT().clickAdd = false
                            }
                            info.getDataT().setImgPath(filePath)
                            // The stored URL is the server base URL followed by the returned
                            // relative path, and the local path is kept for display.
                            info.getDataT().setImgUrl(ApiConfig.baseUrl + uploadFileResponse.path)
                            if (newItem != null) {
                                // The copy goes directly after the filled slot. Positions of all
                                // later rows shift by one, and the list is redrawn.
                                adapter?.addData(requestCode + 1, ZXPMultipleItem(newItem))
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }
                })

    }


    //照片返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Comes back from LicenseInfoConfirmActivity. It fills the footer from the confirmed
        // license fields and stores the license image on slot index 1. Then it starts VIN
        // analysis.
        if (requestCode == RQ_License_Info && resultCode == RESULT_OK) {
            val info = data?.getParcelableExtra<XszDetailInfo>("info")
            val path = data?.getStringExtra("path")
            val imgUrl = data?.getStringExtra("ImgUrl")

            mLicInfo = info
            mFootView?.findViewById<EditText>(R.id.ed_last_owner)?.setText(info?.realname)
            mFootView?.findViewById<EditText>(R.id.ed_car_code)?.setText(info?.frameno)


            // Only the first run of uppercase letters and digits in cartype is kept. For example,
            // "大众牌SVW7" becomes "SVW7". A null cartype becomes the text "null", which has no
            // match, so the field is set to null.
            val regex = Regex("[A-Z0-9]+")
            val result = regex.find(info?.cartype.toString())
            mFootView?.findViewById<EditText>(R.id.ed_car_mode)?.setText(result?.value)

            mFootView?.findViewById<EditText>(R.id.ed_use_type)?.setText(info?.type)
            mFootView?.findViewById<EditText>(R.id.ed_engine)?.setText(info?.engineno)
            mFootView?.findViewById<TextView>(R.id.ed_date)?.setText(info?.regdate)
            // Kotlin's toString on a null value gives "null", so a missing issue date is stored as
            // that text.
            xingshizheng = info?.issuedate.toString()

            // Index 1 is the first photo slot, because formatList always puts the first group's
            // header at index 0.
            val item1 = adapter?.data?.get(1) as ZXPMultipleItem
            item1.getDataT().setImgPath(path)
            item1.getDataT().setImgUrl(imgUrl)
            jiaoqaing = imgUrl ?: ""
            adapter?.notifyDataSetChanged()

            // A regstatus of 0 only shows a toast. The form stays editable and VIN analysis still
            // runs.
            if (info != null && info.regstatus == 0) {
                ToastUtils.showShort("该车年限超过十年，不在进行车辆评估与车源上传!")

            }

            //解析vin码
            if (!TextUtils.isEmpty(info?.frameno)) {
                // The trimmed frame number goes to AnalysisVinActivity, and its selection comes
                // back under REQUEST_CODE_SELECT_CAR_VIN.
                val intent = Intent(this, AnalysisVinActivity::class.java)
                intent.putExtra("vin", info?.frameno.toString().trim())
                startActivityForResult(intent, REQUEST_CODE_SELECT_CAR_VIN)
            }
            return
        }

        // Any code under 100 is treated as the adapter position of a photo slot.
        if (requestCode < 100 && resultCode == RESULT_OK) {
            // The tips camera result is tried first. If it gives no path, the first Matisse result
            // is used instead.
            var filePath: String? = CameraWithTipsActivity.getImagePath(data)
            if (TextUtils.isEmpty(filePath)) {
                filePath = Matisse.obtainPathResult(data)[0]
            }
            if (!TextUtils.isEmpty(filePath)) {
                val info = adapter?.data?.get(requestCode) as ZXPMultipleItem
                val item = (info.t as ZXPPhotoModelItem)
                // Photo ID 101 goes through license recognition unless "cllx" is 2, where a
                // missing extra counts as 1. Every other slot is compressed and uploaded directly.
                if (item.photoID == 101 && intent.getIntExtra("cllx", 1) != 2) {
                    readVin(filePath!!)
                } else {
                    compressImg(requestCode, filePath!!)
                }

            }
            return
        }

        // Stores the vehicle chosen from VIN analysis. Each missing extra becomes an empty string.
        if (requestCode == REQUEST_CODE_SELECT_CAR_VIN && resultCode == RESULT_OK) {
            mPartName = data?.getStringExtra("selected") ?: ""
            mCarNameID = data?.getStringExtra("value") ?: ""
            mBrandID = data?.getStringExtra("makeId") ?: ""
            mBrandName = data?.getStringExtra("makeName") ?: ""
            mCheXiID = data?.getStringExtra("modelId") ?: ""
            mCheXiName = data?.getStringExtra("modelName") ?: ""
            mManufacturerGuidePrice = data?.getStringExtra("guidePrice") ?: ""

            // Extracts a displacement surrounded by spaces. For example, "朗逸 1.5T 自动" gives " 1.5T
            // ", which is trimmed to "1.5T". With no match, the null result turns into the text
            // "null".
            val regex = Regex(" [0-9]+.[0-9][LT] ")
            val result = regex.find(mPartName)
            pailiang = result?.value?.trim().toString()
            LogUtils.dTag("zxpnewtest","得到了根据vin吗传递过来的值")

        }
    }


    /**
     * Files of 256 KiB or more are compressed before recognition. If compression fails, the error
     * is toasted and the original file is sent.
     */
    private fun readVin(filePath: String) {
        if (FileUtils.getFileLength(filePath) >= 262144) {  //压缩 256k
            Tiny.getInstance().source(filePath).asFile().withOptions(Tiny.FileCompressOptions()).compress(object : FileCallback {
                override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                    if (isSuccess) {
                        imgToVin(outfile.toString())
                    } else {
                        ToastUtils.showShort(t?.message)
                        imgToVin(filePath)
                    }
                }

            })
        } else {
            imgToVin(filePath)
        }

    }

    /**
     * Sends the image as a Base64 string, or an empty string if encoding gives null. Both outcomes
     * open LicenseInfoConfirmActivity under RQ_License_Info, so the user always ends up on the
     * confirmation screen.
     */
    private fun imgToVin(filePath: String) {
        val imgToBase64Str = FileProviderHelper.encodeFile(filePath)

        val retrofit = ApiServiceProvider.getInstance()
        val zxpApi = retrofit.create(ZXPAPI::class.java)
        zxpApi.imgtovin(imgToBase64Str ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(object : Consumer<Disposable> {
                    @Throws(Exception::class)
                    override fun accept(disposable: Disposable) {

                        showLoadingMessage("识别中")
                    }
                })
                .doFinally(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        dismissLoading()
                    }
                })
                .subscribe(object : HttpSubscriber<XszDetailInfo>() {

                    override fun onSuccess(info: XszDetailInfo) {
                        // Status "1" means recognition succeeded. The recognized info and the
                        // image path are passed on for the user to confirm.
                        when (info.status) {
                            "1" -> {
                                val intent = Intent(this@CreateAssessNewNoCheYuanActivity, LicenseInfoConfirmActivity::class.java)
                                intent.putExtra("info", info)
                                intent.putExtra("path", filePath)
                                startActivityForResult(intent, RQ_License_Info)
                            }
                            else -> {
                                // On failure, the yes button ("手动填写") opens the confirmation
                                // screen with only the image path, so the user can type the fields
                                // by hand. No listener is attached to the second button here.
                                val dialog = ConfirmDialog(this@CreateAssessNewNoCheYuanActivity)
                                dialog.setMessage("识别失败")
                                dialog.setButtons("手动填写", "重拍")
                                dialog.setOnYesClickListener(View.OnClickListener {
                                    dialog.dismiss()
                                    val intent = Intent(this@CreateAssessNewNoCheYuanActivity, LicenseInfoConfirmActivity::class.java)
                                    intent.putExtra("path", filePath)
                                    startActivityForResult(intent, RQ_License_Info)
                                })
                                dialog.show()
                            }
                        }

                    }

                })
    }

    //单张图片上传 判断文件大小然后压缩
    private fun compressImg(requestCode: Int, filePath: String) {


        // Same 256 KiB threshold as readVin. If compression fails, the error is toasted and the
        // original file is uploaded.
        if (FileUtils.getFileLength(filePath) >= 262144) {  //压缩 256k
            Tiny.getInstance().source(filePath).asFile().withOptions(Tiny.FileCompressOptions()).compress(object : FileCallback {
                override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                    if (isSuccess) {
                        // If compression reports success but gives no output path, the original
                        // file is uploaded.
                        uploadFile(requestCode, outfile ?: filePath)
                    } else {
                        ToastUtils.showShort(t?.message)
                        uploadFile(requestCode, filePath)
                    }
                }

            })
        } else {
            uploadFile(requestCode, filePath)
        }

    }

    /**
     * Returns true, after showing a warning dialog with msg, when content is empty. Returns false
     * otherwise, so callers can stop at the first failing field.
     */
    private fun showTipAlertIfEmpty(content: String, msg: String): Boolean {
        if (!TextUtils.isEmpty(content)) {
            return false
        }
        val dialog = TipDialog(this)
        dialog.setTitle("警告")
        dialog.setMessage(msg)
        dialog.show()
        return true
    }

    /**
     * Loading the photo slot model is the only data request made at startup.
     */
    override fun initData() {
        getPhotoModel()

    }

    /**
     * Requests the slot model for this user, platform string, "pglx" (default 2) and "cllx"
     * (default 1), with product type 1. The footer is attached when the response arrives.
     */
    private fun getPhotoModel() {
        val retrofit = ApiServiceProvider.getInstance()
        val zxpApi = retrofit.create(ZXPAPI::class.java)

        val userID = SPUtils.getInstance().getInt("Id")

        zxpApi.getPhotographModel(
                userID,
                "andoird",
                intent.getIntExtra("pglx", 2),
                intent.getIntExtra("cllx", 1),
                1
                , NewURLConfig.ZXP_STATUS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(object : Consumer<Disposable> {
                    @Throws(Exception::class)
                    override fun accept(disposable: Disposable) {

                        showLoading()
                    }
                })
                .doFinally(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        dismissLoading()
                    }
                })
                .subscribe(object : HttpSubscriber<ZXPPhotoModel>() {

                    override fun onSuccess(zxpPhotoModel: ZXPPhotoModel) {
                        // data is a JSON array string that is parsed into slot items, keeping the
                        // server's order.
                        val photoModelGroupList = Gson().fromJson(zxpPhotoModel.data, Array<ZXPPhotoModelItem>::class.java).toList()
                        // The footer is added here, so the form only appears once the slots have
                        // loaded.
                        adapter?.addFooterView(mFootView)
                        adapter?.setNewData(photoModelGroupList.formatList())
                    }

                })
    }

    /**
     * Sets up back navigation, the title and the link to the rejection rules page before building
     * the list.
     */
    override fun initViews() {
        ll_back_two.setOnClickListener {
            onBackPressed()
        }
        tv_bar_title_two.text = "创建至信评估单据"

        // Opens the rules page at a path under ApiConfig.baseUrl in the app's web view activity.
        iv_refuse.setOnClickListener {
            BaseWebViewActivity.start(this,
                    ApiConfig.baseUrl + "/MTArea/ZhiXingPing/JuPingGuiZeIndex",
                    "拒评规则", true
            )
        }

        // Must run before the photo model response arrives, because that callback writes into
        // adapter and mFootView.
        initAdater()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zxp_create_assess
    }

    /**
     * Asks for the camera permission, which the capture flows need.
     */
    override fun addCheckPermissions(): Array<String> {
        return arrayOf("android.permission.CAMERA")
    }

    /**
     * Turns the flat slot list into section rows by adding a header whenever photoGroupID changes
     * from the previous item. For example, group IDs [1,1,2] give header, item, item, header,
     * item. A group that appears again later, separated by another group, gets a second header.
     */
    private fun List<ZXPPhotoModelItem>.formatList(): MutableList<ZXPMultipleItem> {
        val list = mutableListOf<ZXPMultipleItem>()
        var groudId = 0
        var headderStatus = 0
        this.forEach {
            // groudId starts at 0, but headderStatus also starts at 0, so the first item always
            // gets a header, even when its group ID is 0.
            if (it.photoGroupID != groudId) {
                groudId = it.photoGroupID
                headderStatus = 0
            }
            // The header text is the group name, with the group tip added in parentheses when
            // there is one.
            if (headderStatus == 0) {
                headderStatus = 1
                var header = it.photoGroupName
                if (!TextUtils.isEmpty(it.photoGroupTipInfo)) {
                    header += "(" + it.photoGroupTipInfo + ")"
                }
                list.add(ZXPMultipleItem(true, header))
            }

            // Any photo whose name contains "其他" becomes appendable. After an upload, uploadFile
            // then inserts another empty slot of the same kind.
            if (it.photoName != null) {
                val isContainChoose = it.photoName.contains("其他")
                if (isContainChoose) {
                    it.clickAdd = true
                }
            }

            // Each photo row wraps the original item object. Later uploads change that object in
            // place.
            list.add(ZXPMultipleItem(it))
        }

        return list
    }

}
