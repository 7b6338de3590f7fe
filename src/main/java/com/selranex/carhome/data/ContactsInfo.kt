/*
 * Wraps a nullable list of ContactItem entries and extends BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class ContactsInfo(val Contact: List<ContactItem>?) : BaseModel()
