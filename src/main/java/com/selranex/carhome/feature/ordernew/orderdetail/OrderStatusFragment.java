package com.selranex.carhome.feature.ordernew.orderdetail;

import com.selranex.carhome.data.modelz.OrderDetailEntity;

/**
 * The order's progress records, newest as the back-end lists them, then its reasons.
 */
public class OrderStatusFragment extends OrderSummaryFragment {

    protected String reasons = "";

    public void setReasons(String appReason, String refuseReason, String gpsAnZhuang) {
        reasons = "评估抵押不通过原因: " + appReason + "\n拒绝原因: " + refuseReason + "\nGPS安装: " + gpsAnZhuang;
        show();
    }

    @Override
    protected void show() {
        if (linesText == null || entity == null || entity.getJinDuList() == null) {
            return;
        }
        StringBuilder lines = new StringBuilder();
        for (OrderDetailEntity.JinDuListBean item : entity.getJinDuList()) {
            lines.append(item.getCreateDate()).append(' ').append(item.getStateName()).append(' ')
                    .append(item.getCreateUserName()).append('\n');
        }
        linesText.setText(lines.append(reasons).toString());
    }
}
