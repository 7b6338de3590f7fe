package com.selranex.carhome.data.model;

/**
 * Current stock grouped by material type; the same groups as DangQianKuCunFisrtDataByTime.
 */
public class DangQianKuCunFirstDataByType extends DangQianKuCunFisrtDataByTime {
}
