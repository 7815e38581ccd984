/*
 * Generic RecyclerView adapter: each row inflates layoutId without attaching to the parent, the
 * subclass fills it in bindView, and a tap forwards the row's position and item to an optional
 * ItemClickListener. The list is read directly on every bind and count, with no copy made here.
 */
package com.belvinix.players.adapter.dj.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** List adapter that inflates layoutId for each row, lets the subclass fill it and reports row taps. */
abstract class BaseAdapter<T>(protected val context: Context, private val layoutId: Int, private val data: List<T>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private var itemClickListener: ItemClickListener<T>? = null

    fun setItemClickListener(listener: ItemClickListener<T>) {
        itemClickListener = listener
    }

    abstract fun bindView(holder: BaseViewHolder, data: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindView(holder, data[position])
        // The lambda reads itemClickListener when tapped, so a listener set after binding still
        // fires, and a tap with no listener does nothing. position is the value captured when the
        // row was bound.
        holder.itemView.setOnClickListener { itemClickListener?.click(position, data[position]) }
    }

    override fun getItemCount(): Int = data.size
}
