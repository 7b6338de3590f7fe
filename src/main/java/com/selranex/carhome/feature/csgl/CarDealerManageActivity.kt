/*
 * Shows the current agent's dealer visit records in a pull-to-refresh list, with a header that
 * holds a banner image and buttons to record a visit, add a dealer or open an assessment. initView
 * must run first: it builds the header and adapter, and initData then starts the first load.
 * loadVisits is the single refresh path, used by the first load, by pull-to-refresh and by a
 * successful return from the visit screen.
 */
package com.selranex.carhome.feature.csgl

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.CSGLAPI
import com.selranex.carhome.data.DealerVisitListInfo
import com.selranex.carhome.data.DealerVisitListItem
import com.selranex.carhome.feature.csgl.adapter.DealerVisitAdapter
import com.daltevex.tcraftlib.base.BasePermissionActivity
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_csgl_record.*

class CarDealerManageActivity : BasePermissionActivity() {

    // Created in initView and later filled by loadVisits; it is nullable, so the safe calls leave
    // loads before initView without effect.
    private var adapter: BaseQuickAdapter<DealerVisitListItem, BaseViewHolder>? = null
    private lateinit var visitButton: TextView
    private lateinit var addButton: TextView
    private lateinit var assessButton: TextView
    // Matched in onActivityResult so that only a finished visit screen triggers a reload.
    private val visitRequestCode = 1
    private lateinit var headerView: View

    // Inflates the list header holding the visit, add and assess buttons
    private fun createHeaderView(): View {
        var layoutInflater = layoutInflater
        // The RecyclerView's parent is passed only so the header gets proper layout params;
        // attachToRoot is false because the adapter attaches the view as a header.
        val view = layoutInflater.inflate(R.layout.activity_csgl_record_header, rv_record.parent as ViewGroup, false)
        visitButton = view.findViewById(R.id.bt_visit)
        addButton = view.findViewById(R.id.bt_add)
        assessButton = view.findViewById(R.id.bt_assess)
        val imageView = view.findViewById<ImageView>(R.id.iv_banner)
        Glide
            .with(this)
            .load(R.mipmap.baifang)
            .into(imageView)
        // Only this button waits for a result; returning from the add or assess screens does not
        // refresh the list.
        visitButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val intent = Intent(this@CarDealerManageActivity, CarDealerVisitActivity::class.java)
                startActivityForResult(intent, visitRequestCode)
            }
        })

        addButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val intent = Intent(this@CarDealerManageActivity, CarDealerAddActivity::class.java)
                startActivity(intent)
            }
        })

        assessButton.setOnClickListener(object : OnSingleClickListener (){
            override fun onSingleClick() {
                startActivity(Intent(this@CarDealerManageActivity, CarAssessActivity::class.java))
            }
        })
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_csgl_record
    }

    override fun initView() {
        ll_back.setOnClickListener {
            onBackPressed()
        }
        tv_bar_title.text = getString(R.string.csgl_title)
        // Must run after the layout exists, since createHeaderView reads rv_record.parent, and
        // before addHeaderView below.
        headerView = createHeaderView()

        adapter = DealerVisitAdapter(R.layout.item_csgl_record)
        rv_record.layoutManager = LinearLayoutManager(this)
        rv_record.adapter = adapter
        adapter?.addHeaderView(headerView)
        // The spinner is cleared in loadVisits' doFinally, so no separate stop is needed here.
        swipeLayout.setOnRefreshListener {
            loadVisits()
        }
    }

    override fun initData() {
        loadVisits()
    }

    // Loads the dealer visit records of the current agent
    private fun loadVisits() {
        // The agent name and numeric Id are read from the default SPUtils store under the keys
        // "AgentName" and "Id", which must already hold the logged-in agent.
        var lc = HttpClient.getInstance().createService(CSGLAPI::class.java)
            .GetVisitDataJson(SPUtils.getInstance().getString("AgentName"), SPUtils.getInstance().getInt("Id"))
        // The request runs on the io scheduler, its result arrives on the main thread, and it is
        // bound to the activity lifecycle; doFinally runs on success and on error, so the refresh
        // indicator always stops.
        lc.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .doFinally { swipeLayout.isRefreshing = false }
            .subscribe(object : BaseObserver<DealerVisitListInfo>(){
                override fun onSuccess(info: DealerVisitListInfo) {
                   // A null data field keeps the rows already shown instead of clearing them.
                   if(info.data != null) {
                       adapter?.setNewData(info.data);
                   }
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            visitRequestCode -> {
                // A cancelled visit keeps the current list without a network call.
                if(resultCode == Activity.RESULT_OK){
                    loadVisits()
                }
            }

        }
    }

}
