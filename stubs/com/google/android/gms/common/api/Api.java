// Stand-in for Play services: an API that a client is built with.
package com.google.android.gms.common.api;

public class Api {
}
