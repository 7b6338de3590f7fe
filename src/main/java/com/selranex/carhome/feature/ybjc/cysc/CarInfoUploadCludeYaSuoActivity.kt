/*
 * Collects a vehicle listing through a three-tab form, uploads its photos and videos one at a
 * time, and then submits the whole record to one of two endpoints. Each media slot owns a request
 * code. The picker result returns through onActivityResult under that code, the file is compressed
 * where needed and uploaded as multipart, and the server path is kept in uploadedPaths under the
 * same code. Choices made in other screens (dealer, car model, district) come back as activity
 * results and are stored in fields. submit() reads those fields, the form views and uploadedPaths,
 * and stops at the first check that fails. currentTab decides which sections are shown, which
 * checks apply and which endpoint is called.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.support.v4.app.ActivityOptionsCompat
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.OptionPicker
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.selranex.carhome.R
import com.selranex.carhome.api.ApiServiceProvider
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.data.ListingDetailInfo
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.UpzbcyInfo
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.dialog.ConfirmDialog
import com.selranex.carhome.dialog.SelectDialogAdapter
import com.selranex.carhome.dialog.TipDialog
import com.selranex.carhome.feature.ybjc.BigImageActivity
import com.selranex.carhome.feature.xdsp.AnalysisVinActivity
import com.selranex.carhome.feature.zxp.ZxpSelectAgentNewWayActivity
import com.selranex.carhome.http.HttpSubscriber
import com.selranex.carhome.media.ImageCompressor
import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody
import com.selranex.carhome.utils.FileExtensionUtils
import com.selranex.carhome.utils.FileProviderHelper
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.view.customcamare.camera.CameraActivity
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.daltevex.tcraftlib.listener.OnSingleClickListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar

import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Request codes do two jobs: they route activity results and they key uploadedPaths. Every code
 * must therefore stay distinct, both from the others and from the codes the pickers receive.
 * Changing a value changes which stored path submit() sends in a given API position.
 */
class CarInfoUploadCludeYaSuoActivity : BaseHttpActivity() {
    /**
     * Used for the license image picked through Matisse. submit() also sends uploadedPaths under
     * this code, and uploadFileToServer treats this code as the trigger for VIN analysis.
     */
    val requestCodeImgListing = 22//行驶证
    private val requestCodeSelectAgent = 23//选择经销商
    private val requestCodeSelectCar = 24//车型库
    /**
     * Result code for AnalysisVinActivity, which uploadFileToServer starts after a license upload.
     * Its result carries the same extras as requestCodeSelectCar.
     */
    private val requestCodeSelectCarVin = 21//车型库
    private val requestCodeSelectDistrict = 25
    private val requestCodeVideo1 = 26
    private val requestCodeVideo2 = 27
    /**
     * The capture codes are kept separate from requestCodeVideo1 and requestCodeVideo2. A system
     * recorder returns a Uri in data, while Matisse returns a path list, and onActivityResult must
     * know which form to read. submit() accepts a video stored under either code.
     */
    private val requestCodeVideo1Capture = 260
    private val requestCodeVideo2Capture = 270
    private val requestCodeImgMp = 28//车辆铭牌
    private val requestCodeImgYiBiaoPan = 29//一表盘
    private val requestCodeImgZuoYi = 30//座椅
    private val requestCodeImgDiBanKong = 31
    private val requestCodeImgCheDing = 32//车顶
    private val requestCodeImgFaDongJi1 = 33//发动机全景
    private val requestCodeImgFaDongJi2 = 34//发动机关路
    private val requestCodeImgFaDongJi3 = 35//发动机发动机螺丝
    private val requestCodeImgFaDongJi4 = 36//发动机变速箱
    private val requestCodeImgDiPanCe = 37//底盘
    private val requestCodeImgCy1 = 38//车侧45度
    private val requestCodeImgCy2 = 39
    private val requestCodeImgCy3 = 40
    private val requestCodeImgCy4 = 41
    private val requestCodeImgCy5 = 42//中控台
    private val requestCodeImgCy6 = 43//后排空间
    private val requestCodeImgCy7 = 44//左前大灯
    private val requestCodeImgCy8 = 45//主驾左一
    /**
     * selectImageForResult is not involved here; uploadFile chooses between these two URLs by
     * request code. Any of the four video codes goes to uploadVideoUrl, and every other code goes
     * to uploadImageUrl.
     */
    private val uploadImageUrl = ApiConfig.baseUrl + "/MTArea/CarMes/fileUpLoad"
    private val uploadVideoUrl = ApiConfig.baseUrl + "/MTArea/CarMes/VideoUpload"
    /**
     * Maps a request code to the server path returned for that upload. It is written only when the
     * response has status 1 and a non-empty path. Uploading again for the same slot overwrites the
     * earlier path. A missing key is read as "" by submit().
     */
    private val uploadedPaths = HashMap<Int, String>()
    /**
     * submit() blocks tab 1 until this is true. In this class it is only reset, inside
     * clearRegisVinResult; it is public so code outside the class can set it.
     */
    var licenseUploaded = false //行驶证是否上传成功
    /**
     * Holds 1, 2 or 3, set only by the tab click listeners. It starts at 1, so tab 1 rules apply
     * until another tab is tapped.
     */
    private var currentTab = 1
    /**
     * Kept as the string "0" or "1" because it goes to the API unchanged. It is switched by the
     * rg_car_info_tip radio group.
     */
    private var priceReduceFlag = "0"
    /**
     * Filled from et_car_info_jiangjia on every submit, even when priceReduceFlag is "0". In that
     * case whatever text is in the field is still sent.
     */
    private var discountAmount = "" //减价金额
    /**
     * Choice list for showSelectCaptureDialog. Listeners branch on the item id: 1 starts a capture
     * flow and 2 starts a gallery pick.
     */
    private val pickSourceItems = mutableListOf(SimpleItem(1, "拍摄", ""), SimpleItem(2, "本地选取", ""))
    private var pendingCount = 0

    /**
     * The district fields are written by the requestCodeSelectDistrict result and cleared by
     * clearRegisVinResult. submit() calls toInt() on provinceId and cityId, so they must hold
     * integer text by the time the API call is built.
     */
    var cityId = ""
    var cityName = ""
    var provinceId = ""
    var provinceName = ""
    /**
     * Written by both car-model results. submit() requires all six of carModelValue, carCode,
     * makeId, makeName, modelId and modelName to be non-empty, and it parses the three id fields
     * with toInt().
     */
    private var carModelValue = ""//名称id
    private var carCode = ""//名称
    private var guidePrice = ""//官方指导价
    private var makeId = ""//厂商id
    private var makeName = ""//厂商名称
    private var modelId = ""//车系id
    private var modelName = ""//车系名称
    /**
     * submit() requires shopName. contactsTel is sent as it is, even when empty.
     */
    private var shopName = ""//经销商名称
    private var contactsTel = ""//经销商联系方式

    /**
     * Callback for showSelectCaptureDialog; it receives the SimpleItem the user tapped.
     */
    interface OnSelectListener {
        fun onSelect(item: SimpleItem)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ybjc_car_info_upload
    }

