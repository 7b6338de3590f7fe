/*
 * Screen that checks whether the user has a linked account before opening any of its
 * application-status pages. On start, initData calls getBangDingInfo. A code-1 reply with a
 * non-empty account and pwd stores the credentials and sets canLook to "1"; any other reply opens
 * the bangDingShenFen dialog, whose confirm button calls accountLink, and a successful accountLink
 * sets the same state. Every entry icon and the QR-code button check canLook first. The QR flow
 * sends "id,user,pwd" to the jiami endpoint, turns the three-part reply into a QR image, saves it
 * to cache and opens a share chooser.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseLocationActivity
import com.selranex.carhome.data.MainAPI
import com.selranex.carhome.data.NEWSQBAPI
import com.selranex.carhome.data.SimpleTxtInfo
import com.selranex.carhome.data.model.SQBNewBangDingResultInfo
import com.selranex.carhome.data.model.SQBNewUserBangDingInfo
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.config.CurrentLocation
import com.selranex.carhome.view.CustomViewDialog
import com.selranex.carhome.http.HttpSubscriber
import com.selranex.carhome.utils.ImageUtils
import com.selranex.carhome.api.ApiServiceProvider
import com.selranex.carhome.qrcode.QrCodeEncoder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.selranex.carhome.utils.CachePathUtils
import com.selranex.carhome.utils.FileIntentUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ShenQingBiaoXianFengActivity : BaseLocationActivity() {
    /**
     * Credentials of the linked account, written only by getBangDingInfo or accountLink; used to
     * prefill the binding dialog and to build the QR payload, and empty until one of those
     * succeeds.
     */
    private var taimengUsername: String = ""
    private var taimengPassword: String = ""
    //为"1"时账号已验证,可进入各项功能
    private var canLook: String = "0"
    /**
     * 获取申请用户绑定信息
     */
    private fun getBangDingInfo() {
        // Sends the stored user Id and a fixed 0 to the binding lookup; the loading view appears
        // on subscribe and doFinally hides it on success, error or disposal, while bindToLifecycle
        // ties the request to this activity.
        ApiServiceProvider.getInstance().create(
            NEWSQBAPI::class.java
        ).getBangDingTaiMeng(
            SPUtils.getInstance().getInt("Id"), 0
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).compose(bindToLifecycle())
            .doOnSubscribe(Consumer<Disposable> { showLoading() })
            .doFinally(Action { dismissLoading() })
            .subscribe(object : HttpSubscriber<SQBNewUserBangDingInfo?>() {
                override fun onSuccess(info: SQBNewUserBangDingInfo?) {
                    // A null info makes this comparison false, so a missing reply also falls
                    // through to the binding dialog.
                    if(info?.code == 1){
                        //Code为1 获取用户账号成功
                        if(!TextUtils.isEmpty(info.data.account) && !TextUtils.isEmpty(info.data.pwd)){
                            //已有数据信息
                            taimengUsername = info.data.account
                            taimengPassword = info.data.pwd
                            // Nothing in this class sets canLook back to "0", so once verified,
                            // the gated icons stay open until the activity is recreated.
                            canLook = "1"
                        }else{
                            //无对应账号数据
                            //弹窗提示绑定账号信息
                            bangDingShenFen()
                        }
                    }else{
                        //弹窗提示绑定账号信息
                        bangDingShenFen()
                    }
                }
            })
    }

    /**
     * Expects the text built in the QR click handler; the server's reply text must split on commas
     * into exactly three parts, used as EmployeeId, UserName and Pwd in that order.
     */
    fun network2Jiami(string: String){
        ApiServiceProvider.getInstance().create(
            MainAPI::class.java
        ).jiami(string)
            .subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).compose(bindToLifecycle())
            .doOnSubscribe(Consumer<Disposable> { showLoading() })
            .doFinally(Action { dismissLoading() })
            .subscribe(object : HttpSubscriber<SimpleTxtInfo?>() {
                override fun onSuccess(info: SimpleTxtInfo?) {
                    if (info != null) {
                        if(!TextUtils.isEmpty(info.text)){
                            val resultStr = info.text
                            val split = resultStr.split(",")
                            // For a reply of "12,abc,xyz", split gives ["12","abc","xyz"] and the
                            // URL ends with UserName=abc&Pwd=xyz&EmployeeId=12; a value containing
                            // an extra comma changes the count and takes the failure toast.
                            if(split.size == 3){
                                //正常信息返回
                                val bitmap: Bitmap? = QrCodeEncoder.encode(
                                    ApiConfig.baseUrl + "/MTArea/Apply/H5ApplyFrom?UserName="+ split[1] +
                                            "&Pwd="+ split[2] +"&EmployeeId="+ split[0]
                                    , 400, 400, null
                                )
                                // The image is written as JPEG under the "img_cache" cache path;
                                // only a successful save leads to sharing, so a failed write never
                                // opens the chooser.
                                val wxFilePath: String? = CachePathUtils.getCacheFilePath("img_cache")
                                if (!ImageUtils.save(bitmap, wxFilePath, Bitmap.CompressFormat.JPEG)){
                                    ToastUtils.showShort("图片保存失败!请重试")
                                }else{
                                    // The share intent is built from the same path the image was
                                    // just saved to, and createChooser lets the user pick the
                                    // target app.
                                    val shareIntent: Intent? = FileIntentUtils.createShareIntent(rxActivity, wxFilePath)
                                    startActivity(Intent.createChooser(shareIntent, "分享"))
                                }
                            }else{
                                ToastUtils.showShort("数据加密失败!请重试!")
                            }
                        }else{
                            ToastUtils.showShort("数据加密失败!请重试!")
                        }
                    }else{
                        ToastUtils.showShort("数据加密失败!请重试!")
                    }
                }
            })
    }

    /**
     * The lookup is asynchronous, so clicks on the gated icons before its reply arrives still see
     * canLook "0" and get the "verifying account" toast.
     */
    override fun initData() {
        getBangDingInfo()
        // The account icon is not gated, so the user can reopen the binding dialog and rebind at
        // any time.
        findViewById<ImageView>(R.id.iv_xianfeng_zhanghao).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                bangDingShenFen()
            }

        })

        findViewById<ImageView>(R.id.iv_xianfeng_create).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    // Unlike the other icons, this one opens a web form through
                    // ShenPiXiangXiNewCropActivity, passing the stored employee Id in the query
                    // string.
                    ShenPiXiangXiNewCropActivity.start(this@ShenQingBiaoXianFengActivity,"${ApiConfig.baseUrl}/MTArea/Apply/TaiMengApplyFrom?EmployeeId=${SPUtils.getInstance().getInt("Id")}")

                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }

        })

        findViewById<ImageView>(R.id.iv_xianfeng_daishouquan).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    // This and the following icons share the same canLook guard and each starts
                    // its own status activity without extras.
                    startActivity(Intent(this@ShenQingBiaoXianFengActivity,TaiMengDaiKeHuShouQuanActivity::class.java))
                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }

        })

        findViewById<ImageView>(R.id.iv_xianfeng_shenpizhong).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    startActivity(Intent(this@ShenQingBiaoXianFengActivity,TaiMengYanZhenShenPiActivity::class.java))

                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }

        })

        findViewById<ImageView>(R.id.iv_yiwancheng).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    startActivity(Intent(this@ShenQingBiaoXianFengActivity,TaiMengYanZhengWanChengActivity::class.java))
                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }

        })

        findViewById<ImageView>(R.id.iv_xianfeng_beituihui).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    startActivity(Intent(this@ShenQingBiaoXianFengActivity,TaiMengBeiTuiHuiActivity::class.java))
                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }

        })

        findViewById<ImageView>(R.id.iv_xianfeng_beijujue).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    startActivity(Intent(this@ShenQingBiaoXianFengActivity,TaiMengBeiJuJueActivity::class.java))
                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }

        })

        findViewById<ImageView>(R.id.iv_xianfeng_zhunru).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    startActivity(Intent(this@ShenQingBiaoXianFengActivity,TaiMengZhunRuActivity::class.java))
                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }

        })

        findViewById<ImageView>(R.id.iv_xianfeng_siyaosubuyizhi).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    startActivity(Intent(this@ShenQingBiaoXianFengActivity,TaiMengSiYaoSuBuYiZhiActivity::class.java))
                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }

        })

        findViewById<ImageView>(R.id.iv_xianfeng_daitijiao).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    startActivity(Intent(this@ShenQingBiaoXianFengActivity,TaiMengDaiTiJiaoActivity::class.java))
                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }

        })

        findViewById<ImageView>(R.id.iv_xianfeng_shenhezhong).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(canLook=="1"){
                    startActivity(Intent(this@ShenQingBiaoXianFengActivity,TaiMengShenHeActivity::class.java))
                }else{
                    ToastUtils.showShort("正在验证账号信息!")
                }
            }
        })
    }

    /**
     * Wires the back button, sets the bar title and attaches the QR-code share action.
     */
    override fun initViews() {
        findViewById<LinearLayout>(R.id.ll_back_sqb_new).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        val tv_title = findViewById<TextView>(R.id.tv_bar_title_sqb_new)
        tv_title.setText("先锋太盟预审批")
        findViewById<TextView>(R.id.acticity_sqb_qrcode).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The QR payload needs the stored credentials, so it is refused until verification
                // or binding has succeeded.
                if(canLook!="1"){
                    ToastUtils.showShort("正在验证账号信息!")
                    return
                }
                // Field order here must match the indices read after splitting in network2Jiami:
                // Id first, then username, then password.
                val employeeId : String = SPUtils.getInstance().getInt("Id").toString() + "," + taimengUsername + "," + taimengPassword
                network2Jiami(employeeId)
            }
        })
    }

    /**
     * 弹出输入框填写太盟账号信息
     */
    fun bangDingShenFen(){
        // Each call builds a new dialog and inflates a fresh view, so no input is kept between
        // openings other than the prefill below.
        val dialog = CustomViewDialog(this@ShenQingBiaoXianFengActivity)
        val dialogView: View? = layoutInflater.inflate(R.layout.content_dialog_zxp_account_link, null, false)
        val et_username : EditText? = dialogView?.findViewById<EditText>(R.id.et_username)
        val et_psw : EditText? = dialogView?.findViewById<EditText>(R.id.et_psw)
        //回填已有的用户名密码
        if(!TextUtils.isEmpty(taimengUsername) && !TextUtils.isEmpty(taimengPassword)){
            et_username?.setText(taimengUsername)
            et_psw?.setText(taimengPassword)
        }else{
            et_username?.setText("")
            et_psw?.setText("")
        }
        dialog.setMessage("绑定太盟账户")
        dialog.setCustomView(dialogView)
        dialog.setOnConfirmClickListener(object : CustomViewDialog.ConfirmClickListener{
            override fun onConfirm(view: View) {
                val usernameStr: String = et_username?.text.toString().trim()
                val pswStr: String? = et_psw?.text.toString().trim()
                // Both fields are trimmed, so input made only of spaces counts as empty and keeps
                // the dialog open.
                if(TextUtils.isEmpty(usernameStr)){
                    ToastUtils.showShort("账号不可为空")
                    return
                }else if(TextUtils.isEmpty(pswStr)){
                    ToastUtils.showShort("密码不可为空")
                    return
                }else{
                    // The dialog closes before the request is sent; if binding then fails, only
                    // the server message is shown and the dialog is not reopened.
                    dialog.dismiss()
                    // toString never returns null, so pswStr is non-null here and the !! cannot
                    // throw.
                    accountLink(usernameStr,pswStr!!)
                }
            }
        })
        dialog.show()
    }
    /**
     * 用户绑定
     */
    fun accountLink(name : String,psw : String){
        // Posts the user Id, the fixed 0, and the entered name and password, using the same
        // threading, lifecycle and loading handling as the lookup.
        ApiServiceProvider.getInstance().create(
            NEWSQBAPI::class.java
        ).bangDingToTaiMeng(
            SPUtils.getInstance().getInt("Id"), 0,name,psw
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).compose(bindToLifecycle())
            .doOnSubscribe(Consumer<Disposable> { showLoading() })
            .doFinally(Action { dismissLoading() })
            .subscribe(object : HttpSubscriber<SQBNewBangDingResultInfo?>() {
                override fun onSuccess(info: SQBNewBangDingResultInfo?) {
                    // On success the values the user typed are kept locally; the reply's content
                    // is not read back.
                    if(info?.code == 1){
                        //Code为1 绑定成功
                        taimengUsername = name
                        taimengPassword = psw
                        canLook = "1"
                    }else{
                        //弹窗提示后台返回信息
                        ToastUtils.showShort(info?.msg)
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sqb_xianfeng
    }

    override fun handleLocation(location: AMapLocation?) {
        // When location is null, the ?. calls write null into all three CurrentLocation fields.
        CurrentLocation.province = location?.province
        CurrentLocation.city = location?.city
        CurrentLocation.district = location?.district
    }

    /**
     * 额外权限
     */
    override fun addCheckPermissions(): Array<String> {
        // Returns camera, external-storage write and external-storage read as this activity's
        // permissions for addCheckPermissions.
        return arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
}
