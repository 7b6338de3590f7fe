package com.selranex.carhome.data.modelz;

import base.BaseBean;

/**
 * Declares no fields of its own; all it carries comes from BaseBean.
 */
public class DaibanshixiangBean extends BaseBean {
}
