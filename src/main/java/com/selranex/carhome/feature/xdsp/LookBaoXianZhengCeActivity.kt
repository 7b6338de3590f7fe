/*
 * This screen looks up a policy from a chosen car age and car type. It offers two ways to get
 * those values: pick them from lists the server supplies, or take a photo of a document. For the
 * photo path, the image goes from the Matisse picker through onActivityResult and optional Tiny
 * compression into imgToVin. imgToVin sends the image to the server and starts AnalysisVinActivity
 * with the returned frame number. When that activity returns a guide price, queryCurrentTime gets
 * age and type from the server and calls loadPolicy. The fields selectedCarAge and selectedCarType
 * are shared by both paths and control the hints set by refreshHints.
 */
package com.selranex.carhome.feature.xdsp

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.api.ApiServiceProvider
import com.selranex.carhome.config.PathConfig
import com.selranex.carhome.data.ListingDetailInfo
import com.selranex.carhome.data.XDSPAPI
import com.selranex.carhome.data.YBJCAPI
import com.selranex.carhome.data.model.BaoXianZhengCeInfo
import com.selranex.carhome.data.model.BaoXianZhengCeResultInfo
import com.selranex.carhome.data.model.BaoXianZhengCeTimeInfo
import com.selranex.carhome.feature.xdsp.adapter.SimpleListAdapter
import com.selranex.carhome.http.HttpSubscriber
import com.selranex.carhome.utils.FileProviderHelper
import com.selranex.carhome.view.ListDialog
import com.daltevex.tcraftlib.base.BaseHttpActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zxy.tiny.Tiny
import com.zxy.tiny.callback.FileCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat

class LookBaoXianZhengCeActivity : BaseHttpActivity() {

