/*
 * Holds one record of named String values, a UserName, an untyped ycImgReturn and a list of
 * YcImgBean image entries, with a getter and setter for each field. Nothing runs on its own:
 * callers read and write either the public fields or the accessors, and both paths touch the same
 * storage.
 */
package com.selranex.carhome.data.model;

import java.util.List;

/**
 * Unlike the other models here, this one does not extend BaseModel. Every value except ycImg and
 * ycImgReturn is a String, so nothing here parses, sums or validates amounts. Text with commas or
 * units is kept exactly as received.
 */
public class BaoXianQueRenXiangXiTwoInfo {
    /**
     * Field names, the Chinese ones included, are what reflection sees, so renaming one changes
     * any name-based mapping of this class; Java accepts them as identifiers, and each getter and
     * setter repeats the name after get or set.
     */
    public String 乘客责任险保费;
    public String 乘客责任险保额;
    public String 交强险保费;
    public String 保险公司名称;
    public String 全车盗抢保额;
    public String 全车盗抢险保费;
    public String 划痕险保费;
    public String 划痕险保额;
    public String 发动机涉水险保费;
    public String 司机责任险保费;
    public String 司机责任险保额;
    public String 总价;
    public String 玻璃单独破损险保费;
    public String 玻璃类型;
    public String 第三者责任险保费;
    public String 第三者责任险保额;
    public String 自燃损失险保费;
    public String 自燃损失险保额;
    public String 车损无三方保费;
    public String 车船税保费;
    public String 车辆损失保额;
    public String 车辆损失险保费;
    public String 预返利;
    public String 验车码;
    /**
     * Typed Object, so its shape is known only at run time; callers must check the type before
     * casting, and it stays null until set.
     */
    public Object ycImgReturn;
    public String UserName;
    /**
     * The list is null until set; getYcImg returns this stored list itself and setYcImg keeps the
     * caller's list, so later edits on either side are shared.
     */
    public List<YcImgBean> ycImg;

    public String getUserName() {
        return UserName;
    }

    public List<YcImgBean> getYcImg() {
        return ycImg;
    }

    public Object getYcImgReturn() {
        return ycImgReturn;
    }

    public String get乘客责任险保费() {
        return 乘客责任险保费;
    }

    public String get乘客责任险保额() {
        return 乘客责任险保额;
    }

    public String get交强险保费() {
        return 交强险保费;
    }

    public String get保险公司名称() {
        return 保险公司名称;
    }

    public String get全车盗抢保额() {
        return 全车盗抢保额;
    }

    public String get全车盗抢险保费() {
        return 全车盗抢险保费;
    }

    public String get划痕险保费() {
        return 划痕险保费;
    }

    public String get划痕险保额() {
        return 划痕险保额;
    }

    public String get发动机涉水险保费() {
        return 发动机涉水险保费;
    }

    public String get司机责任险保费() {
        return 司机责任险保费;
    }

    public String get司机责任险保额() {
        return 司机责任险保额;
    }

    public String get总价() {
        return 总价;
    }

    public String get玻璃单独破损险保费() {
        return 玻璃单独破损险保费;
    }

    public String get玻璃类型() {
        return 玻璃类型;
    }

    public String get第三者责任险保费() {
        return 第三者责任险保费;
    }

    public String get第三者责任险保额() {
        return 第三者责任险保额;
    }

    public String get自燃损失险保费() {
        return 自燃损失险保费;
    }

    public String get自燃损失险保额() {
        return 自燃损失险保额;
    }

    public String get车损无三方保费() {
        return 车损无三方保费;
    }

    public String get车船税保费() {
        return 车船税保费;
    }

    public String get车辆损失保额() {
        return 车辆损失保额;
    }

    public String get车辆损失险保费() {
        return 车辆损失险保费;
    }

    public String get预返利() {
        return 预返利;
    }

