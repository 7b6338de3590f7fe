/*
 * Models a list of orders as a Code, a Total and a list of DataBean rows, all Serializable so they
 * can be written with Java serialization. Each row keeps raw values and derives display forms on
 * demand: getLuRuDate reformats the stored date text, getStateColor resolves a colour for State
 * through ContextCompat and the application context, and getStateStr and getSignStatusStr map
 * integer codes to fixed labels. The colour and label lookups use the same grouping, in which
 * State 1 and every unlisted state share one default.
 */
package com.selranex.carhome.data.modelz;

import android.support.v4.content.ContextCompat;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.app.AppContext;

import java.io.Serializable;
import java.util.List;

import com.selranex.carhome.utils.WatermarkProvider;

import com.selranex.carhome.base.BaseModel;

public class HomeOrderListBean extends BaseModel implements Serializable {

    public int Code;
    public int Total;
    public List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public int ID;
        /**
         * String fields start as empty strings rather than null, so getLuRuDate's replace calls
         * and display code see text even when a field was never set.
         */
        public String Exa_Name = "";
        public String Exa_Phone = "";
        public int Exa_Money;
        public String LuRuDate = "";
        public int State;
        public int IsSign;
        public String ExCode = "";
        public String DaiKuanQiShu = "";
        public String Exa_CreateUserName = "";
        public String ProductName = "";
        public String AppReason = "";

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getExa_Name() {
            return Exa_Name;
        }

        public void setExa_Name(String Exa_Name) {
            this.Exa_Name = Exa_Name;
        }

        public String getExa_Phone() {
            return Exa_Phone;
        }

        public void setExa_Phone(String Exa_Phone) {
            this.Exa_Phone = Exa_Phone;
        }

        public int getExa_Money() {
            return Exa_Money;
        }

        public void setExa_Money(int Exa_Money) {
            this.Exa_Money = Exa_Money;
        }

        public String getLuRuDate() {
            // Strips the /Date( prefix and the )/ suffix, then passes what is left to
            // WatermarkProvider.convertDate with the code 101. For example, /Date(1500000000000)/
            // becomes 1500000000000 before conversion, and text without those markers passes
            // through replace unchanged.
            return WatermarkProvider.convertDate(LuRuDate.replace("/Date(", "").replace(")/", ""),
                    101);
        }

        public void setLuRuDate(String LuRuDate) {
            this.LuRuDate = LuRuDate;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getIsSign() {
            return IsSign;
        }

        public void setIsSign(int IsSign) {
            this.IsSign = IsSign;
        }

        public String getExCode() {
            return ExCode;
        }

        public void setExCode(String ExCode) {
            this.ExCode = ExCode;
        }

        public String getDaiKuanQiShu() {
            return DaiKuanQiShu;
        }

        public void setDaiKuanQiShu(String DaiKuanQiShu) {
            this.DaiKuanQiShu = DaiKuanQiShu;
        }

        public String getExa_CreateUserName() {
            return Exa_CreateUserName;
        }

        public void setExa_CreateUserName(String Exa_CreateUserName) {
            this.Exa_CreateUserName = Exa_CreateUserName;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public Object getAppReason() {
            return AppReason;
        }

        public void setAppReason(String AppReason) {
            this.AppReason = AppReason;
        }

        //        放款状态
        public int getStateColor(){
            // Maps State to a colour resource, then returns the result of ContextCompat.getColor for that resource
            // rather than the resource id. This starting value is always overwritten, since every
            // branch of the switch assigns color.
            int color=R.color.red_home_order_FA2020;;
            switch (getState()){
                case 0://待审核
                    color=R.color.home_order_color_status_daishenhe;
                    break;
                case 4://已放款
                    color=R.color.home_order_color_status_yifangkuan;
                    break;
                case 5://已归档
                    color=R.color.home_order_color_status_yiguidang;
                    break;
                case 6://已回访
                    color=R.color.home_order_color_status_yihuifang;
                    break;
                // -20 and -5 fall through to the same red colour, while getStateStr gives them
                // different labels.
                case -20://拒单
                case -5://退回
                    color=R.color.red_home_order_FA2020;
                    break;
                // Covers 1 and every unlisted code, so State 3, for example, gets the same colour
                // as State 1.
                default:
                    color=R.color.home_order_color_status_shenhezhong;
                    break;
            }
            // Uses the application context from AppContext.getApp() to resolve the colour.
            return ContextCompat.getColor(AppContext.getApp(),color);
        }

        //放款状态    :-20：系统拒单；-5：系统退回；0：待审核；4：已放款；5：已归档；6：已回访；其余：审核中
        public String getStateStr(){
            // Every branch of the switch, default included, overwrites this, so the empty string
            // is never returned.
            String str="";
            switch (getState()){
                case -5:
                    str="系统退回";
                    break;
                case -20:
                    str="系统拒单";
                    break;
                case 0:
                    str="待审核";
                    break;
                // State 1 yields the same label as default, so any unlisted code such as 2 or 3
                // shows this label as well.
                case 1:
                    str="审核中";
                    break;
                case 4:
                    str="已放款";
                    break;
                case 5:
                    str="已归档";
                    break;
                case 6:
                    str="已回访";
                    break;
                default:
                    str="审核中";
                    break;
            }
            return str;
        }

        public String getSignStatusStr() {
            // IsSign 0 and 1 get their own labels; any other value, such as -1 or 2, gets the
            // third label.
            if (getIsSign() == 0) {
                return "未签约";
            } else if (getIsSign() == 1) {
                return "已签约";
            } else {
                return "未生成";
            }
        }
    }
}
