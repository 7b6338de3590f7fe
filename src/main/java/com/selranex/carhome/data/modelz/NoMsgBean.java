package com.selranex.carhome.data.modelz;

import w4.BaseBean;

/**
 * Declares nothing of its own and carries only what BaseBean provides.
 */
public class NoMsgBean extends BaseBean {
}
