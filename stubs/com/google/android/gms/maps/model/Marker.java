// Stand-in for Google Maps: a marker on a map, until it is removed.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public class Marker {
    private final MarkerOptions mOptions;
    private final Consumer<Marker> mOnRemove;

    public Marker(MarkerOptions options, Consumer<Marker> onRemove) {
        mOptions = options;
        mOnRemove = onRemove;
    }

    public void remove() {
        mOnRemove.accept(this);
    }

    @Override
    public String toString() {
        return "Marker '" + mOptions.mTitle + "' at " + mOptions.mPosition;
    }
}
