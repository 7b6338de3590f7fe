package com.selranex.carhome.feature.zhgl

import a.a.b.b_2
import a.a.d.a_2
import a.a.d.d_2

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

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
import com.daltevex.tcraftlib.listener.OnViewClickListener

/**
 * 登录页面
 */
class LoginActivity : BaseLoadingActivity() {
    /**     - 初始化页面     */
    override fun initView() {
        BarUtils.setStatusBarColor(this, android.support.v4.a.c_2.c(this, R.color.colorPrimaryDark))
        findViewById<EditText>(R.id.editText_Login_Page_UserName).setText(SPUtils.getInstance().getString("username"))
        findViewById<EditText>(R.id.editText_Login_Page_UserName).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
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
        findViewById<ImageView>(R.id.imageView_Login_Page_ChaHao_User).setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick() {
                findViewById<EditText>(R.id.editText_Login_Page_UserName).setText("")
            }
        })
        findViewById<ImageView>(R.id.imageView_Login_Page_ChaHao_Pass).setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick() {
                findViewById<EditText>(R.id.editText_Login_Page_Pass).setText("")
            }
        })
        findViewById<Button>(R.id.button_Login_Page_Login).setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick() {
                showPermissionDialog()
            }
        })
    }

    override fun initData() {}

    /**     - 获取登录页面补充权限     */
    override fun getExtraPermissions(): Array<String> =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**     - 获取视图布局文件     */
    override fun getLayoutId(): Int = R.layout.activity_user_login_activity

    private fun showPermissionDialog() {
        val userName = findViewById<EditText>(R.id.editText_Login_Page_UserName).text.toString().trim()
        val password = findViewById<EditText>(R.id.editText_Login_Page_Pass).text.toString()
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
                .b(a.a.h.a_2.b())
                .a(a.a.a.b.a_2.a())
                .a(d_2<b_2> {
                    showLoading()
                })
                .a(a_2 {
                    // 结束
                    hideLoading()
                })
                .a(bindToLifecycle())
                .a(object : BaseObserver<LoginInfo>() {
                    override fun onSuccess(t: LoginInfo) {
                        if (t.status == 1) {
                            SPUtils.getInstance().put("username", userName)
                            SPUtils.getInstance().put("password", password)
                            SPUtils.getInstance().put("Type", t.employeecookie.type)
                            SPUtils.getInstance().put("Name", t.employeecookie.name)
                            SPUtils.getInstance().put("Id", t.employeecookie.id)
                            SPUtils.getInstance().put("AgentName", t.employeecookie.agentName)
                            SPUtils.getInstance().put("railStr", t.employeecookie.railStr)
                            SPUtils.getInstance().put("isCheckUser", t.employeecookie.isCheckUser)
                            SPUtils.getInstance().put("OnWatch", t.employeecookie.onWatch)
                            SPUtils.getInstance().put("User_Area", t.cyemployee.user_Area)
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            finish()
                        }
                        ToastUtils.showShort(t.info)
                    }
                })
    }
}
