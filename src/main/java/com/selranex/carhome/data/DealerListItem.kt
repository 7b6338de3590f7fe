/*
 * One dealer entry: an integer UserID plus three non-null strings.
 */
package com.selranex.carhome.data

data class DealerListItem(val UserID: Int, val Tel: String, val UserName: String, val JingUserName: String)
