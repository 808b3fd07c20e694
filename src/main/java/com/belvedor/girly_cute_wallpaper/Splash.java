/*
 * Shows the splash layout, starts one animation on the text and another on the image, then after
 * 4000 ms opens First with the same two animations as its enter and exit transition. The Handler
 * is created in onCreate on the main thread, so the delayed launch runs on the main thread too.
 */
package com.belvedor.girly_cute_wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

public class Splash extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_splash);

        TextView text = findViewById(R.id.splash_text);
        Animation textAnim = AnimationUtils.loadAnimation(this,  R.anim.slide_in_right);
        text.startAnimation(textAnim);

        ImageView image = findViewById(R.id.splash_image);
        Animation imageAnim = AnimationUtils.loadAnimation(this,  R.anim.slide_out_left);
        image.startAnimation(imageAnim);

        new Handler().postDelayed(() -> {
            Intent intent = new Intent(this, First.class);
            startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
        }, 4000);
    }
}
