// Stand-in for Play services: how often and how accurately fixes are wanted.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int mPriority;
    long mInterval, mFastestInterval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Unlike Play services, these setters don't chain.
     */
    public void setPriority(int priority) {
        mPriority = priority;
    }

    public void setInterval(long millis) {
        mInterval = millis;
    }

    public void setFastestInterval(long millis) {
        mFastestInterval = millis;
    }
}
