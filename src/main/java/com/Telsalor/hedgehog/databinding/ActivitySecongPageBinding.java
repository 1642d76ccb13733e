/*
 * Inflates activity_secong_page without a parent and looks up each listed view once by id, keeping
 * them in public final fields for callers. inflate is the only way to make one, and getRoot
 * returns the inflated LinearLayout, the view to hand to setContentView.
 */
package com.Telsalor.hedgehog.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.hedgehog.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding of activity_secong_page, written by hand: this build generates no bindings. */
public final class ActivitySecongPageBinding {
    private final LinearLayout rootView;
    public final TextView textMore1;
    public final TextView textGoMarketSecondPage;
    public final TextView PrivacyClick;
    public final RecyclerView rcvMain;
    public final FrameLayout frame1;
    public final Space SpaceAdsSecondPage;
    public final BannerAdView adContainerView;

    /**
     * A field stays null if the layout has no view with that id, because findViewById returns
     * null; nothing here checks for it.
     */
    private ActivitySecongPageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        textMore1 = rootView.findViewById(R.id.textMore1);
        textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        rcvMain = rootView.findViewById(R.id.rcvMain);
        frame1 = rootView.findViewById(R.id.frame1);
        SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        adContainerView = rootView.findViewById(R.id.adContainerView);
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout. With no parent, the root's own
        // layout_ attributes are not applied.
        return new ActivitySecongPageBinding((LinearLayout) inflater.inflate(R.layout.activity_secong_page, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
