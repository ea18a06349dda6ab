package testing

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alrofen.gdpr.databinding.BottomSheetGdprNotice2Binding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.torravel.tallinnbusstrolltramm.app.ui.main.MainActivity
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import time.TimeProvider
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Base of the job tests. The stand-in server runs, the app's base URLs point at it, and the app
 * starts as a device starts it: the manifest's providers, then its launcher activity.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app get() = RuntimeEnvironment.getApplication()

    /** Creates the manifest's providers (one starts Koin) and launches the launcher activity. */
    fun startApp(): Activity {
        @Suppress("UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return launch(launch)
    }

    /** Starts the app and accepts the consent notice when it shows: the main screen. */
    fun startToMain(): MainActivity {
        startApp()
        var next = followStarted()
        if (next is AppCompatActivity && next !is MainActivity) {
            val notice = next.supportFragmentManager.findFragmentByTag("gdprNotice") as DialogFragment
            BottomSheetGdprNotice2Binding.bind(notice.requireView()).button1.performClick()
            next = followStarted(timeoutMs = 20_000)
        }
        return next as MainActivity
    }

    /** Starts the activity an intent names, as the system would. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity that [from] (or the app, for new tasks) started last, launched in turn. */
    fun followStarted(from: Activity? = null, timeoutMs: Long = 10_000): Activity {
        var intent: Intent? = null
        waitUntil(timeoutMs) {
            intent = from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity
            intent != null
        }
        return launch(intent!!)
    }

    /** Runs the main looper until [condition] holds; background work (network, IO) goes on meanwhile. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Stops the app's clock (its Koin TimeProvider) at [at]. */
    fun fixClock(at: ZonedDateTime) = loadKoinModules(module {
        single<TimeProvider> {
            object : TimeProvider {
                override fun defaultZoneId() = at.zone
                override fun nowInZone(zoneId: ZoneId) = at.withZoneSameInstant(zoneId)
                override fun nowInZoneId(zoneId: String) = nowInZone(ZoneId.of(zoneId))
                override fun nowUtcDateTime() = org.joda.time.DateTime(at.toInstant().toEpochMilli(), org.joda.time.DateTimeZone.UTC)
                override fun instantNow() = at.toInstant()
            }
        }
    })

    /** The stand-in map of a map screen, once the screen has handed it its callbacks. */
    fun mapOf(screen: Fragment): GoogleMap {
        var map: GoogleMap? = null
        waitUntil { screen.view != null }
        screen.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single().getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    companion object {
        val server: StubServer = StubServer.start(0).also { System.setProperty("transit.backend.url", it.baseUrl()) }
    }
}
