package com.belvinix.players.adapter.dj.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row holder of BaseAdapter: hands out the row's views by id. */
class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun getWidgetFromId(id: Int): View = itemView.findViewById(id)
}
