/*
 * Extension setters for the adapter's list and per-position view type switch.
 */
@file:JvmName("BaseRecyleViewAdapterKt")

package com.github.draberex.list

import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding, D> BaseRecyclerViewAdapter1<VB, D>.setData(data:MutableList<D>){
    this.listData = data
    // Redraws every row, since the whole list was replaced.
    notifyDataSetChanged()
}

fun <VB : ViewBinding, D,> BaseRecyclerViewAdapter1<VB, D>.setViewType(isSet:Boolean){
    this.isOverRideViewType = isSet
}
