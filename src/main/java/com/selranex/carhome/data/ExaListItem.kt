/*
 * Holds one list entry as an immutable value: every property is a read-only, non-nullable val,
 * some typed Int and others, including several money-named ones, typed String.
 */
package com.selranex.carhome.data

/**
 * As a data class, equals, hashCode, toString, copy and componentN cover all 34 constructor
 * properties in their declared order.
 */
data class ExaListItem(
    val ID: Int,
    val Exa_Name: String,
    val Exa_Money: Int,
    val Exa_Check_Prod: String,
    val Exa_DangAn: Int,
    val Exa_GPS: String,
    val Exa_Price: String,
    val Exa_CarPrice: String,
    val Exa_AreaMoney: String,
    val State: Int,
    val Exa_CreateUserName: String,
    val Exa_CreateDate: String,
    val Exa_Check_classType: Int,
    val ExCode: String,
    val Exa_Phone: String,
    val UserDealerId: Int,
    val AgentName: String,
    val OrderType: Int,
    val LuRuUserId: Int,
    val LuRuUserName: String,
    val ZhiBaoState: String,
    val BaoXianMoney: String,
    val FuJiaShuiMoney: String,
    val TeShuJiaRong: String,
    val DaiKuanQiShu: String,
    val LuRuDate: String,
    val ExtraJiaRong: Int,
    val ZiFangType: Int,
    val RefuseReason: String,
    val AppReason: String,
    val ApplyNo: String,
    val ContrcactType: Int,
    val SignState2: Int,
    val SignState: Int
)
