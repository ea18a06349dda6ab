/*
 * Describes a bitmap built from three stacked drawables, each with an optional hex color tint.
 * Only the top drawable must be given; base and middle default to IconRes icons and may be null.
 */
package app.mapping

import app.icons.IconRes

data class LayeredBitmapParams(
    val baseDrawableResId: Int? = IconRes.icLayerBase,
    val middleDrawableResId: Int? = IconRes.icLayerMiddle,
    val topDrawableResId: Int,
    val baseDrawableHexColorTint: String? = null,
    val middleDrawableHexColorTint: String? = null,
    val topDrawableHexColorTint: String? = null,
)
