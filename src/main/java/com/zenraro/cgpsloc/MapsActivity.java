/*
 * Shows the device's position on a Google map and as text, and lets the user log out. onCreate
 * inflates the layout, binds views, requests the map asynchronously and starts a LocManager with
 * this activity as delegator at the base update rate. Each fix replaces the single marker,
 * recenters the camera and updates the text, but fixes arriving before onMapReady has stored the
 * map are dropped. onDestroy shuts the location manager down before unbinding views.
 */
package com.zenraro.cgpsloc;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenraro.cgpsloc.commons.PrefHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback,ILocation {

    @Bind(R.id.gps_text)
    protected TextView mGps;

    private GoogleMap mMap;
    private LocManager mLocationManager;
    private Marker mMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        mLocationManager = LocManager.create(this);
        mLocationManager.setDelegator(this);
        // A multiplier of 1 keeps the base 3000 ms interval and 2000 ms fastest interval.
        mLocationManager.connect(1);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }

    @Override
    public void locationDisConnected() {

    }

    @Override
    public void locationConnected() {

    }

    @Override
    public void onLocChanged(Location loc) {
        if(mMap != null && loc != null){
            // mGps is null after unbind, so the text is only updated while views are bound.
            if(mGps != null){
                mGps.setText("CURRENT LOCATION \n \t Latitude : " + loc.getLatitude() +"\n \t Longitude : "
                        + loc.getLongitude() + "\n \t Accuracy : "  + loc.getAccuracy());
                mGps.setVisibility(View.VISIBLE);
            }
            // Add a marker at the current location and move the camera
            LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            // Only one marker is kept: the previous one is removed before the new one is added.
            if (mMarker != null) {
                mMarker.remove();
            }
            mMarker = mMap.addMarker(new MarkerOptions().position(latLng).title("Your location "));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onGooglePlayError(ConnectionResult errCode) {

    }

    @Override
    protected void onDestroy() {
        if (mLocationManager != null){
            // Stopping updates and disconnecting here keeps fixes from reaching the activity after
            // it is destroyed.
            mLocationManager.shutdown();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick(R.id.logout)
    void onLogout(Button btn){
        PrefHelper.removeCurrentEmail();
        finish();
    }
}
