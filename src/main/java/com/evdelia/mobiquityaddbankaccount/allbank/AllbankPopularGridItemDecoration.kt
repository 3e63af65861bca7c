/*
 * Gives grid cells spacing: first-row items get no top offset and later rows get the full spacing
 * on top, while column offsets come from the adapter position modulo the grid size.
 * mNeedLeftSpacing carries state from one call to the next, so the offsets of the second column
 * depend on the item handled just before it.
 */
package com.evdelia.mobiquityaddbankaccount.allbank

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AllbankPopularGridItemDecoration(gridSpacingPx: Int, gridSize: Int) : RecyclerView.ItemDecoration() {

    private var mSizeGridSpacingPx: Int = gridSpacingPx
    private var mGridSize: Int = gridSize
    private var mNeedLeftSpacing = false


    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {

        // Example: width 1000, spacing 20, grid 4 gives itemWidth (1000 - 60) / 4 = 235 and gap
        // 250 - 235 = 15.
        val itemWidth =
            ((parent.width.toFloat() - mSizeGridSpacingPx.toFloat() * (mGridSize - 1)) / mGridSize).toInt()
        val gap: Int = (parent.width / mGridSize) - itemWidth
        val params = view.layoutParams as RecyclerView.LayoutParams
        val itemPosition = params.viewAdapterPosition

        if (itemPosition < mGridSize) {
            outRect.top = 0
        } else {
            outRect.top = mSizeGridSpacingPx
        }

        // With that example: column 0 gets 0/15, column 1 gets 5/10, column 2 gets 10/5 and column
        // 3 gets 15/0, so every cell is 235 wide.
        if (itemPosition % mGridSize == 0) {
            outRect.left = 0
            outRect.right = gap
            mNeedLeftSpacing = true
        } else if ((itemPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false
            outRect.right = 0
            outRect.left = gap
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false
            outRect.left = mSizeGridSpacingPx - gap
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - gap
            } else {
                outRect.right = mSizeGridSpacingPx / 2
            }
        } else if ((itemPosition + 2) % mGridSize == 0) {
            mNeedLeftSpacing = false
            outRect.left = mSizeGridSpacingPx / 2
            outRect.right = mSizeGridSpacingPx - gap
        } else {
            mNeedLeftSpacing = false
            outRect.left = mSizeGridSpacingPx / 2
            outRect.right = mSizeGridSpacingPx / 2
        }

        outRect.bottom = 0
    }
}
