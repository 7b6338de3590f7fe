package com.selranex.carhome.data.events;

/**
 * The result of a WeChat payment: WeChat's error code as text ("0" paid, "-1" failed, "-2"
 * cancelled).
 */
public class WeiXinZhiFuResultEvent {
    public String errCode;

    public WeiXinZhiFuResultEvent(String errCode) {
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
