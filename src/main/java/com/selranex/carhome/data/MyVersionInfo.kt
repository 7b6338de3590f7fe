/*
 * Version-check response: a status code plus app version details, which may be null.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class MyVersionInfo(
    val status: Int,//001成功 002-失败
    val app: VersionApp?//版本信息
) : BaseModel()
