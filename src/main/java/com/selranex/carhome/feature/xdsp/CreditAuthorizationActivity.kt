/*
 * Shows a loan-approval screen whose RecyclerView header holds loan totals, a form button and
 * three tabs, and whose list rows and row actions depend on the selected tab. The header view is
 * built once in initView and reattached each time setupAdapter swaps in a new adapter for the tab.
 * tabType and page are shared state read by loadExaList, which either replaces or appends rows.
 * Row clicks open server pages in BaseWebViewActivity, call approval APIs, or fetch contract PDFs
 * that openContract downloads into the contract directory and hands to openFile. Form products are
 * prefetched silently by loadBdList and cached in bdInfoList.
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
import com.selranex.carhome.feature.common.PDFViewActivity
import com.selranex.carhome.feature.xdsp.adapter.ExaListAdapter
import com.selranex.carhome.feature.xdsp.adapter.ExaRejectAdapter
import com.selranex.carhome.feature.xdsp.adapter.ExaSignAdapter
import com.selranex.carhome.feature.xdsp.adapter.PdfContractAdapter
import com.selranex.carhome.utils.FileIntentUtils
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.view.SimpleAlertDialog
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.net.request.ProgressListener
import com.daltevex.tcraftlib.net.request.ResultObserver
import com.daltevex.tcraftlib.net.request.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_xdsp_credit_authorization.*
import java.io.File
import okhttp3.ResponseBody

/**
 * 信贷审批界面
 */

class CreditAuthorizationActivity : BaseLoadingActivity() {

    /**
     * Inflated once by createHeaderView and moved between adapters. It is lateinit, so
     * setupAdapter and the loadLoanTotals callback need initView to have built it first.
     */
    private lateinit var headerView: View
    /**
     * The three total labels are bound in createHeaderView and filled by loadLoanTotals.
     */
    private lateinit var tvSum1: TextView
    private lateinit var tvSum2: TextView
    private lateinit var tvSum3: TextView

    /**
     * Cache of form products. Empty means not loaded yet, so the form button fetches the list
     * before showing the dialog.
     */
    private var bdInfoList: List<BDInfoItem> = listOf()
    /**
     * Replaced by setupAdapter on each tab change; null only before the first setup.
     */
    private var adapter: BaseQuickAdapter<ExaListItem, BaseViewHolder>? = null
    /**
     * Selected tab position, 0 to 2. loadExaList maps it to the request type and setupAdapter to
     * the row layout and click handling.
     */
    private var tabType = 0
    /**
     * 1-based page of the current list: 1 means the response replaces the rows, higher values
     * append them.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.activity_xdsp_credit_authorization

    /**
     * Builds the header here; it must exist before setupAdapter attaches it or loadLoanTotals
     * writes into its labels.
     */
    override fun initView() {
        ll_back.setOnClickListener {
            onBackPressed()
        }
        tv_bar_title.text = getString(R.string.xdsp_title)
        //模拟Header
        headerView = createHeaderView()
    }

    /**
     * Starts from the first tab and page. The adapter is set up before the list request so the
     * response has a target, and the form list is prefetched without a loading indicator.
     */
    override fun initData() {
        loadLoanTotals()
        page = 1
        tabType = 0
        setupAdapter()
        loadExaList()
        loadBdList(false)
    }

    /**
     * Reloads page 1 whenever the screen comes back, such as after returning from a web page or
     * activity started here, so the list reflects changes made there.
     */
    override fun onRestart() {
        super.onRestart()
        page = 1
        // Empties the backing list directly; the page-1 response then replaces it through
        // setNewData.
        adapter?.data?.clear()
        loadExaList()
    }

