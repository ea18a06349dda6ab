/*
 * Renders route icons as bitmaps, either into a FrameLayout or returned directly, through one
 * cache keyed by layered-bitmap params and scale. Both methods share that cache, so a bitmap built
 * by either is reused by the other, and entries are kept for the renderer's lifetime.
 */
package app.favorites

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import app.mapping.LayeredBitmapParams
import app.transit.data.RouteIconRenderer
import app.transit.data.RouteMapSource
import com.torravel.univ.domain.entities.UnivRoute

class RouteImageRenderer(
    private val context: Context,
    private val configurationsProvider: RouteMapSource
) : RouteIconRenderer {
    /**
     * The key pairs params with scale, so identical params at two scales are cached as two
     * bitmaps.
     */
    private val bitmapCash: MutableMap<Pair<LayeredBitmapParams, Float>, Bitmap> = mutableMapOf()

    override fun addCustomRouteIconView(route: UnivRoute, container: FrameLayout, scale: Float) {
        val configKey = route.agencyAndType

        val configuration = configurationsProvider.buildMapStyle(configKey)
        // The params come from the map style's provider function for the route's agency-and-type,
        // applied to the route.
        val buildParams = configuration.stopIconInGarlaLioMapLayeredBitmapParamsProvider

        val params: LayeredBitmapParams = buildParams(route)

        // Clearing first leaves the container holding only this route's icon.
        container.removeAllViews()
        val imageView = ImageView(context).apply {
            adjustViewBounds = true
        }
        val bitmap = bitmapCash.getOrPut(params to scale) { createIconBitmap(context, params, scale) }
        imageView.setImageBitmap(
            bitmap
        )
        container.addView(imageView)
    }

    override fun createIconBitmapWithoutContext(
        params: LayeredBitmapParams,
        scale: Float
    ): Bitmap {
        return bitmapCash.getOrPut(params to scale) { createIconBitmap(context, params, scale) }
    }
}
