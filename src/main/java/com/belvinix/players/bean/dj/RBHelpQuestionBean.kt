package com.belvinix.players.bean.dj

/** One question of the help list. */
class RBHelpQuestionBean(var name: String, var isSelected: Boolean)
