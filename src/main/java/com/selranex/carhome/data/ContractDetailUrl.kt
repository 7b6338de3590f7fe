/*
 * Holds info, error, link and an Int status; none are nullable.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class ContractDetailUrl(val info: String, val error: String, val link: String, val status: Int) : BaseModel()
