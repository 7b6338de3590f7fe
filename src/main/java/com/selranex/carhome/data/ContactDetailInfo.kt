/*
 * Response model wrapping a nullable contact detail under Emp.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class ContactDetailInfo(
    val Emp: ContactDetail?
) : BaseModel()
