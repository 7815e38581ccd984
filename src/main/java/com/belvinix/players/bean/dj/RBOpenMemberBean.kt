package com.belvinix.players.bean.dj

/** The data of the after-sales form answer; the app reads none of it. */
class RBOpenMemberBean
