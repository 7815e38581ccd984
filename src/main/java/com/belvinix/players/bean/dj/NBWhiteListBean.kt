package com.belvinix.players.bean.dj

/** The data of the whitelist answer; the app reads none of it. */
class NBWhiteListBean
