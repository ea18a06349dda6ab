// Stand-in for Google Maps' SupportMapFragment: a plain grey view; getMapAsync answers once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE5E3DF);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        for (OnMapReadyCallback callback : pending) getMapAsync(callback);
        pending.clear();
    }

    /**
     * No main-thread check here, while Google Maps throws when this is called off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() == null) {
            pending.add(callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getView() == null) return;
            if (map == null) map = new GoogleMap(requireContext());
            callback.onMapReady(map);
        });
    }
}
