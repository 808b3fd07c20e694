/*
 * Click handler bound to one item of Black's adapter. It opens Black_Pager with the item's
 * position in the "photo" extra and a slide-in-right/slide-out-left animation.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.belvedor.girly_cute_wallpaper.Black;
import com.belvedor.girly_cute_wallpaper.Black_Pager;
import com.belvedor.girly_cute_wallpaper.R;

import androidx.core.app.ActivityOptionsCompat;

public final class BlackItemClickListener implements View.OnClickListener {
   public final Black.BlackAdapter owner;
   public final int position;

   public final void onClick(View view) {
      Black.BlackAdapter adapter = this.owner;
      Intent intent = new Intent(adapter.context, Black_Pager.class);
      // Black_Pager must read this same key; the abstract and colorful lists use "Pics" and
      // "photos".
      intent.putExtra("photo", this.position);
      // Launch options come from ActivityOptionsCompat, built from the adapter context.
      adapter.context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(adapter.context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
   }

   /**
    * The position is fixed at construction, so each item view needs its own listener.
    */
   public BlackItemClickListener(Black.BlackAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

}
