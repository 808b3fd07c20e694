/*
 * Click handler for one cell of the home grid: it starts Viewpager from the adapter's context,
 * with the cell's position under the "image" key and a slide-in, slide-out animation pair.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvedor.girly_cute_wallpaper.R;
import com.belvedor.girly_cute_wallpaper.Viewpager;

import androidx.core.app.ActivityOptionsCompat;

public final class HomeImageClickListener implements View.OnClickListener {
    public final HomeFragment.HomeGridAdapter adapter;
    /**
     * Position in getHomeImages() order, fixed when the adapter creates the listener at bind time.
     */
    public final int imageIndex;

    public HomeImageClickListener(HomeFragment.HomeGridAdapter adapter, int imageIndex) {
        this.adapter = adapter;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(View view) {
        Context context = this.adapter.context;
        Intent intent = new Intent(context, Viewpager.class);
        intent.putExtra("image", this.imageIndex);
        // Launch options from ActivityOptionsCompat are passed along with the Intent.
        context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
