/*
 * Click handler for one slider page: it opens Viewpager with the page index under the "image" key,
 * the same key and activity that the home grid uses.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvedor.girly_cute_wallpaper.R;
import com.belvedor.girly_cute_wallpaper.Viewpager;

import androidx.core.app.ActivityOptionsCompat;

public final class SliderImageClickListener implements View.OnClickListener {
    public final HomeFragment.HomeSliderAdapter adapter;
    /**
     * Slider index; since the slider's seven ids equal the home list's first seven, index 3 is
     * sent exactly as grid cell 3 would send it.
     */
    public final int imageIndex;

    public SliderImageClickListener(HomeFragment.HomeSliderAdapter adapter, int imageIndex) {
        this.adapter = adapter;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(View view) {
        Context context = this.adapter.context;
        Intent intent = new Intent(context, Viewpager.class);
        intent.putExtra("image", this.imageIndex);
        // Launch options from ActivityOptionsCompat accompany the Intent.
        context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
