/*
 * Callback for an item tap, giving the position together with that item's data.
 */
package com.belvinix.players.adapter.dj.base

interface ItemClickListener<T> {
    fun click(position: Int, data: T)
}
