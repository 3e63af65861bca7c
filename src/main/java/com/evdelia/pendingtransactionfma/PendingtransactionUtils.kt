package com.evdelia.pendingtransactionfma

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.widget.TextView
import android.widget.Toast

object PendingtransactionUtils {

    /**
     * Shows a long toast; on API 30 and above its background
     * and text are tinted with the module's toast colors.
     */
    fun showToast(context: Context, message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val view = toast.view
            // Safe calls leave the toast untinted, without throwing, when the view or its
            // background is null.
            view?.background?.setColorFilter(
                context.resources.getColor(R.color.pendingtransaction_toast_color),
                PorterDuff.Mode.SRC_IN
            )
            // android.R.id.message is the platform toast's text view. If the view or text view is
            // missing, the text color is left unchanged.
            val text = view?.findViewById<TextView>(android.R.id.message)
            text?.setTextColor(context.resources.getColor(R.color.pendingtransaction_toast_text_color))
        }
        toast.show()
    }
}
