// Stand-in for Play services: why a connection to Play services failed.
package com.google.android.gms.common;

public class ConnectionResult {
}
