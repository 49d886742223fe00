package com.zalnelin.bluebird.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import javax.inject.Inject;

/**
 * Form field helper of the input screens: marks the field being edited, finds taps on a field's end
 * icon, and moves the card preview of the card form.
 */
public class FavoriteFieldValidator {
    private final Context context;

    @Inject
    public FavoriteFieldValidator(Context context) {
        this.context = context.getApplicationContext();
    }

    /** An active field is drawn in its activated state (its highlighted background). */
    public void updateState(View field, boolean active) {
        field.setActivated(active);
    }

    /** A required field left empty is drawn in its selected (error) state. */
    public void validate(EditText field, boolean required) {
        field.setSelected(required && TextUtils.isEmpty(field.getText()));
    }

    /** Whether a touch at (x, y) of the field falls on its end drawable. */
    public boolean isDrawableTouched(EditText field, float x, float y) {
        Drawable end = field.getCompoundDrawables()[2];
        return end != null && x >= field.getWidth() - field.getPaddingRight() - end.getBounds().width();
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The card preview flips to its back once scrolled past half the screen. */
    public int getCardScrollThreshold() {
        return getScreenWidth() / 2;
    }

    public void scrollCardTo(HorizontalScrollView card, int x) {
        card.smoothScrollTo(x, 0);
    }

    public void scrollCardToStart(HorizontalScrollView card) {
        scrollCardTo(card, 0);
    }

    public void scrollContainerToEnd(NestedScrollView container) {
        container.post(() -> container.fullScroll(View.FOCUS_DOWN));
    }

    /** Copies typed text to the card preview; with keepHint, an empty text leaves the hint shown. */
    public void setLabelText(TextView label, String text, boolean keepHint) {
        if (TextUtils.isEmpty(text) && keepHint) {
            label.setText(label.getHint());
        } else {
            label.setText(text);
        }
    }
}
