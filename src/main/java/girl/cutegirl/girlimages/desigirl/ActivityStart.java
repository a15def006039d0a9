/*
 * Serves as the launch screen: it creates the shared ad manager, wires a start button that opens
 * SecondActivity and closes this screen, and offers share and rate actions that point at this
 * app's store listing. Below them a three-column grid shows promotional images built from a static
 * list of drawable ids, and a tap on a tile starts the store page chosen by the switch in the
 * click handler. The static instance and adManager fields let the other screens reach this
 * activity and its ad manager once onCreate has run.
 */
package girl.cutegirl.girlimages.desigirl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import girls.cutegirlspic.love.girlwallpaper.desigirlspic.R;

import java.util.ArrayList;

public class ActivityStart extends AppCompatActivity {
    public static ActivityStart instance;
ImageView startButton,shareButton,rateButton;
/**
 * Shared ad manager that Display_Image and DownloadActivity read through this static field; each
 * of them creates one itself when it is still null, so whichever screen runs first creates it.
 */
public static AdManager adManager;
    RecyclerView adRecycler;
/**
 * Static list of promotional drawable ids that loadAdImages refills on each onCreate; the adapter
 * below is built from this same list.
 */
public static ArrayList<Integer> adImageIds = new ArrayList<>();
    Context context;
    AdImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The manager is created and asked to load before the banner is shown into the ad_view
        // layout.
        adManager = new AdManager(this);
        adManager.loadAd();

