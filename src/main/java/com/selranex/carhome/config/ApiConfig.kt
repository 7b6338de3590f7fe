package com.selranex.carhome.config

import android.content.Context
import com.selranex.carhome.R

/**
 * The back-end's address, without a trailing slash: the system property "carhome.baseUrl" when set,
 * else the string resource base_url.
 */
class ApiConfig {
    companion object {
        const val BASE_URL_PROPERTY = "carhome.baseUrl"

        @JvmStatic
        var baseUrl: String = ""
            private set

        @JvmStatic
        fun init(context: Context) {
            baseUrl = (System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.base_url)).trimEnd('/')
        }
    }
}
