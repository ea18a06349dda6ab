/*
 * Sealed type for a bitmap layer; NoLayer is a data-free singleton variant.
 */
package app.mapping

sealed class BitmapLayer {
    object NoLayer : BitmapLayer()
}
