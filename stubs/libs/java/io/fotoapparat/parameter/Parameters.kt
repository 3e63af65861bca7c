/* Stand-in for Fotoapparat's camera parameters (see io.fotoapparat.Fotoapparat). */
package io.fotoapparat.parameter

/**
 * The library's Flash also has On, Auto and AutoRedEye.
 */
enum class Flash { Off, Torch }

enum class FocusMode { Auto, ContinuousFocusPicture, Fixed }

data class FpsRange(val min: Int, val max: Int)

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
    val aspectRatio: Float get() = width.toFloat() / height
}
