// Stand-in for Google Maps: a latitude and longitude in degrees.
package com.google.android.gms.maps.model;

public record LatLng(double latitude, double longitude) {
}
