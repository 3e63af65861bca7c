package com.evdelia.postpaidself.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.widget.ImageView
import com.evdelia.postpaidself.PostpaidselfRouter
import java.io.IOException
import java.net.URL

/**
 * Loads an operator's image from its URL off the main thread, keeps it in the dependency's
 * imageMap (where the list and the selection read it) and shows it in the given view. An image
 * that can't be loaded leaves the view as it is.
 */
class ImageLoadTask(private val url: String, private val imageView: ImageView) : AsyncTask<Void, Void, Bitmap?>() {

    override fun doInBackground(vararg params: Void?): Bitmap? {
        return try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }

    override fun onPostExecute(result: Bitmap?) {
        if (result != null) {
            PostpaidselfRouter.dependency.imageMap[url] = result
            imageView.setImageBitmap(result)
        }
    }
}
