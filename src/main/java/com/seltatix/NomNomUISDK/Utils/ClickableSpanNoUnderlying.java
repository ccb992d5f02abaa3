package com.seltatix.NomNomUISDK.Utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span drawn in the paint's link color but with no underline; subclasses supply onClick.
 */
public abstract class ClickableSpanNoUnderlying extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
