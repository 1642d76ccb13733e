/*
 * Loads the first interstitial ad into static fields that later screens read, then opens
 * SecongPage and finishes. The statics outlive this activity, so any screen sees whatever the last
 * load or tap left in them.
 */
package com.Telsalor.hedgehog;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * The launcher. It holds the interstitial state that every screen shares, loads the first
 * interstitial ad and opens the grid.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Shared tap count toward the next interstitial. Being static, it keeps its value across
     * activities, and across tests in one process unless it is reset.
     */
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInterstitialAdLoader = new InterstitialAdLoader(this);
        // The listener is set before loadAd because a load may report back before loadAd returns.
        mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.e("CheckAds", "InterstitialAD is loaded on MainActivity");
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
            }
        });
        mInterstitialAdLoader.loadAd(new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build());

        startActivity(new Intent(MainActivity.this, SecongPage.class));
        // Finishing keeps the launcher off the back stack, so Back from the grid does not return
        // to it.
        finish();
    }
}
