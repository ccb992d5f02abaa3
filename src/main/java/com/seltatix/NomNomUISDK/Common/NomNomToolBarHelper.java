/*
 * Restyles an AppCompat Toolbar in place: it tints menu icons, applies an asset font to the title,
 * and recolors the navigation and overflow icons. The title view is reached by reflection and its
 * font comes from the shared FontsManager cache. Icon tinting goes through DrawableCompat, whose
 * wrapped drawable is set back on the toolbar. A missing menu, toolbar, title view or icon just
 * skips that step.
 */
package com.seltatix.NomNomUISDK.Common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.seltatix.NomNomUISDK.Utils.FontsManager;

import java.lang.reflect.Field;

public class NomNomToolBarHelper {

    /**
     * Tints all menu item icons with the given color.
     *
     * @param context    current context
     * @param menu       options menu
     * @param colorResId resource color id
     */
    public static void setToolbarIconsColor(Context context, Menu menu, int colorResId) {
        // A null menu is a no-op; items without icons are skipped below.
        if (menu == null) return;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            Drawable drawable = menuItem.getIcon();
            if (drawable != null) {
                // mutate to avoid affecting other drawables
                drawable.mutate();
                // SRC_ATOP paints the color only over the icon's opaque pixels, so its shape and
                // transparency stay.
                drawable.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public static void setUpToolBar(Context context, Toolbar toolbar, String titleFont, int colorResourceId) {
        if (toolbar == null) {
            return;
        }

        TextView title = findTitleTextView(toolbar);
        // Without a title view from reflection or without a font name, the title typeface is left
        // alone.
        if (title != null && titleFont != null) {
            try {
                Typeface font = FontsManager.getInstance().getFont(context, titleFont);
                if (font != null) {
                    title.setTypeface(font);
                }
            } catch (RuntimeException e) {
                // font file not found in assets: keep the current title font
            }
        }

        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // The wrapped result can be a different object from the original, so it is set back on
            // the toolbar rather than relying on an in-place tint.
            navigationIcon = tintDrawable(context, navigationIcon, colorResourceId);
            toolbar.setNavigationIcon(navigationIcon);
        }


        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon = tintDrawable(context, overflowIcon, colorResourceId);
            toolbar.setOverflowIcon(overflowIcon);
        }

    }


    /**
     * Reads the toolbar's private title TextView by reflection.
     */
    private static TextView findTitleTextView(Toolbar toolbar) {
        TextView textView = null;
        try {
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);

            // getDeclaredField searches only the runtime class itself, so a Toolbar subclass
            // passed in has no such field and ends up with null here.
            textView = (TextView) f.get(toolbar);
        } catch (Exception e) {
            //just return null
        }

        return textView;
    }

    private static Drawable tintDrawable(@NonNull Context context, @NonNull Drawable drawable, int colorRes) {

        // SRC_IN keeps the tint only where the icon is opaque, matching the menu-icon tint above.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);

        return wrapped;
    }
}
