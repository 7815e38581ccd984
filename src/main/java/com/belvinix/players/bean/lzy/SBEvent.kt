/*
 * Carries a single integer signal as an immutable, value-compared event object.
 */
package com.belvinix.players.bean.lzy

data class SBEvent(val signal: Int)
