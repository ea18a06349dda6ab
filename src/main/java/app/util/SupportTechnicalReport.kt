/*
 * Holds app and device details for a support message and renders them as labeled lines after a
 * caller-supplied lead-in. The lines come out as plain text or as URL-encoded text.
 */
package app.util

import java.net.URLEncoder

data class SupportTechnicalReport(
    private val packageName: String,
    private val versionCode: String,
    private val versionName: String,
    private val model: String,
    private val brand: String,
    private val device: String,
    private val sdkInt: String,
    private val codeName: String,
    private val release: String,
    private val carrier: String,
    private val langs: List<String>
) {

    /**
     * Produces "complement: " followed by one "Label= value" line per field, ending with a blank
     * line.
     */
    fun toReportText(complement: String): String {
        return complement +
                ": \nApp Package Name= " + packageName + "" +
                "\nApp Version Code= " + versionCode + "" +
                "\nApp Version Name= " + versionName +
                "\nDevice= " + device +
                "\nModel= " + model +
                "\nBrand= " + brand +
                "\nSDK INT= " + sdkInt +
                "\nCode Name= " + codeName +
                "\nRelease= " + release +
                "\nCarrier= " + carrier +
                "\nLangs= " + langs +
                "\n\n"
    }

    /**
     * Values are URL-encoded and line breaks are written as %0A. The final replace turns every
     * remaining space, including those in labels and the complement, into %20.
     */
    fun toEncodedReportText(complement: String): String {
        return (complement +
                ":%0AApp Package Name= " + encodeValue(packageName) + " " +
                "%0AApp Version Code= " + encodeValue(versionCode) + " " +
                "%0AApp Version Name= " + encodeValue(versionName) +
                " %0ADevice= " + encodeValue(device) +
                " %0AModel= " + encodeValue(model) +
                " %0ABrand= " + encodeValue(brand) +
                " %0ASDK INT= " + encodeValue(sdkInt) +
                " %0ACode Name= " + encodeValue(codeName) +
                " %0ARelease= " + encodeValue(release) +
                " %0ACarrier= " + encodeValue(carrier) +
                " %0ALangs= " + langs +
                " %0A%0A")
            .replace(" ", "%20")
    }

    /**
     * URLEncoder writes spaces as + in form encoding. Swapping + for %20 keeps spaces right in a
     * URL, since a literal plus was already encoded as %2B.
     */
    private fun encodeValue(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20")
}
