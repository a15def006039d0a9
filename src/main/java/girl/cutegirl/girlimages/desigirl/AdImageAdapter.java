package girl.cutegirl.girlimages.desigirl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One image tile per drawable id, in list order; a tap reports the tile's position.
 */
public class AdImageAdapter extends RecyclerView.Adapter<AdImageAdapter.TileHolder> {
    Context context;
    ArrayList<Integer> imageIds;
    OnAdClickListener listener;

    /**
     * The list is kept by reference, so later changes to it show only after refresh().
     */
    public AdImageAdapter(Context context, ArrayList<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    public void setOnAdClickListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a full data change, so every visible tile rebinds. Position-based lookups are
     * unreliable until the next layout.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code with no layout file. The width fills the grid span, and with
        // adjustViewBounds the height follows the image's aspect ratio.
        ImageView tile = new ImageView(context);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tile.setAdjustViewBounds(true);
        return new TileHolder(tile);
    }

    @Override
    public void onBindViewHolder(TileHolder holder, final int position) {
        // The list holds drawable resource ids, not paths or URLs.
        holder.tile.setImageResource(imageIds.get(position));
        holder.tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position: refresh() runs on each scroll callback, which leaves the
                // holder's adapter position unknown until the next layout. No package names are
                // known here, so isInstalled is always false.
                if (listener != null) {
                    listener.onAdClick(position, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        ImageView tile;

        TileHolder(ImageView tile) {
            super(tile);
            this.tile = tile;
        }
    }
}
