package com.selranex.carhome.data.model;

/**
 * The materials of one stock batch; the same rows as DaiChuKuLiangByPiCiInfo.
 */
public class DangQianKuCunByPiCiInfo extends DaiChuKuLiangByPiCiInfo {
}
