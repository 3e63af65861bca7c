/*
 * Stand-in for Fotoapparat's selectors (see io.fotoapparat.Fotoapparat): each picks one of the
 * values that the camera offers, or null when none fits.
 */
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

/**
 * With no back lens this stub picks the first lens offered, and throws when none is, unlike
 * Fotoapparat, whose back() gives null.
 */
fun back(): (Iterable<LensPosition>) -> LensPosition = { it.firstOrNull { l -> l == LensPosition.Back } ?: it.first() }

/**
 * Same fallback here, where Fotoapparat's front() gives null.
 */
fun front(): (Iterable<LensPosition>) -> LensPosition = { it.firstOrNull { l -> l == LensPosition.Front } ?: it.first() }

fun off(): (Iterable<Flash>) -> Flash? = { it.firstOrNull { f -> f == Flash.Off } }

fun torch(): (Iterable<Flash>) -> Flash? = { it.firstOrNull { f -> f == Flash.Torch } }

fun autoFocus(): (Iterable<FocusMode>) -> FocusMode? = { it.firstOrNull { f -> f == FocusMode.Auto } }

fun continuousFocusPicture(): (Iterable<FocusMode>) -> FocusMode? =
    { it.firstOrNull { f -> f == FocusMode.ContinuousFocusPicture } }

fun fixed(): (Iterable<FocusMode>) -> FocusMode? = { it.firstOrNull { f -> f == FocusMode.Fixed } }

fun highestFps(): (Iterable<FpsRange>) -> FpsRange? = { it.maxByOrNull { r -> r.max } }

fun highestResolution(): (Iterable<Resolution>) -> Resolution? = { it.maxByOrNull { r -> r.area } }

/** Picks among the 4:3 resolutions. */
fun standardRatio(selector: (Iterable<Resolution>) -> Resolution?): (Iterable<Resolution>) -> Resolution? =
    { selector(it.filter { r -> Math.abs(r.aspectRatio - 4f / 3f) < 0.05f }) }

/** Picks among the 16:9 resolutions. */
fun wideRatio(selector: (Iterable<Resolution>) -> Resolution?): (Iterable<Resolution>) -> Resolution? =
    { selector(it.filter { r -> Math.abs(r.aspectRatio - 16f / 9f) < 0.05f }) }

/** The first selector that finds a value. */
fun <T> firstAvailable(vararg selectors: (Iterable<T>) -> T?): (Iterable<T>) -> T? =
    { values -> selectors.asSequence().mapNotNull { s -> s(values) }.firstOrNull() }
