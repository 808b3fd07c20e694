/*
 * Shows the Abstract wallpapers in a three-column grid. onCreate feeds getWallpaperResources into
 * AbstractAdapter. Each bound cell loads its drawable with Glide and gets an
 * AbstractItemClickListener with the adapter and the position. Abstract_Pager calls the same
 * static method for its pages, so a thumbnail's grid position is the pager index that opens on it.
 */
package com.belvedor.girly_cute_wallpaper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.AbstractItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of Abstract thumbnails; Abstract_Pager pages over the same list.
 */
public class Abstract extends AppCompatActivity {
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstract);

        recyclerView = findViewById(R.id.abstractRecycler);
        // The adapter gets its own new list; the pager rebuilds its list separately rather than
        // sharing this one.
        recyclerView.setAdapter(new AbstractAdapter(this, getWallpaperResources()));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    public static final class AbstractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public final ArrayList<Integer> items;

        public AbstractAdapter(Context context, ArrayList<Integer> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder comes from Colorful's adapter, and the cast in onBindViewHolder depends
            // on this exact class.
            return new Colorful.ColorAdapter.ColorHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_img, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(context)
                    .load(items.get(position))
                    .into(((Colorful.ColorAdapter.ColorHolder) holder).thumbnail);
            // The listener is replaced on every bind, so a recycled cell reports its current
            // position.
            holder.itemView.setOnClickListener(new AbstractItemClickListener(this, position));
        }
    }

    /**
     * Order sets the grid position and the pager index passed on.
     */
    public static ArrayList<Integer> getWallpaperResources() {
        // Fourteen entries, g76 to g89 in order, so position 0 is g76 and position 13 is g89.
        ArrayList<Integer> photoIds = new ArrayList<>();
        photoIds.add(R.drawable.g76);
        photoIds.add(R.drawable.g77);
        photoIds.add(R.drawable.g78);
        photoIds.add(R.drawable.g79);
        photoIds.add(R.drawable.g80);
        photoIds.add(R.drawable.g81);
        photoIds.add(R.drawable.g82);
        photoIds.add(R.drawable.g83);
        photoIds.add(R.drawable.g84);
        photoIds.add(R.drawable.g85);
        photoIds.add(R.drawable.g86);
        photoIds.add(R.drawable.g87);
        photoIds.add(R.drawable.g88);
        photoIds.add(R.drawable.g89);
        return photoIds;
    }
}
