/*
 * Click handler bound to one item of Colorful's adapter. It opens Color_Pager with the item's
 * position in the "photos" extra and a slide-in-right/slide-out-left animation.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.belvedor.girly_cute_wallpaper.Color_Pager;
import com.belvedor.girly_cute_wallpaper.Colorful;
import com.belvedor.girly_cute_wallpaper.R;

import androidx.core.app.ActivityOptionsCompat;

public final class ColorfulItemClickListener implements View.OnClickListener {
   public final Colorful.ColorAdapter owner;
   public final int position;

   public final void onClick(View view) {
      Colorful.ColorAdapter adapter = this.owner;
      Intent intent = new Intent(adapter.context, Color_Pager.class);
      // Color_Pager must read this same key; the abstract and black lists use "Pics" and "photo".
      intent.putExtra("photos", this.position);
      // Launch options come from ActivityOptionsCompat, built from the adapter context.
      adapter.context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(adapter.context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
   }

   /**
    * The position is fixed at construction, so each item view needs its own listener.
    */
   public ColorfulItemClickListener(Colorful.ColorAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

}
