/*
 * Two device helpers: one maps a raw manufacturer string to a lowercase bucket name, the other
 * runs device checks from DeviceUtils, EmulatorUtils and RootUtil and joins the labels of the
 * checks that hit into one string.
 */
package com.belvinix.publics.util;

import android.content.Context;

import com.belvinix.players.utils.dj.EmulatorUtils;

import java.util.ArrayList;
import java.util.List;

public class MyStringUtil {
    /**
     * 取手机厂商 "huawei", "vivo", "oppo", "xiaomi"
     *
     * @param Manufacturer
     * @return
     */
    public static String getmanufacturer(String Manufacturer) {
        // Matching is by substring and only for the all-upper or all-lower spelling, so a form
        // with just its first letter capitalised matches nothing; the first matching branch wins.
        if (Manufacturer != null) {
            if (Manufacturer.indexOf("VIVO") > -1 || Manufacturer.indexOf("vivo") > -1) {
                return "vivo";
            } else if (Manufacturer.indexOf("OPPO") > -1 || Manufacturer.indexOf("oppo") > -1) {
                return "oppo";
            } else if (Manufacturer.indexOf("HUAWEI") > -1 || Manufacturer.indexOf("huawei") > -1
                    || Manufacturer.indexOf("HONOR") > -1 || Manufacturer.indexOf("honor") > -1) {
                return "huawei";
            } else if (Manufacturer.indexOf("xiaomi") > -1 || Manufacturer.indexOf("XIAOMI") > -1
                    || Manufacturer.indexOf("redmi") > -1 || Manufacturer.indexOf("REDMI") > -1) {
                return "xiaomi";
            }
        }
        // A null or unmatched input returns "", never null.
        return "";
    }


    /**
     * 获取设备风险项
     *
     * @param context
     * @return 风险项以"|"分隔，无风险项则返回""
     */
    public static String getRiskInfo(Context context) {
        // ban 风控状态
        List<String> riskList = new ArrayList();
        // Checks run in a fixed order: nosim, emulator, root, proxy, vpn, debug, and the labels
        // keep that order.
        if (!DeviceUtils.hasSimCard(context)) {
            riskList.add("nosim");
        }
        if (EmulatorUtils.isEmulator(context)) {
            riskList.add("emulator");
        }
        if (RootUtil.isCurrDeviceRooted()) {
            riskList.add("root");
        }
        if (DeviceUtils.isWifiProxy(context)) {
            riskList.add("proxy");
        }
        if (DeviceUtils.isVpnUsed()) {
            riskList.add("vpn");
        }

        //检测Usb状态
        if (DeviceUtils.usbStatus(context)) {
            riskList.add("debug");
        }
        String ban = "";
        // Joins labels with "|" and no trailing separator; e.g. no SIM plus VPN gives "nosim|vpn",
        // and no hits gives "".
        for (int i = 0; i < riskList.size(); i++) {
            ban += riskList.get(i);
            if (i < riskList.size() - 1) ban += "|";
        }
        return ban;
    }

}
