/*
 * Builds the trend wallpaper list, returning a new ArrayList on each call. Callers such as
 * BothAdCallback2 index it by position, so an insertion or removal shifts every later index.
 */
package app.screens;

import com.belvedor.girly_cute_wallpaper.R;

import java.util.ArrayList;

/**
 * The trend wallpapers. The order defines the position that taps send to Trend_Pager.
 */
public final class WallpaperIdList {
    public static ArrayList<Integer> getWallpaperIds() {
        ArrayList<Integer> list = new ArrayList<>();
        // Fifteen entries: g91 to g100, then g107 to g111, so index 10 is g107.
        list.add(R.drawable.g91);
        list.add(R.drawable.g92);
        list.add(R.drawable.g93);
        list.add(R.drawable.g94);
        list.add(R.drawable.g95);
        list.add(R.drawable.g96);
        list.add(R.drawable.g97);
        list.add(R.drawable.g98);
        list.add(R.drawable.g99);
        list.add(R.drawable.g100);
        list.add(R.drawable.g107);
        list.add(R.drawable.g108);
        list.add(R.drawable.g109);
        list.add(R.drawable.g110);
        list.add(R.drawable.g111);
        return list;
    }
}
