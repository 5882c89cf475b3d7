// Stand-in for Play services: the fused provider hands on to the device's LocationManager.
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static class FusedLocationProviderApi {

        private static LocationManager device(GoogleApiClient client) {
            return client.context.getSystemService(LocationManager.class);
        }

        public Location getLastLocation(GoogleApiClient client) {
            // Reads only the GPS provider's last fix, whereas Play services' fused provider
            // combines location sources.
            return device(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                LocationListener listener) {
            device(client).requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    new android.location.LocationRequest.Builder(request.mInterval)
                            .setMinUpdateIntervalMillis(request.mFastestInterval)
                            .setQuality(request.mPriority).build(),
                    client.context.getMainExecutor(), listener);
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            device(client).removeUpdates(listener);
        }
    }
}
