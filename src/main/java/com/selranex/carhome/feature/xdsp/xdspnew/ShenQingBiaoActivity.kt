/*
 * Hosts a two-tab pager screen and manages linking the logged-in employee to an external lender
 * account. initData asks the server for the employee's bind state. A confirmed binding is copied
 * into UserSession and announced with an UpdateTaiMengContent event; otherwise the bind dialog
 * opens. The dialog checks its inputs and calls bindTaiMengAccount, whose BindResultSubscriber
 * applies the same session update and event once the server confirms. A create button opens one of
 * two web application forms, and location callbacks copy the area names into CurrentLocation.
 */
package com.selranex.carhome.feature.xdsp.xdspnew

import android.Manifest
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseLocationActivity
import com.selranex.carhome.data.NEWSQBAPI
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.events.UpdateTaiMengContent
import com.selranex.carhome.data.model.SQBNewBangDingResultInfo
import com.selranex.carhome.data.model.SQBNewUserBangDingInfo
import com.selranex.carhome.feature.xdsp.xdspnew.myadapter.TopViewPagerAdapter
import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.ShenPiXiangXiNewCropActivity

import com.selranex.carhome.dialog.SelectDialogAdapter

import com.selranex.carhome.feature.xdsp.xdspnew.fragments.OtherFragment
import com.selranex.carhome.feature.xdsp.xdspnew.fragments.TaiMengFragment

import com.selranex.carhome.api.ApiServiceProvider

import com.selranex.carhome.view.CustomViewDialog
import com.selranex.carhome.view.ListDialog

import com.selranex.carhome.http.HttpSubscriber

import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.CurrentLocation
import com.selranex.carhome.config.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

import kotlinx.android.synthetic.main.activity_xdsp_new_shouye.*

