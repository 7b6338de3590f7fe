/*
 * Holds a response of a string code, a message and red_code, a list of strings, on top of
 * BaseModel; getters return stored values, and the list is shared by reference.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class CheckHaveCodeInfo extends BaseModel {


    /**
     * code : 0
     * msg : 存在
     * red_code : ["53de84d8c92b427c85f2b1f75657d8fa"]
     */

    public String code;
    public String msg;
    public List<String> red_code;

    /**
     * code is a String, so test it with equals against "0", not numerically.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getRed_code() {
        return red_code;
    }

    public void setRed_code(List<String> red_code) {
        this.red_code = red_code;
    }
}
