package com.selranex.carhome.base

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import org.json.JSONObject

/**
 * The app's web page screen: JavaBaseWebViewActivity's WebView with the page bridges a subclass gives
 * in getJsInterfaces. Opened by start with the page's URL and title.
 */
open class BaseWebViewActivity : JavaBaseWebViewActivity() {

    override fun initView() {
        super.initView()
        getJsInterfaces()?.forEach { (name, bridge) -> webView.addJavascriptInterface(bridge, name) }
    }

    open fun getJsInterfaces(): HashMap<String, out Any>? = null

    fun getWebView(): WebView? = webView

    fun callJsFunction(function: String, argument: String?) {
        webView?.evaluateJavascript("$function(${JSONObject.quote(argument)})", null)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String?, title: String?, withTitleBar: Boolean = true) {
            val intent = Intent(context, BaseWebViewActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("title", title)
            intent.putExtra("withTitleBar", withTitleBar)
            context.startActivity(intent)
        }
    }
}
