/*
 * Kotlin extensions on RecyclerView, each of which replaces its layoutManager with a freshly built
 * one and returns the same RecyclerView, so a call can be chained straight into further setup such
 * as setting an adapter.
 */
package com.github.mitavo.ViewEx

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 流式布局
 */
fun RecyclerView.linear():RecyclerView{
   layoutManager = LinearLayoutManager(context)
   return this
}

/**
 * 设置横向网格布局布局
 */
fun RecyclerView.horizontalGrid(rowItems:Int):RecyclerView{
    // rowItems is the span count; with HORIZONTAL orientation that is the number of rows, and
    // false keeps items in normal, not reversed, order.
    layoutManager = GridLayoutManager(
            context,
            rowItems,
            GridLayoutManager.HORIZONTAL,
            false
    )
    return this
}

/**
 * 设置横向流式布局
 */
fun RecyclerView.horizontalLinear():RecyclerView{
    layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
    )
    return this
}

/**
 * 横向网格反向布局
 */
fun RecyclerView.horizontalGridReverse(rowItems:Int):RecyclerView{
    // The true argument is reverseLayout, so items are laid out from the end side instead of the
    // start.
    layoutManager = GridLayoutManager(
            context,
            rowItems,
            GridLayoutManager.HORIZONTAL,
            true
    )
    return this
}

/**
 * 设置垂直反向布局
 */
fun RecyclerView.verticalGridReverse(rowItems:Int):RecyclerView{
    layoutManager = GridLayoutManager(
            context,
            rowItems,
            GridLayoutManager.VERTICAL,
            true
    )
    return this
}

/**
 * 垂直布局
 */
fun RecyclerView.verticalGrid(rowItems:Int):RecyclerView{
    layoutManager = GridLayoutManager(
            context,
            rowItems,
            GridLayoutManager.VERTICAL,
            false
    )
    return this
}





/**
 * 横向交错布局
 */
fun RecyclerView.horizontalStaggered(spanCount:Int):RecyclerView{
    // spanCount is the number of rows for HORIZONTAL here, and the number of columns for VERTICAL
    // below.
    layoutManager = StaggeredGridLayoutManager(spanCount,StaggeredGridLayoutManager.HORIZONTAL)
    return this
}

/**
 * 纵向交错布局
 */
fun RecyclerView.verticalStaggered(spanCount:Int):RecyclerView{
    layoutManager = StaggeredGridLayoutManager(spanCount,StaggeredGridLayoutManager.VERTICAL)
    return this
}
