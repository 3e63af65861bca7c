/*
 * Builds view resources through the CoreSDK context. getDrawable recolours the first layer of a
 * layered drawable, and getSpannableText enlarges or shrinks one substring inside a longer text.
 */
package com.evdelia.mobiquitymanagefavouritecore.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan

import com.evdelia.coresdk.CoreSDK

object Utility {

    fun getDrawable(drawableId: Int, color: Int): Drawable {
        // mutate() gives this drawable its own state, so setColor below does not recolour other
        // drawables loaded from the same resource.
        val drawable =
            CoreSDK.getInstance().context.resources
                .getDrawable(drawableId).mutate() as LayerDrawable
        // The resource must be a layer list whose layer 0 is a GradientDrawable; otherwise either
        // cast throws ClassCastException.
        val shape = drawable
            .getDrawable(0) as GradientDrawable
        shape.setColor(color)
        return drawable
    }

    fun getSpannableText(
        alltext: String,
        portion: Float,
        spanningStr: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(alltext)
        // Only the first occurrence is scaled, and spanningStr must occur in alltext, or the start
        // index is -1. Example: "Pay 100" with "100" and portion 1.5 spans indices 4 to 7 at 1.5
        // times the size.
        builder.setSpan(
            RelativeSizeSpan(portion),
            alltext.indexOf(spanningStr),
            alltext.indexOf(spanningStr) + spanningStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder

    }
}
