/*
 * Collects a whole text and pairs of a part and its listener; build then wraps each part in a
 * clickable span and puts the result into the stored text view. setTextView and setText must come
 * before build. Parts are never cleared, so a later build links the earlier parts as well.
 */
package com.zalnelin.bluebird.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zalnelin.bluebird.customview.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Makes parts of a text view's text tappable: each part added with its listener is underlined as
 * a link, and a tap on it is told to that listener (a SafeClickListener takes one tap at a time).
 */
public class TextStyler {
    private TextView textView;
    private String text;
    /**
     * Kept parallel to listeners: index i of each belongs to the same part, which is why the two
     * are only ever added together.
     */
    private final List<String> parts = new ArrayList<>();
    private final List<View.OnClickListener> listeners = new ArrayList<>();

    @Inject
    public TextStyler() {
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void addClickableText(String part, View.OnClickListener listener) {
        parts.add(part);
        listeners.add(listener);
    }

    public TextView build(Context context) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < parts.size(); i++) {
            // Only the first occurrence is linked. For the text "Read Terms and Terms" and the
            // part "Terms", start is 5 and the span covers 5 to 10; a part that is not found is
            // skipped.
            int start = text.indexOf(parts.get(i));
            if (start < 0) continue;
            final View.OnClickListener listener = listeners.get(i);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A SafeClickListener that refuses the tap ends it here, so its onClick is not
                    // called.
                    if (listener instanceof SafeClickListener && !((SafeClickListener) listener).acceptClick()) return;
                    listener.onClick(widget);
                }
            }, start, start + parts.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without the link movement method the spans are drawn, but taps on them are not
        // delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }
}
