/*
 * Shared login helpers: screen constants, a recolored round badge drawable, a PIN length check
 * that also reports through an error subject, and a language lookup that prefers the stored
 * selection over the device locale.
 */
package com.evdelia.loginfmacore

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.evdelia.coresdk.CoreSDK
import com.evdelia.loginfmacore.loginfmacoredata.LoginfmacoredataManager

import io.reactivex.subjects.PublishSubject

object LoginfmaUtils {

    const val ENABLED_ALPHA_VALUE = 1f
    const val ALPHA_VALUE = .3f
    const val PIN_SPACING = .2f

    const val SERVICE_REQUEST_ID_TAG = "SERVICEREQUESTID"
    const val MOBILE_NUMBER_TAG_NAME = "LoginMobileNumber"
    const val PIN_TAG_NAME = "LoginPin"
    const val FIRST_TIME_LOGIN_CODE = "003590"
    const val CHANGE_DEVICE_CODE = "327"

    const val CENTER_GRAVITY = 3
    const val INITIALS_START_INDEX = 0
    const val INITIALS_END_INDEX = 1

    /**
     * Expects a layer-list resource whose first layer is a shape. mutate() keeps the color change
     * from affecting other users of the same resource.
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val drawable = CoreSDK
                .getInstance()
                .getContext()
                .resources
                .getDrawable(drawableId).mutate() as LayerDrawable

        val roundDrawable =
                drawable.getDrawable(0) as GradientDrawable
        roundDrawable.setColor(color)
        return drawable
    }

    /**
     * Emits false and returns false when the PIN length differs from the SDK's pinMaxLength, for
     * example 3 digits when 4 are required. Otherwise it emits and returns true, so every call
     * emits exactly once.
     */
    fun validatePin(pin: String, pinErrorSubject: PublishSubject<Boolean>): Boolean {
        if (pin.isEmpty()
                or (pin.length != CoreSDK.getInstance().pinMaxLength)) {
            pinErrorSubject.onNext(false)
            return false
        }
        pinErrorSubject.onNext(true)
        return true
    }

    /**
     * Falls back to the device locale's language when the selected language is null or empty.
     */
    fun gerCurrentLanguage(): String {
        val currentLanguage = LoginfmacoredataManager.selectedLanguage
        return if (currentLanguage.isNullOrEmpty()) {
            getDefaultLanguage()
        } else {
            currentLanguage
        }
    }

    fun getDefaultLanguage(): String {
        return CoreSDK.getInstance().getContext().resources.configuration.locale.language
    }
}
