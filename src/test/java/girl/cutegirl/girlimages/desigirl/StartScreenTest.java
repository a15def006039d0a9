/*
 * Checks the start screen: the banner and the promo grid of 17 drawable tiles in three columns,
 * the start button handing over to the gallery, the share and rate buttons building store intents,
 * a tile tap opening its own listing, and scrolling triggering a tile refresh. Each test gets a
 * fresh ActivityStart from Launch.start, which also installs Picasso's provider.
 */
package girl.cutegirl.girlimages.desigirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import girls.cutegirlspic.love.girlwallpaper.desigirlspic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * The app's own package id, used to build the expected store links.
     */
    static final String PACKAGE = "girls.cutegirlspic.love.girlwallpaper.desigirlspic";
    ActivityStart activity;

    @Before
    public void setUp() {
        activity = Launch.start();
    }

    RecyclerView grid() {
        // The view id is spelled as in the layout, so it must stay misspelled here to be found.
        return activity.findViewById(R.id.ad_recylcer);
    }

    @Test
    public void showsBannerAndSeventeenTilesInThreeColumns() {
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ad_view)).getChildCount());
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        assertEquals(17, grid().getAdapter().getItemCount());
        // The order is asserted exactly, because a tile's position decides which listing a tap
        // opens.
        assertEquals(Arrays.asList(R.drawable.ad_11, R.drawable.ad_10, R.drawable.ad_12, R.drawable.ad_13,
                R.drawable.ad_14, R.drawable.ad_3, R.drawable.ad_4, R.drawable.ad_8, R.drawable.ad_6,
                R.drawable.ad_7, R.drawable.ad_5, R.drawable.ad_9, R.drawable.ad_1, R.drawable.ad_2,
                R.drawable.ad_15, R.drawable.ad_16, R.drawable.ad_17), ActivityStart.adImageIds);
    }

    @Test
    public void startOpensGalleryAndFinishes() {
        activity.findViewById(R.id.start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        // The start screen finishes itself after opening the gallery, so back from the gallery
        // does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersStoreListing() {
        activity.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketListing() {
        activity.findViewById(R.id.iv_rate).performClick();
        // Robolectric records every started intent by default, so the market URI is taken here
        // even with no app able to handle it.
        assertEquals(Uri.parse("market://details?id=" + PACKAGE),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateFallsBackToHttpsWithoutMarket() {
        Intent https = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
        // The https listing gets a resolvable activity and activity checking is turned on, so
        // starting the unresolvable market intent now fails and the screen's fallback to the https
        // URI is what gets recorded.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(https, new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.iv_rate).performClick();
        assertEquals(https.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void tileOpensItsListing() {
        // The third tile, at position 2, must open the market URI for its own listing, which
        // differs from the app's package.
        grid().getChildAt(2).performClick();
        assertEquals(Uri.parse("market://details?id=girls.bhojpuribhabhipic.love.girlwallpaper.bhojpurigirlspic"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void scrollingRefreshesTiles() {
        // A one-element array lets the anonymous observer set the flag, since captured locals must
        // be effectively final.
        final boolean[] refreshed = {false};
        grid().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });
        // Scrolling by 200 pixels must lead to a notifyDataSetChanged, reported through onChanged;
        // AdImageAdapter's click handler is written so it still works after such refreshes.
        grid().scrollBy(0, 200);
        assertTrue(refreshed[0]);
    }
}
