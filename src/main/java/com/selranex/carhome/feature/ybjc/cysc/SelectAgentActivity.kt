/*
 * Lets the user pick a dealer from a list fetched from the server, filters it by the text typed
 * into the name field, and hands the choice back as an activity result. initView wires up the
 * search field, the list and the exit paths. initData then starts loadAgents, whose result fills
 * agentList, the unfiltered source that filterAgents reads on each edit. Every exit goes through
 * sendResult, so the caller always gets RESULT_OK and only the extras differ.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.blankj.utilcode.util.SPUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.AgentListInfo
import com.selranex.carhome.data.AgentListItem
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.feature.ybjc.adapter.AgentListAdapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 车行选择界面
 */
class SelectAgentActivity : BaseLoadingActivity() {
    private var agentAdapter: BaseQuickAdapter<AgentListItem, BaseViewHolder>? = null
    private var agentList: List<AgentListItem> = ArrayList()

    /**
     * @param shopName  输入需要返回的车行名称
     */
    private fun sendResult(shopName: String, phone: String, name: String, allFinish: Boolean) {
        // The name extra carries the field text or a display string. shopname and ContactsTel are
        // empty unless a list item was picked, and allFinish tells the caller which exit was used.
        val intent = Intent()
        intent.putExtra("name", name)
        intent.putExtra("allFinish", allFinish)
        intent.putExtra("shopname", shopName)
        intent.putExtra("ContactsTel", phone)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun filterAgents(s: String) {
        if (agentList.isEmpty()) {
            return
        }
        // Matching is a case-sensitive substring test on the user name that falls back to the
        // phone, so each item is added at most once. An empty query restores the full list.
        val show = if (!TextUtils.isEmpty(s)) {
            val tag = ArrayList<AgentListItem>()
            for (item in agentList) {
                val name = item.JingUserName
                if (!TextUtils.isEmpty(name) && name!!.contains(s)) {
                    tag.add(item)
                } else if (!TextUtils.isEmpty(item.Tel) && item.Tel!!.contains(s)) {
                    tag.add(item)
                }
            }
            tag
        } else {
            agentList
        }
        agentAdapter?.setNewData(show)
    }

    override fun onBackPressed() {
        val et = this.findViewById<EditText>(R.id.et_dealer_name)
        val name = et.text.toString()
        // The system back key returns the typed text with allFinish set to false, unlike the back
        // button in initView.
        sendResult("", "", name, false)
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_ybjc_select_agent
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_bar_title).text = "车源上传"
        //返回按钮
        this.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            val et = this.findViewById<EditText>(R.id.et_dealer_name)
            val name = et.text.toString()
            sendResult("", "", name, true)

        }
        // Any touch on the root layout closes the screen with the typed text, and returning true
        // consumes the touch.
        findViewById<LinearLayout>(R.id.ll_root).setOnTouchListener { _, _ ->
            val et = this.findViewById<EditText>(R.id.et_dealer_name)
            val name = et.text.toString()
            sendResult("", "", name, false)
            true
        }

        //根据入参设置名称
        val oldName = intent.getStringExtra("oldName")
        // The old name is set before the watcher is added, so setting it does not trigger
        // filtering.
        this.findViewById<EditText>(R.id.et_dealer_name).setText(oldName)
        //设置搜索监听
        this.findViewById<EditText>(R.id.et_dealer_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                filterAgents(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //设置列表
        agentAdapter = AgentListAdapter(R.layout.activity_ybjc_select_agent_item)
        agentAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as AgentListItem?
            val name = item?.JingUserName ?: ""
            val phone = item?.Tel ?: ""
            // The display text joins name and phone with a space, so "A" and "123" give "A 123". A
            // missing field leaves the other one plus the space.
            val show = (item?.JingUserName ?: "") + " " + (item?.Tel ?: "")

            sendResult(name, phone, show, false)

        }
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        val llm = LinearLayoutManager(this)
        rvList.layoutManager = llm
        rvList.adapter = agentAdapter
    }

    override fun initData() {
        loadAgents()
    }

    private fun loadAgents() {
        val baseServer = HttpClient.getInstance().createService(YBJCAPI::class.java)
        // The saved Id, or -1 when none is stored, decides whose dealers are fetched. The request
        // runs on the io scheduler, delivers on the main thread and is bound to the lifecycle. The
        // loading view is hidden in doFinally on success, error or disposal.
        baseServer.getAgent(SPUtils.getInstance().getInt("Id", -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally {
                    hideLoading()
                }
                .subscribe(object : BaseObserver<AgentListInfo>() {
                    override fun onSuccess(t: AgentListInfo) {
                        // A null list keeps whatever was loaded before. A new list is shown in
                        // full, whatever text the search field holds.
                        if (t.agentlist != null) {
                            agentList = t.agentlist ?: ArrayList()
                            agentAdapter?.setNewData(agentList)
                        }
                    }

                })
    }


}
