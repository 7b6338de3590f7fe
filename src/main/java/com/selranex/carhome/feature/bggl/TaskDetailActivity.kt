/*
 * Shows one task passed in the launching intent, lets the user pick a dealer near their current
 * location, upload one photo per required slot, and submit the whole task to the server. initViews
 * builds a RecyclerView whose header holds the task details and a downloadable PDF, whose grid
 * items are the photo slots, and whose footer holds the submit button. A photo slot opens Matisse
 * with the slot index as request code, and onActivityResult hands the chosen file to uploadImage,
 * which fills imagePaths. The submit handler reads shopName, showText and imagePaths, which the
 * dealer dialog and the uploads fill in.
 */
package com.selranex.carhome.feature.bggl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.base.BaseLocationActivity
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.BGGLAPI
import com.selranex.carhome.data.DealerListInfo
import com.selranex.carhome.data.ImagePathItem
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.data.ZHGLAPI
import com.selranex.carhome.data.model.MisListItem
import com.selranex.carhome.feature.bggl.adapter.ImagePathAdapter
import com.selranex.carhome.feature.bggl.adapter.SimpleAdapter
import com.selranex.carhome.feature.common.PDFViewActivity
import com.selranex.carhome.utils.DialogUtils
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.view.ExpandableTextView
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.view.SimpleAlertDialog
import com.selranex.carhome.view.YesNoDialog
import com.daltevex.tcraftlib.net.HttpClient
import com.daltevex.tcraftlib.net.request.ProgressListener
import com.daltevex.tcraftlib.net.request.ResultObserver
import com.daltevex.tcraftlib.net.request.ServiceFactory
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.daltevex.tcraftlib.util.AppUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class TaskDetailActivity : BaseLocationActivity() {

    /**
     * Request code for the branch of onActivityResult that reads shopName and showText extras from
     * a returned intent.
     */
    private val requestCode = 1000
    private val permissions2 = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)

    /**
     * Value sent as the dealer field of AddMession; set from the selected SimpleItem's other field
     * or from a returned intent.
     */
    private var shopName = ""
    /**
     * Dealer text shown in et_agent and also sent to the server on submit.
     */
    private var showText = ""
    private val uploadUrl = "${ApiConfig.baseUrl}/MTArea/OA/fileUpLoad"
    /**
     * Maps a zero-based photo slot index to the path the upload server returned, not the local
     * file path.
     */
    private val imagePaths = HashMap<Int, String>()
    private var imageAdapter: BaseQuickAdapter<ImagePathItem, BaseViewHolder>? = null
    private lateinit var headerView: View
    private var missionItem: MisListItem? = null

    /**
     * 0.0 means "no fix yet": the dealer click refuses to load dealers while either coordinate is
     * still zero.
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0

    /**
     * A null location resets both coordinates to 0.0, which blocks the dealer lookup again until a
     * real fix arrives.
     */
    override fun handleLocation(location: AMapLocation?) {
        longitude = location?.longitude ?: 0.0
        latitude = location?.latitude ?: 0.0
    }

    /**
     * The location and camera permissions are handed to BaseLocationActivity through this
     * override.
     */
    override fun addCheckPermissions(): Array<String>? {
            return permissions2
        }

    /**
     * Callback through which showSelectDialog reports the dealer the user tapped.
     */
    interface OnDealerSelectListener {
        fun onSelect(item: SimpleItem)
    }

    /**
     * The slot index doubles as the request code, so onActivityResult knows which slot the picked
     * image belongs to; only one image can be chosen and the camera is offered as well.
     */
    private fun openImagePicker(index: Int) {
        FileUtils.createOrExistsDir(PathConfig.imageDir)
        Matisse.from(this)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, AppUtil.getProviderName(this), PathConfig.captureDir))
                .maxSelectable(1)
                .imageEngine(GlideEngine()) //你的图片加载引擎
                .originalEnable(false)
                .forResult(index)

    }

    /**
     * The RecyclerView's parent is passed only to give the inflated layout proper layout params;
     * attachToRoot is false because the adapter adds the view as a header.
     */
    private fun createHeaderView(): View {
        val inflater = this.layoutInflater
        val view = inflater.inflate(R.layout.activity_bggl_task_detail_header, findViewById<RecyclerView>(R.id.rv_image).parent as ViewGroup, false)
        return view
    }

    /**
     * The click handler reads missionItem at click time, so it works even though initViews assigns
     * missionItem after this footer is built.
     */
    private fun createFooterView(): View {
        val inflater = this.layoutInflater
        val view = inflater.inflate(R.layout.activity_bggl_task_detail_footer, findViewById<RecyclerView>(R.id.rv_image).parent as ViewGroup, false)
        val button = view.findViewById<Button>(R.id.bt_finish)
        button.setOnClickListener {
            this.missionItem ?: return@setOnClickListener

            // When DialogUtils.showAlert returns true for the given value, the click stops here
            // and nothing is sent.
            if (DialogUtils.showAlert(this, shopName, "请选择经销商")) {
                return@setOnClickListener
            }

            if (DialogUtils.showAlert(this, showText, "请选择经销商")) {
                return@setOnClickListener
            }

            // Keys in imagePaths are only ever slot indices below the slot count, so reaching
            // photoNum entries means every slot 0..photoNum-1 has a server path.
            if (imagePaths.size < missionItem!!.photoNum) {
                DialogUtils.showAlert(this, "", "请上传图片")
                return@setOnClickListener
            }

            // Joins the server paths in slot order; with photoNum 3 and paths a, b, c the result
            // is "a,b,c" after the trailing comma is removed.
            var images = ""
            for (i in 0 until missionItem!!.photoNum) {
                images += imagePaths[i] + ","
            }

            images = images.removeSuffix(",")

            HttpClient.getInstance().createService(BGGLAPI::class.java).AddMession(
                    missionItem!!.id,
                    SPUtils.getInstance().getString("username"),
                    SPUtils.getInstance().getString("Name"),
                    shopName,
                    showText,
                    images,
                    SPUtils.getInstance().getInt("Id", -1),
                    missionItem!!.status
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .doOnSubscribe(Consumer<Disposable> { showLoading() })
                    .doFinally(Action { dismissLoading() })
                    .subscribe(object : BaseObserver<SimpleInfo>() {
                        override fun onSuccess(t: SimpleInfo) {
                            // Status 1 counts as success: the confirm button returns RESULT_OK to
                            // the caller and closes the screen; any other status only shows the
                            // server message.
                            if (t.status == 1) {
                                val dialog = SimpleAlertDialog(this@TaskDetailActivity)
                                dialog.setDialogTitle("提示")
                                dialog.setDialogMessage(t.info)
                                dialog.setOnConfirmClickListener {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                                dialog.show()
                            } else {
                                ToastUtils.showShort(t.info)
                            }
                        }
                    })
        }
        return view
    }

    private fun bindHeader() {
        // Reads the same "item" extra that initViews stores in missionItem.
        val item = intent.getParcelableExtra<MisListItem>("item")
        headerView.findViewById<TextView>(R.id.tv_title).text = item?.theme
        headerView.findViewById<TextView>(R.id.tv_time_start).text = item?.startTime
        headerView.findViewById<TextView>(R.id.tv_time_end).text = item?.endTime
        val textPDFTitle = headerView.findViewById<TextView>(R.id.tv_pdf_title)
        textPDFTitle.text = item.missionFileName
        headerView.findViewById<TextView>(R.id.tv_pdf_subtitle).text = ""
        val expandableTextView = headerView.findViewById<ExpandableTextView>(R.id.tv_expand)
        expandableTextView.text = item.info
        expandableTextView.isExpanded = false

        val layoutProgress = headerView.findViewById<RelativeLayout>(R.id.rl_progress)
        val progressBar = headerView.findViewById<ProgressBar>(R.id.pb_pdf)
        val textProgress = headerView.findViewById<TextView>(R.id.tv_progress)
        val textPDFSubTitle = headerView.findViewById<TextView>(R.id.tv_pdf_subtitle)

        // Taking File(...).name keeps only the last path segment, so a name like "a/b" is saved as
        // pdfDir/b.pdf.
        val filePath = "${PathConfig.pdfDir}/${File("${item.missionFileName}.pdf").name}"
        // The PDF is downloaded only when no finished copy exists; otherwise the subtitle just
        // shows the size of the cached file.
        if (!FileUtils.isFileExists(filePath)) {
            ServiceFactory.create().createService(ZHGLAPI::class.java, null, object : ProgressListener {
                // Progress arrives on a network thread, so the text views are updated through
                // runOnUiThread; total is shown through formatFileSize.
                override fun onProgress(progress: Float, total: Long) {
                    runOnUiThread {
                        textProgress.text = "${progress.toInt()}%"
                        textPDFSubTitle.text = formatFileSize(total)
                    }
                }
            }).download("${ApiConfig.baseUrl}${item.missionFile}")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .doOnSubscribe(Consumer<Disposable> { runOnUiThread { layoutProgress.visibility = View.VISIBLE } })
                    .doFinally(Action { runOnUiThread { layoutProgress.visibility = View.GONE } })
                    .subscribe(DownloadCallback(filePath))
        } else {
            textPDFSubTitle.text = FileUtils.getSize(filePath)
        }
        headerView.findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            // Opening is allowed only once the final file exists, which DownloadCallback creates
            // by renaming its temporary file when the write succeeds.
            if (FileUtils.isFileExists(filePath)) {
                PDFViewActivity.start(this, filePath, item.missionFileName)
            } else {
                ToastUtils.showShort("文件尚未下载完成，请稍候")
            }
        }

        // 获取经销商
        headerView.findViewById<TextView>(R.id.et_agent).setOnClickListener {
            // Uses the coordinates last stored by handleLocation.
            if (longitude == 0.0 || latitude == 0.0) {
                ToastUtils.showShort("尚未获取到位置信息，请稍候")
            } else {
                loadDealers(longitude.toString(), latitude.toString())
            }

        }
    }

    /**
     * Fetches dealers near the given coordinates, filtered by the stored "AgentName", and always
     * opens the selection dialog on success, even with an empty list.
     */
    private fun loadDealers(lng: String, lat: String) {
        HttpClient.getInstance().createService(BGGLAPI::class.java)
                .getDealerListJson(lng, lat, SPUtils.getInstance().getString("AgentName"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(Consumer<Disposable> { showLoading() })
                .doFinally(Action { dismissLoading() })
                .subscribe(object : BaseObserver<DealerListInfo>() {
                    override fun onSuccess(t: DealerListInfo) {
                        val items = ArrayList<SimpleItem>()
                        if (t.data != null) {
                            t.data.forEach {
                                // Entries with an empty JingUserName are dropped; the toast below
                                // fires only when the server list itself is empty, so a list that
                                // is entirely filtered out opens an empty dialog without a toast.
                                if (!TextUtils.isEmpty(it.JingUserName)) {
                                    items.add(SimpleItem(it.UserID, it.JingUserName, it.UserName))
                                }
                            }

                            if (t.data.isEmpty()) {
                                ToastUtils.showShort("暂无经销商")
                            }
                        }
                        showSelectDialog("选择经销商", items, object : OnDealerSelectListener {
                            override fun onSelect(item: SimpleItem) {
                                // The chosen item fills the two values sent by the submit button
                                // and the text shown in the dealer field.
                                shopName = item.other ?: ""
                                showText = item.name ?: ""
                                headerView.findViewById<TextView>(R.id.et_agent).text = item.name
                            }
                        })
                    }
                })
    }

    /**
     * The same items list is given to the adapter and to SelectItemListener, so a tapped position
     * maps to the matching entry.
     */
    private fun showSelectDialog(dialogTitle: String?, items: List<SimpleItem>, listener: OnDealerSelectListener?) {
        val dialog = ListDialog(this)
        dialog.setDialogTitle(dialogTitle)
        dialog.setTitleColor(ContextCompat.getColor(this, R.color.colorPrimary))
        val adapter = SimpleAdapter(R.layout.item_csgl_select_dialog)
        adapter.setOnItemClickListener(SelectItemListener(listener, items, dialog))
        dialog.setAdapter(adapter)
        adapter.setNewData(items)
        dialog.show()
    }

    private class SelectItemListener(
            private val listener: TaskDetailActivity.OnDealerSelectListener?, private val items: List<SimpleItem>, private val dialog: ListDialog
    ) : BaseQuickAdapter.OnItemClickListener {
        /**
         * Looks the position up in the list it was built with, reports that item, then closes the
         * dialog.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            listener?.onSelect(items[position])
            dialog.dismiss()
        }
    }

    /**
     * Writes the body to filePath plus ".tmp" first and renames it only after a complete write, so
     * a partial download is never seen at filePath; a failed write deletes the temporary file.
     */
    private class DownloadCallback(private val filePath: String) : ResultObserver<ResponseBody>() {
        override fun onResult(response: ResponseBody?) {
            val tmpFile = File("$filePath.tmp")
            if (FileIOUtils.writeFileFromIS(tmpFile, response?.byteStream())) {
                tmpFile.renameTo(File(filePath))
            } else {
                FileUtils.delete(tmpFile)
            }
        }

        override fun onFailure(e: Throwable?) {
            ToastUtils.showShort(e?.message)
        }
    }

    /**
     * Uses binary units with three decimals in the default locale, e.g. 1536 becomes 1.500KB and
     * 3145728 becomes 3.000MB; negative sizes show "0".
     */
    private fun formatFileSize(fileSize: Long): String {
        val sizeFormatter = Locale.getDefault()
        return when {
            fileSize < 0 -> "0"
            fileSize < 1024 -> String.format(sizeFormatter, "%.3fB", fileSize.toDouble())
            fileSize < 1048576 -> String.format(sizeFormatter, "%.3fKB", fileSize.toDouble() / 1024)
            fileSize < 1073741824 -> String.format(sizeFormatter, "%.3fMB", fileSize.toDouble() / 1048576)
            else -> String.format(sizeFormatter, "%.3fGB", fileSize.toDouble() / 1073741824)
        }
    }


    /**
     * The MIME type comes from the text after the last dot, e.g. "photo.jpg" is looked up as
     * ".jpg"; the upload progress callback shows a percentage message.
     */
    private fun uploadImage(index: Int, filePath: String) {
        val file = File(filePath)
        val name = file.name
        val type = FileExtensionUtils.getMimeType("." + name.substringAfterLast("."))
        HttpClient.getInstance().createService(YBJCAPI::class.java)
                .upLoadFile(
                        uploadUrl,
                        MultipartBody.Part.createFormData("file", file.name, ProgressRequestBody(file, type, object : ProgressCallback<ResponseBody>() {
                            override fun onProgress(progress: Int) {
                                showMessage("已上传 $progress %")
                            }
                        })),
                        HashMap()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(Consumer<Disposable> { showLoadingMessage("上传中") })
                .doFinally(Action { dismissLoading() })
                .subscribe(object : BaseObserver<UploadFileResponse>() {
                    override fun onSuccess(t: UploadFileResponse) {
                        ToastUtils.showShort(t.infor)
                        // Only a status of 3 with a non-empty path counts: the server path goes
                        // into imagePaths for submission, while the slot item gets the local path
                        // so the picked image can be shown.
                        if (!TextUtils.isEmpty(t.path) && t.status == 3) {
                            imagePaths[index] = t.path
                            (imageAdapter?.data?.get(index) as ImagePathItem).path = filePath
                            imageAdapter?.notifyDataSetChanged()
                        }
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bggl_task_detail
    }

    /**
     * Order matters: headerView must exist before it is added to the adapter and before bindHeader
     * fills it, and the footer is added after the header.
     */
    override fun initViews() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { onBackPressed() }
        val barTitle = findViewById<TextView>(R.id.tv_bar_title)
        barTitle.text = "任务详情"

        headerView = createHeaderView()
        imageAdapter = ImagePathAdapter(R.layout.item_bggl_add_image)
        imageAdapter?.addHeaderView(headerView)
        imageAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                openImagePicker(position)
            }
        })

        val rvImage = findViewById<RecyclerView>(R.id.rv_image)
        rvImage.layoutManager = GridLayoutManager(this, 3)
        rvImage.adapter = imageAdapter

        bindHeader()

        imageAdapter?.addFooterView(createFooterView())

        missionItem = intent.getParcelableExtra("item")
        if (missionItem != null) {
            // Creates one empty slot per required photo; with photoNum 3 the items carry ids 1, 2
            // and 3 and fill one row of the three-column grid.
            if (missionItem!!.photoNum > 0) {
                val mutableListOf = ArrayList<ImagePathItem>()
                for (i in 1..missionItem!!.photoNum) {
                    mutableListOf.add(ImagePathItem(i, ""))
                }
                imageAdapter?.setNewData(mutableListOf)
            }
        }

    }

    override fun initData() {

    }

    /**
     * For picker results, reqCode is the slot index from openImagePicker and must be below the
     * slot count; only the first returned path is uploaded, since one image can be chosen.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (reqCode < (imageAdapter?.data?.size ?: 0)) {
                val strings = Matisse.obtainPathResult(intent)
                if (!TextUtils.isEmpty(strings[0])) {
                    uploadImage(reqCode, strings[0])
                }
            }
        }

        // The second branch handles a result for requestCode and copies the dealer values straight
        // from the returned intent.
        if (reqCode == requestCode && resultCode == Activity.RESULT_OK) {
            shopName = intent?.getStringExtra("shopName") ?: ""
            showText = intent?.getStringExtra("showText") ?: ""
            headerView.findViewById<TextView>(R.id.et_agent).text = showText
        }
    }

    /**
     * Back always asks for confirmation instead of closing at once; confirming finishes without
     * setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        val dialog = YesNoDialog(this)
        dialog.setDialogTitle("确定返回？")
        dialog.setOnYesClickListener(View.OnClickListener {
            dialog.dismiss()
            finish()
        })
        dialog.show()
    }

}
