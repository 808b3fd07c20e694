/*
 * Click handler bound to one item of Abstract's adapter. It opens Abstract_Pager with the item's
 * position in the "Pics" extra and a slide-in-right/slide-out-left animation.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.belvedor.girly_cute_wallpaper.Abstract;
import com.belvedor.girly_cute_wallpaper.Abstract_Pager;
import com.belvedor.girly_cute_wallpaper.R;

import androidx.core.app.ActivityOptionsCompat;

public final class AbstractItemClickListener implements View.OnClickListener {
    public final Abstract.AbstractAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        Abstract.AbstractAdapter adapter = this.owner;
        Intent intent = new Intent(adapter.context, Abstract_Pager.class);
        // Abstract_Pager must read this same key; the black and colorful lists use "photo" and
        // "photos" instead.
        intent.putExtra("Pics", this.position);
        // Launch options come from ActivityOptionsCompat, built from the adapter context.
        adapter.context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(adapter.context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }

    /**
     * The position is fixed when the listener is built, so each item view needs its own listener.
     */
    public AbstractItemClickListener(Abstract.AbstractAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

}