    override fun addCheckPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }

    override fun initViews() {
        findViewById<View>(R.id.ll_back).setOnClickListener { onBackPressed() }
        // The bar title comes from the "title" extra when that extra is non-empty. Otherwise the
        // built-in default string is used.
        val jumpTitle = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(jumpTitle)) {
            findViewById<TextView>(R.id.tv_bar_title).text = jumpTitle
        } else {
            findViewById<TextView>(R.id.tv_bar_title).text =
                "\u8f66\u6e90\u4e0a\u4f20"
        }
        initListeners()
        initImages()
    }

    override fun initData() {
    }

    /**
     * Wires every media slot. Photo slots get a placeholder drawable loaded through Glide and a
     * click handler that starts a picker under the slot's own request code. The help icons open
     * sample pictures in BigImageActivity instead.
     */
    private fun initImages() {
        // Video slot 1: item 1 routes to the system video recorder through
        // requestCodeVideo1Capture, and item 2 routes to a Matisse video pick through
        // requestCodeVideo1.
        findViewById<View>(R.id.iv_video_1).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u89c6\u9891\u6765\u6e90",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1) selectImageForResult(requestCodeVideo1Capture)
                        if (item.id == 2) selectImageForResult(requestCodeVideo1)
                    }
                })
        }
        // Video slot 2 mirrors slot 1 but uses the slot-2 codes. Its results are uploaded
        // uncompressed through uploadFile.
        findViewById<View>(R.id.iv_video_2).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u89c6\u9891\u6765\u6e90",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1) selectImageForResult(requestCodeVideo2Capture)
                        if (item.id == 2) selectImageForResult(requestCodeVideo2)
                    }
                })
        }
        //铭牌
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_zheng_shu))
            .into(findViewById<ImageView>(R.id.iv_ming_pai))
        // The nameplate slot opens the Matisse image picker directly, without the source dialog.
        // Matisse's own capture option covers the camera case.
        findViewById<View>(R.id.iv_ming_pai).setOnClickListener {
            selectImageForResult(
                requestCodeImgMp
            )
        }
        //一表盘
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_jss_yi_biao_pan))
            .into(findViewById<ImageView>(R.id.iv_yi_biao_pan))
        //左一
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_jss_zuo_yi))
            .into(findViewById<ImageView>(R.id.iv_zuo_yi))
        //底板孔
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_jss_di_ban_kong))
            .into(findViewById<ImageView>(R.id.iv_di_ban_kong))
        //车顶
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_jss_che_ding))
            .into(findViewById<ImageView>(R.id.iv_che_ding))
        //说明
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.ic_help))
            .into(findViewById<ImageView>(R.id.iv_jss_1))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.ic_help))
            .into(findViewById<ImageView>(R.id.iv_jss_2))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.ic_help))
            .into(findViewById<ImageView>(R.id.iv_jss_3))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.ic_help))
            .into(findViewById<ImageView>(R.id.iv_jss_4))

        findViewById<View>(R.id.iv_yi_biao_pan)
            .setOnClickListener {
                selectImageForResult(requestCodeImgYiBiaoPan)
            }
        findViewById<View>(R.id.iv_zuo_yi).setOnClickListener {
            selectImageForResult(
                requestCodeImgZuoYi
            )
        }
        findViewById<View>(R.id.iv_di_ban_kong)
            .setOnClickListener {
                selectImageForResult(
                    requestCodeImgDiBanKong
                )
            }
        findViewById<View>(R.id.iv_che_ding).setOnClickListener {
            selectImageForResult(
                requestCodeImgCheDing
            )
        }
        // Each help icon passes itself as the shared-element view. Icons with only one sample pass
        // 0 as the second image.
        findViewById<View>(R.id.iv_jss_1).setOnClickListener {
            startBigImageActivity(
                findViewById(R.id.iv_jss_1),
                R.mipmap.sample_jss_yi_biao_pan,
                0
            )
        }
        findViewById<View>(R.id.iv_jss_2).setOnClickListener {
            startBigImageActivity(
                findViewById(R.id.iv_jss_2),
                R.mipmap.sample_jss_zuo_yi_1,
                R.mipmap.sample_jss_zuo_yi_2
            )
        }
        findViewById<View>(R.id.iv_jss_3).setOnClickListener {
            startBigImageActivity(
                findViewById(R.id.iv_jss_3),
                R.mipmap.sample_jss_di_ban_kong_1,
                R.mipmap.sample_jss_di_ban_kong_2
            )
        }
        findViewById<View>(R.id.iv_jss_4).setOnClickListener {
            startBigImageActivity(
                findViewById(R.id.iv_jss_4),
                R.mipmap.sample_jss_che_ding,
                0
            )
        }

        //发动机
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_fdj_fa_dong_ji))
            .into(findViewById<ImageView>(R.id.iv_fa_dong_ji_1))
        //发动机
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_fdj_fa_dong_ji))
            .into(findViewById<ImageView>(R.id.iv_fa_dong_ji_2))
        //发动机
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_fdj_fa_dong_ji))
            .into(findViewById<ImageView>(R.id.iv_fa_dong_ji_3))
        //发动机
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_fdj_fa_dong_ji))
            .into(findViewById<ImageView>(R.id.iv_fa_dong_ji_4))
        //说明
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.ic_help))
            .into(findViewById<ImageView>(R.id.iv_fdj_1))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.ic_help))
            .into(findViewById<ImageView>(R.id.iv_fdj_2))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.ic_help))
            .into(findViewById<ImageView>(R.id.iv_fdj_3))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.ic_help))
            .into(findViewById<ImageView>(R.id.iv_fdj_4))
        findViewById<View>(R.id.iv_fdj_1).setOnClickListener {
            startBigImageActivity(
                findViewById(R.id.iv_fdj_1),
                R.mipmap.samp_fdj_quan,
                0
            )
        }
        findViewById<View>(R.id.iv_fdj_2).setOnClickListener {
            startBigImageActivity(
                findViewById(R.id.iv_fdj_2),
                R.mipmap.sample_fdj_guan_lu,
                0
            )
        }
        findViewById<View>(R.id.iv_fdj_3).setOnClickListener {
            startBigImageActivity(
                findViewById(R.id.iv_fdj_3),
                R.mipmap.sample_fdj_luo_si_1,
                R.mipmap.sample_fdj_luo_si_2
            )
        }
        findViewById<View>(R.id.iv_fdj_4).setOnClickListener {
            startBigImageActivity(
                findViewById(R.id.iv_fdj_4),
                R.mipmap.sample_fdj_bian_su_xiang,
                0
            )
        }
        findViewById<View>(R.id.iv_fa_dong_ji_1)
            .setOnClickListener {
                selectImageForResult(
                    requestCodeImgFaDongJi1
                )
            }
        findViewById<View>(R.id.iv_fa_dong_ji_2)
            .setOnClickListener {
                selectImageForResult(
                    requestCodeImgFaDongJi2
                )
            }
        findViewById<View>(R.id.iv_fa_dong_ji_3)
            .setOnClickListener {
                selectImageForResult(
                    requestCodeImgFaDongJi3
                )
            }
        findViewById<View>(R.id.iv_fa_dong_ji_4)
            .setOnClickListener {
                selectImageForResult(
                    requestCodeImgFaDongJi4
                )
            }

        //底盘侧
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_di_pan_ce))
            .into(findViewById<ImageView>(R.id.iv_di_pan_ce))
        //底盘侧帮助
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.ic_help))
            .into(findViewById<ImageView>(R.id.iv_dpc))
        findViewById<View>(R.id.iv_di_pan_ce)
            .setOnClickListener {
                selectImageForResult(
                    requestCodeImgDiPanCe
                )
            }
        findViewById<View>(R.id.iv_dpc).setOnClickListener {
            startBigImageActivity(
                findViewById(R.id.iv_dpc),
                R.mipmap.sample_dpc_1,
                R.mipmap.sample_dpc_2
            )
        }

        // The cy placeholders differ from the overlay frames that CameraActivity gets below. The
        // placeholder is shown in the slot, and the frame is drawn over the camera preview.
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_cy_1))
            .into(findViewById<ImageView>(R.id.iv_cy_1))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_cy_2))
            .into(findViewById<ImageView>(R.id.iv_cy_2))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_cy_3))
            .into(findViewById<ImageView>(R.id.iv_cy_3))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_cy_4))
            .into(findViewById<ImageView>(R.id.iv_cy_4))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_cy_5_new_two))
            .into(findViewById<ImageView>(R.id.iv_cy_5))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_cy_6))
            .into(findViewById<ImageView>(R.id.iv_cy_6))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_cy_7))
            .into(findViewById<ImageView>(R.id.iv_cy_7))
        Glide.with(this)
            .load(Integer.valueOf(R.mipmap.bg_cy_8_1))
            .into(findViewById<ImageView>(R.id.iv_cy_8))
        // For cy slots, item 1 opens the custom CameraActivity with a slot-specific overlay frame
        // instead of the system camera. onActivityResult reads that result with
        // CameraActivity.getResultPath and falls back to the Matisse path list, so both branches
        // share one request code.
        findViewById<View>(R.id.iv_cy_1).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u65b9\u5f0f",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1)
                            CameraActivity.startForResult(
                                this@CarInfoUploadCludeYaSuoActivity,
                                requestCodeImgCy1,
                                R.mipmap.frame_cy_1,
                                false
                            )
                        else if (item.id == 2)
                            selectImageForResult(requestCodeImgCy1)
                    }
                })
        }
        findViewById<View>(R.id.iv_cy_2).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u65b9\u5f0f",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1)
                            CameraActivity.startForResult(
                                this@CarInfoUploadCludeYaSuoActivity,
                                requestCodeImgCy2,
                                R.mipmap.frame_cy_2,
                                false
                            )
                        else if (item.id == 2)
                            selectImageForResult(requestCodeImgCy2)
                    }
                })
        }
        findViewById<View>(R.id.iv_cy_3).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u65b9\u5f0f",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1)
                            CameraActivity.startForResult(
                                this@CarInfoUploadCludeYaSuoActivity,
                                requestCodeImgCy3,
                                R.mipmap.frame_cy_3,
                                false
                            )
                        else if (item.id == 2)
                            selectImageForResult(requestCodeImgCy3)
                    }
                })
        }
        findViewById<View>(R.id.iv_cy_4).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u65b9\u5f0f",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1)
                            CameraActivity.startForResult(
                                this@CarInfoUploadCludeYaSuoActivity,
                                requestCodeImgCy4,
                                R.mipmap.frame_cy_4,
                                false
                            )
                        else if (item.id == 2)
                            selectImageForResult(requestCodeImgCy4)
                    }
                })
        }

        findViewById<View>(R.id.iv_cy_5).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u65b9\u5f0f",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1)
                            CameraActivity.startForResult(
                                this@CarInfoUploadCludeYaSuoActivity,
                                requestCodeImgCy5,
                                R.mipmap.frame_cy_zhongkong_two,
                                false
                            )
                        else if (item.id == 2)
                            selectImageForResult(requestCodeImgCy5)
                    }
                })
        }

        findViewById<View>(R.id.iv_cy_6).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u65b9\u5f0f",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1)
                            CameraActivity.startForResult(
                                this@CarInfoUploadCludeYaSuoActivity,
                                requestCodeImgCy6,
                                R.mipmap.frame_cy_6,
                                false
                            )
                        else if (item.id == 2)
                            selectImageForResult(requestCodeImgCy6)
                    }
                })
        }

        findViewById<View>(R.id.iv_cy_7).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u65b9\u5f0f",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1)
                            CameraActivity.startForResult(
                                this@CarInfoUploadCludeYaSuoActivity,
                                requestCodeImgCy7,
                                R.mipmap.frame_cy_zuoqiandadeng,
                                false
                            )
                        else if (item.id == 2)
                            selectImageForResult(requestCodeImgCy7)
                    }
                })
        }

        findViewById<View>(R.id.iv_cy_8).setOnClickListener {
            showSelectCaptureDialog(
                "\u9009\u62e9\u65b9\u5f0f",
                pickSourceItems,
                object : OnSelectListener {
                    override fun onSelect(item: SimpleItem) {
                        if (item.id == 1)
                            CameraActivity.startForResult(
                                this@CarInfoUploadCludeYaSuoActivity,
                                requestCodeImgCy8,
                                R.mipmap.frame_cy_zhujiashizuoyi,
                                false
                            )
                        else if (item.id == 2)
                            selectImageForResult(requestCodeImgCy8)
                    }
                })
        }
    }

    /**
     * Sets up the tab switches, the picker fields, the submit button, focus clearing and the
     * price-reduction toggle.
     */
    private fun initListeners() {
        // Tab 1 shows every section, including the license upload. It is the only tab whose submit
        // also needs licenseUploaded.
        findViewById<TextView>(R.id.tv_tab_1).setOnClickListener {
            currentTab = 1
            findViewById<TextView>(R.id.tv_tab_1).setBackgroundResource(R.color.colorPrimary)
            findViewById<TextView>(R.id.tv_tab_2).setBackgroundResource(R.color.bgDarkGray)
            findViewById<TextView>(R.id.tv_tab_3).setBackgroundResource(R.color.bgDarkGray)
            findViewById<LinearLayout>(R.id.ll_listing_upload).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_djh).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_car_img).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_switch).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_car_engineno).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_chepaihao).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_next).text = "\u4e0b\u4e00\u6b65"
        }
        // Tab 2 matches tab 1 except that the license upload section is hidden. submit() skips the
        // license check for this tab.
        findViewById<TextView>(R.id.tv_tab_2).setOnClickListener {
            currentTab = 2
            findViewById<TextView>(R.id.tv_tab_1).setBackgroundResource(R.color.bgDarkGray)
            findViewById<TextView>(R.id.tv_tab_2).setBackgroundResource(R.color.colorPrimary)
            findViewById<TextView>(R.id.tv_tab_3).setBackgroundResource(R.color.bgDarkGray)
            findViewById<LinearLayout>(R.id.ll_listing_upload).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_djh).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_car_img).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_switch).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_car_engineno).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_chepaihao).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_next).text = "\u4e0b\u4e00\u6b65"
        }

        // Tab 3 hides the VIN, car image, engine number and plate sections and shows ll_che_yuan.
        // submit() then skips the VIN, video, nameplate, engine and plate checks and calls
        // upchenyuan.
        findViewById<TextView>(R.id.tv_tab_3).setOnClickListener {
            currentTab = 3
            findViewById<TextView>(R.id.tv_tab_1).setBackgroundResource(R.color.bgDarkGray)
            findViewById<TextView>(R.id.tv_tab_2).setBackgroundResource(R.color.bgDarkGray)
            findViewById<TextView>(R.id.tv_tab_3).setBackgroundResource(R.color.colorPrimary)
            findViewById<LinearLayout>(R.id.ll_listing_upload).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_djh).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_car_img).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_switch).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_che_yuan).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_car_engineno).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_chepaihao).visibility = View.GONE
            findViewById<TextView>(R.id.tv_next).text = "\u4e0a\u4f20"
        }

        // License image pick: exactly one image, with in-picker capture saved under
        // PathConfig.captureDir through the app's FileProvider authority. The result arrives as
        // requestCodeImgListing and is sent to imgToVin, not to uploadFile.
        findViewById<RelativeLayout>(R.id.rl_file).setOnClickListener {
            FileUtils.createOrExistsDir(PathConfig.imageDir)
            Matisse.from(this@CarInfoUploadCludeYaSuoActivity)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(
                    CaptureStrategy(
                        true, FileProviderHelper.getAuthority(
                            this@CarInfoUploadCludeYaSuoActivity
                        ), PathConfig.captureDir
                    )
                )
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .originalEnable(false)
                .forResult(requestCodeImgListing)
        }
        // The dealer screen returns the "shopname" and "ContactsTel" extras under
        // requestCodeSelectAgent.
        findViewById<TextView>(R.id.tv_dealer_name).setOnClickListener {
            startActivityForResult(
                Intent(
                    this@CarInfoUploadCludeYaSuoActivity,
                    ZxpSelectAgentNewWayActivity::class.java
                ), requestCodeSelectAgent
            )
        }
        // The current label is passed as "selected". The result then overwrites carCode and the
        // other model fields, together with the displacement field.
        findViewById<TextView>(R.id.tv_car_code).setOnClickListener {
            val intent =
                Intent(this@CarInfoUploadCludeYaSuoActivity, SelectCar1Activity::class.java)
            intent.putExtra("selected", findViewById<TextView>(R.id.tv_car_code).text.toString())

            startActivityForResult(intent, requestCodeSelectCar)
        }

        // Year-month picker limited to the range from 2009-01 to the current month. Calendar.MONTH
        // is zero-based, hence +1; in April the value 3 becomes 4. The text is written as
        // "year-month", and submit() only checks that it is non-empty.
        findViewById<TextView>(R.id.tv_listing_time).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick() {
                val c = Calendar.getInstance()
                val picker = DatePicker(this@CarInfoUploadCludeYaSuoActivity, 1)
                picker.setRangeStart(2009, 1, 1)
                picker.setRangeEnd(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DATE])
                picker.setSelectedItem(c[Calendar.YEAR], c[Calendar.MONTH] + 1)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setOnDatePickListener(object : DatePicker.OnYearMonthPickListener {
                    override fun onDatePicked(year: String?, month: String?) {
                        findViewById<TextView>(R.id.tv_listing_time).text = "$year-$month"
                    }
                })
                picker.show()
            }
        })
        // This picker is built with mode 2 and a month-day listener. Its two callback strings are
        // joined with "-" into tv_insurance_time, which submit() requires and sends as remarks.
        findViewById<TextView>(R.id.tv_insurance_time).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick() {
                val picker =
                    DatePicker(this@CarInfoUploadCludeYaSuoActivity, 2)
                picker.setSelectedItem(1, 1)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setOnDatePickListener(object : DatePicker.OnMonthDayPickListener {
                    override fun onDatePicked(year: String?, month: String?) {
                        findViewById<TextView>(R.id.tv_insurance_time).text = "$year-$month"
                    }
                })
                picker.show()
            }
        })
        // Passes the current label so the district screen can preselect it. The ids come back
        // under requestCodeSelectDistrict.
        findViewById<TextView>(R.id.tv_car_seat).setOnClickListener {
            val intent =
                Intent(this@CarInfoUploadCludeYaSuoActivity, SelectDistrict1Activity::class.java)
            intent.putExtra("selected", findViewById<TextView>(R.id.tv_car_seat).text.toString())
            startActivityForResult(intent, requestCodeSelectDistrict)
        }
        // The picked label itself, not its index, is written to tv_car_color. submit() sends that
        // text as color.
        findViewById<TextView>(R.id.tv_car_color).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick() {
                val picker = OptionPicker(
                    this@CarInfoUploadCludeYaSuoActivity, arrayOf(
                        "\u767d\u8272",
                        "\u9ed1\u8272",
                        "\u94f6\u8272",
                        "\u7070\u8272",
                        "\u7ea2\u8272",
                        "\u84dd\u8272",
                        "\u9ec4\u8272",
                        "\u68d5\u8272",
                        "\u7eff\u8272",
                        "\u6a59\u8272",
                        "\u7d2b\u8272",
                        "\u9999\u69df",
                        "\u91d1\u8272",
                        "\u7c89\u8272",
                        "\u5176\u4ed6"
                    )
                )
                picker.setCanceledOnTouchOutside(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCycleDisable(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(position: Int, item: String) {
                        findViewById<TextView>(R.id.tv_car_color).text = item
                    }
                })
                picker.show()
            }
        })
        // Same pattern as the color picker. The label becomes the type argument in submit().
        findViewById<TextView>(R.id.tv_car_type).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick() {
                val picker = OptionPicker(
                    this@CarInfoUploadCludeYaSuoActivity,
                    arrayOf(
                        "\u8f7f\u8f66",
                        "SUV",
                        "MPV",
                        "\u8d27\u8f66"
                    )
                )
                picker.setCanceledOnTouchOutside(true)
                picker.setDividerRatio(0f)
                picker.setSelectedIndex(0)
                picker.setCycleDisable(true)
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
                picker.setUseWeight(true)
                picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                    override fun onOptionPicked(position: Int, item: String) {
                        findViewById<TextView>(R.id.tv_car_type).text = item
                    }
                })
                picker.show()
            }
        })
        findViewById<TextView>(R.id.tv_next).setOnClickListener { submit() } //下一步

        // On ACTION_DOWN inside the scroll view, focus is taken from whichever of the four
        // EditTexts holds it. Returning false lets the ScrollView still handle the touch, so
        // scrolling is unaffected.
        findViewById<ScrollView>(R.id.sv_content).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                if (action == MotionEvent.ACTION_DOWN) {
                    if (findViewById<EditText>(R.id.et_djh).hasFocus()) {
                        findViewById<EditText>(R.id.et_djh).clearFocus()
                    }
                    if (findViewById<EditText>(R.id.et_displacement).hasFocus()) {
                        findViewById<EditText>(R.id.et_displacement).clearFocus()
                    }
                    if (findViewById<EditText>(R.id.et_car_price).hasFocus()) {
                        findViewById<EditText>(R.id.et_car_price).clearFocus()
                    }
                    if (findViewById<EditText>(R.id.et_drive_length).hasFocus()) {
                        findViewById<EditText>(R.id.et_drive_length).clearFocus()
                    }
                }
                return false
            }
        })

        // Choosing yes shows the amount row and sets the flag to "1". submit() then requires an
        // amount no greater than 3. Choosing no hides the row and sets the flag back to "0".
        findViewById<RadioGroup>(R.id.rg_car_info_tip).setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.rb_car_info_yes) {
                //显示增加减价金额
                findViewById<RelativeLayout>(R.id.rv_car_info_tip_jiner).visibility = View.VISIBLE
                priceReduceFlag = "1"
            } else if (i == R.id.rb_car_info_no) {
                //隐藏减价金额
                findViewById<RelativeLayout>(R.id.rv_car_info_tip_jiner).visibility = View.GONE
                priceReduceFlag = "0"
            }
        }
    }

    /**
     * Routes a request code to the right picker. The two capture codes open the system video
     * recorder, and every other code opens Matisse with a single selection and capture configured.
     */
    private fun selectImageForResult(requestCode: Int) {
        if (requestCode == requestCodeVideo1Capture || requestCode == requestCodeVideo2Capture) {
            // Action string for the platform's video capture. videoQuality 1 requests high
            // quality, and durationLimit is in seconds, so recording stops at 30 s. The Uri
            // arrives in data.data.
            val intent = Intent("android.media.action.VIDEO_CAPTURE")
            intent.putExtra("android.intent.extra.videoQuality", 1)
            intent.putExtra("android.intent.extra.durationLimit", 30)
            startActivityForResult(intent, requestCode)
        } else {
            FileUtils.createOrExistsDir(PathConfig.imageDir)
            var showSingleMediaType: Boolean
            var mimeTypeSet = MimeType.ofImage()
            // Video codes switch Matisse to video types and pass false to capture(), which removes
            // the in-picker camera. Image codes keep capture enabled.
            if (requestCode == requestCodeVideo1 || requestCode == requestCodeVideo2) {
                mimeTypeSet = MimeType.ofVideo()
                showSingleMediaType = false
            } else {
                showSingleMediaType = true
            }
            Matisse.from(this@CarInfoUploadCludeYaSuoActivity)
                .choose(mimeTypeSet, true)
                .countable(false)
                .capture(showSingleMediaType)
                .captureStrategy(
                    CaptureStrategy(
                        true, FileProviderHelper.getAuthority(
                            this@CarInfoUploadCludeYaSuoActivity
                        ), PathConfig.captureDir
                    )
                )
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .originalEnable(false)
                .forResult(requestCode)
        }
    }

    /**
     * A chain of independent checks; each one handles a single request code with RESULT_OK and
     * returns. A cancelled or failed result matches nothing and is ignored, so the slot keeps its
     * previous upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //请求码，返回码，返回的intent
        if (requestCode == requestCodeImgListing && resultCode == RESULT_OK) {
            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                val size = FileUtils.getFileLength(mDatas[0])
                if (size >= 256 * 1024) {
                    //原图上传超过256Kb压缩
                    Tiny.getInstance().source(mDatas[0]).asFile()
                        .withOptions(Tiny.FileCompressOptions()).compress(object : FileCallback {
                            override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                                if (isSuccess) {
                                    imgToVin(outfile.toString())
                                } else {
                                    ToastUtils.showShort(t?.message)
                                    imgToVin(mDatas[0])
                                }
                            }
                        })
                } else {
                    imgToVin(mDatas[0])
                }
            }
            return
        }

        // Both extras are optional. A missing "shopname" leaves the earlier dealer in place, so
        // submit() may still see a name from an earlier pick.
        if (requestCode == requestCodeSelectAgent && resultCode == RESULT_OK) {
            if (data != null) {
                data.getStringExtra("shopname")?.let {
                    shopName = it
                    findViewById<TextView>(R.id.tv_dealer_name).text = it
                }
            }
            if (data != null) {
                data.getStringExtra("ContactsTel")?.let {
                    contactsTel = it
                }
            }
            return
        }

        // Each missing extra resets its field to "". That means a result without ids fails the
        // car-model check in submit().
        if (requestCode == requestCodeSelectCar && resultCode == RESULT_OK) {
            carCode = data?.getStringExtra("selected") ?: ""
            findViewById<TextView>(R.id.tv_car_code).text = carCode
            guidePrice = data?.getStringExtra("guidePrice") ?: ""
            carModelValue = data?.getStringExtra("value") ?: ""
            makeId = data?.getStringExtra("makeId") ?: ""
            makeName = data?.getStringExtra("makeName") ?: ""
            modelId = data?.getStringExtra("modelId") ?: ""
            modelName = data?.getStringExtra("modelName") ?: ""
            val sp1 = carCode
            // Pulls a displacement token surrounded by spaces out of the model name. For "Sedan
            // 1.5T Auto", the match " 1.5T " is trimmed to "1.5T" and placed in et_displacement,
            // where submit() checks it against a stricter pattern.
            val regex1 = Regex(" [0-9]+.[0-9][LT] ")
            findViewById<EditText>(R.id.et_displacement).setText(
                regex1.find(sp1)?.value?.trim()
            )
            return
        }

        // The label text and the four id/name fields are replaced together, which keeps the sent
        // ids consistent with the displayed label.
        if (requestCode == requestCodeSelectDistrict && resultCode == RESULT_OK) {
            findViewById<TextView>(R.id.tv_car_seat).text =
                data?.getStringExtra("selected")
            cityId = data?.getStringExtra("cityId") ?: ""
            cityName = data?.getStringExtra("cityName") ?: ""
            provinceId = data?.getStringExtra("provinceId") ?: ""
            provinceName = data?.getStringExtra("provinceName") ?: ""
            return
        }

        // Only video slot 1 goes through ImageCompressor. The request code is passed as the key
        // and comes back in onCompressed, so uploadFileForCompressVideo stores the path under the
        // original code.
        if (requestCode == requestCodeVideo1 && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                ImageCompressor.compress(this, mDatas[0], requestCode, object : ImageCompressor.CompressListener {
                    override fun onCompressed(path: String, key: Int) {
                        uploadFileForCompressVideo(key, path)
                    }

                })
            }

            return
        }

        // Slot-2 videos skip compression and go through uploadFile. Because 27 is a video code
        // there, uploadFile sends it to uploadVideoUrl.
        if (requestCode == requestCodeVideo2 && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeVideo2,
                    mDatas[0],
                    findViewById<View>(R.id.iv_video_2) as ImageView
                )
            }
            return
        }

        // The recorder returns a content Uri. UriUtils.uri2File turns it into a File so that a
        // path can be handed to the compressor.
        if (requestCode == requestCodeVideo1Capture && resultCode == RESULT_OK) {
            val uri: Uri? = data?.data
            if (uri != null) {
                val file = UriUtils.uri2File(uri)
                ImageCompressor.compress(this, file.path, requestCode, object : ImageCompressor.CompressListener {
                    override fun onCompressed(path: String, key: Int) {
                        uploadFileForCompressVideo(key, path)
                    }

                })
            }

            return
        }
        // The captured slot-2 video is uploaded under requestCodeVideo2Capture. submit() uses it
        // only when requestCodeVideo2 has no stored path.
        if (requestCode == requestCodeVideo2Capture && resultCode == RESULT_OK) {
            val uri: Uri? = data?.getData()
            if (uri != null) {
                val file = UriUtils.uri2File(uri)
                uploadFile(
                    requestCodeVideo2Capture,
                    file.path,
                    findViewById<View>(R.id.iv_video_2) as ImageView
                )
            }
            return
        }

        // The plain photo slots share one shape: take the single Matisse path and hand it to
        // uploadFile with the slot's code and target view. The view shows the local file once the
        // server accepts it.
        if (requestCode == requestCodeImgMp && resultCode == RESULT_OK) {
            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgMp,
                    mDatas[0],
                    findViewById<View>(R.id.iv_ming_pai) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgYiBiaoPan && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgYiBiaoPan,
                    mDatas[0],
                    findViewById<View>(R.id.iv_yi_biao_pan) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgZuoYi && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgZuoYi,
                    mDatas[0],
                    findViewById<View>(R.id.iv_zuo_yi) as ImageView
                )
            }
            return
        }

        if (requestCode == requestCodeImgDiBanKong && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgDiBanKong, mDatas[0].toString(),
                    findViewById<View>(R.id.iv_di_ban_kong) as ImageView
                )
            }
            return
        }

        if (requestCode == requestCodeImgCheDing && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgCheDing, mDatas[0].toString(),
                    findViewById<View>(R.id.iv_che_ding) as ImageView
                )
            }
            return
        }

        if (requestCode == requestCodeImgFaDongJi1 && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgFaDongJi1, mDatas[0].toString(),
                    findViewById<View>(R.id.iv_fa_dong_ji_1) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgFaDongJi2 && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgFaDongJi2, mDatas[0].toString(),
                    findViewById<View>(R.id.iv_fa_dong_ji_2) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgFaDongJi3 && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgFaDongJi3, mDatas[0].toString(),
                    findViewById<View>(R.id.iv_fa_dong_ji_3) as ImageView
                )
            }
            return
        }

        if (requestCode == requestCodeImgFaDongJi4 && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgFaDongJi4, mDatas[0].toString(),
                    findViewById<View>(R.id.iv_fa_dong_ji_4) as ImageView
                )
            }
            return
        }

        if (requestCode == requestCodeImgDiPanCe && resultCode == RESULT_OK) {

            val mDatas: List<String> = Matisse.obtainPathResult(data).toList()
            if (!TextUtils.isEmpty(mDatas[0])) {
                uploadFile(
                    requestCodeImgDiPanCe, mDatas[0].toString(),
                    findViewById<View>(R.id.iv_di_pan_ce) as ImageView
                )
            }
            return
        }

        // A cy slot can be filled by CameraActivity or by Matisse under the same code. The camera
        // path is tried first, and an empty result falls back to the Matisse list.
        if (requestCode == requestCodeImgCy1 && resultCode == RESULT_OK) {
            var mDatas = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(mDatas)) {
                mDatas = Matisse.obtainPathResult(data).toList().get(0)
            }

            if (!TextUtils.isEmpty(mDatas)) {
                uploadFile(
                    requestCodeImgCy1,
                    mDatas!!,
                    findViewById<View>(R.id.iv_cy_1) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgCy2 && resultCode == RESULT_OK) {
            var mDatas = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(mDatas)) {
                mDatas = Matisse.obtainPathResult(data).toList().get(0)
            }

            if (!TextUtils.isEmpty(mDatas)) {
                uploadFile(
                    requestCodeImgCy2,
                    mDatas!!,
                    findViewById<View>(R.id.iv_cy_2) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgCy3 && resultCode == RESULT_OK) {
            var mDatas = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(mDatas)) {
                mDatas = Matisse.obtainPathResult(data).toList().get(0)
            }

            if (!TextUtils.isEmpty(mDatas)) {
                uploadFile(
                    requestCodeImgCy3,
                    mDatas!!,
                    findViewById<View>(R.id.iv_cy_3) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgCy4 && resultCode == RESULT_OK) {
            var mDatas = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(mDatas)) {
                mDatas = Matisse.obtainPathResult(data).toList().get(0)
            }

            if (!TextUtils.isEmpty(mDatas)) {
                uploadFile(
                    requestCodeImgCy4,
                    mDatas!!,
                    findViewById<View>(R.id.iv_cy_4) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgCy5 && resultCode == RESULT_OK) {
            var mDatas = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(mDatas)) {
                mDatas = Matisse.obtainPathResult(data).toList().get(0)
            }

            if (!TextUtils.isEmpty(mDatas)) {
                uploadFile(
                    requestCodeImgCy5,
                    mDatas!!,
                    findViewById<View>(R.id.iv_cy_5) as ImageView
                )

            }
            return
        }
        if (requestCode == requestCodeImgCy6 && resultCode == RESULT_OK) {
            var mDatas = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(mDatas)) {
                mDatas = Matisse.obtainPathResult(data).toList().get(0)
            }

            if (!TextUtils.isEmpty(mDatas)) {
                uploadFile(
                    requestCodeImgCy6,
                    mDatas!!,
                    findViewById<View>(R.id.iv_cy_6) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgCy7 && resultCode == RESULT_OK) {
            var mDatas = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(mDatas)) {
                mDatas = Matisse.obtainPathResult(data).toList().get(0)
            }

            if (!TextUtils.isEmpty(mDatas)) {
                uploadFile(
                    requestCodeImgCy7,
                    mDatas!!,
                    findViewById<View>(R.id.iv_cy_7) as ImageView
                )
            }
            return
        }
        if (requestCode == requestCodeImgCy8 && resultCode == RESULT_OK) {
            var mDatas = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(mDatas)) {
                mDatas = Matisse.obtainPathResult(data).toList().get(0)
            }

            if (!TextUtils.isEmpty(mDatas)) {
                uploadFile(
                    requestCodeImgCy8,
                    mDatas!!,
                    findViewById<View>(R.id.iv_cy_8) as ImageView
                )
            }
            return
        }

        // Handles the AnalysisVinActivity result and fills the same fields as a manual car-model
        // pick, overwriting any earlier selection.
        if (requestCode == requestCodeSelectCarVin && resultCode == RESULT_OK) {
            carCode = data?.getStringExtra("selected") ?: ""
            findViewById<TextView>(R.id.tv_car_code).text = carCode
            carModelValue = data?.getStringExtra("value") ?: ""
            makeId = data?.getStringExtra("makeId") ?: ""
            makeName = data?.getStringExtra("makeName") ?: ""
            modelId = data?.getStringExtra("modelId") ?: ""
            modelName = data?.getStringExtra("modelName") ?: ""
            guidePrice = data?.getStringExtra("guidePrice") ?: ""
            val regex1 = Regex(" [0-9]+.[0-9][LT] ")
            findViewById<EditText>(R.id.et_displacement).setText(
                regex1.find(carCode)?.value?.trim()
            )
            return
        }

    }

    /**
     * Back does not close the screen at once. A confirmation dialog appears, and the activity
     * finishes only when yes is tapped; otherwise it stays.
     */
    override fun onBackPressed() {
        val confirmDialog =
            ConfirmDialog(this)
        confirmDialog.setMessage("\u786e\u5b9a\u8fd4\u56de\u9996\u9875\uff1f")
        confirmDialog.setOnYesClickListener(View.OnClickListener {
            confirmDialog.dismiss()
            this@CarInfoUploadCludeYaSuoActivity.finish()
        })
        confirmDialog.show()
    }

    /**
     * Checks run in a fixed order, and the first failure shows its dialog and returns, so only one
     * message appears per tap. Many checks pass "" to showTipAlertIfEmpty, which turns the call
     * into an unconditional alert.
     */
    private fun submit() {
        var discount = ""
        // The amount is checked only when a reduction is chosen. It must be non-empty and at most
        // 3, so 2.5 passes and 5 shows a toast and stops.
        if (priceReduceFlag == "1") {
            discount =
                findViewById<EditText>(R.id.et_car_info_jiangjia).text.toString().trim()
            if (showTipAlertIfEmpty(
                    discount,
                    "\u8bf7\u8f93\u5165\u964d\u4ef7\u91d1\u989d"
                )
            )
                return
            if (findViewById<EditText>(R.id.et_car_info_jiangjia)
                    .text
                    .toString()
                    .toDouble() > 3
            ) {
                ToastUtils.showShort("\u5355\u4f4d\u662f\u4e07\u5143")
                return
            }
        }

        discountAmount = findViewById<EditText>(R.id.et_car_info_jiangjia).text.toString().trim()

        // The license requirement applies only to tab 1. A license that failed recognition leaves
        // licenseUploaded false and blocks here.
        if (currentTab === 1 && !licenseUploaded) {
            showTipAlertIfEmpty(
                "", "\u8bf7\u4e0a\u4f20\u8f66\u8f86\u884c\u9a76\u8bc1\u8fdb\u884c\u8bc6\u522b"
            )
            return
        }
        if (TextUtils.isEmpty(shopName)) {
            showTipAlertIfEmpty(
                "", "\u7ecf\u9500\u5546\u4e0d\u5b58\u5728\uff0c\u8bf7\u5148\u6dfb\u52a0\uff01"
            )
            return
        }

        // The price must be non-empty and no greater than 100, so 85 passes and 120 is rejected
        // with a dialog.
        val price =
            findViewById<EditText>(R.id.et_car_price).text.toString().trim()
        if (showTipAlertIfEmpty(price, "\u8bf7\u8f93\u5165\u4ea4\u6613\u4ef7\u683c")) return
        if (price.toDouble() > 100) {
            if (showTipAlertIfEmpty(
                    "", "\u4ea4\u6613\u4ef7\u683c\u4e0d\u80fd\u8d85\u8fc7100\u4e07,\u8bf7\u6ce8\u610f\u4ee5\u4e07\u5143\u4e3a\u5355\u4f4d\uff01"
                )
            )
                return
        }
        // Each of the six car-model fields must be set. A model typed by hand is not possible,
        // since these fields come only from the two car-model results.
        if (TextUtils.isEmpty(carModelValue) || TextUtils.isEmpty(carCode) ||
            TextUtils.isEmpty(makeId) || TextUtils.isEmpty(makeName) ||
            TextUtils.isEmpty(modelId) || TextUtils.isEmpty(modelName)
        ) {
            showTipAlertIfEmpty(
                "", "\u8bf7\u9009\u62e9\u5df2\u6709\u8f66\u578b"
            )
            return
        }
        val mile =
            findViewById<EditText>(R.id.et_drive_length).text.toString()
                .trim()
        if (showTipAlertIfEmpty(mile, "\u8bf7\u8f93\u5165\u884c\u9a76\u91cc\u7a0b\u6570")) return

        // Mileage uses the same 100 ceiling as the price; 12.5 passes and 150 is rejected.
        if (mile.toDouble() > 100) {
            if (showTipAlertIfEmpty(
                    "", "\u884c\u9a76\u91cc\u7a0b\u4e0d\u80fd\u8d85\u8fc7100\u4e07,\u8bf7\u6ce8\u610f\u4ee5\u4e07\u5143\u4e3a\u5355\u4f4d\uff01"
                )
            )
                return
        }
        val type =
            findViewById<TextView>(R.id.tv_car_type).text.toString().trim()
        if (showTipAlertIfEmpty(type, "\u8bf7\u9009\u62e9\u8f66\u8f86\u7c7b\u578b")) return
        val registerDate =
            findViewById<TextView>(R.id.tv_listing_time).text.toString().trim()
        if (showTipAlertIfEmpty(
                registerDate,
                "\u8bf7\u9009\u62e9\u4e0a\u724c\u65f6\u95f4"
            )
        ) return
        val volume =
            findViewById<EditText>(R.id.et_displacement).text.toString().trim()
        if (showTipAlertIfEmpty(
                volume,
                "\u8bf7\u8f93\u5165\u6392\u91cf\uff0c\u5982\uff1a2.0T\uff0c1.5L"
            )
        ) return

        // The whole value must match: digits, one character, one digit, then L or T. "2.0T" and
        // "1.5L" pass, while "2T" and "1.55L" fail.
        val regex11 = Regex("[0-9]+.[0-9][LT]")
        if (!regex11.matches(volume)) {
            showTipAlertIfEmpty("", "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6392\u91cf")
            return
        }

        val remarks =
            findViewById<TextView>(R.id.tv_insurance_time).text.toString()
                .trim()
        if (showTipAlertIfEmpty(
                remarks,
                "\u8bf7\u9009\u62e9\u4ea4\u5f3a\u9669\u65f6\u95f4"
            )
        ) return
        // The VIN applies to tabs 1 and 2 and must be exactly 17 characters after trimming.
        // Sixteen or eighteen characters fail.
        var djh = ""
        if (this.currentTab === 1 || this.currentTab === 2) {
            djh =
                findViewById<EditText>(R.id.et_djh).text.toString().trim()
            if (showTipAlertIfEmpty(djh, "\u8bf7\u8f93\u5165\u5927\u67b6\u53f7")) return
            if (djh.length != 17) {
                showTipAlertIfEmpty(
                    "",
                    "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5927\u67b6\u53f7"
                )
                return
            }
        }

        val city =
            findViewById<TextView>(R.id.tv_car_seat).text.toString().trim()
        if (showTipAlertIfEmpty(city, "\u8bf7\u9009\u62e9\u8f66\u8f86\u6240\u5728\u5730")) return
        val color =
            findViewById<TextView>(R.id.tv_car_color).text.toString()
                .trim()
        if (showTipAlertIfEmpty(color, "\u8bf7\u9009\u62e9\u8f66\u8f86\u989c\u8272")) return

        // carImg1 and carImg2 are reused as scratch variables for several checks below. Their
        // final values are the Cy2 and Cy3 paths used in the optional-photo count.
        var carImg1 = uploadedPaths[requestCodeImgCy1] ?: ""
        var carImg2 = ""
        var videoStandarCode = uploadedPaths[requestCodeVideo1]
        // Tabs 1 and 2 need a slot-1 video from either source. A picked video wins over a captured
        // one when both exist, and that value becomes videoStandarCode.
        if (currentTab === 1 || currentTab === 2) {
            if (TextUtils.isEmpty(uploadedPaths[requestCodeVideo1]) && TextUtils.isEmpty(uploadedPaths[requestCodeVideo1Capture])) {
                showTipAlertIfEmpty(
                    "",
                    "\u8bf7\u4e0a\u4f20\u3010\u8d28\u4fdd\u68c0\u6d4b\u89c6\u9891\u3011\u89c6\u9891"
                )
                return
            }
            videoStandarCode =
                if (TextUtils.isEmpty(uploadedPaths[requestCodeVideo1])) uploadedPaths[requestCodeVideo1Capture] else uploadedPaths[requestCodeVideo1]
            // The nameplate photo is required only on tabs 1 and 2.
            carImg2 = uploadedPaths[requestCodeImgMp] ?: ""
            if (
                showTipAlertIfEmpty(
                    carImg2,
                    "\u8bf7\u4e0a\u4f20\u3010\u8f66\u8f86\u94ed\u724c\u3011"
                )
            ) return
        }
        // Cy1, Cy5 and Cy6 are required on every tab and are checked in that order.
        carImg1 = uploadedPaths[requestCodeImgCy1] ?: ""
        if (
            showTipAlertIfEmpty(
                carImg1,
                "\u8bf7\u4e0a\u4f20\u3010\u8f66\u4fa745\u5ea6\u4f4d\u7f6e\u3011\u7167\u7247"
            )
        ) return
        carImg1 = uploadedPaths[requestCodeImgCy5] ?: ""
        if (
            showTipAlertIfEmpty(
                carImg1,
                "\u8bf7\u4e0a\u4f20\u3010\u4e2d\u63a7\u53f0\u3011\u7167\u7247"
            )
        ) return
        carImg1 = uploadedPaths[requestCodeImgCy6] ?: ""
        if (
            showTipAlertIfEmpty(
                carImg1,
                "\u8bf7\u4e0a\u4f20\u3010\u540e\u6392\u7a7a\u95f4\u4f4d\u7f6e\u3011\u7167\u7247"
            )
        ) return
        // Five optional photos: Cy2, Cy3, Cy4, Cy8 and Cy7.
        carImg1 = uploadedPaths[requestCodeImgCy2] ?: ""
        carImg2 = uploadedPaths[requestCodeImgCy3] ?: ""
        val carImg3 = uploadedPaths[requestCodeImgCy4] ?: ""
        val carImg4 =
            uploadedPaths[requestCodeImgCy8] ?: ""
        val carImg5 =
            uploadedPaths[requestCodeImgCy7] ?: ""

        // 以下五张照片最多允许缺两张
        var temp = 0
        if (TextUtils.isEmpty(carImg1)) {
            temp++
        }
        if (TextUtils.isEmpty(carImg2)) {
            temp++
        }
        if (TextUtils.isEmpty(carImg3)) {
            temp++
        }
        if (TextUtils.isEmpty(carImg4)) {
            temp++
        }
        if (TextUtils.isEmpty(carImg5)) {
            temp++
        }
        if (temp > 2) {
            showTipAlertIfEmpty("", "\u5f53\u524d\u9875\u9762\u81f3\u5c11\u4e0a\u4f20\u516d\u5f20\u56fe\u7247")
            return
        }
        // Tabs 1 and 2 share the upzbcy call with its engine and plate checks, while tab 3 calls
        // upchenyuan.
        when (currentTab) {
            1, 2 -> {
                val engineNumber =
                    findViewById<EditText>(R.id.et_fadongjihao).text.toString()
                if (TextUtils.isEmpty(engineNumber)) {
                    showTipAlertIfEmpty("", "\u8bf7\u8f93\u5165\u53d1\u52a8\u673a\u53f7")
                    return
                }
                val plateNumber =
                    findViewById<EditText>(R.id.et_chepaihao).text.toString()
                // The plate needs at least two characters because it is split at index 2. For
                // "AB12345", province is "AB" and city is "12345"; those locals, not the district
                // fields, fill the province and city arguments.
                if (TextUtils.isEmpty(plateNumber) || plateNumber.length < 2) {
                    showTipAlertIfEmpty("", "\u8bf7\u8f93\u5165\u8f66\u724c\u53f7")
                    return
                }
                val province = plateNumber.substring(0, 2)
                val city = plateNumber.substring(2)
                // Arguments are positional, so their order must match YBJCAPI.upzbcy exactly. The
                // user fields come from SPUtils keys "Name", "username" and "AgentName". The id
                // strings are parsed with toInt(), and each missing upload path becomes "". The
                // second video prefers the picked file over the captured one, and the literals and
                // trailing empty strings are sent as they are.
                ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
                    .upzbcy(
                        SPUtils.getInstance().getString("Name"),
                        SPUtils.getInstance().getString("username"),
                        SPUtils.getInstance().getString("AgentName"),
                        this.shopName,
                        this.contactsTel,
                        uploadedPaths[requestCodeImgListing] ?: "",
                        makeId!!.toInt(),
                        makeName,
                        modelId!!.toInt(),
                        this.modelName,
                        carModelValue!!.toInt(),
                        carCode,
                        findViewById<EditText>(R.id.et_djh).text.toString()
                            .trim(),
                        registerDate,
                        remarks,
                        volume,
                        provinceName, provinceId!!.toInt(),
                        cityName, cityId!!.toInt(),
                        color, type, price,
                        guidePrice,
                        mile, videoStandarCode ?: "", uploadedPaths[requestCodeVideo2] ?: uploadedPaths[requestCodeVideo2Capture] ?: "",
                        uploadedPaths[requestCodeImgMp] ?: "",
                        uploadedPaths[requestCodeImgYiBiaoPan] ?: "", uploadedPaths[requestCodeImgZuoYi] ?: "",
                        uploadedPaths[requestCodeImgDiBanKong] ?: "", uploadedPaths[requestCodeImgCheDing] ?: "",
                        uploadedPaths[requestCodeImgFaDongJi1] ?: "", uploadedPaths[requestCodeImgFaDongJi2] ?: "",
                        uploadedPaths[requestCodeImgFaDongJi3] ?: "", uploadedPaths[requestCodeImgFaDongJi4] ?: "",
                        uploadedPaths[requestCodeImgDiPanCe] ?: "",
                        1,
                        uploadedPaths[requestCodeImgCy1] ?: "",
                        uploadedPaths[requestCodeImgCy2] ?: "",
                        uploadedPaths[requestCodeImgCy3] ?: "",
                        uploadedPaths[requestCodeImgCy4] ?: "",
                        uploadedPaths[requestCodeImgCy5] ?: "",
                        uploadedPaths[requestCodeImgCy6] ?: "",
                        uploadedPaths[requestCodeImgDiBanKong] ?: "",
                        engineNumber,
                        province,
                        city,
                        0,
                        uploadedPaths[requestCodeImgCy7] ?: "",
                        uploadedPaths[requestCodeImgCy8] ?: "",
                        priceReduceFlag,
                        discountAmount,
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle<UpzbcyInfo>())
                    .doOnSubscribe { showLoadingMessage("\u63d0\u4ea4\u4e2d") }
                    .doFinally { dismissLoading() }
                    .subscribe(object : HttpSubscriber<UpzbcyInfo>() {
                        // Status 1 shows a success dialog and closes the screen when that dialog
                        // is dismissed. Status 2 shows the server's info text and keeps the form.
                        // No other status shows anything from this callback.
                        override fun onSuccess(t: UpzbcyInfo) {
                            if (t.status == 1) {
                                val messageDialog =
                                    TipDialog(this@CarInfoUploadCludeYaSuoActivity)
                                messageDialog.setTitle("\u63d0\u793a")
                                messageDialog.setMessage("\u53d1\u5e03\u6210\u529f")
                                messageDialog.setOnDismissListener(object :
                                    DialogInterface.OnDismissListener {
                                    override fun onDismiss(dialog: DialogInterface?) {
                                        this@CarInfoUploadCludeYaSuoActivity.finish()
                                    }
                                })
                                messageDialog.show()
                            } else if (t.status == 2) {
                                val messageDialog =
                                    TipDialog(this@CarInfoUploadCludeYaSuoActivity)
                                messageDialog.setTitle("\u63d0\u793a")
                                messageDialog.setMessage(t.info)
                                messageDialog.show()
                            }
                        }
                    })
            }
            // Tab 3 sends an empty string in the VIN position and no video, nameplate, engine or
            // chassis photos. Only the district, price, model fields and the cy/DiBanKong paths go
            // to upchenyuan, again by position.
            3 -> ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
                .upchenyuan(
                    SPUtils.getInstance().getString("Name"),
                    SPUtils.getInstance().getString("username"),
                    SPUtils.getInstance().getString("AgentName"),
                    this.shopName,
                    this.contactsTel,
                    makeId!!.toInt(),
                    makeName,
                    modelId!!.toInt(),
                    this.modelName,
                    carModelValue!!.toInt(),
                    carCode,
                    "",
                    registerDate,
                    remarks,
                    volume,
                    provinceName, provinceId!!.toInt(),
                    cityName, cityId!!.toInt(),
                    color, type, price,
                    guidePrice,
                    mile,
                    uploadedPaths[requestCodeImgCy1] ?: "",
                    uploadedPaths[requestCodeImgCy2] ?: "",
                    uploadedPaths[requestCodeImgCy3] ?: "",
                    uploadedPaths[requestCodeImgCy4] ?: "",
                    uploadedPaths[requestCodeImgCy5] ?: "",
                    uploadedPaths[requestCodeImgCy6] ?: "",
                    uploadedPaths[requestCodeImgDiBanKong] ?: "",
                    uploadedPaths[requestCodeImgCy7] ?: "",
                    uploadedPaths[requestCodeImgCy8] ?: ""
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe { showLoadingMessage("\u63d0\u4ea4\u4e2d") }
                .doFinally { dismissLoading() }
                .subscribe(object : HttpSubscriber<UpzbcyInfo>() {
                    // Same status handling as the upzbcy branch: 1 closes after the dialog, and 2
                    // shows info and stays.
                    override fun onSuccess(t: UpzbcyInfo) {
                        if (t.status == 1) {
                            val messageDialog = TipDialog(this@CarInfoUploadCludeYaSuoActivity)
                            messageDialog.setTitle("\u63d0\u793a")
                            messageDialog.setMessage("\u53d1\u5e03\u6210\u529f")
                            messageDialog.setOnDismissListener(object :
                                DialogInterface.OnDismissListener {
                                override fun onDismiss(dialog: DialogInterface?) {
                                    this@CarInfoUploadCludeYaSuoActivity.finish()
                                }
                            })
                            messageDialog.show()
                        } else if (t.status == 2) {
                            val messageDialog = TipDialog(this@CarInfoUploadCludeYaSuoActivity)
                            messageDialog.setTitle("\u63d0\u793a")
                            messageDialog.setMessage(t.info)
                            messageDialog.show()
                        }
                    }
                })
        }
    }

    /**
     * Encodes the license file with FileProviderHelper.encodeFile and sends it for recognition; a
     * null encoding is sent as "". ImgToVinObserver gets both the response and the local path, so
     * it can act on the image after recognition.
     */
    private fun imgToVin(path: String) {
        val result = FileProviderHelper.encodeFile(path)
        ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
            .imgtovin(result ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoadingMessage("\u8bc6\u522b\u4e2d") }
            .doFinally { dismissLoading() }
            .subscribe(ImgToVinObserver(this@CarInfoUploadCludeYaSuoActivity, path))
    }

    /**
     * Undoes what license recognition filled in: VIN, listing and insurance dates, district label
     * and ids, engine number and plate. It also shows the empty license placeholder again.
     * uploadFileToServer calls this when the license upload fails.
     */
    fun clearRegisVinResult() {
        findViewById<EditText>(R.id.et_djh).setText("")
        findViewById<TextView>(R.id.tv_listing_time).text = ""
        findViewById<TextView>(R.id.tv_insurance_time).text = ""
        findViewById<TextView>(R.id.tv_car_seat).text = ""
        cityId = ""
        cityName = ""
        provinceId = ""
        provinceName = ""
        licenseUploaded = false
        // Clearing the drawable and showing ll_file_camera and tv_tip_file returns the license
        // slot to its empty look.
        findViewById<ImageView>(R.id.iv_file).setImageDrawable(null)
        findViewById<LinearLayout>(R.id.ll_file_camera).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_tip_file).visibility = View.VISIBLE
        findViewById<EditText>(R.id.et_fadongjihao).setText("")
        findViewById<EditText>(R.id.et_chepaihao).setText("")
    }

    /**
     * Opens BigImageActivity with two drawable ids in "path_1" and "path_2". The tapped view is
     * the shared element under the transition name "BigImage".
     */
    private fun startBigImageActivity(view: View, path1: Int, path2: Int) {
        val intent = Intent(this, BigImageActivity::class.java)
        intent.putExtra("path_1", path1)
        intent.putExtra("path_2", path2)
        startActivity(
            intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, view,
                "BigImage"
            ).toBundle()
        )
    }

    /**
     * Sends the recognised frame number to RegisVin. RegisVinObserver receives the message and the
     * full ListingDetailInfo so it can finish handling with both.
     */
    fun verifyRegisVin(info: ListingDetailInfo, message: String) {
        ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
            .RegisVin(info.frameno)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingMessage("\u9a8c\u8bc1\u4e2d") }
            .doFinally { dismissLoading() }
            .compose(bindToLifecycle())
            .subscribe(
                RegisVinObserver(
                    this@CarInfoUploadCludeYaSuoActivity,
                    message,
                    info
                )
            )
    }

    /**
     * 上传文件（视频和图片）
     */
    fun uploadFile(requestCode: Int, filePath: String, view: ImageView) {
        // The MIME type comes from the extension: "IMG_1.jpg" gives ".jpg", which goes to
        // FileExtensionUtils.getMimeType. Videos are uploaded as they are to uploadVideoUrl.
        // Images are first compressed by Tiny and then uploaded to uploadImageUrl.
        val file = File(filePath)
        val fileName = file.name
        var mediaType: String = "." + fileName.substringAfterLast(".");
        mediaType = FileExtensionUtils.getMimeType(mediaType)
        if (requestCode == requestCodeVideo1 || requestCode == requestCodeVideo2 || requestCode == requestCodeVideo1Capture || requestCode == requestCodeVideo2Capture) {
            uploadFileToServer(uploadVideoUrl, mediaType, requestCode, filePath, view)
        } else {
            // 图片先压缩再上传
            Tiny.getInstance().source(filePath).asFile().withOptions(Tiny.FileCompressOptions()).compress(object : FileCallback {
                override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                    if (isSuccess) {
                        // outfile is the compressed copy, which becomes both the upload body and
                        // the local file the slot later shows.
                        uploadFileToServer(uploadImageUrl, mediaType, requestCode, outfile!!, view)
                        LogUtils.e("size" + FileUtils.getFileLength(outfile))
                    } else {
                        // When compression fails, only a toast is shown. Nothing is uploaded and
                        // uploadedPaths keeps any earlier value for the slot.
                        ToastUtils.showShort("\u56fe\u7247\u538b\u7f29\u5931\u8d25")
                    }
                }
            })
        }
    }

    /**
     * Sends one file as the multipart part "file" with no extra form fields. On success it updates
     * the slot's preview and records the server path, and for the license code it also starts VIN
     * analysis.
     */
    private fun uploadFileToServer(
        url: String,
        mediaType: String,
        requestCode: Int,
        filePath: String,
        view: ImageView
    ) {
        val file = File(filePath)
        ApiServiceProvider.getInstance()
            .create(YBJCAPI::class.java)
            .upLoadFile(
                url,
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    ProgressRequestBody(file, mediaType, object : ProgressCallback<ResponseBody>() {
                        override fun onProgress(percent: Int) {
                            showMessage("\u5df2\u4e0a\u4f20 $percent %")
                        }
                    })
                ),
                HashMap()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoadingMessage("\u4e0a\u4f20\u4e2d") }
            .doFinally { dismissLoading() }
            .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                override fun onSuccess(t: UploadFileResponse) {
                    ToastUtils.showShort(t.infor)
                    // Both a non-empty path and status 1 are needed. In any other case only the
                    // server's infor toast appears and the slot is left unchanged.
                    if (!TextUtils.isEmpty(t.path) && t.status == 1) {
                        // Video codes ignore the view argument and load a frame taken from the
                        // local file into the fixed slot view. They also hide that slot's
                        // indicator. Image codes load the local file into the view that was passed
                        // in.
                        if (requestCode == requestCodeVideo1) {
                            Glide.with(this@CarInfoUploadCludeYaSuoActivity).load(createVideoThumbnail(filePath)).into(findViewById<View>(R.id.iv_video_1) as ImageView)
                            findViewById<View>(R.id.ll_video_1_indicator).visibility = View.GONE
                        } else if (requestCode == requestCodeVideo1Capture) {
                            Glide.with(this@CarInfoUploadCludeYaSuoActivity)
                                .load(createVideoThumbnail(filePath))
                                .into(findViewById<View>(R.id.iv_video_1) as ImageView)
                            findViewById<View>(R.id.ll_video_1_indicator).visibility = View.GONE
                        } else if (requestCode == requestCodeVideo2) {
                            Glide.with(this@CarInfoUploadCludeYaSuoActivity)
                                .load(createVideoThumbnail(filePath))
                                .into(findViewById<View>(R.id.iv_video_2) as ImageView)
                            findViewById<View>(R.id.ll_video_2_indicator).visibility = View.GONE
                        } else if (requestCode == requestCodeVideo2Capture) {
                            Glide.with(this@CarInfoUploadCludeYaSuoActivity)
                                .load(createVideoThumbnail(filePath))
                                .into(findViewById<View>(R.id.iv_video_2) as ImageView)
                            findViewById<View>(R.id.ll_video_2_indicator).visibility = View.GONE
                        } else {
                            Glide.with(this@CarInfoUploadCludeYaSuoActivity).load(filePath).into(view)
                        }
                        uploadedPaths[requestCode] = t.path
                        // After the license file is stored, AnalysisVinActivity opens with the VIN
                        // currently in et_djh. Its result returns under requestCodeSelectCarVin
                        // and fills the car-model fields.
                        if (requestCode == requestCodeImgListing) {
                            val intent = Intent(
                                this@CarInfoUploadCludeYaSuoActivity,
                                AnalysisVinActivity::class.java
                            )
                            intent.putExtra(
                                "vin",
                                findViewById<EditText>(R.id.et_djh).text.toString().trim()
                            )
                            startActivityForResult(intent, requestCodeSelectCarVin)
                        }
                    }
                }

                // The base handling runs first. A failed license upload then resets the
                // recognition-derived fields; failures for other slots change nothing here.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (requestCode == requestCodeImgListing) {
                        clearRegisVinResult()
                    }
                }
            })
    }

    /**
     * Upload path for compressed slot-1 videos only. It matches uploadFileToServer but always
     * targets uploadVideoUrl, and it updates the preview only for the two slot-1 codes.
     */
    private fun uploadFileForCompressVideo(
            requestCode: Int,
            filePath: String
    ) {
        // The loading indicator is shown before the request is built. doOnSubscribe here only
        // posts a message, and doFinally dismisses the loading.
        showLoading()
        val file = File(filePath)
        val fileName = file.name
        var mediaType: String = "." + fileName.substringAfterLast(".");
        mediaType = FileExtensionUtils.getMimeType(mediaType)
        var url = uploadVideoUrl

        ApiServiceProvider.getInstance()
                .create(YBJCAPI::class.java)
                .upLoadFile(
                        url,
                        MultipartBody.Part.createFormData(
                                "file",
                                file.name,
                                ProgressRequestBody(file, mediaType, object : ProgressCallback<ResponseBody>() {
                                    override fun onProgress(percent: Int) {
                                        showMessage("\u5df2\u4e0a\u4f20 $percent %")
                                    }
                                })
                        ),
                        HashMap()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe { showMessage("\u4e0a\u4f20\u4e2d") }
                .doFinally { dismissLoading() }
                .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                    override fun onSuccess(t: UploadFileResponse) {
                        ToastUtils.showShort(t.infor)
                        if (!TextUtils.isEmpty(t.path) && t.status == 1) {
                            if (requestCode == requestCodeVideo1) {
                                Glide.with(this@CarInfoUploadCludeYaSuoActivity).load(createVideoThumbnail(filePath)).into(findViewById<View>(R.id.iv_video_1) as ImageView)
                                findViewById<View>(R.id.ll_video_1_indicator).visibility = View.GONE
                            } else if (requestCode == requestCodeVideo1Capture) {
                                Glide.with(this@CarInfoUploadCludeYaSuoActivity)
                                        .load(createVideoThumbnail(filePath))
                                        .into(findViewById<View>(R.id.iv_video_1) as ImageView)
                                findViewById<View>(R.id.ll_video_1_indicator).visibility = View.GONE
                            }
                            // The path is stored under the key that ImageCompressor returned, so a
                            // slot-1 pick and a slot-1 capture stay separate keys for submit().
                            uploadedPaths[requestCode] = t.path
                        }
                    }
                })
    }

    /**
     * Grabs a frame from the local video and returns it as JPEG bytes at quality 100 for Glide to
     * display. If the source cannot be read, bitmap stays null and the result is an empty array,
     * not null.
     */
    private fun createVideoThumbnail(filePath: String): ByteArray? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            bitmap = retriever.getFrameAtTime()
        } catch (ex: RuntimeException) {
        } finally {
            // release() is wrapped on its own so a failure during cleanup cannot replace the
            // result.
            try {
                retriever.release()
            } catch (ex: RuntimeException) {
            }
        }
        val baos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return baos.toByteArray()
    }

    /**
     * Shows a list dialog of items. SimpleItemPickListener gets the listener, the same list and
     * the dialog, so it can map a tapped row back to its SimpleItem.
     */
    private fun showSelectCaptureDialog(title: String, list: List<SimpleItem>, listener: OnSelectListener) {
        val dialog = ListDialog(this)
        dialog.setDialogTitle(title)
        val adapter = SelectDialogAdapter(R.layout.item_csgl_select_dialog)
        adapter.setOnItemClickListener(SimpleItemPickListener(listener, list, dialog))
        dialog.setAdapter(adapter)
        adapter.setNewData(list)
        dialog.show()
    }

    /**
     * Returns true, after showing a warning dialog with msg, only when content is null or empty.
     * Callers use true as "stop here", so passing "" always alerts and returns true.
     */
    private fun showTipAlertIfEmpty(content: String, msg: String): Boolean {
        if (TextUtils.isEmpty(content)) {
            val messageDialog = TipDialog(this@CarInfoUploadCludeYaSuoActivity)
            messageDialog.setTitle("\u8b66\u544a")
            messageDialog.setMessage(msg)
            messageDialog.show()
            return true
        }
        return false
    }
}
