package com.selranex.carhome.feature.ordernew.orderdetail;

/**
 * The order's reasons and its last progress record, for what is to be done next.
 */
public class OrderOperateFragment extends OrderStatusFragment {

    @Override
    protected void show() {
        if (linesText == null || entity == null || entity.getJinDuList() == null) {
            return;
        }
        String last = entity.getJinDuList().isEmpty() ? ""
                : entity.getJinDuList().get(entity.getJinDuList().size() - 1).getStateName() + "\n";
        linesText.setText(last + reasons);
    }
}
