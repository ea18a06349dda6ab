/*
 * Draws two drawable resources as one image. The background layer is recolored with a single tint
 * color, and the foreground is drawn over it untinted. Bounds given to it pass to both layers, and
 * its padding comes from the background.
 */
package com.alrofen.transit.shared.lib.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import resources.Drawables

class TintedLayersDrawable(context: Context) : Drawable() {

    private val foregroundDrawable = ContextCompat.getDrawable(context, Drawables.layerForeground)!!
    private val backgroundDrawable = ContextCompat.getDrawable(context, Drawables.layerBackground)!!
    private var tintColor = Color.WHITE

    override fun draw(canvas: Canvas) {
        backgroundDrawable.draw(canvas)
        // SRC_IN keeps the alpha already on the canvas and replaces its color with tintColor, so
        // the background becomes a solid shape in the tint and its transparent areas stay clear.
        // The foreground is drawn after this step, so it keeps its own colors.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN)
        foregroundDrawable.draw(canvas)
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        backgroundDrawable.setBounds(left, top, right, bottom)
        foregroundDrawable.setBounds(left, top, right, bottom)
    }

    override fun setBounds(bounds: Rect) {
        backgroundDrawable.bounds = bounds
        foregroundDrawable.bounds = bounds
    }

    /**
     * This does not invalidate the drawable, so the new color appears only on the next draw.
     */
    fun setTintColor(@ColorInt tintColor: Int) {
        this.tintColor = tintColor
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        throw UnsupportedOperationException()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        throw UnsupportedOperationException()
    }

    override fun getPadding(padding: Rect): Boolean {
        return backgroundDrawable.getPadding(padding)
    }
}
