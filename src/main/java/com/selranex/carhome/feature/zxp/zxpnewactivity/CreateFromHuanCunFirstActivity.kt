/*
 * Completes a vehicle assessment bill restored from a local greenDAO cache and submits it.
 * initData fetches the photo template, formatList turns it into group headers and photo slots, and
 * readHuanCun then copies the cached record's form values and photo URLs onto those slots and the
 * footer form. A slot's list position doubles as the request code for camera or picker.
 * onActivityResult uploads the image, or for photo 101 runs license recognition that fills the
 * form and chains to VIN-based car type selection. submitModifyInfo validates fields and required
 * photos, posts both as JSON, and on code 1 deletes the cache and finishes.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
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
import com.selranex.carhome.R
import com.selranex.carhome.app.MyApp
import com.selranex.carhome.base.BaseWebViewActivity
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.ZXPAPI
import com.selranex.carhome.data.ZXPPhotoModel
import com.selranex.carhome.data.ZXPPhotoModelItem
import com.selranex.carhome.data.ZXPPhotosSubmit
import com.selranex.carhome.data.ZXPPhotosSubmitItem
import com.selranex.carhome.data.ZXPSaveBillResp
import com.selranex.carhome.data.model.XszDetailInfo
import com.selranex.carhome.data.model.ZXPMultipleItem
import com.selranex.carhome.data.model.ZxpSubmitInfo
import com.selranex.carhome.entity.ZxpSaveInfo
import com.selranex.carhome.feature.xdsp.AnalysisVinActivity
import com.selranex.carhome.feature.zxp.LicenseInfoConfirmActivity
import com.selranex.carhome.feature.zxp.ZxpSelectAgentNewWayActivity
import com.selranex.carhome.feature.zxp.adapter.ZXPSectionAdapter
import com.selranex.carhome.greendao.ZxpSaveInfoDao
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity
import com.google.gson.Gson
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback
import cn.qqtheme.framework.picker.DatePicker
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.NewURLConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.dialog.ConfirmDialog
import com.selranex.carhome.dialog.TipDialog
import com.selranex.carhome.dialog.SimplePickerDialog
import com.selranex.carhome.http.HttpSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_zxp_create_assess.*
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.selranex.carhome.api.ApiServiceProvider
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.selranex.carhome.utils.FileProviderHelper
import java.io.File
import java.util.Calendar

class CreateFromHuanCunFirstActivity : BaseHttpActivity() {

    /**
     * Sectioned grid adapter whose data list holds both group headers and photo slots. Slot
     * positions in this list are used as request codes, so any insertion shifts the codes of later
     * slots.
     */
    private var adapter: ZXPSectionAdapter? = null
    /**
     * Footer form built by getFooterView. Nearly every field read and write goes through
     * findViewById on it, so it must be set before readHuanCun or any result handler runs.
     */
    private var mFootView: View? = null
    private var mLicInfo: XszDetailInfo? = null
    private var xingshizheng = "" //行驶证正本图片地址
    private var IMAGE_PATH_ZUOQIAN: String = "" //左前45度照片地址
    private var zxpSaveInfoDao: ZxpSaveInfoDao? = null
    /**
     * Cached record loaded by readHuanCun. It is deleted through zxpSaveInfoDao only after a
     * submit answered with code 1.
     */
    private var zxpSaveInfo: ZxpSaveInfo? = null

    private var carno = ""//车牌号
    /**
     * Kept as text: either the cache's oldten value or the license result's regstatus converted
     * with toString.
     */
    private var regstatus = "1"//行驶证状态，0 表示车辆年限超过十年
    private val mCaptureList = mutableListOf<SimpleItem>()

    private var mShopname = ""//经销商名称
    private var mContactsTel = ""//经销商电话
    private var mShopId = ""//经销商id

    /**
     * Matched by value in selectImageForResult against the request code it receives, which the
     * click handler sets to the slot's list position. 116/117 start system video capture and
     * 126/127 open a video-only picker.
     */
    private val REQUEST_CODE_VIDEO_1_CAPTURE = 116
    private val REQUEST_CODE_VIDEO_2_CAPTURE = 117
    private val REQUEST_CODE_VIDEO_1 = 126
    private val REQUEST_CODE_VIDEO_2 = 127
    /**
     * Reply code for LicenseInfoConfirmActivity, which imgToVin starts. Its handler fills the
     * footer from the recognised license.
     */
    private val RQ_License_Info = 101

    private val REQUEST_CODE_SELECT_CAR = 124
    /**
     * Reply code for AnalysisVinActivity, started after license recognition when a frame number is
     * present. Its handler fills the brand, series, model and guide price fields.
     */
    private val REQUEST_CODE_SELECT_CAR_VIN = 121
    private val REQUEST_CODE_SELECT_DISTRICT = 125
    private val REQUEST_CODE_SELECT_AGENT = 123//选择经销商code
    private val REQUEST_CODE_IMG_CY_1 = 128
    private val REQUEST_CODE_IMG_CY_2 = 129
    private val REQUEST_CODE_IMG_CY_3 = 130
    private val REQUEST_CODE_IMG_CY_4 = 131
    private val REQUEST_CODE_IMG_CY_5 = 132
    private val REQUEST_CODE_IMG_CY_6 = 133
    private val REQUEST_CODE_IMG_FDJ_1 = 134
    private val REQUEST_CODE_IMG_FDJ_2 = 135
    private val REQUEST_CODE_IMG_FDJ_3 = 136
    private val REQUEST_CODE_IMG_FDJ_4 = 137
    private val REQUEST_CODE_IMG_JSS_1 = 138
    private val REQUEST_CODE_IMG_JSS_2 = 139
    private val REQUEST_CODE_IMG_JSS_3 = 140
    private val REQUEST_CODE_IMG_JSS_4 = 141
    private val REQUEST_CODE_IMG_DP = 142
    private val REQUEST_CODE_IMG_MP = 143
    private val REQUEST_CODE_DETECTING = 150

    private var mCarTypeDetail = ""//车型

    private var mManufacturerGuidePrice = ""//车辆指导价
    private var mCarTypeValue = ""
    private var mBrandID = ""// 品牌id makeId
    private var mBrandName = ""// 品牌名称 makeName
    private var mCheXiID = ""// 车系ID modelId
    private var mCheXiName = ""// 车系名称 modelName
    private var pailiang = "" //排量

    private var mIssueDate = "" //行驶证发证日期

    private var chepaihao = ""
    private var fadongjihao = ""


    /**
     * The order fixes the indices SimplePickerDialog reports: which 0 opens CameraWithTipsActivity
     * and which 1 opens selectImageForResult.
     */
    init {
        mCaptureList.add(SimpleItem(1, "拍摄", ""))
        mCaptureList.add(SimpleItem(2, "本地选取", ""))
    }


    // 读取本地缓存的评估单据
    private fun readHuanCun() {
        // A missing extra gives 0. If no record has that key, load returns null, every isEmpty
        // check below sees null, and nothing is restored.
        val bid = intent.getLongExtra("id", 0L)
        zxpSaveInfoDao = MyApp.getInstance().daoSession.zxpSaveInfoDao
        zxpSaveInfo = zxpSaveInfoDao?.load(bid)

        // Each cached value is copied only when non-empty, so an empty cached field leaves the
        // field's default in place.
        if (!TextUtils.isEmpty(zxpSaveInfo?.oldten)) {
            regstatus = zxpSaveInfo?.oldten.toString()
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.gongli)) {
            mFootView?.findViewById<EditText>(R.id.ed_km)?.setText("${zxpSaveInfo?.gongli}")
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.yushou)) {
            mFootView?.findViewById<EditText>(R.id.ed_price)?.setText("${zxpSaveInfo?.yushou}")
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.remake)) {
            mFootView?.findViewById<EditText>(R.id.ed_remark)?.setText("${zxpSaveInfo?.remake}")
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.carno)) {
            carno = zxpSaveInfo?.carno.toString()
            mFootView?.findViewById<EditText>(R.id.ed_car_chepaihao)?.setText(carno)
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.vin)) {
            mFootView?.findViewById<EditText>(R.id.ed_car_code)?.setText(zxpSaveInfo?.vin.toString())
        }
        if (!TextUtils.isEmpty(zxpSaveInfo?.labeltype)) {
            mFootView?.findViewById<EditText>(R.id.ed_car_mode)?.setText(zxpSaveInfo?.labeltype.toString())
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.usenature)) {
            mFootView?.findViewById<EditText>(R.id.ed_use_type)?.setText(zxpSaveInfo?.usenature.toString())
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.fadongji)) {
            mFootView?.findViewById<EditText>(R.id.ed_engine)?.setText(zxpSaveInfo?.fadongji)
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.regdate)) {
            mFootView?.findViewById<TextView>(R.id.ed_date)?.setText(zxpSaveInfo?.regdate.toString())
        }

        // The cached jiaoqiangxian value is kept in mIssueDate, the same field the license result
        // fills from issuedate.
        if (!TextUtils.isEmpty(zxpSaveInfo?.jiaoqiangxian)) {
            mIssueDate = zxpSaveInfo?.jiaoqiangxian.toString()
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.xingshizheng)) {
            xingshizheng = zxpSaveInfo?.xingshizheng.toString()
        }

        // Each pic_N value is written to every non-header slot whose photoID is N, so a cached
        // photo whose ID is absent from the template is dropped. These loops write into adapter
        // items, so they only take effect after setNewData has filled the adapter.
        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_101)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 101) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_101.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.partname)) {
            mCarTypeDetail = zxpSaveInfo?.partname.toString()
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.carname)) {
            mCarTypeValue = zxpSaveInfo?.carname.toString()
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.brandid)) {
            mBrandID = zxpSaveInfo?.brandid.toString()
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.brandname)) {
            mBrandName = zxpSaveInfo?.brandname.toString()
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.chexi)) {
            mCheXiID = zxpSaveInfo?.chexi.toString()
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.chexiname)) {
            mCheXiName = zxpSaveInfo?.chexiname.toString()
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.guideprice)) {
            mManufacturerGuidePrice = zxpSaveInfo?.guideprice.toString()
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pailiang)) {
            pailiang = zxpSaveInfo?.pailiang.toString()
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.shopname)) {
            mShopname = zxpSaveInfo?.shopname.toString()
            mFootView?.findViewById<TextView>(R.id.tv_agent_select)?.setText(mShopname)
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.shoptel)) {
            mContactsTel = zxpSaveInfo?.shoptel.toString()
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.shopid)) {
            mShopId = zxpSaveInfo?.shopid.toString()
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_102)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 102) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_102.toString()
                    }
                }
            }

        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_201)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 201) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_201.toString()
                    }
                }
            }
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_202)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 202) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_202.toString()
                    }
                }
            }
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_301)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 301) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_301.toString()
                    }
                }
            }
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_303)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 303) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_303.toString()
                    }
                }
            }
        }



        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_402)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 402) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_402.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_403)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 403) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_403.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_404)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 404) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_404.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_429)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 429) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_429.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_430)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 430) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_430.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_401)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 401) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_401.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_601)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 601) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_601.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_407)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 407) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_407.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_408)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 408) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_408.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_409)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 409) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_409.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_410)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 410) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_410.toString()
                    }
                }
            }
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_411)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 411) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_411.toString()
                    }
                }
            }
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_502)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 502) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_502.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_501)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 501) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_501.toString()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_504)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 504) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_504.toString()
                    }
                }
            }
        }


        if (!TextUtils.isEmpty(zxpSaveInfo?.pic_701)) {
            adapter?.data!!.forEach {
                if (!it.isHeader) {
                    if (it.dataT.photoID == 701) {
                        it.dataT.imgUrl = zxpSaveInfo?.pic_701.toString()
                    }
                }
            }
        }



        // A single refresh after all slot URLs have been restored.
        adapter?.notifyDataSetChanged()
    }

    private fun submitModifyInfo() {
        // The checks run in this order and stop at the first empty field, which gets a warning
        // dialog from showTipAlertIfEmpty. A value made only of spaces counts as filled.
        if (showTipAlertIfEmpty(mFootView?.findViewById<EditText>(R.id.ed_car_code)?.text.toString(), "请输入车架号")) {
            return
        }
        if (showTipAlertIfEmpty(mFootView?.findViewById<EditText>(R.id.ed_car_mode)?.text.toString(), "请输入厂牌型号")) {
            return
        }
        if (showTipAlertIfEmpty(mFootView?.findViewById<TextView>(R.id.ed_date)?.text.toString(), "请选择登记日期")) {
            return
        }
        if (showTipAlertIfEmpty(mFootView?.findViewById<EditText>(R.id.ed_use_type)?.text.toString(), "请输入使用性质")) {
            return
        }
        if (showTipAlertIfEmpty(mFootView?.findViewById<EditText>(R.id.ed_engine)?.text.toString(), "请输入发动机号")) {
            return
        }
        if (showTipAlertIfEmpty(mFootView?.findViewById<EditText>(R.id.ed_km)?.text.toString(), "请输入公里数")) {
            return
        }
        if (showTipAlertIfEmpty(mFootView?.findViewById<EditText>(R.id.ed_price)?.text.toString(), "请输入预售价格")) {
            return
        }
        if (showTipAlertIfEmpty(mFootView?.findViewById<TextView>(R.id.tv_agent_select)?.text.toString(), "请选择经销商")) {
            return
        }
        if (showTipAlertIfEmpty(mFootView?.findViewById<EditText>(R.id.ed_car_chepaihao)?.text.toString(), "请输入车牌号")) {
            return
        }
        // Example: 500000 is rejected and 499999.5 passes. This runs after the empty checks, so
        // the text has content.
        if (mFootView?.findViewById<EditText>(R.id.ed_km)?.text.toString().trim().toDouble() >= 500000) {
            ToastUtils.showShort("行驶里程不能大于50万公里")
            return
        }
        chepaihao = mFootView?.findViewById<EditText>(R.id.ed_car_chepaihao)?.text.toString()
        fadongjihao = mFootView?.findViewById<EditText>(R.id.ed_engine)?.text.toString()

        val bill = ZxpSubmitInfo()
        bill.setDevice("andoird")
        // pglx and cllx come from the launching intent, with -1 when absent. getPhotoModel reads
        // the same extras with defaults 2 and 1.
        bill.setPglx(intent.getIntExtra("pglx", -1))
        bill.setCarType(intent.getIntExtra("cllx", -1))
        bill.setProductType(1)
        bill.setCarNo(chepaihao)
        bill.setCustomerName(mShopname)
        bill.setCarUserName(mFootView?.findViewById<EditText>(R.id.ed_last_owner)?.text.toString())
        bill.setUseNature(mFootView?.findViewById<EditText>(R.id.ed_use_type)?.text.toString())
        // The presale price is sent as an integer; the footer button has already checked that it
        // lies within 20000 to 1000000.
        bill.setPresellPrice(Integer.parseInt(mFootView?.findViewById<EditText>(R.id.ed_price)?.text.toString()))
        bill.setVin(mFootView?.findViewById<EditText>(R.id.ed_car_code)?.text.toString())
        bill.setLabelTypeNum(mFootView?.findViewById<EditText>(R.id.ed_car_mode)?.text.toString())
        bill.setRegDate(mFootView?.findViewById<TextView>(R.id.ed_date)?.text.toString())
        bill.setEngineNum(mFootView?.findViewById<EditText>(R.id.ed_engine)?.text.toString())
        val runNum = mFootView?.findViewById<EditText>(R.id.ed_km)?.text.toString()
        // Empty mileage becomes 0, and decimals are cut toward zero: "12345.9" is sent as 12345.
        bill.setRunNum((if (TextUtils.isEmpty(runNum)) "0" else runNum).trim().toDouble().toInt())
        bill.setRemark(mFootView?.findViewById<EditText>(R.id.ed_remark)?.text.toString())
        // 评估类型取值 2 与 0 互换后提交
        if (bill.getPglx() == 2) {
            bill.setPglx(0)
        } else if (bill.getPglx() == 1) {
            // 1 maps to itself. Any value other than 0, 1 and 2, such as the -1 default, falls
            // through unchanged.
            bill.setPglx(1)
        } else if (bill.getPglx() == 0) {
            bill.setPglx(2)
        }
        val billJson = Gson().toJson(bill)

        // The adapter list mixes headers and slots. Only slots are examined, in list order, so
        // photos are submitted in grid order.
        val photoList = adapter?.data as MutableList<ZXPMultipleItem>
        val photosSubmitItems = mutableListOf<ZXPPhotosSubmitItem>()
        for (entity in photoList) {
            if (!entity.isHeader) {
                // The first required slot (isNotNull == 1) with no URL aborts the whole submit
                // with a toast naming that photo. Optional empty slots are simply left out of
                // photosSubmitItems.
                if (entity.t.isNotNull == 1 && TextUtils.isEmpty(entity.t.imgUrl)) {
                    ToastUtils.showShort("请上传 " + entity.t.photoName + " 照片")
                    return
                }
                if (!TextUtils.isEmpty(entity.t.imgUrl)) {
                    photosSubmitItems.add(
                        ZXPPhotosSubmitItem(
                            entity.t.photoGroupID,
                            entity.t.photoGroupName,
                            entity.t.photoID,
                            entity.t.photoName,
                            entity.t.imgUrl
                        )
                    )
                }
            }
        }
        // If several slots share photoID 301, the last one's URL wins. If there is none, the field
        // keeps its previous value.
        for (item in photosSubmitItems) {
            if (item.photoID == 301) {
                IMAGE_PATH_ZUOQIAN = item.imgUrl.toString()
            }
        }
        // 只保留左前45度照片的相对路径
        val pathParts = ArrayList<String>()
        // Keeps the text after the first "ZhiXingPingImg", up to any second one, and adds the
        // prefix back. For example, ".../ZhiXingPingImg/a/b.jpg" becomes
        // "/ZhiXingPingImg/a/b.jpg". Without a 301 photo whose URL contains that marker the
        // path stays as it is.
        pathParts.addAll(IMAGE_PATH_ZUOQIAN.split("ZhiXingPingImg"))
        if (pathParts.size > 1) {
            IMAGE_PATH_ZUOQIAN = "/ZhiXingPingImg" + pathParts[1]
        }

        val photosSubmit = ZXPPhotosSubmit(photosSubmitItems)
        // Bill and photos are sent as two separate JSON strings built with Gson.
        val photosJson = Gson().toJson(photosSubmit)
        LogUtils.e(photosJson)
        LogUtils.e(billJson)

        // The user id comes from the SPUtils key "Id". The loading view is shown on subscribe and
        // hidden in doFinally whether the call succeeds or fails, and bindToLifecycle ties the
        // request to the activity.
        ApiServiceProvider
            .getInstance()
            .create(ZXPAPI::class.java)
            .SaveBill(SPUtils.getInstance().getInt("Id"), billJson, photosJson, NewURLConfig.ZXP_STATUS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe(Consumer { showLoading() })
            .doFinally(Action { dismissLoading() })
            .subscribe(object : HttpSubscriber<ZXPSaveBillResp>() {
                override fun onSuccess(t: ZXPSaveBillResp?) {
                    val dialog = TipDialog(this@CreateFromHuanCunFirstActivity)
                    dialog.setTitle("提示")
                    dialog.setMessage(t?.msg)
                    // The result is acted on only when the dialog is dismissed. Code 1 deletes the
                    // cached record, returns RESULT_OK and finishes; any other code keeps the
                    // cache and leaves the user on this screen.
                    dialog.setOnDismissListener {
                        dialog.dismiss()
                        if (t != null && t.code == 1) {
                            zxpSaveInfoDao?.delete(zxpSaveInfo)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                    dialog.show()
                }
            })
    }

    private fun initAdater() {
        // Starts empty; getPhotoModel fills it through setNewData once the template arrives.
        val data = mutableListOf<ZXPMultipleItem>()

        adapter = ZXPSectionAdapter(
            R.layout.item_zxp_mulit_img,
            R.layout.item_zxp_mulit_header,
            data
        )


        // Header rows ignore taps. For a slot, the adapter position is passed on as the request
        // code, and onActivityResult reads adapter.data at that same index, which holds while no
        // header views shift positions.
        adapter?.setOnItemClickListener { clickedAdapter, view, position ->
            val item = clickedAdapter?.data?.get(position) as ZXPMultipleItem
            if (!item.isHeader) {
                SimplePickerDialog.show(this, "选择", mCaptureList) { dialog, _, _, which ->
                    dialog.dismiss()
                    when (which) {
                        0 -> {
                            // Non-null help image URLs from photoHelpImgs are passed to the camera
                            // screen along with takePhotoHelpInfo.
                            val urlList = arrayListOf<String>()
                            item.t?.photoHelpImgs?.forEach {
                                it.imgUrl?.let {
                                    urlList.add(it)
                                }
                            }
                            // Example: photoName "A" with tip "B" gives the title "A(B)"; with no
                            // tip the title is just "A".
                            val title =
                                if (!TextUtils.isEmpty(item.t.photoTipInfo)) {
                                    item.t.photoName + "(${item.t.photoTipInfo})"
                                } else {
                                    item.t.photoName
                                }
                            CameraWithTipsActivity.launchWithTips(
                                this,
                                position,
                                findCameraBackG(item.t.photoID),
                                false,
                                title,
                                item.t.takePhotoHelpInfo,
                                urlList
                            )
                        }
                        1 -> selectImageForResult(position)
                    }
                }
            }
        }


        rv.layoutManager = GridLayoutManager(this, 2)
        rv.adapter = adapter

        // Built here, but attached as the adapter's footer only in getPhotoModel's success, before
        // the template data is set.
        mFootView = getFooterView()
    }


    /**
     * Inflates the footer form against rv's parent without attaching it, wires the submit, date
     * and dealer controls, and returns it.
     */
    private fun getFooterView(): View {
        val view = layoutInflater.inflate(
            R.layout.activity_zxp_create_assess_new_footer_changguichexing,
            rv.parent as ViewGroup,
            false
        )
        val ll_private = view.findViewById<LinearLayout>(R.id.ll_private)
        val ll_com = view.findViewById<LinearLayout>(R.id.ll_com)
        val confirm_btn = view.findViewById<Button>(R.id.btn_cancel)
        // The listener reads mFootView rather than view. initAdater assigns this same view to
        // mFootView right after return, before any click can happen.
        confirm_btn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val prise = mFootView?.findViewById<EditText>(R.id.ed_price)?.text.toString()
                if (TextUtils.isEmpty(prise)) {
                    ToastUtils.showShort("请输入预售价格")
                    return
                }
                // The accepted range is 20000 to 1000000 inclusive. For example, 19999 and 1000001
                // each show a dialog and stop, while 20000 goes on to submitModifyInfo.
                val intPrise = Integer.parseInt(prise)
                if (intPrise < 20000) {
                    val confirmDialog = ConfirmDialog(this@CreateFromHuanCunFirstActivity)
                    confirmDialog.setMessage("评估车辆残值低于20000的不予评估!")
                    confirmDialog.setOnYesClickListener(View.OnClickListener { confirmDialog.dismiss() })
                    confirmDialog.show()
                } else if (intPrise > 1000000) {
                    val confirmDialog = ConfirmDialog(this@CreateFromHuanCunFirstActivity)
                    confirmDialog.setMessage("车辆价格不得高于100万")
                    confirmDialog.setOnYesClickListener(View.OnClickListener { confirmDialog.dismiss() })
                    confirmDialog.show()
                } else {
                    submitModifyInfo()
                }


            }
        })

        view.findViewById<TextView>(R.id.ed_date)?.run {
            setOnClickListener {
                // Calendar.MONTH is zero-based, hence the + 1. The picker spans 2000-01-01 to
                // today and starts on today.
                val ca = Calendar.getInstance()
                val datePicker = DatePicker(this@CreateFromHuanCunFirstActivity, 0)
                datePicker.setRangeStart(2000, 1, 1)
                datePicker.setRangeEnd(ca.get(Calendar.YEAR), (ca.get(Calendar.MONTH) + 1), ca.get(Calendar.DATE))
                datePicker.setSelectedItem(ca.get(Calendar.YEAR), (ca.get(Calendar.MONTH) + 1), ca.get(Calendar.DATE))
                datePicker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                datePicker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
                    override fun onDatePicked(year: String, month: String, day: String) {
                        // The picked parts are joined as year-month-day and become the
                        // registration date that submitModifyInfo reads back from this view.
                        mFootView?.findViewById<TextView>(R.id.ed_date)?.text = "$year-$month-$day"
                    }
                })
                datePicker.show()
            }
        }

        (confirm_btn as TextView?)?.apply {
            this.setText("提交")
        }

        // The dealer screen's reply arrives in onActivityResult under REQUEST_CODE_SELECT_AGENT.
        view.findViewById<TextView>(R.id.tv_agent_select)?.run {
            setOnClickListener {
                this@CreateFromHuanCunFirstActivity.startActivityForResult(
                    Intent(this@CreateFromHuanCunFirstActivity, ZxpSelectAgentNewWayActivity::class.java),
                    REQUEST_CODE_SELECT_AGENT
                )
            }
        }

        return view
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_zxp_create_assess
    }


    override fun initData() {

        // This needs adapter and mFootView from initViews, because the success callback adds the
        // footer and restores the cache into both.
        getPhotoModel()

    }

    private fun getPhotoModel() {
        ApiServiceProvider
            .getInstance()
            .create(ZXPAPI::class.java)
            .getPhotographModel(
                SPUtils.getInstance().getInt("Id"), "andoird",
                intent.getIntExtra("pglx", 2),
                intent.getIntExtra("cllx", 1), 1, NewURLConfig.ZXP_STATUS
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe(Consumer { showLoading() })
            .doFinally(Action { dismissLoading() })
            .subscribe(object : HttpSubscriber<ZXPPhotoModel>() {
                override fun onSuccess(t: ZXPPhotoModel) {
                    // The template arrives as a JSON string in data. The order matters: footer
                    // first, then the grouped list, then readHuanCun, which writes cached URLs
                    // into the items just set.
                    val data = Gson().fromJson(t.data, Array<ZXPPhotoModelItem>::class.java).toList()
                    adapter?.addFooterView(mFootView)
                    adapter?.setNewData(formatList(data))
                    readHuanCun()
                }
            })
    }

    override fun initViews() {
        ll_back_two.setOnClickListener {
            onBackPressed()
        }

        (tv_bar_title_two as TextView).text = "完善至信评估单据"

        // Opens the refusal rules page under ApiConfig.baseUrl in the app's web view.
        iv_refuse.setOnClickListener {
            BaseWebViewActivity.start(
                this, ApiConfig.baseUrl + "/MTArea/ZhiXingPing/JuPingGuiZeIndex", "拒评规则", true
            )
        }

        initAdater()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For a recognised license, this branch copies the owner, frame number, model code, use
        // type, engine number, plate and dates into the footer.
        if (requestCode == RQ_License_Info && resultCode == Activity.RESULT_OK) {
            val licInfo = data?.getParcelableExtra<XszDetailInfo>("info")
            val path = data?.getStringExtra("path")
            val imgUrl = data?.getStringExtra("ImgUrl")
            mFootView?.findViewById<EditText>(R.id.ed_last_owner)?.setText(licInfo?.realname)
            mFootView?.findViewById<EditText>(R.id.ed_car_code)?.setText(licInfo?.frameno)
            // Takes the first run of uppercase letters and digits from cartype; for example,
            // "XYZ7150ABC 轿车" gives "XYZ7150ABC". When nothing matches, the field is left blank.
            val pattern = "[A-Z0-9]+"
            val regex = Regex(pattern)
            val matchResult = regex.find(licInfo?.cartype.toString(), 0)

            mFootView?.findViewById<EditText>(R.id.ed_car_mode)?.setText(matchResult?.value)
            mFootView?.findViewById<EditText>(R.id.ed_use_type)?.setText(licInfo?.type)
            mFootView?.findViewById<EditText>(R.id.ed_engine)?.setText(licInfo?.engineno)
            chepaihao = licInfo?.lsnum.toString()
            mFootView?.findViewById<EditText>(R.id.ed_car_chepaihao)?.setText(chepaihao)

            mFootView?.findViewById<TextView>(R.id.ed_date)?.text = licInfo?.regdate
            mIssueDate = licInfo?.issuedate.toString()

            carno = licInfo?.lsnum.toString()

            // Index 1 is the first slot of the first group, because formatList always puts a
            // header at index 0. The license image URL and path are stored there.
            val vinItem = adapter?.data?.get(1) as ZXPMultipleItem

            vinItem.dataT.imgPath = path
            vinItem.dataT.imgUrl = imgUrl
            xingshizheng = imgUrl ?: ""
            adapter?.notifyDataSetChanged()
            // regstatus 0 only shows a warning and relabels the button; submission is not blocked
            // here.
            if (licInfo?.regstatus == 0) {
                ToastUtils.showShort("该车年限超过十年，不在进行车辆评估与车源上传!")
                mFootView?.findViewById<Button>(R.id.btn_cancel)?.run {
                    setText("提交")
                }
            }
            regstatus = licInfo?.regstatus.toString()
            // With a frame number present, the flow chains straight into VIN analysis, whose reply
            // comes back as REQUEST_CODE_SELECT_CAR_VIN.
            if (!TextUtils.isEmpty(licInfo?.frameno)) {
                startActivityForResult(
                    Intent(this, AnalysisVinActivity::class.java).apply {
                        putExtra("vin", licInfo?.frameno.toString().trim())
                    }, REQUEST_CODE_SELECT_CAR_VIN
                )
            }
        } else if (requestCode < 100 && resultCode == Activity.RESULT_OK) {
            // The camera screen's path is tried first; when it is empty, the first Matisse result
            // is used.
            var imageUrl = CameraWithTipsActivity.getImagePath(data)
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = Matisse.obtainPathResult(data)[0]
            }

            if (!TextUtils.isEmpty(imageUrl)) {
                val simpleItem = adapter?.data?.get(requestCode) as ZXPMultipleItem
                // Photo 101 goes to license recognition instead of upload unless cllx is 2. The
                // recognition result later stores the image in the slot at index 1.
                if (simpleItem.t.photoID == 101 && intent.getIntExtra("cllx", 1) != 2) {
                    readVin(imageUrl)
                } else {
                    compressImg(requestCode, imageUrl)
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_CAR_VIN && resultCode == Activity.RESULT_OK) {

            // Missing extras become empty strings.
            mCarTypeDetail = data?.getStringExtra("selected") ?: ""
            mCarTypeValue = data?.getStringExtra("value") ?: ""
            mBrandID = data?.getStringExtra("makeId") ?: ""
            mBrandName = data?.getStringExtra("makeName") ?: ""
            mCheXiID = data?.getStringExtra("modelId") ?: ""
            mCheXiName = data?.getStringExtra("modelName") ?: ""
            mManufacturerGuidePrice = data?.getStringExtra("guidePrice") ?: ""

            // 从车型描述中取出排量，如 " 1.5T "
            val regex = Regex(" [0-9]+.[0-9][LT] ")
            // The dot in the pattern is unescaped, so it matches any one character: " 1,5T " also
            // matches. With no match, pailiang becomes the text "null".
            val matchResult = regex.find(mCarTypeDetail, 0)
            pailiang = matchResult?.value?.trim().toString()
            LogUtils.dTag("xljnewtest", "得到了根据vin吗传递过来的值")

        } else if (requestCode == REQUEST_CODE_SELECT_AGENT && resultCode == Activity.RESULT_OK) {
            // Each extra updates its field only when present; the dealer name is also shown on the
            // select view.
            data?.getStringExtra("shopname")?.apply {
                mShopname = this
                mFootView?.findViewById<TextView>(R.id.tv_agent_select)?.text = mShopname
            }
            data?.getStringExtra("ContactsTel")?.apply {
                mContactsTel = this
            }
            data?.getStringExtra("UserId")?.apply {
                mShopId = this
            }

        }
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
    }


    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }


    /**
     * Only the camera permission is listed.
     */
    override fun addCheckPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }

    // 行驶证照片过大时先压缩再识别
    private fun readVin(path: String) {
        // 256 * 1024 is 262144 bytes; files at or above that size are compressed first. If
        // compression fails, the error is shown in a toast and the original file is still sent for
        // recognition.
        if (FileUtils.getFileLength(path) >= 256 * 1024) {
            Tiny.getInstance().source(path).asFile()
                .withOptions(Tiny.FileCompressOptions())
                .compress(FileCallback { isSuccess, outfile, t ->
                    if (isSuccess) {
                        imgToVin(outfile.toString())
                    } else {
                        ToastUtils.showShort(t?.message)
                        imgToVin(path)
                    }
                })
        } else {
            imgToVin(path)
        }
    }


    private fun imgToVin(path: String) {
        // The file is encoded by FileProviderHelper, and a null result is sent as an empty string.
        // The loading view shows "识别中" while the request runs.
        ApiServiceProvider
            .getInstance()
            .create(ZXPAPI::class.java).imgtovin(FileProviderHelper.encodeFile(path) ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe(Consumer { showLoadingMessage("识别中") })
            .doFinally(Action { dismissLoading() })
            .subscribe(object : HttpSubscriber<XszDetailInfo>() {
                override fun onSuccess(info: XszDetailInfo) {
                    // Status "1" passes the recognised info and the local path to the confirm
                    // screen. Any other status offers manual entry, which opens the same screen
                    // with only the path.
                    if (info.status == "1") {
                        startActivityForResult(
                            Intent(this@CreateFromHuanCunFirstActivity, LicenseInfoConfirmActivity::class.java).apply {
                                putExtra("info", info)
                                putExtra("path", path)
                            }, RQ_License_Info
                        )
                    } else {
                        val confirmDialog = ConfirmDialog(this@CreateFromHuanCunFirstActivity)
                        confirmDialog.setMessage("识别失败")
                        confirmDialog.setButtons("手动填写", "重拍")
                        confirmDialog.setOnYesClickListener(View.OnClickListener {
                            confirmDialog.dismiss()
                            startActivityForResult(
                                Intent(
                                    this@CreateFromHuanCunFirstActivity,
                                    LicenseInfoConfirmActivity::class.java
                                ).apply {
                                    putExtra("path", path)
                                }, RQ_License_Info
                            )
                        })
                        confirmDialog.show()
                    }
                }
            })
    }

    /**
     * Uploads the file as the multipart part named "file", with an empty extra map. Progress
     * percentages are shown as messages while sending.
     */
    private fun uploadFile(requestCode: Int, path: String) {
        val file = File(path)
        ApiServiceProvider
            .getInstance()
            .create(ZXPAPI::class.java)
            .fileUpLoad(
                MultipartBody.Part.createFormData(
                    "file", file.name, ProgressRequestBody(
                        file,
                        "multipart/form-data",
                        object : ProgressCallback<ResponseBody>() {
                            override fun onProgress(currentIndex: Int) {
                                this@CreateFromHuanCunFirstActivity.showMessage("$currentIndex %")
                            }

                            fun onError(e: Throwable?) {

                            }

                            fun onComplete(t: ResponseBody?) {

                            }

                        }
                    )
                ), HashMap()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe(Consumer { showLoadingMessage("上传中") })
            .doFinally(Action { dismissLoading() })
            .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                override fun onSuccess(t: UploadFileResponse) {
                    ToastUtils.showShort(t.infor)
                    // An empty path in the reply leaves the slot unchanged after the toast.
                    // Example: path "/up/a.jpg" stores imgUrl as ApiConfig.baseUrl + "/up/a.jpg".
                    if (!TextUtils.isEmpty(t.path)) {
                        val data = adapter?.data?.get(requestCode) as ZXPMultipleItem
                        var position2: ZXPPhotoModelItem? = null

                        // “其他”类照片上传后再追加一个同类空位
                        if (data.dataT.clickAdd) {
                            position2 = ZXPPhotoModelItem(
                                data.dataT.photoGroupID,
                                data.dataT.photoGroupName,
                                data.dataT.photoGroupTipInfo,
                                data.dataT.photoID,
                                data.dataT.photoName,
                                data.dataT.photoTipInfo,
                                data.dataT.isNotNull,
                                data.dataT.takePhotoHelpInfo,
                                data.dataT.photoHelpImgs,
                                data.dataT.clickAdd,
                                data.dataT.imgUrl,
                                data.dataT.imgPath
                            )
                            data.dataT.clickAdd = false
                        }
                        // imgPath keeps the local file that was sent, possibly the compressed one,
                        // while imgUrl holds the server address.
                        data.dataT.imgPath = path
                        data.dataT.imgUrl = ApiConfig.baseUrl + t.path

                        if (position2 != null) {
                            // The copy is inserted right after the uploaded slot; for example, a
                            // slot at index 7 gets its copy at 8. Every later slot's position, and
                            // so its request code, moves up by one.
                            adapter?.addData(requestCode + 1, ZXPMultipleItem(position2))
                        }

                        adapter?.notifyDataSetChanged()
                    }
                }

            })
    }


    private fun selectImageForResult(requestCode: Int) {
        // The code is compared by value with the video constants. Any other value, including every
        // slot position below 100, opens the single-image picker with in-picker capture enabled.
        when (requestCode) {
            REQUEST_CODE_VIDEO_1_CAPTURE, REQUEST_CODE_VIDEO_2_CAPTURE -> {
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // 设置视频质量参数：1-高画质
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)

                // 设置视频录制的限制时间，单位：s
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
                startActivityForResult(intent, requestCode)
            }
            REQUEST_CODE_VIDEO_1, REQUEST_CODE_VIDEO_2 -> {
                // Makes sure the app's root directory exists before opening the picker, whose
                // capture strategy writes into PathConfig.captureDir through the app's
                // FileProvider authority.
                FileUtils.createOrExistsDir(PathConfig.rootDir)
                Matisse.from(this@CreateFromHuanCunFirstActivity)
                    .choose(MimeType.ofVideo(), true)
                    .countable(false)
                    .capture(false)
                    .captureStrategy(
                        CaptureStrategy(
                            true,
                            FileProviderHelper.getAuthority(this@CreateFromHuanCunFirstActivity),
                            PathConfig.captureDir
                        )
                    )
                    .maxSelectable(1)
                    .imageEngine(GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode)
            }
            else -> {
                FileUtils.createOrExistsDir(PathConfig.rootDir)
                Matisse.from(this@CreateFromHuanCunFirstActivity)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .captureStrategy(
                        CaptureStrategy(
                            true,
                            FileProviderHelper.getAuthority(this@CreateFromHuanCunFirstActivity),
                            PathConfig.captureDir
                        )
                    )
                    .maxSelectable(1)
                    .imageEngine(GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode)

            }
        }
    }


    // 照片过大时先压缩再上传
    private fun compressImg(requestCode: Int, path: String) {
        // Uses the same 262144-byte threshold as readVin. If compression fails, the error message
        // is shown and the original file is uploaded; a null output file also falls back to the
        // original path.
        if (FileUtils.getFileLength(path) >= 256 * 1024) {
            Tiny.getInstance().source(path).asFile()
                .withOptions(Tiny.FileCompressOptions())
                .compress(FileCallback { isSuccess, outfile, t ->
                    if (isSuccess) {
                        uploadFile(requestCode, outfile ?: path)
                    } else {
                        ToastUtils.showShort(t?.message)
                        uploadFile(requestCode, path)
                    }
                })
        } else {
            uploadFile(requestCode, path)
        }
    }


    // 按分组插入分组标题，生成列表数据
    private fun formatList(dataList: List<ZXPPhotoModelItem>): List<ZXPMultipleItem> {
        // A header is added whenever photoGroupID changes from the previous item, starting with
        // the first item. Example: groups 1, 1, 2 give header, slot, slot, header, slot. Groups 1,
        // 2, 1 give three headers, because only adjacent items are compared.
        val ll = mutableListOf<ZXPMultipleItem>()
        var temp = 0
        var isHeader = false
        for (item in dataList) {
            if (item.photoGroupID != temp) {
                isHeader = false
                temp = item.photoGroupID
            }
            if (!isHeader) {
                var groupName = item.photoGroupName
                // Example: name "G" with tip "T" gives the header "G(T)".
                if (!TextUtils.isEmpty(item.photoGroupTipInfo)) {
                    groupName = groupName + "(${item.photoGroupTipInfo})"
                }
                ll.add(ZXPMultipleItem(true, groupName))
                isHeader = true
            }
            // Slots whose name contains "其他" get clickAdd, which makes uploadFile add another slot
            // of the same kind after each upload.
            if (item.photoName?.contains("其他") == true) {
                item.clickAdd = true
            }
            ll.add(ZXPMultipleItem(item))
        }
        return ll
    }


    /**
     * Returns true after showing a warning dialog when content has length 0; callers return on
     * true. Whitespace counts as content.
     */
    private fun showTipAlertIfEmpty(content: String, msg: String): Boolean {
        if (TextUtils.isEmpty(content)) {
            val dialog = TipDialog(this)
            dialog.setTitle("警告")
            dialog.setMessage(msg)
            dialog.show()
            return true
        }
        return false
    }



    // 根据照片类型取拍照取景框图片，无取景框时返回 0
    private fun findCameraBackG(photoID: Int): Int {
        // Example: 202 and 701 are restored by readHuanCun but are not listed here, so their
        // camera opens with 0.
        var result = 0
        when (photoID) {
            101 -> {
                result = R.mipmap.frame_zxp_lic_ocr
            }
            102 -> {
                result = R.mipmap.frame_zxp_lic_2
            }
            201 -> {
                result = R.mipmap.frame_zxp_djz_12
            }
            429 -> {
                result = R.mipmap.frame_zxp_rail_left
            }
            430 -> {
                result = R.mipmap.frame_zxp_tank_bone_left
            }
            501 -> {
                result = R.mipmap.frame_zxp_console
            }
            502 -> {
                result = R.mipmap.frame_zxp_wheel
            }
            301 -> {
                result = R.mipmap.frame_zxp_left_front_45
            }
            303 -> {
                result = R.mipmap.frame_zxp_right_back_45
            }
            504 -> {
                result = R.mipmap.frame_zxp_back_outlet
            }
            601 -> {
                result = R.mipmap.frame_zxp_mp
            }
            401 -> {
                result = R.mipmap.frame_zxp_left_front_door
            }
            402 -> {
                result = R.mipmap.frame_zxp_engine_cup
            }
            403 -> {
                result = R.mipmap.frame_zxp_rail_right
            }
            404 -> {
                result = R.mipmap.frame_zxp_tank_right
            }
            407 -> {
                result = R.mipmap.frame_zxp_trunk_left
            }
            408 -> {
                result = R.mipmap.frame_zxp_trunk_right
            }
            409 -> {
                result = R.mipmap.frame_zxp_trunk_left_base
            }
            410 -> {
                result = R.mipmap.frame_zxp_trunk_right_base
            }
            411 -> {
                result = R.mipmap.frame_zxp_right_front_door
            }
        }
        return result
    }

}
