// Stand-in for Play services: takes the fused provider's fixes, as the device's listener does.
package com.google.android.gms.location;

/**
 * Unlike Play services, this extends the platform listener.
 */
public interface LocationListener extends android.location.LocationListener {
}
