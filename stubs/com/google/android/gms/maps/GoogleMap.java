// Stand-in for Google Maps, no renderer: shows its markers, camera and my-location as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final TextView mView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraUpdate mCamera;
    private boolean mMyLocationEnabled;

    GoogleMap(TextView view) {
        mView = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, removed -> {
            mMarkers.remove(removed);
            show();
        });
        mMarkers.add(marker);
        show();
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        mCamera = update;
        show();
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No permission check here, unlike Google Maps, which throws SecurityException without
        // location permission.
        mMyLocationEnabled = enabled;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder("My location: " + mMyLocationEnabled + "\n" + mCamera);
        for (Marker marker : mMarkers) {
            text.append("\n").append(marker);
        }
        mView.setText(text);
    }
}
