package com.evdelia.formbuildercore.formbuilder

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.formbuildercore.utils.FormbuilderConstant

/**
 * Checks on each scroll state change whether the grid can still scroll right or left.
 *
 * @constructor Create empty Grid layout scroll listener
 */
class GridLayoutScrollListener: RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A positive direction checks whether the grid can scroll further right, and a negative
        // one whether it can scroll further left.
        val right = recyclerView.canScrollHorizontally(FormbuilderConstant.ONE)
        val left = recyclerView.canScrollHorizontally(FormbuilderConstant.ONE_NEGATIVE)
    }
}
