/*
 * Full-screen pager over Colorful.getPhotoIds(), the same list in the same order that the Colorful
 * grid shows. onCreate wires the pager, the buttons and a loading dialog, opens at the "photos"
 * extra (plural, unlike Black_Pager's "photo") and binds the buttons for that page through a
 * ColorPageChangeListener. Later page changes rebind the buttons through the same listener.
 * interstitialAd is filled or cleared only by the callbacks of loadInterstitialAd.
 */
package com.belvedor.girly_cute_wallpaper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import ads.AdParams;
import ads.LoadError;
import app.screens.LoadingDialog;
import androidx.appcompat.app.AppCompatActivity;
import interstitial.AdController;
import interstitial.AdLoadListener;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Color_Pager extends AppCompatActivity {
    /**
     * Permission results are toasted only when they carry this request code.
     */
    public final int permissionRequestCode = 1;

    public ImageView setWallpaperButton;
    public ImageView downloadButton;
    public ImageView shareButton;
    public Handler handler;
    public static final int INITIAL_INDEX = 0;
    /**
     * Null until an ad loads, and nulled again by a failed load.
     */
    public AdController interstitialAd;


    public void loadInterstitialAd() {
        AdParams adRequest = new AdParams(new AdParams.Builder());
        // The callbacks run after the load finishes, so right after this call the field still
        // holds its earlier value.
        AdController.load(this, getString(R.string.inter_ad), adRequest, new AdLoadListener() {
            @Override
            public void onLoaded(Object ad) {
                Color_Pager.this.interstitialAd = (AdController) ad;
            }

            @Override
            public void onFailed(LoadError loadAdError) {
                Color_Pager.this.interstitialAd = null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_pager);


        ViewPager viewPager = findViewById(R.id.vp3);
        setWallpaperButton = findViewById(R.id.setColor);
        downloadButton = findViewById(R.id.download3);
        shareButton = findViewById(R.id.share3);

        // Initialize handler and loading dialog
        handler = new Handler();
        LoadingDialog loadingDialog = new LoadingDialog(this);
        // A transparent background means only the dialog's layout is drawn, with no window frame
        // around it.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each call to getPhotoIds builds a new 25-entry list, and the adapter keeps this one for
        // its lifetime.
        ColorPhotoPagerAdapter adapter = new ColorPhotoPagerAdapter(Colorful.getPhotoIds(), this);
        viewPager.setPageTransformer(true, new ColorScalePageTransformer());
        viewPager.setAdapter(adapter);

        // A missing extra gives index 0; an index beyond the last page is clamped by ViewPager to
        // the last page.
        int initialItem = getIntent().getIntExtra("photos", INITIAL_INDEX);
        viewPager.setCurrentItem(initialItem);

        // Handle page changes
        ColorPageChangeListener pageChangeListener = new ColorPageChangeListener(this, loadingDialog);
        // The listener is added only after the jump, so that first page is bound by the direct
        // call below rather than by a pager event.
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The pager reports no selection for the page it opens on, so the buttons are bound here.
        pageChangeListener.onPageSelected(initialItem);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty results array, as returned for an interrupted request, falls through to the
            // denied toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shrinks and fades pages as |position| grows, with scale held at 0.65 or more and alpha at
     * 0.3 or more. Outside one page-width either side a page becomes invisible. For example,
     * position -0.3 gives 0.7 for both scale and alpha, and position 0.9 gives scale 0.65 and
     * alpha 0.3.
     */
    public final class ColorScalePageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.65f;
        private static final float MIN_ALPHA = 0.3f;

        @Override
        public void transformPage(View view, float position) {
            float alpha;
            // NaN passes neither comparison, so !(position <= 1) sends it to the invisible branch
            // together with values above 1.
            if (position < -1 || !(position <= 1)) {
                alpha = 0f;
            } else {
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
                view.setScaleX(scale);
                view.setScaleY(scale);
                alpha = Math.max(MIN_ALPHA, 1 - Math.abs(position));

            }
            view.setAlpha(alpha);
        }
    }
    /**
     * Creates one fullpageview per position with its drawable loaded by Glide. The inflated view
     * doubles as the page key, hence the identity check in isViewFromObject.
     */
    public final class ColorPhotoPagerAdapter extends PagerAdapter {
        private final ArrayList<Integer> photoIds;
        private final Context context;

        public ColorPhotoPagerAdapter(ArrayList<Integer> photoIds, Context context) {
            this.photoIds = photoIds;
            this.context = context;
        }

        @Override
        public int getCount() {
            return photoIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.fullpageview, container, false);

            ImageView imageView = view.findViewById(R.id.photo);
            Glide.with(context)
                    .load(photoIds.get(position))
                    .into(imageView);

            // The adapter attaches the page itself because ViewPager only keeps the returned
            // object as a key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only works while the root view of fullpageview is a RelativeLayout; another
            // root type throws ClassCastException.
            container.removeView((RelativeLayout) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
