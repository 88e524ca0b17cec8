// Stand-in for a Google Play services common type, with only the members src/main/java/e/f/b/c/h/a uses.
package com.google.android.gms.common;

public class ConnectionResult {}
