/*
 * A BaseModel subclass that pairs an Int yu with a list of ApplAllResInfo that may be null.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel
import com.selranex.carhome.data.model.ApplAllResInfo

data class ApplAllResInfoData(val yu: Int,val data:List<ApplAllResInfo>? ): BaseModel()
