/*
 * Shows the cities of the province whose id arrives in the "provinceId" extra, using
 * YBJCAPI.RecCityByProvinceId. It reuses the province screen's layout and row layout. Tapping a
 * city returns RESULT_OK with a combined label and with the ids and names of both the city and the
 * province, then finishes. This is the reply that SelectDistrict1Activity forwards to its own
 * caller.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.CityItem
import com.selranex.carhome.data.DistrictInfo
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.feature.ybjc.adapter.CityAdapter
import com.google.gson.Gson
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_ybjc_select_province.*

class SelectDistrict2Activity : BaseLoadingActivity() {
    private var adapter: BaseQuickAdapter<CityItem, BaseViewHolder>? = null
    private fun loadCities() {
        val api = HttpClient.getInstance().createService(YBJCAPI::class.java)
        // The extra must be a decimal integer string, for example "13", which is passed to the API
        // as 13.
        val provinceId: String = intent.getStringExtra("provinceId")

        api.RecCityByProvinceId(Integer.parseInt(provinceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe { _ ->
                    showLoading()
                }
                .doFinally {
                    // Clears the loading indicator on success, error or disposal alike.
                    hideLoading()
                }
                .subscribe(object : BaseObserver<DistrictInfo>() {
                    override fun onSuccess(t: DistrictInfo) {
                        if (t.body != null) {
                            var data: List<CityItem> = mutableListOf()
                            try {
                                // Applies the same unescaping as the province list: it strips the
                                // literal \r\n text and then all backslashes so Gson sees plain
                                // JSON.
                                val test = t.body!!.replace("\\r\\n","").replace("\\","")
                                val temp = Gson().fromJson(test, Array<CityItem>::class.java)
                                data =  temp.toList()
                            } catch (e: Exception) {
                                // an unparsable body leaves the list empty
                            }
                            // When no cities parse, the list keeps its previous contents and
                            // visibility.
                            if (data.isNotEmpty()) {
                                rv.visibility = View.VISIBLE
                                adapter?.setNewData(data)
                            }
                        }

                    }
                })

    }
    override fun initView() {

        ll_back.setOnClickListener{
            onBackPressed()
        }

        tv_bar_title.text = "选择车辆所在地"
        // This province name later becomes the prefix of the returned "selected" label.
        tv_car_code.text = intent?.getStringExtra("provinceName")

        adapter = CityAdapter(R.layout.activity_ybjc_select_provice_item)
        rv.layoutManager = LinearLayoutManager(this@SelectDistrict2Activity)
        adapter?.let {
            it.setOnItemClickListener{adapter, view, position ->
                val item: CityItem = adapter?.data?.get(position) as CityItem

                val intent = Intent()
                // Joins the header text and the city name with a space, so a header of "Hebei" and
                // a city of "Shijiazhuang" give "Hebei Shijiazhuang".
                intent.putExtra("selected", "${tv_car_code.text} ${item.CityName}")
                intent.putExtra("cityId", item.CityId)
                intent.putExtra("cityName", item.CityName)
                // The local intent hides the activity's own property, so the launching intent is
                // reached through this@SelectDistrict2Activity to pass the province extras back
                // unchanged.
                intent.putExtra("provinceId", this@SelectDistrict2Activity.intent?.getStringExtra("provinceId"))
                intent.putExtra("provinceName", this@SelectDistrict2Activity.intent?.getStringExtra("provinceName"))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // The click listener is registered before the adapter is attached, so rows are tappable as
        // soon as data arrives.
        rv.adapter = adapter
    }

    override fun initData() {
        loadCities()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ybjc_select_province
    }
}
