/*
 * Shows an editable form for the spouse or close-relative part of a rent application and hands the
 * entered values back to the calling screen as an activity result. Data passed in under "info"
 * prefills the fields, and the document type is chosen from a wheel picker instead of being typed.
 * On confirm, every field is read fresh from its view, checked in a fixed order, packed into an
 * ApplConjugalInfo and returned with RESULT_OK before the screen closes. Leaving by back goes
 * through a yes/no dialog and sets no result on that path.
 */
package com.selranex.carhome.feature.xdsp.rent_application

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.qqtheme.framework.picker.OptionPicker
import com.blankj.utilcode.util.ScreenUtils
import com.selranex.carhome.R
import com.selranex.carhome.data.model.ApplConjugalInfo
import com.selranex.carhome.utils.DialogUtils
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.listener.OnSingleClickListener

class ConjugalInfoActivity : BaseLoadingActivity() {
    override fun getLayoutId(): Int = R.layout.activity_xdsp_rent_cojugal

    override fun initView() {
        // The toolbar back button calls onBackPressed, so it shows the same confirmation dialog as
        // the system back key.
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { onBackPressed() }
        val tvTitle = findViewById<TextView>(R.id.tv_bar_title)
        tvTitle.text = "配偶或直系亲属信息"

        val tvType = findViewById<TextView>(R.id.et_type)
        tvType.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // A new picker is built on each tap and always opens on the first option, "身份证".
                // It does not open on the type already shown in the field.
                val picker = OptionPicker(this@ConjugalInfoActivity, arrayOf("身份证", "临时身份证", "护照", "台胞证", "港澳居民通行证", "士兵证", "军官证"))
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                // Integer math sets the picker to two fifths of the screen height. For example, a
                // 1920 px screen gives 1920 * 2 / 5 = 768 px.
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        // The picked label itself, not its index, becomes the field text, and that
                        // text is what submitForm later saves as the type.
                        val tvType = findViewById<TextView>(R.id.et_type); tvType.text = item
                    }
                })
                picker.show()
            }
        })

        val btConfirm = findViewById<Button>(R.id.bt_confirm)
        btConfirm.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Passing true makes submitForm run every check before it returns a result.
                submitForm(true)
            }
        })
    }

    /**
     * Reads all seven fields from the views at call time, so it always uses what is on screen now.
     * With finished true it validates first. With false it skips validation and returns whatever
     * is entered.
     */
    private fun submitForm(finished: Boolean) {
        val etName = findViewById<EditText>(R.id.et_name)
        val name = etName.text.toString().trim()

        val etTel = findViewById<EditText>(R.id.et_tel)
        val tel = etTel.text.toString().trim()

        val etType = findViewById<TextView>(R.id.et_type)
        val type = etType.text.toString().trim()

        val etUmber = findViewById<EditText>(R.id.et_umber)
        val number = etUmber.text.toString().trim()

        val etAddress = findViewById<EditText>(R.id.et_address)
        val address = etAddress.text.toString().trim()

        val etDept = findViewById<EditText>(R.id.et_dept)
        val dept = etDept.text.toString().trim()

        val etDeptDetail = findViewById<EditText>(R.id.et_dept_detail)
        val deptDetail = etDeptDetail.text.toString().trim()

        // Checks run in order: name, type, number, phone, address, employer, employer address.
        // When showAlert returns true, submission stops at that check and the screen stays open.
        if (finished) {
            if (DialogUtils.showAlert(this, name, "请填写客户姓名")) return
            if (DialogUtils.showAlert(this, type, "请选择证件类型")) return
            if (DialogUtils.showAlert(this, number, "请填写证件号码")) return
            if (DialogUtils.showAlert(this, tel, "请填写手机号")) return
            // 11 digits starting with 1
            if (!"^[1]\\d{10}\$".toRegex().matches(tel)) {
                // Ten digits such as 1380013800 fail the match and reach this alert. 13800138000
                // passes and moves on to the address check.
                if (DialogUtils.showAlert(this, "", "请输入正确的手机号")) return
            }
            if (DialogUtils.showAlert(this, address, "请填写现居住地址")) return
            if (DialogUtils.showAlert(this, dept, "请填写现工作单位")) return
            if (DialogUtils.showAlert(this, deptDetail, "请填写现工作单位地址")) return

        }

        // The arguments are positional, so this order must match the ApplConjugalInfo constructor:
        // tel comes before type and number.
        val info = ApplConjugalInfo(name, tel, type, number, address, dept, deptDetail)
        val data = Intent()
        data.putExtra("info", info as Parcelable)
        // The caller has to read this flag under the same "finshed" key.
        data.putExtra("finshed", finished)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Back never closes the screen directly. Only the dialog's yes button calls finish, and it
     * sets no result first.
     */
    override fun onBackPressed() {
        val dialog = YesNoDialog(this@ConjugalInfoActivity)
        dialog.setDialogTitle("确认返回？")
        dialog.setOnYesClickListener { dialog.dismiss();finish() }
        dialog.setOnNoClickListener(DismissClickListener(dialog))
        dialog.show()
    }

    /**
     * Used by the no button; it closes only the dialog, so the form and what was typed stay as
     * they were.
     */
    class DismissClickListener(private val dialog: YesNoDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    override fun initData() {
        // When no "info" extra is passed, the fields keep their layout defaults.
        val info = intent.getParcelableExtra<ApplConjugalInfo>("info")
        if (info != null) {
            val etName = findViewById<EditText>(R.id.et_name)
            etName.setText(info.name)

            val etTel = findViewById<EditText>(R.id.et_tel)
            etTel.setText(info.tel)

            val etType = findViewById<TextView>(R.id.et_type)
            etType.text = info.type

            val etUmber = findViewById<EditText>(R.id.et_umber)
            etUmber.setText(info.number)

            val etAddress = findViewById<EditText>(R.id.et_address)
            etAddress.setText(info.address)

            val etDept = findViewById<EditText>(R.id.et_dept)
            etDept.setText(info.dept)

            val etDeptDetail = findViewById<EditText>(R.id.et_dept_detail)
            etDeptDetail.setText(info.dept_detail)
        }
    }
}
