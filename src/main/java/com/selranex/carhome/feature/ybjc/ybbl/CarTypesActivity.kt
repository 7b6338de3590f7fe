/*
 * Shows the car styles parsed from the "dateStr" extra and returns the tapped one to the caller.
 * initView builds the adapter and its click handler; initData parses the text and fills the list,
 * so the handler only sees styles that parsed. The result carries the style's fields as separate
 * extras and again as a one-element JSON array under "styles".
 */
package com.selranex.carhome.feature.ybjc.ybbl

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.selranex.carhome.R
import com.selranex.carhome.data.StyleItem
import com.selranex.carhome.data.VinDataStyles
import com.selranex.carhome.feature.ybjc.adapter.StyleItemAdapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import kotlinx.android.synthetic.main.activity_ybjc_select_car.*

/**
 * 车型选择: lists the styles that licence recognition found (extra "dateStr", the VIN service's
 * styles as JSON text) and returns the chosen one.
 */
class CarTypesActivity : BaseLoadingActivity() {

    private var adapter: BaseQuickAdapter<StyleItem, BaseViewHolder>? = null

    override fun getLayoutId(): Int = R.layout.activity_ybjc_select_car

    override fun initView() {
        ll_back.setOnClickListener { onBackPressed() }
        tv_bar_title.text = "选择汽车型号"
        adapter = StyleItemAdapter(R.layout.activity_ybjc_select_car_item)
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as StyleItem
            val intent = Intent()
            // Display text: makeName A, modelName B, year 2018 and name C give "A B 2018款 C".
            intent.putExtra("selected", "${item.makeName} ${item.modelName} ${item.year}款 ${item.name}")
            intent.putExtra("id", item.id.toString())
            intent.putExtra("name", item.name)
            intent.putExtra("makeId", item.makeId.toString())
            intent.putExtra("makeName", item.makeName)
            intent.putExtra("modelId", item.modelId)
            intent.putExtra("modelName", item.modelName)
            // Brackets around the single serialized style make the extra a JSON array of one
            // element.
            intent.putExtra("styles", "[" + Gson().toJson(item) + "]")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
    }

    override fun initData() {
        val json = intent.getStringExtra("dateStr")?.trim() ?: ""
        val styles: List<StyleItem> = try {
            // Text starting with "[" is read as a bare array; anything else as an object with a
            // styles field, where a null result gives an empty list. Any parse error also gives an
            // empty list.
            if (json.startsWith("[")) Gson().fromJson(json, Array<StyleItem>::class.java).toList()
            else Gson().fromJson(json, VinDataStyles::class.java)?.styles ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
        // An empty result leaves the list view as laid out and sets no data.
        if (styles.isNotEmpty()) {
            rv.visibility = View.VISIBLE
            adapter?.setNewData(styles)
        }
    }
}
