/*
 * Holds two nullable name strings per agent; either may be absent.
 */
package com.selranex.carhome.data

data class OAAgentListItem(
    val UserName: String?,
    val JingUserName: String?
)
