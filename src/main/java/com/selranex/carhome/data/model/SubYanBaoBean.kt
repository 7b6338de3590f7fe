/*
 * Gathers applicant, vehicle, employee and image fields as mutable properties that callers fill
 * one by one; each one starts unset.
 */
package com.selranex.carhome.data.model

/**
 * The extended-warranty application, sent as its Gson JSON text; property names are the JSON keys.
 */
class SubYanBaoBean {
    var userName: String? = null
    var userTel: String? = null
    var userIDCard: String? = null
    var brandID: String? = null
    var brandName: String? = null
    var cheXiID: String? = null
    var cheXiName: String? = null
    var cheXingID: String? = null
    var cheXingName: String? = null
    var partName: String? = null
    var vin: String? = null
    var engineNo: String? = null
    var paiLiang: String? = null
    var zhuCeTime: String? = null
    var guoHuTime: String? = null
    var mile: String? = null
    var cheHang: String? = null
    var empName: String? = null
    /**
     * This is the only non-null property: it starts at 0, so Gson still writes it when it is never
     * set, while Gson skips null strings by default.
     */
    var empID: Int = 0
    var driverImg: String? = null
    var IDCardFrontImg: String? = null
    var IDCardBackImg: String? = null
}
