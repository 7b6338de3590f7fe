/*
 * One contract list row: twelve non-null fields, with Id and IsSuccess as Int and the rest String.
 */
package com.selranex.carhome.data

data class ContractListItem(val ApplyNo: String, val CarType: String, val ContractCode: String,
                            val CustomerName: String, val Id: Int, val IsSuccess: Int, val SignNo: String, val SignUserIdCardNo: String,
                            val SignUserName: String, val SingUrl: String, val SpExaId: String, val UserTel: String)
