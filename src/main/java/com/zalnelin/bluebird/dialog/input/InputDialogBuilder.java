package com.zalnelin.bluebird.dialog.input;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A dialog that asks for one line or a few lines of text (a trip purpose, a note to the driver, a
 * promotion code): OK hands the typed text, trimmed, to the caller's listener.
 */
public final class InputDialogBuilder {
    /** Hears the text the rider typed. */
    public interface OnInputListener {
        void onInput(String text);
    }

    private final Activity activity;
    private String title;
    private int maxLength;
    private boolean multiLine;
    private boolean upperCase;
    private boolean capitalized;
    private boolean cancelable = true;
    private String hint;
    private String preset;
    private OnInputListener listener;

    private InputDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static InputDialogBuilder with(Activity activity) {
        return new InputDialogBuilder(activity);
    }

    public InputDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public InputDialogBuilder setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public InputDialogBuilder setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
        return this;
    }

    public InputDialogBuilder setSingleLine(boolean singleLine) {
        this.multiLine = !singleLine;
        return this;
    }

    /** Letters are typed and handed on in capitals (a promotion code). */
    public InputDialogBuilder setUpperCase(boolean upperCase) {
        this.upperCase = upperCase;
        return this;
    }

    /** Each sentence starts with a capital. */
    public InputDialogBuilder setCapitalized(boolean capitalized) {
        this.capitalized = capitalized;
        return this;
    }

    /** Whether Back or a tap outside closes the dialog (it does unless told otherwise). */
    public InputDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public InputDialogBuilder setInput(String hint, String preset, OnInputListener listener) {
        this.hint = hint;
        this.preset = preset;
        this.listener = listener;
        return this;
    }

    public AlertDialog show() {
        EditText input = new EditText(activity);
        input.setHint(hint);
        int type = InputType.TYPE_CLASS_TEXT;
        if (multiLine) type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        if (upperCase) type |= InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        if (capitalized) type |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        input.setInputType(type);
        List<InputFilter> filters = new ArrayList<>();
        if (maxLength > 0) filters.add(new InputFilter.LengthFilter(maxLength));
        if (upperCase) filters.add(new InputFilter.AllCaps());
        input.setFilters(filters.toArray(new InputFilter[0]));
        if (preset != null) input.setText(preset);
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(input)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    if (listener != null) listener.onInput(upperCase ? text.toUpperCase(Locale.ROOT) : text);
                })
                .show();
    }
}
