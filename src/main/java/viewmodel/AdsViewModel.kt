package viewmodel

import androidx.lifecycle.ViewModel
import com.alrofen.ads.lib.dependencies.AdmobBannerAdsProvider
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.flow.Flow

/**
 * The banner of the current screen, sized to the screen's width.
 */
internal class AdsViewModel(private val bannerAdsProvider: AdmobBannerAdsProvider) : ViewModel() {

    val adView: Flow<AdView?> = bannerAdsProvider.adViewFlow

    fun loadAd(widthDp: Int) {
        bannerAdsProvider.setLastAdWidthDips(widthDp)
    }
}
