package com.selranex.carhome.data.model;

/**
 * Bought-in inbound screen data. The same answer as the quick inbound's, so WaiGouRuKuBean.InfoBean
 * and its beans are KuaiJieRuKuBean's, and the pickers' adapters serve both screens.
 */
public class WaiGouRuKuBean extends KuaiJieRuKuBean {
}
