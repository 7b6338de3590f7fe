/*
 * Collects a person's identity, contact, housing and work details on one screen and returns them
 * to the calling activity as an ApplGuarantorInfo result. Each side of the ID card is chosen or
 * photographed with Matisse and uploaded as multipart to a fixed endpoint. The server path that
 * comes back is stored in imagePaths under the same request code used for the picker. A successful
 * upload then starts an OCR call on that path, and its values appear in a shared, editable dialog;
 * confirming the dialog copies the name and number into the form and keeps the remaining card data
 * in private fields that have no widget. When the screen is opened with an existing record,
 * initData refills the form, the stored paths and those fields, so submitInfo can validate and
 * return everything without new uploads.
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
import android.widget.TextView
import cn.qqtheme.framework.picker.OptionPicker
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.IDCardInfo
import com.selranex.carhome.data.IDCardInfoBack
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.XDSPAPI
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.data.model.ApplGuarantorInfo
import com.selranex.carhome.utils.DialogUtils
import com.selranex.carhome.view.CustomViewDialog
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.app.TcraftApplication
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.daltevex.tcraftlib.util.AppUtil
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import java.io.File

class GuarantorInfoActivity : BaseLoadingActivity() {

    // request codes for the ID card front and back photos
    private val card1Code = 26
    private val card2Code = 27

    /**
     * Maps card1Code or card2Code to the server path of that card image. The codes serve both as
     * Matisse request codes and as keys here, so onActivityResult can pass requestCode straight
     * through. Values are nullable because initData stores whatever the saved record holds;
     * submitInfo checks and returns these values as image1 and image2.
     */
    private val imagePaths: HashMap<Int, String?> = HashMap()
    private val uploadUrl: String

    init {
        // The base URL is read once, when the activity is constructed. A later change to
        // ApiConfig.baseUrl does not reach an instance that already exists.
        uploadUrl = ApiConfig.baseUrl + "/MTArea/Audit/fileUpLoad"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xdsp_rent_guarantor_info
    }

    override fun getExtraPermissions(): Array<String>? {
        return arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Cancelled or failed picks return at once. The request code becomes the imagePaths key, so a
     * result for card1Code updates the front image and a result for card2Code updates the back.
     * Only the first path is used, and openGallery allows just one selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) {
            return
        }

        val result: List<String> = Matisse.obtainPathResult(data)

        if (!TextUtils.isEmpty(result[0])) {
            val path = result[0] as String
            uploadImage(requestCode, path)
        }
    }

    /**
     * Every back navigation asks for confirmation first, including the ll_back button wired in
     * initView. Yes finishes without calling setResult, so the caller gets Android's default
     * cancelled result and no info; No only closes the dialog.
     */
    override fun onBackPressed() {
        val dialog = YesNoDialog(this)
        dialog.setDialogTitle("确认返回？")

        dialog.setOnYesClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.setOnNoClickListener(DismissClickListener(dialog))
        dialog.show()
    }

    /**
     * Wires the two card images to the picker, the three choice fields to option pickers and the
     * confirm button to submitInfo(true), which runs all checks before returning.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {this.onBackPressed()}
        val text = findViewById<TextView>(R.id.tv_bar_title)
        text.setText("担保人信息")
        setDelayMillis(50)
        findViewById<ImageView>(R.id.iv_card_1).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                this@GuarantorInfoActivity.openGallery(this@GuarantorInfoActivity.card1Code)
            }
        })
        findViewById<ImageView>(R.id.iv_card_2).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                this@GuarantorInfoActivity.openGallery(this@GuarantorInfoActivity.card2Code)
            }
        })
        findViewById<TextView>(R.id.et_type).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // The picker opens at index 0 every time, not on the value already shown. Its
                // height is two fifths of the screen, so a 2400 px screen gives 960 px. The picked
                // text goes into et_type, which submitInfo reads as the certificate type.
                val picker: OptionPicker = OptionPicker(this@GuarantorInfoActivity, arrayOf("身份证","临时身份证","护照","台胞证","港澳居民通行证"))
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        val view = findViewById<TextView>(R.id.et_type)
                        view.setText(item)
                    }
                })
                picker.show()
            }
        })

        findViewById<TextView>(R.id.et_marital).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Same setup as the type picker; the chosen text goes into et_marital.
                val picker: OptionPicker = OptionPicker(this@GuarantorInfoActivity, arrayOf("已婚","未婚","离异","丧偶"))
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        val view = findViewById<TextView>(R.id.et_marital)
                        view.setText(item)
                    }
                })
                picker.show()
            }
        })

        findViewById<TextView>(R.id.et_house).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Same setup again; the chosen text goes into et_house, which submitInfo checks
                // after the address.
                val picker: OptionPicker = OptionPicker(this@GuarantorInfoActivity, arrayOf("自有无贷款","自有有贷款","租借","集体宿舍","父母所有","共有住宅"))
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        val view = findViewById<TextView>(R.id.et_house)
                        view.setText(item)
                    }
                })
                picker.show()
            }
        })

        findViewById<Button>(R.id.bt_confirm).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                this@GuarantorInfoActivity.submitInfo(true)
            }
        })
    }

    /**
     * Acts only when the caller passes an existing record under "info"; otherwise the form starts
     * empty and the private scan fields stay empty strings.
     */
    override fun initData() {
        val info = intent.getParcelableExtra<ApplGuarantorInfo?>("info")

        if (info != null) {
            findViewById<EditText>(R.id.et_name).setText(info?.name)
            findViewById<EditText>(R.id.et_tel).setText(info?.tel)
            findViewById<TextView>(R.id.et_type).setText(info?.type)
            findViewById<EditText>(R.id.et_umber).setText(info?.number)
            findViewById<TextView>(R.id.et_marital).setText(info?.marital)
            findViewById<EditText>(R.id.et_income).setText(info?.income)
            findViewById<EditText>(R.id.et_address).setText(info?.address)
            findViewById<TextView>(R.id.et_house).setText(info?.house)
            findViewById<EditText>(R.id.et_dept).setText(info?.dept)
            findViewById<EditText>(R.id.et_dept_tel).setText(info?.dept_tel)
            findViewById<EditText>(R.id.et_dept_detail).setText(info?.dept_detail)

            // Storing the saved server paths lets submitInfo pass the image checks and return the
            // same paths without a new upload.
            imagePaths.put(card1Code, info?.image1)
            imagePaths.put(card2Code, info?.image2)
            // The indicators are hidden because a saved image is already shown. Saved paths come
            // from the server, so they are loaded with ApiConfig.baseUrl in front.
            findViewById<LinearLayout>(R.id.ll_card_1_indicator).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_card_2_indicator).visibility = View.GONE
            Glide.with(this)
                .load(ApiConfig.baseUrl + info?.image1)
                .into(findViewById<ImageView>(R.id.iv_card_1))
            Glide.with(this)
                .load(ApiConfig.baseUrl + info?.image2)
                .into(findViewById<ImageView>(R.id.iv_card_2))

            // These values have no widget on the form, so without restoring them a second submit
            // would send them as empty strings.
            birthDate = info.birth
            gender = info.gender
            certificate = info.certi
            validPeriod = info.vaild
            household = info.huji
        }
    }

    /**
     * Uploads the local file and, on success, records the returned server path under index and
     * starts OCR for that card side.
     */
    private fun uploadImage(index: Int, path: String) {
        var upFile: File = File(path)
        // The extension is the text after the last dot, so IMG_1.jpg gives jpg and then
        // getMimeType(".jpg"). A name with no dot is used whole, because substringAfterLast
        // returns the full string when the delimiter is missing.
        val extension = upFile.getName().substringAfterLast(".")


        val imageType: String = FileExtensionUtils.getMimeType("." + extension)
        val requestBuilder = HttpClient.getInstance().createService(YBJCAPI::class.java)
        // The file goes in the multipart part "file". The extra form-data map is empty, so the
        // file part is the only data sent.
        requestBuilder.upLoadFile_YBBL(uploadUrl, MultipartBody.Part.createFormData("file", upFile.getName(), ProgressRequestBody(upFile, imageType , object : ProgressCallback<ResponseBody>(){
            override fun onProgress(progress: Int) {
                // Progress replaces the loading text; a progress of 40 shows "已上传 40 %".
                updateLoadingMessage("已上传 " + progress + " %")
            }
        })), HashMap<String, String>().apply { }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<UploadFileResponse>())
            .doOnSubscribe(Consumer<Disposable> { showLoading("上传中")})
            .doFinally(NoOpAction)
            .subscribe(object : BaseObserver<UploadFileResponse>() {
                // The server's infor message is toasted for every successful response, whether or
                // not the upload counts as done.
                override fun onSuccess(t: UploadFileResponse) {
                    ToastUtils.showShort(t.infor)
                    // Only a non-empty path with status 3 counts as uploaded. In this branch the
                    // loading view stays up, because the chain's doFinally does nothing. The scan
                    // call that follows shows its own loading text and hides it in its doFinally.
                    // All other responses hide the loading view in the else branch.
                    if (!TextUtils.isEmpty(t.path) && t.status == 3) {
                        imagePaths.put(index, t.path)
                        if (index == card1Code) {
                            scanFrontCard(t.path)
                            // The preview loads the local file rather than the server path, and
                            // uses the application context for Glide.
                            Glide.with(TcraftApplication.getApplication()).load(path).into(findViewById<ImageView>(R.id.iv_card_1))
                            findViewById<LinearLayout>(R.id.ll_card_1_indicator).visibility = View.GONE
                        } else if (index == card2Code) {
                            scanBackCard(t.path)
                            Glide.with(TcraftApplication.getApplication()).load(path).into(findViewById<ImageView>(R.id.iv_card_2))
                            findViewById<LinearLayout>(R.id.ll_card_2_indicator).visibility = View.GONE
                        }
                    } else {
                        hideLoading()
                    }
                }

                // BaseObserver's error handling runs first; the loading view is then hidden here,
                // since nothing else in this chain hides it.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                }

            })
    }

    /**
     * Opens Matisse for a single image and offers the camera as well. A captured photo is written
     * to PathConfig.captureDir through the provider authority from AppUtil.getProviderName. The
     * chosen path comes back to onActivityResult under code.
     */
    private fun openGallery(code: Int) {
        // Makes sure the image directory exists before the picker may write a captured photo.
        FileUtils.createOrExistsDir(PathConfig.imageDir)
        Matisse.from(this)
            .choose(MimeType.ofImage(), true)
            .countable(false)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, AppUtil.getProviderName(this), PathConfig.captureDir))
            .maxSelectable(1)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(code)
    }

    /**
     * Sends the server path of the uploaded front image to the OCR endpoint. Nothing is shown
     * unless status is 1. The values in name, idcardno, birhday, sex and zhuzhi fill the shared
     * dialog, and confirming copies the edited values back.
     */
    private fun scanFrontCard(path: String) {
        val requestBuilder = HttpClient.getInstance().createService(XDSPAPI::class.java)
        requestBuilder.BaiDuIdCardScan(path).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> { showLoading("识别中") })
            .doFinally(Action { hideLoading() })
            .compose(bindToLifecycle<IDCardInfo>())
            .subscribe(object : BaseObserver<IDCardInfo>() {
                override fun onSuccess(t: IDCardInfo) {
                    if (t.status == 1) {
                        val dialog = CustomViewDialog(this@GuarantorInfoActivity)
                        // dialogView is kept across scans, so a later back scan sees what this
                        // scan filled in. A view can have only one parent, so a reused view is
                        // first removed from its previous container before setCustomView adds it
                        // again.
                        if (dialogView == null) {
                            dialogView = layoutInflater.inflate(R.layout.content_dialog_xdsp_appl_id_card, null, false)
                        } else {
                            var temp: LinearLayout = dialogView?.parent as LinearLayout
                            temp.removeAllViews()
                        }

                        // On reuse, the auth and valid fields keep whatever the back scan or the
                        // user last left in them.
                        dialogView?.findViewById<EditText>(R.id.dialog_et_name)?.setText(t.name)
                        dialogView?.findViewById<EditText>(R.id.dialog_et_id)?.setText(t.idcardno)
                        dialogView?.findViewById<EditText>(R.id.dialog_et_date)?.setText(t.birhday)
                        dialogView?.findViewById<EditText>(R.id.dialog_et_gender)?.setText(t.sex)
                        dialogView?.findViewById<EditText>(R.id.dialog_et_huji)?.setText(t.zhuzhi)

                        dialog.setMessage("请核对客户信息")
                        dialog.setCustomView(dialogView)
                        dialog.setOnConfirmClickListener(object : CustomViewDialog.ConfirmClickListener {
                            // Values are read from the view handed to this callback, so the user's
                            // edits in the dialog take precedence over the OCR values. All five
                            // private fields are overwritten, including certificate and
                            // validPeriod, which this scan does not fill.
                            override fun onConfirm(view: View?) {

                                dialog.dismiss()

                                findViewById<EditText>(R.id.et_name).setText(view?.findViewById<EditText>(R.id.dialog_et_name)?.text)
                                findViewById<EditText>(R.id.et_umber).setText(view?.findViewById<EditText>(R.id.dialog_et_id)?.text)

                                household = view?.findViewById<EditText>(R.id.dialog_et_huji)?.text.toString()
                                birthDate = view?.findViewById<EditText>(R.id.dialog_et_date)?.text.toString()
                                gender = view?.findViewById<EditText>(R.id.dialog_et_gender)?.text.toString()
                                certificate = view?.findViewById<EditText>(R.id.dialog_et_auth)?.text.toString()
                                validPeriod = view?.findViewById<EditText>(R.id.dialog_et_valid)?.text.toString()
                            }
                        })
                        dialog.show()
                    }
                }
            })
    }

    /**
     * Shared by the front and back scan dialogs; it is null until the first successful scan
     * inflates it.
     */
    private var dialogView: View? = null

    /**
     * Scan values with no widget on the form. A confirmed scan dialog or initData sets them, and
     * submitInfo passes them into the result unchecked.
     */
    private var birthDate: String = ""
    private var gender: String = ""
    private var certificate: String = ""
    private var validPeriod: String = ""
    private var household: String = ""

    /**
     * OCR of the back side of the card. Only status 1 shows the dialog, and the dialog gets its
     * auth and valid fields from qianfajiguan and shixiaoriqi.
     */
    private fun scanBackCard(path: String) {
        val requestBuilder = HttpClient.getInstance().createService(XDSPAPI::class.java)
        requestBuilder.BaiDuIdCardScanBack(path).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> { showLoading() })
            .doFinally(Action { hideLoading() })
            .compose(bindToLifecycle<IDCardInfoBack>())
            .subscribe(object : BaseObserver<IDCardInfoBack>() {
                override fun onSuccess(t: IDCardInfoBack) {
                    if (t.status == 1) {
                        val dialog = CustomViewDialog(this@GuarantorInfoActivity)
                        // A newly inflated view is seeded from the form's name and number and from
                        // the private fields. Confirming reads every field, so this seeding keeps
                        // what an earlier front scan set instead of blanking it.
                        if (dialogView == null) {
                            dialogView = layoutInflater.inflate(R.layout.content_dialog_xdsp_appl_id_card, null, false)
                            dialogView?.findViewById<EditText>(R.id.dialog_et_name)?.setText(findViewById<EditText>(R.id.et_name).text)
                            dialogView?.findViewById<EditText>(R.id.dialog_et_id)?.setText(findViewById<EditText>(R.id.et_umber).text)
                            dialogView?.findViewById<EditText>(R.id.dialog_et_huji)?.setText(household)
                            dialogView?.findViewById<EditText>(R.id.dialog_et_date)?.setText(birthDate)
                            dialogView?.findViewById<EditText>(R.id.dialog_et_gender)?.setText(gender)
                        } else {
                            var temp: LinearLayout = dialogView?.parent as LinearLayout
                            temp.removeAllViews()
                        }
                        dialog.setMessage("请核对客户信息")
                        dialog.setCustomView(dialogView)
                        // These two fields are set after the reuse check, so they replace earlier
                        // values whether the view is new or reused.
                        dialogView?.findViewById<EditText>(R.id.dialog_et_auth)?.setText(t.qianfajiguan)
                        dialogView?.findViewById<EditText>(R.id.dialog_et_valid)?.setText(t.shixiaoriqi)
                        dialog.setOnConfirmClickListener(object : CustomViewDialog.ConfirmClickListener {
                            // Like the front confirm, this overwrites the form's name and number
                            // and all five private fields with the dialog's current contents.
                            override fun onConfirm(view: View?) {

                                dialog.dismiss()

                                findViewById<EditText>(R.id.et_name).setText(view?.findViewById<EditText>(R.id.dialog_et_name)?.text)
                                findViewById<EditText>(R.id.et_umber).setText(view?.findViewById<EditText>(R.id.dialog_et_id)?.text)

                                household = view?.findViewById<EditText>(R.id.dialog_et_huji)?.text.toString()
                                birthDate = view?.findViewById<EditText>(R.id.dialog_et_date)?.text.toString()
                                gender = view?.findViewById<EditText>(R.id.dialog_et_gender)?.text.toString()
                                certificate = view?.findViewById<EditText>(R.id.dialog_et_auth)?.text.toString()
                                validPeriod = view?.findViewById<EditText>(R.id.dialog_et_valid)?.text.toString()
                            }
                        })
                        dialog.show()
                    }
                }
            })
    }


    /**
     * Reads all fields, trimmed, and returns them to the caller. When finished is true, the checks
     * run in a fixed order, and the first one for which DialogUtils.showAlert returns true ends
     * the method, so no result is set and the screen stays open. The confirm button passes true.
     */
    private fun submitInfo(finished: Boolean) {
        var image1 = imagePaths.get(card1Code)
        var image2 = imagePaths.get(card2Code)
        var name = findViewById<EditText>(R.id.et_name).text.toString().trim()
        var tel = findViewById<EditText>(R.id.et_tel).text.toString().trim()
        var type = findViewById<TextView>(R.id.et_type).text.toString().trim()
        var number = findViewById<EditText>(R.id.et_umber).text.toString().trim()
        var marital = findViewById<TextView>(R.id.et_marital).text.toString().trim()
        var income = findViewById<EditText>(R.id.et_income).text.toString().trim()
        var address = findViewById<EditText>(R.id.et_address).text.toString().trim()
        var house = findViewById<TextView>(R.id.et_house).text.toString().trim()
        var dept = findViewById<EditText>(R.id.et_dept).text.toString().trim()
        var depTel = findViewById<EditText>(R.id.et_dept_tel).text.toString().trim()
        var depDetail = findViewById<EditText>(R.id.et_dept_detail).text.toString().trim()

        if (finished) {
            // The image checks come first, so a form with no uploads stops on the front-card
            // message even when every text field is filled.
            if (DialogUtils.showAlert(this, image1, "请上传身份证正面照")) {
                return
            }
            if (DialogUtils.showAlert(this, image2, "请上传身份证反面照")) {
                return
            }
            if (DialogUtils.showAlert(this, name, "请填写客户姓名")) {
                return
            }
            if (DialogUtils.showAlert(this, type, "请选择证件类型")) {
                return
            }
            if (DialogUtils.showAlert(this, number, "请填写证件号码")) {
                return
            }
            if (DialogUtils.showAlert(this, marital, "请选择婚姻状况")) {
                return
            }
            if (DialogUtils.showAlert(this, tel, "请填写手机号")) {
                return
            }
            if (DialogUtils.showAlert(this, address, "请填写现居住地址")) {
                return
            }
            if (DialogUtils.showAlert(this, house, "请选择住宅所有权")) {
                return
            }
            if (DialogUtils.showAlert(this, income, "请填写税后年收入")) {
                return
            }
            if (DialogUtils.showAlert(this, dept, "请填写现工作单位")) {
                return
            }
            if (DialogUtils.showAlert(this, depTel, "请填写工作单位电话")) {
                return
            }
            if (DialogUtils.showAlert(this, depDetail, "请填写现工作单位地址")) {
                return
            }
        }

        // Arguments are positional, so they must follow the ApplGuarantorInfo constructor order;
        // house comes before address here. The last five come from the scan dialogs or initData.
        val info: ApplGuarantorInfo = ApplGuarantorInfo(
            image1,
            image2,
            name,
            tel,
            type,
            number,
            marital,
            income,
            house,
            address,
            dept,
            depTel,
            depDetail,
            household,
            birthDate,
            gender,
            certificate,
            validPeriod
        )
        var intent = Intent()
        intent.putExtra("info", info)
        // The record goes under "info" and the flag under "finshed". setResult comes before finish
        // so that the caller receives both.
        intent.putExtra("finshed", finished)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
