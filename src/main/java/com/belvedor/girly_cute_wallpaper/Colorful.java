/*
 * Grid of the 25 drawable ids from getPhotoIds, three per row, with an AdView request issued in
 * onCreate. ColorAdapter loads each thumbnail with Glide and gives each cell a
 * ColorfulItemClickListener holding its position. Color_Pager pages over the same getPhotoIds
 * list, so the grid and the pager index identical lists.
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
import app.screens.ColorfulItemClickListener;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Colorful extends AppCompatActivity {
    public RecyclerView recyclerView;
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorful);

        recyclerView = findViewById(R.id.dailyRecycler);

        ColorAdapter photoAdapter = new ColorAdapter(this, getPhotoIds());
        recyclerView.setAdapter(photoAdapter);
        // With span count 3, position 7 sits in row 2, column 1 (both 0-based).
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        adView = findViewById(R.id.adView16);
        AdParams adRequest = new AdParams(new AdParams.Builder());
        // adView.a is given a newly built AdParams on each onCreate.
        adView.a(adRequest);
    }

    public static final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        /**
         * Used only for the item count; binding reads getPhotoIds() again, so both must hold the
         * same number of entries.
         */
        public final ArrayList<?> items;

        public ColorAdapter(Context context, ArrayList<?> items) {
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
            return new ColorHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each bind builds a fresh 25-entry list just to read one id.
            Glide.with(context)
                    .load(getPhotoIds().get(position))
                    .into(((ColorHolder) holder).thumbnail);

            // A new listener is made on every bind, so the click always carries the position of
            // the current binding.
            ColorfulItemClickListener itemClickListener = new ColorfulItemClickListener(this, position);
            holder.itemView.setOnClickListener(itemClickListener);
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as view type gives each cell its own type, so RecyclerView never
            // recycles a holder into another position and creates one holder per cell.
            return position;
        }

        public static final class ColorHolder extends RecyclerView.ViewHolder {

            public final ImageView thumbnail;

            public ColorHolder(View view) {
                super(view);

                thumbnail = view.findViewById(R.id.mashi);

            }
        }

    }

    /**
     * Returns a new list on every call; its order fixes the index of each grid cell and pager
     * page.
     */
    public static ArrayList<Integer> getPhotoIds() {
        ArrayList<Integer> photoIds = new ArrayList<>();
        photoIds.add(R.drawable.g51);
        photoIds.add(R.drawable.g52);
        photoIds.add(R.drawable.g53);
        photoIds.add(R.drawable.g54);
        photoIds.add(R.drawable.g55);
        photoIds.add(R.drawable.g56);
        photoIds.add(R.drawable.g57);
        photoIds.add(R.drawable.g58);
        photoIds.add(R.drawable.g59);
        photoIds.add(R.drawable.g60);
        photoIds.add(R.drawable.g61);
        photoIds.add(R.drawable.g62);
        photoIds.add(R.drawable.g63);
        photoIds.add(R.drawable.g64);
        photoIds.add(R.drawable.g65);
        photoIds.add(R.drawable.g66);
        photoIds.add(R.drawable.g67);
        photoIds.add(R.drawable.g68);
        photoIds.add(R.drawable.g69);
        photoIds.add(R.drawable.g70);
        photoIds.add(R.drawable.g71);
        photoIds.add(R.drawable.g72);
        photoIds.add(R.drawable.g73);
        photoIds.add(R.drawable.g74);
        photoIds.add(R.drawable.g75);

        return photoIds;
    }
}
