package com.selranex.carhome.data.model;

/**
 * Current stock grouped by time. The same answer shape as DaiChuKuLiangFistInfo: groups with a
 * name and a bomlist of entries (String id, name, num).
 */
public class DangQianKuCunFisrtDataByTime extends DaiChuKuLiangFistInfo {
}
