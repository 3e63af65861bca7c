/*
 * Builds a recoloured copy of a layer-list drawable resource, using the core SDK's context.
 */
package com.evdelia.addfavouritecore.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.evdelia.coresdk.CoreSDK

object Utility {

    fun getDrawable(drawableId:Int,color:Int):Drawable{
        val  context = CoreSDK.getInstance().context
        // mutate() keeps the recolouring from affecting other drawables loaded from this resource.
        val drawable = context.resources.getDrawable(drawableId).mutate()
        // Throws ClassCastException unless the resource is a layer list whose first layer is a
        // shape.
        val unwrappedDrawable = drawable as LayerDrawable
        val roundedDrawable = unwrappedDrawable.getDrawable(0) as GradientDrawable
        roundedDrawable.setColor(color)

        return drawable
    }
}
