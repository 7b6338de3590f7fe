/*
 * Screen that lists the missions for the staff id stored in preferences and opens a detail screen
 * for the tapped mission. The detail screen is started for a result; when it returns RESULT_OK
 * under the same request code, initData runs again and the whole list is reloaded from the server.
 * Loading is shown while each request is in flight and hidden when it ends.
 */
package com.selranex.carhome.feature.bggl

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.BGGLAPI
import com.selranex.carhome.data.MisListInfo
import com.selranex.carhome.data.model.MisListItem
import com.selranex.carhome.feature.bggl.adapter.MissionAdapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_bggl_task_manage.*

class TaskManageListActivity : BaseLoadingActivity() {

    private var adapter: MissionAdapter? = null
    // Used both when starting the detail screen and when checking its result, so the two must stay
    // equal.
    private val requestCode = 1

    // Any other request code, or a cancelled or failed result, keeps the current list unchanged.
    override fun onActivityResult(reqCode: Int, resultCode: Int, intent: Intent?) {
        if (reqCode == requestCode && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bggl_task_manage
    }

    override fun initView() {
        ll_back.setOnClickListener { onBackPressed() }
        tv_bar_title.text = "任务管理"

        adapter = MissionAdapter(R.layout.item_bggl_task_list)
        adapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, TaskDetailActivity::class.java)
            // The whole item is passed as an extra, so MisListItem must be a type putExtra
            // accepts, such as Serializable or Parcelable.
            intent.putExtra("item", adapter.data[position] as MisListItem)
            startActivityForResult(intent, requestCode)
        }
        val emptyTv = TextView(this)
        emptyTv.text = "暂无数据"
        emptyTv.gravity = Gravity.CENTER
        adapter?.emptyView = emptyTv
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
    }

    override fun initData() {
        val api = HttpClient.getInstance().createService(BGGLAPI::class.java)
        // Falls back to -1 when no "Id" is stored, and that value is sent to the server as is.
        val staffId = SPUtils.getInstance().getInt("Id", -1)
        api.getMissionList(staffId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(object : BaseObserver<MisListInfo>() {
                override fun onSuccess(t: MisListInfo) {
                    // Replaces the whole displayed list, so a reload after the detail screen shows
                    // only the fresh data.
                    adapter?.setNewData(t.MisList)
                }

            })
    }
}
