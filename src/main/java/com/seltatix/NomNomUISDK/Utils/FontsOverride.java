/*
 * Swaps one of Typeface's static default fonts for an asset font, so views that later resolve that
 * default get the custom face.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

import timber.log.Timber;

public class FontsOverride {
    protected static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
        try {
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            // The field is static, so the receiver is null. An unknown field name or denied access
            // is logged and the old font stays.
            staticField.set(null, newTypeface);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static  void setDefaultFont(Context context, String fontFamilyName, String assetFontFileName) {
        final Typeface customFont = FontsManager.getInstance().getFont(context, assetFontFileName);
        replaceFont(fontFamilyName, customFont);
    }
}
