/*
 * Groups login status, info, employee and cookie under BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class LoginInfo(
    val status: Int,
    val info: String,
    val cyemployee: Cyemployee,
    val employeecookie: Employeecookie
) : BaseModel()
