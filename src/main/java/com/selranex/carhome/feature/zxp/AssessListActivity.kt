/*
 * Shows a user's assessment bills in three tabs (passed, returned, in progress). All three tabs
 * share one RecyclerView, which swaps in a separate paged adapter and backing list for each tab.
 * Each tab's loader asks ZXPAPI.getPingGuZhongData for pages of 10 rows with a status of 3, 2 or
 * 1, appends the rows to its list and notifies its adapter; a per-tab loaded flag lets a later tab
 * switch reuse those rows instead of fetching again. The create dialog and the returned-bill
 * screen both start with request code 99, and an OK result from either runs refreshData, which
 * restarts all three lists from page 1. The account icon fetches the bound account and shows it in
 * a read-only dialog.
 */
package com.selranex.carhome.feature.zxp

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R
import com.selranex.carhome.data.ZXPAPI
import com.selranex.carhome.data.ZXPSimpleResp
import com.selranex.carhome.data.model.ZXPProduceInfo
import com.selranex.carhome.feature.zxp.adapter.ZXPShouYeBeiTuiHuiAdapter
import com.selranex.carhome.feature.zxp.adapter.ZXPShouYePingGuZhongAdapter
import com.selranex.carhome.feature.zxp.adapter.ZXPShouYeTongGuoAdapter
import com.selranex.carhome.feature.zxp.zxpnewactivity.BuQuanZiLiaoForZXPActivity
import com.selranex.carhome.feature.zxp.zxpnewactivity.CreateAssessNewFirstTestActivity
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.selranex.carhome.config.NewURLConfig
import com.selranex.carhome.view.CustomViewDialog
import com.selranex.carhome.http.HttpSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_zxp_assess_list.*
import com.selranex.carhome.api.ApiServiceProvider
import android.support.v4.content.ContextCompat

class AssessListActivity : BaseHttpActivity() {

    /**
     * Last page fetched for each tab, where 0 means nothing has loaded yet. Each loader increments
     * the counter before requesting, so the first request asks for page 1. After a failed response
     * it decrements, so the same page is asked for again.
     */
    private var mTuiHuiPage = 0
    private var mTongGouPage = 0
    private var mPingGuZhongPage = 0

    /**
     * Built in initViews; every use goes through ?., so any call made before the adapters exist
     * does nothing.
     */
    private var pingGuZhongAdapter: ZXPShouYePingGuZhongAdapter? = null
    private var beiTuiHuiAdapter: ZXPShouYeBeiTuiHuiAdapter? = null
    private var tongGuoAdapter: ZXPShouYeTongGuoAdapter? = null

    /**
     * Set once a tab's first page arrives. onTabSelected fetches only while the matching flag is
     * false; otherwise it just redraws the rows already held. Nothing here sets a flag back to
     * false, so after its first load a tab changes only through load-more or refreshData.
     */
    private var shuaXinPingGuZhong = false
    private var shuaXinBeiTuiHui = false
    private var shuaXinTongGuo = false
    /**
     * Request code shared by the create screen and the returned-bill screen; onActivityResult
     * reloads the lists only for this code together with RESULT_OK.
     */
    private var canShuaXinCode = 99


    /**
     * Set true by refreshData to mark a real refresh, so the next loader call restarts at page 1
     * and clears its list once that page arrives. Each flag is cleared on success, so later
     * load-more calls keep counting up.
     */
    private var isFirstPingGuZhong = false
    private var isFirstBeiTuiHui = false
    private var isFirstYiTongGuo = false

    /**
     * Keeps queryAccountBound from starting a second request while one is in flight, for example
     * from repeated taps on the account icon.
     */
    private var zxpLoading = false

    /**
     * Sent as the "pglx" and "cllx" extras to the create screen; the dialog's dismiss listener
     * returns both to 1.
     */
    private var pingGuLeiXing = 1
    private var chuLiLeiXing = 1

    /**
     * Backing rows for each adapter. The loaders change these lists in place with clear and addAll
     * and then notify the adapter built from them, so the lists should not be replaced after
     * initViews builds the adapters.
     */
    private var pingGuZhongList: MutableList<ZXPProduceInfo.DataBean> = arrayListOf()
    private var tuiHuiList: MutableList<ZXPProduceInfo.DataBean> = arrayListOf()
    private var tongGuoList: MutableList<ZXPProduceInfo.DataBean> = arrayListOf()

