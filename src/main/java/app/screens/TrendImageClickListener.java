/*
 * Click handler for one item of TrendFragment's adapter: it starts Trend_Pager from the adapter's
 * context, with the tapped index under the "image" key and a slide animation pair.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvedor.girly_cute_wallpaper.R;
import com.belvedor.girly_cute_wallpaper.Trend_Pager;

import androidx.core.app.ActivityOptionsCompat;

public final class TrendImageClickListener implements View.OnClickListener {
    public final TrendFragment.TrendAdapter adapter;
    /**
     * Adapter position at bind time, fixed for this listener; Trend_Pager receives it as an int
     * extra.
     */
    public final int imageIndex;

    public TrendImageClickListener(TrendFragment.TrendAdapter adapter, int imageIndex) {
        this.adapter = adapter;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(View view) {
        Context context = this.adapter.context;
        Intent intent = new Intent(context, Trend_Pager.class);
        intent.putExtra("image", this.imageIndex);
        // Launch options built by ActivityOptionsCompat from this context are passed with the
        // Intent.
        context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
