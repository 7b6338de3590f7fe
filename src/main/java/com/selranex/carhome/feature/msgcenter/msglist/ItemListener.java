package com.selranex.carhome.feature.msgcenter.msglist;

/**
 * A row of the message list, given as its position in the list.
 */
public interface ItemListener {
    void onItem(String position);
}
