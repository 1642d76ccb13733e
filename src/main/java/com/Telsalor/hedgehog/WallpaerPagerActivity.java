/*
 * Shows full-screen pages for the wallpaper URLs passed in the launching intent, starting at the
 * position given there. It also offers a Play Store developer link and a back button, and keeps an
 * adaptive banner at the bottom. The banner is loaded once, from a one-shot layout listener that
 * waits until its container is measured. A spacer is sized in onCreate from a screen-width
 * estimate, and onDestroy releases the banner.
 */
package com.Telsalor.hedgehog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.hedgehog.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {
    private ActivityWallpaerPagerBinding mBinding;

    /**
     * Index of the first page shown, read from the "pos" extra, which defaults to 0 when absent.
     */
    int pos;
    /**
     * The empty list is replaced in onCreate by the "list" extra. getStringArrayListExtra returns
     * null when that extra is missing.
     */
    ArrayList<String> allImageList = new ArrayList<>();
    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Pads the top text and the bottom frame by the system bar sizes, because the window draws
        // edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0, bars.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, bars.bottom);
            return insets;
        });

        // Методика для баннеров с сохранием дизайна и полной адаптацией по размеру устройства пользователя
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //  Здесь мы уже можем безопасно получить размеры
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Removes the listener before loading so later layout passes do not load the
                // banner again. The container is measured by now.
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });
        // Computed before the first layout, so getAdSize uses the screen width, and the spacer
        // holds the banner's height before any ad loads.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(WallpaerPagerActivity.this);
        mBinding.spaceAdFullWallpaper.requestLayout();

        pos = getIntent().getIntExtra("pos",0);
        allImageList = getIntent().getStringArrayListExtra("list");

        PagerAdapter adapter = new PagerAdapter(WallpaerPagerActivity.this, allImageList);
        mBinding.viewPager.setAdapter(adapter);

        // Called after setAdapter, so the pager already has the pages needed to jump to position
        // pos.
        mBinding.viewPager.setCurrentItem(pos);
        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://play.google.com/store/apps/developer?id=SampleStudio";
                intent.setData(Uri.parse(url));
                // Limits the intent to the Play Store app; if that app is absent, the empty catch
                // makes the tap do nothing.
                intent.setPackage("com.android.vending");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        // Кнопка перехода назад
        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves like the system back key and leaves this screen for the previous one.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when the screen closes before the first layout has loaded a banner.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    private BannerAdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        int widthPx = mBinding.adContainerView.getWidth();
        // Before layout the container reports 0 width, so the screen width in pixels is used; both
        // are later divided by density to get dp.
        if (widthPx == 0) {
            widthPx = outMetrics.widthPixels;
        }
        float density = outMetrics.density;
        int adWidth = Math.round(widthPx / density);
        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(BannerAdSize bannerAdSize) {
        BannerAdView bannerAdView = mBinding.adContainerView;
        bannerAdView.setAdSize(bannerAdSize);
        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Destroys the banner when its load completes after the screen is already gone,
                // since onDestroy may have run while the field was still null.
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
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        return bannerAdView;
    }
}
