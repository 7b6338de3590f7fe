/*
 * Holds one list entry as an immutable record, with ID, Status and PayStatus as Int and every
 * other field a non-null String. Equality, hashCode and copy cover all fields.
 */
package com.selranex.carhome.data

/**
 * Times, money and phone numbers stay raw Strings, since nothing here parses them.
 */
data class ListingListItem(
    val ID: Int,
    val TransferName: String,
    val TransferTel: String,
    val SubmitUser: String,
    val SubmitTime: String,
    val Status: Int,
    val AcceptUser: String,
    val AcceptTime: String,
    val AgentName: String,
    val CarManger: String,
    val DriverLince: String,
    val SQPhoto: String,
    val IDCardNew: String,
    val IDCardNew2: String,
    val IDCardOld: String,
    val IDCardOld2: String,
    val OldCarNum: String,
    val DJZSPic: String,
    val PayMoney: String,
    val PayStatus: Int,
    val PayOrder: String,
    val OldTransTel: String,
    val FaPiao: String
)
