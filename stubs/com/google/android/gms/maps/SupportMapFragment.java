// Stand-in for Google Maps' fragment: its view is a pale green panel showing the map as text.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        TextView view = new TextView(getActivity());
        view.setBackgroundColor(0xFFC8E6C9);
        view.setTextColor(0xFF000000);
        view.setText("Map");
        mMap = new GoogleMap(view);
        return view;
    }

    /**
     * Before onCreateView this gives null; Google Maps waits.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        getActivity().getMainExecutor().execute(() -> callback.onMapReady(mMap));
    }
}
