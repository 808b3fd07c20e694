/*
 * Full-screen pager over the Abstract list. onCreate wires the three action buttons, a
 * LoadingDialog with a transparent background and an AbstractPhotoPagerAdapter. It opens on the
 * index from the "Pics" extra and registers an AbstractPageChangeListener that rebinds the buttons
 * per page. loadInterstitialAd keeps interstitialAd current for the action flows, and
 * onRequestPermissionsResult reports the outcome for request code 1 with a toast.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ads.AdParams;
import ads.LoadError;
import app.screens.LoadingDialog;
import interstitial.AdController;
import interstitial.AdLoadListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pager screen over the Abstract photo list; the page listener binds the three action buttons to
 * the page that is showing.
 */
public class Abstract_Pager extends AppCompatActivity {
    /**
     * Matched in onRequestPermissionsResult; results for any other request code are ignored.
     */
    public final int permissionRequestCode = 1;

    /**
     * Set in onCreate and read by AbstractPageChangeListener, which replaces their click listeners
     * on each page.
     */
    public ImageView setWallpaperButton;
    public ImageView downloadButton;
    public ImageView shareButton;
    public Handler handler;
    /**
     * Page used when the intent carries no "Pics" extra.
     */
    public static final int INITIAL_INDEX = 0;
    public AdController interstitialAd;

    /**
     * interstitialAd stays null until a load succeeds and goes back to null on failure.
     */
    public void loadInterstitialAd() {
        AdParams adRequest = new AdParams(new AdParams.Builder());
        // The listener only stores the result; whether an ad exists is decided later by checking
        // this field for null.
        AdController.load(this, getString(R.string.inter_ad), adRequest, new AdLoadListener() {
            @Override
            public void onLoaded(Object ad) {
                Abstract_Pager.this.interstitialAd = (AdController) ad;
            }

            @Override
            public void onFailed(LoadError loadAdError) {
                Abstract_Pager.this.interstitialAd = null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstract_pager);

        ViewPager viewPager = findViewById(R.id.vp4);
        setWallpaperButton = findViewById(R.id.setAbstract);
        downloadButton = findViewById(R.id.download5);
        shareButton = findViewById(R.id.share5);

        handler = new Handler();
        LoadingDialog loadingDialog = new LoadingDialog(this);
        // A transparent window background, so only the dialog's own layout is visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Pages come from a fresh call to Abstract.getWallpaperResources, so index n here is the
        // nth thumbnail of the grid.
        viewPager.setAdapter(new AbstractPhotoPagerAdapter(Abstract.getWallpaperResources(), this));

        // Reads the "Pics" key that AbstractItemClickListener puts.
        int initialItem = getIntent().getIntExtra("Pics", INITIAL_INDEX);
        viewPager.setCurrentItem(initialItem);

        AbstractPageChangeListener pageChangeListener = new AbstractPageChangeListener(this, loadingDialog);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The pager reports no selection for the page it opens on, so the buttons are bound here.
        pageChangeListener.onPageSelected(initialItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // falls through to the denied branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds each page on demand. instantiateItem inflates the full-page layout, loads the
     * drawable with Glide, adds the view to the container and returns the view itself as the page
     * key.
     */
    public final class AbstractPhotoPagerAdapter extends PagerAdapter {
        private final ArrayList<Integer> photoIds;
        private final Context context;

        public AbstractPhotoPagerAdapter(ArrayList<Integer> photoIds, Context context) {
            this.photoIds = photoIds;
            this.context = context;
        }

        @Override
        public int getCount() {
            return photoIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because addView below attaches the view explicitly; adding a
            // view that already has a parent would throw.
            View view = LayoutInflater.from(context).inflate(R.layout.fullpageview, container, false);
            Glide.with(context).load(photoIds.get(position)).into((ImageView) view.findViewById(R.id.photo));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page key is the view itself, so removing it from the container is the whole
            // teardown.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view as its own key.
            return view == object;
        }
    }
}
