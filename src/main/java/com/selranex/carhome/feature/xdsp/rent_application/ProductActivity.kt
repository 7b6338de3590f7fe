/*
 * Lists a fixed set of channel names. When one is tapped, it becomes the only checked row, and
 * PreApplicationActivity opens with the incoming car info and that channel name filled in. The
 * adapter is created in initView and filled in initData. Because of the ?.let, if initData ran
 * before initView, the list would stay empty.
 */
package com.selranex.carhome.feature.xdsp.rent_application

import android.content.Intent
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.data.ProductItem
import com.selranex.carhome.data.model.ApplCarInfo
import com.selranex.carhome.feature.xdsp.adapter.ProductAdapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity

class ProductActivity : BaseLoadingActivity() {
    override fun getLayoutId(): Int = R.layout.activity_xdsp_rent_product
    /**
     * Nullable because it is created in initView, not at construction.
     */
    private var productAdapter: BaseQuickAdapter<ProductItem, BaseViewHolder>? = null

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { onBackPressed() }
        val tvTitle = findViewById<TextView>(R.id.tv_bar_title)
        tvTitle.text = "选择渠道"
        productAdapter = ProductAdapter(R.layout.item_xdsp_product)
        productAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // Clearing every row before checking the tapped one keeps exactly one row checked.
                // notifyDataSetChanged then redraws all rows so the old check mark goes away.
                val list = baseQuickAdapter!!.data as MutableList<ProductItem>
                list.forEach { it.checked = false }
                list[i].checked = true
                baseQuickAdapter.notifyDataSetChanged()

                val intent = Intent(this@ProductActivity, PreApplicationActivity::class.java)
                // The car info is read again from this screen's own intent on each tap, and quDao
                // is overwritten with the tapped channel name before it is forwarded under the
                // same "CarInfo" key.
                val carInfo = this@ProductActivity.intent.getParcelableExtra<ApplCarInfo>("CarInfo")
                carInfo.quDao = list[i].name
                intent.putExtra("CarInfo", carInfo as Parcelable)
                // This screen does not finish, so going back from the next screen returns here
                // with the last tap still checked.
                this@ProductActivity.startActivity(intent)
            }
        })
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = productAdapter
    }

    override fun initData() {
        val mData: MutableList<ProductItem> = ArrayList<ProductItem>()
        // The channels are hard-coded in display order; adding or removing one means editing this
        // list.
        mData.add(ProductItem("太盟"))
        mData.add(ProductItem("中远海运"))
        mData.add(ProductItem("广汇"))
        mData.add(ProductItem("工行"))
        mData.add(ProductItem("瑞福德"))
        mData.add(ProductItem("新太盟"))
        productAdapter?.let { it.setNewData(mData) }
    }
}
