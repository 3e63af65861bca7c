/* Stand-in for Fotoapparat's photo results (see io.fotoapparat.Fotoapparat). */
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

class PhotoResult(private val photo: BitmapPhoto) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(photo)
}

/** A result that is handed to its callback on the main thread. */
class PendingResult<T>(private val value: T?) {
    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(value) }
    }
}
