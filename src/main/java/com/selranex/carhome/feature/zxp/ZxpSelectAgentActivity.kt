/*
 * Loads the dealer list for the user Id kept in SPUtils and shows it in a list that filters by
 * name or phone as the user types. Tapping a row returns that dealer to the caller and closes the
 * screen. The list field keeps the full server result. Filtering only swaps new lists into the
 * adapter, so clearing the search text brings every entry back.
 */
package com.selranex.carhome.feature.zxp

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.selranex.carhome.R
import com.selranex.carhome.data.AgentListInfo
import com.selranex.carhome.data.AgentListItem
import com.selranex.carhome.data.YBJCAPI
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.selranex.carhome.api.ApiServiceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.selranex.carhome.http.HttpSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.feature.ybjc.adapter.AgentListAdapter

class ZxpSelectAgentNewWayActivity: BaseHttpActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_zxp_select_agent
    }
    /**
     * Full, unfiltered dealer list. It is replaced as a whole when data loads and is never
     * filtered in place.
     */
    private var list: MutableList<AgentListItem> = mutableListOf()
    private var adapter: BaseQuickAdapter<AgentListItem, BaseViewHolder>? = null
    override fun initData() {
        queryDealerList()
    }

    override fun initViews() {
        findViewById<TextView>(R.id.tv_bar_title).text = "选择经销商"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<EditText>(R.id.et_dealer_name).addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed before filtering, so "  138 " filters on "138". Empty text
                // restores the full list.
                val sText = s.toString().trim()
                findTargets(sText)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        adapter = AgentListAdapter(R.layout.activity_ybjc_select_agent_item)
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick( adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The item is taken from the adapter's current data, which may be a filtered list,
                // so the position matches the row the user tapped.
                val item = adapter.data[position] as AgentListItem?
                onAgentSelected(item?.JingUserName ?: "", item?.Tel ?: "", "${item?.JingUserName ?: ""} ${item?.Tel ?: ""}",
                    false,"${item?.UserID}")
            }
        })
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }

    private fun queryDealerList() {
        val api = ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
        // The stored "Id" is read as an int, and -1 is sent when none has been saved.
        val obs = api.getAgent(SPUtils.getInstance().getInt("Id", -1)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        //订阅，详见RxJava使用
        obs
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doFinally { dismissLoading() }
            .subscribe(object : HttpSubscriber<AgentListInfo>() {
                override fun onSuccess(t: AgentListInfo) {
                    // A null agentlist leaves both list and the adapter as they were.
                    t.agentlist?.let {
                        list = it.toMutableList()
                        adapter?.setNewData(list)
                    }
                }
            })
    }

    /**
     * Nothing happens until the list has loaded. A dealer matches when JingUserName contains the
     * text, or else when Tel contains it, using case-sensitive substring matching. For example,
     * "12" matches the Tel "0123".
     */
    private fun findTargets(filterStr: String) {
        if (!list.isEmpty()) {
            if (!TextUtils.isEmpty(filterStr)) {
                //按经销商名称或电话筛选
                val lis= list.filter {
                    if (!TextUtils.isEmpty(it.JingUserName) && it.JingUserName?.contains(filterStr) == true)  {
                        true
                    }else if (!TextUtils.isEmpty(it.Tel)) {
                        it.Tel?.contains(filterStr)?: false
                    }else {false}
                }.toMutableList()

                adapter?.setNewData(lis)
            }else {
                adapter?.setNewData(list)
            }
        }
    }

    /**
     * name holds the name and phone joined by a space, e.g. "ShopA 123". The row-click path always
     * passes allFinish as false. The activity finishes right after setting RESULT_OK.
     */
    private fun onAgentSelected(shopname: String, ContactsTel: String,name: String, allFinish: Boolean, UserId:String) {
        val intent = Intent()
        intent.putExtra("name", name)
        intent.putExtra("allFinish", allFinish)
        intent.putExtra("shopname", shopname)
        intent.putExtra("ContactsTel", ContactsTel)
        intent.putExtra("UserId", UserId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
