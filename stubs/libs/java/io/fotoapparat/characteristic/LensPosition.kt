/* Stand-in for Fotoapparat's lens positions (see io.fotoapparat.Fotoapparat). */
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
}
