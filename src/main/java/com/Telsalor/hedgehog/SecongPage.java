/*
 * Shows a three-column grid of 72 wallpaper image URLs, with an adaptive banner ad at the bottom,
 * a rate-the-app prompt, a Play Store developer link and a button to the info screen. onCreate
 * sets up edge-to-edge insets and reserves the banner's height. It then registers a one-shot
 * layout listener that loads the banner once its container has a width, and hands the URL list to
 * the grid adapter. Interstitial ads go through static state on MainActivity: a click counter, the
 * current ad and the loader. showInterstitial, reloadInterstitialAds and loadInterstitialAd read
 * and replace that state, and onDestroy clears the loader.
 */
package com.Telsalor.hedgehog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.hedgehog.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {

    /**
     * All view access goes through this binding. It is set at the start of onCreate, before any
     * listener or callback below can run.
     */
    private ActivitySecongPageBinding mBinding;
    ArrayList<String> imgArrylist = new ArrayList<>();
    /**
     * Stays null until the first layout pass loads the banner, so onDestroy must check it in case
     * the screen closes before that.
     */
    private BannerAdView mediation_banner_yandex = null;

    /**
     * onCreate later calls setContentView with the binding's root, so the views actually on screen
     * are the binding's own.
     */
    public SecongPage() {
        super(R.layout.activity_secong_page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflation must come first, because every step below reads views from mBinding.
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Draws content under the system bars. The listener then pads the top text by the status
        // bar height and the bottom frame by the navigation bar height, and returns the insets
        // unconsumed so other views still receive them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore1.setPadding(0, bars.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, bars.bottom);
            return insets;
        });

        // Методика для баннеров с сохранием дизайна и полной адаптацией по размеру устройства пользователя
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //  Здесь мы уже можем безопасно получить размеры
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The listener removes itself first because global layout fires on every layout
                // pass, and the banner must be loaded only once. By this point the container is
                // measured, so getAdSize uses its real width.
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });
        // This runs before the first layout, so the container width is still 0 and getAdSize falls
        // back to the screen width. The spacer gets the banner's pixel height now, so the space is
        // held before any ad arrives.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(SecongPage.this);
        // Changing the LayoutParams height field alone does not trigger a new layout;
        // requestLayout applies it.
        mBinding.SpaceAdsSecondPage.requestLayout();

        // Кнопка вызова окна предложения оценить приложение
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // The dialog button callback only logs the pressed button's index under
                        // this class's name and takes no other action.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://play.google.com/store/apps/developer?id=SampleStudio";
                intent.setData(Uri.parse(url));
                // Restricts the intent to the Play Store app. If that app is missing, the tap
                // does nothing.
                intent.setPackage("com.android.vending");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        // Кнопка перехода к странице с информацией
        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain explicit intent, so the info screen opens on top and this grid stays on
                // the back stack.
                Intent move = new Intent(SecongPage.this, InfoPage.class);
                startActivity(move);
            }
        });


        //  Создание листа Ссылок на обои
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog1.jpg");
        // Each add appends, so grid position is the number in the file name minus one: index 0
        // holds image 1 and index 71 holds image 72.
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog2.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog3.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog4.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog5.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog6.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog7.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog8.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog9.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog10.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog11.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog12.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog13.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog14.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog15.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog16.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog17.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog18.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog19.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog20.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog21.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog22.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog23.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog24.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog25.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog26.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog27.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog28.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog29.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog30.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog31.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog32.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog33.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog34.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog35.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog36.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog37.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog38.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog39.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog40.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog41.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog42.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog43.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog44.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog45.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog46.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog47.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog48.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog49.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog50.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog51.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog52.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog53.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog54.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog55.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog56.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog57.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog58.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog59.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog60.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog61.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog62.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog63.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog64.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog65.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog66.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog67.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog68.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog69.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog70.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog71.jpg");
        imgArrylist.add("https://www.wallpapers-host.example/hedgehog/hedgehog72.jpg");

        // Three columns over 72 items gives 24 full rows. The adapter receives this activity and
        // the same list instance filled above.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(SecongPage.this,3));
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(SecongPage.this, imgArrylist);
        mBinding.rcvMain.setAdapter(recyclerViewAdapter);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, and the shared loader whose context and listener hold this screen.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }

    /**
     * Each call counts toward a shared, static counter and acts only when the counter becomes
     * even, so the ad path runs on every second call. For example, a counter at 4 becomes 5 and
     * nothing happens; at 5 it becomes 6 and the ad path runs.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0)
        {
            // The guard skips showing when no ad is held, but the reload below still runs.
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(SecongPage.this);
            }
            // Runs on every even count, whether or not an ad was shown, so a fresh load starts
            // each time.
            reloadInterstitialAds();
        }
    }
    /**
     * Replaces the static loader with a new one bound to this activity. Its listener stores a
     * loaded ad in the static field, where the next showInterstitial call finds it. A destroyed
     * activity creates no loader; onDestroy also nulls the loader, because it holds this screen as
     * its context.
     */
    public void reloadInterstitialAds(){

        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
                }
            });
            // The listener is set before the request so the load result is delivered to it.
            loadInterstitialAd();
        }  else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    public void loadInterstitialAd(){
        // The loader can be null, for instance after this screen's onDestroy has cleared it; the
        // check then skips the request.
        if (MainActivity.mInterstitialAdLoader != null) {

            // The ad unit id comes from string resources, so the same code serves whatever unit
            // the resources define.
            AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(SecongPage.this.getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    /**
     * Converts the available width from pixels to density-independent pixels for the ad SDK. The
     * container's width is used once laid out; before that it is 0, and the screen width is used
     * instead.
     */
    private BannerAdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        int widthPx = mBinding.adContainerView.getWidth();
        if (widthPx == 0) {
            widthPx = outMetrics.widthPixels;
        }
        float density = outMetrics.density;
        // Dividing an int by a float gives a float, which is then rounded. Example: 1080 px at
        // density 2.75 gives 392.7, rounded to 393 dp.
        int adWidth = Math.round(widthPx / density);
        // A sticky size takes the width in dp and lets the SDK choose the height, which onCreate
        // reads back through getHeightInPixels.
        return BannerAdSize.stickySize(this, adWidth);
    }

    /**
     * The container view in the layout is itself the banner. It gets a size, a unit id and a
     * listener, then starts a default request and is returned for storage in the field.
     */
    private BannerAdView loadBannerAd(BannerAdSize bannerAdSize) {
        BannerAdView bannerAdView = mBinding.adContainerView;
        bannerAdView.setAdSize(bannerAdSize);
        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // If the ad finishes loading after the screen has been destroyed, the banner is
                // destroyed here too. This is needed because onDestroy may have run while the
                // field was still null.
                if (isDestroyed()) {
                    if (mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }
        });
        // A default request with no extra parameters set.
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        return bannerAdView;
    }
}
