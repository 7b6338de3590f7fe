/*
 * Collects a personal finance-lease application in six sections: car and channel, applicant,
 * emergency contacts, spouse or relative, ID pictures and guarantor. Each section is edited in its
 * own activity, started with startActivityForResult and given the current model under "info".
 * onActivityResult stores the returned model and its "finshed" flag. In detail mode,
 * loadApplyDetail fills every section from the server. Otherwise the car section comes from the
 * launching intent. submitApplication checks the flags, builds ApplAllInfo and posts it as Gson
 * JSON. A "state" extra of 1 makes the screen read-only: confirm is hidden, results are ignored
 * and back exits at once.
 */
package com.selranex.carhome.feature.xdsp.rent_application

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.ApplAllResDetailData
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.data.XDSPAPI
import com.selranex.carhome.data.model.ApplAllInfo
import com.selranex.carhome.data.model.ApplBasicInfo
import com.selranex.carhome.data.model.ApplCarInfo
import com.selranex.carhome.data.model.ApplConjugalInfo
import com.selranex.carhome.data.model.ApplGuarantorInfo
import com.selranex.carhome.data.model.ApplIDPic
import com.selranex.carhome.data.model.ApplUrgencyInfo
import com.selranex.carhome.feature.xdsp.ApplMainActivity
import com.selranex.carhome.utils.DialogUtils
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class PreApplicationActivity : BaseLoadingActivity() {
    /**
     * Each done flag pairs with the nullable model below it, and submitApplication needs both the
     * flag true and the model non-null for a section to count. The guarantor pair is only required
     * when basicInfo.isDbr() is true.
     */
    private var carReady = false
    private var basicInfoDone = false
    private var urgencyDone = false
    private var conjugalDone = false
    private var idPicDone = false
    private var guarantorDone = false

    private var carInfo: ApplCarInfo? = null
    private var basicInfo: ApplBasicInfo? = null
    private var urgencyInfo: ApplUrgencyInfo? = null
    private var conjugalInfo: ApplConjugalInfo? = null
    private var idPic: ApplIDPic? = null
    private var guarantorInfo: ApplGuarantorInfo? = null

    /**
     * These codes tell onActivityResult which section editor returned, so they must stay distinct
     * from each other.
     */
    private val carRequestCode = 0
    private val basicRequestCode = 1
    private val urgencyRequestCode = 2
    private val conjugalRequestCode = 3
    private val idPicRequestCode = 4
    private val guarantorRequestCode = 5

    override fun getLayoutId(): Int = R.layout.activity_xdsp_rent_pre_appl

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_bar_title).text = "个人融资租赁申请表"

        findViewById<Button>(R.id.bt_modify_car).setOnClickListener {
            val intent = Intent(this, CarInfoEditActivity::class.java)
            // The current model, possibly null, is passed so the editor can prefill it. Whatever
            // comes back replaces it in onActivityResult.
            intent.putExtra("info", carInfo)
            startActivityForResult(intent, carRequestCode)
        }
        findViewById<RelativeLayout>(R.id.rl_person_info).setOnClickListener {
            val intent = Intent(this, PersonInfoActivity::class.java)
            intent.putExtra("info", basicInfo)
            startActivityForResult(intent, basicRequestCode)
        }
        findViewById<RelativeLayout>(R.id.rl_urgency).setOnClickListener {
            val intent = Intent(this, UrgencyContactActivity::class.java)
            intent.putExtra("info", urgencyInfo)
            startActivityForResult(intent, urgencyRequestCode)
        }
        findViewById<RelativeLayout>(R.id.rl_conjugal).setOnClickListener {
            val intent = Intent(this, ConjugalInfoActivity::class.java)
            intent.putExtra("info", conjugalInfo)
            startActivityForResult(intent, conjugalRequestCode)
        }
        findViewById<RelativeLayout>(R.id.rl_id_pic).setOnClickListener {
            val intent = Intent(this, IDPictureActivity::class.java)
            intent.putExtra("info", idPic)
            startActivityForResult(intent, idPicRequestCode)
        }
        findViewById<RelativeLayout>(R.id.rl_guarantor).setOnClickListener {
            val intent = Intent(this, GuarantorInfoActivity::class.java)
            intent.putExtra("info", guarantorInfo)
            startActivityForResult(intent, guarantorRequestCode)
        }
        findViewById<Button>(R.id.bt_confirm).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                submitApplication()
            }
        })
    }

    override fun initData() {
        // In detail mode carReady becomes true only after the server load succeeds. Otherwise
        // carReady is set even when the extra is missing; submitApplication still blocks on the
        // null carInfo.
        if (intent.getBooleanExtra("detail", false)) loadApplyDetail()
        else {
            carInfo = intent.getParcelableExtra("CarInfo")
            if (carInfo == null) DialogUtils.showAlert(this, "", "数据有误请退出重试")
            carReady = true
        }
        // A state of 1 means view only: confirm is hidden and the car button is relabelled for
        // viewing. The default of -2 keeps the screen editable when no state is passed.
        if (intent.getIntExtra("state", -2) == 1) {
            findViewById<Button>(R.id.bt_confirm).visibility = View.INVISIBLE
            findViewById<Button>(R.id.bt_modify_car).text = "查看车辆信息及渠道"
        }
    }

    private fun loadApplyDetail() {
        val service = HttpClient.getInstance().createService(XDSPAPI::class.java)
        // The id extra is parsed as a Double and then truncated to Int, so "12.0" and "12" both
        // give 12.
        service.GetApplyPaperEntityJson(intent.getStringExtra("id").toDouble().toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<ApplAllResDetailData>() {
                    override fun onSuccess(t: ApplAllResDetailData) {
                        // info may be null, so every field is read with ?. and a missing field
                        // passes null on. Every section except the guarantor is marked complete
                        // whatever the server returned.
                        t.data.let { info ->
                            carInfo = ApplCarInfo(info?.carBagType, info?.carType, info?.quDao,
                                    formatDate(info?.chuChangDate), formatDate(info?.guaPaiDate))
                            carReady = true
                            findViewById<Button>(R.id.bt_modify_car).visibility = View.VISIBLE

                            // This is true only if all eleven guarantor text fields are non-null
                            // and non-empty. It is passed into ApplBasicInfo and also decides
                            // whether the guarantor section is filled. It shadows the field of the
                            // same name, so the field is written through this@ below.
                            val guarantorDone = arrayOf(info?.danBaoRenName, info?.danBaoRenTel, info?.danBaoRenPaperType, info?.danBaoRenPaperNum,
                                    info?.danBaoRenMarriage, info?.danBaoRenShuiHouMoney, info?.danBaoRenHouseStutas, info?.danBaoRenJuZhuAddress,
                                    info?.danBaoRenCompany, info?.danBaoRenCompanyTel, info?.danBaoRenCompanyAddress).all { !it.isNullOrEmpty() }

                            basicInfo = ApplBasicInfo(info?.customerIdCardImgFront, info?.customerIdCardImgBack, info?.customerName, info?.customerPaperType,
                                    info?.customerPaperNum, info?.customerMarriage, info?.customerDriveLicenseNo, info?.customerTel, info?.customerHuJiAddress,
                                    info?.customerJuZhuAddress, info?.customerJuZhuNianXian?:0, info?.customerHouseStutas, info?.customerShuiHouMoney,
                                    info?.customerShouRuLaiYuan, info?.customerCompany, info?.customerWorkAge, info?.customerCompanyAddress, guarantorDone,
                                    info?.customerBirthDay, info?.customerSex, info?.customerFaZhengJiGuan, info?.customerIdCardValidityDay
                            )
                            findViewById<TextView>(R.id.tv_status_person_info).text = "已完成"
                            basicInfoDone = true

                            urgencyInfo = ApplUrgencyInfo(info?.urgent1Name, info?.urgent1Tel, info?.urgent1Relation, info?.urgent2Name,
                                    info?.urgent2Tel, info?.urgent2Relation)
                            urgencyDone = true
                            findViewById<TextView>(R.id.tv_status_urgency).text = "已完成"

                            conjugalInfo = ApplConjugalInfo(info?.mateName, info?.mateTel, info?.matePaperType, info?.matePaperNum,
                                    info?.mateJuZhuAddress, info?.mateCompany, info?.mateCompanyAddress)
                            findViewById<TextView>(R.id.tv_status_conjugal).text = "已完成"
                            conjugalDone = true

                            idPic = ApplIDPic(info?.customerDriverCard, info?.customerDriverCardRight, info?.customerBankCard,
                                    info?.customerBankCardBack, info?.zhengXinImg1, info?.zhengXinImg2, info?.daTouZhao)
                            findViewById<TextView>(R.id.tv_status_id_pic).text = "已完成"
                            idPicDone = true

                            // The guarantor row stays in its layout default state unless every
                            // required guarantor field was present.
                            if (guarantorDone) {
                                guarantorInfo = ApplGuarantorInfo(info?.danBaoRenIdCardImgFront, info?.danBaoRenIdCardImgBack, info?.danBaoRenName,
                                        info?.danBaoRenTel, info?.danBaoRenPaperType, info?.danBaoRenPaperNum, info?.danBaoRenMarriage, info?.danBaoRenShuiHouMoney,
                                        info?.danBaoRenHouseStutas, info?.danBaoRenJuZhuAddress, info?.danBaoRenCompany, info?.danBaoRenCompanyTel,
                                        info?.danBaoRenCompanyAddress, info?.danBaoRenHuJiAddress, info?.danBaoRenBirthDay, info?.danBaoRenSex, info?.danBaoRenFaZhengJiGuan,
                                        info?.danBaoRenIdCarValidutyDay)
                                this@PreApplicationActivity.guarantorDone = true
                                findViewById<TextView>(R.id.tv_status_guarantor).text = "已完成"
                                findViewById<RelativeLayout>(R.id.rl_guarantor).visibility = View.VISIBLE
                                findViewById<View>(R.id.divider_guarantor).visibility = View.VISIBLE
                            }
                            // The read-only check is repeated after loading, so a state of 1 still
                            // leaves confirm hidden once the data arrives.
                            if (intent.getIntExtra("state", -2) == 1) findViewById<Button>(R.id.bt_confirm).visibility = View.INVISIBLE
                        }
                    }

                })
    }

    /**
     * Takes the digits between the first "(" and the first ")" as epoch milliseconds and formats
     * them as yyyy-MM-dd in the device time zone. For example, "/Date(0)/" gives "1970-01-01" on a
     * UTC device. Null or empty input returns "". Input without parentheses makes substring throw,
     * which is logged, and "" is returned.
     */
    private fun formatDate(date: String?): String {
        if (!date.isNullOrEmpty())
            try {
                return SimpleDateFormat("yyyy-MM-dd")
                        .format(Date(date.substring(date.indexOf("(") + 1, date.indexOf(")")).toLong()))
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        return ""
    }

    private fun submitApplication() {
        // Sections are checked in a fixed order: car, applicant, contacts, ID pictures, spouse,
        // then guarantor. Only the first missing section is reported, and nothing is sent.
        if (!carReady || carInfo == null) {
            DialogUtils.showAlert(this, "", "车辆及渠道信息不完整")
            return
        } else if (!basicInfoDone || basicInfo == null) {
            DialogUtils.showAlert(this, "", "请完成申请人信息")
            return
        } else if (!urgencyDone || urgencyInfo == null) {
            DialogUtils.showAlert(this, "", "请完成紧急联系人信息")
            return
        } else if (!idPicDone || idPic == null) {
            DialogUtils.showAlert(this, "", "请完成证件信息")
            return
        } else if (!conjugalDone || conjugalInfo == null) {
            DialogUtils.showAlert(this, "", "请完成配偶或直系亲属信息")
            return
        } else if (basicInfo!!.isDbr()) { //需要填写担保人信息
            if (!guarantorDone || guarantorInfo == null) {
                DialogUtils.showAlert(this, "", "请完成担保人信息")
                return
            }
        } else {
            // When no guarantor is needed, any guarantor data entered earlier is dropped, so
            // ApplAllInfo receives null.
            guarantorDone = false
            guarantorInfo = null
        }

        // The non-null assertions hold because every branch above returns when its model is null.
        val applAllInfo = ApplAllInfo(carInfo!!, basicInfo!!, urgencyInfo!!, conjugalInfo!!, idPic!!, guarantorInfo)

        // In detail mode the existing application's id is attached, converted the same way as in
        // loadApplyDetail.
        if (intent.getBooleanExtra("detail", false)) {
            applAllInfo.id = intent.getStringExtra("id").toDouble().toInt()
        }

        val json = Gson().toJson(applAllInfo)
        LogUtils.e(json)

        val service = HttpClient.getInstance().createService(XDSPAPI::class.java)
        // The second argument is the integer stored in SPUtils under "Id".
        service.SaveApplyPaper(json, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<SimpleInfo>() {
                    override fun onSuccess(t: SimpleInfo) {
                        // A status of 1 means the save was accepted. Any other status shows the
                        // server's info text as a toast and leaves the form open for another try.
                        if (t.status == 1) {
                            val dialog = YesNoDialog(this@PreApplicationActivity)
                            dialog.setDialogTitle("提交成功")
                            dialog.setOnYesClickListener {
                                dialog.dismiss()
                                val newIntent = Intent(this@PreApplicationActivity, ApplMainActivity::class.java)
                                // CLEAR_TOP brings an existing ApplMainActivity forward by
                                // removing the activities above it in the task. This activity is
                                // then finished explicitly.
                                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(newIntent)
                                finish()
                            }
                            dialog.show()
                        } else ToastUtils.showShort(t.info)
                    }

                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled editor leaves the section's model and flag unchanged.
        if (resultCode != Activity.RESULT_OK) return
        // In read-only state editor results are discarded, so viewing a section cannot change the
        // data.
        if (intent.getIntExtra("state", -2) == 1) return
        when (requestCode) {
            carRequestCode -> {
                carInfo = data?.getParcelableExtra("info")
                // The car section has no status label. Its readiness comes only from the "finshed"
                // boolean, and a missing data intent counts as not finished.
                carReady = data?.getBooleanExtra("finshed", false) ?: false
            }
            basicRequestCode -> {
                basicInfo = data?.getParcelableExtra("info")
                basicInfoDone = data?.getBooleanExtra("finshed", false) ?: false
                findViewById<TextView>(R.id.tv_status_person_info).text = if (basicInfoDone) "已完成" else "未完成"
                // Editing the applicant decides whether the guarantor row is shown. Hiding it also
                // clears the guarantor model and flag, so a later submit cannot include stale
                // guarantor data.
                if (basicInfo?.isDbr() == true) {
                    findViewById<RelativeLayout>(R.id.rl_guarantor).visibility = View.VISIBLE
                    findViewById<View>(R.id.divider_guarantor).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_guarantor).visibility = View.GONE
                    findViewById<View>(R.id.divider_guarantor).visibility = View.GONE
                    guarantorInfo = null
                    guarantorDone = false
                }
            }
            urgencyRequestCode -> {
                urgencyInfo = data?.getParcelableExtra("info")
                urgencyDone = data?.getBooleanExtra("finshed", false) ?: false
                findViewById<TextView>(R.id.tv_status_urgency).text = if (urgencyDone) "已完成" else "未完成"
            }
            conjugalRequestCode -> {
                conjugalInfo = data?.getParcelableExtra("info")
                conjugalDone = data?.getBooleanExtra("finshed", false) ?: false
                findViewById<TextView>(R.id.tv_status_conjugal).text = if (conjugalDone) "已完成" else "未完成"
            }
            idPicRequestCode -> {
                idPic = data?.getParcelableExtra("info")
                idPicDone = data?.getBooleanExtra("finshed", false) ?: false
                findViewById<TextView>(R.id.tv_status_id_pic).text = if (idPicDone) "已完成" else "未完成"
            }
            guarantorRequestCode -> {
                guarantorInfo = data?.getParcelableExtra("info")
                guarantorDone = data?.getBooleanExtra("finshed", false) ?: false
                findViewById<TextView>(R.id.tv_status_guarantor).text = if (guarantorDone) "已完成" else "未完成"
            }
        }
    }

    override fun onBackPressed() {
        // In read-only state there is nothing to lose, so back exits without asking. Otherwise a
        // yes/no dialog must confirm before finishing.
        if (intent.getIntExtra("state", -2) == 1) {
            finish()
            return
        }

        val dialog = YesNoDialog(this)
        dialog.setDialogTitle("确定返回？")
        dialog.setOnYesClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }
}
