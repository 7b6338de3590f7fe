/*
 * Collects an applicant's basic details and two ID document photos, then returns them to the
 * calling screen as an ApplBasicInfo result. Tapping either card image opens a Matisse picker
 * whose request code (frontKey or backKey) comes back through onActivityResult, which uploads the
 * file. A successful upload stores the server path in imagePaths, shows the local photo and starts
 * a front or back card scan. Each scan opens an editable check dialog built on the shared
 * dialogView; confirming it copies values into the form and into the hidden birth, gender, certi
 * and validity fields. submitForm validates the form, packs everything into the result and
 * finishes, and initData can prefill all of it from an "info" extra.
 */
package com.selranex.carhome.feature.xdsp.rent_application

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import cn.qqtheme.framework.picker.OptionPicker
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.data.IDCardInfo
import com.selranex.carhome.data.IDCardInfoBack
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.XDSPAPI
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.data.model.ApplBasicInfo
import com.selranex.carhome.utils.showAlert
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.view.CustomViewDialog
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.app.TcraftApplication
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
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/*
* 申请人基本信息
* */
class PersonInfoActivity : BaseLoadingActivity() {

    /**
     * Each key serves twice: as the Matisse request code in openImagePicker and as the imagePaths
     * key. That lets onActivityResult pass its requestCode straight to uploadImage as the image
     * type.
     */
    private val frontKey = 26
    private val backKey = 27

    /**
     * Inflated by whichever scan succeeds first and reused by later scans. Values filled or typed
     * in one check dialog are therefore still present when the other side's dialog opens.
     */
    private var dialogView: View? = null
    /**
     * Maps frontKey and backKey to the path the upload server returned, or to the path from the
     * "info" extra, never to the local file. submitForm treats a missing entry as a missing photo.
     */
    private val imagePaths = HashMap<Int, String>()

