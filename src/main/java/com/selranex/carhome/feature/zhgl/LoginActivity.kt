/*
 * Runs the login screen: it fills in the last saved username, shows a clear icon beside each field
 * only while that field has text, and checks both fields before calling the login service. On a
 * status of 1, the username, password and the session fields from the response go into
 * SharedPreferences. MainActivity then opens and this screen closes. The saved "Id" is what the
 * dealer dropdown later sends with its dealer request. Every response has its info text toasted,
 * whether the login succeeded or not.
 */
package com.selranex.carhome.feature.zhgl

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.support.v4.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.LoginInfo
import com.selranex.carhome.data.ZHGLAPI
import com.selranex.carhome.feature.main.MainActivity
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 登录页面
 */
class LoginActivity : BaseLoadingActivity() {
    /**     - 初始化页面     */
    override fun initView() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark))
        // The text is set before the watcher below is attached, so this restored username does not
        // change the clear icon; the icon starts as the layout defines it.
        findViewById<EditText>(R.id.editText_Login_Page_UserName).setText(SPUtils.getInstance().getString("username"))
        findViewById<EditText>(R.id.editText_Login_Page_UserName).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // INVISIBLE keeps the icon's space, so the field does not shift when the icon
                // appears or hides.
                findViewById<ImageView>(R.id.imageView_Login_Page_ChaHao_User).visibility =
                        if (TextUtils.isEmpty(p0)) View.INVISIBLE else View.VISIBLE
            }
        })
        findViewById<EditText>(R.id.editText_Login_Page_Pass).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                findViewById<ImageView>(R.id.imageView_Login_Page_ChaHao_Pass).visibility =
                        if (TextUtils.isEmpty(p0)) View.INVISIBLE else View.VISIBLE
            }
        })
        findViewById<ImageView>(R.id.imageView_Login_Page_ChaHao_User).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Clearing the text fires the watcher above, which hides this icon again.
                findViewById<EditText>(R.id.editText_Login_Page_UserName).setText("")
            }
        })
        findViewById<ImageView>(R.id.imageView_Login_Page_ChaHao_Pass).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                findViewById<EditText>(R.id.editText_Login_Page_Pass).setText("")
            }
        })
        findViewById<Button>(R.id.button_Login_Page_Login).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                login()
            }
        })
    }

    /**
     * Nothing needs loading before the user acts; all work starts from the login button.
     */
    override fun initData() {}

    /**     - 获取登录页面补充权限     */
    override fun getExtraPermissions(): Array<String> =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**     - 获取视图布局文件     */
    override fun getLayoutId(): Int = R.layout.activity_user_login_activity

    private fun login() {
        // The username is trimmed but the password is not, so spaces typed in a password are sent
        // with it.
        val userName = findViewById<EditText>(R.id.editText_Login_Page_UserName).text.toString().trim()
        val password = findViewById<EditText>(R.id.editText_Login_Page_Pass).text.toString()
        // The username is checked first, so with both fields empty only the username prompt shows.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("请输入用户名")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码")
            return
        }
        HttpClient.getInstance()
                .createService(ZHGLAPI::class.java)
                .Login(userName, password)// 发起登录
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The loading view covers the screen until doFinally hides it, even when the
                    // request fails.
                    showLoading()
                }
                .doFinally {
                    // 结束
                    hideLoading()
                }
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<LoginInfo>() {
                    override fun onSuccess(t: LoginInfo) {
                        // Any status other than 1 keeps the user on this page with the fields as
                        // typed.
                        if (t.status == 1) {
                            SPUtils.getInstance().put("username", userName)
                            SPUtils.getInstance().put("password", password)
                            SPUtils.getInstance().put("Type", t.employeecookie.Type)
                            SPUtils.getInstance().put("Name", t.employeecookie.Name)
                            // This Id is the value the dealer dropdown reads, with -1 when it is
                            // absent.
                            SPUtils.getInstance().put("Id", t.employeecookie.Id)
                            SPUtils.getInstance().put("AgentName", t.employeecookie.AgentName)
                            SPUtils.getInstance().put("railStr", t.employeecookie.railStr)
                            SPUtils.getInstance().put("isCheckUser", t.employeecookie.isCheckUser)
                            SPUtils.getInstance().put("OnWatch", t.employeecookie.OnWatch)
                            SPUtils.getInstance().put("User_Area", t.cyemployee.User_Area)
                            // finish() removes the login screen, so Back from MainActivity does
                            // not return here.
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            finish()
                        }
                        // Runs for every response, so the server's info message appears both on
                        // success and on refusal.
                        ToastUtils.showShort(t.info)
                    }
                })
    }
}
