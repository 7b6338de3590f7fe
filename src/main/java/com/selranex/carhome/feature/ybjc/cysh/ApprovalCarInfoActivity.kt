/*
 * Shows a paged, tabbed list of check items; each tab position is mapped to a status number that
 * is sent with the stored user Id. loadData replaces the list with page 1 or appends the next
 * page. Tapping a row whose Status is 0 either shows its Result in a dialog or opens
 * ModifyCarInfoActivity, and a RESULT_OK return from that screen reloads page 1. Requests run on
 * the io scheduler, deliver on the main thread and show a loading indicator while they run.
 */
package com.selranex.carhome.feature.ybjc.cysh

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.CheckListInfo
import com.selranex.carhome.data.CheckListItem
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.feature.ybjc.adapter.CheckListAdapter
import com.selranex.carhome.view.SimpleAlertDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_ybjc_approval_car_info.*

/**
 * 车源审核列表
 */
class ApprovalCarInfoActivity : BaseLoadingActivity() {

    private var checkAdapter: BaseQuickAdapter<CheckListItem, BaseViewHolder>? = null
    private var tabType = 0
    // Tags the edit screen's request so that onActivityResult can pick out its result; that
    // method's parameter has the same name, hence this.requestCode there.
    private val requestCode = 21
    // Last page asked for; loadData sets it, and loadMoreFailed gives it back when a load-more
    // does not succeed.
    private var pageNo = 1

    override fun getLayoutId(): Int
        = R.layout.activity_ybjc_approval_car_info

    override fun initView() {
        ll_back.setOnClickListener { onBackPressed() }

        tv_bar_title.text = "车源检测列表"

        swipeLayout.isEnabled = false

        checkAdapter = CheckListAdapter(R.layout.item_ybjc_approval_car_info)
        rv.layoutManager = LinearLayoutManager(this@ApprovalCarInfoActivity)
        checkAdapter?.setOnLoadMoreListener({ loadData(true) }, rv)
        // Only rows with Status 0 react: AStatus 1 shows the item's Result in a dialog, AStatus 0
        // opens the edit screen with check_Id under "id", and any other value does nothing.
        checkAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CheckListItem
            if (item.Status == 0) {
                if (item.AStatus == 1) {
                    SimpleAlertDialog(this@ApprovalCarInfoActivity).run {
                        setDialogTitle("提示")
                        setDialogMessage(item.Result)
                        show()
                    }
                } else if (item.AStatus == 0) {
                    val i = Intent(this@ApprovalCarInfoActivity, ModifyCarInfoActivity::class.java)
                    i.putExtra("id", item.check_Id)
                    startActivityForResult(i, requestCode)
                }
            }
        }
        checkAdapter?.emptyView = TextView(this).apply {
            text = "暂无数据"
            gravity = Gravity.CENTER
        }

        rv.adapter = checkAdapter

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabType = tab.position
                pageNo = 1
                // Clearing first keeps the previous tab's rows off screen while page 1 of the new
                // tab loads.
                checkAdapter?.setNewData(ArrayList())
                loadData(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
    }

    override fun initData() {
        // Loads the first page of the first tab, which the mapping in loadData turns into status
        // 2.
        loadData(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancelled edit screen, leaves the list as it is.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK)
            loadData(false)
    }

    private fun loadData(loadMore: Boolean) {
        pageNo = if (loadMore) pageNo + 1 else 1
        // 标签页序号映射为接口的状态参数
        val type = when (tabType) {
            // Example: the first tab asks for status 2, the second for 0 and the third for 1; any
            // other position sends -1.
            0 -> 2
            1 -> 0
            2 -> 1
            else -> -1
        }
        HttpClient
                .getInstance()
                .createService(YBJCAPI::class.java)
                .CheckList(SPUtils.getInstance().getInt("Id"), type, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe { showLoading() }
                .doFinally(Action { hideLoading() })
                .doOnError { if (loadMore) loadMoreFailed() }
                .subscribe(object : BaseObserver<CheckListInfo?>() {
                    override fun handleSuccess(c: CheckListInfo?) {
                        // A null body or null data leaves the list as it is. In that case a
                        // load-more is marked failed and its page number is given back.
                        c?.run {
                            if (data != null) {
                                if (loadMore) {
                                    if (data.size <= 0) checkAdapter?.loadMoreEnd()
                                    else {
                                        checkAdapter?.addData(data)
                                        checkAdapter?.loadMoreComplete()
                                    }
                                } else checkAdapter?.setNewData(data)
                            }
                        }
                        if (loadMore && c?.data == null) loadMoreFailed()
                    }
                })
    }

    private fun loadMoreFailed() {
        // The page number is never taken below 1. If page 3 fails, it drops to 2, so the next
        // load-more asks for page 3 again.
        if (pageNo > 1) pageNo--
        checkAdapter?.loadMoreFail()
    }
}
