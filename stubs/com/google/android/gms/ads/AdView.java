// Stand-in for the mobile ads SDK's banner: a plain view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ads.AdParams;

/**
 * Unlike the SDK banner, which is a ViewGroup, this is a childless View.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(AdParams params) {
    }
}
