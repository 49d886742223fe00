package com.zalnelin.bluebird.util;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Streams of a form field's input: its text, whether it is filled, its focus and checked state.
 * Each starts with the current value.
 */
public final class RxEditText {
    private RxEditText() {
    }

    public static Observable<String> textChanges(TextView field) {
        return RxTextView.textChanges(field).map(CharSequence::toString);
    }

    /** The text once typing has paused for the given time. */
    public static Observable<String> textChanges(TextView field, long debounceMillis) {
        return textChanges(field).debounce(debounceMillis, TimeUnit.MILLISECONDS);
    }

    public static Observable<Boolean> nonEmptyChanges(TextView field) {
        return minLengthChanges(field, 1);
    }

    public static Observable<Boolean> minLengthChanges(TextView field, int minLength) {
        return textChanges(field).map(text -> text.trim().length() >= minLength);
    }

    public static Observable<Boolean> focusChanges(View field) {
        return RxView.focusChanges(field);
    }

    public static Observable<Boolean> checkedChanges(CompoundButton button) {
        return RxCompoundButton.checkedChanges(button);
    }
}
