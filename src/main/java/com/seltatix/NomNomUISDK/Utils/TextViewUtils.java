package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import timber.log.Timber;

public class TextViewUtils {

    private static SpannableStringBuilder fromHtml(String html) {
        return new SpannableStringBuilder(HtmlCompat.fromHtml(html != null ? html : "", HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Shows html with its formatting (bold, line breaks, links as styled text).
     */
    public static void setHtml(TextView textView, String html) {
        textView.setText(fromHtml(html));
    }

    /**
     * Every link in html, and every bare web address or e-mail address in its text, opens in the
     * app that handles it, started from activity.
     */
    public static void makeHtmlLinkClickable(final Activity activity, TextView textView, String html) {
        SpannableStringBuilder text = fromHtml(html);
        SpannableStringBuilder bare = new SpannableStringBuilder(text.toString());
        Linkify.addLinks(bare, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        for (URLSpan bareSpan : bare.getSpans(0, bare.length(), URLSpan.class)) {
            int start = bare.getSpanStart(bareSpan);
            int end = bare.getSpanEnd(bareSpan);
            if (text.getSpans(start, end, URLSpan.class).length == 0) {
                text.setSpan(bareSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = urlSpan.getURL();
            replaceSpan(text, urlSpan, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            });
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The link in html runs clickableSpan instead of opening its address. Text with no link is
     * clickable as a whole. A span can cover one range only, so with several links the last one
     * keeps it.
     */
    public static void setTextViewHTML(TextView textView, String html, ClickableSpan clickableSpan) {
        SpannableStringBuilder text = fromHtml(html);
        URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
        if (urlSpans.length == 0) {
            text.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (URLSpan urlSpan : urlSpans) {
            replaceSpan(text, urlSpan, clickableSpan);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void replaceSpan(Spannable text, Object oldSpan, Object newSpan) {
        int start = text.getSpanStart(oldSpan);
        int end = text.getSpanEnd(oldSpan);
        int flags = text.getSpanFlags(oldSpan);
        text.removeSpan(oldSpan);
        text.setSpan(newSpan, start, end, flags);
    }

    public static void underlineTextView(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
