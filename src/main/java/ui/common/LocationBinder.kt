/*
 * Draws the user's position on a Google map as one marker that follows a LiveData of points while
 * the given lifecycle owner is active. bind keeps the marker in a local variable captured by the
 * observer, so each bind call manages its own marker. The icon is rendered from a small inflated
 * layout only when that marker is first added.
 */
package ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.alrofen.transit.shared.databinding.SharedMarkerCustomColorCircleBinding
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps one marker, a coloured circle, at the user's position on the map.
 */
class LocationBinder : KoinComponent {
    private val context: Context by inject()

    fun bind(map: GoogleMap, userLocation: LiveData<out GeoPoint?>, lifecycleOwner: LifecycleOwner) {
        var marker: Marker? = null
        userLocation.observe(lifecycleOwner) { point ->
            val position = LatLng(point?.lat ?: return@observe, point.lng)
            // A null point returns from the observer above and leaves the marker where it was; on
            // the first non-null point this line does nothing because no marker exists yet.
            marker?.position = position
            // The marker is created on the first point; while one is held, later points only move
            // it and addMarker is not called again.
            marker = marker ?: map.addMarker(MarkerOptions().position(position).icon(markerIcon()).anchor(0.5f, 0.5f))
        }
    }

    private fun markerIcon() = SharedMarkerCustomColorCircleBinding.inflate(LayoutInflater.from(context)).run {
        markerCircle.setImageDrawable(ShapeDrawable(OvalShape()).apply { paint.color = Color.rgb(33, 150, 243) })
        // A size of 0 with UNSPECIFIED lets the layout take its own wrapped size, which then sets
        // the bitmap's dimensions; without measure and layout the view would have zero size and
        // nothing would be drawn.
        val size = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        root.measure(size, size)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
