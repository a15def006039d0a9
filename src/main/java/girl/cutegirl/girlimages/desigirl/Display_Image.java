/*
 * Shows one image whose URL arrives in the "image" intent extra, and lets the user save it or
 * share it. Both buttons run a background task that downloads and decodes the URL, writes it as a
 * PNG into the DesiGirl folder on external storage under the URL's last path segment, and
 * registers the file with the media store. The task then either shows a toast or opens a share
 * chooser through a FileProvider URI, depending on the flag copied when the task was created. Ads
 * go through ActivityStart's shared manager, which is created here if that screen has not run.
 */
package girl.cutegirl.girlimages.desigirl;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import girls.cutegirlspic.love.girlwallpaper.desigirlspic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class Display_Image extends AppCompatActivity {
    RoundedImageView imageView;
    ImageView downloadButton,shareButton,backButton;

    String imageUrl;
    String fileName;
    /**
     * Copied by each download task when it is created, to choose between sharing and showing a
     * toast after saving; each button sets it before starting its task.
     */
    Boolean shareAfterSave = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_image);
        LinearLayout adLayout = findViewById(R.id.ad_view);

        // An interstitial is shown on entry only when the manager already exists; a newly created
        // one is only asked to load, and only its banner is shown.
        if (ActivityStart.adManager != null) {
            ActivityStart.adManager.showInterstitial();
            ActivityStart.adManager.showBanner(this, adLayout);
        } else {
            ActivityStart.adManager = new AdManager(this);
            ActivityStart.adManager.loadAd();
            ActivityStart.adManager.showBanner(this, adLayout);
        }
backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imageUrl = getIntent().getStringExtra("image");
        fileName = imageUrl.split("/")[imageUrl.split("/").length-1];
        imageView= findViewById(R.id.imageview);
        Picasso.get()
                .load(imageUrl)
                .into( imageView);
downloadButton=findViewById(R.id.downloads);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving shows an interstitial first; sharing does not.
                if (ActivityStart.adManager != null) {
                    ActivityStart.adManager.showInterstitial();
                }
                // Set before execute because the new task copies the flag into its final field
                // when it is constructed.
                shareAfterSave = false;
                new DownloadImageTask().execute(imageUrl);
            }
        });

        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAfterSave = true;
                new DownloadImageTask().execute(imageUrl);
            }
        });
    }

    /**
     * Inserts a media store row that points at the file through the DATA column, with the current
     * time as the date taken, so gallery apps can list the saved file.
     */
    public static void addToGallery(String filePath, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns the path of subDir under the external storage root and creates it with mkdirs if it
     * is missing; the result of mkdirs is not checked, so a folder that could not be created only
     * shows up later as an exception when the file is opened for writing.
     */
    public String getOrCreateDir(String subDir) {
        if (new File(Environment.getExternalStorageDirectory() + "/" + subDir).exists()) {
            return new File(Environment.getExternalStorageDirectory() + "/" + subDir).getPath();
        }

        File newDir = new File(Environment.getExternalStorageDirectory() + "/" + subDir);
        newDir.mkdirs();

        return newDir.getPath();
    }

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        private String tag = "DownloadImage";
        private final Boolean share = shareAfterSave;

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            return downloadFirstBitmap(urls);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // bitmap is null when the download or decode failed; compress then throws, the
            // exception is caught and logged, and a failure toast appears.
            saveBitmap(bitmap);
        }

        /**
         * Returns null when opening or reading fails, and also when decodeStream cannot decode the
         * data, which it reports by returning null rather than throwing.
         */
        private Bitmap downloadBitmap(String url) {
            Bitmap bitmap = null;
            try {
                InputStream in = new URL(url).openStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
                return bitmap;
            } catch (Exception e) {
                Log.d(this.tag, "Exception 1, Something went wrong!");
                e.printStackTrace();
                return bitmap;
            }
        }

        protected Bitmap downloadFirstBitmap(String... urls) {
            return downloadBitmap(urls[0]);
        }

        protected void saveBitmap(Bitmap bitmap) {
            saveBitmapToFile(getApplicationContext(), bitmap, "my_image.png");
        }

        public void saveBitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) {
            try {
                // The path comes from fileName, the segment taken from the URL, so saving the same
                // image again overwrites the earlier file.
                FileOutputStream out = new FileOutputStream(getOrCreateDir("DesiGirl")+"/"+fileName);
                try {
                    // Quality 100 has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (RuntimeException e) {
                    out.close();
                    new File(getOrCreateDir("DesiGirl")+"/"+fileName).delete();
                    throw e;
                }
                out.close();
                addToGallery(getOrCreateDir("DesiGirl")+"/"+fileName, Display_Image.this);
                if (share) {
                    shareImage(getOrCreateDir("DesiGirl")+"/"+fileName);
                } else {
                    Toast.makeText(context, "Saved Successfully", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.d("saveImage", "Exception 2, Something went wrong!");
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        private void shareImage(String imagePath) {
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority covers the file's path; the outer catch turns that into the failure toast.
            Uri uri = FileProvider.getUriForFile(Display_Image.this,"girls.cutegirlspic.love.girlwallpaper.desigirlspic.provider",new File(imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Share Image using"));
        }
    }
}
