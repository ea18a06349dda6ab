// Stand-in for Google Maps' Marker: keeps its state; showing the info window asks the map's adapter for its view.
package com.google.android.gms.maps.model;

import java.util.List;
import java.util.function.Consumer;

public final class Marker {
    private final List<Marker> owner;
    private final Consumer<Marker> infoWindow;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private Object tag;
    private boolean visible = true;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> owner, Consumer<Marker> infoWindow) {
        this.owner = owner;
        this.infoWindow = infoWindow;
        // Anchor and flat from the options are not carried over, unlike Google Maps.
        position = options.position;
        icon = options.icon;
        rotation = options.rotation;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        // The adapter's views are requested and then discarded, so nothing is shown.
        infoWindow.accept(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }
}
