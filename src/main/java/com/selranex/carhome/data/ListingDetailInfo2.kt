/*
 * Holds one vehicle record with every field of ListingDetailInfo plus a DataVinData value and a
 * path string, as an immutable BaseModel subclass.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

/**
 * All fields are non-null, so each must be supplied when constructing.
 */
data class ListingDetailInfo2(
    val status: String, //状态码
    val info: String, //状态说明
    val frameno: String, //车架号码
    val lsprefix: String, //车牌相关
    val lsnum: String, //车牌相关
    val realname: String, //车主姓名
    val prov: String,
    val provid: String,
    val city: String,
    val cityid: String,
    val engineno: String, //发动机号
    val regdate: String, //注册日期
    val issuedate: String, //开车日期
    val cartype: String, //车辆类型
    val lstypename: String, //车辆性质
    val vindata: DataVinData,
    val path: String
) : BaseModel()
