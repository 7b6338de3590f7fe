/*
 * Wraps a required, non-null list of agent entries in a BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class OAAgentListInfo(
    val agentdata: List<OAAgentListItem>
):BaseModel()
