package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws its text range in the given Typeface (e.g. one loaded by FontsManager from assets),
 * which a plain TypefaceSpan, taking only a family name, can't do.
 */
public class NomNomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public NomNomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
