/*
 * Last step of the car picker. It loads the styles of the model given by the modelId extra and
 * returns the tapped style to SelectCar2Activity. The result carries the style's full name, id and
 * msrp under the keys selected, value and guidePrice. It also carries the make and model ids and
 * names this screen was launched with. The screen launches nothing itself, so it has no
 * onActivityResult.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.CarName3Item
import com.selranex.carhome.data.CarNameInfo
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.feature.ybjc.adapter.CarName3Adapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import kotlinx.android.synthetic.main.activity_ybjc_select_car.*
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectCar3Activity : BaseLoadingActivity() {

    private var adapter: BaseQuickAdapter<CarName3Item, BaseViewHolder>? = null

    override fun getLayoutId() = com.selranex.carhome.R.layout.activity_ybjc_select_car

    override fun initView() {
        ll_back.setOnClickListener { onBackPressed() }
        tv_bar_title.text = "选择汽车型号"
        // The label built by the previous screen is shown here, and the style's full name takes
        // its place in the result.
        tv_car_code.text = getIntent().getStringExtra("selected")
        // These are read once and captured by the click listener, so every result repeats the same
        // make and model values.
        val modelId = getIntent().getStringExtra("modelId")
        val modelName = getIntent().getStringExtra("modelName")
        val makeId = getIntent().getStringExtra("makeId")
        val makeName = getIntent().getStringExtra("makeName")
        adapter = CarName3Adapter(com.selranex.carhome.R.layout.activity_ybjc_select_car_item)
        adapter?.setOnItemClickListener { adapter, _, position ->
            val carName3Item = adapter?.data?.get(position) as CarName3Item
            // This intent is only handed to setResult and never started, so the class named here
            // does not decide where the result goes. SelectCar2Activity receives it.
            val intent = Intent(this@SelectCar3Activity,CarInfoUploadActivity::class.java)
            intent.putExtra("selected",carName3Item.styleFullName)
            intent.putExtra("value",carName3Item.styleId)
            // msrp travels under the guidePrice key, and both earlier screens forward it
            // unchanged.
            intent.putExtra("guidePrice",carName3Item.msrp)
            intent.putExtra("modelId",modelId)
            intent.putExtra("modelName",modelName)
            intent.putExtra("makeId",makeId)
            intent.putExtra("makeName",makeName)
            setResult(RESULT_OK,intent)
            finish()
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
    }
    override fun initData() {
        loadStyles()
    }

    private fun loadStyles() {
        // The modelId extra is parsed to Int for the request. Threading, the lifecycle binding and
        // the loading indicator work as in the other two screens.
        HttpClient.getInstance().createService(YBJCAPI::class.java)
            .RecStyleByModelId(getIntent().getStringExtra("modelId").toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(object : BaseObserver<CarNameInfo>() {
                override fun handleSuccess(carNameInfo: CarNameInfo) {
                    carNameInfo.body?.apply {
                        var carlist: MutableList<CarName3Item> = ArrayList()
                        try {
                            // Every backslash is stripped before parsing. Both the cleaned text
                            // and the parsed array are logged at error level through LogUtils.
                            val s = this.replace("\\", "")
                            LogUtils.e(s)
                            val data = Gson().fromJson(s, Array<CarName3Item>::class.java)
                            LogUtils.e(data)
                            carlist = data.toMutableList()
                        }catch (e: Exception){
                            Toast.makeText(this@SelectCar3Activity, "车型数据加载失败", Toast.LENGTH_SHORT).show()
                        }
                        // A failed parse or an empty array leaves the list as it was.
                        if (carlist.isNotEmpty()) {
                            rv.visibility = View.VISIBLE
                            adapter?.setNewData(carlist)
                        }
                    }
                }
            })
    }
}
