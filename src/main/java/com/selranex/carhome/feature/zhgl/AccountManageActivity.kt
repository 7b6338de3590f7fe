/*
 * Changes the signed-in user's password. The submit button calls changePassword, which checks both
 * fields and sends the username saved in SPUtils with the old and new passwords through ZHGLAPI;
 * status 1 saves the new password, returns RESULT_OK and closes the screen.
 */
package com.selranex.carhome.feature.zhgl

import android.app.Activity
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.data.ZHGLAPI
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 账户管理：修改密码
 */
class AccountManageActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int = R.layout.activity_account_manage

    override fun initView() {
        findViewById<Button>(R.id.button_Account_Submit).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                changePassword()
            }
        })
    }

    override fun initData() {}

    private fun changePassword() {
        val oldPass = findViewById<EditText>(R.id.editText_Account_OldPass).text.toString()
        val newPass = findViewById<EditText>(R.id.editText_Account_NewPass).text.toString()
        // Empty fields stop here with a toast and no request; a field of only spaces passes, since
        // isEmpty checks length only.
        if (TextUtils.isEmpty(oldPass)) {
            ToastUtils.showShort("请输入原密码")
            return
        }
        if (TextUtils.isEmpty(newPass)) {
            ToastUtils.showShort("请输入新密码")
            return
        }
        // The call runs on the io scheduler and answers on the main thread; doFinally hides the
        // loading view after success and error alike, and bindToLifecycle ties the call to this
        // activity's lifecycle.
        HttpClient.getInstance()
                .createService(ZHGLAPI::class.java)
                .changPwd(SPUtils.getInstance().getString("username"), oldPass, newPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<SimpleInfo>() {
                    override fun onSuccess(t: SimpleInfo) {
                        ToastUtils.showShort(t.info)
                        if (t.status == 1) {
                            // Saved only once the server reports status 1, so a rejected change
                            // keeps the stored password; the toast above shows t.info either way.
                            SPUtils.getInstance().put("password", newPass)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                })
    }
}
