// Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that the app calls.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.util.Log;

/** Showing only leaves a log line. */
public final class InterstitialAd {
    public void show(Activity activity) {
        Log.i("InterstitialAd", "shown on " + activity.getClass().getSimpleName());
    }
}
