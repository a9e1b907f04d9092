// Stand-in for the Google Mobile Ads SDK (not served here): the status initialisation reports; there are no adapters to report on.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