    public String get验车码() {
        return 验车码;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setYcImg(List<YcImgBean> ycImg) {
        this.ycImg = ycImg;
    }

    public void setYcImgReturn(Object ycImgReturn) {
        this.ycImgReturn = ycImgReturn;
    }

    public void set乘客责任险保费(String 乘客责任险保费) {
        this.乘客责任险保费 = 乘客责任险保费;
    }

    public void set乘客责任险保额(String 乘客责任险保额) {
        this.乘客责任险保额 = 乘客责任险保额;
    }

    public void set交强险保费(String 交强险保费) {
        this.交强险保费 = 交强险保费;
    }

    public void set保险公司名称(String 保险公司名称) {
        this.保险公司名称 = 保险公司名称;
    }

    public void set全车盗抢保额(String 全车盗抢保额) {
        this.全车盗抢保额 = 全车盗抢保额;
    }

    public void set全车盗抢险保费(String 全车盗抢险保费) {
        this.全车盗抢险保费 = 全车盗抢险保费;
    }

    public void set划痕险保费(String 划痕险保费) {
        this.划痕险保费 = 划痕险保费;
    }

    public void set划痕险保额(String 划痕险保额) {
        this.划痕险保额 = 划痕险保额;
    }

    public void set发动机涉水险保费(String 发动机涉水险保费) {
        this.发动机涉水险保费 = 发动机涉水险保费;
    }

    public void set司机责任险保费(String 司机责任险保费) {
        this.司机责任险保费 = 司机责任险保费;
    }

    public void set司机责任险保额(String 司机责任险保额) {
        this.司机责任险保额 = 司机责任险保额;
    }

    public void set总价(String 总价) {
        this.总价 = 总价;
    }

    public void set玻璃单独破损险保费(String 玻璃单独破损险保费) {
        this.玻璃单独破损险保费 = 玻璃单独破损险保费;
    }

    public void set玻璃类型(String 玻璃类型) {
        this.玻璃类型 = 玻璃类型;
    }

    public void set第三者责任险保费(String 第三者责任险保费) {
        this.第三者责任险保费 = 第三者责任险保费;
    }

    public void set第三者责任险保额(String 第三者责任险保额) {
        this.第三者责任险保额 = 第三者责任险保额;
    }

    public void set自燃损失险保费(String 自燃损失险保费) {
        this.自燃损失险保费 = 自燃损失险保费;
    }

    public void set自燃损失险保额(String 自燃损失险保额) {
        this.自燃损失险保额 = 自燃损失险保额;
    }

    public void set车损无三方保费(String 车损无三方保费) {
        this.车损无三方保费 = 车损无三方保费;
    }

    public void set车船税保费(String 车船税保费) {
        this.车船税保费 = 车船税保费;
    }

    public void set车辆损失保额(String 车辆损失保额) {
        this.车辆损失保额 = 车辆损失保额;
    }

    public void set车辆损失险保费(String 车辆损失险保费) {
        this.车辆损失险保费 = 车辆损失险保费;
    }

    public void set预返利(String 预返利) {
        this.预返利 = 预返利;
    }

    public void set验车码(String 验车码) {
        this.验车码 = 验车码;
    }

    /**
     * Static nested entry whose only constructor takes four arguments, so code creating one with
     * new must pass ID, Name, Reason and imgUrl.
     */
    public static class YcImgBean {
        public int ID;
        public String Name;
        public Object Reason;
        public String imgUrl;
        /**
         * Reason and status are typed Object, so readers must check their runtime type before
         * casting; status is not set by the constructor and stays null until setStatus is called.
         */
        public Object status;

        /**
         * Arguments are stored as given with no null or range checks, so passing null for Name or
         * imgUrl leaves those fields null.
         */
        public YcImgBean(int ID, String Name, Object Reason, String imgUrl) {
            this.ID = ID;
            this.Name = Name;
            this.Reason = Reason;
            this.imgUrl = imgUrl;
        }

        public int getID() {
            return ID;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return Name;
        }

        public Object getReason() {
            return Reason;
        }


        public Object getStatus() {
            return status;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setReason(Object Reason) {
            this.Reason = Reason;
        }

        public void setStatus(Object status) {
            this.status = status;
        }
    }
}
