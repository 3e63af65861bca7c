/*
 * Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which no registry
 * serves. Written for this project from its callers, with only the members they call. It asks the
 * system for an image (ACTION_GET_CONTENT) and hands its Uri back in onActivityResult under
 * REQUEST_CODE, as the library does; it has no cropping screen, so crop() changes nothing.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    class Builder(private val activity: Activity) {
        fun crop(): Builder = this

        fun galleryOnly(): Builder = this

        fun start() {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 2404
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"

        fun with(activity: Activity): Builder = Builder(activity)

        /** The error that the picker reported in its result, or a general message. */
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }
}
