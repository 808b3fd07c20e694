/*
 * Full-screen swipe viewer over the list from Black.getWallpaperIds(). onCreate finds the pager
 * and the three buttons, then installs the adapter and a scale/fade transformer. It jumps to the
 * index in the "photo" extra, attaches a BlackPageChangeListener and calls it once by hand for
 * that index. The buttons are public because that listener rebinds them on every selection.
 * loadInterstitialAd sets or clears interstitialAd from its load callbacks, and
 * onRequestPermissionsResult only shows a toast with the outcome.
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

public class Black_Pager extends AppCompatActivity {
    /**
     * Only requests made with this code produce a toast in onRequestPermissionsResult; results for
     * other codes reach only the super call.
     */
    public final int permissionRequestCode = 1;

    public ImageView setWallpaperButton;
    public ImageView downloadButton;
    public ImageView shareButton;
    public Handler handler;
    public static final int INITIAL_INDEX = 0;
    /**
     * Starts null, is set when a load succeeds and is set back to null when a load fails.
     */
    public AdController interstitialAd;


    public void loadInterstitialAd() {
        AdParams adRequest = new AdParams(new AdParams.Builder());
        // Loading is asynchronous, so the field changes only when one of these callbacks runs; a
        // read made before then sees the earlier value.
        AdController.load(this, getString(R.string.inter_ad), adRequest, new AdLoadListener() {
            @Override
            public void onLoaded(Object ad) {
                Black_Pager.this.interstitialAd = (AdController) ad;
            }

            @Override
            public void onFailed(LoadError loadAdError) {
                Black_Pager.this.interstitialAd = null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_pager);


        ViewPager viewPager = findViewById(R.id.vp2);
        setWallpaperButton = findViewById(R.id.setaest);
        downloadButton = findViewById(R.id.download4);
        shareButton = findViewById(R.id.share4);

        // Initialize handler and loading dialog
        handler = new Handler();
        LoadingDialog loadingDialog = new LoadingDialog(this);
        // A transparent window background leaves only the dialog's own layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set up  ViewPager with adapter and page transformer
        BlackPhotoPagerAdapter adapter = new BlackPhotoPagerAdapter(Black.getWallpaperIds(), this);
        // The true flag makes ViewPager draw its child pages in reverse order while the
        // transformer scales them.
        viewPager.setPageTransformer(true, new BlackScalePageTransformer());
        viewPager.setAdapter(adapter);

        // Set initial item based on intent
        int initialItem = getIntent().getIntExtra("photo", INITIAL_INDEX);
        // With no "photo" extra the pager opens at INITIAL_INDEX, 0; ViewPager clamps an index
        // past the last page to the last page.
        viewPager.setCurrentItem(initialItem);

        // Handle page changes
        BlackPageChangeListener pageChangeListener = new BlackPageChangeListener(this, loadingDialog);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The pager reports no selection for the page it opens on, so the buttons are bound here.
        pageChangeListener.onPageSelected(initialItem);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, which is what an interrupted request returns, is
            // reported as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Scales and fades each page by its distance |position| from the centre, with floors of 0.65
     * for scale and 0.3 for alpha. Pages more than one page-width away are made fully transparent
     * and keep their last scale. For example, position 0.2 gives scale and alpha 0.8, while
     * position 0.5 gives scale 0.65 (the floor) and alpha 0.5.
     */
    public final class BlackScalePageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.65f;
        private static final float MIN_ALPHA = 0.3f;

        @Override
        public void transformPage(View view, float position) {
            float alpha;
            // !(position <= 1) is true for values above 1 and also for NaN, so both fall into the
            // hidden branch.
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
     * Inflates one fullpageview per position and has Glide load that drawable id into its photo
     * view. The view itself is returned as the page key, which is why isViewFromObject compares by
     * identity.
     */
    public final class BlackPhotoPagerAdapter extends PagerAdapter {
        private final ArrayList<Integer> photoIds;
        private final Context context;

        public BlackPhotoPagerAdapter(ArrayList<Integer> photoIds, Context context) {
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

            // ViewPager does not attach what instantiateItem returns, so the adapter must add the
            // view to the container itself.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of fullpageview to be a RelativeLayout; any other root
            // type throws ClassCastException here.
            container.removeView((RelativeLayout) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
