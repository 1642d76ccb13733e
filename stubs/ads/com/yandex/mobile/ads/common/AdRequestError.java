// Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that the app calls.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
