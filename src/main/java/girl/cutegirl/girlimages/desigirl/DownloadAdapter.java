/*
 * Feeds a GridView one cell per saved file path, in the order of the list it was given. The list
 * is kept by reference, so later changes to it show up only after the grid is told to redraw.
 */
package girl.cutegirl.girlimages.desigirl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid cells for the saved files: one image per file path.
 */
public class DownloadAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> imagePaths;

    public DownloadAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view can be cast straight back because this adapter only ever creates
        // ImageViews; loading into the reused cell lets Picasso drop that cell's earlier request.
        ImageView cell = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // Every cell spans the column width and is a fixed 320 pixels tall, cropped to fill,
        // whatever the file's own size.
        cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 320));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.get().load(new File(imagePaths.get(position))).into(cell);
        return cell;
    }
}
