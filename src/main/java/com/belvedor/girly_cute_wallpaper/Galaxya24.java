/*
 * Grid screen of the 29 drawable ids listed in getPhotoIds, three columns wide, built on the
 * activity_vivo_s16 layout with an AdView request in onCreate. GalaxyAdapter binds each cell with
 * a Glide thumbnail and a GalaxyImageClickListener carrying that cell's position, so the list
 * order decides which position a tapped cell reports.
 */
package com.belvedor.girly_cute_wallpaper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdParams;
import app.screens.GalaxyImageClickListener;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Galaxya24 extends AppCompatActivity {
    public RecyclerView recyclerView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vivo_s16);

        recyclerView = findViewById(R.id.vivoRecycler);

        GalaxyAdapter photoAdapter = new GalaxyAdapter(this, getPhotoIds());
        recyclerView.setAdapter(photoAdapter);
        // Three columns across 29 cells give nine full rows and two cells in a tenth row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        adView = findViewById(R.id.adView14);
        AdParams adRequest = new AdParams(new AdParams.Builder());
        // adView.a receives a fresh AdParams each time the activity is created.
        adView.a(adRequest);
    }

    public static final class GalaxyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        /**
         * Only getItemCount reads this list; onBindViewHolder reads getPhotoIds() again, so the
         * two must match in size or binding goes out of range.
         */
        public final ArrayList<?> items;

        public GalaxyAdapter(Context context, ArrayList<?> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_img, parent, false);
            return new GalaxyHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every bind rebuilds the 29-entry list to fetch one drawable id for Glide.
            Glide.with(context)
                    .load(getPhotoIds().get(position))
                    .into(((GalaxyHolder) holder).thumbnail);

            // The listener is recreated on each bind with the position being bound.
            GalaxyImageClickListener itemClickListener = new GalaxyImageClickListener(this, position);
            holder.itemView.setOnClickListener(itemClickListener);
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so holders are never reused across cells and
            // RecyclerView creates one holder per position.
            return position;
        }

        public static final class GalaxyHolder extends RecyclerView.ViewHolder {

            public final ImageView thumbnail;

            public GalaxyHolder(View view) {
                super(view);

                // recycle_img must contain a view with id mashi, otherwise thumbnail is null and
                // the Glide call in onBindViewHolder fails.
                thumbnail = view.findViewById(R.id.mashi);

            }
        }

    }
    /**
     * Builds a new list on every call; an entry's index is the position its grid cell reports.
     */
    public static ArrayList<Integer> getPhotoIds() {
        ArrayList<Integer> photoIds = new ArrayList<>();
        photoIds.add(R.drawable.g1);
        photoIds.add(R.drawable.g2);
        photoIds.add(R.drawable.g3);
        photoIds.add(R.drawable.g4);
        photoIds.add(R.drawable.g6);
        photoIds.add(R.drawable.g7);
        photoIds.add(R.drawable.g8);
        photoIds.add(R.drawable.g9);
        photoIds.add(R.drawable.g10);
        photoIds.add(R.drawable.g11);
        photoIds.add(R.drawable.g12);
        photoIds.add(R.drawable.g13);
        photoIds.add(R.drawable.g14);
        photoIds.add(R.drawable.g15);
        photoIds.add(R.drawable.g16);
        photoIds.add(R.drawable.g17);
        photoIds.add(R.drawable.g18);
        photoIds.add(R.drawable.g19);
        photoIds.add(R.drawable.g20);
        photoIds.add(R.drawable.g21);
        photoIds.add(R.drawable.g22);
        photoIds.add(R.drawable.g23);
        photoIds.add(R.drawable.g25);
        photoIds.add(R.drawable.g101);
        photoIds.add(R.drawable.g102);
        photoIds.add(R.drawable.g103);
        photoIds.add(R.drawable.g104);
        photoIds.add(R.drawable.g105);
        photoIds.add(R.drawable.g106);

        return photoIds;
    }
}
