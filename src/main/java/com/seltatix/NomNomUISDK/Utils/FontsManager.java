/*
 * Process-wide cache of Typefaces loaded from the app's assets/fonts folder, keyed by file name.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FontsManager {
    static FontsManager instance;

    /**
     * Weak references let unused typefaces be collected; a cleared entry is simply reloaded and
     * replaced on the next request.
     */
    private HashMap<String, WeakReference<Typeface>> fontCache = new HashMap();

    private FontsManager() {

    }

    public static FontsManager getInstance() {
        if (instance == null) {
            instance = new FontsManager();
        }
        return instance;
    }

    public Typeface getFont(Context context, String fontName) {
        Typeface typeface = null;

        //Check in cache
        WeakReference<Typeface> typefaceWeakReference = fontCache.get(fontName);
        if (typefaceWeakReference != null) {
            typeface = typefaceWeakReference.get();
        }

        if (typeface == null) {
            // A missing asset file throws a RuntimeException to the caller, which is what
            // NomNomToolBarHelper catches.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            fontCache.put(fontName, new WeakReference<>(typeface));
        }

        return typeface;
    }
}
