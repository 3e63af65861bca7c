/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves. Written
 * for this project from its callers, with only the members they call. A camera is a device that
 * isn't to be had here: this stand-in "camera" has a back and a front lens, and its picture is what
 * the CameraView shows at the moment it is taken.
 */
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.Flash
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.view.CameraView

class Fotoapparat(
    private val context: Context,
    private val view: CameraView,
    lensPosition: (Iterable<LensPosition>) -> LensPosition?,
    cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    private val cameraErrorCallback: (CameraException) -> Unit = {}
) {
    private val lenses = listOf(LensPosition.Back, LensPosition.Front)
    private var lens: LensPosition? = lensPosition(lenses)
    private var configuration = cameraConfiguration
    private var flash: Flash = Flash.Off
    private var started = false

    fun start() {
        if (lens == null) {
            cameraErrorCallback(CameraException("No camera with the selected lens"))
            return
        }
        started = true
        flash = configuration.flashMode(Flash.values().asIterable()) ?: Flash.Off
    }

    fun stop() {
        started = false
    }

    fun switchTo(lensPosition: (Iterable<LensPosition>) -> LensPosition?, cameraConfiguration: CameraConfiguration) {
        lens = lensPosition(lenses)
        configuration = cameraConfiguration
        if (started) start()
    }

    fun updateConfiguration(updateConfiguration: UpdateConfiguration) {
        updateConfiguration.flashMode?.let { flash = it(Flash.values().asIterable()) ?: Flash.Off }
    }

    fun autoFocus(): Fotoapparat = this

    /** Takes what the preview shows, as a bitmap of the view's size (at least one pixel). */
    fun takePicture(): PhotoResult {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return PhotoResult(BitmapPhoto(bitmap, 0))
    }
}
