/*
 * Shows a paged, tabbed list of contract items and lets the user open a signing page or a detail
 * page for an item. The selected tab position and the current page number are kept in fields that
 * the tab listener, onResume and loadData all read and change. loadData either replaces the list
 * with page 1 or appends the next page. Each request runs on the io scheduler, delivers its result
 * on the main thread and shows a loading indicator until it ends.
 */
package com.selranex.carhome.feature.bggl

import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.base.BaseWebViewActivity
import com.selranex.carhome.data.BGGLAPI
import com.selranex.carhome.data.ContractDetailUrl
import com.selranex.carhome.data.ContractListInfo
import com.selranex.carhome.data.ContractListItem
import com.selranex.carhome.feature.bggl.adapter.ContractAdapter
import com.google.gson.Gson
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_bggl_contract_management.*

/**
 * 合同管理
 */
class ContractManagementActivity : BaseLoadingActivity() {

    // Created in initView, and every use goes through ?., so calls made before initView leave the
    // list untouched.
    private var contractAdapter: BaseQuickAdapter<ContractListItem, BaseViewHolder>? = null
    // Position of the selected tab, sent as the list type to GetSignListJson; onResume reloads
    // only while it is 0, and row taps act only while it is 1.
    private var tabIndex = 0
    // Last page asked for. A refresh sets it to 1 and a load-more raises it by one. With pages 1
    // and 2 shown, a failed request for page 3 puts it back to 2, so the retry asks for 3 again.
    private var pageNo = 1

    override fun getLayoutId(): Int = R.layout.activity_bggl_contract_management

    override fun initView() {
        ll_back.setOnClickListener { onBackPressed() }

        // Pull-to-refresh is off, so the list is refreshed only by a tab change or by onResume.
        swipeLayout.isEnabled = false

        contractAdapter = ContractAdapter(R.layout.item_bggl_contract_management)
        rv.layoutManager = LinearLayoutManager(this@ContractManagementActivity)
        contractAdapter?.setOnLoadMoreListener({ loadData(true) }, rv)
        contractAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_go_sign -> {
                    val item: ContractListItem = adapter.data[position] as ContractListItem
                    // TextUtils.isEmpty is true for null as well as empty text, so an item without
                    // a signing link ignores the tap.
                    if (!TextUtils.isEmpty(item.SingUrl)) {
                        BaseWebViewActivity.start(this@ContractManagementActivity, item.SingUrl, "签约", true)
                    }
                }
            }
        }
        contractAdapter?.setOnItemClickListener { adapter, _, position ->
            if (tabIndex == 1) {
                val item: ContractListItem = adapter.data[position] as ContractListItem
                checkContract(item.Id)
            }
        }
        contractAdapter?.emptyView = TextView(this).apply {
            text = "暂无数据"
            gravity = Gravity.CENTER
        }

        rv.adapter = contractAdapter

        // The old tab's rows are cleared before the request, so they are not shown under the new
        // tab while its page 1 loads.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabIndex = tab.position
                pageNo = 1
                contractAdapter?.setNewData(ArrayList())
                loadData(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
    }

    // initData loads nothing, so on the first tab the first page comes from here. It is fetched
    // again on every return to this screen, for example back from a web view opened by a tap.
    override fun onResume() {
        super.onResume()
        if (tabIndex == 0) {
            loadData(false)
        }
    }

    override fun initData() {
    }

    // Asks the server about the contract with this Id and reacts to the returned status by showing
    // a toast or opening the returned link.
    private fun checkContract(id: Int) {
        HttpClient
                .getInstance()
                .createService(BGGLAPI::class.java)
                .CheckContract(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe { showLoading() }
                .doFinally(Action { hideLoading() })
                .subscribe(object : BaseObserver<ContractDetailUrl>() {
                    override fun handleSuccess(c: ContractDetailUrl) {
                        // Status 1 with an empty link does nothing. Status values other than 0, 1
                        // and 2 also do nothing.
                        when (c.status) {
                            0 -> ToastUtils.showShort(c.error)
                            2 -> ToastUtils.showShort(c.info)
                            1 -> if (!TextUtils.isEmpty(c.link)) {
                                BaseWebViewActivity.start(this@ContractManagementActivity, c.link, "详情", true)
                            }
                        }
                    }

                })
    }

    private fun loadData(loadMore: Boolean) {
        pageNo = if (loadMore) pageNo + 1 else 1

        HttpClient
                .getInstance()
                .createService(BGGLAPI::class.java)
                .GetSignListJson(SPUtils.getInstance().getString("username"), pageNo, tabIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe { showLoading() }
                .doOnError { _ ->
                    if (loadMore) {
                        // Only a failed load-more is rolled back: the page number goes back one
                        // and the adapter shows its retry state. A failed refresh leaves the list
                        // as it was before the request.
                        pageNo--
                        contractAdapter?.loadMoreFail()
                    }
                }
                .doFinally(Action { hideLoading() })
                .subscribe(object : BaseObserver<ContractListInfo>() {
                    override fun handleSuccess(c: ContractListInfo) {
                        // 列表数据是带转义符的 JSON 字符串，先反转义一次再解析
                        val json = Gson().fromJson("\"" + c.signData + "\"", String::class.java)

                        // The unescaped string is parsed as a JSON array of list items.
                        val item = Gson().fromJson(json, Array<ContractListItem>::class.java)
                        val items = item.toList()

                        // A refresh replaces the whole list with setNewData, while a load-more
                        // appends. An empty page calls loadMoreEnd, so no further pages are
                        // requested.
                        if (loadMore) {
                            if (items.size <= 0) contractAdapter?.loadMoreEnd()
                            else {
                                contractAdapter?.addData(items)
                                contractAdapter?.loadMoreComplete()
                            }
                        } else contractAdapter?.setNewData(items)
                    }
                })
    }
}
