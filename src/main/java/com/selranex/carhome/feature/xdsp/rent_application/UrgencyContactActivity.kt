/*
 * Collects two emergency contacts for a rent application, each with a name, a phone number and a
 * relation to the renter, and returns them to the calling screen as an ApplUrgencyInfo result.
 * Data passed in under "info" prefills all six fields, and both relation fields are filled from a
 * wheel picker instead of being typed. On confirm, contact 1 is fully checked before contact 2,
 * then the result is set with RESULT_OK and the screen closes. Back goes through a yes/no dialog
 * that closes the screen without setting a result.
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
import com.selranex.carhome.data.model.ApplUrgencyInfo
import com.selranex.carhome.utils.DialogUtils
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.listener.OnSingleClickListener

class UrgencyContactActivity : BaseLoadingActivity() {
    override fun getLayoutId(): Int = R.layout.activity_xdsp_rent_urgency

    override fun initView() {
        // Routing the toolbar arrow through onBackPressed gives it the same confirmation as the
        // system back key.
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { onBackPressed() }
        val tvTitle = findViewById<TextView>(R.id.tv_bar_title)
        tvTitle.text = "紧急联系人"

        val tvRela1 = findViewById<TextView>(R.id.et_1_rela)
        tvRela1.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Both relation pickers offer the same five options and always open on "家人",
                // whatever the field currently shows.
                val picker = OptionPicker(this@UrgencyContactActivity, arrayOf("家人", "亲属", "朋友", "同事", "其他"))
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                // Two fifths of the screen height by integer division; a 2340 px screen gives 936
                // px.
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        // The chosen label string is written into the field and later saved as
                        // rela1 as it stands.
                        val tvRela1 = findViewById<TextView>(R.id.et_1_rela);tvRela1.text = item
                    }
                })
                picker.show()
            }
        })
        val tvRela2 = findViewById<TextView>(R.id.et_2_rela)
        tvRela2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // A copy of the first picker, except that it writes into the second contact's
                // relation field.
                val picker = OptionPicker(this@UrgencyContactActivity, arrayOf("家人", "亲属", "朋友", "同事", "其他"))
                picker.setCycleDisable(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCanceledOnTouchOutside(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(index: Int, item: String) {
                        val tvRela2 = findViewById<TextView>(R.id.et_2_rela);tvRela2.text = item
                    }
                })
                picker.show()
            }
        })
        val btConfirm = findViewById<Button>(R.id.bt_confirm)
        btConfirm.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // true turns on validation; with false, submitForm would return unchecked values.
                submitForm(true)
            }
        })
    }

    /**
     * Reads all six fields from the views at call time, so it uses whatever is on screen,
     * including picker choices.
     */
    private fun submitForm(finished: Boolean) {
        val etName1 = findViewById<EditText>(R.id.et_1_name)
        val name1 = etName1.text.toString().trim()
        val etTel1 = findViewById<EditText>(R.id.et_1_tel)
        val tel1 = etTel1.text.toString().trim()
        val etRela1 = findViewById<TextView>(R.id.et_1_rela)
        val rela1 = etRela1.text.toString().trim()
        val etName2 = findViewById<EditText>(R.id.et_2_name)
        val name2 = etName2.text.toString().trim()
        val etTel2 = findViewById<EditText>(R.id.et_2_tel)
        val tel2 = etTel2.text.toString().trim()
        val etRela2 = findViewById<TextView>(R.id.et_2_rela)
        val rela2 = etRela2.text.toString().trim()

        // Order: name1, tel1, tel1 format, rela1, then the same for contact 2. When showAlert
        // returns true, submission stops there, so an error in contact 2 only appears once contact
        // 1 passes.
        if (finished) {
            if (DialogUtils.showAlert(this, name1, "请填写联系人1姓名")) return
            if (DialogUtils.showAlert(this, tel1, "请填写联系人1手机号")) return
            // 11 digits starting with 1
            if (!"^[1]\\d{10}\$".toRegex().matches(tel1)) {
                // For example, 23800138000 starts with 2 and fails the match, so this alert runs.
                // 13800138000 passes.
                if (DialogUtils.showAlert(this, "", "请输入正确的联系人1手机号")) return
            }
            if (DialogUtils.showAlert(this, rela1, "请选择联系人1与承租人关系")) return

            if (DialogUtils.showAlert(this, name2, "请填写联系人2姓名")) return
            if (DialogUtils.showAlert(this, tel2, "请填写联系人2手机号")) return
            // The same 1-plus-ten-digits rule applied to the second phone number.
            if (!"^[1]\\d{10}\$".toRegex().matches(tel2)) {
                if (DialogUtils.showAlert(this, "", "请输入正确的联系人2手机号")) return
            }
            if (DialogUtils.showAlert(this, rela2, "请选择联系人2与承租人关系")) return

        }

        // Positional arguments: name, phone, relation for contact 1, then the same for contact 2.
        // This order must match the ApplUrgencyInfo constructor.
        val info = ApplUrgencyInfo(name1, tel1, rela1, name2, tel2, rela2)
        val data = Intent()
        data.putExtra("info", info as Parcelable)
        // The caller has to read this flag under the same "finshed" key.
        data.putExtra("finshed", finished)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Only the yes button finishes the screen, and since no setResult is called here, the form's
     * values are not returned.
     */
    override fun onBackPressed() {
        val dialog = YesNoDialog(this@UrgencyContactActivity)
        dialog.setDialogTitle("确认返回？")
        dialog.setOnYesClickListener { dialog.dismiss();finish() }
        dialog.setOnNoClickListener(DismissClickListener(dialog))
        dialog.show()
    }

    /**
     * Closes just the dialog, so the form stays open with its input kept.
     */
    class DismissClickListener(private val dialog: YesNoDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    override fun initData() {
        // When no "info" extra is passed, all fields keep their layout defaults.
        val info = intent.getParcelableExtra<ApplUrgencyInfo>("info")
        if (info != null) {
            val etName1 = findViewById<EditText>(R.id.et_1_name)
            etName1.setText(info.name1)

            val etTel1 = findViewById<EditText>(R.id.et_1_tel)
            etTel1.setText(info.tel1)

            val etRela1 = findViewById<TextView>(R.id.et_1_rela)
            etRela1.text = info.rela1

            val etName2 = findViewById<EditText>(R.id.et_2_name)
            etName2.setText(info.name2)

            val etTel2 = findViewById<EditText>(R.id.et_2_tel)
            etTel2.setText(info.tel2)

            val etRela2 = findViewById<TextView>(R.id.et_2_rela)
            etRela2.text = info.rela2
        }
    }
}
