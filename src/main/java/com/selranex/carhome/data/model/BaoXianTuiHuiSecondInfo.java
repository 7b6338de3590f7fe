/*
 * Holds one record made of a double total, a user name, two image lists and a set of Chinese-named
 * String fields, each reachable both as a public field and through a matching getter and setter.
 * Only 总价 is numeric, and every other Chinese-named value is a String, so arithmetic over them
 * needs parsing first. The two nested types carry the same five keys but type them differently:
 * YcImgBean keeps Reason and status as Object, while YcImgReturnBean fixes them to String and int
 * and can only be built through its five-argument constructor.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class BaoXianTuiHuiSecondInfo extends BaseModel {

    /**
     * Primitive double, so an instance where it was never assigned reads 0.0 rather than null, and
     * a zero total cannot be told apart from a missing one.
     */
    public double 总价;
    /**
     * The getters return the stored list object itself, so adding or removing items through
     * getYcImg or getYcImgReturn changes this instance directly.
     */
    public List<YcImgBean> ycImg;
    /**
     * Capitalised field with a camel-case accessor pair; setUserName assigns without this because
     * its parameter name differs from the field only in case.
     */
    public String UserName;
    public List<YcImgReturnBean> ycImgReturn;

    /**
     * Kept as a String rather than a number, so any text is stored as given and nothing here
     * checks it; only a caller that parses it would reject non-numeric content.
     */
    public String 乘客责任险价格;
    public String 乘客责任险保额;
    public String 交强险价格;
    public String 保险公司名称;
    public String 全车盗抢保额;
    public String 全车盗抢险价格;
    public String 划痕险价格;
    public String 发动机涉水险价格;
    public String 司机责任险价格;
    public String 司机责任险保额;

    public String 找不到第三方价格;
    public String 玻璃单独破损险价格;
    public String 玻璃单独破损险保额;
    public String 第三者责任险价格;
    public String 第三者责任险保额;
    public String 自燃损失险价格;
    public String 车辆损失保额;
    public String 车辆损失险价格;
    public String 验车码;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }


    public String get乘客责任险价格() {
        return 乘客责任险价格;
    }

    public void set乘客责任险价格(String 乘客责任险价格) {
        this.乘客责任险价格 = 乘客责任险价格;
    }

    public String get乘客责任险保额() {
        return 乘客责任险保额;
    }

    public void set乘客责任险保额(String 乘客责任险保额) {
        this.乘客责任险保额 = 乘客责任险保额;
    }

    public String get交强险价格() {
        return 交强险价格;
    }

    public void set交强险价格(String 交强险价格) {
        this.交强险价格 = 交强险价格;
    }

    public String get保险公司名称() {
        return 保险公司名称;
    }

    public void set保险公司名称(String 保险公司名称) {
        this.保险公司名称 = 保险公司名称;
    }

    public String get全车盗抢保额() {
        return 全车盗抢保额;
    }

    public void set全车盗抢保额(String 全车盗抢保额) {
        this.全车盗抢保额 = 全车盗抢保额;
    }

    public String get全车盗抢险价格() {
        return 全车盗抢险价格;
    }

    public void set全车盗抢险价格(String 全车盗抢险价格) {
        this.全车盗抢险价格 = 全车盗抢险价格;
    }

    public String get划痕险价格() {
        return 划痕险价格;
    }

    public void set划痕险价格(String 划痕险价格) {
        this.划痕险价格 = 划痕险价格;
    }

    public String get发动机涉水险价格() {
        return 发动机涉水险价格;
    }

    public void set发动机涉水险价格(String 发动机涉水险价格) {
        this.发动机涉水险价格 = 发动机涉水险价格;
    }

    public String get司机责任险价格() {
        return 司机责任险价格;
    }

    public void set司机责任险价格(String 司机责任险价格) {
        this.司机责任险价格 = 司机责任险价格;
    }

    public String get司机责任险保额() {
        return 司机责任险保额;
    }

    public void set司机责任险保额(String 司机责任险保额) {
        this.司机责任险保额 = 司机责任险保额;
    }

    public double get总价() {
        return 总价;
    }

    public void set总价(double 总价) {
        this.总价 = 总价;
    }

    public String get找不到第三方价格() {
        return 找不到第三方价格;
    }

    public void set找不到第三方价格(String 找不到第三方价格) {
        this.找不到第三方价格 = 找不到第三方价格;
    }

    public String get玻璃单独破损险价格() {
        return 玻璃单独破损险价格;
    }

    public void set玻璃单独破损险价格(String 玻璃单独破损险价格) {
        this.玻璃单独破损险价格 = 玻璃单独破损险价格;
    }

    public String get玻璃单独破损险保额() {
        return 玻璃单独破损险保额;
    }

    public void set玻璃单独破损险保额(String 玻璃单独破损险保额) {
        this.玻璃单独破损险保额 = 玻璃单独破损险保额;
    }

    public String get第三者责任险价格() {
        return 第三者责任险价格;
    }

    public void set第三者责任险价格(String 第三者责任险价格) {
        this.第三者责任险价格 = 第三者责任险价格;
    }

    public String get第三者责任险保额() {
        return 第三者责任险保额;
    }

    public void set第三者责任险保额(String 第三者责任险保额) {
        this.第三者责任险保额 = 第三者责任险保额;
    }

    public String get自燃损失险价格() {
        return 自燃损失险价格;
    }

    public void set自燃损失险价格(String 自燃损失险价格) {
        this.自燃损失险价格 = 自燃损失险价格;
    }

    public String get车辆损失保额() {
        return 车辆损失保额;
    }

    public void set车辆损失保额(String 车辆损失保额) {
        this.车辆损失保额 = 车辆损失保额;
    }

    public String get车辆损失险价格() {
        return 车辆损失险价格;
    }

    public void set车辆损失险价格(String 车辆损失险价格) {
        this.车辆损失险价格 = 车辆损失险价格;
    }

    public String get验车码() {
        return 验车码;
    }

    public void set验车码(String 验车码) {
        this.验车码 = 验车码;
    }

    public List<YcImgBean> getYcImg() {
        return ycImg;
    }

    public void setYcImg(List<YcImgBean> ycImg) {
        this.ycImg = ycImg;
    }

    public List<YcImgReturnBean> getYcImgReturn() {
        return ycImgReturn;
    }

    public void setYcImgReturn(List<YcImgReturnBean> ycImgReturn) {
        this.ycImgReturn = ycImgReturn;
    }

    /**
     * Item type of ycImg. Reason and status are Object, so whatever value is stored, null or a
     * number or text, is kept unchanged and must be type-checked before casting.
     */
    public static class YcImgBean {

        public int ID;
        public String Name;
        public String imgUrl;
        public Object Reason;
        public Object status;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Object getReason() {
            return Reason;
        }

        public void setReason(Object Reason) {
            this.Reason = Reason;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }
    }

    /**
     * Item type of ycImgReturn, with the same keys as YcImgBean but Reason as String and status as
     * int. Copying from a YcImgBean therefore needs an explicit conversion of those two values.
     */
    public static class YcImgReturnBean {

        public int ID;
        public String Name;
        public String Reason;
        public String imgUrl;
        public int status;

        /**
         * This is the only constructor, so new YcImgReturnBean() does not compile and every
         * creator must pass all five values. Because status is int, a caller with no status still
         * has to supply a concrete number.
         */
        public YcImgReturnBean(int ID, String Name, String Reason, String imgUrl, int status) {
            this.ID = ID;
            this.Name = Name;
            this.Reason = Reason;
            this.imgUrl = imgUrl;
            this.status = status;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
