/*
 * Drives the premium tab of the main screen against the billing library's Purchases singleton,
 * Firebase sign-in and the test server. It checks the offering's prices, savings, trial and app
 * lists; a purchase that fails after sign-in; an entitled user's status, learn-more dialog,
 * subscription linking and hidden ads; and how the non-annual package is chosen. Entitlements
 * granted on the shared Purchases instance outlive a test, so they are cleared after each one.
 * Each test signs out or starts from its own state, and sign-in goes through the account chooser
 * that signInAs answers.
 */
package purchases.ui

import android.accounts.Account
import android.accounts.AccountManager
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import app.purchase.PurchaseService
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.StoreProduct
import com.torravel.purchases.databinding.FragmentPurchasesWithSyncBinding
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.app.ui.main.MainActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import result.Success
import testing.AppTest

class PremiumTest : AppTest() {

    private val longDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

    private fun MainActivity.selectTab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = id
        // Runs the pending tab switch, so the fragment exists before openPremium looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.openPremium(): FragmentPurchasesWithSyncBinding {
        selectTab(R.id.tab_premium)
        // Fails unless exactly one premium fragment is attached.
        return FragmentPurchasesWithSyncBinding.bind(supportFragmentManager.fragments.single { it is PurchasesWithSyncFragment }.requireView())
    }

    /** Picks [email] in the sign-in screen that the app has just started. */
    private fun signInAs(email: String) {
        // The added account is what the sign-in chooser lists.
        shadowOf(AccountManager.get(app)).addAccount(Account(email, "com.google"))
        followStarted()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
    }

    private fun View.shows(text: String): Boolean =
        isShown && (this is TextView && this.text.toString() == text || this is ViewGroup && children.any { it.shows(text) })

    @After
    fun forgetEntitlements() {
        // The billing stand-in is a process singleton: take back what a test granted.
        (Purchases::class.java.getDeclaredField("granted").apply { isAccessible = true }.get(Purchases.sharedInstance) as MutableMap<*, *>).clear()
    }

    @Test
    fun withoutEntitlementPremiumOffersPackagesAndThePurchaseStaysUnpaid() {
        // Installs one company app, so it alone appears in the provider list.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = CompanyApp.KissWeather.packageName })
        FirebaseAuth.getInstance().signOut()
        val main = startToMain()
        val offer = main.openPremium().includedOffering
        waitUntil { offer.root.isShown }

        assertEquals("€29.99", offer.annualPriceTv.text.toString())
        // Annual 29.99 over 12 months is about 2.50 a month; against 3.99 monthly that is about
        // 37% less, which is the saving shown below.
        assertEquals("€2.50 / month", offer.annualMonthlyPriceTv.text.toString())
        assertEquals("€3.99", offer.nonAnnualPriceTv.text.toString())
        assertEquals("1 month", "${offer.nonAnnualMonthsTv.text} ${offer.nonAnnualPeriodTv.text}")
        assertEquals("€3.99 / month", offer.nonAnnualMonthlyPriceTv.text.toString())
        assertEquals("Save 37%", offer.savingsTv.text.toString())
        // The trial ends seven days from today, in the long localized format.
        assertEquals("Free trial until ${LocalDate.now().plusDays(7).format(longDate)}", offer.renewalDateTv.text.toString())
        // Lists every company app except this one.
        assertEquals(CompanyApp.getAll() - CompanyApp.TallinnTransit, (offer.benefitsLv.adapter as CompanyAppListAdapter).list)
        assertEquals(listOf(CompanyApp.KissWeather), (offer.benefitsProviderLv.adapter as CompanyAppListAdapter).list)

        offer.adminSubscriptionBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The manage button opens the store's subscriptions page.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(main).nextStartedActivity.dataString)

        offer.continueBtn.performClick()
        // Continuing needs a real account; after sign-in the purchase fails with an error message
        // and the offering is shown again.
        signInAs("buyer@example.com")
        waitUntil { main.window.decorView.shows("Something went wrong") }
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        waitUntil { offer.root.isShown }
    }

    @Test
    fun entitledUserSeesStatusLinksSubscriptionLearnsMoreAndGetsNoAds() {
        FirebaseAuth.getInstance().signOut()
        val main = startToMain()
        Purchases.sharedInstance.grantEntitlementForTest("ads_free_user")
        val premium = main.openPremium()
        val status = premium.includedPurchaseStatus
        waitUntil { status.root.isShown }
        assertFalse(premium.includedOffering.root.isShown)
        // The status shows an expiry 365 days ahead for the granted entitlement.
        assertEquals(LocalDate.now().plusDays(365).format(longDate), status.expirationDateTv.text.toString())

        status.statusBenefitsMoreBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val learnMore = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Contact support", learnMore.getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())
        learnMore.dismiss()

        // Records a subscription on the server for the current user, so linking finds one.
        server.addSubscription(FirebaseAuth.getInstance().currentUser!!.uid, CompanyApp.TallinnTransit.id, "premium_annual")
        status.linkSubscriptionBtn.performClick()
        signInAs("subscriber@example.com")
        waitUntil { main.window.decorView.shows("Subscription linked") }

        main.selectTab(R.id.tab_home)
        main.findViewById<View>(R.id.tnnBusBt).performClick()
        val section = followStarted(main)
        // With the entitlement, the section's ads container is hidden.
        waitUntil { section.findViewById<View>(R.id.adsContainer).visibility == View.GONE }
    }

    @Test
    fun otherPackageFallsBackFromMonthlyAndSavingsFollowIt() {
        val main = startToMain()
        // Prices are given both as text and in micros (29.99 is 29_990_000).
        fun pkg(type: PackageType, price: String, micros: Long) = Package(type.name, type, StoreProduct(type.name, price, micros, "EUR"))
        var packages = listOf(pkg(PackageType.ANNUAL, "€29.99", 29_990_000), pkg(PackageType.SIX_MONTH, "€17.99", 17_990_000),
            pkg(PackageType.THREE_MONTH, "€9.99", 9_990_000))
        val billing = GlobalContext.get().get<PurchaseService>()
        loadKoinModules(module {
            // Replaces only getOffering and delegates everything else to the real service; it
            // reads the var on each call, so reassigning packages changes the next answer.
            single<PurchaseService> { object : PurchaseService by billing { override suspend fun getOffering() = Success(Offering("test", packages)) } }
        })
        val premium = main.openPremium()
        val offer = premium.includedOffering
        waitUntil { offer.root.isShown }
        // With no monthly package, the three-month one is used: 9.99 / 3 = 3.33 a month, and 2.50
        // against that is 25% less.
        assertEquals("3 months, Save 25%", "${offer.nonAnnualMonthsTv.text} ${offer.nonAnnualPeriodTv.text}, ${offer.savingsTv.text}")

        packages = packages.take(2)
        offer.retryBtn.performClick()
        // Without the three-month package, six months is shown: 17.99 / 6 ≈ 3.00 a month, and 2.50
        // is 17% less than that.
        waitUntil { offer.root.isShown && offer.nonAnnualMonthsTv.text.toString() == "6" }
        assertEquals("€3.00 / month, Save 17%", "${offer.nonAnnualMonthlyPriceTv.text}, ${offer.savingsTv.text}")

        packages = packages.drop(1)
        offer.retryBtn.performClick()
        // With only the annual package left, the offering is hidden and the retry view is shown.
        waitUntil { premium.includedRetry.root.isShown }
        assertFalse(offer.root.isShown)
    }
}
