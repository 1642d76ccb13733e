/*
 * Inflates activity_wallpaer_pager without a parent and finds each listed view once by id, so
 * callers reach them through public final fields rather than repeated lookups. Objects come only
 * from inflate, and getRoot gives back the inflated LinearLayout.
 */
package com.Telsalor.hedgehog.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Telsalor.hedgehog.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding of activity_wallpaer_pager, written by hand: this build generates no bindings. */
public final class ActivityWallpaerPagerBinding {
    private final LinearLayout rootView;
    public final TextView textMore2;
    public final LinearLayout linerImageBack;
    public final TextView textButton2;
    public final ViewPager viewPager;
    public final FrameLayout frame2;
    public final Space spaceAdFullWallpaper;
    public final BannerAdView adContainerView;

    /**
     * Each lookup searches the whole tree under the root. A missing id leaves its field null, and
     * nothing checks for that.
     */
    private ActivityWallpaerPagerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        textMore2 = rootView.findViewById(R.id.textMore2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
        textButton2 = rootView.findViewById(R.id.textButton2);
        viewPager = rootView.findViewById(R.id.viewPager);
        frame2 = rootView.findViewById(R.id.frame2);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        adContainerView = rootView.findViewById(R.id.adContainerView);
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout for this cast. With a null parent, its layout_
        // attributes go unused until the view is attached.
        return new ActivityWallpaerPagerBinding((LinearLayout) inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
