package com.belvinix.players.bean.dj

/** The data of the config and install answers (see HttpUtilSS.updateConfigAdSet). */
class NBStartRet(
    var ban_status: Int,
    var check_flag: Int,
    var ad_switch: Int,
    var curr_channel: Int,
    var riseId: String?,
    var app_id: String?,
    var djId: String?,
)
