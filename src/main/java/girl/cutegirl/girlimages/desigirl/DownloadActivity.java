/*
 * Lists the files saved in the DesiGirl folder on external storage in a grid, or shows a
 * placeholder image when there are none. onCreate makes sure the folder exists, collects the
 * absolute paths of its regular files, sorts them by path and hands them to DownloadAdapter. The
 * ad manager shared through ActivityStart is reused, or created here if it is still null.
 */
package girl.cutegirl.girlimages.desigirl;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import girls.cutegirlspic.love.girlwallpaper.desigirlspic.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class DownloadActivity extends AppCompatActivity {

    // Instance variables
    ArrayList<String> imagePaths;
    GridView gridView;
    ImageView emptyImage,backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

backButton=findViewById(R.id.back);
backButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        onBackPressed();
    }
});

        LinearLayout adLayout = findViewById(R.id.ad_view);

        if (ActivityStart.adManager != null) {
            ActivityStart.adManager.showInterstitial();
            ActivityStart.adManager.showBanner(this, adLayout);
        } else {
            ActivityStart.adManager = new AdManager(this);
            ActivityStart.adManager.loadAd();
            ActivityStart.adManager.showBanner(this, adLayout);
        }
        backButton = findViewById(R.id.back);
        gridView = findViewById(R.id.phtgrid);
        emptyImage = findViewById(R.id.novideoimage);


        // Creating the folder first means listFiles below normally finds an empty folder rather
        // than a missing one.
        getOrCreateDir("DesiGirl");

        loadImagePaths();

        if (imagePaths.size() <= 0) {
            emptyImage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.INVISIBLE);
        } else {
            emptyImage.setVisibility(View.INVISIBLE);
            gridView.setVisibility(View.VISIBLE);
        }

        // Compares absolute paths as strings; they share the folder prefix, so files appear in
        // case-sensitive name order, e.g. B.png before a.png.
        Collections.sort(imagePaths);
        DownloadAdapter adapter = new DownloadAdapter(DownloadActivity.this, imagePaths);
        // Set the adapter to the GridView
        gridView.setAdapter(adapter);
    }

    private void loadImagePaths() {
        // Load image paths from file system
        File root = Environment.getExternalStorageDirectory();
        File folder = new File(root, "DesiGirl");
        imagePaths = new ArrayList<String>();
        File[] files = folder.listFiles();
        // listFiles() returns null when the folder is missing or unreadable
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders and other non-file entries are skipped.
            if (file.isFile()) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
    }

    /**
     * Returns the path of subDir under the external storage root and creates it with mkdirs if it
     * is missing, in the same way as the helper in Display_Image.
     */
    public String getOrCreateDir(String subDir) {
        if (new File(Environment.getExternalStorageDirectory() + "/" + subDir).exists()) {
            return new File(Environment.getExternalStorageDirectory() + "/" + subDir).getPath();
        }

        File newDir = new File(Environment.getExternalStorageDirectory() + "/" + subDir);
        newDir.mkdirs();

        return newDir.getPath();
    }
}
