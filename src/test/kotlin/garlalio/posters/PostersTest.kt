/*
 * Opens a tram route's poster screen as the route list does, and checks that the image it shows is
 * byte for byte what the server returns for poster index d. The tests step to the next poster, go
 * to the shapes screen and come back, and recover through the retry view after the backend was
 * unreachable. Glide's disk cache is cleared first, so the download path really runs.
 */
package garlalio.posters

import android.view.View
import app.config.TnnConfigurations
import app.transit.data.RouteMapSource
import com.bumptech.glide.Glide
import com.alrofen.transit.shared.databinding.SharedRetrievingDataProgressBinding
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.torravel.univ.databinding.FragmentGarlaLioPostersBinding
import com.torravel.univ.databinding.FragmentGarlaLioShapesBinding
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.lib.ui.DefaultSecondLevelActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import quaderel.GarlaLioShapesFragment
import testing.AppTest

class PostersTest : AppTest() {

    /**
     * The expected bytes, fetched straight from the server for route TNN_T1 and index d.
     */
    private fun poster(d: Int) = URL("${server.baseUrl()}/tnnPoster?r=TNN_T1&t=0&d=$d&token=t").readBytes().toList()

    private fun DefaultSecondLevelActivity.shown(tag: String): View {
        var view: View? = null
        waitUntil { view = supportFragmentManager.findFragmentByTag(tag)?.view; view != null }
        return view!!
    }

    /** The route's posters, opened with the intent the tram route list row builds. */
    private fun open(): DefaultSecondLevelActivity {
        val main = startToMain()
        // The theme comes from the tram map style, as in the intent the route list builds.
        val theme = GlobalContext.get().get<RouteMapSource>().buildMapStyle(TnnConfigurations.tramType).themeResId
        DefaultSecondLevelActivity.startGarlaLioPosters(main, theme, UnivAgencyAndId("TNN_T1"), TnnConfigurations.tramType.type)
        return followStarted(main) as DefaultSecondLevelActivity
    }

    /**
     * Uses a longer wait (20_000) than the default, since this covers a download. It only passes
     * when the large image is visible and its file holds exactly poster d.
     */
    private fun FragmentGarlaLioPostersBinding.showing(d: Int) = waitUntil(20_000) {
        bigImageView.visibility == View.VISIBLE && bigImageView.currentImageFile?.readBytes()?.toList() == poster(d)
    }

    @Test
    fun posterDownloadsThenNextPosterAndShapesButtons() {
        // Downloaded afresh, not from an earlier test's cache.
        Thread { Glide.get(app).clearDiskCache() }.apply { start() }.join()
        val screen = open()
        val root = screen.shown("ShowGarlaLioPostersTag")
        val view = FragmentGarlaLioPostersBinding.bind(root)
        view.showing(0)
        val progress = SharedRetrievingDataProgressBinding.bind(root)
        // Both progress indicators are gone once the image is shown.
        assertEquals(listOf(View.GONE, View.GONE), listOf(progress.primaryProgress.visibility, progress.secondaryProgress.visibility))
        // A secondary progress above zero shows that download progress was reported.
        assertTrue(progress.secondaryProgress.progress > 0)
        assertEquals(View.VISIBLE, view.firstButton.visibility)

        // firstButton moves on to the next poster, index 1.
        view.firstButton.performClick()
        view.showing(1)

        // secondButton opens the route's shapes screen.
        view.secondButton.performClick()
        val shapes = FragmentGarlaLioShapesBinding.bind(screen.shown("ShowGarlaLioShapesTag"))
        waitUntil { shapes.secondText.text == "Kadriorg" }
        assertEquals(View.VISIBLE, shapes.thirdButton.visibility)
        // thirdButton goes back to the posters, which start again at index 0.
        shapes.thirdButton.performClick()
        FragmentGarlaLioPostersBinding.bind(screen.shown("ShowGarlaLioPostersTag")).showing(0)
    }

    @Test
    fun unreachablePostersOfferRetryAndNextPosterWrapsRound() {
        // Unreachable only while the screen opens; the finally block restores the server, so the
        // retry below succeeds.
        System.setProperty("transit.backend.url", "http://127.0.0.1:1")
        val root = try {
            open().shown("ShowGarlaLioPostersTag")
        } finally {
            System.setProperty("transit.backend.url", server.baseUrl())
        }
        val view = FragmentGarlaLioPostersBinding.bind(root)
        val retry = SharedRetryBinding.bind(root)
        waitUntil { retry.retryGroup.visibility == View.VISIBLE }
        // While loading has failed, neither navigation button is shown.
        waitUntil { listOf(view.firstButton, view.secondButton).none { it.visibility == View.VISIBLE } }

        retry.retryButton.performClick()
        view.showing(0)
        assertEquals(View.GONE, retry.retryGroup.visibility)
        view.firstButton.performClick()
        view.showing(1)
        // From index 1, next wraps back to 0, so this route has two posters.
        view.firstButton.performClick()
        view.showing(0)
    }
}
