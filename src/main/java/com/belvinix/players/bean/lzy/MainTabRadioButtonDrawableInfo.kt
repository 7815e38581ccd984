/*
 * Pairs each main tab's radio button with a checked and an unchecked mipmap icon, so a tab can
 * swap its drawable when its checked state changes.
 */
package com.belvinix.players.bean.lzy

import com.belvinix.players.R

enum class MainTabRadioButtonDrawableInfo ( val checked:Int,val unchecked:Int) {
    RADIOBUTTON_INDEX( R.mipmap.icon_tab_index_checked,R.mipmap.icon_tab_index_uncheck),
    RADIOBUTTON_LOCATION (R.mipmap.icon_tab_location_checked,R.mipmap.icon_tab_location_uncheck),
    RADIOBUTTON_MESSAGE (R.mipmap.icon_tab_message_checked,R.mipmap.icon_tab_message_uncheck),
    RADIOBUTTON_MINE (R.mipmap.icon_tab_mine_checked_loc,R.mipmap.icon_tab_mine_uncheck_loc)
}