    /**
     * 获取放款统计
     */
    private fun loadLoanTotals() {
        // Requests totals for the employee id stored in preferences. No loading indicator is
        // shown, and bindToLifecycle ties the subscription to this activity's lifecycle.
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .getExamine(SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<ExamineInfo>() {
                    // Writes each total after its label into the header; the lint suppression
                    // covers the concatenated text.
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(info: ExamineInfo) {
                        tvSum1.text = "待放款：" + info.Sum1
                        tvSum2.text = "月放款：" + info.Sum2
                        tvSum3.text = "总放款：" + info.Sum3
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    /**
     * 加载提交受理列表
     */
    private fun loadExaList() {
        // Maps tab position to the server's list type: tab 0 asks for type 3, tab 1 for type 1,
        // tab 2 for type 2, and any other position sends 0.
        val type = when (tabType) {
            0 -> 3
            1 -> 1
            2 -> 2
            else -> 0
        }
        // Sends the current page; showLoading and hideLoading wrap every request, load-more pages
        // included.
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .getExaList(SPUtils.getInstance().getInt("Id"), type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<ExaListInfo>() {
                    override fun onSuccess(info: ExaListInfo) {
                        // A later page is appended when non-empty (load-more re-armed) and ends
                        // load-more when null or empty. Page 1 replaces the list.
                        if (page > 1) {
                            if (info.data != null && info.data.isNotEmpty()) {
                                adapter?.run {
                                    addData(info.data)
                                    loadMoreComplete()
                                }
                            } else {
                                adapter?.loadMoreEnd()
                            }
                        } else {
                            adapter?.setNewData(info.data)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    /**
     * Inflates against the RecyclerView's parent with attachToRoot false, so layout params resolve
     * while the view stays free to be added as an adapter header.
     */
    private fun createHeaderView(): View {
        val inflater = layoutInflater
        val parent = rv.parent as ViewGroup
        val headerView = inflater.inflate(R.layout.activity_xdsp_credit_authorization_header, parent, false)
        tvSum1 = headerView.findViewById(R.id.tv_sum1)
        tvSum2 = headerView.findViewById(R.id.tv_sum2)
        tvSum3 = headerView.findViewById(R.id.tv_sum3)
        val btForm = headerView.findViewById<Button>(R.id.bt_form)
        val ivTip = headerView.findViewById<ImageView>(R.id.iv_tip)

        Glide.with(this)
                .load(R.mipmap.bg_iv_xdsh)
                .into(ivTip)

        //表单填写
        btForm.setOnClickListener(object : OnSingleClickListener() {
            // Uses the cached form list when present; otherwise it fetches with open set to true
            // so the dialog appears once the data arrives.
            override fun onSingleClick() {
                if (bdInfoList.isEmpty()) {
                    loadBdList(true)
                } else {
                    showBdDialog(bdInfoList)
                }
            }
        })
        //标签切换
        headerView.findViewById<TabLayout>(R.id.tl_tab).addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Empties the old adapter, records the tab and restarts at page 1. It builds the tab's
            // adapter before requesting, so the response lands in the new adapter.
            override fun onTabSelected(tab: TabLayout.Tab) {
                adapter?.setNewData(ArrayList())
                tabType = tab.position
                page = 1
                setupAdapter()
                loadExaList()
            }
        })

        return headerView
    }

    /**
     * Builds a new adapter for tabType, each with its own row layout and click handler, then
     * attaches the shared header and the load-more listener.
     */
    private fun setupAdapter() {
        // A view can have only one parent, so the header is detached from the previous adapter
        // before the new one adds it.
        adapter?.removeAllHeaderView()
        when (tabType) {
            0 -> {
                adapter = ExaListAdapter(R.layout.item_xdsp_xdsh_1)
                adapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val item = adapter.data[position] as ExaListItem

                        // The form path is chosen by ZiFangType 1 to 6. Any other value leaves the
                        // path empty, so the query string follows baseUrl directly.
                        var viewFormUrl = ""
                        val empId = SPUtils.getInstance().getInt("Id")
                        when (item.ZiFangType) {
                            1 -> viewFormUrl = "/MTArea/Audit/AddExamine"
                            2 -> viewFormUrl = "/MTArea/Audit/AddGuangHuiExamine"
                            3 -> viewFormUrl = "/MTArea/Audit/NewTaiMengOrder"
                            4 -> viewFormUrl = "/MTArea/Audit/RuiFuDeForm"
                            5 -> viewFormUrl = "/MTArea/Audit/ZhongYuanForm"
                            6 -> viewFormUrl = "/MTArea/Audit/GongHangForm"
                        }
                        // For example, ZiFangType 2, ID 15 and employee 7 give baseUrl +
                        // /MTArea/Audit/AddGuangHuiExamine?Id=15&EmployeeId=7&action=show.
                        val url = ApiConfig.baseUrl +
                                viewFormUrl +
                                "?Id=" + item.ID +
                                "&EmployeeId=" + empId +
                                "&action=show"

                        BaseWebViewActivity.start(this@CreditAuthorizationActivity, url, "", false)
                    }
                }
            }
            1 -> {
                adapter = ExaRejectAdapter(R.layout.item_xdsp_xdsh_2)
                adapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val item = adapter.data[position] as ExaListItem
                        // Uses the same path table as tab 0.
                        var viewFormUrl = ""
                        when (item.ZiFangType) {
                            1 -> viewFormUrl = "/MTArea/Audit/AddExamine"
                            2 -> viewFormUrl = "/MTArea/Audit/AddGuangHuiExamine"
                            3 -> viewFormUrl = "/MTArea/Audit/NewTaiMengOrder"
                            4 -> viewFormUrl = "/MTArea/Audit/RuiFuDeForm"
                            5 -> viewFormUrl = "/MTArea/Audit/ZhongYuanForm"
                            6 -> viewFormUrl = "/MTArea/Audit/GongHangForm"
                        }
                        // Unlike tab 0, no action=show parameter is appended here.
                        val url = ApiConfig.baseUrl +
                                viewFormUrl +
                                "?Id=" + item.ID +
                                "&EmployeeId=" + SPUtils.getInstance().getInt("Id")

                        BaseWebViewActivity.start(this@CreditAuthorizationActivity, url, "", false)
                    }
                }
            }
            2 -> {
                adapter = ExaSignAdapter(R.layout.item_xdsp_xdsh_3)
                adapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val item = adapter.data[position] as ExaListItem
                        // urlRight is the detail page for each ZiFangType 1 to 6. urlLeft, the
                        // request-materials page, is set only for types 1, 2 and 5 and stays empty
                        // otherwise.
                        var urlRight = ""
                        var urlLeft = ""
                        val empId = SPUtils.getInstance().getInt("Id")

                        when (item.ZiFangType) {
                            1 -> {
                                urlRight = ApiConfig.baseUrl + "/MTArea/Audit/AddExamine?action=show&Id=" + item.ID + "&EmployeeId=" + empId
                                urlLeft = ApiConfig.baseUrl + "/MTArea/Audit/XianFengTaiMengFileForm?Id=" + item.ID
                            }
                            2 -> {
                                urlRight = ApiConfig.baseUrl + "/MTArea/Audit/AddGuangHuiExamine?action=show&Id=" + item.ID + "&EmployeeId=" + empId
                                urlLeft = ApiConfig.baseUrl + "/MTArea/Audit/GuangHuiFileForm?Id=" + item.ID
                            }
                            3 -> {
                                urlRight = ApiConfig.baseUrl + "/MTArea/Audit/NewTaiMengOrder?action=show&Id=" + item.ID + "&EmployeeId=" + empId
                            }
                            4 -> {
                                urlRight = ApiConfig.baseUrl + "/MTArea/Audit/RuiFuDeForm?action=show&Id=" + item.ID + "&EmployeeId=" + empId
                            }
                            5 -> {
                                urlRight = ApiConfig.baseUrl + "/MTArea/Audit/ZhongYuanForm?action=show&Id=" + item.ID + "&EmployeeId=" + empId
                                urlLeft = ApiConfig.baseUrl + "/MTArea/Audit/ZhongYuanFileForm?Id=" + item.ID
                            }
                            6 -> {
                                urlRight = ApiConfig.baseUrl + "/MTArea/Audit/GongHangForm?action=show&Id=" + item.ID + "&EmployeeId=" + empId
                            }
                        }
                        // Dispatches on the clicked child view: insurance check, contract files,
                        // signing request, materials page or details page.
                        when (view.id) {
                            R.id.iv_baoxian -> {
                                // Checks insurance by the row's phone. Status 1 opens
                                // InsurancePurchaseActivity with the row ID and phone, status 5
                                // shows the message in an alert, and any other status only shows
                                // it as a toast.
                                HttpClient.getInstance().createService(XDSPAPI::class.java)
                                        .checkBX(item.Exa_Phone)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe { showLoading() }
                                        .doFinally { hideLoading() }
                                        .compose(bindToLifecycle())
                                        .subscribe(object : BaseObserver<SimpleInfo>() {
                                            override fun onSuccess(info: SimpleInfo) {
                                                when (info.status) {
                                                    1 -> {
                                                        val intent = Intent(this@CreditAuthorizationActivity, InsurancePurchaseActivity::class.java)
                                                        intent.putExtra("ID", item.ID)
                                                        intent.putExtra("tel", item.Exa_Phone)
                                                        startActivity(intent)
                                                    }
                                                    5 -> {
                                                        val simpleAlertDialog = SimpleAlertDialog(this@CreditAuthorizationActivity)
                                                        simpleAlertDialog.setDialogTitle("提示")
                                                        simpleAlertDialog.setDialogMessage(info.info)
                                                        simpleAlertDialog.show()
                                                    }
                                                    else -> {
                                                        ToastUtils.showShort(info.info)
                                                    }
                                                }
                                            }

                                            override fun onSubscribe(d: Disposable) {
                                            }
                                        })
                            }
                            R.id.ll_hetong -> {
                                // Fetches the contract list for this row and shows it in a dialog.
                                loadContractFile(item.ID)
                            }
                            R.id.ll_qianyue -> {
                                // Sends the signing request only after the user confirms; the
                                // dialog is dismissed before the call starts.
                                val yesNoDialog = YesNoDialog(this@CreditAuthorizationActivity)
                                yesNoDialog.setDialogTitle("是否发送签约申请？")
                                yesNoDialog.setOnYesClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        yesNoDialog.dismiss()

                                        // The employee id falls back to -1 when none is stored;
                                        // ContractSendObserver shows the server's message as a
                                        // toast.
                                        HttpClient.getInstance().createService(XDSPAPI::class.java)
                                                .SendCreateContractMsg(item.ID, SPUtils.getInstance().getInt("Id", -1))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doOnSubscribe { showLoading() }
                                                .doFinally { hideLoading() }
                                                .compose(bindToLifecycle())
                                                .subscribe(ContractSendObserver())
                                    }
                                })
                                yesNoDialog.show()

                            }
                            R.id.ll_ziliao -> {
                                // Opens the materials page. For types without a file form, the URL
                                // is the empty urlLeft.
                                BaseWebViewActivity.start(this@CreditAuthorizationActivity, urlLeft, "请款资料", false)
                            }
                            R.id.ll_right -> {
                                BaseWebViewActivity.start(this@CreditAuthorizationActivity, urlRight, "详情", false)
                            }
                        }
                    }
                }
            }
        }
        // The new adapter replaces the old one on the same RecyclerView, with a fresh layout
        // manager.
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // The header is added after the adapter is set. Every tab shares this one header instance,
        // including its TabLayout selection.
        adapter?.addHeaderView(headerView)
        // Load-more increments page before requesting, so loadExaList treats the response as an
        // append.
        adapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                page++
                loadExaList()
            }
        }, rv)
    }

    /**
     * 加载合同文件列表
     */
    private fun loadContractFile(id: Int) {
        // Uses the stored username; the response's CFile list, which may be null, goes straight to
        // the contract dialog.
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .getFile(id, SPUtils.getInstance().getString("username"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe(object : BaseObserver<PdfContractInfo?>() {
                    override fun onSuccess(info: PdfContractInfo?) {
                        showContractDialog(info?.CFile)
                    }
                })
    }

    /**
     * Each row offers open-with and send. Both go through openContract, which downloads the PDF
     * before handing it on.
     */
    private fun showContractDialog(items: List<PdfContractItem>?) {
        val contractDialog = ListDialog(this)
        contractDialog.setDialogTitle("合同")
        val contractAdapter = PdfContractAdapter(R.layout.item_xdsp_dialog_contracts)
        contractAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.data[position] as PdfContractItem
                when (view.id) {
                    // Clicks on any other child return early, so only open and send count as
                    // downloads.
                    R.id.ll_open -> openContract(PDF, item)
                    R.id.ll_send -> openContract(SEND, item)
                    else -> return
                }
                // Increments the local download count and redraws so the dialog shows it at once;
                // the value is not reread from the server.
                item.DownNum++
                adapter.notifyDataSetChanged()
            }
        }
        contractAdapter.setNewData(items)
        contractDialog.setAdapter(contractAdapter)
        contractDialog.show()
    }

    /**
     * 加载表单列表
     * @open 为true时立即打开对话框，为false时静默加载
     */
    private fun loadBdList(open: Boolean) {
        // Stores the result in bdInfoList in both modes; only the open mode shows loading and the
        // dialog.
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .getUrl(SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { if (open) showLoading() }
                .doFinally { if (open) hideLoading() }
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<BDListInfo>() {
                    override fun onSuccess(info: BDListInfo) {
                        bdInfoList = info.bdilist
                        if (open) {
                            showBdDialog(bdInfoList)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    /**
     * Checks the target path, calls the server's download record, clears the contract directory,
     * then streams the file there and opens or shares it.
     */
    private fun openContract(openType: Int, item: PdfContractItem) {
        // The target is rootDir/contract/<FileName>.pdf. A FileName holding path segments such as
        // ../ would resolve elsewhere, and isInContractDir rejects that case before anything is
        // downloaded.
        val file2 = PathConfig.rootDir + "/contract/" + item.FileName + ".pdf"
        if (!isInContractDir(file2)) {
            return
        }

        // Calls the download record endpoint. FileDownObserver ignores its result, and the call
        // runs independently of the download below.
        HttpClient.getInstance().createService(XDSPAPI::class.java)
                .FileDown(item.ID, SPUtils.getInstance().getString("username"), item.FileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FileDownObserver())

        // Empties the directory before the new file is written, so only the latest contract is
        // kept there.
        FileUtils.deleteAllInDir(PathConfig.rootDir + "/contract/")

        // The progress listener updates the loading text; for example, progress 42.7 shows as "42
        // %" because toInt truncates.
        val downloadFile = ServiceFactory.create().createService(ZHGLAPI::class.java, null, object : ProgressListener {
            override fun onProgress(progress: Float, total: Long) {
                showLoading(progress.toInt().toString() + " %")
            }
        })
        // The full URL is baseUrl plus the item's FilePath. Subscribing and observing both stay on
        // the io scheduler, so the file write happens off the main thread.
        downloadFile.download(ApiConfig.baseUrl + item.FilePath)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doFinally { hideLoading() }
                .subscribe(object : ResultObserver<ResponseBody>() {
                    override fun onResult(responseBody: ResponseBody?) {
                        // Opens or shares the file only when the write reports success.
                        if (FileIOUtils.writeFileFromIS(File(file2), responseBody?.byteStream())) {
                            openFile(openType, file2, item.FileName)
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        ToastUtils.showShort(e?.message)
                    }
                })
    }

    /**
     * Resolves both paths canonically, which collapses .. segments and symlinks, and requires the
     * file to sit below the directory. The separator suffix stops a sibling such as contract2 from
     * matching, and any error counts as outside.
     */
    private fun isInContractDir(path: String): Boolean {
        return try {
            val contractDir = File(PathConfig.rootDir + "/contract/").canonicalPath
            File(path).canonicalPath.startsWith(contractDir + File.separator)
        } catch (e: Exception) {
            LogUtils.e(e.message)
            false
        }
    }

    /**
     * OPEN previews inside the app, PDF offers a chooser of viewers, and SEND offers a share
     * chooser. Intent failures are only logged.
     */
    private fun openFile(type: Int, filePath: String, fileName: String) {
        when (type) {
            OPEN -> PDFViewActivity.start(this, filePath, fileName)
            PDF -> try {
                val openIntent = FileIntentUtils.createViewIntent(this, filePath)
                startActivity(Intent.createChooser(openIntent, "打开"))
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
            SEND -> try {
                val shareIntent = FileIntentUtils.createShareIntent(this, filePath)
                startActivity(Intent.createChooser(shareIntent, "发送"))
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    /**
     * Picking an entry opens its BDUrl under baseUrl with the entry name as title, then closes the
     * dialog.
     */
    private fun showBdDialog(items: List<BDInfoItem>) {
        val bdDialog = ListDialog(this)
        bdDialog.setDialogTitle("请选择金融产品")
        val bdInfoAdapter = BDInfoAdapter(R.layout.item_xdsp_dialog_form_type)
        bdInfoAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                BaseWebViewActivity.start(this@CreditAuthorizationActivity,
                        ApiConfig.baseUrl + items[position].BDUrl,
                        items[position].Name,
                        false)
                bdDialog.dismiss()
            }
        }
        bdDialog.setAdapter(bdInfoAdapter)
        bdInfoAdapter.setNewData(items)
        bdDialog.show()
    }


    /**
     * Open modes passed from the contract dialog to openContract and dispatched in openFile.
     */
    companion object {
        private const val OPEN = 1  //应用内预览
        private const val PDF = 2   //选择其他应用打开
        private const val SEND = 3  //选择其他应用发送
    }
}
