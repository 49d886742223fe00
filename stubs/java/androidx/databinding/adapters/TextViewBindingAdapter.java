package androidx.databinding.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;
import androidx.databinding.InverseBindingListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data binding adapters of TextView (databinding-adapters is not on Maven Central),
 * with the members that the generated binding classes call.
 */
public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {}

    /** Sets the text unless the view shows the same characters already (keeps the cursor of two-way input). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text != null && !(text instanceof android.text.Spanned) && TextUtils.equals(text, old)) return;
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Replaces any length filter of the view with one of maxLength (a negative length removes it). */
    public static void setMaxLength(TextView view, int maxLength) {
        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter f : view.getFilters()) {
            if (!(f instanceof InputFilter.LengthFilter)) filters.add(f);
        }
        if (maxLength >= 0) filters.add(new InputFilter.LengthFilter(maxLength));
        view.setFilters(filters.toArray(new InputFilter[0]));
    }

    /** One watcher per view that forwards to the callbacks and tells the two-way listener of changes. */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, InverseBindingListener textAttrChanged) {
        Object old = view.getTag(com.zalnelin.bluebird.R.id.textWatcher);
        if (old instanceof TextWatcher) view.removeTextChangedListener((TextWatcher) old);
        if (before == null && on == null && after == null && textAttrChanged == null) {
            view.setTag(com.zalnelin.bluebird.R.id.textWatcher, null);
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                if (before != null) before.beforeTextChanged(s, start, count, afterCount);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                if (on != null) on.onTextChanged(s, start, beforeCount, count);
                if (textAttrChanged != null) textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) after.afterTextChanged(s);
            }
        };
        view.setTag(com.zalnelin.bluebird.R.id.textWatcher, watcher);
        view.addTextChangedListener(watcher);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
