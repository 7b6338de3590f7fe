/*
 * Subclasses the JPush common service unchanged, adding no members.
 */
package com.selranex.carhome.feature.service;

import cn.jpush.android.service.JCommonService;

public class CarHomeJpushService extends JCommonService {
}
