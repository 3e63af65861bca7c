/*
 * RecyclerView decoration that paints a copy of the current section's header over the list after
 * each draw pass. It asks the adapter through StickyHeaderInterface which header belongs to the
 * top visible row, then inflates and binds that layout and measures it to the list's width. When
 * the next header row scrolls into its space, the copy is shifted up by the overlap.
 */
package com.evdelia.transactionhistoryfma.orderhistory

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the date header of the topmost row drawn at the top of the list; the next header pushes it
 * up as it arrives.
 */
open class OrderhistoryItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    /** What an adapter tells the decoration about its headers. */
    interface StickyHeaderInterface {
        fun getHeaderPositionForItem(itemPosition: Int): Int
        fun getHeaderLayout(headerPosition: Int): Int
        fun bindHeaderData(header: View, headerPosition: Int)
        fun isHeader(itemPosition: Int): Boolean
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // There is nothing to draw when the list has no child views.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        // A top view without an adapter position is skipped for this frame.
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getHeaderPositionForItem(topPosition)
        // The header view is inflated and bound again on every draw pass; it is never attached to
        // the list, only drawn onto its canvas.
        val header = LayoutInflater.from(parent.context)
            .inflate(listener.getHeaderLayout(headerPosition), parent, false)
        listener.bindHeaderData(header, headerPosition)
        measure(parent, header)
        var offset = 0f
        // Example: a header 60 px tall and the next header's top at 20 px give an offset of 20 -
        // 60 = -40, so the pinned copy rides up and its bottom meets the incoming header; a next
        // header at top 0 or at 60 px or lower leaves the offset at 0.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != headerPosition && position != RecyclerView.NO_POSITION && listener.isHeader(position)
                && child.top > 0 && child.top < header.height) {
                offset = (child.top - header.height).toFloat()
                break
            }
        }
        canvas.save()
        canvas.translate(0f, offset)
        header.draw(canvas)
        canvas.restore()
    }

    private fun measure(parent: ViewGroup, view: View) {
        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        view.measure(
            ViewGroup.getChildMeasureSpec(width, parent.paddingLeft + parent.paddingRight, view.layoutParams.width),
            ViewGroup.getChildMeasureSpec(height, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        )
        // Laying out at the origin gives the detached view the bounds it needs to draw, and the
        // canvas translation in onDrawOver places it.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
