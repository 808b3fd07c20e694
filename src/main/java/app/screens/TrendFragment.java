/*
 * Shows the trend wallpapers as a three-column grid. onCreateView builds a TrendAdapter over a
 * fresh list from WallpaperIdList. Each bound cell loads its drawable with Glide and gets a
 * TrendImageClickListener holding the adapter and the cell's position. That position is the only
 * link to the pager, so it has to index the same list order.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvedor.girly_cute_wallpaper.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Trend tab: a grid of the trend wallpapers; a tap opens Trend_Pager at that image.
 */
public class TrendFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_trend, container, false);
        recyclerView = root.findViewById(R.id.trendRecycler);
        // Three cells per row, so the 15 trend images fill five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(new TrendAdapter(requireContext(), WallpaperIdList.getWallpaperIds()));
        return root;
    }

    public static final class TrendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public final ArrayList<Integer> imageIds;

        public TrendAdapter(Context context, ArrayList<Integer> imageIds) {
            this.context = context;
            this.imageIds = imageIds;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the home grid's holder type, and onBindViewHolder casts to that same class,
            // so the two must change together.
            return new HomeFragment.HomeGridAdapter.GridImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_img, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(context).load(imageIds.get(position)).into(((HomeFragment.HomeGridAdapter.GridImageHolder) holder).imageView);
            // A new listener is set on every bind, so a recycled cell carries its current position
            // rather than the one it had before.
            holder.itemView.setOnClickListener(new TrendImageClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return imageIds.size();
        }
    }
}
