package com.selranex.carhome.config

import com.selranex.carhome.R
import com.selranex.carhome.data.model.EntranceItem
import com.selranex.carhome.feature.bggl.DailyConferenceManageActivity

/**
 * The entrances behind the home screen's three tiles: 延保检测, 信贷审批 and 办公管理.
 */
object EntranceGroups {

    val warrantyCheckEntrances: List<EntranceItem> = listOf()

    val creditApprovalEntrances: List<EntranceItem> = listOf()

    val officeManageEntrances: List<EntranceItem> = listOf(
            EntranceItem("晨夕会", R.mipmap.ic_entrance_daily_conference, DailyConferenceManageActivity::class.java)
    )
}
