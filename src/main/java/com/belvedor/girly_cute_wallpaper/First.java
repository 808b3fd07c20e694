package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import app.screens.FirstToMainListener;

import androidx.appcompat.app.AppCompatActivity;

public class First extends AppCompatActivity {
    public ImageView logoView;

    @Override
    public void onBackPressed() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.alert_dialogue, null);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // A transparent window lets the inflated alert_dialogue layout supply the visible frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setView(view);
        view.findViewById(R.id.No)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        finishAffinity();
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.Yes)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        Uri uri = Uri.parse("market://details?id=com.belvedor.girly_cute_wallpaper");
                        Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarketIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(First.this,"unable to find",Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        logoView = findViewById(R.id.sajid);

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLogoAnimation(logoView);
            }
        });
    }
    private void startLogoAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fall_down_animation);

        view.setAnimation(animation);
        view.startAnimation(animation);

        // The listener can be attached after startAnimation because Android fires onAnimationStart
        // when the first frame is drawn, not during the start call.
        animation.setAnimationListener(new FirstToMainListener(this));
    }

}