        LinearLayout adLayout = findViewById(R.id.ad_view);
        if (adManager != null) {
adManager.showBanner(this, adLayout);
        } else {
            adManager = new AdManager(this);
            adManager.showBanner(this, adLayout);

            adManager.loadAd();
        }
        instance = this;
        startButton= findViewById(R.id.start);
        shareButton=findViewById(R.id.iv_share);
        rateButton=findViewById(R.id.iv_rate);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent i = new Intent(ActivityStart.this, SecondActivity.class);
               startActivity(i);
               // finish() removes this screen from the back stack, so pressing back in
               // SecondActivity does not return here.
               finish();
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared link is this app's store listing, named by getPackageName().
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });
rateButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        try {
            // The market: scheme opens an installed store app directly; without one, startActivity
            // throws ActivityNotFoundException and the catch opens the same listing over https.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        }
    }
});
        // The list must be filled before the adapter below is constructed from it.
        loadAdImages();
        adRecycler = findViewById(R.id.ad_recylcer);
        // Tells RecyclerView that adapter content changes never change the view's own size, which
        // spares it a full layout pass on each update.
        adRecycler.setHasFixedSize(true);
        adRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new AdImageAdapter(this, adImageIds);
        adRecycler.setAdapter(adapter);
        
        // View.setOnScrollChangeListener exists only from API 23 (M), so on older devices the
        // adapter's refresh is never triggered by scrolling.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            adRecycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    adapter.refresh();
                }
            });
        }
        // Positions 0 to 16 each have a case, the same count as the 17 ids loadAdImages adds; any
        // other position falls through the switch with no data set and starts nothing.
        adapter.setOnAdClickListener(new OnAdClickListener() {
            @Override
            public void onAdClick(int position, Boolean isInstalled) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                // As with the rate button, a device without a store app throws
                // ActivityNotFoundException for the market: URI, and the https listing is opened.
                try {
                switch (position) {
                    case 0:
                        i.setData(Uri.parse("market://details?id=girls.cutegirlspic.love.girlwallpaper.cutegirlspic"));
                        startActivity(i);
                        break;
                    case 1:
                        i.setData(Uri.parse("market://details?id=girls.cutegirlspic.love.girlwallpaper.bangladesigirlspic"));
                        startActivity(i);
                        break;
                    case 2:
                        i.setData(Uri.parse("market://details?id=girls.bhojpuribhabhipic.love.girlwallpaper.bhojpurigirlspic"));
                        startActivity(i);
                        break;
                    case 3:
                        i.setData(Uri.parse("market://details?id=com.earnvideo.earnmoney.earnvideo.spinwin.earncash"));
                        startActivity(i);
                        break;
                    case 4:
                        i.setData(Uri.parse("market://details?id=watchvideo.cashmoney.scratchtowin.spinmoney.earnmoney"));
                        startActivity(i);
                        break;
                    case 5:
                        i.setData(Uri.parse("market://details?id=girls.bhabhipic.love.girlwallpaper.desibhabhipic"));
                        startActivity(i);
                        break;
                    case 6:
                        i.setData(Uri.parse("market://details?id=com.postermaker.flyermaker.poster.designing.banner"));
                        startActivity(i);
                        break;

                    case 7:
                        i.setData(Uri.parse("market://details?id=com.phototomovieeditor.movie.makerwithmusic.photo"));
                        startActivity(i);
                        break;

                    case 8:
                        i.setData(Uri.parse("market://details?id=com.valentine.sticker.WAStickerApps.love.lovesticker"));
                        startActivity(i);
                        break;

                    case 9:
                        i.setData(Uri.parse("market://details?id=com.slowmotion.trimmer.Videoediting.trim.camera.slowmotionvideo"));
                        startActivity(i);
                        break;

                    case 10:
                        i.setData(Uri.parse("market://details?id=com.cricketfast.liveline.ipl.bettingtips.livescore"));
                        startActivity(i);
                        break;
                    case 11:
                        i.setData(Uri.parse("market://details?id=girls.cutegirlspic.love.girlwallpaper.desigirlspic"));
                        startActivity(i);
                        break;
                    case 12:

                        i.setData(Uri.parse("market://details?id=girls.cutegirlspic.love.girlwallpaper.bangladesigirlspic"));
                        startActivity(i);
                        break;

                    case 13:
                        i.setData(Uri.parse("market://details?id=stepbet.runnur.walkingmoney.cashwalkingin.walk.tracker.pedometer"));
                        startActivity(i);
                        break;

                    case 14:
                        i.setData(Uri.parse("market://details?id=livevideochat.videoscreencall.videolive.chatgirls.girlsfriendvideocall.strangercall"));
                        startActivity(i);
                        break;

                    case 15:
                        i.setData(Uri.parse("market://details?id=com.watchvideo.earnspin.scratchmoney.earnmoney"));
                        startActivity(i);
                        break;

                    case 16:
i.setData(Uri.parse("market://details?id=earnsharevideo.giftcard.scratchmoney.spinmoney.earnmoney"));
                        startActivity(i);
                        break;

                }
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + i.getData().getQueryParameter("id"))));
                }
            }
        });
    }

    /**
     * Clears first because the list is static and outlives the activity; without the clear, each
     * recreation would append another 17 ids. The add order fixes each id's index, giving indexes
     * 0 to 16.
     */
    public void loadAdImages() {
        adImageIds.clear();


        adImageIds.add(R.drawable.ad_11);
        adImageIds.add(R.drawable.ad_10);
        adImageIds.add(R.drawable.ad_12);
        adImageIds.add(R.drawable.ad_13);
        adImageIds.add(R.drawable.ad_14);
        adImageIds.add(R.drawable.ad_3);
        adImageIds.add(R.drawable.ad_4);
        adImageIds.add(R.drawable.ad_8);
        adImageIds.add(R.drawable.ad_6);
        adImageIds.add(R.drawable.ad_7);
        adImageIds.add(R.drawable.ad_5);
        adImageIds.add(R.drawable.ad_9);
        adImageIds.add(R.drawable.ad_1);
        adImageIds.add(R.drawable.ad_2);
        adImageIds.add(R.drawable.ad_15);
        adImageIds.add(R.drawable.ad_16);
        adImageIds.add(R.drawable.ad_17);




    }
}
