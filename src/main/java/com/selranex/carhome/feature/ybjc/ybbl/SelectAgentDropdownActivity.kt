/*
 * Shows a dropdown of dealers under a caller's search box and hands the chosen dealer back to the
 * caller. start() passes the box's top offset, and initView uses it to place the content panel.
 * initData then loads the dealers for the stored user Id into the shared dealers list and the
 * adapter. Typing filters that list into the adapter. Tapping a row sends the dealer back through
 * setResult and closes the screen, while touching the background closes it with no result set.
 */
package com.selranex.carhome.feature.ybjc.ybbl

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.CarDearInfo
import com.selranex.carhome.data.CarDearItem
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.feature.ybjc.adapter.CarDearAdapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectAgentDropdownActivity : BaseLoadingActivity() {

    companion object {
        /**
         * @param marginTop 编辑框距离顶部高度
         */
        fun start(context: Activity, marginTop: Int, requestCode: Int) {
            val intent = Intent(context, SelectAgentDropdownActivity::class.java)
            // The "marginTop" key must match the one read in initView, where a missing extra falls
            // back to 0.
            intent.putExtra("marginTop", marginTop)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 查找经销商下拉列表适配器
     */
    private var adapter: CarDearAdapter? = null

    /**
     * 所有查找到的经销商
     */
    private var dealers: List<CarDearItem> = ArrayList()

    override fun onPause() {
        super.onPause()
        // Turning off the transition here lets the dropdown vanish at once instead of animating
        // out when finish() runs.
        overridePendingTransition(0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ybjc_select_agent_drop_down
    }

    override fun initView() {
        // The cast assumes ll_content sits in a LinearLayout parent; only the top margin changes,
        // so the list starts just below the caller's edit box.
        val params = findViewById<LinearLayout>(R.id.ll_content).layoutParams
        (params as LinearLayout.LayoutParams)
            .setMargins(0, intent.getIntExtra("marginTop", 0), 0, 0)
        findViewById<LinearLayout>(R.id.ll_content).layoutParams = params
        // Returning true consumes the touch, so a touch that reaches the root only closes the
        // screen.
        findViewById<LinearLayout>(R.id.ll_root).setOnTouchListener { _, _ ->
            finish()
            true
        }
        findViewById<EditText>(R.id.et_dealer).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Surrounding spaces are dropped, so " Auto " filters the same as "Auto".
                filterDealers(editable.toString().trim())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
        adapter = CarDearAdapter(R.layout.activity_ybjc_select_agent_item)
        // A missing row gives empty names and ID 0; the dealer name fills both shopname and name.
        adapter?.setOnItemClickListener { adapter, _, i ->
            val item: CarDearItem? = adapter.data[i] as CarDearItem?
            // A dealer row carries no phone number.
            sendResult(item?.SP_Name ?: "",
                "",
                item?.SP_Name ?: "",
                item?.ID ?: 0,
                false
            )
        }
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }

    override fun initData() {
        loadDealers()
    }

    /**
     * 过滤结果
     */
    private fun filterDealers(s: String) {
        // Until the load has filled dealers, typing leaves the adapter unchanged.
        if (dealers.isNotEmpty()) {
            // The match is case-sensitive: "Auto" matches "Big Auto" but not "big auto", and rows
            // with an empty name never match; an empty query brings back the full list.
            val list: List<CarDearItem> = if (!TextUtils.isEmpty(s)) {
                dealers.filter {
                    !TextUtils.isEmpty(it.SP_Name) && it.SP_Name?.contains(s) == true
                }
            } else {
                dealers
            }
            adapter?.setNewData(list)
        }
    }

    private fun loadDealers() {
        // The Id is the one saved at login, with -1 sent when none is stored.
        HttpClient.getInstance().createService(YBJCAPI::class.java)
            .getCarDear(
                SPUtils.getInstance()
                    .getInt("Id", -1)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe {
                // The loading view stays up until doFinally, which runs after success, error or
                // disposal.
                showLoading()
            }
            .doFinally {
                // 结束
                hideLoading()
            }
            .subscribe(object : BaseObserver<CarDearInfo>() {
                override fun onSuccess(t: CarDearInfo) {
                    // A null list leaves the rows shown earlier in place.
                    if (t.coustor != null) {
                        dealers = t.coustor!!
                        adapter?.setNewData(dealers)
                        LogUtils.e(dealers.size)
                    }
                }
            })
    }

    /**
     * The extra keys here ("name", "allFinish", "shopname", "ContactsTel", "UserID") are what the
     * caller reads from the result Intent.
     */
    private fun sendResult(
        shopname: String,
        contactsTel: String,
        name: String,
        userId: Int,
        allFinish: Boolean
    ) {
        val intent = Intent()
        intent.putExtra("name", name)
        intent.putExtra("allFinish", allFinish)
        intent.putExtra("shopname", shopname)
        intent.putExtra("ContactsTel", contactsTel)
        intent.putExtra("UserID", userId)
        // RESULT_OK is set before finish() so the caller's onActivityResult receives this Intent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
