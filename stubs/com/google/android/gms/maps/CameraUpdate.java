// Stand-in for Google Maps: where a camera move goes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public record CameraUpdate(LatLng target, float zoom) {
}
