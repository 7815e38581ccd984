/*
 * Holds the app key, channel, message secret and per-vendor push credentials as compile-time
 * string constants; PushHelper reads APP_KEY, CHANNEL and MESSAGE_SECRET from here when
 * configuring the SDK.
 */
package com.belvinix.players.helper;

public class PushConstants {

    // ===== 第三方厂商字段值 =====
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";
    public static final String MEI_ZU_ID  = "YOUR_MEIZU_APP_ID";

    public static final String OPPO_KEY    = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    /** 小米：MI_ID / MI_KEY */
    public static final String MI_ID  = "YOUR_XIAOMI_APP_ID";
    public static final String MI_KEY = "YOUR_XIAOMI_APP_KEY";

    // ===== 通用基础字段 =====
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    /** Channel/渠道字段。String 类型。 */
    public static final String CHANNEL = "Umeng";

    /** Message Secret：字符串，为空。 */
    public static final String MESSAGE_SECRET = "";
}
