// Stand-in for Google Maps' CameraUpdateFactory; bounds are fitted with the stand-in's plain model (half-size 180/2^zoom degrees).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(p -> new CameraPosition(latLng, p.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(p -> new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(p -> new CameraPosition(p.target, zoom));
    }

    /**
     * Padding and view size are ignored; a 10-degree span gives half 5, 180/5 = 36, so zoom
     * log2(36), about 5.17.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double half = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude) / 2;
        float zoom = half > 0 ? (float) (Math.log(180 / half) / Math.log(2)) : 21f;
        return new CameraUpdate(p -> new CameraPosition(bounds.getCenter(), zoom));
    }
}
