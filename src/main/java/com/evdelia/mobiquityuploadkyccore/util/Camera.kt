/*
 * Offers exactly two fixed Fotoapparat setups, Back and Front, each pairing a lens selector with a
 * CameraConfiguration. Because the class is sealed, a when over Camera needs only these two
 * branches. Each selector is a function that chooses from what the device reports, and
 * firstAvailable tries its options in order.
 */
package com.evdelia.mobiquityuploadkyccore.util

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.off
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.standardRatio
import io.fotoapparat.selector.wideRatio

sealed class Camera(val lensPosition: (Iterable<LensPosition>) -> LensPosition,
                    val configuration: CameraConfiguration
) {

    /**
     * Flash is off. Focus tries auto focus, then continuous picture focus. Preview takes the
     * highest resolution at the standard ratio, falling back to the wide ratio. The frame
     * processor is an empty lambda, so frames are not inspected.
     */
    object Back : Camera(
            lensPosition = back(),
            configuration = CameraConfiguration(
                    flashMode = off(),
                    focusMode = firstAvailable(
                            autoFocus(),
                            continuousFocusPicture()
                    ),
                    previewFpsRange = highestFps(),
                    previewResolution = firstAvailable(
                            standardRatio(highestResolution()),
                            wideRatio(highestResolution())
                    ),
                    frameProcessor = {}
            )
    )

    /**
     * Same as Back except that focus falls back to fixed focus and no frameProcessor is passed, so
     * the CameraConfiguration default applies.
     */
    object Front : Camera(
            lensPosition = front(),
            configuration = CameraConfiguration(
                    flashMode = off(),
                    focusMode = firstAvailable(
                            autoFocus(),
                            fixed()
                    ),
                    previewFpsRange = highestFps(),
                    previewResolution = firstAvailable(
                            standardRatio(highestResolution()),
                            wideRatio(highestResolution())
                    )
            )
    )
}
