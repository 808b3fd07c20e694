/*
 * About screen with four image buttons, each of which starts an outside Intent. One opens the
 * policy web page, one opens the developer's store listing, one shares the app's store link
 * through a chooser, and one opens the rating page through the market: scheme. onCreateView
 * inflates the layout and wires up the four listeners, and the fragment keeps no other state.
 */
package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belvedor.girly_cute_wallpaper.R;

public class AboutFragment extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_about, container, false);
        ImageView policy = root.findViewById(R.id.imageView4);
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with an https URI lets whichever app handles web links open the
                // page.
                Uri webPage = Uri.parse("https://policy.example/home");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webPage);
                // Null options means the activity starts with the default transition.
                startActivity(webIntent, null);
            }
        });
        ImageView developer = root.findViewById(R.id.imageView2);
        developer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent developerIntent = new Intent(Intent.ACTION_VIEW);
                developerIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id= Example Studio"));
                startActivity(developerIntent, null);
            }
        });
        ImageView share = root.findViewById(R.id.imageView1);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with text/plain lets any app that accepts shared text receive the
                // subject and the store link.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Wallpapers for Reno 11 Pro");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.example.girly_cute_wallpaper");
                // createChooser shows the app picker on every share instead of reusing a default
                // app the user chose before.
                Intent chooser = Intent.createChooser(sharingIntent,"Share via");
                startActivity(chooser, null);
            }
        });
        ImageView rate = root.findViewById(R.id.imageView3);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme only resolves when a store app is installed, so this launch
                // is wrapped in a try.
                Uri rateStore = Uri.parse("market://details?id=com.example.girly_cute_wallpaper");
                Intent rateIntent=new Intent(Intent.ACTION_VIEW,rateStore);
                try {
                    startActivity(rateIntent, null);
                } catch (ActivityNotFoundException e) {
                    // With no app for the market: scheme, startActivity throws
                    // ActivityNotFoundException; the toast reports it and the click has no other
                    // effect.
                    Toast.makeText(requireContext(), "unable to find", Toast.LENGTH_SHORT).show();

                }

            }
        });
        return root;
    }
}
