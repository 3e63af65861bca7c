/* Stand-in for Fotoapparat's preview frame (see io.fotoapparat.Fotoapparat). */
package io.fotoapparat.preview

class Frame(val image: ByteArray, val rotation: Int)
