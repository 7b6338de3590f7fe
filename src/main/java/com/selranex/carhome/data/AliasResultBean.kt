/*
 * A server reply with no fields beyond those BaseModel declares.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

class AliasResultBean : BaseModel()
