/*
 * Holds one row's ViewBinding and hands its root view to RecyclerView.
 */
package com.github.draberex.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseRecyclerViewAdapter1ViewHolder<VB : ViewBinding>(var itemBinding: VB):RecyclerView.ViewHolder(itemBinding.root)
