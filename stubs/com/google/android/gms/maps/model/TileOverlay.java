// Stand-in for Google Maps' TileOverlay: keeps its state; the tiles are fetched only by whoever asks its provider.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> owner;
    private final TileProvider tileProvider;
    private boolean visible = true;
    private float transparency;

    public TileOverlay(TileOverlayOptions options, List<TileOverlay> owner) {
        this.owner = owner;
        tileProvider = options.getTileProvider();
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    /**
     * Does nothing here, while Google Maps drops cached tiles so the provider is asked again.
     */
    public void clearTileCache() {
    }

    public void remove() {
        owner.remove(this);
    }
}
