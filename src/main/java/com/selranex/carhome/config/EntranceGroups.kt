/*
 * Fixed lists of entrances, one per home tile. Each entrance is an EntranceItem holding a label, a
 * mipmap icon and the activity class it opens. The lists are built when the object is first used
 * and cannot be changed afterwards, so adding or removing an entrance means editing these lists.
 */
package com.selranex.carhome.config

import com.selranex.carhome.R
import com.selranex.carhome.data.model.EntranceItem
import com.selranex.carhome.feature.bggl.DailyConferenceManageActivity
import com.selranex.carhome.feature.ybjc.cysc.CarInfoUploadCludeYaSuoActivity
import com.selranex.carhome.feature.ybjc.cysh.ApprovalCarInfoActivity
import com.selranex.carhome.feature.ybjc.scybjc.CheYuanXiuGaiListActivity
import com.selranex.carhome.feature.ybjc.ybbl.InsuranceProceduresActivity
import com.selranex.carhome.feature.ybjc.ybbl.InsuranceProceduresNewOneActivity
import com.selranex.carhome.feature.xdsp.rent_application.ApplicationListActivity

/**
 * The entrances behind the home screen's three tiles: 延保检测, 信贷审批 and 办公管理.
 */
object EntranceGroups {

    /**
     * Five entries. Their labels are inline Chinese strings, not string resources, so they are not
     * translated.
     */
    val warrantyCheckEntrances: List<EntranceItem> = listOf(
            EntranceItem("车源检测列表", R.mipmap.ic_entrance_car_check_list, ApprovalCarInfoActivity::class.java),
            EntranceItem("延保办理", R.mipmap.ic_entrance_yanbao_banli, InsuranceProceduresActivity::class.java),
            EntranceItem("延保办理（新版）", R.mipmap.ic_entrance_yanbao_banli_new, InsuranceProceduresNewOneActivity::class.java),
            EntranceItem("车源上传（新版）", R.mipmap.ic_entrance_cheyuan_shangchuan_new, CarInfoUploadCludeYaSuoActivity::class.java),
            EntranceItem("车源重传", R.mipmap.ic_entrance_cheyuan_chongchuan, CheYuanXiuGaiListActivity::class.java)
    )

    /**
     * A single entry that opens ApplicationListActivity.
     */
    val creditApprovalEntrances: List<EntranceItem> = listOf(
            EntranceItem("申请表", R.mipmap.ic_entrance_application_list, ApplicationListActivity::class.java)
    )

    /**
     * A single entry that opens DailyConferenceManageActivity.
     */
    val officeManageEntrances: List<EntranceItem> = listOf(
            EntranceItem("晨夕会", R.mipmap.ic_entrance_daily_conference, DailyConferenceManageActivity::class.java)
    )
}
