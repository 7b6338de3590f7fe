/*
 * Wraps a non-null list of AgentListItem entries in a BaseModel subclass.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class AgentListInfo(
    val agentlist: List<AgentListItem>
) : BaseModel()
