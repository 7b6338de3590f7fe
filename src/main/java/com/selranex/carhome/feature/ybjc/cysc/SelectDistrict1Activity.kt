/*
 * Lets the user pick a province from a list loaded through YBJCAPI.RecProvince, then hands the
 * final choice off to SelectDistrict2Activity. The adapter field is built in initView and filled
 * by the network callback. A tapped row starts SelectDistrict2Activity for a result under
 * requestCode. When that screen returns RESULT_OK, this activity copies the five extras it
 * received into its own result and finishes, so its caller gets both the province and the city
 * from one launch.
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
import com.selranex.carhome.data.DistrictInfo
import com.selranex.carhome.data.ProvinceItem
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.feature.ybjc.adapter.ProvinceAdapter
import com.google.gson.Gson
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_ybjc_select_province.*

class SelectDistrict1Activity : BaseLoadingActivity() {
   private var adapter: BaseQuickAdapter<ProvinceItem, BaseViewHolder>? = null

    // Tags the launch of SelectDistrict2Activity so that onActivityResult only acts on replies to
    // that launch.
    private val requestCode = 2

    private fun loadProvinces() {
        val api = HttpClient.getInstance().createService(YBJCAPI::class.java)
        api.RecProvince()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe { _ ->
                    showLoading()
                }
                .doFinally {
                    // Runs after success, error or disposal, so the loading indicator is cleared
                    // on every exit path.
                    hideLoading()
                }
                .subscribe(object : BaseObserver<DistrictInfo>(){
                    override fun onSuccess(t: DistrictInfo) {
                            if (t.body != null) {
                                var data: List<ProvinceItem> = mutableListOf()
                                try {
                                    // The body arrives as escaped JSON text. Literal
                                    // backslash-r-backslash-n sequences are removed first, then
                                    // every backslash, so text like [{\"CityName\":...}] becomes
                                    // [{"CityName":...}] before Gson parses it.
                                    val test = t.body!!.replace("\\r\\n","").replace("\\","")
                                    val temp = Gson().fromJson(test, Array<ProvinceItem>::class.java)
                                    data =  temp.toList()
                                } catch (e: Exception) {
                                    // an unparsable body leaves the list empty
                                }
                                // An empty or unparsable reply leaves the adapter and the
                                // RecyclerView visibility unchanged.
                                if (data.isNotEmpty()) {
                                    rv.visibility = View.VISIBLE
                                    // The safe call means the data is dropped if initView has not
                                    // yet created the adapter.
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
        // Shows the label passed by the caller under "selected"; a missing extra shows an empty
        // text.
        tv_car_code.text = intent.getStringExtra("selected")

        adapter = ProvinceAdapter(R.layout.activity_ybjc_select_provice_item)
        rv.layoutManager = LinearLayoutManager(this@SelectDistrict1Activity)
        adapter?.let {
            // The lambda's adapter parameter shadows the field, and position indexes that
            // adapter's current data list.
            it.setOnItemClickListener{adapter, view, position ->
                val item: ProvinceItem = adapter?.data?.get(position) as ProvinceItem

                val intent = Intent(this@SelectDistrict1Activity, SelectDistrict2Activity::class.java)
                intent.putExtra("provinceName", item.CityName)
                intent.putExtra("provinceId", item.CityId)
                intent.putExtra("province", item.CityName)
                // The chosen city comes back through onActivityResult, matched against this
                // requestCode.
                startActivityForResult(intent, requestCode)
            }
        }

        rv.adapter = adapter
    }

    override fun initData() {
        loadProvinces()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ybjc_select_province
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The parameter shadows the field, so the field is read through this.requestCode. A
        // cancelled child or an unrelated request leaves this screen open.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val intent = Intent()
            // Each key is forwarded exactly as SelectDistrict2Activity set it; a null data intent
            // yields null extras.
            intent.putExtra("selected", data?.getStringExtra("selected"))
            intent.putExtra("cityId", data?.getStringExtra("cityId"))
            intent.putExtra("cityName", data?.getStringExtra("cityName"))
            intent.putExtra("provinceId", data?.getStringExtra("provinceId"))
            intent.putExtra("provinceName", data?.getStringExtra("provinceName"))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
