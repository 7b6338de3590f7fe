/*
 * Shows listing orders for the user id stored under "Id" in SPUtils, with a dropdown that switches
 * between a paged unfiltered list and a single-request list per type. filterType is the shared
 * state that decides both whether load-more pages and which request reloadList repeats after an
 * order is accepted. Tapping the status of an item with Status 0 asks for confirmation, calls
 * robOrder, and on success reloads the current view. Every request shows the loading view while it
 * runs and is bound to the activity lifecycle.
 */
package com.selranex.carhome.feature.gpfw

import android.content.Intent
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.GPFWAPI
import com.selranex.carhome.data.ListingListInfo
import com.selranex.carhome.data.ListingListItem
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_gpfw_application.*

/** 挂牌服务-申请方
 */
class ListingApplicationActivity : BaseLoadingActivity() {
    private val requestCode = 1
    private var listAdapter: BaseQuickAdapter<ListingListItem, BaseViewHolder>? = null
    // One-based page of the unfiltered list. A fresh load resets it to 1 and load-more increments
    // it before the request, and takes it back when the request fails.
    private var page = 1
    // -1 selects the paged list from loadList; 2 and 0 are the type values passed to
    // loadDataByType. The popup handlers set it, and the load-more listener and reloadList read
    // it.
    private var filterType = -1
    override fun getLayoutId(): Int {
        return R.layout.activity_gpfw_application
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { onBackPressed() }
        val tvTitle = findViewById<TextView>(R.id.tv_bar_title)
        tvTitle.text = getString(R.string.gpfw_title)
        listAdapter = ListingListAdapter(R.layout.item_gpfw_application)
        // Only the unfiltered list is paged, so in a typed view load-more is ended at once instead
        // of sending a request.
        listAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (filterType == -1) loadList(true)
                else listAdapter?.loadMoreEnd()
            }
        }, rv)
        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as ListingListItem
            when (view.id) {
                R.id.ll_right -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.TransferTel}"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                R.id.tv_status -> {
                    // Items with any other status ignore the tap.
                    if (item.Status == 0) {
                        val dialog = YesNoDialog(this)
                        dialog.setDialogTitle("确定接单吗？")
                        dialog.setOnYesClickListener {
                            robOrder(item.ID)
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }
        listAdapter?.run {
            emptyView = TextView(this@ListingApplicationActivity).apply {
                text = "暂无数据"
                gravity = Gravity.CENTER
            }
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = listAdapter
        // Pull-to-refresh is off, so the list only reloads on first load, a popup choice or an
        // accepted order.
        swipeLayout.isEnabled = false
        ll_type.setOnClickListener {
            // The same row both opens and closes the dropdown.
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            } else {
                showTypePopup(ll_type)
            }
        }
        bt_mine.setOnClickListener {
            val intent = Intent(this, MyOrderActivity::class.java)
            // Opens the user's own orders and waits for a result under requestCode.
            startActivityForResult(intent, requestCode)
        }
    }

    private var popupWindow: PopupWindow? = null
    private fun showTypePopup(view: View) {
        // The popup is inflated once and then reused; its three click handlers stay bound to this
        // activity.
        if (popupWindow == null) {
            val popupView = LayoutInflater.from(this).inflate(R.layout.view_gpfw_popup_window, null)
            val tv1 = popupView.findViewById<TextView>(R.id.tv_1)
            val tv2 = popupView.findViewById<TextView>(R.id.tv_2)
            val tv3 = popupView.findViewById<TextView>(R.id.tv_3)
            tv1.setOnClickListener {
                // The first option goes back to the unfiltered list and restarts paging from page
                // 1.
                loadList(false)
                popupWindow?.dismiss()
                val tvType = findViewById<TextView>(R.id.tv_type)
                tvType.text = tv1.text
                filterType = -1
            }
            tv2.setOnClickListener {
                loadDataByType(2)
                popupWindow?.dismiss()
                val tvType = findViewById<TextView>(R.id.tv_type)
                tvType.text = tv2.text
                filterType = 2
            }
            tv3.setOnClickListener {
                loadDataByType(0)
                popupWindow?.dismiss()
                val tvType = findViewById<TextView>(R.id.tv_type)
                tvType.text = tv3.text
                filterType = 0
            }
            popupWindow = PopupWindow(this)
            popupWindow?.contentView = popupView
            popupWindow?.setBackgroundDrawable(null)
            popupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Shown as a dropdown below the tapped row.
        popupWindow?.showAsDropDown(view)
    }

    override fun initData() {
        // The first load is always the unfiltered page 1, which matches the initial filterType of
        // -1.
        loadList(false)
    }

    private fun loadDataByType(type: Int) {
        // The typed list comes in one response and replaces every row; a null gua field leaves the
        // rows from the previous view on screen. It does not touch page or the load-more state.
        HttpClient
            .getInstance()
            .createService(GPFWAPI::class.java)
            .getListData(type, SPUtils.getInstance().getInt("Id"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe(object : BaseObserver<ListingListInfo>() {
                override fun onSuccess(t: ListingListInfo) {
                    if (t.gua != null) {
                        listAdapter?.setNewData(t.gua)
                    }
                }
            })
    }

    private fun loadList(loadMore: Boolean) {
        // For example, on page 3 a load-more asks for page 4, and a failure brings page back to 3.
        // A fresh load always asks for page 1.
        if (loadMore) page++
        else page = 1
        HttpClient
            .getInstance()
            .createService(GPFWAPI::class.java)
            .ListData(SPUtils.getInstance().getInt("Id"), page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe(object : BaseObserver<ListingListInfo>() {
                override fun onSuccess(t: ListingListInfo) {
                    // A null data field leaves the rows unchanged; on load-more the page fails and
                    // is asked for again.
                    if (t.data != null) {
                        if (loadMore) {
                            // An empty page means the server has no more rows, so load-more stops.
                            if (t.data.size > 0) {
                                listAdapter?.addData(t.data)
                                listAdapter?.loadMoreComplete()
                            } else {
                                listAdapter?.loadMoreEnd()
                            }
                        } else {
                            // A fresh load replaces all rows, including those added by earlier
                            // load-more calls.
                            listAdapter?.setNewData(t.data)
                        }
                    } else if (loadMore) {
                        page--
                        listAdapter?.loadMoreFail()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed page is asked for again on the next load-more.
                    if (loadMore) {
                        page--
                        listAdapter?.loadMoreFail()
                    }
                }
            })
    }

    private fun robOrder(id: Int) {
        // Sends the order ID with the stored user id and shows the server's info text as a toast.
        HttpClient
            .getInstance()
            .createService(GPFWAPI::class.java)
            .Robbing(id, SPUtils.getInstance().getInt("Id"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe(object : BaseObserver<SimpleInfo>() {
                override fun onSuccess(t: SimpleInfo) {
                    ToastUtils.showShort(t.info)
                    // The reload follows the active filter, so the accepted order's new status is
                    // shown in the same view.
                    reloadList()
                }
            })
    }

    // Reloads the list for the currently selected filter
    private fun reloadList() {
        if (filterType == -1) loadList(false)
        else loadDataByType(filterType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
        }
    }

    override fun onBackPressed() {
        // Back closes an open dropdown first and only leaves the activity on the next press.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
            return
        }
        super.onBackPressed()
    }
}
