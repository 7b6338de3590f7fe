/*
 * Shows the signed-in employee's application forms as a paged list and lets each row open its
 * detail screen or a dialog of finance products. loadApplyList loads both the first page (from
 * onStart and the refresh gesture) and later pages (from the adapter's load-more callback), and
 * the page field carries the position between calls. loadSqbUrl fetches the products for a row,
 * and showFinanceDialog turns the chosen product into a web page address. Each request runs on the
 * io scheduler, is delivered on the main thread and shows a loading indicator until it finishes.
 * The bottom button starts a new application at CarType1Activity.
 */
package com.selranex.carhome.feature.xdsp.rent_application

import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.base.BaseWebViewActivity
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.data.ApplAllResInfoData
import com.selranex.carhome.data.BDInfoItem
import com.selranex.carhome.data.BDListInfo
import com.selranex.carhome.data.XDSPAPI
import com.selranex.carhome.data.model.ApplAllResInfo
import com.selranex.carhome.feature.xdsp.BDInfoAdapter
import com.selranex.carhome.feature.xdsp.adapter.ApplAllResAdapter
import com.selranex.carhome.view.ListDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 申请表列表
 */
class ApplicationListActivity: BaseLoadingActivity() {

    /**
     * Page number sent with the list request, starting at 1; a fresh load sets it back to 1 and
     * each load-more request adds one before sending.
     */
    private var page = 1

    private var adapter: BaseQuickAdapter<ApplAllResInfo, BaseViewHolder>? = null

    override fun getLayoutId(): Int = R.layout.activity_xdsp_rent_appl_list

    /**
     * Reloads from page 1 each time the activity becomes visible, so the list is fetched again
     * when the user comes back from a screen this one opened.
     */
    override fun onStart() {
        super.onStart()
        loadApplyList(false)
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_bar_title).text = "申请表"
        adapter = ApplAllResAdapter(R.layout.item_xdsp_application)
        // The adapter calls this when the user scrolls to the end of the RecyclerView, which asks
        // for the next page.
        adapter?.setOnLoadMoreListener({ loadApplyList(true) }, findViewById<RecyclerView>(R.id.rv))
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val res =  adapter.data[position] as ApplAllResInfo
            // ll_detail passes the row's id and state to PreApplicationActivity with the detail
            // flag set; ll_bd fetches finance products for the row's ziFang.
            when (view.id) {
                R.id.ll_detail -> {
                    startActivity(Intent(this, PreApplicationActivity::class.java).apply {
                        putExtra("detail", true)
                        putExtra("id", res.id.toString())
                        putExtra("state", res.state)
                    })
                }
                R.id.ll_bd -> {
                    loadSqbUrl(res.id.toString().toDouble().toInt().toString(), res.ziFang)
                }
            }
        }
        // Shown instead of rows while the adapter holds no data.
        adapter?.emptyView = TextView(this).apply {
            text = "暂无数据"
            gravity = Gravity.CENTER
        }
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@ApplicationListActivity)
            adapter = this@ApplicationListActivity.adapter
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            loadApplyList(false)
        }
        // The refresh gesture is turned off, so the listener above only runs if it is turned back
        // on; onStart does the reloading instead.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false
        findViewById<Button>(R.id.bt_appl).setOnClickListener {
            startActivity(Intent(this, CarType1Activity::class.java))
        }
    }

    override fun initData() {

    }

    //请求申请表列表
    private fun loadApplyList(loadMore: Boolean) {
        // For example, the first load sends page 1, and two later load-more calls send pages 2 and
        // 3.
        when (loadMore) {
            true -> page ++
            else -> page = 1
        }
        // Asks for the given page for the employee "Id" saved in SPUtils; the same value is used
        // as EmployeeId in showFinanceDialog.
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .GetApplyPaperListJson(page, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally {
                    hideLoading()
                    // doFinally runs after success or failure, so the refresh spinner is only
                    // cleared when it is showing.
                    if (findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                    }
                }
                .compose(bindToLifecycle<ApplAllResInfoData>())
                .subscribe(object : BaseObserver<ApplAllResInfoData>() {
                    override fun handleSuccess(t: ApplAllResInfoData) {
                        // A load-more adds rows after the existing ones and skips a null page; a
                        // fresh load replaces all rows with the new page.
                        if (loadMore) {
                            if (t.data != null) {
                                adapter?.addData(t.data)
                            }
                        } else {
                            adapter?.setNewData(t.data)
                        }
                        // When yu is 0 or less, loadMoreEnd stops further paging; otherwise, after
                        // a load-more, loadMoreComplete lets the next page be requested. For
                        // example, yu = 3 after page 2 allows page 3.
                        if (t.yu <= 0)
                            adapter?.loadMoreEnd()
                        else if (loadMore)
                            adapter?.loadMoreComplete()
                    }
                })
    }

    //请求申请表的金融产品
    private fun loadSqbUrl(applyId: String, ziFang: String) {
        // Products are looked up by ziFang alone; applyId is only carried through to the dialog.
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .getSQBUrl(ziFang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally {
                    hideLoading()
                }
                .compose(bindToLifecycle<BDListInfo>())
                .subscribe(object : BaseObserver<BDListInfo>() {
                    override fun handleSuccess(t: BDListInfo) {
                        showFinanceDialog(applyId, t.bdilist)
                    }
                })
    }

    //显示金融产品 Dialog
    private fun showFinanceDialog(applyId: String, bdInfoList: List<BDInfoItem>) {
        // Query string added to each product URL, for example "?Id=-1&EmployeeId=7&ApplyId=12" for
        // employee 7 and form 12.
        val params = "?Id=-1&EmployeeId=${SPUtils.getInstance().getInt("Id")}&ApplyId=$applyId"
        val dialog = ListDialog(this)
        dialog.setDialogTitle("请选择金融产品")
        // This local adapter hides the list adapter field inside this method.
        val adapter = BDInfoAdapter(R.layout.item_xdsp_dialog_form_type)
        // Opens ApiConfig.baseUrl + the product's BDUrl + params in BaseWebViewActivity, with the
        // product Name as its title, then closes the dialog.
        adapter.setOnItemChildClickListener { _, _, position ->
            BaseWebViewActivity.start(this, ApiConfig.baseUrl + bdInfoList[position].BDUrl + params, bdInfoList[position].Name, false)
            dialog.dismiss()
        }
        dialog.setAdapter(adapter)
        adapter.setNewData(bdInfoList)
        dialog.show()
    }
}
