/*
 * Shows the signed-in user's orders as a paged list. loadOrders fetches one page for the user id
 * kept in preferences, then replaces the list on a fresh load or appends to it on load-more. The
 * page counter is shared state: it advances before each load-more request and goes back when that
 * request fails. Tapping the next area of an in-progress order asks for confirmation and opens the
 * upload screen for a result, and an OK result reloads from page 1. The detail button opens the
 * order's detail screen.
 */
package com.selranex.carhome.feature.gpfw

import android.app.Activity
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseModel
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.GPFWAPI
import com.selranex.carhome.data.MyOrderListInfo
import com.selranex.carhome.data.MyOrderListItem
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.base.BasePermissionActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * 描述: 我的订单
 */
class MyOrderActivity : BasePermissionActivity() {
    /**
     * Null until initView assigns it, so every use goes through a safe call.
     */
    private var orderAdapter: BaseQuickAdapter<MyOrderListItem, BaseViewHolder>? = null
    /**
     * One-based number of the page requested last.
     */
    private var page = 1
    /**
     * Used both to start the upload screen and in onActivityResult, so that only that screen's
     * result triggers a reload.
     */
    private val requestCode = 1

    private fun loadOrders(loadMore: Boolean) {
        if (loadMore) {
            // The counter advances before the call, so the first load-more after page 1 asks for
            // page 2.
            page++
        } else {
            page = 1
        }
        HttpClient.getInstance().createService(GPFWAPI::class.java)
            .myOrderData(SPUtils.getInstance().getInt("Id"), page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { _ ->
                if (loadMore) {
                    // Putting the counter back makes the next load-more retry the same page; for
                    // example, a failed page 3 is requested again as 3.
                    page--
                    orderAdapter?.loadMoreFail()
                }
            }
            .doFinally(Action {
                // Pull-to-refresh is disabled in initView, so this only clears the indicator at
                // the end of every request, whether it succeeded or failed.
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            })
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<BaseModel>() {
                override fun handleSuccess(model: BaseModel) {
                    // Throws ClassCastException if the model is of any other type.
                    onSuccess(model as MyOrderListInfo)
                }

                fun onSuccess(t: MyOrderListInfo) {
                    if (t.data != null) {
                        // The payload comes as a string with escaped quotes; it is unescaped
                        // once before parsing, e.g. [{\"ID\":1}] becomes [{"ID":1}].
                        var data = Gson().fromJson("\"" + t.data + "\"", String::class.java)
                        LogUtils.e(data)
                        // The unescaped text is parsed as a JSON array of order items.
                        val items = Gson().fromJson(data, Array<MyOrderListItem>::class.java)
                        val orders = items.toList()
                        if (loadMore) {
                            // An empty page during load-more means there is no more data, so the
                            // adapter stops asking for more.
                            if (orders.size <= 0) {
                                orderAdapter?.loadMoreEnd()
                            } else {
                                orderAdapter?.addData(orders as Collection<MyOrderListItem>)
                                orderAdapter?.loadMoreComplete()
                            }
                        } else {
                            // A fresh load replaces the whole list, and an empty result shows the
                            // empty view set up in initView.
                            orderAdapter?.setNewData(orders)
                        }
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads from page 1 only for the upload screen started here, and only when it reports
        // RESULT_OK.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            loadOrders(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gpfw_my_order
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { _ -> onBackPressed() }
        findViewById<TextView>(R.id.tv_bar_title).text = getString(R.string.gpfw_my_order_title)
        orderAdapter = MyOrderAdapter(R.layout.item_gpfw_my_order)
        orderAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadOrders(true)
            }
        }, findViewById<RecyclerView>(R.id.rv))
        orderAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            var data = adapter.data[position] as MyOrderListItem
            when (view.id) {
                R.id.ll_next -> {
                    // Only in-progress orders (Status 1) react to this tap; taps on orders with
                    // any other status do nothing.
                    if (data.Status == 1) {
                        var dialog = YesNoDialog(this)
                        dialog.setDialogTitle("确认已完成？")
                        dialog.setDialogMessage("完成需上传挂牌人行驶证照片【正本】")
                        dialog.setOnYesClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // Started for a result with requestCode, so a successful upload
                                // refreshes the list through onActivityResult.
                                ListingUploadActivity.startForResult(
                                    this@MyOrderActivity,
                                    data.ID,
                                    "证件上传",
                                    requestCode
                                )
                                dialog.dismiss()
                            }
                        })
                        dialog.show()
                    }
                }
                R.id.tv_detail -> {
                    ListingDetailActivity.start(this@MyOrderActivity, data.ID, "证件信息")
                }
            }
        })
        val tv = TextView(this)
        tv.text = "暂无数据"
        tv.gravity = Gravity.CENTER
        orderAdapter?.setEmptyView(tv)
        // Disables pull-to-refresh, which leaves initData and the upload result as the only
        // triggers for a reload.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled=false
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = orderAdapter
    }

    override fun initData() {
        loadOrders(false)
    }
}
