/*
 * Holds a reply with Msg, an int Code and one DataBean of ten string values whose names end in
 * Num. Every accessor reads or writes its field directly, with no parsing or defaults.
 */
package com.selranex.carhome.data.modelz;

import com.selranex.carhome.base.BaseModel;

public class TeamGroupTongjiBean extends BaseModel {

    public String Msg;
    /**
     * A single object rather than a list; it stays null until set, so callers reading getData must
     * handle null.
     */
    public DataBean Data;
    /**
     * An int, so it reads 0 when never set.
     */
    public int Code;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * No constructor is declared, so the default one is used and all ten fields start as null. The
     * values are kept as String, so any arithmetic on them needs the caller to parse them and to
     * handle null or non-numeric text.
     */
    public static class DataBean {

        public String JuDanNum;
        public String PingGuNum;
        public String YouXiaoBaiFangNum;
        public String WuXiaoBaiFangNum;
        public String YuQiNum;
        public String BaoXianShenTouLvNum;
        public String BaoDanNum;
        public String BaoXianYiGouNum;
        public String FangKuanNum;
        public String WeiFangKuanNum;

        /**
         * Returns the raw stored string, which may be null, empty or any text the setter received.
         */
        public String getJuDanNum() {
            return JuDanNum;
        }

        /**
         * Setters store the value unchanged; no validation happens here.
         */
        public void setJuDanNum(String JuDanNum) {
            this.JuDanNum = JuDanNum;
        }

        public String getPingGuNum() {
            return PingGuNum;
        }

        public void setPingGuNum(String PingGuNum) {
            this.PingGuNum = PingGuNum;
        }

        public String getYouXiaoBaiFangNum() {
            return YouXiaoBaiFangNum;
        }

        public void setYouXiaoBaiFangNum(String YouXiaoBaiFangNum) {
            this.YouXiaoBaiFangNum = YouXiaoBaiFangNum;
        }

        public String getWuXiaoBaiFangNum() {
            return WuXiaoBaiFangNum;
        }

        public void setWuXiaoBaiFangNum(String WuXiaoBaiFangNum) {
            this.WuXiaoBaiFangNum = WuXiaoBaiFangNum;
        }

        public String getYuQiNum() {
            return YuQiNum;
        }

        public void setYuQiNum(String YuQiNum) {
            this.YuQiNum = YuQiNum;
        }

        public String getBaoXianShenTouLvNum() {
            return BaoXianShenTouLvNum;
        }

        public void setBaoXianShenTouLvNum(String BaoXianShenTouLvNum) {
            this.BaoXianShenTouLvNum = BaoXianShenTouLvNum;
        }

        public String getBaoDanNum() {
            return BaoDanNum;
        }

        public void setBaoDanNum(String BaoDanNum) {
            this.BaoDanNum = BaoDanNum;
        }

        public String getBaoXianYiGouNum() {
            return BaoXianYiGouNum;
        }

        public void setBaoXianYiGouNum(String BaoXianYiGouNum) {
            this.BaoXianYiGouNum = BaoXianYiGouNum;
        }

        public String getFangKuanNum() {
            return FangKuanNum;
        }

        public void setFangKuanNum(String FangKuanNum) {
            this.FangKuanNum = FangKuanNum;
        }

        public String getWeiFangKuanNum() {
            return WeiFangKuanNum;
        }

        public void setWeiFangKuanNum(String WeiFangKuanNum) {
            this.WeiFangKuanNum = WeiFangKuanNum;
        }
    }
}
