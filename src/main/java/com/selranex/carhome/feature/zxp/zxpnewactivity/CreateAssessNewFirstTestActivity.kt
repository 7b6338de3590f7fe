/*
 * Drives the creation of one vehicle assessment bill. It fetches a photo template from the server
 * and shows it as a two-column grid of grouped photo slots with a form footer, then submits the
 * form together with the uploaded photo URLs. Each photo is taken, picked or shot in a burst,
 * compressed when large and uploaded. Its returned URL goes both into the grid item and into a
 * local greenDAO draft row (zxpSaveInfo), which is created on the first successful result. A
 * license photo instead goes through image-to-VIN recognition, a confirmation screen and a VIN
 * analysis screen, whose results fill the footer and the draft. Burst shots arrive through
 * EventBus, so the registration in initViews and the unregistration in onDestroy bracket that
 * path, and a successful save deletes the draft and finishes with RESULT_OK.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.app.MyApp
import com.selranex.carhome.base.BaseWebViewActivity
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.ZXPAPI
import com.selranex.carhome.data.ZXPImgUrl
import com.selranex.carhome.data.ZXPPhotoModel
import com.selranex.carhome.data.ZXPPhotoModelItem
import com.selranex.carhome.data.ZXPPhotosSubmit
import com.selranex.carhome.data.ZXPPhotosSubmitItem
import com.selranex.carhome.data.ZXPSaveBillResp
import com.selranex.carhome.data.events.ZxpLianPaiEvent
import com.selranex.carhome.data.model.XszDetailInfo
import com.selranex.carhome.data.model.ZXPMultipleItem
import com.selranex.carhome.data.model.ZxpLianPaiInfo
import com.selranex.carhome.data.model.ZxpSubmitInfo
import com.selranex.carhome.entity.ZxpSaveInfo
import com.selranex.carhome.feature.xdsp.AnalysisVinActivity
import com.selranex.carhome.feature.zxp.LicenseInfoConfirmActivity
import com.selranex.carhome.feature.zxp.ZxpSelectAgentNewWayActivity
import com.selranex.carhome.feature.zxp.adapter.ZXPSectionAdapter
import com.selranex.carhome.greendao.ZxpSaveInfoDao
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsLianPaiActivity
import com.google.gson.Gson
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.NewURLConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.dialog.ConfirmDialog
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.dialog.TipDialog
import com.zhihu.matisse.engine.impl.GlideEngine
import com.selranex.carhome.utils.FileProviderHelper
import com.selranex.carhome.http.HttpSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_zxp_create_assess.*
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.selranex.carhome.api.ApiServiceProvider
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cn.qqtheme.framework.picker.DatePicker
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.selranex.carhome.dialog.SimplePickerDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class CreateAssessNewFirstTestActivity : BaseHttpActivity() {
    /**
     * These hex request codes run from 0x65 (101) to 0x7f (127), so none of them overlaps the
     * photo requests, which use the adapter position as request code and are handled in
     * onActivityResult only when below 100.
     */
    private val REQUEST_CODE_VIDEO_1 = 0x74
    private val REQUEST_CODE_VIDEO_1_CAPTURE = 0x75
    private val REQUEST_CODE_VIDEO_2 = 0x7e
    private val REQUEST_CODE_VIDEO_2_CAPTURE = 0x7f
    private val RQ_License_Info = 0x65

    private val REQUEST_CODE_DETECTING = 0x79

    private val REQUEST_CODE_SELECT_AGENT = 0x7b

    /**
     * Holds the "selected" text returned by the VIN analysis screen. pailiang is later cut out of
     * it, and it is saved into the draft as partname.
     */
    private var mPartName: String = ""
    /**
     * Guide price text from the VIN analysis result, saved into the draft as it arrives and never
     * checked.
     */
    private var mManufacturerGuidePrice: String = ""

    /**
     * Token matched out of mPartName, for example "1.5T". It becomes the text "null" when nothing
     * matches, and it is stored only in the draft.
     */
    private var pailiang: String = ""

    /**
     * URL of the license image handed back by the confirmation screen, or "" when that screen
     * returns none.
     */
    private var xingshizheng: String = ""

    /**
     * Set during submit to the URL of the uploaded photo whose ID is 301, then shortened so that
     * it starts at "/ZhiXingPingImg".
     */
    private var IMAGE_PATH_ZUOQIAN: String = ""

    /**
     * Issue date text from the recognized license, saved into the draft's jiaoqiangxian column.
     */
    private var jiaoqaing: String = ""

    /**
     * Last license info returned by the confirmation screen. It is null until that screen has
     * returned OK.
     */
    private var mLicInfo: XszDetailInfo? = null


    /**
     * Footer form built once in initAdater and attached to the adapter in getPhotoModel. Every
     * form field is later looked up through this view.
     */
    private var mFootView: View? = null

    /**
     * Adapter whose data list mixes header items and photo items. Grid positions, photo request
     * codes and upload targets all index into this list.
     */
    private var adapter: ZXPSectionAdapter? = null

    /**
     * The DAO and the draft row stay null until the first successful result creates them. The
     * footer TextWatchers skip persisting while either one is null.
     */
    private var zxpSaveInfoDao: ZxpSaveInfoDao? = null

    private var zxpSaveInfo: ZxpSaveInfo? = null

    /**
     * Set to "0" until the draft row has been inserted, then "1". Both onActivityResult and the
     * burst upload check it, so the row is inserted once per screen.
     */
    private var isAdd: String = "0"

    override fun getLayoutId(): Int {
        return R.layout.activity_zxp_create_assess
    }

    /**
     * Options for the per-photo picker dialog. The click handler branches on their index: 0 opens
     * the camera with tips, 1 opens the local picker and 2 starts a burst.
     */
    private val mCaptureList:List<SimpleItem> =
        listOf(SimpleItem(1, "拍摄", ""),
            SimpleItem(2, "本地选取", ""),
            SimpleItem(3, "拍一组图片", ""))

    /**
     * Registering with EventBus here lets submitLianPai receive burst photos, and onDestroy must
     * undo it. initAdater also builds the footer, which getPhotoModel attaches once its response
     * arrives.
     */
    override fun initViews() {
        EventBus.getDefault().register(this)
        ll_back_two.setOnClickListener {
            onBackPressed()
        }
        tv_bar_title_two.text = "创建至信评估单据"
        iv_refuse.setOnClickListener {
            BaseWebViewActivity.start(this,ApiConfig.baseUrl + "/MTArea/ZhiXingPing/JuPingGuiZeIndex","拒评规则",true)
        }
        initAdater()
    }

    /**
     * The grid stays empty until the template request returns.
     */
    override fun initData() {
        getPhotoModel()
    }

    override fun addCheckPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Builds the footer form. It wires price validation on the submit button, the
     * registration-date picker and the agent selection, and mirrors the mileage, price and remark
     * fields into the draft on every edit.
     */
    private fun getFooterView(): View {
        val root = layoutInflater
                .inflate(R.layout.activity_zxp_create_assess_new_footer_changguichexing, rv.parent as ViewGroup, false)
        val priceLayout = root.findViewById<LinearLayout>(R.id.ll_private)
        val confirmLayout = root.findViewById<LinearLayout>(R.id.ll_com)

        val btnShouJuPiaoCancel = root.findViewById<Button>(R.id.btn_cancel)
        // btn_cancel serves as the submit button, and its text is set to 提交 further down. The
        // price is parsed as an Int: 19999 shows the below-20000 dialog, 20000 and 1000000 pass,
        // and 1000001 shows the over-one-million dialog. Only a passing price reaches
        // submitModifyInfo, which runs its own field checks.
        btnShouJuPiaoCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val edPrice = mFootView?.findViewById<EditText>(R.id.ed_price)?.text
                if (TextUtils.isEmpty(edPrice.toString())) {
                    ToastUtils.showShort("请输入预售价格")
                    return
                }
                if (edPrice.toString().toInt() < 20000){
                    val confirmDialog = ConfirmDialog(this@CreateAssessNewFirstTestActivity)
                    confirmDialog.setMessage("评估车辆残值低于20000的不予评估!")
                    confirmDialog.setOnYesClickListener { confirmDialog.dismiss() }
                    confirmDialog.show()
                    return
                }
                if (edPrice.toString().toInt() > 1000000){
                    val confirmDialog = ConfirmDialog(this@CreateAssessNewFirstTestActivity)
                    confirmDialog.setMessage("车辆价格不得高于100万")
                    confirmDialog.setOnYesClickListener { confirmDialog.dismiss() }
                    confirmDialog.show()
                    return
                }
                submitModifyInfo()
            }
        })

        val tvDateSelect = root.findViewById<TextView>(R.id.ed_date)
        tvDateSelect?.setOnClickListener {
            val instance: Calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, hence the +1 in both calls. The range runs from
            // 2000-01-01 to today, today starts selected, and the picker is two fifths of the
            // screen tall.
            val picker = DatePicker(this, 0)
            picker.setRangeStart(2000, 1, 1)
            picker.setRangeEnd(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH))
            picker.setSelectedItem(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH))
            picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
            picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                override fun onDatePicked(year: String, month: String, day: String) {
                    // The picked parts are joined as year-month-day, and submit sends this text
                    // unchanged as regDate.
                    mFootView?.findViewById<TextView>(R.id.ed_date)?.text = "$year-$month-$day"
                }
            })
            picker.show()
        }

        // This looks up the same btn_cancel view as the submit listener above, so it only relabels
        // that button.
        val btnTakeShouJuPiao = root.findViewById<Button>(R.id.btn_cancel)
        btnTakeShouJuPiao?.setText("提交")


        //至信评选择经销商
        val tvSelectAgent = root.findViewById<TextView>(R.id.tv_agent_select)
        // The agent screen's result is handled in onActivityResult under
        // REQUEST_CODE_SELECT_AGENT, which fills tv_agent_select and the shop fields.
        tvSelectAgent?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@CreateAssessNewFirstTestActivity,ZxpSelectAgentNewWayActivity::class.java)
                startActivityForResult(intent,REQUEST_CODE_SELECT_AGENT)
            }
        })


        val edKm = root.findViewById<EditText>(R.id.ed_km)
        // Each edit writes the whole text into the draft row and updates it, so the draft follows
        // the field. Edits made before the draft exists are not stored.
        edKm?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (zxpSaveInfo != null && zxpSaveInfoDao != null){
                    zxpSaveInfo?.setGongli(s.toString())
                    zxpSaveInfoDao?.update(zxpSaveInfo)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        val edPrice = root.findViewById<EditText>(R.id.ed_price)
        // Works the same way for the presale price, stored through setYushou.
        edPrice?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (zxpSaveInfo != null && zxpSaveInfoDao != null){
                    zxpSaveInfo?.setYushou(s.toString())
                    zxpSaveInfoDao?.update(zxpSaveInfo)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        val edRemarks = root.findViewById<EditText>(R.id.ed_remark)
        // Works the same way for the remark, stored through setRemake.
        edRemarks?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (zxpSaveInfoDao != null && zxpSaveInfo != null){
                    zxpSaveInfo?.setRemake(s.toString())
                    zxpSaveInfoDao?.update(zxpSaveInfo)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        return root
    }

    /**
     * Requests the photo template for the user id stored under "Id". pglx defaults to 2 and cllx
     * to 1 when the intent lacks them, while submit reads both with a default of -1.
     */
    private fun getPhotoModel() {
        ApiServiceProvider.getInstance()
                .create(ZXPAPI::class.java)
                .getPhotographModel(
                        SPUtils.getInstance().getInt("Id"),
                        "andoird",
                        intent.getIntExtra("pglx", 2),
                        intent.getIntExtra("cllx", 1),
                        1,
                        NewURLConfig.ZXP_STATUS
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally {
                    dismissLoading()
                }
                .subscribe(object : HttpSubscriber<ZXPPhotoModel>() {
                    override fun onSuccess(t: ZXPPhotoModel) {
                        // t.data is a JSON string holding an array of ZXPPhotoModelItem, parsed
                        // with Gson. The footer is added before the list is set, so it always sits
                        // below the photo slots.
                        val array = Gson().fromJson(t.data, Array<ZXPPhotoModelItem>::class.java)
                        val list = array.toList()
                        adapter?.addFooterView(mFootView)
                        adapter?.setNewData(formatList(list))
                    }
                })
    }

    /**
     * Builds the adapter with separate item and header layouts. A click on a photo item opens the
     * three-way picker, and a click on a header does nothing.
     */
    private fun initAdater() {
        adapter = ZXPSectionAdapter(R.layout.item_zxp_mulit_img, R.layout.item_zxp_mulit_header, ArrayList())
        adapter?.setOnItemClickListener { d, _, position ->
            val item = d?.data?.get(position) as ZXPMultipleItem
            if (!item.isHeader) {
                SimplePickerDialog.show(this, "选择", mCaptureList, object : ListDialog.OnItemClickListener {
                    override fun onItemClick(
                        dialog: ListDialog,
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                        view: View?,
                        pos: Int
                    ) {
                        dialog.dismiss()
                        when(pos){
                            // Single shot. The adapter position is passed along and comes back as
                            // the request code, which routes the result to the requestCode < 100
                            // branch of onActivityResult. A non-empty tip is appended in
                            // parentheses, so "A" with tip "B" shows "A(B)".
                            0->{
                                val list = ArrayList<String>()
                                val helpImgs = item.t?.photoHelpImgs
                                if (helpImgs != null) {
                                    helpImgs.forEach {url:ZXPImgUrl->
                                        url.imgUrl?.let { list.add(it) }
                                    }
                                }
                                var photoName = item.t.photoName
                                if (!TextUtils.isEmpty(item.t.photoTipInfo)) {
                                    photoName = photoName + "(" + item.t.photoTipInfo + ")"
                                }
                                // findCameraBackG returns 0 for IDs that have no framing overlay.
                                CameraWithTipsActivity.launchWithTips(this@CreateAssessNewFirstTestActivity, position, findCameraBackG(item.t.photoID), false, photoName, item.t.takePhotoHelpInfo, list)
                            }
                            1->{
                                // Local pick. selectImageForResult also uses the position as
                                // request code, or switches to video for the four video positions.
                                selectImageForResult(position)
                            }
                            2->{
                                // Photo ID 101, which is the slot routed to VIN recognition in
                                // onActivityResult, and any name containing 其他 cannot be shot as a
                                // burst.
                                if (item.dataT.photoID == 101) {
                                    ToastUtils.showShort("行驶证不支持拍摄一组!!!")
                                } else if (item.dataT.photoName.toString().contains("其他")) {
                                    ToastUtils.showShort("其他类型图片不支持拍摄一组!!!")
                                } else {
                                    //一组拍照
                                    try {
                                        // The list is rebuilt for each burst, so entries from an
                                        // earlier burst never carry over.
                                        zhaopianList.clear()

                                        val mSize = d.data.size
                                        // pglx from the intent, defaulting to -1. Only 1 and 2
                                        // build a burst, and any other value shows the error
                                        // toast.
                                        val mCreateItemViewType = intent.getIntExtra("pglx", -1)
                                        if (mCreateItemViewType == 0x01) {
                                            // For pglx 1 the burst runs from the clicked position
                                            // toward the end and stops at the first item whose
                                            // name contains 其他. If slots 5 and 6 are normal and
                                            // slot 7 is 其他, a click on 5 queues 5 and 6.
                                            for (i in position until mSize) {
                                                val iitem = d.data[i] as ZXPMultipleItem
                                                if (iitem.dataT.photoName!!.contains("其他")) {
                                                    break
                                                }
                                                //提示语(标题)
                                                val prompt2 = StringBuilder(iitem.dataT.photoName)
                                                if (!TextUtils.isEmpty(iitem.dataT.photoTipInfo)) {
                                                    prompt2.append(iitem.dataT.photoTipInfo)
                                                }
                                                //拍照帮助语
                                                val helpIntro = if (!TextUtils.isEmpty(iitem.dataT.takePhotoHelpInfo)) {
                                                    iitem.dataT.takePhotoHelpInfo.toString()
                                                } else ""
                                                var pic1 = ""
                                                var pic2 = ""
                                                if (iitem.dataT.photoHelpImgs != null){
                                                    // Whenever the help list is non-null, entry 0 is
                                                    // read, and entry 1 when the list has it. An empty
                                                    // list throws, and the catch below shows its message.
                                                    pic1 = if (!TextUtils.isEmpty(iitem.dataT.photoHelpImgs!![0].imgUrl.toString())){
                                                        iitem.dataT.photoHelpImgs!![0].imgUrl.toString()
                                                    }else ""
                                                    pic2 = if (iitem.dataT.photoHelpImgs!!.size > 1 && !TextUtils.isEmpty(iitem.dataT.photoHelpImgs!![1].imgUrl.toString())){
                                                        iitem.dataT.photoHelpImgs!![1].imgUrl.toString()
                                                    }else ""
                                                }

                                                // Each entry carries the photo ID. The photo comes
                                                // back in a ZxpLianPaiEvent keyed by that ID, and
                                                // getItemById maps it back to a slot.
                                                zhaopianList.add(ZxpLianPaiInfo(iitem.dataT.photoID, prompt2.toString(), findCameraBackG(iitem.dataT.photoID), helpIntro,pic1,pic2))
                                            }
                                            // An empty list shows the error toast instead of
                                            // opening the burst camera.
                                            if (zhaopianList.size > 0) {
                                                CameraWithTipsLianPaiActivity.startActivity2(this@CreateAssessNewFirstTestActivity, zhaopianList)
                                            } else {
                                                ToastUtils.showShort("图片数目出错!")
                                            }
                                        } else if (mCreateItemViewType == 0x02) {
                                            // For pglx 2 the burst stops at the next header, so it
                                            // covers the rest of the clicked group. With slots 4
                                            // to 6 in a group and a header at 7, a click on 4
                                            // queues 4, 5 and 6.
                                            for (i in position until mSize) {
                                                val iitem = d.data[i] as ZXPMultipleItem
                                                if (iitem.isHeader) {
                                                    break
                                                }
                                                var prompt2 = iitem.dataT.photoName
                                                if (!TextUtils.isEmpty(iitem.dataT.photoTipInfo)) {
                                                    prompt2 = prompt2 + iitem.dataT.photoTipInfo
                                                }
                                                //拍照帮助语
                                                val helpIntro = if (!TextUtils.isEmpty(iitem.dataT.takePhotoHelpInfo)) {
                                                    iitem.dataT.takePhotoHelpInfo.toString()
                                                } else ""
                                                var pic1 = ""
                                                var pic2 = ""
                                                // The help images are read the same way as in the
                                                // pglx 1 branch.
                                                if (iitem.dataT.photoHelpImgs != null){
                                                    pic1 = if (!TextUtils.isEmpty(iitem.dataT.photoHelpImgs!![0].imgUrl.toString())){
                                                        iitem.dataT.photoHelpImgs!![0].imgUrl.toString()
                                                    }else ""
                                                    pic2 = if (iitem.dataT.photoHelpImgs!!.size > 1 && !TextUtils.isEmpty(iitem.dataT.photoHelpImgs!![1].imgUrl.toString())){
                                                        iitem.dataT.photoHelpImgs!![1].imgUrl.toString()
                                                    }else ""
                                                }
                                                zhaopianList.add(ZxpLianPaiInfo(iitem.dataT.photoID, prompt2, findCameraBackG(iitem.dataT.photoID), helpIntro,pic1,pic2))
                                            }
                                            if (zhaopianList.size > 0) {
                                                CameraWithTipsLianPaiActivity.startActivity2(this@CreateAssessNewFirstTestActivity, zhaopianList)
                                            } else {
                                                ToastUtils.showShort("图片数目出错!")
                                            }
                                        } else {
                                            ToastUtils.showShort("未知错误，请联系技术支持人员!!!")
                                        }


                                    } catch (e: Throwable) {
                                        ToastUtils.showShort(e.message)

                                    }


                                }
                            }
                        }
                    }

                })

            }
        }
        // Two columns. The footer is built here but only attached after the template arrives.
        rv.layoutManager = GridLayoutManager(this, 2)
        rv.adapter = adapter
        mFootView = getFooterView()
    }

    /**
     * Shop name, contact phone and shop id from the agent selection screen. All three are written
     * to the draft together.
     */
    private var mShopname = ""
    private var mContactsTel = ""
    private var mShopId = ""

    /**
     * Vehicle identifiers and names from the VIN analysis screen, each "" when that extra is
     * missing.
     */
    private var mCarNameID = ""//车型id
    private var mBrandID = ""//品牌id
    private var mBrandName = ""//品牌
    private var mCheXiID = ""
    private var mCheXiName = ""//车系
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs before the request-code routing, so whichever OK result comes first creates
        // the draft: a photo, a license, a VIN analysis or an agent pick. ordertype is set only
        // for pglx 1 or 2, and createtime is local time formatted as yyyy-MM-dd HH:mm:ss.
        if (isAdd == "0" && resultCode == Activity.RESULT_OK) {
            //第一次拍摄操作行驶证，或者本地选取，完成后，创建本地数据库单据
            zxpSaveInfoDao = MyApp.getInstance().daoSession.zxpSaveInfoDao
            zxpSaveInfo = ZxpSaveInfo()
            var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            createtime = sdf.format(Date())
            zxpSaveInfo?.setCreatetime(createtime)
            if (intent.getIntExtra("pglx", -1) == 1) {
                zxpSaveInfo?.setOrdertype("1")

            } else if (intent.getIntExtra("pglx", -1) == 2) {
                zxpSaveInfo?.setOrdertype("2")
            }
            zxpSaveInfoDao?.insert(zxpSaveInfo)
            isAdd = "1"
        }
        // License result from LicenseInfoConfirmActivity. It fills the footer fields, puts the
        // license image into a grid slot, saves everything into the draft and then chains into VIN
        // analysis.
        if (requestCode == RQ_License_Info && resultCode == Activity.RESULT_OK) {
            //识别行驶证返回

            val resultInfo = data?.getParcelableExtra<XszDetailInfo>("info")
            mLicInfo = resultInfo

            val path = data?.getStringExtra("path")
            val imgUrl = data?.getStringExtra("ImgUrl")

            mFootView?.findViewById<EditText>(R.id.ed_last_owner)?.setText(resultInfo?.realname)

            mFootView?.findViewById<EditText>(R.id.ed_car_code)?.setText(resultInfo?.frameno)

            // Keeps the first run of uppercase letters and digits in cartype. "小型 AB12C" gives
            // "AB12C", and with no match the field is set from null, which shows as empty.
            val m2 = Regex("[A-Z0-9]+")


            mFootView?.findViewById<EditText>(R.id.ed_car_mode)?.setText(m2.find(resultInfo?.cartype.toString())?.value)
            mFootView?.findViewById<EditText>(R.id.ed_use_type)?.setText(resultInfo?.type)

            mFootView?.findViewById<EditText>(R.id.ed_engine)?.setText(resultInfo?.engineno)

            // When resultInfo is null, toString makes this the text "null", and that text goes
            // into the plate field.
            chepaihao = resultInfo?.lsnum.toString()
            mFootView?.findViewById<EditText>(R.id.ed_car_chepaihao)?.setText(chepaihao)

            mFootView?.findViewById<TextView>(R.id.ed_date)?.setText(resultInfo?.regdate)

            jiaoqaing = resultInfo?.issuedate.toString()

            // Index 1 is the first photo slot under the leading header that formatList always
            // adds. The path and URL from the confirmation screen are written straight into it,
            // with no separate upload.
            val trySetPicture = adapter?.data?.get(1) as ZXPMultipleItem
            trySetPicture.dataT.imgPath = path
            trySetPicture.dataT.imgUrl = imgUrl
            xingshizheng = imgUrl ?: ""



            zxpSaveInfo?.setCarno(resultInfo?.lsnum)
            zxpSaveInfo?.setVin(resultInfo?.frameno)
            zxpSaveInfo?.setLabeltype(m2.find(resultInfo?.cartype.toString())?.value)
            zxpSaveInfo?.setUsenature(resultInfo?.type)
            zxpSaveInfo?.setFadongji(resultInfo?.engineno)

            zxpSaveInfo?.setRegdate(resultInfo?.regdate)
            zxpSaveInfo?.setJiaoqiangxian(jiaoqaing)
            val finalImgUrl = imgUrl ?: ""
            zxpSaveInfo?.setXingshizheng(finalImgUrl)
            zxpSaveInfo?.setPic_101(finalImgUrl)
            // regstatus is stored as text. A non-null result with regstatus 0 also triggers the
            // over-ten-years toast below.
            zxpSaveInfo?.setOldten(resultInfo?.regstatus.toString())
            zxpSaveInfoDao?.update(zxpSaveInfo)

            adapter?.notifyDataSetChanged()
            if (resultInfo != null && resultInfo.regstatus == 0){
                ToastUtils.showShort("该车年限超过十年，不在进行车辆评估与车源上传!")
                val btn = mFootView?.findViewById<Button>(R.id.btn_cancel)
                if (btn != null) {
                    btn.setText("提交")
                }
            }

            // A non-empty frame number opens AnalysisVinActivity, whose result arrives under
            // REQUEST_CODE_DETECTING. The return ends handling for the license result.
            if (!TextUtils.isEmpty(resultInfo?.frameno)) {
                val intent = Intent(this, AnalysisVinActivity::class.java)
                val mVin = resultInfo?.frameno.toString().trim()
                intent.putExtra("vin", mVin)
                startActivityForResult(intent, REQUEST_CODE_DETECTING)
            }


            return
        }
        // Photo result, where the request code is the adapter position. The camera-with-tips path
        // is read first, and when it is empty the first Matisse selection is used.
        if (requestCode < 100 && resultCode == Activity.RESULT_OK) {
            var path = CameraWithTipsActivity.getImagePath(data)
            if (TextUtils.isEmpty(path)) {
                val mSelected: List<String> = Matisse.obtainPathResult(data)
                path = mSelected[0]
            }
            if (!TextUtils.isEmpty(path)) {
                val photoItem = adapter?.data?.get(requestCode) as ZXPMultipleItem

                //VIN码ocr
                if (photoItem.t.photoID == 101 && intent.getIntExtra("cllx",1) != 2) {
                    //图片转为vin
                    imgToVin(path)
                } else {
                    compressImg(requestCode, path)
                }

            }

            return
        }

        // VIN analysis result. Missing extras become "", and every value is saved into the draft
        // in one update.
        if (requestCode == REQUEST_CODE_DETECTING && resultCode == Activity.RESULT_OK) {

            var intentData = data?.getStringExtra("selected")
            mPartName = intentData ?: ""

            intentData = data?.getStringExtra("value")
            mCarNameID = intentData?:""
            intentData = data?.getStringExtra("makeId")
            mBrandID = intentData?:""
            intentData = data?.getStringExtra("makeName")
            mBrandName = intentData?:""
            intentData = data?.getStringExtra("modelId")
            mCheXiID = intentData?:""
            intentData = data?.getStringExtra("modelName")
            mCheXiName = intentData?:""

            //厂家指导价
            intentData = data?.getStringExtra("guidePrice")
            mManufacturerGuidePrice = intentData?:""

            // Matches a space, digits, any one character, a digit, L or T and a space. In "X 1.5T
            // auto" the match is " 1.5T ", trimmed to "1.5T", and with no match the text becomes
            // "null".
            val mm = Regex(" [0-9]+.[0-9][LT] ")
            val aa = mm.find(mPartName)

            pailiang = aa?.value?.trim().toString()

            LogUtils.dTag("xljnewtest","得到了根据vin吗传递过来的值")
            zxpSaveInfo?.setPartname(mPartName)

            zxpSaveInfo?.setCarname(mCarNameID)
            zxpSaveInfo?.setBrandid(mBrandID)
            zxpSaveInfo?.setBrandname(mBrandName)
            zxpSaveInfo?.setChexi(mCheXiID)
            zxpSaveInfo?.setChexiname(mCheXiName)
            zxpSaveInfo?.setGuideprice(mManufacturerGuidePrice)
            zxpSaveInfo?.setPailiang(pailiang)
            zxpSaveInfoDao?.update(zxpSaveInfo)

            return
        }
        // Agent result. Only extras that are present overwrite the fields, so a missing one keeps
        // its earlier value, and the draft is then saved with all three.
        if (requestCode == REQUEST_CODE_SELECT_AGENT && resultCode == Activity.RESULT_OK){
            if (data != null) {
                val intentData = data.getStringExtra("shopname")
                intentData?.let {
                    mShopname = it
                    mFootView?.findViewById<TextView>(R.id.tv_agent_select)?.setText(mShopname)
                }
            }
            if (data != null) {
                val intentData = data.getStringExtra("ContactsTel")
                intentData?.let { mContactsTel = it }
            }
            if (data != null) {
                val intentData = data.getStringExtra("UserId")
                intentData?.let { mShopId = it }
            }
            zxpSaveInfo?.setShopname(mShopname)
            zxpSaveInfo?.setShoptel(mContactsTel)
            zxpSaveInfo?.setShopid(mShopId)
            zxpSaveInfoDao?.update(zxpSaveInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Burst queue, filled in the picker's third option and handed to
     * CameraWithTipsLianPaiActivity.
     */
    private var zhaopianList =mutableListOf<ZxpLianPaiInfo>()

    private var createtime = ""


    /**
     * chepaihao is set from the license result and again from the footer at submit. fadongjihao is
     * set only at submit.
     */
    private var chepaihao=""
    private var fadongjihao=""


    /**
     * Receives each burst photo on the main thread. The event id is a photo ID rather than a grid
     * position, and it is passed on as such.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun submitLianPai(zxpLianPaiEvent: ZxpLianPaiEvent){
        var id = zxpLianPaiEvent.id
        compressImgFromLianPaiCamera(id, zxpLianPaiEvent.filepath)
    }

    private fun compressImgFromLianPaiCamera(position: Int, path: String) {
        // 1024 * 256 is 262,144 bytes. Files of that size or larger are compressed with Tiny, and
        // a failed compression shows its message and uploads the original. Smaller files are
        // uploaded as they are.
        if (FileUtils.getFileLength(path) >= 1024 * 256) {
            Tiny.getInstance().source(path).asFile().withOptions(Tiny.FileCompressOptions()).compress(object :
                FileCallback {
                override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                    if (isSuccess) {
                        uploadFileFromLianPaiCamera(position, outfile.toString())
                    } else {
                        ToastUtils.showShort(t?.message)
                        uploadFileFromLianPaiCamera(position, path)
                    }
                }
            })
        } else {
            uploadFileFromLianPaiCamera(position, path)
        }
    }

    /**
     * Same size rule as the upload paths, but the result feeds VIN recognition instead of an
     * upload.
     */
    private fun imgToVin(path: String) {
        if (FileUtils.getFileLength(path) >= 1024 * 256) {
            Tiny.getInstance().source(path).asFile().withOptions(Tiny.FileCompressOptions()).compress(object :
                FileCallback {
                override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                    if (isSuccess) {
                        readVin(outfile.toString())
                    } else {
                        ToastUtils.showShort(t?.message)
                        readVin(path)
                    }
                }
            })
        } else {
            readVin(path)
        }
    }

    /**
     * Sends the encoded file to imgtovin. Status "1" opens the confirmation screen with the
     * recognized info and the path. Any other status offers 手动填写, which opens the same screen with
     * only the path, and both routes return under RQ_License_Info.
     */
    private fun readVin(path: String) {
        val encoded = FileProviderHelper.encodeFile(path) ?: ""
        ApiServiceProvider.getInstance()
                .create(ZXPAPI::class.java)
                .imgtovin(encoded)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnSubscribe { showLoadingMessage("识别中") }
                .doFinally { dismissLoading() }
                .subscribe(object : HttpSubscriber<XszDetailInfo>() {
                    override fun onSuccess(t: XszDetailInfo) {
                        if (t.status == "1") {
                            val intent = Intent(this@CreateAssessNewFirstTestActivity, LicenseInfoConfirmActivity::class.java)
                            intent.putExtra("info", t)
                            intent.putExtra("path", path)
                            startActivityForResult(intent, RQ_License_Info)
                        } else {
                            val confirmDialog = ConfirmDialog(this@CreateAssessNewFirstTestActivity)
                            confirmDialog.setMessage("识别失败")
                            confirmDialog.setButtons("手动填写", "重拍")
                            confirmDialog.setOnYesClickListener {
                                confirmDialog.dismiss()
                                val intent = Intent(this@CreateAssessNewFirstTestActivity, LicenseInfoConfirmActivity::class.java)
                                intent.putExtra("path", path)
                                startActivityForResult(intent, RQ_License_Info)
                            }
                            confirmDialog.show()
                        }
                    }
                })
    }



    /**
     * Inserts a header before each run of items sharing a photoGroupID. Group IDs 1, 1, 2 give
     * header, item, item, header, item, and a group ID that recurs after another group gets a
     * second header.
     */
    private fun formatList(origin: List<ZXPPhotoModelItem>): List<ZXPMultipleItem> {
        val re = ArrayList<ZXPMultipleItem>()
        var sid = 0
        var isGroupItemAdd = false
        origin.forEach {
            // sid starts at 0 and isGroupItemAdd at false, so the first item always gets a header,
            // even when its group ID is 0.
            if (it.photoGroupID != sid) {
                sid = it.photoGroupID
                isGroupItemAdd = false
            }
            if (!isGroupItemAdd) {
                isGroupItemAdd = true
                var groupName = it.photoGroupName
                if (!TextUtils.isEmpty(it.photoGroupTipInfo)) {
                    groupName = groupName + "(" + it.photoGroupTipInfo + ")"
                }
                val header = ZXPMultipleItem(true, groupName)
                re.add(header)
            }
            // Items named with 其他 are marked clickAdd. uploadFile then adds a fresh copy of such a
            // slot after each first upload into it.
            if (!TextUtils.isEmpty(it.photoName) && it.photoName!!.contains("其他")) {
                it.clickAdd = true
            }
            re.add(ZXPMultipleItem(it))
        }
        return re
    }

    /**
     * The position doubles as the request code. Positions equal to the video codes switch to video
     * capture or video picking, and every other position picks a single image.
     */
    private fun selectImageForResult(position: Int) {
        if (position == REQUEST_CODE_VIDEO_1 || position == REQUEST_CODE_VIDEO_1_CAPTURE) {
            // Quality 1 is the high setting, and EXTRA_DURATION_LIMIT caps the recording at 30
            // seconds.
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // set the video image quality to high
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
            startActivityForResult(intent, position)
            return
        }
        // Picks one video from storage, with in-picker capture turned off.
        if (position == REQUEST_CODE_VIDEO_2 || position == REQUEST_CODE_VIDEO_2_CAPTURE) {
            FileUtils.createOrExistsDir(PathConfig.imageDir)
            Matisse.from(this)
                    .choose(MimeType.ofVideo(), true)
                    .countable(false)
                    .capture(false)
                    .captureStrategy(CaptureStrategy(true, FileProviderHelper.getAuthority(this), PathConfig.captureDir))
                    .maxSelectable(1)
                    .imageEngine(GlideEngine())
                    .originalEnable(false)
                    .forResult(position)
            return
        }

        //存储路径
        FileUtils.createOrExistsDir(PathConfig.imageDir)
        // Picks one image, with capture enabled. Captured files go to PathConfig.captureDir
        // through the FileProvider authority.
        Matisse.from(this)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, FileProviderHelper.getAuthority(this), PathConfig.captureDir))
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .originalEnable(false)
                .forResult(position)
    }

    /**
     * Linear scan that skips headers and returns the first photo item with the given ID, or null
     * when none matches.
     */
    private fun getItemById(photoId: Int): ZXPMultipleItem? {
        val size = adapter!!.data.size
        for (i in 0 until size) {
            val item = adapter?.data?.get(i) as ZXPMultipleItem
            if (item.isHeader) {
                continue
            }
            if (photoId == item.dataT.photoID) {
                return item
            }
        }
        return null
    }

    /**
     * Copies an uploaded URL into the draft column for its photo ID. IDs outside this list leave
     * the row unchanged but still trigger an update. ID 101 is stored by the license branch
     * through setPic_101.
     */
    fun huancuntupian(code: Int, url: String) {
        when (code) {
            102 -> {
                zxpSaveInfo?.setPic_102(url)
            }
            301 -> {
                zxpSaveInfo?.setPic_301(url)
            }
            303->{
                zxpSaveInfo?.setPic_303(url)
            }
            504->{
                zxpSaveInfo?.setPic_504(url)
            }
            601->{
                zxpSaveInfo?.setPic_601(url)
            }
            701->{
                zxpSaveInfo?.setPic_701(url)
            }
            201->{
                zxpSaveInfo?.setPic_201(url)
            }
            202->{
                zxpSaveInfo?.setPic_202(url)
            }
            429->{
                zxpSaveInfo?.setPic_429(url)
            }
            430->{
                zxpSaveInfo?.setPic_430(url)
            }
            501->{
                zxpSaveInfo?.setPic_501(url)
            }
            502->{
                zxpSaveInfo?.setPic_502(url)
            }
            401->{
                zxpSaveInfo?.setPic_401(url)
            }
            402->{
                zxpSaveInfo?.setPic_402(url)
            }
            403->{
                zxpSaveInfo?.setPic_403(url)
            }
            404->{
                zxpSaveInfo?.setPic_404(url)
            }
            407->{
                zxpSaveInfo?.setPic_407(url)
            }
            408->{
                zxpSaveInfo?.setPic_408(url)
            }
            409->{
                zxpSaveInfo?.setPic_409(url)
            }
            410->{
                zxpSaveInfo?.setPic_410(url)
            }
            411->{
                zxpSaveInfo?.setPic_411(url)
            }
        }
        zxpSaveInfoDao?.update(zxpSaveInfo)
    }

    /**
     * Upload path for burst photos. It shows progress through showMessage but no loading dialog.
     * On success it creates the draft if none exists yet, then finds the slot by photo ID.
     */
    private fun uploadFileFromLianPaiCamera(position: Int, path: String) {
        val file = File(path)
        val requestFile = ProgressRequestBody(file, "multipart/form-data", object : ProgressCallback<RequestBody?>() {
            fun onError(error: Throwable?) {
            }

            fun onSuccess(data: RequestBody?) {
            }

            override fun onProgress(progress: Int) {
                showMessage("$progress %")
            }
        })

        // The part is sent under the form name "file" with the file's own name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        ApiServiceProvider.getInstance()
                .create(ZXPAPI::class.java)
                .fileUpLoad(body, HashMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                    override fun onSuccess(t: UploadFileResponse) {
                        if (!TextUtils.isEmpty(t.path)) {
                            // Same draft-creation steps as at the top of onActivityResult, needed
                            // because a burst photo can be the first result on this screen.
                            if (isAdd == "0") {
                                //如果数据库对应单据没有创建，创建基本信息单据
                                zxpSaveInfoDao = MyApp.getInstance().daoSession.zxpSaveInfoDao
                                zxpSaveInfo = ZxpSaveInfo()
                                var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                createtime = sdf.format(Date())
                                zxpSaveInfo?.setCreatetime(createtime)
                                if (intent.getIntExtra("pglx", -1) == 1) {
                                    zxpSaveInfo?.setOrdertype("1")
                                } else if (intent.getIntExtra("pglx", -1) == 2) {
                                    zxpSaveInfo?.setOrdertype("2")
                                }
                                zxpSaveInfoDao?.insert(zxpSaveInfo)
                                isAdd = "1"
                            }


                            try {
                                // position holds a photo ID here, so the slot is found by ID
                                // rather than by index.
                                var trySetPicture = getItemById(position)
                                if (trySetPicture == null) {
                                    ToastUtils.showShort("未找到相应的图片!!")
                                    return
                                }
                                // The stored URL is ApiConfig.baseUrl followed by the returned
                                // path, both in the draft and in the slot.
                                huancuntupian(trySetPicture.dataT.photoID!!, ApiConfig.baseUrl + t.path)
                                trySetPicture.dataT.imgPath = path
                                trySetPicture.dataT.imgUrl = ApiConfig.baseUrl + t.path
                                adapter?.notifyDataSetChanged()
                            }catch (e:Throwable){
                                ToastUtils.showShort("处理拍照完照片出错:${e.message}")
                            }
                        }else{
                            // An empty path shows the server's infor text, and the slot stays
                            // unchanged.
                            ToastUtils.showShort(t.infor)
                        }

                    }
                })
    }

    /**
     * Returns true after showing a warning dialog when content is empty, and false otherwise.
     * Callers stop at the first true.
     */
    private fun showTipAlertIfEmpty(content: String, msg:String):Boolean{
        if (TextUtils.isEmpty(content)) {
            val alertDialog = TipDialog(this@CreateAssessNewFirstTestActivity)
            alertDialog.setTitle("警告")
            alertDialog.setMessage(msg)
            alertDialog.show()
            return true
        }
        return false
    }

    /**
     * Checks the footer fields in a fixed order, and the first empty one shows its warning and
     * stops: frame number, model, date, use type, engine, mileage, price, agent, plate. It then
     * builds the bill JSON and the photo JSON and saves them.
     */
    private fun submitModifyInfo() {
        val edCarCode = mFootView?.findViewById<EditText>(R.id.ed_car_code)
        var s: CharSequence? = edCarCode?.text
        if (showTipAlertIfEmpty(s.toString(),"请输入车架号")) return

        val edCarMode = mFootView?.findViewById<EditText>(R.id.ed_car_mode)
        s = edCarMode?.text
        if (showTipAlertIfEmpty(s.toString(),"请输入厂牌型号")) return

        val edDate = mFootView?.findViewById<TextView>(R.id.ed_date)
        s = edDate?.text
        if (showTipAlertIfEmpty(s.toString(),"请选择登记日期")) return

        val edUseType = mFootView?.findViewById<EditText>(R.id.ed_use_type)
        s = edUseType?.text
        if (showTipAlertIfEmpty(s.toString(),"请输入使用性质")) return

        val edEngine = mFootView?.findViewById<EditText>(R.id.ed_engine)
        s = edEngine?.text
        if (showTipAlertIfEmpty(s.toString(),"请输入发动机号")) return

        val edKm = mFootView?.findViewById<EditText>(R.id.ed_km)
        s = edKm?.text
        if (showTipAlertIfEmpty(s.toString(),"请输入公里数")) return

        val edPrice = mFootView?.findViewById<EditText>(R.id.ed_price)
        s = edPrice?.text
        if (showTipAlertIfEmpty(s.toString(),"请输入预售价格")) return

        val shopName = mFootView?.findViewById<TextView>(R.id.tv_agent_select)
        s = shopName?.text
        if (showTipAlertIfEmpty(s.toString(),"请选择经销商")) return

        val csChepaihao = mFootView?.findViewById<EditText>(R.id.ed_car_chepaihao)
        s = csChepaihao?.text
        if (showTipAlertIfEmpty(s.toString(),"请输入车牌号")) return
        s = edKm?.text
        // Mileage of 500,000 km or more is refused. It is parsed as a double here, and runNum
        // below keeps its whole part.
        if (s.toString().trim().toDouble() >= 500000){
            ToastUtils.showShort("行驶里程不能大于50万公里")
            return
        }
        s = mFootView?.findViewById<EditText>(R.id.ed_car_chepaihao)?.text
        chepaihao = s.toString()
        s = mFootView?.findViewById<EditText>(R.id.ed_engine)?.text
        fadongjihao = s.toString()

        val mSubmitBean = ZxpSubmitInfo()
        // Device, pglx, carType and productType are fixed or come from the intent. The other
        // fields are read from the footer views.
        mSubmitBean.device = "andoird"
        mSubmitBean.pglx = intent.getIntExtra("pglx", -1)
        mSubmitBean.carType = intent.getIntExtra("cllx", -1)
        mSubmitBean.productType = 1

        mSubmitBean.carNo = chepaihao
        mSubmitBean.customerName = mShopname

        mSubmitBean.carUserName = mFootView?.findViewById<EditText>(R.id.ed_last_owner)?.text.toString()

        mSubmitBean.useNature = mFootView?.findViewById<EditText>(R.id.ed_use_type)?.text.toString()
        // The price was already range-checked by the submit button before this method ran.
        mSubmitBean.presellPrice = mFootView?.findViewById<EditText>(R.id.ed_price)?.text.toString().toInt()

        mSubmitBean.vin = mFootView?.findViewById<EditText>(R.id.ed_car_code)?.text.toString()

        mSubmitBean.labelTypeNum = mFootView?.findViewById<EditText>(R.id.ed_car_mode)?.text.toString()

        mSubmitBean.regDate = mFootView?.findViewById<TextView>(R.id.ed_date)?.text.toString()

        mSubmitBean.engineNum = mFootView?.findViewById<EditText>(R.id.ed_engine)?.text.toString()

        val runNum = mFootView?.findViewById<EditText>(R.id.ed_km)?.text.toString()
        // Empty mileage becomes "0". Otherwise the text is parsed as a double and truncated, so
        // "12345.6" sends 12345.
        mSubmitBean.runNum = (if (TextUtils.isEmpty(runNum)) "0" else runNum).trim().toDouble().toInt()

        mSubmitBean.remark = mFootView?.findViewById<EditText>(R.id.ed_remark)?.text.toString()

        // Swaps 2 and 0 and keeps 1, so a screen opened with pglx 2 sends 0. Any other value is
        // sent unchanged.
        if (mSubmitBean.pglx == 2){
            mSubmitBean.pglx = 0
        }else if (mSubmitBean.pglx == 1){
            mSubmitBean.pglx = 1
        }else if (mSubmitBean.pglx == 0){
            mSubmitBean.pglx = 2
        }

        val json = Gson().toJson(mSubmitBean)

        val submitPicturesList = adapter?.data
        val mMList = submitPicturesList as MutableList<ZXPMultipleItem>
        val zxpPhotosItem = ArrayList<ZXPPhotosSubmitItem>()
        // A photo with isNotNull 1 and no URL stops the submit with a toast naming it. Photos that
        // have a URL are collected in grid order, including extra 其他 copies that were filled.
        for (m in mMList) {
            if (m.isHeader) continue
            val zxpPhotoItem = m.t
            if (zxpPhotoItem.isNotNull == 1 && TextUtils.isEmpty(zxpPhotoItem.imgUrl)) {
                ToastUtils.showShort("请上传 ${m.t.photoName} 照片")
                return
            }
            if (!TextUtils.isEmpty(zxpPhotoItem.imgUrl)) {
                zxpPhotosItem.add(ZXPPhotosSubmitItem(
                        zxpPhotoItem.photoGroupID,
                        zxpPhotoItem.photoGroupName,
                        zxpPhotoItem.photoID,
                        zxpPhotoItem.photoName,
                        zxpPhotoItem.imgUrl))
            }
        }
        // When several photos have ID 301, the last one wins.
        for (b in zxpPhotosItem.iterator()) {
            if (b.photoID != 301) continue
            IMAGE_PATH_ZUOQIAN = b.imgUrl.toString()
        }
        // Splitting "host/ZhiXingPingImg/a.jpg" on the marker gives ["host/", "/a.jpg"], which
        // yields "/ZhiXingPingImg/a.jpg". A URL without the marker is kept whole.
        val localPath = IMAGE_PATH_ZUOQIAN.split("ZhiXingPingImg")
        if (localPath.size > 1) {
            IMAGE_PATH_ZUOQIAN = "/ZhiXingPingImg" + localPath[1]
        }
        val photosSubmit = ZXPPhotosSubmit(zxpPhotosItem)
        val photosJson = Gson().toJson(photosSubmit)

        LogUtils.e(photosJson)
        LogUtils.e(json)

        // Posts the user id, the bill JSON, the photo JSON and NewURLConfig.ZXP_STATUS.
        ApiServiceProvider.getInstance()
                .create(ZXPAPI::class.java)
                .SaveBill(SPUtils.getInstance().getInt("Id"), json, photosJson, NewURLConfig.ZXP_STATUS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnSubscribe { showLoading() }
                .doFinally { dismissLoading() }
                .subscribe(object : HttpSubscriber<ZXPSaveBillResp>() {
                    override fun onSuccess(ar: ZXPSaveBillResp?) {
                        val mDialog = TipDialog(this@CreateAssessNewFirstTestActivity)
                        mDialog.setTitle("提示")
                        mDialog.setMessage(ar?.msg)
                        // The outcome is acted on when the dialog is dismissed. Code 1 deletes the
                        // draft, sets RESULT_OK and finishes. Any other code leaves the screen
                        // open for corrections.
                        mDialog.setOnDismissListener { dialog ->
                            dialog.dismiss()
                            if (ar != null && ar.code == 1){
                                zxpSaveInfoDao?.delete(zxpSaveInfo)
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                        mDialog.show()
                    }

                })
    }

    //拍照取景框图片，没有对应框时返回0
    private fun findCameraBackG(photoId: Int): Int {
        // Maps a photo ID to the overlay shown by the camera with tips, for both single and burst
        // shots. Any ID not listed returns 0.
        when (photoId) {
            101 -> {
                return R.mipmap.frame_zxp_lic_ocr
            }
            102 -> {
                return R.mipmap.frame_zxp_lic_2
            }
            201 -> {
                return R.mipmap.frame_zxp_djz_12
            }
            429 -> {
                return R.mipmap.frame_zxp_rail_left
            }
            430 -> {
                return R.mipmap.frame_zxp_tank_bone_left
            }
            501 -> {
                return R.mipmap.frame_zxp_console
            }
            502 -> {
                return R.mipmap.frame_zxp_wheel
            }
            301 -> {
                return R.mipmap.frame_zxp_left_front_45
            }
            303->{
                return R.mipmap.frame_zxp_right_back_45
            }
            504->{
                return R.mipmap.frame_zxp_back_outlet
            }
            601->{
                return R.mipmap.frame_zxp_mp
            }
            401 -> {
                return R.mipmap.frame_zxp_left_front_door
            }
            402 -> {
                return R.mipmap.frame_zxp_engine_cup
            }
            403 -> {
                return R.mipmap.frame_zxp_rail_right
            }
            404 -> {
                return R.mipmap.frame_zxp_tank_right
            }
            407 -> {
                return R.mipmap.frame_zxp_trunk_left
            }
            408 -> {
                return R.mipmap.frame_zxp_trunk_right
            }
            409 -> {
                return R.mipmap.frame_zxp_trunk_left_base
            }
            410 -> {
                return R.mipmap.frame_zxp_trunk_right_base
            }
            411 -> {
                return R.mipmap.frame_zxp_right_front_door
            }
            else -> return 0
        }

    }

    /**
     * Same 262,144-byte rule as the burst path. A null outfile after a successful compression
     * falls back to the original path.
     */
    private fun compressImg(position: Int, path: String) {
        if (FileUtils.getFileLength(path) >= 1024 * 256) {
            Tiny.getInstance().source(path).asFile().withOptions(Tiny.FileCompressOptions()).compress(object :
                    FileCallback {
                override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                    if (isSuccess) {
                        uploadFile(position, outfile ?: path)
                    } else {
                        ToastUtils.showShort(t?.message)
                        uploadFile(position, path)
                    }
                }
            })
        } else {
            uploadFile(position, path)
        }
    }

    /**
     * Uploads into the slot at adapter index position. The server's infor text is shown as a toast
     * whether or not a path comes back.
     */
    private fun uploadFile(position: Int, path: String) {
        val file = File(path)
        val requestFile = ProgressRequestBody(file, "multipart/form-data", object : ProgressCallback<RequestBody?>() {
            fun onError(error: Throwable?) {
            }

            fun onSuccess(data: RequestBody?) {
            }

            override fun onProgress(progress: Int) {
                showMessage("$progress %")
            }
        })

        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        ApiServiceProvider.getInstance()
                .create(ZXPAPI::class.java)
                .fileUpLoad(body, HashMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnSubscribe {
                    showLoadingMessage("上传中")
                }
                .doFinally { dismissLoading() }
                .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                    override fun onSuccess(t: UploadFileResponse) {
                        ToastUtils.showShort(t.infor)
                        if (!TextUtils.isEmpty(t.path)) {
                            val item = adapter?.data?.get(position) as ZXPMultipleItem

                            var newItem: ZXPPhotoModelItem? = null
                            // For a clickAdd slot, a copy is made before the new URL is written,
                            // so the copy keeps the earlier URL and path and still has clickAdd
                            // set. The copy goes in at position + 1, and the original loses
                            // clickAdd. Uploading into a 其他 slot at index 9 therefore adds an
                            // empty 其他 slot at 10, and that upload is not written to the draft.
                            if (item.dataT.clickAdd) {
                                newItem = ZXPPhotoModelItem(
                                        item.dataT.photoGroupID,
                                        item.dataT.photoGroupName,
                                        item.dataT.photoGroupTipInfo,
                                        item.dataT.photoID,
                                        item.dataT.photoName,
                                        item.dataT.photoTipInfo,
                                        item.dataT.isNotNull,
                                        item.dataT.takePhotoHelpInfo,
                                        item.dataT.photoHelpImgs,
                                        item.dataT.clickAdd,
                                        item.dataT.imgUrl,
                                        item.dataT.imgPath
                                )
                                item.dataT.clickAdd = false
                            } else {
                                // Slots that are not repeatable are recorded in the draft by photo
                                // ID.
                                huancuntupian(item.dataT.photoID!!, ApiConfig.baseUrl + t.path)
                            }
                            item.dataT.imgPath = path
                            item.dataT.imgUrl = ApiConfig.baseUrl + t.path

                            if (newItem != null) {
                                adapter?.addData(position + 1, ZXPMultipleItem(newItem))
                            }

                            // A full refresh covers both the changed slot and any copy inserted
                            // after it.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                })
    }

}
