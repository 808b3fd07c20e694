/*
 * Shows the Black wallpapers in a three-column grid. onCreate passes getWallpaperIds to
 * BlackAdapter. Each bound cell loads its drawable with Glide and gets a BlackItemClickListener
 * carrying the adapter and the position. That position is the index handed on to the pager, so
 * both screens need the same list order.
 */
package com.belvedor.girly_cute_wallpaper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.BlackItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of Black thumbnails; Black_Pager pages over the same list.
 */
public class Black extends AppCompatActivity {
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black);

        recyclerView = findViewById(R.id.blackRecycler);
        // A new list is built each time the screen is created, and the adapter keeps it for its
        // lifetime.
        recyclerView.setAdapter(new BlackAdapter(this, getWallpaperIds()));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    public static final class BlackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public final ArrayList<Integer> items;

        public BlackAdapter(Context context, ArrayList<Integer> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Same holder class as Abstract's grid, taken from Colorful's adapter; the cast in
            // onBindViewHolder relies on it.
            return new Colorful.ColorAdapter.ColorHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_img, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Glide loads the resource id into the thumbnail; a new request into the same view
            // replaces the earlier one for a recycled cell.
            Glide.with(context)
                    .load(items.get(position))
                    .into(((Colorful.ColorAdapter.ColorHolder) holder).thumbnail);
            // Replaced on each bind, so a recycled cell carries its current position.
            holder.itemView.setOnClickListener(new BlackItemClickListener(this, position));
        }
    }

    /**
     * Order sets the grid position and the pager index passed on.
     */
    public static ArrayList<Integer> getWallpaperIds() {
        // Twenty-four entries: g26 to g34, then g36 to g50 with no g35. So position 9 is g36 and
        // position 23 is g50.
        ArrayList<Integer> photoIds = new ArrayList<>();
        photoIds.add(R.drawable.g26);
        photoIds.add(R.drawable.g27);
        photoIds.add(R.drawable.g28);
        photoIds.add(R.drawable.g29);
        photoIds.add(R.drawable.g30);
        photoIds.add(R.drawable.g31);
        photoIds.add(R.drawable.g32);
        photoIds.add(R.drawable.g33);
        photoIds.add(R.drawable.g34);
        photoIds.add(R.drawable.g36);
        photoIds.add(R.drawable.g37);
        photoIds.add(R.drawable.g38);
        photoIds.add(R.drawable.g39);
        photoIds.add(R.drawable.g40);
        photoIds.add(R.drawable.g41);
        photoIds.add(R.drawable.g42);
        photoIds.add(R.drawable.g43);
        photoIds.add(R.drawable.g44);
        photoIds.add(R.drawable.g45);
        photoIds.add(R.drawable.g46);
        photoIds.add(R.drawable.g47);
        photoIds.add(R.drawable.g48);
        photoIds.add(R.drawable.g49);
        photoIds.add(R.drawable.g50);
        return photoIds;
    }
}
