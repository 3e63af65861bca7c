/*
 * Small stateless helpers: a short toast, a transparent spacer layout, and Gson parsing of JSON
 * text into a class taken from a sample object, or into an array.
 */
package com.evdelia.formbuildercore.utils

import android.content.Context
import android.widget.LinearLayout
import android.widget.Toast
import com.google.gson.Gson
import java.util.Arrays

object BuilderUtils {

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun addDefaultSpacingBetweenViews(
        context: Context, defaultSpacing: Int
    ): LinearLayout {
        val layout = LinearLayout(context)
        // Full parent width, with the spacer's height set directly to defaultSpacing in pixels.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, defaultSpacing)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = params
        layout.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
        return layout
    }

    @JvmStatic
    fun getJsonDataFromAsset(json: String, responseTypeObj: Any): Any {
        // Only the runtime class of responseTypeObj is used and its contents are ignored, so
        // callers must cast the returned Any themselves.
        return Gson().fromJson(json, responseTypeObj::class.java)
    }

    // The parsed array is wrapped as the single element of the returned list
    fun <T> stringToArray(s: String, clazz: Class<Array<T>>): List<Array<T>> {
        val arr: Array<T> = Gson().fromJson(s, clazz)
        return Arrays.asList(arr)
    }

}
