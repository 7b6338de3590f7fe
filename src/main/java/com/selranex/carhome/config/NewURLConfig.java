package com.selranex.carhome.config;

/**
 * The 至信评 platform the user works on ("1" 太盟, "2" 中远), sent as the last argument of the
 * assessment calls. It is chosen before the assessment list opens.
 */
public class NewURLConfig {
    public static String ZXP_STATUS = "1";
}
