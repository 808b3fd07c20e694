// Stand-in for the image slider library's view: shows one page of its adapter at a time, and each
// run() moves to the next page (wrapping round) and runs again after l milliseconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import h7.c_2;

public class SliderView extends FrameLayout implements Runnable {
    public final Handler h = new Handler(Looper.getMainLooper());
    /** Time between pages, in milliseconds. */
    public int l = 2000;
    private c_2<c_2.a_2> adapter;
    private c_2.a_2 holder;
    private int page;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(c_2<?> sliderAdapter) {
        adapter = (c_2<c_2.a_2>) sliderAdapter;
        removeAllViews();
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView);
        page = 0;
        adapter.onBindViewHolder(holder, page);
    }

    @Override
    public void run() {
        if (adapter.c() > 0) {
            page = (page + 1) % adapter.c();
            adapter.onBindViewHolder(holder, page);
        }
        h.postDelayed(this, l);
    }

    public void setScrollTimeInSec(int seconds) {
        l = seconds * 1000;
    }

    /**
     * The indicator, transform and cycle-direction setters do nothing here, unlike the library,
     * which applies them.
     */
    public void setIndicatorAnimation(n7.f_2 animation) {
    }

    public void setSliderTransformAnimation(h7.a_2 animation) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
    }

    public void setIndicatorUnselectedColor(int color) {
    }

    public void setIndicatorRadius(int radius) {
    }
}
