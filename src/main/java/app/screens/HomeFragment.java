/*
 * Home screen of the bottom-navigation pager: onCreateView builds a three-column grid of 107
 * wallpaper drawables and an auto-cycling slider of seven, both fed by static lists of drawable
 * ids. The slider's list holds the same ids in the same order as the first seven grid entries, so
 * a slider index and a grid index name the same picture. Taps in either view go through click
 * listeners that open Viewpager with the tapped position. The grid adapter reads its images from a
 * fresh getHomeImages() list on each bind, not from its own field.
 */
package app.screens;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderView;
import com.belvedor.girly_cute_wallpaper.R;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    /**
     * Set in onCreateView and replaced each time the view is recreated; null before the first
     * call.
     */
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.recycler);
        // Three columns, the same as the category grids.
        this.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // getHomeImages() builds a new list on each call, so this adapter gets its own copy; with
        // 107 ids and 3 columns the grid has 36 rows, the last holding 2 images.
        this.recyclerView.setAdapter(new HomeGridAdapter(requireContext(), getHomeImages()));
        SliderView sliderView = view.findViewById(R.id.SliderHome);
        // The slider gets seven ids, the first seven of the home list in the same order.
        sliderView.setSliderAdapter(new HomeSliderAdapter(requireContext(), getSliderImages()));
        sliderView.setIndicatorAnimation(n7.f_2.SLIDE);
        sliderView.setSliderTransformAnimation(h7.a_2.CUBEINDEPTHTRANSFORMATION);
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setIndicatorRadius(3);
        sliderView.setScrollTimeInSec(2);
        // (re)start the slider's automatic cycling
        Handler handler = sliderView.h;
        // Any pending post of the slider is removed first, so a recreated view never has two
        // copies of it queued on the same handler.
        handler.removeCallbacks(sliderView);
        // The slider itself is the Runnable posted, with sliderView.l as the delay in
        // milliseconds.
        handler.postDelayed(sliderView, sliderView.l);
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Returns a new list on each call, so callers may change it freely; its seven ids equal
     * getHomeImages() positions 0 to 6.
     */
    public static ArrayList<Integer> getSliderImages() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.g1);
        list.add(R.drawable.g2);
        list.add(R.drawable.g3);
        list.add(R.drawable.g4);
        list.add(R.drawable.g6);
        list.add(R.drawable.g7);
        list.add(R.drawable.g8);
        return list;
    }

    /**
     * Returns a new list of 107 drawable ids in display order, for example position 4 holds g6,
     * not g5; the index a tap sends is a position in this order, so inserting or reordering ids
     * changes what every later position opens.
     */
    public static ArrayList<Integer> getHomeImages() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.g1);
        list.add(R.drawable.g2);
        list.add(R.drawable.g3);
        list.add(R.drawable.g4);
        list.add(R.drawable.g6);
        list.add(R.drawable.g7);
        list.add(R.drawable.g8);
        list.add(R.drawable.g9);
        list.add(R.drawable.g10);
        list.add(R.drawable.g11);
        list.add(R.drawable.g12);
        list.add(R.drawable.g13);
        list.add(R.drawable.g14);
        list.add(R.drawable.g15);
        list.add(R.drawable.g16);
        list.add(R.drawable.g17);
        list.add(R.drawable.g18);
        list.add(R.drawable.g19);
        list.add(R.drawable.g20);
        list.add(R.drawable.g21);
        list.add(R.drawable.g22);
        list.add(R.drawable.g23);
        list.add(R.drawable.g25);
        list.add(R.drawable.g26);
        list.add(R.drawable.g27);
        list.add(R.drawable.g28);
        list.add(R.drawable.g29);
        list.add(R.drawable.g30);
        list.add(R.drawable.g31);
        list.add(R.drawable.g32);
        list.add(R.drawable.g33);
        list.add(R.drawable.g34);
        list.add(R.drawable.g36);
        list.add(R.drawable.g37);
        list.add(R.drawable.g38);
        list.add(R.drawable.g39);
        list.add(R.drawable.g40);
        list.add(R.drawable.g41);
        list.add(R.drawable.g42);
        list.add(R.drawable.g43);
        list.add(R.drawable.g44);
        list.add(R.drawable.g45);
        list.add(R.drawable.g46);
        list.add(R.drawable.g47);
        list.add(R.drawable.g48);
        list.add(R.drawable.g49);
        list.add(R.drawable.g50);
        list.add(R.drawable.g51);
        list.add(R.drawable.g52);
        list.add(R.drawable.g53);
        list.add(R.drawable.g54);
        list.add(R.drawable.g55);
        list.add(R.drawable.g56);
        list.add(R.drawable.g57);
        list.add(R.drawable.g58);
        list.add(R.drawable.g59);
        list.add(R.drawable.g60);
        list.add(R.drawable.g61);
        list.add(R.drawable.g62);
        list.add(R.drawable.g63);
        list.add(R.drawable.g64);
        list.add(R.drawable.g65);
        list.add(R.drawable.g66);
        list.add(R.drawable.g67);
        list.add(R.drawable.g68);
        list.add(R.drawable.g69);
        list.add(R.drawable.g70);
        list.add(R.drawable.g71);
        list.add(R.drawable.g72);
        list.add(R.drawable.g73);
        list.add(R.drawable.g74);
        list.add(R.drawable.g75);
        list.add(R.drawable.g76);
        list.add(R.drawable.g77);
        list.add(R.drawable.g78);
        list.add(R.drawable.g79);
        list.add(R.drawable.g80);
        list.add(R.drawable.g81);
        list.add(R.drawable.g82);
        list.add(R.drawable.g83);
        list.add(R.drawable.g84);
        list.add(R.drawable.g85);
        list.add(R.drawable.g86);
        list.add(R.drawable.g87);
        list.add(R.drawable.g88);
        list.add(R.drawable.g89);
        list.add(R.drawable.g91);
        list.add(R.drawable.g92);
        list.add(R.drawable.g93);
        list.add(R.drawable.g94);
        list.add(R.drawable.g95);
        list.add(R.drawable.g96);
        list.add(R.drawable.g97);
        list.add(R.drawable.g98);
        list.add(R.drawable.g99);
        list.add(R.drawable.g100);
        list.add(R.drawable.g101);
        list.add(R.drawable.g102);
        list.add(R.drawable.g103);
        list.add(R.drawable.g104);
        list.add(R.drawable.g105);
        list.add(R.drawable.g106);
        list.add(R.drawable.g107);
        list.add(R.drawable.g108);
        list.add(R.drawable.g109);
        list.add(R.drawable.g110);
        list.add(R.drawable.g111);
        return list;
    }

    /**
     * Binds each grid cell to a Glide image load and a HomeImageClickListener carrying its
     * position; the context kept here is also what that listener launches from.
     */
    public static final class HomeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public final ArrayList<Integer> imageIds;

        public HomeGridAdapter(Context context, ArrayList<Integer> imageIds) {
            this.context = context;
            this.imageIds = imageIds;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Each holder gets its own inflated recycle_img view, not attached to the parent, as
            // RecyclerView requires.
            return new GridImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_img, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The image is looked up in a freshly built getHomeImages() list at position. That
            // list must be at least as long as imageIds, or get(position) throws
            // IndexOutOfBoundsException.
            Glide.with(this.context).load(getHomeImages().get(position)).into(((GridImageHolder) viewHolder).imageView);
            // A new listener is set on each bind, so a reused holder always opens the position it
            // now shows.
            viewHolder.itemView.setOnClickListener(new HomeImageClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // The count is the size of the list passed in, 107 for the home screen.
            return this.imageIds.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type, so a holder made for one
            // position is only reused for that same position.
            return position;
        }

        public static final class GridImageHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public GridImageHolder(View view) {
                super(view);
                // R.id.mashi must exist in recycle_img, or this field is null and the Glide load
                // on bind fails.
                this.imageView = view.findViewById(R.id.mashi);
            }
        }
    }

    /**
     * Adapter for the image slider on the slider library's base class; c() returns the page count
     * and each bind attaches a SliderImageClickListener.
     */
    public static final class HomeSliderAdapter extends h7.c_2<HomeSliderAdapter.SliderImageHolder> {
        public final Context context;
        /**
         * Holds the drawable ids as an untyped list, so Glide's load receives each entry as an
         * Object, here an Integer id.
         */
        public final ArrayList<?> imageIds;

        public HomeSliderAdapter(Context context, ArrayList<?> imageIds) {
            this.context = context;
            this.imageIds = imageIds;
        }

        public static final class SliderImageHolder extends h7.c_2.a_2 {
            public final ImageView imageView;

            public SliderImageHolder(View view) {
                super(view);
                // R.id.img must be present in slider_item for the bind to have a view to load
                // into.
                this.imageView = view.findViewById(R.id.img);
            }
        }

        @Override
        public int c() {
            // The slider shows as many pages as imageIds has entries, seven when fed by
            // getSliderImages().
            return this.imageIds.size();
        }

        @Override
        public SliderImageHolder onCreateViewHolder(ViewGroup parent) {
            return new SliderImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false));
        }

        /**
         * Shows the image at position; a tap opens Viewpager there, since the slider images are
         * the first entries of the home list.
         */
        @Override
        public void onBindViewHolder(SliderImageHolder holder, int position) {
            Glide.with(this.context).load(this.imageIds.get(position)).into(holder.imageView);
            // The listener is built per bind and carries the index shown.
            holder.itemView.setOnClickListener(new SliderImageClickListener(this, position));
        }
    }
}
