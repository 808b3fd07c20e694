/*
 * Full-screen swipeable viewer over the ids from Galaxya24.getPhotoIds(), opened at the index from
 * the "images" extra; callers must use that key, unlike the "image" key of the other viewers.
 * onCreate binds the buttons, sets a scale-and-fade transformer and the adapter, then passes
 * itself and a loading dialog to X3PageListener, which rebinds the buttons per page.
 * loadInterstitialAd fills interstitialAd asynchronously and sets it to null on failure, so
 * anything reading it must allow for null.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.screens.LoadingDialog;

import ads.AdParams;
import ads.LoadError;
import interstitial.AdController;
import interstitial.AdLoadListener;

public class X3_Pager extends AppCompatActivity {

    public ImageView setWallpaperButton, downloadButton, shareButton;

    /**
     * Created in onCreate on the main thread, so posted work runs on the UI thread.
     */
    public Handler handler;

    private final static int DEFAULT_INDEX = 0;

    /**
     * Matched in onRequestPermissionsResult; only permission requests made with this code produce
     * the toast.
     */
    public final int requestCode = 1;

    public AdController interstitialAd;

    /**
     * The load completes asynchronously; success stores the ad, failure clears the field, and
     * until then the field keeps its previous value.
     */
    public final void loadInterstitialAd(){
        AdParams adRequest = new AdParams(new AdParams.Builder());
        AdController.load(this, getString(R.string.inter_ad), adRequest,
                new AdLoadListener() {

                    @Override
                    public void onLoaded(Object ad) {
                        interstitialAd = (AdController) ad;
                    }

                    @Override
                    public void onFailed(LoadError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }


    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_x3_pager);

        ViewPager vp = findViewById(R.id.vp1);
        setWallpaperButton = findViewById(R.id.setX27);
        downloadButton = findViewById(R.id.download11);
        shareButton = findViewById(R.id.share11);
        handler = new Handler();

        LoadingDialog loadingDialog = new LoadingDialog(this);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The transparent background leaves only the dialog's layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(colorDrawable);

        // true makes the pager draw its pages in reverse order while this transformer is set.
        vp.setPageTransformer(true, new X3PageTransformer());
        vp.setAdapter(new X3PhotoAdapter(Galaxya24.getPhotoIds(), this));

        // Read under "images"; without it the viewer opens page 0.
        int index = getIntent().getIntExtra("images", DEFAULT_INDEX);

        vp.setCurrentItem(index);

        X3PageListener pageListener = new X3PageListener(this, loadingDialog);
        vp.addOnPageChangeListener(pageListener);
        // The pager reports no selection for the page it opens on, so the buttons are bound here.
        pageListener.onPageSelected(index);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult){
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        if (requestCode == this.requestCode){
            // An empty grant array counts as denied; later permissions' results are ignored.
            Toast.makeText(this, grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED ? "Permission Granted" : "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }


   /**
    * One fullpageview per page, with Glide loading that position's Integer into the photo view;
    * the count is the list's size, so an empty list shows nothing.
    */
   public final class X3PhotoAdapter extends PagerAdapter {

        public final ArrayList<Integer> photos;
        public final Context context;

        public X3PhotoAdapter(ArrayList<Integer> photos, Context context){
            this.photos = photos;
            this.context = context;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position){
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.fullpageview, container, false);
            ImageView imageView = view.findViewById(R.id.photo);
            Glide.with(context).load(photos.get(position)).into(imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view){
            // Removal casts to RelativeLayout, so fullpageview's root must be one.
            container.removeView((RelativeLayout) view);
        }
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key is its own root view, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public int getCount() {
            return photos.size();
        }
    }

    public final class X3PageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Inside one width of centre, scale and alpha follow 1 - |position| with floors of
            // 0.65 and 0.3: at 0.1 both are 0.9, at 0.4 the scale is 0.65 and the alpha 0.6, at
            // 0.75 the scale is 0.65 and the alpha 0.3.
            if (position >= -1 && position <= 1){
                page.setScaleX(Math.max(0.65f, 1 - Math.abs(position)));
                page.setScaleY(Math.max(0.65f, 1 - Math.abs(position)));
                page.setAlpha(Math.max(0.3f, 1 - Math.abs(position)));
            } else {
                // Pages beyond that are hidden, keeping whatever scale they last had.
                page.setAlpha(0);
            }
        }
    }
}