    /**
     * Load-more on each adapter calls that tab's loader. Outside a refresh its isFirst flag is
     * false, so the loader fetches the page after the last one.
     */
    private fun initMyListener() {
        pingGuZhongAdapter?.setOnLoadMoreListener({
            getPingGuZhongData()
        }, rv)

        beiTuiHuiAdapter?.setOnLoadMoreListener({
            getBeiTuiHuiData()
        }, rv)

        tongGuoAdapter?.setOnLoadMoreListener({
            getTongGuoData()
        }, rv)

        //查看通过详情
        tongGuoAdapter?.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this, ZXPTongGuoXiangXiActivity::class.java)
            val dataBean = adapter.data[position] as ZXPProduceInfo.DataBean
            // Status "2" here and "1" for in-progress rows tell the shared detail screen which
            // kind of bill it is opening.
            intent.putExtra("BillNo", dataBean.billNo)
            intent.putExtra("status", "2")
            startActivity(intent)
        }


        pingGuZhongAdapter?.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this, ZXPTongGuoXiangXiActivity::class.java)
            val dataBean = adapter.data[position] as ZXPProduceInfo.DataBean
            intent.putExtra("BillNo", dataBean.billNo)
            intent.putExtra("status", "1")
            startActivity(intent)
        }
    }


    private fun showSelectDialog() {
        // Each call inflates a fresh dialog view, so the radio checks start from the layout's
        // defaults, while the two type fields start from whatever the last dismiss left.
        val dialog = CustomViewDialog(this)
        val dialogView = layoutInflater.inflate(R.layout.content_dialog_zxp_create, null, false)

        // A selected button gets white text and the others get colorPrimary. Every branch below
        // sets all three colors so that only one button reads as selected.
        val rb_pglx_1 = dialogView?.findViewById<RadioButton>(R.id.rb_pglx_1)
        val rb_pglx_2 = dialogView?.findViewById<RadioButton>(R.id.rb_pglx_2)
        val rb_pglx_3 = dialogView?.findViewById<RadioButton>(R.id.rb_pglx_3)

        val rb_cllx_1 = dialogView?.findViewById<RadioButton>(R.id.rb_cllx_1)
        val rb_cllx_2 = dialogView?.findViewById<RadioButton>(R.id.rb_cllx_2)
        val rb_cllx_3 = dialogView?.findViewById<RadioButton>(R.id.rb_cllx_3)

        dialogView?.findViewById<RadioGroup>(R.id.rg_pglx)?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // The id suffix is not the value sent: rb_pglx_1 gives 2, rb_pglx_2 gives 1 and
                // rb_pglx_3 gives 0. This choice and rb_pglx_3 allow only processing type 1, so
                // the other two processing buttons are hidden, chuLiLeiXing is forced to 1 and its
                // button is checked.
                R.id.rb_pglx_1 -> {
                    pingGuLeiXing = 2
                    rb_pglx_1?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                    rb_pglx_2?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_pglx_3?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

                    rb_cllx_2?.visibility = View.INVISIBLE
                    rb_cllx_3?.visibility = View.INVISIBLE
                    chuLiLeiXing = 1

                    rb_cllx_1?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                    rb_cllx_2?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_cllx_3?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_cllx_1?.isChecked = true
                }

                // Only this choice, value 1, shows processing types 2 and 3. chuLiLeiXing keeps
                // whatever was last chosen rather than being reset.
                R.id.rb_pglx_2 -> {
                    pingGuLeiXing = 1
                    rb_pglx_1?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_pglx_2?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                    rb_pglx_3?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

                    rb_cllx_2?.visibility = View.VISIBLE
                    rb_cllx_3?.visibility = View.VISIBLE
                }

                R.id.rb_pglx_3 -> {
                    pingGuLeiXing = 0
                    rb_pglx_1?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_pglx_2?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_pglx_3?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))

                    rb_cllx_2?.visibility = View.INVISIBLE
                    rb_cllx_3?.visibility = View.INVISIBLE
                    chuLiLeiXing = 1

                    rb_cllx_1?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                    rb_cllx_2?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_cllx_3?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_cllx_1?.isChecked = true
                }
            }
        }

        dialogView?.findViewById<RadioGroup>(R.id.rg_cllx)?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Here the processing type equals the button suffix: 1, 2 or 3.
                R.id.rb_cllx_1 -> {
                    chuLiLeiXing = 1
                    rb_cllx_1?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                    rb_cllx_2?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_cllx_3?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                }

                R.id.rb_cllx_2 -> {
                    chuLiLeiXing = 2
                    rb_cllx_1?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_cllx_2?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                    rb_cllx_3?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                }

                R.id.rb_cllx_3 -> {
                    chuLiLeiXing = 3
                    rb_cllx_1?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_cllx_2?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    rb_cllx_3?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                }
            }
        }

        dialog.setMessage("创建单据")
        dialog.setCustomView(dialogView)
        dialog.setOnConfirmClickListener {
            dialog.dismiss()
            // Opens the create screen with the current choices; its result comes back to
            // onActivityResult under canShuaXinCode.
            val intent = Intent(this, CreateAssessNewFirstTestActivity::class.java)
            intent.putExtra("pglx", pingGuLeiXing)
            intent.putExtra("cllx", chuLiLeiXing)
            startActivityForResult(intent, canShuaXinCode)
        }

        dialog.setOnDismissListener {
            //恢复默认
            pingGuLeiXing = 1
            chuLiLeiXing = 1
        }
        dialog.show()
    }

    /**
     * Fetches the account bound to the stored user "Id" and hands it to showAccountDialog. The
     * loading indicator and zxpLoading are cleared in doFinally, so they reset after success and
     * error alike. bindToLifecycle ties the request to the activity's lifecycle.
     */
    private fun queryAccountBound() {

        if (zxpLoading) {
            return
        }

        zxpLoading = true

        val zxpapi = ApiServiceProvider.getInstance().create(ZXPAPI::class.java)
        zxpapi.IsAccountBounded(
            SPUtils.getInstance().getInt("Id"),
            NewURLConfig.ZXP_STATUS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe {
                showLoading()
            }
            .doFinally {
                dismissLoading()
                zxpLoading = false
            }
            .subscribe(object : HttpSubscriber<ZXPSimpleResp>() {
                override fun onSuccess(t: ZXPSimpleResp) {
                    // Either field is null when data is absent, and the matching text view is then
                    // left empty.
                    showAccountDialog(t.data?.zhiXingPingAccount, t.data?.zhiXingPingPwd)
                }
            })
    }


    /**
     * Loads returned bills, status 2. Outside a refresh it fetches the page after the last one;
     * while isFirstBeiTuiHui is set it starts again from page 1.
     */
    private fun getBeiTuiHuiData() {
        if (isFirstBeiTuiHui) {
            //按照顺序加载，只有真正的刷新，才把页数置为0
            mTuiHuiPage = 0
        }

        ++mTuiHuiPage

        val zxpapi = ApiServiceProvider.getInstance().create(ZXPAPI::class.java)
        zxpapi.getPingGuZhongData(
            SPUtils.getInstance().getInt("Id"), "android", "", 2,
            mTuiHuiPage, 10, NewURLConfig.ZXP_STATUS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<ZXPProduceInfo>())
            .subscribe(object : HttpSubscriber<ZXPProduceInfo?>() {
                override fun onSuccess(t: ZXPProduceInfo?) {
                    // Success requires a non-null body with code 1.
                    if (t != null && t.code == 1) {

                        if (isFirstBeiTuiHui) {
                            // The list is cleared only once the refreshed first page has arrived,
                            // so the old rows stay visible while the request runs.
                            tuiHuiList.clear()
                        }

                        // Fewer than 10 rows marks the last page. For example, 7 rows ends
                        // load-more; exactly 10 rows keeps it on, and the next page, possibly
                        // empty, then ends it.
                        if (t.data.size < 10) {
                            beiTuiHuiAdapter?.loadMoreEnd()
                        } else {
                            beiTuiHuiAdapter?.loadMoreComplete()
                        }
                        tuiHuiList.addAll(t.data)
                        beiTuiHuiAdapter?.notifyDataSetChanged()
                        // Marks the tab as loaded so onTabSelected stops refetching.
                        // isFirstBeiTuiHui is cleared only after the clear above has run, so a
                        // refresh empties the list exactly once.
                        shuaXinBeiTuiHui = true

                        isFirstBeiTuiHui = false

                    } else {
                        // A null body or a code other than 1 shows the message, steps the page
                        // back and ends the load-more state. The loaded flag stays as it was, so
                        // an unloaded tab fetches again the next time it is selected.
                        --mTuiHuiPage
                        beiTuiHuiAdapter?.loadMoreFail()
                        ToastUtils.showShort(t?.msg)
                    }
                }
            })
    }

    /**
     * Loads in-progress bills, status 1, following the same page, clear and end-of-list rules as
     * getBeiTuiHuiData.
     */
    private fun getPingGuZhongData() {
        if (isFirstPingGuZhong) {
            //只有真正的刷新，才把页数置为0
            mPingGuZhongPage = 0
        }
        ++mPingGuZhongPage
        val zxpapi = ApiServiceProvider.getInstance().create(ZXPAPI::class.java)
        zxpapi.getPingGuZhongData(
            SPUtils.getInstance().getInt("Id"),
            "android",
            "",
            1,
            mPingGuZhongPage,
            10,
            NewURLConfig.ZXP_STATUS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<ZXPProduceInfo>())
            .subscribe(object : HttpSubscriber<ZXPProduceInfo?>() {
                override fun onSuccess(t: ZXPProduceInfo?) {
                    if (t != null && t.code == 1) {

                        if (isFirstPingGuZhong) {
                            pingGuZhongList.clear()
                        }

                        if (t.data.size < 10) {
                            pingGuZhongAdapter?.loadMoreEnd()
                        } else {
                            pingGuZhongAdapter?.loadMoreComplete()
                        }
                        pingGuZhongList.addAll(t.data)
                        pingGuZhongAdapter?.notifyDataSetChanged()
                        shuaXinPingGuZhong = true

                        isFirstPingGuZhong = false

                    } else {
                        // On failure the page steps back, so the next load-more asks for the same
                        // page; the loaded and isFirst flags stay as they were.
                        --mPingGuZhongPage
                        pingGuZhongAdapter?.loadMoreFail()
                        ToastUtils.showShort(t?.msg)
                    }
                }
            })
    }


    /**
     * Loads passed bills, status 3. initData calls it first because its adapter is the one
     * attached to rv at start.
     */
    private fun getTongGuoData() {
        if (isFirstYiTongGuo) {
            //只有真正的刷新，才把页数置为0
            mTongGouPage = 0
        }
        ++mTongGouPage
        val zxpapi = ApiServiceProvider.getInstance().create(ZXPAPI::class.java)
        zxpapi.getPingGuZhongData(
            SPUtils.getInstance().getInt("Id"), "android", "", 3,
            mTongGouPage, 10, NewURLConfig.ZXP_STATUS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<ZXPProduceInfo>())
            .subscribe(object : HttpSubscriber<ZXPProduceInfo?>() {
                override fun onSuccess(t: ZXPProduceInfo?) {
                    if (t != null && t.code == 1) {

                        if (isFirstYiTongGuo) {
                            tongGuoList.clear()
                        }

                        if (t.data.size < 10) {
                            tongGuoAdapter?.loadMoreEnd()
                        } else {
                            tongGuoAdapter?.loadMoreComplete()
                        }
                        tongGuoList.addAll(t.data)

                        tongGuoAdapter?.notifyDataSetChanged()
                        shuaXinTongGuo = true

                        isFirstYiTongGuo = false

                    } else {
                        // On failure the page steps back and load-more is marked failed, while
                        // shuaXinTongGuo keeps its value.
                        --mTongGouPage
                        tongGuoAdapter?.loadMoreFail()
                        ToastUtils.showShort(t?.msg)
                    }
                }
            })
    }


    /**
     * Only RESULT_OK from a screen started with canShuaXinCode reloads the lists; a cancel or any
     * other request code leaves them untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == canShuaXinCode && resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }






    override fun getLayoutId(): Int {
        return R.layout.activity_zxp_assess_list
    }

    override fun initViews() {

        ll_back.setOnClickListener {
            onBackPressed()
        }
        tv_bar_title.text = "至信评估"
        bt_create.setOnClickListener {
            showSelectDialog()
        }

        iv_account.setOnClickListener {
            queryAccountBound()
        }

        // One RecyclerView serves all three tabs, and the selected tab decides which adapter is
        // attached.
        rv.layoutManager = LinearLayoutManager(this)

        // The lists are set to fresh, empty ones just before the adapters are built from them.
        pingGuZhongList = arrayListOf()

        tuiHuiList = arrayListOf()

        tongGuoList = arrayListOf()

        pingGuZhongAdapter = ZXPShouYePingGuZhongAdapter(R.layout.item_zxpg_pingguzhong_page, pingGuZhongList)

        tongGuoAdapter = ZXPShouYeTongGuoAdapter(R.layout.item_zxpg_tongguo_page, tongGuoList)
        // The passed adapter is attached first to match the first tab, whose data initData loads.
        rv.adapter = tongGuoAdapter



        // Returned rows open 补全资料 with their BillNo. The shared request code means a
        // successful resubmit reloads all lists.
        beiTuiHuiAdapter = ZXPShouYeBeiTuiHuiAdapter(R.layout.item_zxpg_beituihui_page, tuiHuiList)
        //查看再次提交详情
        beiTuiHuiAdapter?.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this, BuQuanZiLiaoForZXPActivity::class.java)
            val dataBean = adapter.data[position] as ZXPProduceInfo.DataBean
            // This screen takes the key "billno" in lower case, unlike the "BillNo" key the detail
            // screen receives.
            intent.putExtra("billno", dataBean.billNo)
            startActivityForResult(intent, canShuaXinCode)
        }

        // Tab positions 0, 1 and 2 map to passed, returned and in progress. The listener is added
        // after the tabs, so the automatic selection of the first tab added fires no fetch.
        tb.run {
            addTab(tb.newTab().setText("已通过"))
            addTab(tb.newTab().setText("被退回"))
            addTab(tb.newTab().setText("评估中"))

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(p0: TabLayout.Tab) {
                }

                override fun onTabUnselected(p0: TabLayout.Tab) {
                }

                override fun onTabSelected(p0: TabLayout.Tab) {
                    when (p0.position) {
                        0 -> {
                            LogUtils.dTag("xljtest", "已通过:${p0.position}")
                            // Switching adapters on the shared list means a tab that has already
                            // loaded only needs a redraw. For example, returning to 已通过 after its
                            // first load sends no request.
                            rv.adapter = tongGuoAdapter
                            if (!shuaXinTongGuo) {
                                getTongGuoData()
                            } else {
                                tongGuoAdapter?.notifyDataSetChanged()
                            }
                        }

                        1 -> {
                            LogUtils.dTag("xljtest", "被退回:${p0.position}")
                            rv.adapter = beiTuiHuiAdapter
                            if (!shuaXinBeiTuiHui) {
                                getBeiTuiHuiData()
                            } else {
                                beiTuiHuiAdapter?.notifyDataSetChanged()
                            }
                        }
                        2 -> {
                            LogUtils.dTag("xljtest", "评估中:${p0.position}")
                            rv.adapter = pingGuZhongAdapter
                            if (!shuaXinPingGuZhong) {
                                getPingGuZhongData()
                            } else {
                                pingGuZhongAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            })
        }

    }

    /**
     * Loads the first page of passed bills, then wires the listeners; initMyListener needs the
     * adapters made in initViews, or its ?. calls do nothing.
     */
    override fun initData() {

        getTongGuoData()

        initMyListener()
    }

    /**
     * Confirm handler that only closes the dialog it was built with; showAccountDialog uses it.
     */
    class DialogDismissListener(val dialog: CustomViewDialog): CustomViewDialog.ConfirmClickListener{
        override fun onConfirm(view: View?) {
            dialog.dismiss()
        }

    }

    /**
     * The parameters receive the account and password from queryAccountBound and are shown in the
     * username and password fields.
     */
    private fun showAccountDialog(id: String?, status: String?) {

        val dialog = CustomViewDialog(this)
        var dialogView = layoutInflater.inflate(R.layout.content_dialog_zxp_show_zhanghu, null, false)

        val tvUserName = dialogView?.findViewById<TextView>(R.id.tv_username)
        val tvPsw = dialogView?.findViewById<TextView>(R.id.tv_psw)

        tvUserName?.text = id
        tvPsw?.text = status

        dialog.setCustomView(dialogView)
        dialog.setMessage("置信平账户信息")
        dialog.setOnConfirmClickListener(DialogDismissListener(dialog))
        dialog.show()
    }


    /**
     * Marks all three tabs to restart from page 1 and fires the three requests at once. Each list
     * is cleared when its own first page arrives. A request that fails keeps its flag set, so that
     * tab restarts from page 1 again on its next load.
     */
    private fun refreshData() {
        isFirstPingGuZhong = true
        isFirstBeiTuiHui = true
        isFirstYiTongGuo = true
        getBeiTuiHuiData()
        getPingGuZhongData()
        getTongGuoData()
    }

    /**
     * Saves an account and password for the stored user "Id". The server's message is shown
     * whatever the result, and all lists reload only on code 1.
     */
    private fun saveAccount(id: String?, status: String?) {
        val zxpapi = ApiServiceProvider.getInstance().create(ZXPAPI::class.java)
        zxpapi.SaveZhiXinPingAccount(
            SPUtils.getInstance().getInt("Id"), id, status,
            "android", NewURLConfig.ZXP_STATUS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doFinally { dismissLoading() }
            .subscribe(object : HttpSubscriber<ZXPSimpleResp?>() {
                override fun onSuccess(resp: ZXPSimpleResp?) {
                    ToastUtils.showShort(resp?.msg)
                    if (resp != null && resp.code == 1) {
                        refreshData()
                    }
                }
            })
    }
}
