/*
 * Declares an empty subclass of JPush's JCommonService that inherits all of its behaviour.
 */
package com.selranex.carhome.feature.common;

import cn.jpush.android.service.JCommonService;

public class CheHomeXService extends JCommonService {
}
