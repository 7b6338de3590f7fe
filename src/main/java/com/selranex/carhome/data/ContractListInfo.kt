/*
 * Pairs two non-null strings, signData and yu, and extends BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class ContractListInfo(val signData: String, val yu: String) : BaseModel()
