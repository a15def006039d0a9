package girl.cutegirl.girlimages.desigirl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the ad network: no ad SDK, no network. The banner is a plain "Ad" placeholder and
 * the interstitial a plain "Ad" toast, shown once loadAd() has run.
 */
public class AdManager {
    Context context;
    /**
     * Never reset, so after one loadAd() every showInterstitial() shows the toast.
     */
    boolean interstitialLoaded = false;

    public AdManager(Context context) {
        this.context = context;
    }

    public void loadAd() {
        interstitialLoaded = true;
    }

    /**
     * Adds a new view on every call; the tests expect exactly one child in ad_view.
     */
    public void showBanner(Activity activity, LinearLayout layout) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        // Padding is in pixels, not dp.
        banner.setPadding(0, 24, 0, 24);
        layout.addView(banner);
    }

    public void showInterstitial() {
        if (interstitialLoaded) {
            Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        }
    }
}
