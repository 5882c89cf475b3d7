/*
 * Callback contract through which a location source reports connection changes, new fixes and Play
 * services connection failures.
 */
package com.zenraro.cgpsloc;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;

public interface ILocation {
    void locationDisConnected();

    void locationConnected();

    void onLocChanged(Location loc);

    void onGooglePlayError(ConnectionResult errCode);
}
