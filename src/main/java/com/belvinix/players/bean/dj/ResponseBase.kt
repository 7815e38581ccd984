package com.belvinix.players.bean.dj

/** Answer envelope of the tools API: code 200 is success. */
class ResponseBase<T>(var code: Int, var msg: String?, var data: T?)
