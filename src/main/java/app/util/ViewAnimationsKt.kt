/*
 * View extensions that build animators for alpha and for a view's circle angle and radius in a
 * ConstraintLayout, plus a fade-in and visibility shortcuts. The builders return unstarted
 * animators whose listeners write each frame's value into the view. Only fadeInAnimation starts
 * its own animator.
 */
package app.util

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

fun View.buttonAlphaAnimator(
    duration: Long,
    startAlpha: Float = 0.0f,
    endAlpha: Float = 1.0f
): ValueAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
    this.duration = duration
    interpolator = LinearInterpolator()
    // By default alpha moves linearly from fully transparent to opaque.
    addUpdateListener(this@buttonAlphaAnimator::applyAlphaFromAnimator)
}

private fun View.applyAlphaFromAnimator(animation: ValueAnimator) {
    alpha = animation.animatedValue as Float
}

fun View.buttonAngleAnimator(
    duration: Long,
    startAngle: Int,
    endAngle: Int,
): ValueAnimator = ValueAnimator.ofInt(startAngle, endAngle).apply {
    this.duration = duration
    interpolator = FastOutSlowInInterpolator()
    addUpdateListener(this@buttonAngleAnimator::applyAngleFromAnimator)
}

private fun View.applyAngleFromAnimator(animation: ValueAnimator) {
    val angle = animation.animatedValue as Int
    // The layout params must be ConstraintLayout.LayoutParams, or the cast throws on the first
    // frame. requestLayout applies the new angle.
    val params: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
    params.circleAngle = angle.toFloat() // angle in degrees
    requestLayout()
}

fun View.buttonRadiusAnimator(
    duration: Long,
    startRadius: Int,
    endRadius: Int,
    context: Context
): ValueAnimator = ValueAnimator.ofInt(startRadius, endRadius).apply {
    this.duration = duration
    interpolator = FastOutSlowInInterpolator()
    addUpdateListener { animation: ValueAnimator ->
        val cornerRadius = animation.animatedValue as Int
        val params: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
        // Frame values are dp converted to pixels each frame. For example, 40 dp at density 2
        // becomes 80 px.
        params.circleRadius = context.dpToPx(cornerRadius.toFloat()) // radius in px
        requestLayout()
    }
}


fun View.fadeInAnimation(
    durationMs: Long = 400,
    animInterpolator: TimeInterpolator = AccelerateInterpolator()
) {
    // Views that are already visible are left alone, so repeated calls do not restart the fade.
    // Alpha is zeroed before showing so the view does not appear at full opacity.
    if (visibility != View.VISIBLE) {
        alpha = 0f
        show()

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMs
            interpolator = animInterpolator
            addUpdateListener(this@fadeInAnimation::applyFadeAlpha)
            start()
        }
    }
}

private fun View.applyFadeAlpha(valueAnimator: ValueAnimator){
    alpha = (valueAnimator.animatedValue as Float)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
