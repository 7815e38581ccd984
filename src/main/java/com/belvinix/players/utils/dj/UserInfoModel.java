package com.belvinix.players.utils.dj;

import com.belvinix.publics.util.SharedPreferencesUtil;

/** The user's ids as the config server gave them. */
public class UserInfoModel {

    /** The djId stored from the config/install answer, or null before one arrived. */
    public static String getDjid() {
        return SharedPreferencesUtil.getString("djId");
    }
}
