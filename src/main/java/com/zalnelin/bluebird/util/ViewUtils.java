package com.zalnelin.bluebird.util;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Dims or restores a list row's icon and name (a payment method that cannot be used is dimmed).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setImageAlpha(ImageView view, float alpha) {
        view.setAlpha(alpha);
    }

    /** With italic, the dimmed text is also slanted. */
    public static void setTextAlpha(TextView view, float alpha, boolean italic) {
        view.setAlpha(alpha);
        if (italic) {
            view.setTypeface(view.getTypeface(), Typeface.ITALIC);
        } else {
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }
    }
}
