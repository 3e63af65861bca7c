/*
 * Helpers for confirmation screens: one tints a layer-list background loaded through CoreSDK's
 * context, the other enlarges or shrinks part of a text.
 */
package com.evdelia.transactionconfirmationcore.confirmationutils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan

import com.evdelia.coresdk.CoreSDK

object ConfirmationutilsUtility {

    /**
     * Tints the first layer of the layer-list drawable and returns the whole drawable.
     */
    @SuppressWarnings("all")
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val unwrappedDrawable =
            CoreSDK.getInstance().context.resources.getDrawable(drawableId)
        // Casts throw ClassCastException unless the resource is a layer-list whose first layer is
        // a shape (GradientDrawable).
        val firstLayer = (unwrappedDrawable as LayerDrawable).getDrawable(0)
        (firstLayer as GradientDrawable).setColor(color)
        return unwrappedDrawable
    }

    /**
     * Resizes only the first occurrence of spanningStr; for "Pay 100 USD", "100" and 0.5,
     * characters 4 to 7 are drawn at half size. If spanningStr is absent, indexOf gives -1 and
     * setSpan throws.
     */
    fun getSpannableText(
        alltext: String,
        portion: Float,
        spanningStr: String
    ): SpannableStringBuilder {
        val wordtoSpan: Spannable = SpannableStringBuilder(alltext)
        wordtoSpan.setSpan(
            RelativeSizeSpan(portion), alltext.indexOf(spanningStr),
            alltext.indexOf(spanningStr) + spanningStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This cast cannot fail because the object was built as a SpannableStringBuilder.
        return wordtoSpan as SpannableStringBuilder
    }
}
