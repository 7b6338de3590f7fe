/*
 * First step of a three-screen make, model and style picker. It loads the makes from YBJCAPI,
 * sorts them into a list with a header for each group, and lets a side index jump to a group's
 * header. Tapping a make opens SelectCar2Activity for a result and passes the make name, the make
 * id and the current selection text. When that chain returns RESULT_OK, its extras are copied into
 * this activity's own result and the activity finishes. The adapter is created in initView and
 * only filled later by the network callback, which reaches it through a safe call.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.CarName1Item
import com.selranex.carhome.data.CarNameInfo
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.data.model.CarSection
import com.selranex.carhome.feature.ybjc.adapter.CarSectionAdapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import kotlinx.android.synthetic.main.activity_ybjc_select_car.*
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectCar1Activity : BaseLoadingActivity() {

    /**
     * Tags the SelectCar2Activity launch. In onActivityResult the parameter of the same name is
     * checked against this field through this.requestCode.
     */
    private val requestCode: Int = 1
    private var adapter: BaseSectionQuickAdapter<CarSection, BaseViewHolder>? = null

    override fun getLayoutId() = com.selranex.carhome.R.layout.activity_ybjc_select_car

    override fun initView() {
        ll_back.setOnClickListener { onBackPressed() }
        tv_bar_title.text = "选择汽车型号"
        // The caller's preselected text is shown in the bar and passed on to the next screen with
        // each tap.
        tv_car_code.text = intent.getStringExtra("selected")
        // Scroll the list to the header matching the chosen index letter
        side_bar.setOnSelectIndexItemListener {
            val sections = adapter?.data as MutableList<CarSection>
            // Every row is checked. Sorting keeps each group together, so buildSections emits one
            // header per group and at most one row matches. The list then scrolls so that header
            // sits at the top with offset 0.
            for (i in 0 until sections.size) {
                if(sections[i].isHeader && sections[i].header == it)
                    (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i,0)
            }
        }
        // Starts as an empty backing list, and setNewData replaces it once the makes arrive.
        val sectionList = ArrayList<CarSection>()
        adapter = CarSectionAdapter(com.selranex.carhome.R.layout.activity_ybjc_select_car_item,com.selranex.carhome.R.layout.activity_ybjc_select_car_item_head,sectionList)
        adapter?.setOnItemClickListener { adapter, _, position ->
            val carSection = adapter?.data?.get(position) as CarSection
            // Header rows carry only a group name, so taps on them open nothing.
            if(!carSection.isHeader){
                val intent = Intent(this@SelectCar1Activity,SelectCar2Activity::class.java)
                intent.putExtra("makeName",carSection.data.makeName)
                intent.putExtra("makeId",carSection.data.makeId)
                intent.putExtra("selected",tv_car_code.text.toString())
                startActivityForResult(intent,requestCode)
            }
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
    }
    override fun initData() {
        loadMakes()
    }

    private fun loadMakes() {
        // The request runs on the io scheduler and the callback runs on the main thread, so it may
        // touch views. The loading indicator is shown on subscribe and hidden in doFinally,
        // whether the stream completes, fails or is disposed through the lifecycle binding.
        HttpClient.getInstance().createService(YBJCAPI::class.java)
            .RecMakeByAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(object : BaseObserver<CarNameInfo>() {
                override fun handleSuccess(carNameInfo: CarNameInfo) {
                    // A null body skips all of the work below and leaves the list as it was.
                    carNameInfo.body?.apply {
                        var carlist: MutableList<CarName1Item> = ArrayList()
                        try {
                            // Every backslash is stripped from the body text before Gson reads it
                            // as an array of makes.
                            val s = this.replace("\\", "")
                            carlist = Gson().fromJson(s, Array<CarName1Item>::class.java).toMutableList()
                        }catch (e: Exception){
                            Log.e("SelectCar1Activity", "Failed to parse car makes", e)
                            Toast.makeText(this@SelectCar1Activity, "车型数据加载失败", Toast.LENGTH_SHORT).show()
                        }
                        // After a parse failure carlist is still the empty list. In that case, or
                        // when the array is empty, the list and side bar keep their earlier state.
                        if (carlist.isNotEmpty()) {
                            rv.visibility= View.VISIBLE
                            adapter?.setNewData(buildSections(carlist))
                            side_bar.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    // Orders by group name, then by make name within a group
    private object CarNameComparator : Comparator<CarName1Item> {
        override fun compare(o1: CarName1Item, o2: CarName1Item): Int {
            return if (o2.groupName == o1.groupName) {
                // String.compareTo is case-sensitive and compares by character code.
                o1.makeName.compareTo(o2.makeName)
            } else {
                o1.groupName.compareTo(o2.groupName)
            }
        }
    }

    // Sorts the makes and puts a header before each new group
    private fun buildSections(data: MutableList<CarName1Item>): MutableList<CarSection> {
        // Sorting in place groups equal group names together, which lets one pass add a single
        // header per group. Example: (B, m3), (A, m2), (A, m1) sorts to (A, m1), (A, m2), (B, m3)
        // and yields [header A, m1, m2, header B, m3].
        data.sortWith(CarNameComparator)
        val list = ArrayList<CarSection>()
        // head starts as an empty string, so a header goes before the first item unless that
        // item's group name is also empty.
        var head: String = ""
        for (i in 0 until data.size) {
            if (head != data[i].groupName) {
                list.add(CarSection(true, data[i].groupName))
            }
            list.add(CarSection(data[i]))
            head = data[i].groupName
        }
        return list
    }

    /**
     * Only a successful result from the model screen is relayed. On cancel this screen stays open
     * so another make can be picked. If data is null, every copied extra is null.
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
