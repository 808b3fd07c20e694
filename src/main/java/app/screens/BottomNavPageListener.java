/*
 * Maps a bottom-navigation tap to a page of a ViewPager2: each of four menu ids selects a fixed
 * page index, 0 to 3, on the pager given at construction, so the menu ids and the pager's page
 * order must be kept in step when either changes.
 */
package app.screens;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.belvedor.girly_cute_wallpaper.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavPageListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final ViewPager2 viewPager;

    public BottomNavPageListener(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Shows the page of the tapped item, in the order MainActivity's pager adapter gives them.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.nav_fav) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.nav_trend) {
            viewPager.setCurrentItem(2);
        } else if (id == R.id.nav_about) {
            viewPager.setCurrentItem(3);
        }
        // Returning true even when no id matched keeps the tapped item shown as selected, while
        // the pager stays on its current page.
        return true;
    }
}
