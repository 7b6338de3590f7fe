/*
 * Shows the notice list fetched for the username and login name kept in preferences. The list
 * reloads on pull-down and after the user returns from a notice's detail screen. initData runs the
 * request, turns the refresh spinner on and off around it, and replaces the adapter's data on
 * success. Tapping a row starts NoticeDetailActivity for a result, passing the notice id. When
 * that screen finishes with RESULT_OK, onActivityResult calls initData to fetch the list again.
 */
package com.selranex.carhome.feature.notice.list

import android.app.Activity
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.SPUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseModel
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.NoticeAPI
import com.selranex.carhome.data.NoticeListInfo
import com.selranex.carhome.data.TDataItem
import com.selranex.carhome.feature.notice.NoticeDetailActivity
import com.selranex.carhome.feature.notice.NoticeListActivity
import com.daltevex.tcraftlib.base.LazyFragment
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class NoticeListFragment : LazyFragment() {
    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: NoticeAdapter

    /**
     * Links the request started from a row tap to the result checked in onActivityResult.
     */
    private val requestCode = 11

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results leave the list unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    override fun initView() {
        recyclerView = rootView.findViewById(R.id.rv_notice)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        adapter = NoticeAdapter(R.layout.item_notice_fragmet_notice_list)

        val common = TextView(baseActivity)
        common.text = "暂无数据"
        common.gravity = Gravity.CENTER
        adapter.setEmptyView(common)

        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var noticeItem = adapter.data[position] as TDataItem
            // The host is cast to NoticeListActivity, so this fragment must live inside that
            // activity.
            val intent = Intent(baseActivity as NoticeListActivity, NoticeDetailActivity::class.java)
            intent.putExtra("id", noticeItem.Id)
            // Started from the fragment rather than the activity, so the result is delivered to
            // this fragment's onActivityResult.
            startActivityForResult(intent, requestCode)
        })

        swipeLayout = rootView.findViewById(R.id.swipeLayout)
        swipeLayout.setOnRefreshListener {
            initData()
        }
    }

    /**
     * There is no in-flight guard here, so each refresh or returned result starts its own request.
     */
    override fun initData() {
        val api = HttpClient.getInstance().createService(NoticeAPI::class.java)
        val username = SPUtils.getInstance().getString("username")
        val loginName = SPUtils.getInstance().getString("Name")
        api.getNoticeList(username, loginName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindLifecycle())
            .doOnSubscribe(Consumer<Disposable> { swipeLayout.isRefreshing = true })
            .doFinally(Action {
                swipeLayout.isRefreshing = false
            })
            .subscribe(object : BaseObserver<BaseModel>() {
                override fun handleSuccess(model: BaseModel) {
                    onSuccess(model as NoticeListInfo)
                }

                fun onSuccess(t: NoticeListInfo) {
                    val tData = t.tData
                    // A null list leaves the current rows in place instead of clearing them.
                    if (tData != null) {
                        adapter.setNewData(tData)
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notice_common_list
    }

}
