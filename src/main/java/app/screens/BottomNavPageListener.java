package app.screens;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation callback that holds the ViewPager2 whose page it drives.
 */
public final class BottomNavPageListener implements BottomNavigationView.b_2 {
    /**
     * Set once in the constructor and never replaced.
     */
    public final ViewPager2 viewPager;

    public BottomNavPageListener(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }
}
