/*
 * Context and activity extensions for connectivity and package checks, dp conversion, keyboard
 * hiding, opening other apps or their store listing, and sending support messages.
 * buildTechnicalReport gathers package, device, carrier and locale data into a
 * SupportTechnicalReport. shareByEmail renders that report as plain text, and shareWhatsApp
 * renders it as URL-encoded text. openAppOrStore launches an installed package directly. Otherwise
 * it asks for consent in a dialog before openPlayStore tries the market scheme and then the web
 * listing.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Size
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.ConfigurationCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.alrofen.transit.shared.lib.R
import com.alrofen.transit.shared.lib.ui.EmailIntentBuilder
import logging.Logger
import app.log.Analytics
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 23 the active network's capabilities are checked, and the connection counts only if
    // its transport is Wi-Fi, cellular or VPN. A network with some other transport, such as
    // Ethernet alone, gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                )
    } else {
        // Older releases use NetworkInfo, where having no active network also gives false.
        val activeNetworkInfo = cm?.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}

fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        // Flags 0 ask for no extra details. The call only needs to throw NameNotFoundException for
        // a missing package, which is logged and mapped to false.
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        Logger.LOGE(e.localizedMessage ?: "null", e)
        false
    }
}

fun Context.dpToPx(dips: Float): Int {
    // Scales by display density, then truncates. For example, 10 dp at density 2.75 gives 27.5,
    // returned as 27 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dips,
        resources.displayMetrics
    ).toInt()
}


fun Context.buildTechnicalReport(): SupportTechnicalReport {
    // If the lookup fails, pInfo stays null, so both version fields become "unknown" instead of
    // the report failing.
    var pInfo: PackageInfo? = null
    try {
        pInfo = packageManager.getPackageInfo(packageName, 0)
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
    }

    // The carrier defaults to "unknown" when the telephony service is missing. Locales arrive as
    // comma-joined language tags, so "en-US,fr-FR" becomes a two-entry list.
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    return SupportTechnicalReport(
        packageName,
        pInfo?.let { PackageInfoCompat.getLongVersionCode(pInfo) }?.toString() ?: "unknown",
        pInfo?.versionName ?: "unknown",
        Build.MODEL,
        Build.BRAND,
        Build.DEVICE,
        Build.VERSION.SDK_INT.toString(),
        Build.VERSION.CODENAME,
        Build.VERSION.RELEASE,
        telephonyManager?.networkOperatorName ?: "unknown",
        ConfigurationCompat.getLocales(resources.configuration).toLanguageTags().split(",")
    )
}

fun AppCompatActivity.hideKeyboard() {
    val view = this.currentFocus
    // With no focused view there is no window token to pass, so nothing happens.
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Context.launchApp(packageName: String) {
    // A package without a launch intent yields null and nothing is started.
    packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
}

fun Context.openAppOrStore(packageName: String, referrer: String) {
    // Installed packages open directly. Otherwise the store opens only after the user confirms.
    if (isPackageInstalled(packageName)) {
        launchApp(packageName)
    } else {
        showAppInGooglePlayWithConsent(
            packageName,
            referrer
        )
    }
}

fun Context.logNotificationPermission() {
    val sdkInt = Build.VERSION.SDK_INT.toString()
    // The check event is always logged, then exactly one of the yes or no events. Each is suffixed
    // with the SDK level.
    Analytics.logEventWithSuffix("NOTIF_PERM_CHECK", sdkInt)
    if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
        Analytics.logEventWithSuffix("NOTIF_PERM_YES", sdkInt)
    } else {
        Analytics.logEventWithSuffix("NOTIF_PERM_NO", sdkInt)
    }
}

fun Context.openPlayStore(packageName: String, referrer: String) {
    try {
        // The referrer is appended verbatim after the package id, so it must already be formatted
        // as query text.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${packageName}${referrer}")
            )
        )
    } catch (e: ActivityNotFoundException) {
        // When no app handles the market scheme, the same listing is opened as a web page.
        Logger.LOGE(e.localizedMessage ?: "null", e)
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${packageName}${referrer}")
            )
        )
    }
}

fun Context.showAppInGooglePlayWithConsent(packageName: String, referrer: String) {
    // Only the positive button opens the store; the negative one just dismisses the dialog.
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.open_in_store_try_title)
        .setPositiveButton(R.string.open_in_store_try_consent) { _, _ ->
            openPlayStore(packageName, referrer)
        }
        .setNegativeButton(R.string.open_in_store_try_ignore, { _, _ -> })
        .show()
}

fun Context.shareByEmail(emailRecipient: String, subject: String) {
    // The plain-text rendering with real line breaks suits an email body, and the chooser lets the
    // user pick the mail app.
    val supportTechnicalInfo = buildTechnicalReport().toReportText(getString(R.string.share_technical_report_complement))
    startActivity(
        Intent.createChooser(
            EmailIntentBuilder.create(this)
                .addTo(emailRecipient)
                .setSubject(subject)
                .setBody(supportTechnicalInfo)
                .toIntent(),
            getString(R.string.send_by_email)
        )
    )
}

fun Context.shareWhatsApp(number: String) {
    val whatsAppMessage =
        buildTechnicalReport().toEncodedReportText(getString(R.string.share_technical_report_complement))

    // The encoded rendering is needed because the text is spliced directly into the link's query
    // string.
    val whatsAppUri = Uri.parse(
        "https://wa.me/$number?text=$whatsAppMessage"
    )
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            whatsAppUri
        )
    )
}

fun Context.vectorToBitmap(
    @DrawableRes id: Int,
    @ColorInt color: Int?,
    scale: Float,
): Bitmap {
    // The non-null assertion throws if the resource does not load as a vector drawable.
    val drawable = VectorDrawableCompat.create(resources, id, null)!!

    val originalDrawableSize = Size(drawable.intrinsicWidth, drawable.intrinsicHeight)

    // The size is the intrinsic size times scale, truncated. For example, 24x24 at scale 1.5 gives
    // a 36x36 bitmap.
    val bitmap = Bitmap.createBitmap(
        (originalDrawableSize.width * scale).toInt(),
        (originalDrawableSize.height * scale).toInt(),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Bounds cover the whole canvas, so the drawable is stretched to the scaled size.
    drawable.bounds = Rect(0, 0, canvas.width, canvas.height)

    // A null color keeps the drawable's own colors.
    if (color != null) {
        DrawableCompat.setTint(drawable, color)
    }
    drawable.draw(canvas)
    return bitmap
}
