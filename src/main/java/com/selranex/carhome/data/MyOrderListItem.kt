package com.selranex.carhome.data

/**
 * Every field is non-nullable and has no default, so each value must be supplied when building an
 * item; Status and PayStatus are plain Ints.
 */
data class MyOrderListItem(
    val ID: Int,//消息编号
    val AcceptTime: String,//受理时间
    val AcceptUser: String,//受理人
    val AgentName: String,//委托人
    val CarManger: String,//车管所
    val CarSellTel: String,//委托人电话
    val DJZSPic: String,//车辆登记证书
    val DriverLince: String,//已有/或新增的驾驶证
    val EndTime: String,//完结时间
    val FaPiao: String,//发票
    val IDCardNew: String,//新证件照正面
    val IDCardNew2: String,//新证件照反面
    val IDCardOld: String,//原证件照正面
    val IDCardOld2: String,//原证件照反面
    val OldCarNum: String,//车牌号
    val OldTransTel: String,//原车主手机号
    val PayMoney: String,//支付金额
    val PayStatus: Int,//	支付状态
    val PayOrder: String,//支付订单号
    val Reason: String,//拒绝原因
    val SQPhoto: String,//委托书
    val Status: Int,//状态
    val SubmitTime: String,//提交时间
    val SubmitUser: String,//提交人
    val TransferName: String,//新车主
    val TransferTel: String//新车主手机号
)
