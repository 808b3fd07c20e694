/*
 * Hosts a four-page ViewPager2 of fragments kept in step with a bottom navigation bar, and starts
 * ad setup alongside a consent request. onCreate runs initMobileAds on a new thread, then requests
 * consent with a listener and callback that both get this activity; the adsStarted flag makes any
 * later call return at once. Page changes flow both ways: nav taps reach the pager through
 * BottomNavPageListener, and the page callback selects the matching nav item and sets the pager's
 * bottom margin. The adapter's page order must match the position-to-item table in that callback.
 */
package com.belvedor.girly_cute_wallpaper;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.sq;
import com.google.android.gms.internal.ads.yy;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.ConsentCallback;
import app.screens.AboutFragment;
import app.screens.BottomNavPageListener;
import app.screens.FavouriteFragment;
import app.screens.HomeFragment;
import app.screens.MainActivityListener;
import app.screens.TrendFragment;

import client.GlobalSettings;
import f7.UserMessagingPlatform;
import k4.u2_2;
import k4.v2_2;
import k4.w2_2;
import k4.x2_2;

import s5.g1;

public class MainActivity extends AppCompatActivity {

    /**
     * Only the first initMobileAds call on this instance passes: getAndSet returns false once and
     * true afterwards, even if the startup thread and the consent path race. A new activity
     * instance starts with a fresh false.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    /**
     * Holds the object the consent update is requested on, so it stays reachable after onCreate
     * returns.
     */
    public g1 consentInformation;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main);

        // Runs off the main thread so ad setup does not hold up building the layout; it is the
        // first of up to two calls into initMobileAds.
        new Thread(this::initMobileAds).start();

        // Consent is asked for too; once it allows ads, the start is tried again (it runs once).
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, new MainActivityListener(this), new ConsentCallback(this));

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);

        viewPager.setAdapter(new MainPagerAdapter(this));
        // Keeps two pages on each side of the current one created; from page 1, for example, pages
        // 0, 2 and 3 all stay alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(new NoOpPageTransformer()); // Default animation

        // Nav taps move the pager and the page callback below moves the nav, so the two stay in
        // step whichever one the user touches.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavPageListener(viewPager));

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Sync BottomNav selection

                switch (position) {
                    case 0:
                        bottomNav.setSelectedItemId(R.id.nav_home);
                        break;
                    case 1:
                        bottomNav.setSelectedItemId(R.id.nav_fav);
                        break;
                    case 2:
                        bottomNav.setSelectedItemId(R.id.nav_trend);
                        break;
                    case 3:
                        bottomNav.setSelectedItemId(R.id.nav_about);
                        break;
                    default:
                        bottomNav.setSelectedItemId(0);
                        break;
                }

                // Adjust viewPager margin based on which frag is visible
                if (position == 1) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                    params.bottomMargin = bottomNav.getHeight();
                    // Setting the params back makes the pager lay out again; changing bottomMargin
                    // on the object alone would not.
                    viewPager.setLayoutParams(params);
                } else {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                    params.bottomMargin = 0;
                    viewPager.setLayoutParams(params);
                }
            }
        });


    }

    public static final class MainPagerAdapter extends FragmentStateAdapter {


        public MainPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 and any position outside 1 to 3 fall to HomeFragment, so a fragment is
            // always returned as @NonNull requires.
            switch (position) {
                case 1:
                    return new FavouriteFragment();
                case 2:
                    return new TrendFragment();
                case 3:
                    return new AboutFragment();
                default:
                    return new HomeFragment();
            }

        }

        @Override
        public int getItemCount() {
            // Must match the four positions handled in createFragment and in onPageSelected.
            return 4;
        }
    }


    public static final class NoOpPageTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages are left untransformed
        }
    }

    /**
     * Guards twice before starting. adsStarted stops a second call on this activity: the first
     * call sees false and sets true, the second sees true and returns. The flags checked under
     * initializer.a stop any caller that shares that initializer.
     */
    public final void initMobileAds() {
        if (adsStarted.getAndSet(true)) {
            // Already started
            return;
        }

        x2_2 initializer = x2_2.d();

        // Synchronize with other init calls to ensure single initialization.
        synchronized (initializer.a) {
            if (initializer.c || initializer.d) {
                return;
            }
            // Set before the lock is released, so a caller arriving while the setup below still
            // runs sees it and returns.
            initializer.c = true;
        }

        synchronized (initializer.e) {
            try {
                initializer.c(this);
                initializer.f.U3(new w2_2(initializer));
                initializer.f.j3(new yy());
            } catch (RemoteException e) {
                o4.n.h("MobileAdsSettingManager initialization failed", e);
            }

            gp.a(this);

            // The last step goes to one executor when the first switch and the GlobalSettings flag
            // both read true, to another when the second switch and that flag do, and otherwise
            // runs here, on whatever thread called this method.
            if (((Boolean) sq.a.c())
                    && ((Boolean) GlobalSettings.instance.flags.a(gp.ya))) {
                o4.n.b("Initializing on bg thread");
                o4.c_2.a.execute(new u2_2(initializer, this));
            } else if (((Boolean) sq.b.c())
                    && ((Boolean) GlobalSettings.instance.flags.a(gp.ya))) {
                o4.c_2.b.execute(new v2_2(initializer, this));
            } else {
                o4.n.b("Initializing on calling thread");
                initializer.b(this);
            }
        }
    }
}
