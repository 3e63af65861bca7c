package com.evdelia.formbuildercore.formbuilder

import android.graphics.drawable.Drawable

/**
 * Every method has an empty default body, so an implementer overrides only the field states it
 * actually shows. Calling an unimplemented one does nothing.
 */
interface FormFieldListener {
    /**
     * @param text: String
     * This function is responsible for displaying the error view with error message
     */
    fun showErrorText(text: String) {}

    /**
     * This function is responsible for inflating the success view
     */
    fun showSuccess() {}

    /**
     * @param icon: Represents Left Edge Icon
     * This function is responsible for setting left edge icon if required
     * This parameter is optional
     */
    fun setUpPrefix(text: String, icon: Drawable?) {}

    /**
     * This function is responsible for inflating the default and normal view of EditText View as
     * initially default
     */
    fun showDefault() {}

    /**
     * This function is responsible for showing the Floating Label as per requirement.
     */
    fun showFloatingLabel() {}

    /**
     * This function is responsible for hiding the Floating Label as per requirement
     */
    fun hideFloatingLabel() {}
}
