// Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that the app calls.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A sticky banner is as wide as it is given and a sixth of that high, 50 to 100 dp. */
public final class BannerAdSize {
    private final int heightDp;

    private BannerAdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(Math.max(50, Math.min(100, widthDp / 6)));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
