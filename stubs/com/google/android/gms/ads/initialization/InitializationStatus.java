/*
 * Stand-in for Google's mobile ads SDK (not served on Maven Central), for this project only:
 * it serves no ads.
 */
package com.google.android.gms.ads.initialization;

/**
 * Holds no adapter states, unlike the SDK's, which offers getAdapterStatusMap().
 */
public class InitializationStatus {
}
