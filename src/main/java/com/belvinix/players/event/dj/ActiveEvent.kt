/*
 * Carries a mutable active flag together with an integer source value.
 */
package com.belvinix.players.event.dj

data class ActiveEvent(var isActive: Boolean, var source: Int)
