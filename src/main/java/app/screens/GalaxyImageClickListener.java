/*
 * Click handler for one image of Galaxya24's adapter: it opens X3_Pager with the tapped index and
 * a slide animation pair, starting it from the adapter's context.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvedor.girly_cute_wallpaper.Galaxya24;
import com.belvedor.girly_cute_wallpaper.R;
import com.belvedor.girly_cute_wallpaper.X3_Pager;

import androidx.core.app.ActivityOptionsCompat;

public final class GalaxyImageClickListener implements View.OnClickListener {
    public final Galaxya24.GalaxyAdapter adapter;
    /**
     * Position bound by the adapter, fixed for the life of this listener.
     */
    public final int imageIndex;

    public GalaxyImageClickListener(Galaxya24.GalaxyAdapter adapter, int imageIndex) {
        this.adapter = adapter;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(View view) {
        Context context = this.adapter.context;
        Intent intent = new Intent(context, X3_Pager.class);
        // The key here is "images", not the "image" key the other listeners use, so X3_Pager has
        // to read this key to get the index.
        intent.putExtra("images", this.imageIndex);
        // Launch options come from ActivityOptionsCompat for this context and are passed with the
        // Intent.
        context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
