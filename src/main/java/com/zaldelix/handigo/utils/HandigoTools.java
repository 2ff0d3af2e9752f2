/*
 * Static view helpers that set background or link colours from colour strings, read the app's
 * version name, and swap each link span in a TextView for one drawn without an underline.
 */
package com.zaldelix.handigo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public final class HandigoTools {

    public static void setColorToView(View view, String color, Context context) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a string it does not recognise.
        view.setBackgroundColor(Color.parseColor(color));
    }

    public static String getVersionNameApp(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the result is an empty string instead of an
            // exception.
            return "";
        }
    }

    public static void removeUnderlines(TextView textView) {
        Spannable text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            // The range is read before the span is removed, so the new span covers exactly the
            // same characters.
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
        }
        textView.setText(text);
    }

    public static void setColorToLinkTextView(View view, String color) {
        ((TextView) view).setLinkTextColor(Color.parseColor(color));
    }

    private static class URLSpanNoUnderline extends URLSpan {
        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The base styling runs first, so the link colour is kept and only the underline is
            // turned off.
            ds.setUnderlineText(false);
        }
    }
}
