/*
 * Collects the second step of a car assessment and listing form, then submits it. Vehicle, shop
 * and bill values arrive as Intent extras from the previous screen. The user picks the model,
 * location, color, type and insurance month, and captures or chooses videos and photos for fixed
 * slots. Each chosen file goes from onActivityResult to uploadFile. Images are compressed first,
 * and uploadFileToServer stores the path the server returns in mPaths, keyed by the request code
 * that started it. saveZXPNew checks the fields in order and reads mPaths to build two models,
 * which it sends as JSON through SaveBillNew. When the server answers code 1, it deletes the
 * cached draft if an id was passed and finishes with RESULT_OK.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.support.v4.app.ActivityOptionsCompat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.selranex.carhome.R
import com.selranex.carhome.app.MyApp
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.data.UploadFileResponse
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.data.ZXPAPI
import com.selranex.carhome.data.model.CheLiangPingGuInZXPInfo
import com.selranex.carhome.data.model.CheYuanShangChuanZXPInfo
import com.selranex.carhome.data.model.ZXPSaveBillNewResp
import com.selranex.carhome.feature.common.CarVideoPlayer
import com.selranex.carhome.feature.ybjc.BigImageActivity
import com.selranex.carhome.feature.ybjc.cysc.SelectCar1Activity
import com.selranex.carhome.feature.ybjc.cysc.SelectDistrict1Activity
import com.selranex.carhome.greendao.ZxpSaveInfoDao
import com.selranex.carhome.view.customcamare.camera.CameraActivity
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity
import com.google.gson.Gson
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback

import com.zhihu.matisse.engine.impl.GlideEngine
import com.selranex.carhome.dialog.SelectDialogAdapter

import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.NewURLConfig
import com.selranex.carhome.config.PathConfig

import com.selranex.carhome.dialog.ConfirmDialog
import com.selranex.carhome.view.ListDialog
import com.selranex.carhome.dialog.TipDialog

import com.selranex.carhome.http.HttpSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.android.synthetic.main.activity_zxp_create_assess_other_info.*

import com.selranex.carhome.utils.FileExtensionUtils

import com.selranex.carhome.api.ApiServiceProvider

import okhttp3.MultipartBody
import okhttp3.RequestBody

import com.selranex.carhome.utils.FileProviderHelper

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.OptionPicker

import com.daltevex.tcraftlib.net.upload.ProgressCallback
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody

/**
 * All form state lives in mutable fields of this activity. Listeners, result handling and
 * saveZXPNew read and overwrite those same fields, so a value can come from an extra, a preference
 * or a later picker result, whichever ran last.
 */
class CreateAssessNewSecondActivity : BaseHttpActivity() {
    /**
     * Set only when an "id" extra was passed. After a successful save it deletes the cached draft
     * row with that key.
     */
    private var zxpSaveInfoDao: ZxpSaveInfoDao? = null
    private var run_pinggu = false
    /**
     * uploadFile sends the four video request codes to uploadVideoUrl and every other code to this
     * image endpoint.
     */
    private val uploadImageUrl = ApiConfig.baseUrl + "/MTArea/CarMes/fileUpLoad"
    private val uploadVideoUrl = ApiConfig.baseUrl + "/MTArea/CarMes/VideoUpload"

    /**
     * This only wires up listeners; the fields they use are filled in initViews.
     */
    override fun initData() {
        initListener()
    }

    override fun initViews() {
        // Each key must match the key the previous screen used. These values are carried through
        // unchanged into the two models built in saveZXPNew.
        pinggu = intent.getStringExtra("pinggu")
        IMAGE_PATH_ZUOQIAN = intent.getStringExtra("zuoce")
        listingTime = intent.getStringExtra("listingtime")
        length = intent.getStringExtra("length")
        displacement = intent.getStringExtra("displacement")
        vin_sss = intent.getStringExtra("vin")
        jiaoqiangTime = intent.getStringExtra("jiaoqiang")
        xingshizheng = intent.getStringExtra("xingshizheng")
        mPartName = intent.getStringExtra("cararname")
        mCarNameID = intent.getStringExtra("carname")
        mBrandID = intent.getStringExtra("brand")
        mBrandName = intent.getStringExtra("brandname")
        mCheXiID = intent.getStringExtra("chexi")
        mCheXiName = intent.getStringExtra("chexiname")
        mManufacturerGuidePrice = intent.getStringExtra("guideprice")
        mShopname = intent.getStringExtra("shopname")
        mContactsTel = intent.getStringExtra("shoptel")
        mShopId = intent.getStringExtra("shopid")
        fadongji = intent.getStringExtra("fadongji")
        firstChePai = intent.getStringExtra("firstChePai")
        secondChePai = intent.getStringExtra("secondChePai")
        billNo = intent.getStringExtra("billno")
        photos = intent.getStringExtra("photos")
        // -10 is the default that means no cached draft. The same value is checked again before
        // the delete in the save success handler.
        huancun_id = intent.getLongExtra("id", -10)
        // The DAO is fetched only for a real draft id, so zxpSaveInfoDao stays null for a new
        // entry and the later delete call is skipped through the safe call.
        if (huancun_id != -10.toLong()) {
            zxpSaveInfoDao = MyApp.getInstance().daoSession.zxpSaveInfoDao
        }
        tv_car_code?.text = mPartName
        tv_insurance_time?.text = jiaoqiangTime
        et_displacement.setText(displacement)

        // Location starts from the values stored in SPUtils preferences. The district picker
        // result replaces all four fields, and the ids are later parsed with toInt in saveZXPNew.
        mProvince = SPUtils.getInstance().getString("Prov_name")
        mProvinceId = SPUtils.getInstance().getInt("Prov_id").toString()
        mCity = SPUtils.getInstance().getString("City_name")
        mCityId = SPUtils.getInstance().getInt("City_id").toString()
        // mSeleced starts from the stored preference names here, and the district result replaces
        // it. The location check in saveZXPNew tests this value.
        mSeleced = "$mProvince$mCity"
        tv_car_seat?.text = mSeleced
        // Fills the eight photo slots with placeholder backgrounds. A successful image upload
        // later loads the uploaded local file into the same view.
        Glide.with(this).load(R.mipmap.bg_cy_1).into(findViewById<ImageView>(R.id.iv_cy_1))
        Glide.with(this).load(R.mipmap.bg_cy_2).into(findViewById<ImageView>(R.id.iv_cy_2))
        Glide.with(this).load(R.mipmap.bg_cy_3).into(findViewById<ImageView>(R.id.iv_cy_3))
        Glide.with(this).load(R.mipmap.bg_cy_4).into(findViewById<ImageView>(R.id.iv_cy_4))
        Glide.with(this).load(R.mipmap.bg_cy_5_new_two).into(findViewById<ImageView>(R.id.iv_cy_5))
        Glide.with(this).load(R.mipmap.bg_cy_6).into(findViewById<ImageView>(R.id.iv_cy_6))
        Glide.with(this).load(R.mipmap.bg_cy_7).into(findViewById<ImageView>(R.id.iv_cy_7))
        Glide.with(this).load(R.mipmap.bg_cy_8_1).into(findViewById<ImageView>(R.id.iv_cy_8))
    }

