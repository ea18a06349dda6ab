/*
 * Base activity that shows a banner ad from AdsViewModel in the layout's container, or collapses
 * that container when ads are turned off. onCreate starts two coroutines. One moves each AdView
 * emitted by the view model into the container while the activity is at least STARTED. The other,
 * once CREATED, either sizes the container to the adaptive banner height or animates it to zero
 * height and hides it. onResume asks the view model for an ad of adWidth, and the container,
 * divider and width are all resolved lazily on first use.
 */
package fentenor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alrofen.transit.shared.lib.ui.BasePresenterActivity
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.google.android.material.divider.MaterialDivider
import ads.AdConfigurationProvider
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import logging.Logger
import res.AdsResources
import app.util.hide
import viewmodel.AdsViewModel

/**
 * Shows the ad collected from [AdsViewModel] in the layout's `adsContainer` and collapses it when ads are disabled.
 *
 * Add a FrameLayout with ID `adsContainer` to your layout so the ad can handle the height.
 * Add a MaterialDivider with ID `adsDivider` so that the divider is hidden when ads are disabled.
 */
abstract class FenteNorActivity : BasePresenterActivity() {
    // The view model is resolved lazily.
    private val viewModel: AdsViewModel by viewModel()

    /**
     * Resolved from Koin on first access, guarded against concurrent
     * first access.
     */
    private val adManager: AdConfigurationProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The Koin lookup runs on first access, which is inside the launchWhenCreated block in
        // onCreate.
        get<AdConfigurationProvider>()
    }

    /**
     * Found by resource name, not by a generated ID, so it must first be read after the layout is
     * set; subclasses may override it with a direct reference.
     */
    open val adsContainer by lazy<FrameLayout> { findViewById(resources.getIdentifier("adsContainer", "id", packageName)) }
    /**
     * Nullable, so layouts without a divider work: the collapse path calls hide() through a safe
     * call.
     */
    open val adsDivider by lazy<MaterialDivider?> {
        findViewById(
            resources.getIdentifier("adsDivider", "id", packageName)
        )
    }

    /**
     * Width in dp, computed once and cached. Before layout the container width is 0, so the screen
     * width is used instead. For example, 1080 px at density 2.75 gives 392 dp, and that value
     * stays even after the container is laid out.
     */
    open val adWidth: Int by lazy {
        @Suppress("DEPRECATION")
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics().also { display.getMetrics(it) }
        val density = displayMetrics.density

        var adWidthPixels = adsContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        // toInt truncates, so the width is rounded down to whole dp.
        val adWidth = (adWidthPixels / density).toInt()
        Logger.log("Calculated AdWidth: $adWidthPixels $adWidth")
        adWidth
    }

    /**
     * No presenter is attached; the activity only manages the ad area.
     */
    override fun getPresenter(): BasePresenter? = null

    /**
     * Nothing runs on the first resume; ad loading happens in onResume on every resume.
     */
    override fun onFirstResume() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts when it starts again,
            // so the container is only changed while the activity is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.adView.collect(object : FlowCollector<AdView?> {
                        override suspend fun emit(value: AdView?) {
                            Logger.log("Collected AdView")
                            // A null emission clears the container, leaving no ad shown.
                            if (value == null) {
                                Logger.log("Collected AdView is null")
                                adsContainer.removeAllViews()
                            } else {
                                // If the AdView already has a parent, remove it
                                if (value.parent != null) {
                                    (value.parent as ViewGroup).removeView(value)
                                }
                                // The detach above is needed because addView throws
                                // IllegalStateException for a child that still has a parent.
                                // Clearing first keeps the container to at most the one ad just
                                // added.
                                adsContainer.removeAllViews()
                                adsContainer.addView(value)
                            }
                        }
                    })
                }
            }
        }

        // Runs once, after the activity reaches CREATED, and decides between reserving space for
        // the ad and collapsing the area.
        lifecycleScope.launchWhenCreated {
            adsContainer.setBackgroundResource(AdsResources.containerBackground)
            if (adManager.shouldShowAds()) {
                // adWidth is in dp; the returned size gives the banner height for the current
                // orientation.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application, adWidth)

                val layoutParams = adsContainer.layoutParams
                layoutParams.height = adSize.getHeightInPixels(this@FenteNorActivity)
                // Reassigning layoutParams is what makes the new pixel height take effect, since
                // it requests a new layout.
                adsContainer.layoutParams = layoutParams
            } else {
                // Ads are disabled: hide the divider and collapse the container.
                adsDivider?.hide()

                // Already GONE means nothing is left to collapse, so the animation is skipped.
                if (adsContainer.visibility != View.GONE) {
                    // The start height is captured once. If the container is not laid out yet,
                    // this is 0 and only the alpha visibly changes.
                    val heightIn = adsContainer.height

                    ValueAnimator.ofFloat(1f, 0f).run {
                        duration = 100L
                        interpolator = AccelerateInterpolator()

                        addUpdateListener {
                            val updatedAnimationValue = animatedValue as Float

                            val layoutParams = adsContainer.layoutParams
                            // The height and the alpha shrink together. For example, with heightIn
                            // 150 and a value of 0.4, the height becomes 60 px and the alpha 0.4.
                            layoutParams.height = (heightIn * updatedAnimationValue).toInt()
                            adsContainer.layoutParams = layoutParams
                            adsContainer.alpha = updatedAnimationValue
                        }

                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // After the animation reaches zero height, hide() removes the
                                // container from view.
                                adsContainer.hide()
                            }
                        })

                        start()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests an ad on every resume with the cached dp width, and the result comes back
        // through the adView flow collected in onCreate.
        viewModel.loadAd(adWidth)
    }
}
