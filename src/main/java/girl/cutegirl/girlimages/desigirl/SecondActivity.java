/*
 * Builds the gallery's URL list once in onCreate; the grid adapter and the tap handler then both
 * index the same imageUrls array, so cell n shows and opens the same URL. Picasso fetches each
 * cell from the network as it is drawn, a tap hands that URL to Display_Image, and the downloads
 * button opens DownloadActivity.
 */
package girl.cutegirl.girlimages.desigirl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import girls.cutegirlspic.love.girlwallpaper.desigirlspic.R;

/**
 * Gallery: a grid of the images listed in resources, fetched from the image server; a tap opens
 * the image in Display_Image, the downloads button opens DownloadActivity.
 */
public class SecondActivity extends AppCompatActivity {
    GridView gridView;
    ImageView downloadsButton;
    String[] imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        // Each URL is the server string followed directly by a name, with no separator added: a
        // server ending in "/" and the name "image_2.jpg" give server + "image_2.jpg", so any
        // slash must already be in one of the two resources.
        String server = getString(R.string.image_server);
        String[] names = getResources().getStringArray(R.array.images);
        imageUrls = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            imageUrls[i] = server + names[i];
        }

        gridView = findViewById(R.id.phtgrid);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @Override
            public Object getItem(int position) {
                return imageUrls[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Only ImageViews are ever created here, so a recycled view casts back safely and
                // keeps its settings; they are set again anyway.
                ImageView cell = convertView == null ? new ImageView(SecondActivity.this) : (ImageView) convertView;
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 320));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Loading is asynchronous, so a cell can stay blank until its image arrives or
                // stay blank if the fetch fails.
                Picasso.get().load(imageUrls[position]).into(cell);
                return cell;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(SecondActivity.this, Display_Image.class);
                // The extra key "image" must match the key the viewer reads; DisplayImageTest
                // opens the viewer with the same key.
                i.putExtra("image", imageUrls[position]);
                startActivity(i);
            }
        });

        downloadsButton = findViewById(R.id.downloads);
        downloadsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SecondActivity.this, DownloadActivity.class));
            }
        });
    }
}
