/*
 * Robolectric tests for the maps screen and LocManager, run against Play services stubs whose
 * fused provider forwards to the shadowed device LocationManager. The test class acts as the
 * ILocation delegator and records each callback in mEvents, so both content and order can be
 * asserted. Fixes are injected through the shadow device and delivered by idling the main looper.
 * The stub client's connect also completes on that looper.
 */
package com.zenraro.cgpsloc;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.location.*;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.zenraro.cgpsloc.commons.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest implements ILocation {

    private final Context mApp = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the device LocationManager. The stub fused provider registers with it, so its
     * requests and listeners can be inspected here.
     */
    private final ShadowLocationManager mDevice = shadowOf(mApp.getSystemService(LocationManager.class));
    private final List<Object> mEvents = new ArrayList<>();

    public void locationDisConnected() { mEvents.add("disconnected"); }
    public void locationConnected() { mEvents.add("connected"); }
    public void onLocChanged(Location loc) { mEvents.add(loc); }
    public void onGooglePlayError(ConnectionResult errCode) { mEvents.add(errCode); }

    private ActivityController<MapsActivity> launch() {
        Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        return Robolectric.buildActivity(MapsActivity.class, intent).setup();
    }

    private LocManager connect(long multiplier) {
        LocManager manager = LocManager.create(mApp);
        manager.setDelegator(this);
        manager.connect(multiplier);
        // The stub connect posts its completion to the main executor, so idling runs it and
        // onConnected fires before the assertion.
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isConnected());
        return manager;
    }

    private Location feed(double latitude) {
        // Under Robolectric this advances the simulated clock by 3 s, longer than any fastest
        // interval asserted here. Consecutive fixes are therefore spaced beyond it.
        SystemClock.sleep(3000);
        Location fix = new Location(GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setAccuracy(7.5f);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        mDevice.simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        return fix;
    }

    private void assertRequest(long interval, long fastest) {
        List<LocationRequest> requests = mDevice.getLocationRequests(GPS_PROVIDER);
        // Exactly one request must be registered, so any rate change has to replace the old
        // request rather than add another.
        assertEquals(1, requests.size());
        assertEquals(interval, requests.get(0).getIntervalMillis());
        assertEquals(fastest, requests.get(0).getMinUpdateIntervalMillis());
    }

    private static String map(MapsActivity activity) {
        ViewGroup frame = activity.findViewById(R.id.map);
        // The stub map fragment's view is a single TextView child holding the map's state as text.
        return ((TextView) frame.getChildAt(0)).getText().toString();
    }

    @Test
    public void startsWithBoundViewsAndMap() {
        MapsActivity activity = launch().get();
        assertEquals(View.GONE, activity.mGps.getVisibility());
        assertEquals("Logout", ((TextView) activity.findViewById(R.id.logout)).getText().toString());
        assertEquals("Map", map(activity));
        assertRequest(3000, 2000);
    }

    @Test
    public void connectGivesLastFixWithFreshTimeThenLiveFixes() {
        mDevice.setLastKnownLocation(GPS_PROVIDER, new Location(GPS_PROVIDER));
        connect(2);
        // connect(2) doubles the 3000/2000 ms seen at launch to 6000/4000 ms.
        assertRequest(6000, 4000);
        assertEquals("connected", mEvents.get(0));
        // The stored last location had no timestamp, so this requires it to arrive after
        // "connected" stamped with the current elapsed time. The first live fix follows as the
        // third event.
        assertEquals(SystemClock.elapsedRealtimeNanos(), ((Location) mEvents.get(1)).getElapsedRealtimeNanos());
        assertEquals(feed(3.5), mEvents.get(2));
    }

    @Test
    public void fixesShowAsTextAndOneMarker() {
        MapsActivity activity = launch().get();
        feed(10.5);
        // Two fixes are fed, yet only the second appears in the text and one marker remains, so
        // the earlier marker must be replaced.
        feed(48.5);
        assertEquals(View.VISIBLE, activity.mGps.getVisibility());
        assertEquals("CURRENT LOCATION \n \t Latitude : 48.5\n \t Longitude : 0.0\n \t Accuracy : 7.5", activity.mGps.getText().toString());
        assertEquals("My location: true\nCameraUpdate[target=LatLng[latitude=48.5, longitude=0.0], zoom=14.0]"
                + "\nMarker 'Your location ' at LatLng[latitude=48.5, longitude=0.0]", map(activity));
    }

    @Test
    public void reduceUpdateRateByHalfReplacesTheRequest() {
        // Multiplier 5 would mean 15000/10000 ms, but after halving the test expects 6000/4000 ms,
        // the same values connect(2) gives.
        connect(5).reduceUpdateRateByHalf();
        assertRequest(6000, 4000);
    }

    @Test
    public void suspensionAndFailureReachTheDelegator() {
        LocManager manager = connect(1);
        ConnectionResult result = new ConnectionResult();
        // The cause value is not asserted; only the order of delegator events is checked.
        manager.onConnectionSuspended(1);
        manager.onConnectionFailed(result);
        assertEquals(List.of("connected", "disconnected", result), mEvents);
    }

    @Test
    public void destroyStopsFixesAndUnbinds() {
        ActivityController<MapsActivity> controller = launch().pause().stop().destroy();
        assertTrue(mDevice.getLocationUpdateListeners().isEmpty());
        assertNull(controller.get().mGps);
    }

    @Test
    public void logoutRemovesCurrentEmailAndFinishes() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mApp);
        prefs.edit().putString(PrefHelper.CURRENT_EMAIL, "a@b.c").commit();
        MapsActivity activity = launch().get();
        activity.findViewById(R.id.logout).performClick();
        // Only CURRENT_EMAIL was stored, so an empty map shows it was removed.
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
