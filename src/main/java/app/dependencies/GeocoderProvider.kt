/*
 * Holds a Geocoder that is built from the context on first use, plus a listener that only this
 * class can assign. The listener's interface reports a chosen Place, a dismissal or an error
 * message.
 */
package app.dependencies

import android.content.Context
import android.location.Geocoder
import com.google.android.libraries.places.api.model.Place
import services.GeocoderService

class GeocoderProvider(private val context: Context) : GeocoderService {
    private val geocoder: Geocoder by lazy { Geocoder(context) }
    var listener: GeocoderListener? = null
        private set

    interface GeocoderListener {
        fun onPlaceSelected(place: Place)
        fun onDismissed()
        fun onError(message: String)
    }
}
