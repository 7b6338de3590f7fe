/*
 * First step of a new application: lists two fixed vehicle categories and, on a tap, marks only
 * that row as checked and opens CarType2Activity. The chosen name goes forward as carBagType in a
 * new ApplCarInfo, which the later screens keep filling. initData fills the adapter that initView
 * creates, so it needs initView to have run first; otherwise the null-safe call leaves the list
 * empty.
 */
package com.selranex.carhome.feature.xdsp.rent_application

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.data.CarTypeItem
import com.selranex.carhome.data.model.ApplCarInfo
import com.selranex.carhome.feature.xdsp.adapter.CarTypeAdapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity

class CarType1Activity: BaseLoadingActivity() {

    private var adapter: BaseQuickAdapter<CarTypeItem, BaseViewHolder>? = null

    override fun getLayoutId(): Int = R.layout.activity_xdsp_rent_car_type

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_bar_title).text = "车辆大类"
        adapter = CarTypeAdapter(R.layout.item_xdsp_car_type)
        adapter?.setOnItemClickListener { adapter, _, position ->
            val list = adapter.data as MutableList<CarTypeItem>
            //设置全部未选中
            list.forEach {
                // Clearing every flag first leaves exactly one row checked after the tap.
                it.checked = false
            }
            //当前选中设置为选中状态
            list[position].checked = true
            // Redraws every row, so the check mark on the row chosen before is removed too.
            adapter.notifyDataSetChanged()
            //跳转
            startActivity(Intent(this, CarType2Activity::class.java).apply {
                // A new ApplCarInfo is made on each tap, so nothing chosen on an earlier visit is
                // carried over.
                putExtra("CarInfo", ApplCarInfo().apply {
                    carBagType = list[position].name
                })
            })
        }
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@CarType1Activity)
            adapter = this@CarType1Activity.adapter
        }
    }

    override fun initData() {
        val list = ArrayList<CarTypeItem>()
        // These names must match the text that CarType2Activity compares carBagType against when
        // it picks the next screen.
        list.add(CarTypeItem("二手车", false))
        list.add(CarTypeItem("新车", false))
        adapter?.setNewData(list)
    }

}
