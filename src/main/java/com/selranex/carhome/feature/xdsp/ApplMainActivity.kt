/*
 * Shows a RecyclerView whose single shared header holds loan totals, a form button and a
 * TabLayout. Tab 0 lists the user's applications, and tabs 1 to 3 list review items filtered by a
 * status value. Selecting a tab and initData both reset pageIndex to 1 and call rebuildAdapter to
 * install a fresh adapter, then loadExamList fetches page 1; onRestart also resets to page 1 but
 * keeps the current adapter. Load-more increments pageIndex and appends the next page. Row taps
 * open web forms built from ApiConfig.baseUrl and the Id stored in SPUtils, start native screens,
 * or chain calls that look up, download and open contract files.
 */
package com.selranex.carhome.feature.xdsp

import android.annotation.SuppressLint
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.base.BaseWebViewActivity
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.data.ApplAllResInfoData
import com.selranex.carhome.data.BDInfoItem
import com.selranex.carhome.data.BDListInfo
import com.selranex.carhome.data.ExaListInfo
import com.selranex.carhome.data.ExaListItem
import com.selranex.carhome.data.ExamineInfo
import com.selranex.carhome.data.PdfContractInfo
import com.selranex.carhome.data.PdfContractItem
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.data.XDSPAPI
import com.selranex.carhome.data.ZHGLAPI
import com.selranex.carhome.data.model.ApplAllResInfo
import com.selranex.carhome.feature.common.PDFViewActivity
import com.selranex.carhome.feature.xdsp.adapter.ApplAllResAdapter
import com.selranex.carhome.feature.xdsp.adapter.ExaListAdapter
import com.selranex.carhome.feature.xdsp.adapter.ExaRejectAdapter
import com.selranex.carhome.feature.xdsp.adapter.ExaSignAdapter
import com.selranex.carhome.feature.xdsp.adapter.PdfContractAdapter
import com.selranex.carhome.feature.xdsp.rent_application.CarType1Activity
import com.selranex.carhome.feature.xdsp.rent_application.PreApplicationActivity
import com.selranex.carhome.utils.FileIntentUtils
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.view.SimpleAlertDialog
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.net.request.ProgressListener
import com.daltevex.tcraftlib.net.request.ResultObserver
import com.daltevex.tcraftlib.net.request.ServiceFactory
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_xdsp_appl_main.*
import okhttp3.ResponseBody
import java.io.File

/*All申请*/
class ApplMainActivity : BaseLoadingActivity() {
    /**
     * 1-based page of the list shown for the current tab. initData, tab selection and onRestart
     * reset it to 1, and the load-more listeners increment it just before they request the next
     * page.
     */
    private var pageIndex = 1
    /**
     * Position of the selected tab. 0 shows applications through applAdapter; 1 to 3 show review
     * lists through examAdapter and choose the stat value that loadExamList sends.
     */
    private var tabType = 0
    /**
     * The same header instance is attached to whichever adapter is current, so rebuildAdapter
     * detaches it from both adapters before attaching it again.
     */
    private lateinit var headerView: View
    /**
     * These lateinit views are assigned in createHeaderView. getExamineInfo writes into them, so
     * its result must arrive after the header has been built.
     */
    private lateinit var pendingLoanText: TextView
    private lateinit var monthLoanText: TextView
    private lateinit var totalLoanText: TextView
    private var bdInfoItems: MutableList<BDInfoItem> = mutableListOf()
    /**
     * Replaced on each rebuild for tabs 1 to 3. While tab 0 is active it still holds the last
     * review adapter, so onRestart may clear an adapter that is not on screen.
     */
    private var examAdapter: BaseQuickAdapter<ExaListItem, BaseViewHolder>? = null
    /**
     * Replaced only when rebuilding for tab 0.
     */
    private var applAdapter: BaseQuickAdapter<ApplAllResInfo, BaseViewHolder>? = null

    override fun getLayoutId() = R.layout.activity_xdsp_appl_main

    override fun initView() {
        ll_back.setOnClickListener { onBackPressed() }
        tv_bar_title.text = getString(R.string.xdsp_title)

        // Opens the calculator page in the web view and passes the area saved under User_Area as
        // the Area query value.
        iv_cu.setOnClickListener {
            BaseWebViewActivity.start(
                    this,
                    ApiConfig.baseUrl +
                            "/MTApp/Calculation/ShangYongChe?Area=${SPUtils.getInstance().getString("User_Area")}",
                    "轻卡还款计算器",
                    false
            )
        }

        //HeaderView
        headerView = createHeaderView()
    }

