/*
 * Second step of the car picker. It loads the models of the make given by the makeId extra and
 * shows them as a flat list under the make name. Tapping a model opens SelectCar3Activity for a
 * result and passes the make and model ids and names, plus a combined selection label. A RESULT_OK
 * from that screen is copied key by key into this activity's result. The activity then finishes so
 * SelectCar1Activity can relay the result in turn.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.CarName2Item
import com.selranex.carhome.data.CarNameInfo
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.feature.ybjc.adapter.CarName2Adapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import kotlinx.android.synthetic.main.activity_ybjc_select_car.*
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectCar2Activity : BaseLoadingActivity() {

    /**
     * Code 2 tags the SelectCar3Activity launch, and onActivityResult ignores any other code.
     */
    private val requestCode: Int = 2
    private var adapter: BaseQuickAdapter<CarName2Item, BaseViewHolder>? = null

    override fun getLayoutId() = com.selranex.carhome.R.layout.activity_ybjc_select_car

    override fun initView() {
        ll_back.setOnClickListener { onBackPressed() }
        tv_bar_title.text = "选择汽车型号"
        tv_car_code.text = intent.getStringExtra("makeName")
        adapter = CarName2Adapter(com.selranex.carhome.R.layout.activity_ybjc_select_car_item)
        rv.layoutManager = LinearLayoutManager(this)
        adapter?.setOnItemClickListener { adapter, _, position ->
            val carName2Item = adapter?.data?.get(position) as CarName2Item
            val intent = Intent(this@SelectCar2Activity,SelectCar3Activity::class.java)
            // The label joins the make shown in the title and the tapped model's text with one
            // space between them.
            intent.putExtra("selected","${tv_car_code.text} ${carName2Item.text}")
            intent.putExtra("modelId",carName2Item.value)
            intent.putExtra("modelName",carName2Item.text)
            // The make extras come from this activity's own launch intent through getIntent(),
            // because the local val intent hides the property name inside this lambda.
            intent.putExtra("makeId",getIntent().getStringExtra("makeId"))
            intent.putExtra("makeName",getIntent().getStringExtra("makeName"))
            startActivityForResult(intent,requestCode)
        }
        rv.adapter = adapter
    }
    override fun initData() {
        loadModels()
    }

    private fun loadModels() {
        // The makeId extra is parsed to Int for the request. The call runs on io and its result
        // arrives on the main thread, and doFinally clears the loading indicator on success, error
        // or disposal.
        HttpClient.getInstance().createService(YBJCAPI::class.java)
            .RecSubModelByMakeId(getIntent().getStringExtra("makeId").toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(object : BaseObserver<CarNameInfo>() {
                override fun handleSuccess(carNameInfo: CarNameInfo) {
                    carNameInfo.body?.apply {
                        var carlist: MutableList<CarName2Item> = ArrayList()
                        try {
                            // Backslashes are removed before Gson parses the body as an array of
                            // models. A failure shows a toast and leaves carlist empty.
                            val s = this.replace("\\", "")
                            carlist = Gson().fromJson(s, Array<CarName2Item>::class.java).toMutableList()
                        }catch (e: Exception){
                            Toast.makeText(this@SelectCar2Activity, "车型数据加载失败", Toast.LENGTH_SHORT).show()
                        }
                        // This screen has no side bar, so only the list is revealed, and only when
                        // at least one model was parsed.
                        if (carlist.isNotEmpty()) {
                            rv.visibility = View.VISIBLE
                            adapter?.setNewData(carlist)
                        }
                    }
                }
            })
    }

    /**
     * Passes the style, the price and the ids from SelectCar3Activity up to the make screen. A
     * cancelled result keeps this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK){
            val intent = Intent()
            intent.putExtra("makeName",data?.getStringExtra("makeName"))
            intent.putExtra("makeId",data?.getStringExtra("makeId"))
            intent.putExtra("modelId",data?.getStringExtra("modelId"))
            intent.putExtra("modelName",data?.getStringExtra("modelName"))
            intent.putExtra("selected",data?.getStringExtra("selected"))
            intent.putExtra("value",data?.getStringExtra("value"))
            intent.putExtra("guidePrice",data?.getStringExtra("guidePrice"))
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }
}
