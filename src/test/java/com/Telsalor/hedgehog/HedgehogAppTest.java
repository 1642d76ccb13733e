/*
 * Drives the app under Robolectric as a user would. startApp builds MainActivity and follows the
 * intent it starts to SecongPage, while tap and tapItem click a grid cell and build the pager from
 * the intent that click starts. Images arrive over https from ImageHost, so assertShowsPicture
 * waits for Glide to deliver a bitmap and then compares its centre pixel with ImageHost.colorOf.
 * Shown interstitials are counted by the log lines they leave.
 */
package com.Telsalor.hedgehog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import hotchemi.android.rate.AppRate;
import imagehost.ImageHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app's jobs, started as its users start them; images come from stubs/host's ImageHost. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HedgehogAppTest {

    @Before
    public void resetSharedAdState() {
        MainActivity.clickCounterAd = 0;
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as Glide's callbacks and posted layout
        // work, which Robolectric's paused looper does not run by itself.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SecongPage startApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity must finish itself during setup, which shows the launcher does not stay
        // behind the grid.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        SecongPage page = Robolectric.buildActivity(SecongPage.class, next).setup().get();
        idle();
        return page;
    }

    private static Intent tap(SecongPage page, int position) {
        ((RecyclerView) page.findViewById(R.id.rcvMain)).getChildAt(position).performClick();
        // getNextStartedActivity removes and returns the oldest unread started intent, so it
        // matches this click only if earlier intents were read.
        return shadowOf(page).getNextStartedActivity();
    }

    private static WallpaerPagerActivity tapItem(SecongPage page, int position) {
        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, tap(page, position)).setup().get();
        idle();
        return pager;
    }

    /** Waits for the image of picture n to arrive from the host into the view. */
    private static void assertShowsPicture(int n, ImageView view) throws InterruptedException {
        // Polls up to 200 times with 50 ms sleeps, about 10 s, because the download runs on
        // Glide's threads. Each pass idles the looper so a finished load can reach the view.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            idle();
            Thread.sleep(50);
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int expected = ImageHost.colorOf(n);
        int actual = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        for (int shift = 0; shift < 24; shift += 8) {
            // Shifts 0, 8 and 16 compare blue, green and red one byte at a time, within 3, since
            // JPEG coding moves each channel slightly; alpha is not checked.
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 3);
        }
    }

    private static int interstitialsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    private static void assertOpensStore(Activity activity, int control) {
        activity.findViewById(control).performClick();
        // The click must start a VIEW intent for the developer's store page aimed at the store
        // app's package; if nothing starts, intent is null and the test fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void startOpensGridWithItsImages() throws Exception {
        RecyclerView grid = startApp().findViewById(R.id.rcvMain);
        assertEquals(72, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertShowsPicture(1, (ImageView) grid.getChildAt(0));
        assertShowsPicture(5, (ImageView) grid.getChildAt(4));
    }

    @Test
    public void tapOpensPagerAndEverySecondTapShowsInterstitial() {
        SecongPage page = startApp();
        InterstitialAd firstAd = MainActivity.mInterstitialAd;
        // Expected log counts after taps one to four, meaning an interstitial shows on every
        // second tap.
        int[] shownAfterTap = {0, 1, 1, 2};
        for (int tap = 0; tap < 4; tap++) {
            // Taps begin at cell 2 so "pos" differs from the loop index; tap 2 clicks cell 4 and
            // expects pos 4.
            Intent intent = tap(page, tap + 2);
            assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tap + 2, intent.getIntExtra("pos", -1));
            assertEquals(page.imgArrylist, intent.getStringArrayListExtra("list"));
            assertEquals(shownAfterTap[tap], interstitialsShown());
        }
        // After an ad shows, a newly loaded one must take its place in the shared field.
        assertNotSame(firstAd, MainActivity.mInterstitialAd);
    }

    @Test
    public void pagerOpensAtTappedPictureSwipesAndGoesBack() throws Exception {
        WallpaerPagerActivity pager = tapItem(startApp(), 4);
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(72, viewPager.getAdapter().getCount());
        assertEquals(4, viewPager.getCurrentItem());
        for (int item = 4; item <= 5; item++) {
            // Passing false jumps without animation, so the scroll position settles at once for
            // the search below.
            viewPager.setCurrentItem(item, false);
            idle();
            ImageView shown = null;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                // ViewPager keeps neighbouring pages as children too, so the shown page is the one
                // whose left edge equals the pager's scroll offset.
                if (viewPager.getChildAt(i).getLeft() == viewPager.getScrollX()) {
                    shown = (ImageView) viewPager.getChildAt(i);
                }
            }
            assertShowsPicture(item + 1, shown);
        }
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void moreAppsOpensStoreFromGridAndPager() {
        SecongPage page = startApp();
        WallpaerPagerActivity pager = tapItem(page, 0);
        assertOpensStore(page, R.id.textGoMarketSecondPage);
        assertOpensStore(pager, R.id.textButton2);
        // Without the store app a tap must not crash either screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent that no activity handles throws. The test
        // passes only if neither screen lets that escape.
        page.findViewById(R.id.textGoMarketSecondPage).performClick();
        pager.findViewById(R.id.textButton2).performClick();
    }

    @Test
    public void infoControlOpensInfoPage() {
        SecongPage page = startApp();
        page.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        ViewGroup content = info.findViewById(android.R.id.content);
        assertEquals(info.getString(R.string.info_text), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void rateDialogShowsFromThirdLaunchAndLogsButton() {
        // Clears the rate library's stored launch count and settings, so the three launches below
        // count from zero.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
        for (int launch = 1; launch <= 3; launch++) {
            Robolectric.buildActivity(SecongPage.class).setup();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Each build counts as one launch: no dialog may show on launches 1 and 2, and one
            // must show on launch 3.
            assertEquals(launch == 3, dialog != null && dialog.isShowing());
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(String.valueOf(DialogInterface.BUTTON_NEUTRAL), ShadowLog.getLogsForTag(SecongPage.class.getName()).get(0).msg);
    }

    @Test
    public void bannersReserveScreenWidthSizeLoadAfterLayoutAndInsetsPad() {
        ActivityController<SecongPage> grid = Robolectric.buildActivity(SecongPage.class).create();
        assertBanner(grid, R.id.SpaceAdsSecondPage, R.id.textMore1, R.id.frame1);
        ActivityController<WallpaerPagerActivity> pager = Robolectric.buildActivity(WallpaerPagerActivity.class,
                new Intent().putStringArrayListExtra("list", grid.get().imgArrylist)).create();
        assertBanner(pager, R.id.spaceAdFullWallpaper, R.id.textMore2, R.id.frame2);
    }

    private static void assertBanner(ActivityController<? extends Activity> controller, int spacer, int top, int bottom) {
        Activity activity = controller.get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The expected height follows BannerAdSize for the screen width in dp: 320 dp gives 320 /
        // 6 = 53 dp, within 50 to 100, so 53 px at density 1.
        int height = BannerAdSize.stickySize(activity, Math.round(metrics.widthPixels / metrics.density)).getHeightInPixels(activity);
        assertEquals(height, activity.findViewById(spacer).getLayoutParams().height);
        View banner = activity.findViewById(R.id.adContainerView);
        assertEquals(0, banner.getMinimumHeight());
        controller.start().resume().visible();
        idle();
        // The banner measures to its minimum height, which is set only by loadAd, so this shows
        // the load ran once the activity started and laid out.
        assertEquals(height, banner.getHeight());
        // Sends a 24 px top and 48 px bottom system-bar inset to the root. The top text must take
        // the first as padding and the bottom frame the second.
        ViewCompat.dispatchApplyWindowInsets(activity.findViewById(top).getRootView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, activity.findViewById(top).getPaddingTop());
        assertEquals(48, activity.findViewById(bottom).getPaddingBottom());
    }
}
