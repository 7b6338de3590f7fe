/*
 * Loads the learning-material list for the agent name and login name kept in preferences and shows
 * it in a swipe-refreshable list. The host NoticeListActivity pushes a filter choice through a
 * listener, and the fragment stores that choice and passes it to loadPage. A pull refresh re-sends
 * the stored choice through initData. A loading flag is set when a request starts and cleared on
 * success or error, which keeps a refresh from starting a second request while one is running.
 */
package com.selranex.carhome.feature.notice.list

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseModel
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.LearnListInfo
import com.selranex.carhome.data.NoticeAPI
import com.selranex.carhome.feature.notice.NoticeListActivity
import com.daltevex.tcraftlib.base.LazyFragment
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LearnListFragment : LazyFragment() {
    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: LearnListAdapter

    /**
     * Only initData checks this flag; filter changes call loadPage directly and so bypass it.
     */
    private var loading = false

    /**
     * Passed to loadPage, so the filter value reaches getLearnList in its page argument.
     */
    private var filter = 1

    private fun loadPage(page: Int) {
        loading = true
        val api = HttpClient.getInstance().createService(NoticeAPI::class.java)
        val agentName = SPUtils.getInstance().getString("AgentName")
        val loginName = SPUtils.getInstance().getString("Name")
        api.getLearnList(agentName, loginName, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindLifecycle())
            .doOnSubscribe(Consumer<Disposable> { swipeLayout.isRefreshing = true })
            .doFinally(Action {
                swipeLayout.isRefreshing = false
            })
            .subscribe(object : BaseObserver<BaseModel>() {
                override fun handleSuccess(model: BaseModel) {
                    onSuccess(model as LearnListInfo)
                }

                fun onSuccess(t: LearnListInfo) {
                    val tData = t.tmp
                    // Cleared before the list update, and also in onError below, so a failed
                    // request still lets the next refresh through.
                    loading = false
                    // Each response replaces the whole list; nothing is appended.
                    adapter.setNewData(tData)
                }

                override fun onError(e: Throwable) {
                    loading = false
                }
            })
    }

    override fun initView() {
        recyclerView = rootView.findViewById(R.id.rv_notice)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        adapter = LearnListAdapter(R.layout.item_notice_fragmet_learn_list)
        val common = TextView(baseActivity)
        common.text = "暂无数据"
        common.gravity = Gravity.CENTER
        adapter.setEmptyView(common)
        recyclerView.adapter = adapter
        (baseActivity as NoticeListActivity).setOnDataChangeListener(object :
            NoticeListActivity.OnFilterSelectedListener {
            override fun onFilterSelected(position: Int) {
                filter = position
                // A filter change reloads at once, even while another request is in flight.
                loadPage(position)
            }

        })

        swipeLayout = rootView.findViewById(R.id.swipeLayout)
        swipeLayout.setOnRefreshListener {
            initData()
        }
    }

    /**
     * A refresh reloads the filter chosen last, 1 until one is chosen.
     */
    override fun initData() {
        if (!loading) {
            loadPage(filter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notice_common_list
    }

}