    /**
     * Camera is requested because openImagePicker turns on capture in the picker.
     */
    override fun getExtraPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA)

    override fun getLayoutId(): Int = R.layout.activity_xdsp_rent_person_info

    /**
     * Every card photo upload goes to this URL; the same base URL also prefixes stored image paths
     * when initData loads previews.
     */
    private val uploadUrl =  ApiConfig.baseUrl + "/MTArea/Audit/fileUpLoad"

    /**
     * These four values have no form fields. They are set only by initData or by confirming a scan
     * dialog, and submitForm sends them back as they are, so they stay empty strings when neither
     * has run.
     */
    private var birth: String = ""
    private var gender: String = ""
    private var certi: String = ""
    private var validity: String = ""

    /**
     * The back arrow routes through onBackPressed, so it gets the same confirm-before-leaving
     * dialog as the system back key.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        findViewById<TextView>(R.id.tv_bar_title).text = "申请人基本信息"

        setDelayMillis(50)

        // The two card images differ only in the key they pass, which decides which slot the
        // upload fills and which scan runs.
        findViewById<ImageView>(R.id.iv_card_1).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                openImagePicker(frontKey)
            }
        })

        findViewById<ImageView>(R.id.iv_card_2).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                openImagePicker(backKey)
            }
        })

        // The four option pickers share one pattern: the picked item's text is written straight
        // into the TextView, and submitForm later reads that text. The stored value is therefore
        // the label itself, not its index.
        findViewById<TextView>(R.id.et_type).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val picker = OptionPicker(
                    this@PersonInfoActivity, arrayOf(
                        "身份证",
                        "临时身份证",
                        "护照",
                        "台胞证",
                        "港澳居民通行证"
                    )
                )
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                // Opens on the first option every time, whatever the field currently shows.
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                // The sheet takes two fifths of the screen height using integer math: a 2340-pixel
                // screen gives 2340 * 2 / 5 = 936 pixels.
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        findViewById<TextView>(R.id.et_type).text = item
                    }
                })
                picker.show()
            }
        })

        findViewById<TextView>(R.id.et_marital).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val picker = OptionPicker(
                    this@PersonInfoActivity, arrayOf(
                        "已婚",
                        "未婚",
                        "离异",
                        "丧偶"
                    )
                )
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        findViewById<TextView>(R.id.et_marital).text = item
                    }
                })
                picker.show()
            }
        })

        findViewById<TextView>(R.id.et_house).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val picker = OptionPicker(
                    this@PersonInfoActivity, arrayOf(
                        "自有无贷款",
                        "自有有贷款",
                        "租借",
                        "集体宿舍",
                        "父母所有",
                        "共有住宅"
                    )
                )
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        findViewById<TextView>(R.id.et_house).text = item
                    }
                })
                picker.show()
            }
        })

        findViewById<TextView>(R.id.et_income_from).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val picker = OptionPicker(
                    this@PersonInfoActivity, arrayOf(
                        "工资",
                        "分红",
                        "销售佣金",
                        "自营收入",
                        "租金",
                        "其他"
                    )
                )
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        findViewById<TextView>(R.id.et_income_from).text = item
                    }
                })
                picker.show()
            }
        })

        // The confirm button calls submitForm with finished = true, so the full validation runs
        // before the result is returned.
        findViewById<Button>(R.id.bt_confirm).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                submitForm(true)
            }
        })
    }

    /**
     * Without an "info" extra the form stays blank and imagePaths stays empty. With one, every
     * field, both card slots and the four hidden values are restored, so a caller can reopen this
     * screen to edit an earlier result.
     */
    override fun initData() {
        val info = intent.getParcelableExtra<ApplBasicInfo>("info") ?: return
        findViewById<EditText>(R.id.et_name).setText(info.name)
        findViewById<TextView>(R.id.et_type).text = info.type
        findViewById<EditText>(R.id.et_umber).setText(info.number)
        findViewById<TextView>(R.id.et_marital).text = info.marital
        findViewById<EditText>(R.id.et_code).setText(info.code)
        findViewById<EditText>(R.id.et_tel).setText(info.tel)
        findViewById<EditText>(R.id.et_huji).setText(info.huji)
        findViewById<EditText>(R.id.et_address).setText(info.address)
        // year is converted with toString, so a stored 0 shows as "0" rather than as an empty
        // field.
        findViewById<EditText>(R.id.et_year).setText(info.year.toString())
        findViewById<TextView>(R.id.et_house).text = info.house
        findViewById<EditText>(R.id.et_income).setText(info.income)
        findViewById<TextView>(R.id.et_income_from).text = info.income_from
        findViewById<EditText>(R.id.et_dept).setText(info.dept)
        findViewById<EditText>(R.id.et_work_year).setText(info.work_year)
        findViewById<EditText>(R.id.et_dept_detail).setText(info.dept_detail)
        findViewById<Switch>(R.id.switch_dbr).isChecked = info.isDbr

        // These paths are joined onto ApiConfig.baseUrl for the previews below. uploadImage stores
        // server-returned paths in the same map, so submitForm can send either kind back
        // unchanged.
        imagePaths[frontKey] = info.image1
        imagePaths[backKey] = info.image2
        // The indicator layouts are hidden here just as a successful upload hides them.
        findViewById<LinearLayout>(R.id.ll_card_1_indicator).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_card_2_indicator).visibility = View.GONE
        Glide.with(this).load(ApiConfig.baseUrl + info.image1).into(findViewById<ImageView>(R.id.iv_card_1))
        Glide.with(this).load(ApiConfig.baseUrl + info.image2).into(findViewById<ImageView>(R.id.iv_card_2))

        birth = info.birth
        gender = info.gender
        certi = info.certi
        validity = info.vaild
    }

    /**
     * Any OK result is treated as a picker result, and its request code becomes the image type; a
     * cancelled picker leaves the slot as it was. Only the first selected path is used, which
     * matches maxSelectable(1).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) return

        val path = Matisse.obtainPathResult(data)
        if (!TextUtils.isEmpty(path[0])) {
            uploadImage(requestCode, path[0])
        }
    }

    /**
     * Uploads the chosen file as a multipart "file" part with progress reporting. On an accepted
     * response it records the server path, previews the local file and hands the server path to
     * the matching scan. The stream does not close the loading overlay itself (see EmptyAction):
     * on success it stays up until the scan's doFinally hides it, and on other outcomes onSuccess
     * or onError closes it.
     */
    private fun uploadImage(type: Int, path: String) {
        val file = File(path)
        //补充文件
        val filename = file.name
        // The MIME type is looked up from the text after the last dot: "IMG_01.jpg" gives ".jpg".
        // A name with no dot is passed whole, as ".IMG_01", because substringAfterLast returns the
        // full string when the delimiter is missing.
        val mimeType = FileExtensionUtils.getMimeType(".${filename.substringAfterLast(".")}")
        val server = HttpClient.getInstance().createService(YBJCAPI::class.java)
        val part: MultipartBody.Part
        // The progress callback rewrites the loading message, for example to "已上传 40 %", while the
        // body is written.
        val requestBody = ProgressRequestBody(file, mimeType, object : ProgressCallback<ResponseBody>() {
                override fun onProgress(progress: Int) {
                    updateLoadingMessage("已上传 $progress %")
                }
            })
            part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        //发送请求
        val json = HashMap<String, String>()
        server.upLoadFile_YBBL(uploadUrl, part, json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<UploadFileResponse>())
            .doOnSubscribe(Consumer<Disposable> {
                showLoading("上传中")
            })
            .doFinally(EmptyAction)
            .subscribe(object : BaseObserver<UploadFileResponse>() {
                override fun onSuccess(response: UploadFileResponse) {
                    ToastUtils.showShort(response.infor)
                    // Only a response with a non-empty path and status 3 counts as an accepted
                    // upload. Any other response leaves the slot unchanged and closes the overlay,
                    // after the toast has shown response.infor.
                    if(!TextUtils.isEmpty(response.path) && response.status == 3){
                        imagePaths[type] = response.path
                        if (type == frontKey) {
                            scanFrontCard(response!!.path)
                            // The preview loads the local path just picked, not the server path,
                            // so no second download is needed. Glide is bound to the application
                            // context, so the load is not tied to this activity's lifecycle.
                            Glide.with(TcraftApplication.getApplication()).load(path)
                                .into(this@PersonInfoActivity.findViewById<ImageView>(R.id.iv_card_1))
                            findViewById<LinearLayout>(R.id.ll_card_1_indicator).visibility = View.GONE
                        } else if (type == backKey) {
                            scanBackCard(response!!.path)
                            Glide.with(TcraftApplication.getApplication()).load(path)
                                .into(this@PersonInfoActivity.findViewById<ImageView>(R.id.iv_card_2))
                            findViewById<LinearLayout>(R.id.ll_card_2_indicator).visibility = View.GONE
                        }
                    }else{
                        hideLoading()
                    }
                }

                // super.onError runs BaseObserver's own error handling first. The overlay is then
                // closed here, because doFinally does nothing for this stream.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                }
            })
    }

    /**
     * A no-op passed to doFinally in uploadImage. The upload stream therefore never hides the
     * loading overlay, and a following scan can keep it on screen.
     */
    private object EmptyAction : Action {
        @Throws(Exception::class)
        override fun run() {}
    }

    /**
     * Starts a single-image picker with in-app camera capture and no preview. The result arrives
     * in onActivityResult under the given request code, which must be frontKey or backKey for the
     * upload to update a slot and trigger a scan.
     */
    private fun openImagePicker(requestCode: Int) {
        FileUtils.createOrExistsDir(PathConfig.imageDir)
        Matisse.from(this)
            .choose(MimeType.ofImage(), true)
            .countable(false)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    AppUtil.getProviderName(this),
                    PathConfig.captureDir
                )
            )
            .maxSelectable(1)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(requestCode)
    }

    /**
     * Sends the uploaded front image's server path to the front scan service. When the reply has
     * status 1, it shows the recognised name, number, birth date, gender and address for the user
     * to correct. With any other status only the overlay closes, through doFinally.
     */
    private fun scanFrontCard(path: String) {
        HttpClient
            .getInstance()
            .createService(XDSPAPI::class.java)
            .BaiDuIdCardScan(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> {
                showLoading("识别中")
            })
            .doFinally(Action { hideLoading() })
            .compose(bindToLifecycle<IDCardInfo>())
            .subscribe(object : BaseObserver<IDCardInfo>() {
                override fun onSuccess(info: IDCardInfo) {
                    if(info.status==1){
                        // A view can have only one parent, so a reused dialogView is first
                        // detached by clearing the container the previous dialog placed it in. The
                        // cast requires that container to be a LinearLayout.
                        if (dialogView == null) {
                            dialogView = layoutInflater.inflate(
                                R.layout.content_dialog_xdsp_appl_id_card,
                                null,
                                false
                            )
                        } else {
                            (dialogView?.parent as LinearLayout).removeAllViews()
                        }

                        // The front scan overwrites these five fields each time. It leaves the
                        // issuing-authority and validity fields as an earlier back scan left them.
                        dialogView?.findViewById<EditText>(R.id.dialog_et_name)?.setText(info.name)
                        dialogView?.findViewById<EditText>(R.id.dialog_et_id)?.setText(info.idcardno)
                        dialogView?.findViewById<EditText>(R.id.dialog_et_date)?.setText(info.birhday)
                        dialogView?.findViewById<EditText>(R.id.dialog_et_gender)?.setText(info.sex)
                        dialogView?.findViewById<EditText>(R.id.dialog_et_huji)?.setText(info.zhuzhi)

                        val dialog = CustomViewDialog(this@PersonInfoActivity)
                        dialog.setMessage("请核对客户信息")
                        dialog.setCustomView(dialogView)
                        // Only confirming writes anything back: name, number and address go into
                        // the visible form, and the other four values go into the hidden fields.
                        dialog.setOnConfirmClickListener(object : CustomViewDialog.ConfirmClickListener {
                            override fun onConfirm(customView: View?) {
                                dialog.dismiss()

                                this@PersonInfoActivity.findViewById<EditText>(R.id.et_name).setText(customView?.findViewById<EditText>(R.id.dialog_et_name)?.text)
                                this@PersonInfoActivity.findViewById<EditText>(R.id.et_umber).setText(customView?.findViewById<EditText>(R.id.dialog_et_id)?.text)
                                this@PersonInfoActivity.findViewById<EditText>(R.id.et_huji).setText(customView?.findViewById<EditText>(R.id.dialog_et_huji)?.text)

                                birth = customView?.findViewById<EditText>(R.id.dialog_et_date)?.text.toString()
                                gender = customView?.findViewById<EditText>(R.id.dialog_et_gender)?.text.toString()
                                // certi and validity come from dialog fields this scan never
                                // fills. After a front scan alone, they take whatever those fields
                                // hold, such as values from an earlier back scan.
                                certi = customView?.findViewById<EditText>(R.id.dialog_et_auth)?.text.toString()
                                validity = customView?.findViewById<EditText>(R.id.dialog_et_valid)?.text.toString()
                            }
                        })
                        dialog.show()
                    }
                }
            })
    }

    /**
     * Mirrors scanFrontCard for the back image. A status-1 reply fills the issuing-authority and
     * expiry fields, and confirming copies the whole dialog back just as the front dialog does.
     */
    private fun scanBackCard(path: String) {
        HttpClient
            .getInstance()
            .createService(XDSPAPI::class.java)
            .BaiDuIdCardScanBack(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> {
                showLoading()
            })
            .doFinally(Action { hideLoading() })
            .compose(bindToLifecycle<IDCardInfoBack>())
            .subscribe(object : BaseObserver<IDCardInfoBack>() {
                override fun onSuccess(back: IDCardInfoBack) {
                    if(back.status==1){
                        // On first use the dialog is seeded from the form and the hidden values.
                        // Confirming then writes the current name, number, address, birth date and
                        // gender back, instead of whatever the layout starts with.
                        if (dialogView == null) {
                            dialogView = layoutInflater.inflate(
                                R.layout.content_dialog_xdsp_appl_id_card,
                                null,
                                false
                            )
                            dialogView?.findViewById<EditText>(R.id.dialog_et_name)?.setText(this@PersonInfoActivity.findViewById<EditText>(R.id.et_name).text)
                            dialogView?.findViewById<EditText>(R.id.dialog_et_id)?.setText(this@PersonInfoActivity.findViewById<EditText>(R.id.et_umber).text)
                            dialogView?.findViewById<EditText>(R.id.dialog_et_huji)?.setText(this@PersonInfoActivity.findViewById<EditText>(R.id.et_huji).text)
                            dialogView?.findViewById<EditText>(R.id.dialog_et_date)?.setText(birth)
                            dialogView?.findViewById<EditText>(R.id.dialog_et_gender)?.setText(gender)
                        } else {
                            (dialogView?.parent as LinearLayout).removeAllViews()
                        }

                        val dialog = CustomViewDialog(this@PersonInfoActivity)
                        dialog.setMessage("请核对客户信息")
                        dialog.setCustomView(dialogView)
                        // The name, ID number, address, date and gender fields are left as the
                        // front scan filled them, or as the form held them if no front scan has run.
                        dialogView?.findViewById<EditText>(R.id.dialog_et_auth)?.setText(back.qianfajiguan)
                        // These are set after setCustomView on the same view object, so the dialog
                        // still shows them.
                        dialogView?.findViewById<EditText>(R.id.dialog_et_valid)?.setText(back.shixiaoriqi)
                        dialog.setOnConfirmClickListener(object : CustomViewDialog.ConfirmClickListener {
                            override fun onConfirm(customView: View?) {
                                dialog.dismiss()

                                this@PersonInfoActivity.findViewById<EditText>(R.id.et_name).setText(customView?.findViewById<EditText>(R.id.dialog_et_name)?.text)
                                this@PersonInfoActivity.findViewById<EditText>(R.id.et_umber).setText(customView?.findViewById<EditText>(R.id.dialog_et_id)?.text)
                                this@PersonInfoActivity.findViewById<EditText>(R.id.et_huji).setText(customView?.findViewById<EditText>(R.id.dialog_et_huji)?.text)

                                birth = customView?.findViewById<EditText>(R.id.dialog_et_date)?.text.toString()
                                gender = customView?.findViewById<EditText>(R.id.dialog_et_gender)?.text.toString()
                                certi = customView?.findViewById<EditText>(R.id.dialog_et_auth)?.text.toString()
                                validity = customView?.findViewById<EditText>(R.id.dialog_et_valid)?.text.toString()
                            }
                        })
                        dialog.show()
                    }
                }
            })
    }

    /**
     * Reads every field trimmed. When finished is true, it returns at the first check whose
     * showAlert call returns true, so later fields are not checked. The checks run in screen
     * order, from the front photo to the work address.
     */
    private fun submitForm(finished: Boolean) {
        val cardImage1 = imagePaths[frontKey]
        val cardImage2 = imagePaths[backKey]
        val etName = findViewById<EditText>(R.id.et_name).text.toString().trim()
        val etType = findViewById<TextView>(R.id.et_type).text.toString().trim()
        val etNumber = findViewById<EditText>(R.id.et_umber).text.toString().trim()
        val etMarital = findViewById<TextView>(R.id.et_marital).text.toString().trim()
        val etCode = findViewById<EditText>(R.id.et_code).text.toString().trim()
        val etTel = findViewById<EditText>(R.id.et_tel).text.toString().trim()
        val etHuji = findViewById<EditText>(R.id.et_huji).text.toString().trim()
        val etAddress = findViewById<EditText>(R.id.et_address).text.toString().trim()
        val etYear = findViewById<EditText>(R.id.et_year).text.toString().trim()
        val etHouse = findViewById<TextView>(R.id.et_house).text.toString().trim()
        val etIncome = findViewById<EditText>(R.id.et_income).text.toString().trim()
        val etIncomeFrom = findViewById<TextView>(R.id.et_income_from).text.toString().trim()
        val etDept = findViewById<EditText>(R.id.et_dept).text.toString().trim()
        val etWorkYear = findViewById<EditText>(R.id.et_work_year).text.toString().trim()
        val etDeptDetail = findViewById<EditText>(R.id.et_dept_detail).text.toString().trim()
        val dbr = findViewById<Switch>(R.id.switch_dbr).isChecked
        if (finished) {
            if (showAlert(
                    cardImage1,
                    "请上传证件正面照"
                )
            ) return
            if (showAlert(cardImage2, "请上传证件反面照")) return
            if (showAlert(
                    etName,
                    "请填写客户姓名"
                )
            ) return
            if (showAlert(
                    etType,
                    "请选择证件类型"
                )
            ) return
            if (showAlert(etNumber, "请填写证件号码")) return
            if (showAlert(etMarital, "请选择婚姻状况")) return
            if (showAlert(etCode, "请填写驾驶证档案号")) return
            if (showAlert(etTel, "请填写手机号")) return
            // The phone number must be 11 digits starting with 1: "13912345678" passes, while
            // "1391234567" (10 digits) and "23912345678" fail. A failing number is reported
            // through showAlert with an empty value and the format message.
            if (!etTel.matches(Regex("^[1]\\d{10}$")) && showAlert("", "请输入正确的手机号")) return
            if (showAlert(etHuji, "请填写户籍地址")) return
            if (showAlert(
                    etAddress,
                    "请填写现居住地址"
                )
            ) return
            if (showAlert(etYear, "请填写居住年限")) return
            if (showAlert(etHouse, "请选择住宅所有权")) return
            if (showAlert(etIncome, "请填写税后年收入")) return
            if (showAlert(etIncomeFrom, "请选择收入来源")) return
            if (showAlert(
                    etDept,
                    "请填写现工作单位"
                )
            ) return
            if (showAlert(etWorkYear, "请填写本行业工作年限")) return
            if (showAlert(etDeptDetail, "请填写现工作单位地址")) return
        }

        // The result is built even when finished is false, so a partial form can still be
        // returned. An empty residence-years field becomes 0, while "5" becomes 5.
        val info = ApplBasicInfo(
            cardImage1,
            cardImage2,
            etName,
            etType,
            etNumber,
            etMarital,
            etCode,
            etTel,
            etHuji,
            etAddress,
            if (TextUtils.isEmpty(etYear)) 0 else etYear.toInt(),
            etHouse,
            etIncome,
            etIncomeFrom,
            etDept,
            etWorkYear,
            etDeptDetail,
            dbr,
            birth,
            gender,
            certi,
            validity,
        )
        // The caller reads "info" for the data and "finshed" for whether validation ran; both come
        // back with RESULT_OK.
        val intent = Intent()
        intent.putExtra("info", info)
        intent.putExtra("finshed", finished)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Leaving asks for confirmation first. Choosing yes finishes without setResult, so the caller
     * receives a cancelled result and nothing entered here is returned.
     */
    override fun onBackPressed() {
        val dialog = YesNoDialog(this)
        dialog.setDialogTitle("确认返回？")
        dialog.setOnYesClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                finish()
            }
        })
        dialog.setOnNoClickListener(DismissClickListener(dialog))
        dialog.show()
    }

    /**
     * Used for the no button: it only closes the dialog and keeps the user on the form.
     */
    private class DismissClickListener(val dialog: YesNoDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }
}
