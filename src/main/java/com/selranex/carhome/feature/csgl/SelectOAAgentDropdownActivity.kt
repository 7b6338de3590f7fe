/*
 * Shows a dropdown-style screen where the user types an agent name, sees matching agents from the
 * server and picks one; the choice goes back to the caller as an activity result. Launcher.start
 * opens it for a result and passes a top offset that pushes the content panel down. Each text
 * change calls fetchAgents, which sends at most one request at a time through the shared loading
 * flag. A tap on an item sets the result extras and closes the screen, while a touch on the root
 * closes it with no result.
 */
package com.selranex.carhome.feature.csgl

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.OAAgentListInfo
import com.selranex.carhome.data.OAAgentListItem
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.feature.csgl.adapter.OAAgentAdapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectOAAgentDropdownActivity : BaseLoadingActivity() {
    private var adapter: BaseQuickAdapter<OAAgentListItem, BaseViewHolder>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_ybjc_select_oa_agent_drop_down
    }

    companion object Launcher {
        /**
         * The caller gets the pick in onActivityResult under req_code, with the extras "showText"
         * and "shopName".
         */
        fun start(context: Activity, marginTop: Int, req_code: Int) {
            val intent = Intent(context, SelectOAAgentDropdownActivity::class.java)
            intent.putExtra("marginTop", marginTop)
            context.startActivityForResult(intent, req_code)
        }
    }

    /**
     * Set when a request is subscribed and cleared in doFinally, so it drops new searches while
     * one is in flight.
     */
    private var loading = false
    private var agentList: List<OAAgentListItem> = ArrayList()
    override fun initView() {
        val params = findViewById<LinearLayout>(R.id.ll_content).layoutParams as LinearLayout.LayoutParams
        // If the extra is missing, the offset is 0 and the panel sits at the top.
        params.setMargins(0, intent.getIntExtra("marginTop", 0), 0, 0)
        findViewById<LinearLayout>(R.id.ll_content).layoutParams = params
        // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
        findViewById<LinearLayout>(R.id.ll_root).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                finish()
                return true
            }
        })
        findViewById<EditText>(R.id.et_agent).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit searches with the trimmed text, so trailing spaces do not start a
                // different query.
                fetchAgents(s.toString().trim())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        adapter = OAAgentAdapter(R.layout.activity_ybjc_select_agent_item)
        // JingUserName goes back as "showText" and UserName as "shopName"; both are null if the
        // item is null.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as OAAgentListItem?
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("showText", item?.JingUserName)
                putExtra("shopName", item?.UserName)
            })
            finish()
        }
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }

    private fun fetchAgents(name: String) {
        // An empty or whitespace-only query sends no request and leaves the last results on
        // screen.
        if (!TextUtils.isEmpty(name)) {
            // Example: typing "ab" quickly sends "a"; "b" arrives while loading is true and is
            // skipped, so the list shows matches for "a" until the next edit.
            if (!loading) {
                HttpClient.getInstance().createService(YBJCAPI::class.java).getOAAgent(name)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                        .doOnSubscribe { loading = true }
                        .doFinally { loading = false }
                        .subscribe(object : BaseObserver<OAAgentListInfo>() {
                            override fun onSuccess(data: OAAgentListInfo) {
                                // A null agentdata keeps the previous list visible.
                                if (data.agentdata != null) {
                                    agentList = data.agentdata
                                    adapter?.setNewData(agentList)
                                }
                            }
                        })
            }
        }
    }


    override fun initData() {
    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both animations removes the transition when the screen is left.
        overridePendingTransition(0, 0)
    }

}
