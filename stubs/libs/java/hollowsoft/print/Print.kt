/*
 * Stand-in for the hollowsoft "print" library (not served by any registry): only the member that
 * dbxpsharesdk calls, View.print(), which draws a view into a bitmap. A scrolling container is drawn
 * whole, at the full height of its content.
 */
package hollowsoft.print

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/** Draws this view (a scroll view with all its content) into a new ARGB bitmap. */
fun View.print(): Bitmap {
    val scrolling = this is ScrollView || this is NestedScrollView
    val height = if (scrolling && (this as ViewGroup).childCount > 0) getChildAt(0).height else height
    val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