class ShenQingBiaoActivity : BaseLocationActivity() {
    // Tab titles, matched by index to topFragmentList. The pager adapter receives both lists, so
    // an entry added to one must go into the other at the same position.
    val topTitleList: MutableList<String> = ArrayList()
    val topFragmentList: MutableList<Fragment> = ArrayList()
    // Stays null until initViews builds it from the two lists.
    var vpAdapter: TopViewPagerAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_xdsp_new_shouye
    }

    // Queries bind state for the employee id kept in SPUtils under "Id". The request runs on the
    // io scheduler and its result arrives on the main thread. Loading is shown on subscribe, and
    // doFinally hides it after success, error or lifecycle disposal.
    override fun initData() {
        ApiServiceProvider.getInstance()
            .create(NEWSQBAPI::class.java)
            .getBangDingTaiMeng(SPUtils.getInstance().getInt("Id"), 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<SQBNewUserBangDingInfo>(bindToLifecycle<SQBNewUserBangDingInfo>())
            .doOnSubscribe(Consumer<Disposable> { showLoading() })
            .doFinally(Action { dismissLoading() })
            .subscribe(object : HttpSubscriber<SQBNewUserBangDingInfo>() {
                override fun onSuccess(result: SQBNewUserBangDingInfo?) {
                    // Counts as bound only when code is 1 and both account and pwd are non-empty.
                    // For example, code 1 with an empty pwd still opens the dialog, and so does a
                    // null result.
                    if (result != null && result.code == 1 && !TextUtils.isEmpty(result.data.account) && !TextUtils.isEmpty(
                            result.data.pwd
                        )
                    ) {
                        UserSession.account = result.data.account
                        UserSession.pwd = result.data.pwd
                        UserSession.bindFlag = "1"
                        // Posted after the session fields are set, so EventBus subscribers that
                        // read UserSession see the new values.
                        EventBus.getDefault().post(UpdateTaiMengContent("1"))
                    } else {
                        //未绑定
                        showAccountLinkDialog()
                    }
                }
            })
        // Item ids 0 and 1 match the positions the click handler tests.
        val selectDialogList = ArrayList<SimpleItem>()
        selectDialogList.add(SimpleItem(0, "太盟", ""))
        selectDialogList.add(SimpleItem(1, "其他", ""))

        bt_create_shenqingbiao?.setOnClickListener {
            val listDialog = ListDialog(this)
            listDialog.setDialogTitle("请选择")
            val adapter = SelectDialogAdapter(R.layout.item_csgl_select_dialog)
            // Chooses by adapter position, not by item id, so the handler depends on the order of
            // selectDialogList.
            adapter.setOnItemClickListener { adapter, view, position ->
                listDialog.dismiss()
                if (position == 0) {
                    // Appends the employee id as a query parameter. For an id of 42, the URL ends
                    // in "TaiMengApplyFrom?EmployeeId=42".
                    ShenPiXiangXiNewCropActivity.start(this, ApiConfig.baseUrl+"/MTArea/Apply/TaiMengApplyFrom?EmployeeId="+SPUtils.getInstance().getInt("Id"))
                }
                if (position == 1) {
                    // This form also carries ApplyId fixed at -1.
                    ShenPiXiangXiNewCropActivity.start(this, ApiConfig.baseUrl+"/MTArea/Apply/OtherApplyForm?EmployeeId=" +SPUtils.getInstance().getInt("Id") +"&ApplyId=" +"-1")
                }
            }
            listDialog.setAdapter(adapter)
            adapter.setNewData(selectDialogList)
            listDialog.show()
        }
    }

    override fun initViews() {
        tv_bar_title_sqb_new.text = "信贷审核"
        ll_back_sqb_new.setOnClickListener {
            onBackPressed()
        }


        //初始化顶部tab标题和fragment
        topTitleList.add("太盟")
        topTitleList.add("其他")
        topFragmentList.add(TaiMengFragment())
        topFragmentList.add(OtherFragment())

        // Adds one tab per title, in list order.
        var index = 0
        for (title in topTitleList) {
            tb_top_controller?.addTab(tb_top_controller.newTab().setText(topTitleList[index]))
            index++
        }
        //将 topFragmentList中的fragment添加到vp_content中
        vpAdapter =
            TopViewPagerAdapter(
                supportFragmentManager,
                topTitleList,
                topFragmentList
            )
        vp_content.adapter = vpAdapter

        //将tabLayout和vpContent绑定在一起
        tb_top_controller.setupWithViewPager(vp_content)


        // The account icon reopens the bind dialog at any time, prefilled from the current
        // session.
        iv_account_sqb_new.setOnClickListener {
            showAccountLinkDialog()

        }


    }

    /**
     *  显示绑定账户对话框
     */
    fun showAccountLinkDialog() {
        val linkAccountDialog = CustomViewDialog(this)
        val inflater = layoutInflater
        val accountLinkLayout =
            inflater.inflate(R.layout.content_dialog_zxp_account_link, null, false)
        val usernameInput = accountLinkLayout?.findViewById<EditText>(R.id.et_username)
        val passwordInput = accountLinkLayout?.findViewById<EditText>(R.id.et_psw)

        // Prefills only when both values are present. Otherwise both fields are cleared, so a
        // half-set pair is never shown.
        if (!TextUtils.isEmpty(UserSession.account) && !TextUtils.isEmpty(UserSession.pwd)) {
            usernameInput?.setText(UserSession.account)
            passwordInput?.setText(UserSession.pwd)
        } else {
            usernameInput?.setText("")
            passwordInput?.setText("")
        }

        linkAccountDialog.setMessage("绑定太盟账户")
        linkAccountDialog.setCustomView(accountLinkLayout)
        linkAccountDialog.setOnConfirmClickListener(object :
            CustomViewDialog.ConfirmClickListener {
            override fun onConfirm(confirmView: View) {
                // Values are trimmed, so whitespace-only input counts as empty and leaves the
                // dialog open.
                val username = usernameInput?.text.toString().trim()
                val psw = passwordInput?.text.toString().trim()
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showShort("账号不可为空")
                    return
                } else if (TextUtils.isEmpty(psw)) {
                    ToastUtils.showShort("密码不可为空")
                    return
                }
                // The dialog closes only after both checks pass, and the request gets the trimmed
                // values.
                linkAccountDialog.dismiss()
                bindTaiMengAccount(username, psw)
            }
        })
        linkAccountDialog.show()
    }

    /**
     * 绑定太盟账户
     * @param username
     * @param psw
     */
    fun bindTaiMengAccount(username: String, psw: String) {
        // Uses the same threading and loading pattern as the status query. The reply goes to a
        // BindResultSubscriber that holds the submitted credentials.
        ApiServiceProvider.getInstance().create(NEWSQBAPI::class.java)
            .bangDingToTaiMeng(SPUtils.getInstance().getInt("Id"),0,username, psw)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<SQBNewBangDingResultInfo>(bindToLifecycle())
            .doOnSubscribe(Consumer<Disposable> { showLoading() })
            .doFinally(Action { dismissLoading() })
            .subscribe(BindResultSubscriber(username, psw))
    }

    // A nested class without inner, so it keeps no reference to the activity. It writes the
    // credentials to the session only after the server answers with code 1.
    class BindResultSubscriber(private val account: String, private val password: String) :
        HttpSubscriber<SQBNewBangDingResultInfo?>() {
        override fun onSuccess(result: SQBNewBangDingResultInfo?) {
            // A null result or a code other than 1 leaves UserSession unchanged and only shows the
            // server message.
            if (result != null && result.code == 1) {
                UserSession.account = account
                UserSession.pwd = password
                UserSession.bindFlag = "1"
                EventBus.getDefault().post(UpdateTaiMengContent("1"))
            } else {
                ToastUtils.showShort(result?.msg)
            }
        }

    }

    // Supplies camera and storage permissions to BaseLocationActivity.
    override fun addCheckPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }


    // A null location sets all three fields to null, because each safe call yields null.
    override fun handleLocation(amapLocation: AMapLocation?) {
        CurrentLocation.province = amapLocation?.province
        CurrentLocation.city = amapLocation?.city
        CurrentLocation.district = amapLocation?.district
    }
}
