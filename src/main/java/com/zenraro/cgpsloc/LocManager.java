/*
 * Wraps a Google Play services API client and the fused location provider, forwarding each result
 * to one ILocation delegator. Callers create it, set the delegator, then call connect; onConnected
 * starts periodic high-accuracy updates and passes on the last known fix, and later fixes arrive
 * through onLocationChanged. The delegator must be set before connect, because the callbacks call
 * it without checking for null. shutdown removes updates before disconnecting, since removal only
 * runs while the client is still connected.
 */
package com.zenraro.cgpsloc;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocManager implements LocationListener, GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	// Stores the current instantiation of the location client in this object

	private GoogleApiClient mClient;
	private LocationRequest mLocRec;
	private Context mContext;

	/**
	 * Set on the first update from the provider, as distinct from the last-known fix handed over
	 * at connect time.
	 */
	private boolean mHasLiveFix = false;
	private ILocation mDelegator;

	// Intervals to update location
	private static final long UPDATE_INTERVAL = 3000;
	private static final long FASTEST_INTERVAL = 2000;

	public static LocManager create(Context c) {
		return new LocManager(c);
	}

	private LocManager(Context c) {
		mContext = c;
	}

	public void setDelegator(ILocation requester) {
		mDelegator = requester;
	}

	public boolean isConnected() {
		return mClient != null && mClient.isConnected();
	}

	/**
	 * The multiplier scales both intervals: 1 gives 3000 ms normal and 2000 ms fastest, 2 gives
	 * 6000 ms and 4000 ms.
	 */
	public synchronized void connect(long multiplier) {
		createLocationRequest(multiplier);
		mClient = new GoogleApiClient.Builder(mContext).addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
		mClient.connect();
	}

	private void createLocationRequest(long multiplier) {
		mLocRec = LocationRequest.create();
		mLocRec.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocRec.setInterval(UPDATE_INTERVAL * multiplier);
		mLocRec.setFastestInterval(FASTEST_INTERVAL * multiplier);
	}

	public void shutdown() {
		stopPeriodicUpdates();
		if (mClient != null) {
			if (mClient.isConnected() || mClient.isConnecting()) {
				mClient.disconnect();
			}
		}
		mClient = null;
	}

	/**
	 * Sets the base intervals doubled, 6000 ms and 4000 ms, whatever multiplier connect was given,
	 * then re-requests updates so the new rate takes effect; connect must have run first because
	 * mLocRec is created there.
	 */
	public void reduceUpdateRateByHalf() {
		mLocRec.setInterval(UPDATE_INTERVAL * 2);
		mLocRec.setFastestInterval(FASTEST_INTERVAL * 2);
		startPeriodicUpdates();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		startPeriodicUpdates();
		mDelegator.locationConnected();
		// If getLastLocation throws, lastFix stays null and no initial fix is forwarded.
		Location lastFix = null;
		if (mClient != null) {
			try {
				lastFix = LocationServices.FusedLocationApi.getLastLocation(mClient);
			} catch (IllegalStateException | SecurityException exp) {
			}
		}
		// The cached fix is restamped with the current elapsed realtime so consumers comparing fix
		// ages see it as fresh; this setter exists only from API 17.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (lastFix != null) {
				lastFix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
			}
		}
		if (lastFix != null) {
			mDelegator.onLocChanged(lastFix);
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
		mDelegator.locationDisConnected();
	}

	void startPeriodicUpdates() {
		if (mClient != null && mClient.isConnected()) {
			try {
				// Without location permission no updates can arrive, so the delegator is told that
				// location is lost.
				LocationServices.FusedLocationApi.requestLocationUpdates(mClient, mLocRec, this);
			} catch (SecurityException exp) {
				mDelegator.locationDisConnected();
			}
		}
	}

	void stopPeriodicUpdates() {
		// Removal is skipped when the client is absent or not connected.
		if (mClient != null && mClient.isConnected()) {
			try {
				LocationServices.FusedLocationApi.removeLocationUpdates(mClient, this);
			} catch (IllegalStateException e) {

			}
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		mHasLiveFix = true;
		mDelegator.onLocChanged(location);
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		mDelegator.onGooglePlayError(result);
	}

}
