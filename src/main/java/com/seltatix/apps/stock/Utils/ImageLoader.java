/*
 * Loads images with Picasso, either directly into an ImageView or as an inline image inside a
 * TextView's text. loadImagesInText shows the plain text while loading. It then replaces the first
 * occurrence of searchText with the downloaded bitmap, and falls back to the plain text on
 * failure.
 */
package com.seltatix.apps.stock.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ImageLoader {
    // Picasso keeps targets only weakly, so pending targets are held here until they complete.
    private static final Set<Target> pendingTargets = new HashSet<>();

    static {
        new HashMap<>();
    }

    public static void loadImagesInText(final Activity activity, final TextView textView, final String text, final String searchText, String imageUrl) {
        // Each target removes itself from pendingTargets when it finishes, so the set holds only
        // loads still running.
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                pendingTargets.remove(this);
                Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                String completeText = text;
                SpannableString ss = new SpannableString(completeText);
                // Only the first occurrence is replaced; if searchText is absent, the text shows
                // with no image.
                if (completeText.contains(searchText)) {
                    int startPos = completeText.indexOf(searchText);
                    // A drawable's bounds start empty, so without this the span would draw
                    // nothing; the bitmap's intrinsic size is used.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), startPos, startPos + searchText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                textView.setText(ss);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                pendingTargets.remove(this);
                textView.setText(text);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                textView.setText(text);
            }
        };
        // Added before the request starts, so the target stays strongly held for the whole load.
        pendingTargets.add(target);
        Picasso.with(activity).load(imageUrl).into(target);
    }

    public static void loadTexture(ImageView imageView) {
        // Uses the application context, so this request is not tied to any activity.
        Picasso.with(NomNomApplication.getAppContext()).load(R.drawable.texture).into(imageView);
    }


}
