/*
 * Second step of a new application: shows the category chosen before and offers seven fixed
 * vehicle classes. A tap marks only that row as checked, writes the class name into the
 * ApplCarInfo received as "CarInfo", and sends it on. "新车" goes to ProductActivity and "二手车" goes
 * to CarDateActivity, each with the updated object.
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

class CarType2Activity: BaseLoadingActivity() {

    private var adapter: BaseQuickAdapter<CarTypeItem, BaseViewHolder>? = null

    override fun getLayoutId(): Int = R.layout.activity_xdsp_rent_car_type

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_bar_title).text = "车辆类别"
        // The safe call means that when the extra is missing, the label shows the text "null"
        // after the prefix instead of failing.
        findViewById<TextView>(R.id.tv_index).text = "当前车辆大类：${intent.getParcelableExtra<ApplCarInfo>("CarInfo")?.carBagType}"
        adapter = CarTypeAdapter(R.layout.item_xdsp_car_type)
        adapter?.setOnItemClickListener { adapter, _, position ->
            val list = adapter.data as MutableList<CarTypeItem>
            //设置全部未选中
            list.forEach {
                // Resetting every row first keeps a single class checked.
                it.checked = false
            }
            //当前选中设置为选中状态
            list[position].checked = true
            // Redraws every row so that only the new choice shows as checked.
            adapter.notifyDataSetChanged()
            //跳转
            val carInfo = intent.getParcelableExtra<ApplCarInfo>("CarInfo").apply { carType = list[position].name }
            // Only the two exact names that CarType1Activity uses start a screen; any other
            // carBagType leaves the user on this screen.
            when (carInfo.carBagType) {
                "新车" -> startActivity(Intent(this, ProductActivity::class.java).apply {
                    putExtra("CarInfo", carInfo)
                })
                "二手车" -> startActivity(Intent(this, CarDateActivity::class.java).apply {
                    putExtra("CarInfo", carInfo)
                })
            }
        }
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@CarType2Activity)
            adapter = this@CarType2Activity.adapter
        }
    }

    override fun initData() {
        // Items are built without the checked argument that CarType1Activity passes, so they use
        // the constructor's default.
        adapter?.setNewData(ArrayList<CarTypeItem>().apply {
            add(CarTypeItem("乘用车"))
            add(CarTypeItem("轻客"))
            add(CarTypeItem("轻卡"))
            add(CarTypeItem("微卡"))
            add(CarTypeItem("新能源车"))
            add(CarTypeItem("微面"))
            add(CarTypeItem("皮卡"))
        })
    }

}
