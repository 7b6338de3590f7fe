/*
 * Carries four integer sums and one list of strings as plain public fields, each with a getter and
 * setter that neither checks nor converts its value.
 */
package com.selranex.carhome.data.modelz;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class ChufaInfoBean extends BaseModel {

    public int DaySum;
    public int MonthSum;
    public int ChongDiSum;
    public int YearSum;
    /**
     * Has no initial value, so it stays null until set, while the int sums start at 0.
     */
    public List<String> PunishModuleList;

    public int getDaySum() {
        return DaySum;
    }

    public void setDaySum(int DaySum) {
        this.DaySum = DaySum;
    }

    public int getMonthSum() {
        return MonthSum;
    }

    public void setMonthSum(int MonthSum) {
        this.MonthSum = MonthSum;
    }

    public int getChongDiSum() {
        return ChongDiSum;
    }

    public void setChongDiSum(int ChongDiSum) {
        this.ChongDiSum = ChongDiSum;
    }

    public int getYearSum() {
        return YearSum;
    }

    public void setYearSum(int YearSum) {
        this.YearSum = YearSum;
    }

    public List<String> getPunishModuleList() {
        return PunishModuleList;
    }

    public void setPunishModuleList(List<String> PunishModuleList) {
        this.PunishModuleList = PunishModuleList;
    }
}
