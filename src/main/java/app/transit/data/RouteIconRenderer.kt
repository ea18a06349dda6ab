/*
 * Renders route icons: the default createIconBitmap layers up to three drawables described by
 * LayeredBitmapParams into one bitmap. Implementations must supply a variant that needs no Context
 * and a method that places a route's icon view into a FrameLayout.
 */
package app.transit.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.mapping.LayeredBitmapParams
import com.torravel.univ.domain.entities.UnivRoute

interface RouteIconRenderer {

    /**
     * Stacks the optional base and middle drawables and the top drawable, each tinted
     * when a hex color is given, and renders them into a bitmap scaled by [scale].
     */
    fun createIconBitmap(
        context: Context,
        params: LayeredBitmapParams,
        scale: Float
    ): Bitmap {
        // Insertion order is draw order: base first and lowest, then middle, then top, which
        // LayerDrawable paints last.
        val drawables = mutableListOf<Drawable>()

        params.baseDrawableResId?.let { resId ->
            val drawable = ContextCompat.getDrawable(context, resId)!!
            params.baseDrawableHexColorTint?.let {
                // The tint is expected without a leading hash, so "FF0000" becomes "#FF0000"; a
                // malformed value makes parseColor throw.
                drawable.setTint(Color.parseColor("#$it"))
            }
            drawables += drawable
        }

        params.middleDrawableResId?.let { resId ->
            val drawable = ContextCompat.getDrawable(context, resId)!!
            params.middleDrawableHexColorTint?.let {
                drawable.setTint(Color.parseColor("#$it"))
            }
            drawables += drawable
        }

        // The top layer is mandatory, and a resource id that resolves to null fails the non-null
        // assertion.
        val topDrawable = ContextCompat.getDrawable(
            context,
            params.topDrawableResId
        )!!
        params.topDrawableHexColorTint?.let {
            topDrawable.setTint(Color.parseColor("#$it"))
        }
        drawables += topDrawable

        val layerDrawable = LayerDrawable(drawables.toTypedArray())
        // Sizes truncate toward zero: a 25 px intrinsic width at scale 1.5 gives 37.5, so 37. A
        // size of 0 makes createBitmap throw.
        val w = (layerDrawable.intrinsicWidth * scale).toInt()
        val h = (layerDrawable.intrinsicHeight * scale).toInt()

        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The bounds match the bitmap, so every layer is stretched to fill it.
        layerDrawable.setBounds(
            0, 0,
            (layerDrawable.intrinsicWidth * scale).toInt(),
            (layerDrawable.intrinsicHeight * scale).toInt()
        )
        layerDrawable.draw(Canvas(bitmap))

        return bitmap
    }

    fun createIconBitmapWithoutContext(
        params: LayeredBitmapParams,
        scale: Float
    ): Bitmap

    fun addCustomRouteIconView(
        route: UnivRoute,
        layout: FrameLayout,
        scaling: Float = 1f
    )

}
