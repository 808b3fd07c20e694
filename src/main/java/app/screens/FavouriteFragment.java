/*
 * Screen with four category cards and seven preview images. Opening a category may show an
 * interstitial ad first. onCreateView binds the views, creates one loading dialog and one Handler,
 * and starts the first ad load. A card click shows the dialog and posts a runnable for 1000 ms
 * later. That runnable dismisses the dialog and either shows the loaded ad, whose callback opens
 * the page, or opens the page at once and loads again. The interstitialAd field is shared state:
 * load callbacks write it and the runnables read it. Preview images open a fullscreen viewer.
 */
package app.screens;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.belvedor.girly_cute_wallpaper.ImageFullscreenActivity;
import com.belvedor.girly_cute_wallpaper.R;

import ads.AdParams;
import ads.LoadError;
import interstitial.AdController;
import interstitial.AdLoadListener;

public class FavouriteFragment extends Fragment {

   public FavouriteFragment() {
      // Required empty public constructor
   }

   public CardView card1, card2, card3, card4;
   public ImageView image1, image2, image3, image4, image5, image6, image7;
   /**
    * Null until a load succeeds and again after any failed load; the four card runnables check it
    * before showing.
    */
   public AdController interstitialAd;
   /**
    * Set in onCreateView; the card listeners post their delayed runnables here, so it must exist
    * before any card is clicked.
    */
   public Handler handler;
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_favourite, container, false);

      // Bind UI
      card1 = root.findViewById(R.id.cardV1);
      card2 = root.findViewById(R.id.cardV2);
      card3 = root.findViewById(R.id.cardV3);
      card4 = root.findViewById(R.id.cardV4);
      image1 = root.findViewById(R.id.img1);
      image2=root.findViewById(R.id.img2);
      image3=root.findViewById(R.id.img3);
      image4=root.findViewById(R.id.img4);
      image5=root.findViewById(R.id.img5);
      image6=root.findViewById(R.id.img6);
      image7=root.findViewById(R.id.img7);
      // One dialog is shared by all four cards; each click shows it and the posted runnable
      // dismisses it.
      LoadingDialog dialog = new LoadingDialog(requireContext());
      // The transparent window background leaves only the dialog's own layout visible.
      dialog.getWindow(). setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // The no-argument Handler binds to the current thread's looper, which is the main thread
      // during onCreateView, so the posted runnables can touch views and start activities.
      handler = new Handler();

      // Load ad
      loadInterstitial();


      // Open galaxy page after the loading dialog, showing the ad first if one is loaded
      card1.setOnClickListener(new Card1ClickListener(this, dialog));

      // Open black page after the loading dialog, showing the ad first if one is loaded
      card2.setOnClickListener(new Card2ClickListener(this, dialog));


      // Opens Colorful after the loading dialog, showing the ad first if one is loaded.
      card3.setOnClickListener(new Card3ClickListener(this, dialog));


      // Opens Abstract after the loading dialog, showing the ad first if one is loaded.
      card4.setOnClickListener(new Card4ClickListener(this, dialog));

      // Each preview passes its own drawable id; img1 through img7 map to g71 through g77 in
      // order.
      image1.setOnClickListener(v -> openFullscreen(this, R.drawable.g71));
      image2.setOnClickListener(v -> openFullscreen(this, R.drawable.g72));
      image3.setOnClickListener(v -> openFullscreen(this, R.drawable.g73));
      image4.setOnClickListener(v -> openFullscreen(this, R.drawable.g74));
      image5.setOnClickListener(v -> openFullscreen(this, R.drawable.g75));
      image6.setOnClickListener(v -> openFullscreen(this, R.drawable.g76));
      image7.setOnClickListener(v -> openFullscreen(this, R.drawable.g77));


      return root;
   }

   /**
    * Static so the lambdas can pass the fragment in; the viewer gets the drawable through the
    * "imageResId" extra.
    */
   public static void openFullscreen(FavouriteFragment fragment, int resId) {
      Intent intent = new Intent(fragment.requireContext(), ImageFullscreenActivity.class);
      intent.putExtra("imageResId", resId);
      fragment.startActivity(intent, null);
   }

   /**
    * Every call starts a new load, and whichever result arrives last sets the field, so a later
    * failure clears an ad that loaded earlier. The ad callbacks call this after each show or
    * close, and the runnables call it when no ad was ready.
    */
   public final void loadInterstitial() {
      // Load ad
      AdParams.Builder builder = new AdParams.Builder();
      AdParams adRequest = new AdParams(builder);
      // The ad unit id comes from the inter_ad string resource.
      AdController.load(requireContext(), getString(R.string.inter_ad), adRequest, new AdLoadListener() {
         @Override
         public void onLoaded(Object ad) {
            // The listener hands over an Object, so it is cast back to AdController before it is
            // stored.
            interstitialAd = (AdController) ad;
         }

         @Override
         public void onFailed(LoadError adError) {
            // Clearing the field sends the next card click down the direct-open path.
            interstitialAd = null;
         }
      });
   }
}
