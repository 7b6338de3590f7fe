/*
 * One agent entry: JingUserName and Tel may be null, UserID is required.
 */
package com.selranex.carhome.data

data class AgentListItem(
    val JingUserName: String?,
    val Tel: String?,
    val UserID: Int
)