    private fun initListener() {
        // Option id 1 records a new clip (code 116) and id 2 picks a stored video through Matisse
        // (code 126). saveZXPNew accepts either, and the picked one wins if both exist.
        iv_video_1.setOnClickListener {
            showSelectCaptureDialog("选择视频来源", mCaptureList, object : OnSelectListener {
                override fun onSelect(item: SimpleItem) {
                    if (item.id == 1) {
                        selectImageForResult(REQUEST_CODE_VIDEO_1_CAPTURE)
                    }
                    if (item.id == 2) {
                        selectImageForResult(REQUEST_CODE_VIDEO_1)
                    }
                }
            })
        }
        // The second video slot has no chooser and always opens the system video recorder.
        iv_video_2.setOnClickListener {
            selectImageForResult(REQUEST_CODE_VIDEO_2_CAPTURE)
        }
        // Each photo slot follows the same pattern. Option 1 opens the custom camera with an
        // overlay frame, a caption and a sample image. Option 2 opens the Matisse picker. Both use
        // the same request code, so onActivityResult tries the camera result path first and falls
        // back to the Matisse result.
        iv_cy_2.setOnClickListener {
            showSelectCaptureDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onSelect(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CreateAssessNewSecondActivity,
                            REQUEST_CODE_IMG_CY_2,
                            R.mipmap.frame_cy_2,
                            false,
                            "车正面",
                            R.mipmap.ceshenzhengmian
                        )
                    } else if (item.id == 2) {
                        selectImageForResult(REQUEST_CODE_IMG_CY_2)
                    }
                }
            })
        }
        iv_cy_5.setOnClickListener {
            showSelectCaptureDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onSelect(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CreateAssessNewSecondActivity,
                            REQUEST_CODE_IMG_CY_5,
                            R.mipmap.frame_cy_zhongkong_two,
                            false,
                            "中控台",
                            R.mipmap.zhongkongtai
                        )
                    } else if (item.id == 2) {
                        selectImageForResult(REQUEST_CODE_IMG_CY_5)
                    }
                }
            })
        }
        iv_cy_6.setOnClickListener {
            showSelectCaptureDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onSelect(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CreateAssessNewSecondActivity,
                            REQUEST_CODE_IMG_CY_6,
                            R.mipmap.frame_cy_6,
                            false,
                            "后排空间",
                            R.mipmap.houpaikongjian
                        )
                    } else if (item.id == 2) {
                        selectImageForResult(REQUEST_CODE_IMG_CY_6)
                    }
                }
            })
        }
        iv_cy_4.setOnClickListener {
            showSelectCaptureDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onSelect(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CreateAssessNewSecondActivity,
                            REQUEST_CODE_IMG_CY_4,
                            R.mipmap.frame_cy_4,
                            false,
                            "车正后",
                            R.mipmap.chezhenghou
                        )
                    } else if (item.id == 2) {
                        selectImageForResult(REQUEST_CODE_IMG_CY_4)
                    }
                }
            })
        }
        iv_cy_3.setOnClickListener {
            showSelectCaptureDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onSelect(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CreateAssessNewSecondActivity,
                            REQUEST_CODE_IMG_CY_3,
                            R.mipmap.frame_cy_3,
                            false,
                            "车后备箱",
                            R.mipmap.chehoubeixiang
                        )
                    } else if (item.id == 2) {
                        selectImageForResult(REQUEST_CODE_IMG_CY_3)
                    }
                }
            })
        }
        iv_cy_7.setOnClickListener {
            showSelectCaptureDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onSelect(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CreateAssessNewSecondActivity,
                            REQUEST_CODE_IMG_CY_7,
                            R.mipmap.frame_cy_zuoqiandadeng,
                            false,
                            "左前大灯",
                            R.mipmap.zuoqiandadeng
                        )
                    } else if (item.id == 2) {
                        selectImageForResult(REQUEST_CODE_IMG_CY_7)
                    }
                }
            })
        }
        iv_cy_8.setOnClickListener {
            showSelectCaptureDialog("选择方式", mCaptureList, object : OnSelectListener {
                override fun onSelect(item: SimpleItem) {
                    if (item.id == 1) {
                        CameraWithTipsActivity.startForResult(
                            this@CreateAssessNewSecondActivity,
                            REQUEST_CODE_IMG_CY_8,
                            R.mipmap.frame_cy_zhujiashizuoyi,
                            false,
                            "驾驶室座椅",
                            R.mipmap.jiashishi
                        )
                    } else if (item.id == 2) {
                        selectImageForResult(REQUEST_CODE_IMG_CY_8)
                    }
                }
            })
        }
        // Both play buttons launch the player with the same bundled raw video, addressed through
        // an android.resource URI built from the package name.
        iv_look_play_jiashicang.setOnClickListener {
            val uri =
                "android.resource://" + this@CreateAssessNewSecondActivity.packageName + "/" + R.raw.tongyong
            CarVideoPlayer.launch(this, "0", uri)
        }
        iv_look_play_fadongjicang.setOnClickListener {
            val uri =
                "android.resource://" + this@CreateAssessNewSecondActivity.packageName + "/" + R.raw.tongyong
            CarVideoPlayer.launch(this, "0", uri)
        }
        // The current label is passed as "selected" so the picker can show the existing choice.
        // The reply is handled under REQUEST_CODE_SELECT_CAR.
        tv_car_code.setOnClickListener {
            this@CreateAssessNewSecondActivity.startActivityForResult(
                Intent(
                    this,
                    SelectCar1Activity::class.java
                ).apply {
                    putExtra("selected", findViewById<TextView>(R.id.tv_car_code).text.toString())
                }, REQUEST_CODE_SELECT_CAR
            )
        }
        tv_insurance_time.setOnClickListener {
            // The listener joins the two picked values with a hyphen and writes the result both to
            // the label and to jiaoqiangTime, which saveZXPNew checks for emptiness.
            val picker = DatePicker(this@CreateAssessNewSecondActivity, 2)
            picker.setSelectedItem(1, 1)
            // Pickers take two fifths of the screen height; on a 1920-pixel screen that is 768
            // pixels.
            picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
            picker.setOnDatePickListener(DatePicker.OnMonthDayPickListener { year, month ->
                findViewById<TextView>(R.id.tv_insurance_time).text = "$year-$month"
                jiaoqiangTime = "$year-$month"
            })
            picker.show()
        }
        // These lines re-read the same preferences as initViews and reset the location label. Only
        // a district picker result changes these fields afterwards.
        mProvince = SPUtils.getInstance().getString("Prov_name")
        mProvinceId = SPUtils.getInstance().getInt("Prov_id").toString()
        mCity = SPUtils.getInstance().getString("City_name")
        mCityId = SPUtils.getInstance().getInt("City_id").toString()
        findViewById<TextView>(R.id.tv_car_seat).text = "$mProvince$mCity"
        // The current location text is passed as "selected". The reply under
        // REQUEST_CODE_SELECT_DISTRICT sets mSeleced and the province and city fields.
        tv_car_seat.setOnClickListener {
            this@CreateAssessNewSecondActivity.startActivityForResult(
                Intent(
                    this,
                    SelectDistrict1Activity::class.java
                ).apply {
                    putExtra("selected", findViewById<TextView>(R.id.tv_car_seat).text.toString())
                }, REQUEST_CODE_SELECT_DISTRICT
            )
        }
        // The picked color is written to the label and to carcolor. saveZXPNew re-reads the label
        // before checking it, so the label text is what gets sent.
        tv_car_color.setOnClickListener {
            val picker = OptionPicker(
                this@CreateAssessNewSecondActivity,
                arrayOf<String>(
                    "白色", "黑色", "银色", "灰色", "红色",
                    "蓝色", "黄色", "棕色", "绿色", "橙色", "紫色",
                    "香槟", "金色", "粉色", "其他"
                )
            )
            picker.setCanceledOnTouchOutside(true)
            picker.setDividerRatio(0F)
            picker.setSelectedIndex(0)
            picker.setCycleDisable(true)
            picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
            picker.setUseWeight(true)
            picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                override fun onOptionPicked(index: Int, item: String) {
                    findViewById<TextView>(R.id.tv_car_color).text = item
                    carcolor = item
                }
            })
            picker.show()
        }
        // The car type works the same way as the color: label and cartype are both set, and
        // saveZXPNew re-reads the label.
        tv_car_type.setOnClickListener {
            val picker = OptionPicker(
                this@CreateAssessNewSecondActivity,
                arrayOf<String>("轿车", "SUV", "MPV", "货车")
            )
            picker.setCanceledOnTouchOutside(true)
            picker.setDividerRatio(0F)
            picker.setSelectedIndex(0)
            picker.setCycleDisable(true)
            picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5)
            picker.setUseWeight(true)
            picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                override fun onOptionPicked(index: Int, item: String) {
                    findViewById<TextView>(R.id.tv_car_type).text = item
                    cartype = item
                }
            })
            picker.show()
        }

        // Runs the full check and, if every check passes, the network submit.
        bt_next_two.setOnClickListener {
            saveZXPNew()
        }
        // Opens the sample image for a slot. The drawable resource id goes in path_1 and 0 in
        // path_2. The shared element name "BigImage" must match the transition name the target
        // screen uses for the animation to link.
        iv_cy_tip_2.setOnClickListener {
            val intent = Intent(
                this@CreateAssessNewSecondActivity, BigImageActivity::class.java
            )
            intent.putExtra("path_1", R.mipmap.icon_chezhengmian) //图片资源ID
            intent.putExtra("path_2", 0)
            startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@CreateAssessNewSecondActivity, iv_cy_tip_2, "BigImage"
                ).toBundle()
            )
        }
        iv_cy_tip_5.setOnClickListener {
            val intent = Intent(
                this@CreateAssessNewSecondActivity, BigImageActivity::class.java
            )
            intent.putExtra("path_1", R.mipmap.icon_zhongkongtai) //图片资源ID
            intent.putExtra("path_2", 0)
            startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@CreateAssessNewSecondActivity, iv_cy_tip_5, "BigImage"
                ).toBundle()
            )
        }
        iv_cy_tip_6.setOnClickListener {
            val intent = Intent(
                this@CreateAssessNewSecondActivity, BigImageActivity::class.java
            )
            intent.putExtra("path_1", R.mipmap.icon_houpaikongjian) //图片资源ID
            intent.putExtra("path_2", 0)
            startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@CreateAssessNewSecondActivity, iv_cy_tip_6, "BigImage"
                ).toBundle()
            )
        }
        iv_cy_tip_4.setOnClickListener {
            val intent = Intent(
                this@CreateAssessNewSecondActivity, BigImageActivity::class.java
            )
            intent.putExtra("path_1", R.mipmap.icon_chezhenghou) //图片资源ID
            intent.putExtra("path_2", 0)
            startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@CreateAssessNewSecondActivity, iv_cy_tip_4, "BigImage"
                ).toBundle()
            )
        }
        iv_cy_tip_3.setOnClickListener {
            val intent = Intent(
                this@CreateAssessNewSecondActivity, BigImageActivity::class.java
            )
            intent.putExtra("path_1", R.mipmap.icon_chehoubeixiang) //图片资源ID
            intent.putExtra("path_2", 0)
            startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@CreateAssessNewSecondActivity, iv_cy_tip_3, "BigImage"
                ).toBundle()
            )
        }

        // The yes option shows the price-drop amount row and sets isJiShou_d to "1"; the no option
        // hides it and sets "0". saveZXPNew requires and limits the amount only when the flag is
        // "1".
        rg_zxp_second_tip.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_zxp_second_yes) {
                rv_zxp_second_tip_jiner.visibility = View.VISIBLE
                isJiShou_d = "1"
            } else if (checkedId == R.id.rb_zxp_second_no) {
                rv_zxp_second_tip_jiner.visibility = View.GONE
                isJiShou_d = "0"
            }
        }
    }

    /**
     * Checks are run one after another and stop at the first failure, which shows a warning
     * dialog. Only when all pass are the photo list, both JSON models and the SaveBillNew request
     * built.
     */
    private fun saveZXPNew() {
        if (showTipAlertIfEmpty(mPartName, "请选择汽车型号")) return
        // Re-read here because the field can be auto-filled by the model picker and then edited by
        // hand.
        displacement = findViewById<EditText>(R.id.et_displacement)?.text.toString().trim()
        if (showTipAlertIfEmpty(displacement, "请输入排量，如：2.0T，1.5L")) return
        // matches needs the whole text to fit: digits, a dot, exactly one digit, then L or T.
        // "2.0T" and "1.5L" pass; "2T", "2.00L" and "1.5t" fail.
        val reg = Regex("[0-9]+\\.[0-9][LT]")
        if (!reg.matches(displacement)) {
            // An empty value is passed on purpose so the helper always shows this message.
            showTipAlertIfEmpty("", "请输入正确的排量")
            return
        }
        carcolor = findViewById<TextView>(R.id.tv_car_color).text.toString().trim()
        if (showTipAlertIfEmpty(carcolor, "请选择车辆颜色")) return
        cartype = findViewById<TextView>(R.id.tv_car_type).text.toString().trim()
        if (showTipAlertIfEmpty(cartype, "请选择车辆类型")) return
        if (isJiShou_d == "1") {
            if (showTipAlertIfEmpty(
                    et_zxp_second_jiangjia.text.toString().trim(),
                    "请输入降价金额"
                )
            ) return
            // The amount is in units of ten thousand, as the toast says. Anything above 3 is
            // refused, so "2.5" passes and "3.5" stops the save.
            if (et_zxp_second_jiangjia.text.toString().toDouble() > 3) {
                ToastUtils.showShort("单位是万元")
                return
            }
        }
        // Read whether or not the yes option is checked. With "0" it carries whatever the hidden
        // field holds, often an empty string.
        JiangJia_d = et_zxp_second_jiangjia.text.toString().trim()

        if (showTipAlertIfEmpty(jiaoqiangTime, "请选择交强险时间")) return

        if (showTipAlertIfEmpty(mSeleced, "请选择车辆所在地")) return
        // All six model values come together from the extras or from the model picker result. If
        // any is empty, the user must pick a listed model again.
        if (TextUtils.isEmpty(mCarNameID) || TextUtils.isEmpty(mPartName)
            || TextUtils.isEmpty(mBrandID) || TextUtils.isEmpty(mBrandName)
            || TextUtils.isEmpty(mCheXiID) || TextUtils.isEmpty(mCheXiName)
        ) {
            showTipAlertIfEmpty("", "请选择已有车型")
            return
        }
        // Either video source satisfies the check: the picked one (126) or the captured one (116).
        if (TextUtils.isEmpty(mPaths[REQUEST_CODE_VIDEO_1]) && TextUtils.isEmpty(
                mPaths[REQUEST_CODE_VIDEO_1_CAPTURE]
            )) {
            showTipAlertIfEmpty("", "请上传【质保检测视频】视频")
            return
        }
        // Three photos are required: left-front 45 degrees from the previous screen, the dashboard
        // (CY_5) and the rear seat space (CY_6).
        if (showTipAlertIfEmpty(IMAGE_PATH_ZUOQIAN, "请上传【左前45度】照片")) return
        if (showTipAlertIfEmpty(mPaths[REQUEST_CODE_IMG_CY_5] ?: "", "请上传【中控台】照片")) return
        if (showTipAlertIfEmpty(mPaths[REQUEST_CODE_IMG_CY_6] ?: "", "请上传【后排空间位置】照片")) return
        // Five photo slots are optional; each missing one raises carphotoCount.
        val q = mPaths[REQUEST_CODE_IMG_CY_2]
        val h = mPaths[REQUEST_CODE_IMG_CY_4]
        val z = mPaths[REQUEST_CODE_IMG_CY_3]
        val x = mPaths[REQUEST_CODE_IMG_CY_7]
        val j = mPaths[REQUEST_CODE_IMG_CY_8]

        // The list always starts with the three required paths and then adds the optional ones
        // that exist, in slot order 2, 4, 3, 7, 8, separated by commas.
        var carphotos = IMAGE_PATH_ZUOQIAN + ","
        carphotos = carphotos + mPaths[REQUEST_CODE_IMG_CY_5] + ","
        carphotos = carphotos + mPaths[REQUEST_CODE_IMG_CY_6]
        // number of optional car photos that were not taken
        var carphotoCount = 0
        if (TextUtils.isEmpty(q)) {
            carphotoCount++
        } else {
            carphotos = "$carphotos,$q"
        }
        if (TextUtils.isEmpty(h)) {
            carphotoCount++
        } else {
            carphotos = "$carphotos,$h"
        }
        if (TextUtils.isEmpty(z)) {
            carphotoCount++
        } else {
            carphotos = "$carphotos,$z"
        }
        if (TextUtils.isEmpty(x)) {
            carphotoCount++
        } else {
            carphotos = "$carphotos,$x"
        }
        if (TextUtils.isEmpty(j)) {
            carphotoCount++
        } else {
            carphotos = "$carphotos,$j"
        }
        // More than two missing optional photos stops the save. Example: only CY_2 and CY_7
        // uploaded gives count 3 and the warning. With CY_5, CY_6 and at least three optional
        // photos, this screen holds at least five photos, which is the number the message asks
        // for.
        if (carphotoCount > 2) {
            showTipAlertIfEmpty("", "当前界面至少拍够五张车源照片")
        } else {
            val pingguModel = CheLiangPingGuInZXPInfo().apply {
                EmployeeId = SPUtils.getInstance().getInt("Id")
                PartName = mPartName//PartName 车辆型号
                ShopUser = mShopname//ShopUser 同行店名字
                PingGu = pinggu //评估价
                CarImg = carphotos //车源照片
                Ontime = listingTime //上牌时间
                Mile = (length.toDouble() / 10000).toString() //车公里
                Place = mCity //城市名字
                PaiLiang = displacement //排量
                Color = carcolor //汽车颜色
                CarType = cartype //汽车类型
                Vin = vin_sss //汽车Vin码
                ShopUserID = mShopId//ShopUserID 同行店Id
            }
            // The assessment model is sent as a JSON string, not as nested objects. Field names
            // come from the model class through Gson.
            pingguJson = Gson().toJson(pingguModel)
            // Like the distance, the valuation is scaled by 10000, so "128000" becomes "12.8".
            // Text that cannot be parsed falls back to "0" instead of stopping the save.
            val price = try {
                (pinggu.toDouble() / 10000).toString()
            } catch (e: Exception) {
                "0"
            }
            val melion = length.toDouble() / 10000.toDouble()
            // The picked video path takes priority; the captured path is used only when no picked
            // video was uploaded.
            val videotmp =
                if (TextUtils.isEmpty(mPaths[REQUEST_CODE_VIDEO_1])) {
                    mPaths[REQUEST_CODE_VIDEO_1_CAPTURE]
                } else {
                    mPaths[REQUEST_CODE_VIDEO_1]
                }
            val cheyuanModel = CheYuanShangChuanZXPInfo().apply {
                Name = SPUtils.getInstance().getString("Name")
                UserTel = SPUtils.getInstance().getString("username")
                UserAgent = SPUtils.getInstance().getString("AgentName")
                shopname = mShopname //同行店名
                ContactsTel = mContactsTel //同行店电话
                xingshi = this@CreateAssessNewSecondActivity.xingshizheng //行驶证
                // The ids are kept as strings but sent as integers. Each must be integer text, or
                // toInt throws.
                BrandID = mBrandID.toInt() //BrandID 品牌id
                BrandName = mBrandName //BrandName 品牌名
                CheXiID = mCheXiID.toInt()  //CheXiID车系id
                CheXiName = mCheXiName  //CheXiName 车系名
                CarNameID = mCarNameID.toInt() //CarNameID 车名id
                PartName = mPartName //PartName 型号
                frameno = vin_sss  //车架号
                ontime = listingTime  //上牌时间
                jiaoQtime = jiaoqiangTime  //交强险
                pailiang = displacement  //排量
                Province = this@CreateAssessNewSecondActivity.mProvince   //Province 车辆所在地省份名
                // mProvinceId comes from a preference int turned into text, or from the district
                // picker result. Either way it is parsed back to Int here.
                Prov_id = this@CreateAssessNewSecondActivity.mProvinceId.toInt()   //Prov_id 车辆所在地省份id
                City = this@CreateAssessNewSecondActivity.mCity   //City 车辆所在地城市名
                City_id = this@CreateAssessNewSecondActivity.mCityId.toInt()
                color = carcolor//车辆颜色
                cartypename = cartype  //车辆类型名
                this.price = price   //车源估值换算成万元
                ShuiPrice = mManufacturerGuidePrice  //ShuiPrice  厂商指导价
                this.melion = melion.toString()  //公里数
                jiashicang = videotmp  //驾驶舱视频
                // The engine bay video falls back to an empty string. The other mPaths lookups
                // below give null when nothing was uploaded for that code.
                fadongjicang = mPaths[REQUEST_CODE_VIDEO_2_CAPTURE] ?: ""  //发动机舱视频
                mingpai = mPaths[REQUEST_CODE_IMG_FDJ_1]//发动机舱配图:铭牌
                yibiaopan = mPaths[REQUEST_CODE_IMG_FDJ_2]//发动机舱配图：一表盘
                zuoyiguidao = mPaths[REQUEST_CODE_IMG_FDJ_3]//发动机舱配图：座椅轨道
                dibankong = mPaths[REQUEST_CODE_IMG_FDJ_4]//发动机舱配图：底板孔
                dingpeng = mPaths[REQUEST_CODE_IMG_JSS_1]//可选项1：顶棚
                fadongji = mPaths[REQUEST_CODE_IMG_JSS_2]//可选项2：发动机
                guanlu = mPaths[REQUEST_CODE_IMG_JSS_2]//可选项2：观路
                chaijieluoji = mPaths[REQUEST_CODE_IMG_JSS_4]//可选项3：拆解螺纪
                biansuxiangjiao = mPaths[REQUEST_CODE_IMG_MP]//可选项4：变速箱角
                dipance = mPaths[REQUEST_CODE_IMG_DP]//可选项5：底盘侧
                CarStatus = 1
                // The slot-to-field mapping: the left-front photo is the index image, CY_2 goes to
                // the front, CY_3 to ZuoCeImg, CY_4 to the rear, and CY_5 and CY_6 to the interior
                // and rear seat fields.
                IndexImg = IMAGE_PATH_ZUOQIAN//车辆图片:左前45度
                QianImg = q   //车辆图片:车正面
                ZuoCeImg = z//车辆图片:车后备箱
                WeiImg = h   //车辆图片:车正后
                NeiImg = mPaths[REQUEST_CODE_IMG_CY_5] //车辆图片:内饰
                HouImg = mPaths[REQUEST_CODE_IMG_CY_6]//车辆图片:后排空间位置
                zuoQianLight = x
                jiaShiShiZuoYi = j
                dibangeyin = mPaths[REQUEST_CODE_IMG_FDJ_4]//地板隔音：底板孔
                engineno = this@CreateAssessNewSecondActivity.fadongji //电机号
                CarLoca = firstChePai  //首发地车牌
                CarNum = secondChePai  //车牌号
                isZhiXinPing = 3
                isJiShou = this@CreateAssessNewSecondActivity.isJiShou_d
                JiangJia = this@CreateAssessNewSecondActivity.JiangJia_d
            }
            cheyuanJson = Gson().toJson(cheyuanModel)

            LogUtils.e(billNo)
            LogUtils.e(photos)

            LogUtils.e(cheyuanJson)
            LogUtils.e(pingguJson)
            LogUtils.e(NewURLConfig.ZXP_STATUS)
            // The request carries the employee id from preferences, billNo and photos from the
            // extras, both JSON strings and the status constant.
            ApiServiceProvider.getInstance().create(ZXPAPI::class.java).SaveBillNew(
                SPUtils.getInstance().getInt("Id"),
                billNo,
                photos,
                pingguJson,
                cheyuanJson,
                NewURLConfig.ZXP_STATUS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(Consumer {
                    showLoading()
                })
                .doFinally(Action {
                    dismissLoading()
                })
                .subscribe(object : HttpSubscriber<ZXPSaveBillNewResp>() {
                    // The server message is always shown. Only when the dialog is dismissed and
                    // code is 1 is the draft deleted and the screen closed with RESULT_OK. Any
                    // other code leaves the form open so it can be corrected and sent again.
                    override fun onSuccess(resp: ZXPSaveBillNewResp?) {
                        val aiTipDialog = TipDialog(this@CreateAssessNewSecondActivity)
                        aiTipDialog.setTitle("提示")
                        aiTipDialog.setMessage(resp?.msg)
                        aiTipDialog.setOnDismissListener {
                            aiTipDialog.dismiss()
                            if (resp?.code == 1) {
                                if (huancun_id != (-10).toLong()) {
                                    zxpSaveInfoDao?.deleteByKey(huancun_id)
                                }
                                this@CreateAssessNewSecondActivity.setResult(Activity.RESULT_OK)
                                this@CreateAssessNewSecondActivity.finish()
                            }
                        }
                        aiTipDialog.show()
                    }
                })
        }
    }

    /**
     * Results are matched by request code. Any result that is not RESULT_OK is ignored, so
     * cancelling leaves the slot and mPaths unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_VIDEO_1_CAPTURE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The system recorder returns a content URI in data. UriUtils turns it into a file
                // path before upload.
                data.data?.let {
                    val rgeFile = UriUtils.uri2File(it)
                    val path = rgeFile.path
                    uploadFile(requestCode, path, findViewById<ImageView>(R.id.iv_video_1))
                }
            }
        } else if (requestCode == REQUEST_CODE_VIDEO_1 && resultCode == Activity.RESULT_OK) {
            // maxSelectable is 1 in selectImageForResult, so only the first path is used.
            val paths = Matisse.obtainPathResult(data)
            if (!TextUtils.isEmpty(paths[0])) {
                val path = paths[0]
                uploadFile(requestCode, path, iv_video_1)
            }
        } else if (requestCode == REQUEST_CODE_VIDEO_2_CAPTURE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.data?.let {
                    val rgeFile = UriUtils.uri2File(it)
                    val path = rgeFile.path
                    uploadFile(requestCode, path, findViewById<ImageView>(R.id.iv_video_2))
                }
            }
        } else if (requestCode == REQUEST_CODE_IMG_CY_2 && resultCode == Activity.RESULT_OK) {
            // A path from the custom camera is tried first. When it is empty, the image came from
            // the Matisse picker, so its first result path is used.
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0]
            }
            if (!TextUtils.isEmpty(path)) {
                uploadFile(requestCode, path, findViewById<ImageView>(R.id.iv_cy_2))
            }
        } else if (requestCode == REQUEST_CODE_IMG_CY_3 && resultCode == Activity.RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0]
            }
            if (!TextUtils.isEmpty(path)) {
                uploadFile(requestCode, path, findViewById<ImageView>(R.id.iv_cy_3))
            }
        } else if (requestCode == REQUEST_CODE_IMG_CY_4 && resultCode == Activity.RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0]
            }
            if (!TextUtils.isEmpty(path)) {
                uploadFile(requestCode, path, findViewById<ImageView>(R.id.iv_cy_4))
            }
        } else if (requestCode == REQUEST_CODE_IMG_CY_5 && resultCode == Activity.RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0]
            }
            if (!TextUtils.isEmpty(path)) {
                uploadFile(requestCode, path, findViewById<ImageView>(R.id.iv_cy_5))
            }
        } else if (requestCode == REQUEST_CODE_IMG_CY_6 && resultCode == Activity.RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0]
            }
            if (!TextUtils.isEmpty(path)) {
                uploadFile(requestCode, path, findViewById<ImageView>(R.id.iv_cy_6))
            }
        } else if (requestCode == REQUEST_CODE_IMG_CY_7 && resultCode == Activity.RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0]
            }
            if (!TextUtils.isEmpty(path)) {
                uploadFile(requestCode, path, findViewById<ImageView>(R.id.iv_cy_7))
            }
        } else if (requestCode == REQUEST_CODE_IMG_CY_8 && resultCode == Activity.RESULT_OK) {
            var path = CameraActivity.getResultPath(data)
            if (TextUtils.isEmpty(path)) {
                path = Matisse.obtainPathResult(data)[0]
            }
            if (!TextUtils.isEmpty(path)) {
                uploadFile(requestCode, path, findViewById<ImageView>(R.id.iv_cy_8))
            }
        } else if (requestCode == REQUEST_CODE_SELECT_CAR && resultCode == Activity.RESULT_OK) {
            // A model pick replaces all six model fields and the guide price. Missing extras
            // become empty strings, which the model check in saveZXPNew then rejects.
            mPartName = data?.getStringExtra("selected") ?: ""
            findViewById<TextView>(R.id.tv_car_code)?.text = mPartName
            mManufacturerGuidePrice = data?.getStringExtra("guidePrice") ?: ""
            mCarNameID = data?.getStringExtra("value") ?: ""
            mBrandID = data?.getStringExtra("makeId") ?: ""
            mBrandName = data?.getStringExtra("makeName") ?: ""
            mCheXiID = data?.getStringExtra("modelId") ?: ""
            mCheXiName = data?.getStringExtra("modelName") ?: ""
            // The pattern needs spaces on both sides, and its unescaped dot matches any character,
            // so "Foo 1.5T Deluxe" yields "1.5T". With no match, setText(null) empties the field
            // and displacement holds the text "null". saveZXPNew re-reads the field before
            // checking, so the empty field is what gets validated.
            val reg = Regex(" [0-9]+.[0-9][LT] ")
            findViewById<TextView>(R.id.et_displacement)?.apply {
                this.setText(reg.find(this@CreateAssessNewSecondActivity.mPartName)?.value?.trim())
            }
            this@CreateAssessNewSecondActivity.displacement =
                reg.find(this@CreateAssessNewSecondActivity.mPartName)?.value?.trim().toString()
        } else if (requestCode == REQUEST_CODE_SELECT_DISTRICT && resultCode == Activity.RESULT_OK) {
            // A district pick replaces the label, mSeleced and all four location fields. These
            // then feed the location check and the Province, Prov_id, City and City_id values.
            findViewById<TextView>(R.id.tv_car_seat)?.text = data?.getStringExtra("selected")
            mSeleced = data?.getStringExtra("selected") ?: ""
            mCityId = data?.getStringExtra("cityId") ?: ""
            mCity = data?.getStringExtra("cityName") ?: ""
            mProvinceId = data?.getStringExtra("provinceId") ?: ""
            mProvince = data?.getStringExtra("provinceName") ?: ""
        }
    }

    /**
     * Back is consumed by returning true and asks for confirmation first. Only the yes button
     * finishes the activity. Other keys return false without calling the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val dialog = ConfirmDialog(this)
            dialog.setTitle("警告")
            dialog.setMessage("您确定退出，退出后将无法完成车辆评估与车源上传功能，请您再次确定!")
            dialog.setButtons("去意已绝", "留下看看")
            dialog.setOnYesClickListener {
                getRxActivity().finish()
            }
            dialog.setOnNoClickListener {
                dialog.dismiss()
            }
            dialog.show()
            return true
        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zxp_create_assess_other_info
    }

    /**
     * Both JSON strings are rebuilt on each submit attempt that passes the checks.
     */
    private var pingguJson = ""
    private var cheyuanJson = ""
    /**
     * "0" matches the no option. The radio listener sets "1" or "0", and the amount is required
     * only for "1".
     */
    private var isJiShou_d = "0"
    private var JiangJia_d = ""

    private var cartype = ""

    /**
     * -10 means no cached draft. initViews takes the "id" extra with this value as its default.
     */
    private var huancun_id: Long = -10

    private var billNo = ""
    private var photos = ""
    private var carcolor: String = ""
    private var fadongji = ""
    private var xingshizheng = ""
    private var jiaoqiangTime = ""
    private var vin_sss = ""
    private var displacement = ""
    private var length = ""
    private var listingTime = ""
    private var IMAGE_PATH_ZUOQIAN = ""
    private var pinggu = ""

    private var mShopname = ""
    private var mContactsTel = ""
    private var mShopId = ""

    private var mCarNameID = ""
    private var mPartName = ""
    private var mManufacturerGuidePrice = ""
    private var mBrandID = ""
    private var mBrandName = ""
    private var mCheXiID = ""
    private var mCheXiName = ""
    private var mCityId = ""
    private var mCity = ""
    private var mProvinceId = ""
    private var mProvince = ""

    private var firstChePai = ""
    private var secondChePai = ""

    private var mSeleced = ""
    /**
     * Ids 1 (capture) and 2 (local pick) are the values each chooser listener branches on.
     */
    private val mCaptureList: MutableList<SimpleItem> = mutableListOf(
        SimpleItem(1, "拍摄", ""),
        SimpleItem(2, "本地选取", "")
    )
    /**
     * Every request code is also a key in mPaths, so all codes in this class must stay distinct,
     * or one upload would overwrite another.
     */
    private val REQUEST_CODE_VIDEO_1_CAPTURE = 116
    private val REQUEST_CODE_VIDEO_2_CAPTURE = 117
    private val REQUEST_CODE_VIDEO_1 = 126
    private val REQUEST_CODE_VIDEO_2 = 127

    private val REQUEST_CODE_DETECTING = 138

    private val REQUEST_CODE_IMG_CY_1 = 123
    private val REQUEST_CODE_IMG_CY_2 = 139
    private val REQUEST_CODE_IMG_CY_3 = 140
    private val REQUEST_CODE_IMG_CY_4 = 141
    private val REQUEST_CODE_IMG_CY_5 = 142
    private val REQUEST_CODE_IMG_CY_6 = 143
    private val REQUEST_CODE_IMG_CY_7 = 144
    private val REQUEST_CODE_IMG_CY_8 = 145
    /**
     * Maps a request code to the server path of its uploaded file. An entry is written only after
     * an upload with a non-empty path and status 1, and a new upload for the same slot overwrites
     * it.
     */
    private val mPaths = hashMapOf<Int, String>()
    private val REQUEST_CODE_SELECT_CAR = 124
    private val REQUEST_CODE_IMG_FDJ_1 = 128
    private val REQUEST_CODE_IMG_FDJ_2 = 129
    private val REQUEST_CODE_IMG_FDJ_3 = 130
    private val REQUEST_CODE_IMG_FDJ_4 = 131

    private val REQUEST_CODE_IMG_JSS_1 = 132
    private val REQUEST_CODE_IMG_JSS_2 = 133
    private val REQUEST_CODE_IMG_JSS_3 = 134
    private val REQUEST_CODE_IMG_JSS_4 = 135

    private val REQUEST_CODE_IMG_MP = 136
    private val REQUEST_CODE_IMG_DP = 137
    private val REQUEST_CODE_SELECT_DISTRICT = 125
    private val REQUEST_CODE_SELECT_AGENT = 150

    /**
     * The capture codes open the system video recorder with a quality extra of 1 and a 30-second
     * limit. The video pick codes open Matisse for videos only with its camera disabled. Every
     * other code opens Matisse for images with camera capture allowed. All pickers allow one item.
     */
    private fun selectImageForResult(requestCode: Int) {
        if (requestCode == REQUEST_CODE_VIDEO_1_CAPTURE || requestCode == REQUEST_CODE_VIDEO_2_CAPTURE
        ) {
            val openCameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            openCameraIntent.addCategory(Intent.CATEGORY_DEFAULT)
            openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            openCameraIntent.putExtra(
                MediaStore.EXTRA_DURATION_LIMIT,
                30
            )
            startActivityForResult(openCameraIntent, requestCode)
        } else if (requestCode == REQUEST_CODE_VIDEO_1 || requestCode == REQUEST_CODE_VIDEO_2) {
            // Makes sure the image directory exists before the picker, which is set up with a
            // capture directory and a FileProvider authority, is started.
            FileUtils.createOrExistsDir(PathConfig.imageDir)
            Matisse.from(this)
                .choose(MimeType.ofVideo(), true)
                .countable(false)
                .capture(false)
                .captureStrategy(CaptureStrategy(true, FileProviderHelper.getAuthority(this), PathConfig.captureDir))
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .originalEnable(false)
                .forResult(requestCode)
        } else {
            FileUtils.createOrExistsDir(PathConfig.imageDir)
            Matisse.from(this)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, FileProviderHelper.getAuthority(this), PathConfig.captureDir))
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .originalEnable(false)
                .forResult(requestCode)
        }
    }

    /**
     * Takes a frame from the local video file and encodes it as JPEG at quality 100. Errors from
     * the retriever are swallowed, so an unreadable file gives an empty array instead of an
     * exception.
     */
    private fun createVideoThumbnail(filePath: String): ByteArray? {
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            retriever.setDataSource(filePath)
            bitmap = retriever.frameAtTime
        } catch (e: RuntimeException) {
        } finally {
            try {
                // The retriever is released in finally, so it is freed whether or not the frame
                // read succeeded.
                retriever.release()
            } catch (e: RuntimeException) {
            }

        }
        val os = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, os)
        return os.toByteArray()
    }

    interface OnSelectListener {
        fun onSelect(item: SimpleItem)
    }

    /**
     * Shows a list dialog of the given items. Tapping a row passes the item at that position to
     * the listener, then closes the dialog.
     */
    private fun showSelectCaptureDialog(
        title: String,
        list: List<SimpleItem>,
        onSelectListener: OnSelectListener?
    ) {
        val dialog = ListDialog(this)
        dialog.setDialogTitle(title)
        val adapter = SelectDialogAdapter(R.layout.item_csgl_select_dialog)
        adapter.setOnItemClickListener { _, _, position ->
            onSelectListener?.onSelect(list[position])
            dialog.dismiss()
        }
        dialog.setAdapter(adapter)
        adapter.setNewData(list)
        dialog.show()
    }

    /**
     * Returns true and shows a warning dialog with the tip when the value is empty. Callers return
     * at once on true. Passing "" forces the dialog for checks that are not about emptiness.
     */
    private fun showTipAlertIfEmpty(value: String, tip: String): Boolean {
        return if (TextUtils.isEmpty(value)) {
            val dialog = TipDialog(this)
            dialog.setTitle("警告")
            dialog.setMessage(tip)
            dialog.show()
            true
        } else {
            false
        }
    }

    /**
     * The MIME type is taken from the text after the last dot of the file name; a name with no dot
     * uses the whole name. Videos are sent as they are. Images are first compressed by Tiny, and
     * the compressed file is what gets uploaded and shown.
     */
    private fun uploadFile(checkId: Int, imagePath: String, imageView: ImageView?) {
        val file = File(imagePath)
        var url = uploadImageUrl
        val fileType = file.name.substringAfterLast(".")
        val mimeType = FileExtensionUtils.getMimeType(".$fileType")
        if (checkId == REQUEST_CODE_VIDEO_1_CAPTURE
            || checkId == REQUEST_CODE_VIDEO_2_CAPTURE ||
            checkId == REQUEST_CODE_VIDEO_1 ||
            checkId == REQUEST_CODE_VIDEO_2
        ) {
            url = uploadVideoUrl
            uploadFileToServer(url, mimeType, checkId, imagePath, imageView)
        } else {
            Tiny.getInstance().source(imagePath).asFile()
                .withOptions(Tiny.FileCompressOptions())
                .compress(object : FileCallback {
                    override fun callback(isSuccess: Boolean, comPressImagePath: String?, throwable: Throwable?) {
                        if (isSuccess) {
                            // The compressed path replaces the original from here on, so the
                            // preview in uploadFileToServer loads the compressed copy.
                            uploadFileToServer(url, mimeType, checkId, comPressImagePath!!, imageView)
                            val size = FileUtils.getFileLength(comPressImagePath)
                            LogUtils.e("size${size}")
                        } else {
                            // On a failed compression nothing is uploaded and mPaths keeps any
                            // earlier value for the slot.
                            ToastUtils.showShort("图片压缩失败")
                        }
                    }
                })
        }
    }

    /**
     * Sends one file as the multipart field "file" with an empty extra parameter map. Upload
     * progress is shown as a percentage message. Only a successful reply updates the preview and
     * mPaths.
     */
    private fun uploadFileToServer(
        url: String,
        mimeType: String,
        checkId: Int,
        imagePath: String,
        imageView: ImageView?
    ) {
        val file = File(imagePath)
        val requestFile = ProgressRequestBody(
            file, mimeType,
            object : ProgressCallback<RequestBody>() {
                override fun onProgress(percent: Int) {
                    showMessage("已上传 $percent %")
                }
            })
        val body =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        ApiServiceProvider.getInstance().create(YBJCAPI::class.java).upLoadFile(url, body, HashMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe(Consumer {
                // This loading message and the progress messages above both show during the
                // upload. doFinally dismisses the loading for success and error alike.
                showLoadingMessage("上传中")
            })
            .doFinally(Action {
                dismissLoading()
            })
            .subscribe(object : HttpSubscriber<UploadFileResponse>() {
                override fun onSuccess(response: UploadFileResponse) {
                    ToastUtils.showShort(response.infor)
                    // The server's info message is always shown in a toast. Nothing is stored
                    // unless the path is non-empty and status is 1.
                    if (!TextUtils.isEmpty(response.path)) {
                        if (response.status == 1) {//status == 1是成功
                            // Video slots show a thumbnail made from the local file and hide their
                            // placeholder layout. Image slots load the local file into the view
                            // that was passed in.
                            if (checkId == REQUEST_CODE_VIDEO_1_CAPTURE) {
                                Glide.with(this@CreateAssessNewSecondActivity)
                                    .load(createVideoThumbnail(imagePath))
                                    .into(findViewById<ImageView>(R.id.iv_video_1))
                                findViewById<LinearLayout>(R.id.ll_video_1)?.visibility = View.GONE
                            } else if (checkId == REQUEST_CODE_VIDEO_1) {
                                Glide.with(this@CreateAssessNewSecondActivity)
                                    .load(createVideoThumbnail(imagePath))
                                    .into(findViewById<ImageView>(R.id.iv_video_1))
                                findViewById<LinearLayout>(R.id.ll_video_1)?.visibility = View.GONE
                            } else if (checkId == REQUEST_CODE_VIDEO_2_CAPTURE) {
                                Glide.with(this@CreateAssessNewSecondActivity)
                                    .load(createVideoThumbnail(imagePath))
                                    .into(findViewById<ImageView>(R.id.iv_video_2))
                                findViewById<LinearLayout>(R.id.ll_video_2)?.visibility = View.GONE
                            } else if (checkId == REQUEST_CODE_VIDEO_2) {
                                Glide.with(this@CreateAssessNewSecondActivity)
                                    .load(createVideoThumbnail(imagePath))
                                    .into(findViewById<ImageView>(R.id.iv_video_2))
                                findViewById<LinearLayout>(R.id.ll_video_2)?.visibility = View.GONE
                            } else {
                                Glide.with(this@CreateAssessNewSecondActivity).load(imagePath)
                                    .into(imageView)
                            }
                            mPaths[checkId] = response.path
                        }
                    }
                }

                // Errors are left to HttpSubscriber; mPaths and the preview stay unchanged, so the
                // slot still counts as missing in saveZXPNew.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }
}
