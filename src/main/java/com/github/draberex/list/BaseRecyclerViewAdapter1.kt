/*
 * Shows a mutable list as RecyclerView rows, with subclasses creating each row's ViewBinding and
 * filling it per item. onCreateViewHolder asks setItemBinding for a binding and wraps it in a
 * holder. onBindViewHolder looks up listData at the position and passes the item and the holder's
 * own binding to the abstract overload.
 */
package com.github.draberex.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基于 ViewBinding 的通用 RecyclerView 适配器
 */
abstract class BaseRecyclerViewAdapter1<VB : ViewBinding, D> : RecyclerView.Adapter<BaseRecyclerViewAdapter1ViewHolder<VB>>() {

    /**
     * Overwritten every time a holder is created, so it only keeps the latest binding; binding
     * uses each holder's own.
     */
    var itemBinding:VB? = null
    var listData: MutableList<D> = mutableListOf()

    /**
     * 为 true 时每个位置使用各自的 ViewType
     */
    var isOverRideViewType:Boolean = false
    /**
     * on set or create item binding
     */
    abstract fun setItemBinding(parent:ViewGroup,viewType: Int):VB

    //设置Item数据与View绑定
    abstract fun onBindViewHolder(holder: BaseRecyclerViewAdapter1ViewHolder<VB>, position: Int,data:D,itemBinding:VB)
    //创建 ViewHolder 绑定
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewAdapter1ViewHolder<VB> {
        itemBinding = setItemBinding(parent, viewType)
        return BaseRecyclerViewAdapter1ViewHolder(itemBinding!!)
    }
    //主要是绑定数据与View的绑定
    override fun onBindViewHolder(holder:BaseRecyclerViewAdapter1ViewHolder<VB>, position: Int) {
        onBindViewHolder(holder,position,listData[position],holder.itemBinding)
    }
    //调用获取总数据的量
    override fun getItemCount(): Int {
        return listData.size
    }
    override fun getItemViewType(position: Int): Int {
        // The position becomes the view type, so row 3 gets type 3 and holders pool per position;
        // otherwise super returns one shared type.
        if(isOverRideViewType){
            return position
        }else{
            return super.getItemViewType(position)
        }
    }
}