    /**
     * Filled by initData from the response's carAge field. The age dialog is given this same list,
     * so a clicked position indexes straight into it.
     */
    private var carAgeList: MutableList<String> = mutableListOf()
    /**
     * Filled from the response's newPrice field and shown by the type dialog in the same way as
     * carAgeList.
     */
    private var carTypeList: MutableList<String> = mutableListOf()
    /**
     * An empty string means no age is chosen. refreshHints and the type picker's guard both test
     * for emptiness.
     */
    private var selectedCarAge:String=""
    private var selectedCarType = ""
    /**
     * The two request codes decide which branch of onActivityResult handles a returned result.
     */
    private val requestCodeImgListing = 22
    private val requestCodeSelectCar = 24
    /**
     * Set by imgToVin in yyyy-MM-dd form and sent by queryCurrentTime. It stays empty until a
     * recognition succeeds.
     */
    private var xingshizhengDate = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_look_bao_xian_zheng_ce
    }

    /**
     * Clearing the lists first means a repeated call does not duplicate entries. The request runs
     * on the io scheduler and delivers on the main thread. Listeners are set at once without
     * waiting for the response, so a picker opened early shows an empty list.
     */
    override fun initData() {
        carAgeList.clear()
        carTypeList.clear()
        ApiServiceProvider.getInstance().create(XDSPAPI::class.java)
            .getBaoXianZhengCeTiaoJian(
                SPUtils.getInstance().getInt("Id"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doFinally { dismissLoading()}
            .subscribe(object : HttpSubscriber<BaoXianZhengCeInfo>() {
                override fun onSuccess(t: BaoXianZhengCeInfo?) {
                    // A null response or null field leaves the matching list empty.
                    t?.carAge?.let { carAgeList.addAll(it) }
                    t?.newPrice?.let { carTypeList.addAll(it) }
                }
            })

        //设置监听器
        setListeners()
    }

    private fun setListeners() {
        // Before opening the picker, this clears the image, both selections and all four result
        // texts. Without this, values from an earlier lookup would stay on screen if the new
        // recognition fails.
        findViewById<ImageView>(R.id.iv_file_zhanshi).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_file_camera).visibility = View.VISIBLE
            Glide.with(this).load("").into(findViewById<ImageView>(R.id.iv_file_image))
            selectedCarAge=""
            selectedCarType=""
            findViewById<TextView>(R.id.tv_bxzc_cl).text = ""
            findViewById<TextView>(R.id.tv_bxzc_cx).text = ""
            findViewById<TextView>(R.id.tv_bxzc_zhengce).text = ""
            findViewById<TextView>(R.id.tv_bxzc_yujichudanshijian).text = ""
            refreshHints()
            //创建存储路径
            FileUtils.createOrExistsDir(PathConfig.imageDir)
            // Allows one image only, allows camera capture, and turns preview off. The chosen path
            // arrives in onActivityResult under requestCodeImgListing.
            Matisse.from(this)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, FileProviderHelper.getAuthority(this), PathConfig.captureDir))
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .forResult(requestCodeImgListing)
        }

        // A policy depends on both values, so opening the age picker clears the type and both
        // result texts. The old age is kept until a new item is clicked, so dismissing the dialog
        // leaves it unchanged.
        findViewById<TextView>(R.id.tv_bxzc_cl).setOnClickListener {
            selectedCarType= ""
            findViewById<TextView>(R.id.tv_bxzc_cx).text = ""
            findViewById<TextView>(R.id.tv_bxzc_zhengce).text = ""
            findViewById<TextView>(R.id.tv_bxzc_yujichudanshijian).text = ""
            refreshHints()
            val dialog = ListDialog(this)
            val attentionAdapter =
                SimpleListAdapter<String, BaseViewHolder>(R.layout.item_simple_list_dialog)
            dialog.setTitle("请选择")
            dialog.setTitleColor(ContextCompat.getColor(this, R.color.blue))

            attentionAdapter.setOnItemClickListener(object :
                BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    dialog.dismiss()
                    // This indexing is valid because the adapter's data is carAgeList itself.
                    selectedCarAge = carAgeList[position]
                    findViewById<TextView>(R.id.tv_bxzc_cl).text = selectedCarAge
                    refreshHints()
                }
            })
            attentionAdapter.setNewData(carAgeList)
            dialog.setAdapter(attentionAdapter)
            dialog.show()
        }

        findViewById<TextView>(R.id.tv_bxzc_cx).setOnClickListener {
            // A type may only be chosen after an age, because loadPolicy sends both values.
            if (TextUtils.isEmpty(selectedCarAge)) {
                ToastUtils.showShort("请先选择车龄")
                return@setOnClickListener
            }
            val dialog = ListDialog(this)
            val attentionAdapter =
                SimpleListAdapter<String, BaseViewHolder>(R.layout.item_simple_list_dialog)
            dialog.setTitle("请选择")
            dialog.setTitleColor(ContextCompat.getColor(this, R.color.blue))

            attentionAdapter.setOnItemClickListener(object :
                BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Choosing a type is the step in the list path that triggers loadPolicy.
                    selectedCarType = carTypeList[position]
                    dialog.dismiss()
                    findViewById<TextView>(R.id.tv_bxzc_cx).text = selectedCarType
                    refreshHints()
                    loadPolicy()
                }
            })
            attentionAdapter.setNewData(carTypeList)
            dialog.setAdapter(attentionAdapter)
            dialog.show()
        }
    }

    /**
     * Each hint shows only while its text is empty. Example: with age "3" and no type, the second
     * branch runs and both result fields show the missing-type hint. Once both values are set, the
     * hints are cleared so that an empty result does not show a stale prompt.
     */
    private fun refreshHints() {
        if (TextUtils.isEmpty(selectedCarAge) && TextUtils.isEmpty(selectedCarType)) {
            findViewById<TextView>(R.id.tv_bxzc_zhengce).hint = "车龄、车型未选择"
            findViewById<TextView>(R.id.tv_bxzc_yujichudanshijian).hint = "车龄、车型未选择"
        } else if (!TextUtils.isEmpty(selectedCarAge) && TextUtils.isEmpty(selectedCarType)) {
            findViewById<TextView>(R.id.tv_bxzc_zhengce).hint = "车型未选择"
            findViewById<TextView>(R.id.tv_bxzc_yujichudanshijian).hint = "车型未选择"
        } else if (TextUtils.isEmpty(selectedCarAge) && !TextUtils.isEmpty(selectedCarType)) {
            findViewById<TextView>(R.id.tv_bxzc_zhengce).hint = "车龄未选择"
            findViewById<TextView>(R.id.tv_bxzc_yujichudanshijian).hint = "车龄未选择"
        } else {
            findViewById<TextView>(R.id.tv_bxzc_zhengce).hint = ""
            findViewById<TextView>(R.id.tv_bxzc_yujichudanshijian).hint = ""
        }
    }

    /**
     * Sends the age, the type and the stored Id. Loading is dismissed in onSuccess or doOnError
     * rather than doFinally. When the response has no policy, a toast appears and both result
     * fields stay empty.
     */
    private fun loadPolicy() {
        ApiServiceProvider.getInstance().create(XDSPAPI::class.java)
            .getZhengCe(
                selectedCarAge,
                selectedCarType,
                SPUtils.getInstance().getInt("Id")
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .doOnError { dismissLoading() }
            .subscribe(object : HttpSubscriber<BaoXianZhengCeResultInfo>() {
                override fun onSuccess(t: BaoXianZhengCeResultInfo?) {
                    dismissLoading()
                    // Both result texts are filled only when policy is non-null.
                    if (t?.policy != null) {
                        findViewById<TextView>(R.id.tv_bxzc_yujichudanshijian).setText(
                            t.policy?.yuJiChuDan
                        )
                        findViewById<TextView>(R.id.tv_bxzc_zhengce).setText(
                            t.policy?.policy
                        )
                    } else {
                        ToastUtils.showShort("没有该政策")
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeImgListing && resultCode == Activity.RESULT_OK) {
            val picUrlList = Matisse.obtainPathResult(data)
            // maxSelectable(1) means at most one path comes back, so only index 0 is used.
            if (!TextUtils.isEmpty(picUrlList[0])) {
                // The limit is 1*256*1024 = 262144 bytes. A 300000-byte photo is compressed before
                // upload, while a 200000-byte one is sent as is. If compression fails, a toast is
                // shown and the original file is uploaded instead.
                if (FileUtils.getFileLength(picUrlList[0]) >= 1 * 256 * 1024) {
                    Tiny.getInstance().source(picUrlList[0]).asFile().withOptions(Tiny.FileCompressOptions())
                        .compress(object : FileCallback {
                            override fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?) {
                                if (isSuccess) {
                                    imgToVin(outfile.toString())
                                } else {
                                    ToastUtils.showShort(t?.message)
                                    //压缩失败用源文件
                                    imgToVin(picUrlList[0])
                                }
                            }
                        })
                } else {
                    imgToVin(picUrlList[0])
                }
            }
        } else if (requestCode == requestCodeSelectCar && resultCode == Activity.RESULT_OK) {
            // A missing extra becomes "", which is still passed on to the server.
            val guidePrice = data?.getStringExtra("guidePrice") ?: ""
            queryCurrentTime(guidePrice)
        }
    }

    /**
     * Loading is shown before subscribing, and it is dismissed in onSuccess or on error. The
     * server's carAge and newCarPrice replace both current selections.
     */
    private fun queryCurrentTime(guidePrice: String) {
        showLoading()
        ApiServiceProvider.getInstance().create(XDSPAPI::class.java).getCurrentTime(
            xingshizhengDate,
            guidePrice
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnError { dismissLoading() }
            .subscribe(object : HttpSubscriber<BaoXianZhengCeTimeInfo>() {
                override fun onSuccess(t: BaoXianZhengCeTimeInfo?) {
                    dismissLoading()
                    // If the response or a field is null, the value stays empty, so refreshHints
                    // treats it as not selected.
                    selectedCarAge = t?.carAge?.toString() ?: ""
                    findViewById<TextView>(R.id.tv_bxzc_cl).text = selectedCarAge

                    selectedCarType = t?.newCarPrice?.toString() ?: ""
                    findViewById<TextView>(R.id.tv_bxzc_cx).text = selectedCarType

                    refreshHints()
                    // loadPolicy runs only when the server returned both values, matching the rule
                    // enforced by the manual type picker.
                    if (!TextUtils.isEmpty(selectedCarAge) && !TextUtils.isEmpty(selectedCarType)) loadPolicy()
                }
            })
    }

    /**
     * Returns nothing. The result arrives later through AnalysisVinActivity and onActivityResult.
     * If encodeFile returns null, an empty string is uploaded. showLoading runs first, and
     * doOnSubscribe then switches the loading text to the recognition message.
     */
    private fun imgToVin(picUrl: String) {
        showLoading()
        val imgBase64 = FileProviderHelper.encodeFile(picUrl) ?: ""
        ApiServiceProvider.getInstance().create(YBJCAPI::class.java)
            .imgtovin(imgBase64)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe { showLoadingMessage("识别中") }
            .doFinally { dismissLoading()}
            .subscribe(object :
                HttpSubscriber<ListingDetailInfo>() {
                override fun onSuccess(t: ListingDetailInfo) {
                    // A status of "1" is the only case treated as success; any other value shows
                    // the server's info text as a toast.
                    if (t.status == "1") {
                        Glide.with(this@LookBaoXianZhengCeActivity).load(picUrl)
                            .into(findViewById<ImageView>(R.id.iv_file_image))
                        // regdate is parsed as yyyyMMdd and reformatted with dashes. For example,
                        // "20190305" becomes "2019-03-05", which queryCurrentTime later sends.
                        xingshizhengDate = TimeUtils.date2String(
                            TimeUtils.string2Date(
                                t.regdate,
                                SimpleDateFormat("yyyyMMdd")
                            ), SimpleDateFormat("yyyy-MM-dd")
                        )

                        val intent = Intent(
                            this@LookBaoXianZhengCeActivity,
                            AnalysisVinActivity::class.java
                        )
                        // The frame number goes out under the "vin" key. The result comes back
                        // under requestCodeSelectCar with a guidePrice extra.
                        intent.putExtra("vin", t.frameno)
                        startActivityForResult(intent, requestCodeSelectCar)
                        // The camera area is hidden only after a successful recognition. Tapping
                        // the photo button shows it again.
                        findViewById<LinearLayout>(R.id.ll_file_camera).visibility = View.GONE
                    } else {
                        ToastUtils.showShort(t.info)
                    }
                }
            })
    }

    /**
     * Sets the title and makes the back area behave like the system back action.
     */
    override fun initViews() {
        findViewById<TextView>(R.id.tv_bar_title).text = "保险政策查询"
        findViewById<LinearLayout>(R.id.ll_title_back).setOnClickListener { onBackPressed() }
    }

}