    /**
     * Loads the header totals and page 1 of the applications tab. rebuildAdapter must run before
     * loadExamList so that the success callback finds applAdapter already set.
     */
    override fun initData() {
        getExamineInfo()

        pageIndex = 1
        tabType = 0
        // rebuildAdapter reads tabType, so tabType is reset first.
        rebuildAdapter()
        loadExamList()
    }

    /**
     * 按当前Tab加载列表，Tab 0 为申请列表
     */
    private fun loadExamList() {
        // Tab 0 delegates to loadApplList with replace semantics. Every other tab uses the review
        // list request below.
        when (tabType) {
            0 -> {
                loadApplList(false)
            }
            else -> {
                // Maps the tab to the server stat value: tab 1 sends 3, tab 2 sends 1 and tab 3
                // sends 2.
                val stat = when (tabType) {
                    1 -> 3
                    2 -> 1
                    3 -> 2
                    else -> 0
                }
                // Requests page pageIndex of the review list for the stored Id. doOnSubscribe and
                // doFinally bracket the call with the loading indicator, and doFinally also runs
                // on error or disposal. bindToLifecycle ends the stream at the matching activity
                // lifecycle event.
                HttpClient.getInstance().createService(XDSPAPI::class.java)
                        .getExaList(SPUtils.getInstance().getInt("Id"), stat, pageIndex)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            showLoading()
                        }
                        .doFinally {
                            hideLoading()
                        }
                        .compose(bindToLifecycle())
                        .subscribe(object : BaseObserver<ExaListInfo>() {
                            override fun onSubscribe(d: Disposable) {}

                            override fun onSuccess(info: ExaListInfo) {
                                if (pageIndex > 1) {
                                    // A null or empty page ends load-more. A non-empty page is
                                    // appended and load-more is re-armed. Page 1 replaces the rows.
                                    if (info.data != null && info.data.isNotEmpty()) {
                                        examAdapter?.addData(info.data)
                                        examAdapter?.loadMoreComplete()
                                    } else {
                                        examAdapter?.loadMoreEnd()
                                    }
                                } else {
                                    examAdapter?.setNewData(info.data)
                                }
                            }
                        })
            }
        }
    }

    /**
     * Builds the adapter for tabType and installs it on rv together with the shared header and a
     * load-more listener. Tab 0 is wired inside its own branch; tabs 1 to 3 share the block after
     * the when.
     */
    private fun rebuildAdapter() {
        // HeaderView在各Adapter间复用，先从旧Adapter中移除
        examAdapter?.removeAllHeaderView()
        applAdapter?.removeAllHeaderView()
        when (tabType) {
            0 -> {
                if (applAdapter != null) examAdapter?.removeAllHeaderView()
                // A second load-more listener is set after this adapter is attached to rv. That
                // later listener is the one that advances pageIndex before it loads.
                applAdapter = ApplAllResAdapter(R.layout.item_xdsp_application).apply {
                    setOnLoadMoreListener({ loadApplList(true) }, rv)
                    setOnItemChildClickListener { _, view, position ->
                        val info = data[position]
                        // Child view ids decide the action: ll_detail opens the native detail
                        // screen, ll_bd starts the product lookup, and other views do nothing.
                        when (view.id) {
                            R.id.ll_detail -> {
                                val i = Intent(this@ApplMainActivity, PreApplicationActivity::class.java)
                                // The detail screen receives detail=true, the id as a string and
                                // the row state.
                                i.putExtra("detail", true)
                                i.putExtra("id", info.id.toString())
                                i.putExtra("state", info.state)

                                startActivity(i)
                            }
                            R.id.ll_bd -> {
                                // Normalizes the id through Double, so an id that prints as 12.0
                                // becomes 12. A fractional id is truncated, so 12.7 becomes 12,
                                // and non-numeric text throws NumberFormatException.
                                val ids = info.id.toString().toDouble().toInt().toString()
                                val ziFang = info.ziFang

                                // Fetches the product list for this row's ziFang value, then shows
                                // it in a chooser dialog.
                                loadBdList(ids, ziFang)
                            }
                            else -> {
                            }
                        }
                    }
                }
                // The adapter is attached to rv before the header and load-more listener are set
                // on it.
                rv.layoutManager = LinearLayoutManager(this)
                rv.adapter = applAdapter
                applAdapter?.run {
                    setHeaderView(headerView)
                    // Increments pageIndex and then appends, because loadApplList(true) adds rows
                    // instead of replacing them.
                    setOnLoadMoreListener({
                        pageIndex++
                        loadApplList(true)
                    }, rv)
                }
            }
            1 -> {
                // Tab 1: any child tap on a row opens that row's review form, chosen by
                // ZiFangType, with action=show.
                examAdapter = ExaListAdapter(R.layout.item_xdsp_xdsh_1).apply {
                    setOnItemChildClickListener { _, _, position ->
                        val item = data[position] as ExaListItem
                        // ZiFangType values 1 to 6 choose the form path. Any other value leaves
                        // the suffix empty, so the URL becomes baseUrl followed directly by the
                        // query.
                        val suffix = when (item.ZiFangType) {
                            1 -> "/MTArea/Audit/AddExamine"
                            2 -> "/MTArea/Audit/AddGuangHuiExamine"
                            3 -> "/MTArea/Audit/NewTaiMengOrder"
                            4 -> "/MTArea/Audit/RuiFuDeForm"
                            5 -> "/MTArea/Audit/ZhongYuanForm"
                            6 -> "/MTArea/Audit/GongHangForm"
                            else -> ""
                        }
                        val empId = SPUtils.getInstance().getInt("Id")
                        val url =
                                ApiConfig.baseUrl + suffix + "?Id=${item.ID}&EmployeeId=$empId&action=show"
                        BaseWebViewActivity.start(this@ApplMainActivity, url, "", false)
                    }
                }
            }
            2 -> {
                // Tab 2 builds the same form URLs as tab 1, but without action=show.
                examAdapter = ExaRejectAdapter(R.layout.item_xdsp_xdsh_2).apply {
                    setOnItemChildClickListener { _, _, position ->
                        val item = data[position] as ExaListItem
                        val suffix = when (item.ZiFangType) {
                            1 -> "/MTArea/Audit/AddExamine"
                            2 -> "/MTArea/Audit/AddGuangHuiExamine"
                            3 -> "/MTArea/Audit/NewTaiMengOrder"
                            4 -> "/MTArea/Audit/RuiFuDeForm"
                            5 -> "/MTArea/Audit/ZhongYuanForm"
                            6 -> "/MTArea/Audit/GongHangForm"
                            else -> ""
                        }
                        val url =
                                ApiConfig.baseUrl + suffix + "?Id=${item.ID}&EmployeeId=${SPUtils.getInstance()
                                        .getInt("Id")}"
                        BaseWebViewActivity.start(this@ApplMainActivity, url, "", false)
                    }
                }
            }
            3 -> {
                // Tab 3 first computes the detail URL and, for some types, a second URL for
                // request documents. It then dispatches on the tapped child view.
                examAdapter = ExaSignAdapter(R.layout.item_xdsp_xdsh_3).apply {
                    setOnItemChildClickListener { _, view, position ->
                        val item = data[position] as ExaListItem
                        var url = ""
                        // url2 is set only for ZiFangType 1, 2 and 5. Other types keep the empty
                        // string, and that empty string is what ll_ziliao opens.
                        var url2 = ""
                        val empId = SPUtils.getInstance().getInt("Id")
                        when (item.ZiFangType) {
                            1 -> { //先锋太盟
                                url =
                                        ApiConfig.baseUrl + "/MTArea/Audit/AddExamine?action=show&Id=${item.ID}&EmployeeId=$empId"

                                url2 = """${ApiConfig.baseUrl}/MTArea/Audit/XianFengTaiMengFileForm?Id=${item.ID}"""
                            }
                            2 -> { //广汇
                                url =
                                        ApiConfig.baseUrl + "/MTArea/Audit/AddGuangHuiExamine?action=show&Id=${item.ID}&EmployeeId=$empId"
                                url2 =
                                        """${ApiConfig.baseUrl}/MTArea/Audit/GuangHuiFileForm?Id=${item.ID}"""
                            }
                            3 -> { //泰盟
                                url =
                                        ApiConfig.baseUrl + "/MTArea/Audit/NewTaiMengOrder?action=show&Id=${item.ID}&EmployeeId=$empId"
                            }
                            4 -> { //睿富德
                                url =
                                        ApiConfig.baseUrl + "/MTArea/Audit/RuiFuDeForm?action=show&Id=${item.ID}&EmployeeId=$empId"
                            }
                            5 -> { //中原
                                url =
                                        ApiConfig.baseUrl + "/MTArea/Audit/ZhongYuanForm?action=show&Id=${item.ID}&EmployeeId=$empId"
                                url2 =
                                        """${ApiConfig.baseUrl}/MTArea/Audit/ZhongYuanFileForm?Id=${item.ID}"""
                            }
                            6 -> { //工行
                                url =
                                        ApiConfig.baseUrl + "/MTArea/Audit/GongHangForm?action=show&Id=${item.ID}&EmployeeId=$empId"
                            }
                            else -> {
                            }
                        }
                        when (view.id) {
                            R.id.ll_hetong -> { //下载合同
                                // Looks up the contracts for this item and shows them in a dialog.
                                loadContractFile(item.ID)
                            }
                            R.id.ll_right -> { //查看详情
                                BaseWebViewActivity.start(
                                        this@ApplMainActivity,
                                        url,
                                        "详情",
                                        false
                                )
                            }
                            R.id.ll_ziliao -> { //请款资料
                                BaseWebViewActivity.start(
                                        this@ApplMainActivity,
                                        url2,
                                        "请款资料",
                                        false
                                )
                            }
                            R.id.ll_qianyue -> { //发送签约
                                // Asks for confirmation first. The request is sent only from the
                                // yes button, after the dialog has been dismissed.
                                val dialog = YesNoDialog(this@ApplMainActivity)
                                dialog.setDialogTitle("是否发送签约申请？")
                                dialog.setOnYesClickListener {
                                    dialog.dismiss()
                                    // Sends the item ID and the stored Id, or -1 when no Id is
                                    // stored, then toasts the server message.
                                    HttpClient.getInstance().createService(XDSPAPI::class.java)
                                            .SendCreateContractMsg(
                                                    item.ID,
                                                    SPUtils.getInstance().getInt("Id", -1)
                                            )
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnSubscribe {
                                                showLoading()
                                            }
                                            .doFinally {
                                                hideLoading()
                                            }
                                            .compose(bindToLifecycle())
                                            .subscribe(object : BaseObserver<SimpleInfo>() {
                                                override fun onSuccess(info: SimpleInfo?) {
                                                    ToastUtils.showShort(info?.info)
                                                }
                                            })
                                }
                                dialog.show()
                            }
                            R.id.iv_baoxian -> { //保险校验
                                // Checks insurance by the applicant's phone. Status 1 opens the
                                // purchase screen with the item ID and phone, status 5 shows the
                                // message in an alert, and any other status shows it as a toast.
                                HttpClient.getInstance().createService(XDSPAPI::class.java)
                                        .checkBX(item.Exa_Phone)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe {
                                            showLoading()
                                        }
                                        .doFinally {
                                            hideLoading()
                                        }
                                        .compose(bindToLifecycle())
                                        .subscribe(object : BaseObserver<SimpleInfo>() {
                                            override fun onSubscribe(d: Disposable) {}
                                            override fun onSuccess(info: SimpleInfo) {
                                                when (info.status) {
                                                    1 -> {
                                                        val i1 = Intent(
                                                                this@ApplMainActivity,
                                                                InsurancePurchaseActivity::class.java
                                                        )
                                                        i1.putExtra("ID", item.ID)
                                                        i1.putExtra("tel", item.Exa_Phone)
                                                        startActivity(i1)
                                                    }
                                                    5 -> {
                                                        val d = SimpleAlertDialog(this@ApplMainActivity)
                                                        d.setDialogTitle("提示")
                                                        d.setDialogMessage(info.info)
                                                        d.show()
                                                    }
                                                    else -> {
                                                        ToastUtils.showShort(info.info)
                                                    }
                                                }
                                            }
                                        })
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
        // Tabs 1 to 3 share this setup. Its load-more listener increments pageIndex and reloads
        // through loadExamList, which appends whenever pageIndex is above 1.
        if (tabType != 0) {
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = examAdapter
            examAdapter?.run {
                setHeaderView(headerView)
                setOnLoadMoreListener({
                    pageIndex++
                    loadExamList()
                }, rv)
            }
        }
    }

    /**
     * Fetches the product list for the given ziFang value and passes bdilist, together with the
     * application id, to showBdDialog.
     */
    private fun loadBdList(applyId: String, ziFang: String) {
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .getSQBUrl(ziFang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally {
                    hideLoading()
                }
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<BDListInfo>() {
                    override fun onSuccess(info: BDListInfo) {
                        showBdDialog(applyId, info.bdilist)
                    }
                })
    }

    private fun showBdDialog(applyId: String, bdInfo: List<BDInfoItem>) {
        // Query shared by every product link. Id is fixed at -1 and ApplyId carries the
        // application; for example, Id 7 and application 12 give ?Id=-1&EmployeeId=7&ApplyId=12.
        val id = "?Id=-1&EmployeeId=" + SPUtils.getInstance().getInt("Id") +
                "&ApplyId=$applyId"
        val d = ListDialog(this)
        d.setDialogTitle("请选择金融产品")
        val adapter = BDInfoAdapter(R.layout.item_xdsp_dialog_form_type)
        // Indexes bdInfo directly, which matches the rows because the same list is passed to
        // setNewData. It opens BDUrl with Name as the title and then closes the dialog.
        adapter.setOnItemChildClickListener { _, _, position ->
            BaseWebViewActivity.start(
                    this,
                    ApiConfig.baseUrl + bdInfo[position].BDUrl + id,
                    bdInfo[position].Name,
                    false
            )
            d.dismiss()
        }
        d.setAdapter(adapter)
        adapter.setNewData(bdInfo)
        d.show()
    }

    private fun showContractsDialog(list: List<PdfContractItem>?) {
        val d = ListDialog(this)
        d.setDialogTitle("合同")
        val contractAdapter = PdfContractAdapter(R.layout.item_xdsp_dialog_contracts)
        // ll_open downloads the contract and then opens it; ll_send downloads it and then shares
        // it.
        contractAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter?.data!![position] as PdfContractItem
            when (view.id) {
                R.id.ll_open -> {
                    downloadContract(2, item)
                }
                R.id.ll_send -> {
                    downloadContract(3, item)
                }
                else -> {
                    // Taps on any other child view return here and leave DownNum unchanged.
                    return@setOnItemChildClickListener
                }
            }
            // The count is raised locally as soon as the download starts, not when it finishes,
            // and the list is redrawn to show the new count.
            item.DownNum += 1
            adapter.notifyDataSetChanged()
        }
        contractAdapter.setNewData(list)
        d.setAdapter(contractAdapter)
        d.show()
    }

    /**
     * @param fileType  1，应用内预览，2，下载并打开，3，下载并发送
     * @param d  合同文件
     */
    private fun downloadContract(fileType: Int, d: PdfContractItem) {
        // Reports the download to the server with the file ID, the stored username and the file
        // name. The result is ignored, and this request runs independently of the file transfer
        // below.
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .FileDown(d.ID, SPUtils.getInstance().getString("username"), d.FileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<SimpleInfo>() {
                    override fun onSuccess(info: SimpleInfo?) {
                    }
                })

        // Target path in the contract folder; for example, FileName A gives
        // rootDir/contract/A.pdf.
        val file = "${PathConfig.rootDir}/contract/${d.FileName}.pdf"
        // Empties the contract folder first, so only the most recently downloaded contract is kept
        // on disk.
        FileUtils.deleteAllInDir("${PathConfig.rootDir}/contract/")

        // The service is created with a ProgressListener that shows the transfer as a whole-number
        // percent, so 42.7 displays as 42 %.
        ServiceFactory.create()
                .createService(ZHGLAPI::class.java,
                        null,
                        object : ProgressListener {
                            override fun onProgress(progress: Float, total: Long) {
                                updateLoadingMessage("${progress.toInt()} %")
                            }
                        })
                .download(ApiConfig.baseUrl + d.FilePath)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doFinally {
                    hideLoading()
                }
                .subscribe(object : ResultObserver<ResponseBody>() {
                    // onResult runs on the IO scheduler, so the response stream is written to disk
                    // off the main thread.
                    override fun onResult(result: ResponseBody?) {
                        val isSuccess = FileIOUtils.writeFileFromIS(File(file), result?.byteStream())
                        if (isSuccess) {
                            // After a successful write, opening is posted through ll_back with a
                            // 300 ms delay and runOnUiThread, so the viewer or chooser starts on
                            // the main thread. A failed write opens nothing.
                            ll_back.postDelayed({
                                runOnUiThread { openContractFile(fileType, file, d.FileName) }
                            }, 300)
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        // Download errors are shown as a toast with the error message.
                        ToastUtils.showShort(e?.message)
                    }
                })
    }

    /**
     * @param fileType  1，应用内预览，2，选择应用打开，3，选择应用发送
     */
    private fun openContractFile(fileType: Int, filePath: String, fileName: String) {
        // Type 1 shows the PDF inside the app; types 2 and 3 hand the file to another app through
        // a chooser.
        when (fileType) {
            1 -> {
                PDFViewActivity.start(this, filePath, fileName)
            }
            2 -> {
                // Exceptions from starting the chooser are only logged, so the user sees no
                // message.
                try {
                    startActivity(Intent.createChooser(FileIntentUtils.createViewIntent(this, filePath), "打开"))
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
            3 -> {
                try {
                    startActivity(Intent.createChooser(FileIntentUtils.createShareIntent(this, filePath), "发送"))
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
            else -> {
            }
        }
    }

    private fun loadContractFile(id: Int) {
        // Requests the contract list for the item and the stored username. The dialog receives
        // CFile, or null when the response is null.
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .getFile(id, SPUtils.getInstance().getString("username"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally {
                    hideLoading()
                }
                .subscribe(object : BaseObserver<PdfContractInfo>() {
                    override fun onSuccess(info: PdfContractInfo?) {
                        showContractsDialog(info?.CFile)
                    }
                })
    }

    /**
     * isLoading chooses between append and replace. The request always uses the current pageIndex,
     * so the caller must set pageIndex beforehand.
     */
    private fun loadApplList(isLoading: Boolean) {
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .GetApplyPaperListJson(pageIndex, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally {
                    hideLoading()
                }
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<ApplAllResInfoData>() {
                    override fun onSuccess(data: ApplAllResInfoData) {
                        if (isLoading) {
                            // A null page adds nothing but still completes the load-more.
                            if (data.data != null) applAdapter?.addData(data.data)
                            applAdapter?.loadMoreComplete()
                        } else {
                            applAdapter?.setNewData(data.data)
                        }
                        // Checked after both branches, so a yu of zero or less stops load-more
                        // even on page 1.
                        if (data.yu <= 0) applAdapter?.loadMoreEnd()
                    }
                })
    }
    /**
     * Writes Sum1, Sum2 and Sum3 from the server into the three labels in the shared header.
     */
    private fun getExamineInfo() {
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .getExamine(SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<ExamineInfo>() {
                    override fun onSubscribe(d: Disposable) {}
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(info: ExamineInfo) {
                        pendingLoanText.text = "待放款：${info.Sum1}"
                        monthLoanText.text = "月放款：${info.Sum2}"
                        totalLoanText.text = "总放款：${info.Sum3}"
                    }
                })
    }

    /**
     * 创建自定义HeaderView（包含Tab指示器），作为Adapter的Header使用
     */
    private fun createHeaderView(): View {
        // Inflating against rv.parent with attachToRoot false gives the header layout params from
        // that parent without adding it there. The adapter adds it later through setHeaderView.
        val headerView = layoutInflater.inflate(
                R.layout.activity_xdsp_appl_main_header,
                rv.parent as ViewGroup,
                false
        )
        pendingLoanText = headerView.findViewById(R.id.tv_sum1)
        monthLoanText = headerView.findViewById(R.id.tv_sum2)
        totalLoanText = headerView.findViewById(R.id.tv_sum3)
        val bt = headerView.findViewById<Button>(R.id.bt_form)
        val iv = headerView.findViewById<ImageView>(R.id.iv_tip)

        iv.let {
            Glide.with(this)
                    .load(R.mipmap.bg_iv_xdsh)
                    .into(it)
        }
        // The button opens the car type screen through onSingleClick.
        bt.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                startActivity(Intent(this@ApplMainActivity, CarType1Activity::class.java))
            }
        })
        val tabLayout = headerView.findViewById<TabLayout>(R.id.tab_layout)
        // Only selecting a different tab reloads. Reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Empties the outgoing review adapter before tabType changes. Tab position maps
                // directly to tabType, so the tab order in the layout must match 0 to 3.
                examAdapter?.setNewData(mutableListOf())
                tabType = tab.position
                pageIndex = 1
                // The new adapter must exist before loadExamList runs, because its callbacks write
                // into examAdapter or applAdapter.
                rebuildAdapter()
                loadExamList()
            }
        })
        return headerView
    }



    /**
     * Reloads page 1 of the current tab when the activity returns to the foreground, and keeps the
     * current adapter. The clear does not notify the adapter; the visible rows change when the
     * reloaded page arrives through setNewData.
     */
    override fun onRestart() {
        super.onRestart()
        pageIndex = 1
        examAdapter?.data?.clear()
        loadExamList()
    }
}
