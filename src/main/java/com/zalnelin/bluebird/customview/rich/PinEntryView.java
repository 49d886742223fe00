package com.zalnelin.bluebird.customview.rich;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.PinEntryEditText;

import io.reactivex.Observable;

/**
 * PIN input with an error label. Any change to the text hides the error again.
 */
public class PinEntryView extends BaseRichView {

    @BindView(R.id.et_pin) PinEntryEditText etPin;
    @BindView(R.id.tv_error_message) TextView tvErrorMessage;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public PinEntryView(Context context) {
        super(context);
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     * <p>
     * <p>
     * The method onFinishInflate() will be called after all children have been
     * added.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style.  This
     * constructor of View allows subclasses to use their own base style when
     * they are inflating.  For example, a Button class's constructor would call
     * this version of the super class constructor and supply
     * <code>R.attr.buttonStyle</code> for <var>defStyleAttr</var>; this allows
     * the theme's button style to modify all of the base view attributes (in
     * particular its background) as well as the Button class's attributes.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style.  This
     * constructor of View allows subclasses to use their own base style when
     * they are inflating.  For example, a Button class's constructor would call
     * this version of the super class constructor and supply
     * <code>R.attr.buttonStyle</code> for <var>defStyleAttr</var>; this allows
     * the theme's button style to modify all of the base view attributes (in
     * particular its background) as well as the Button class's attributes.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     * @param defStyleRes  A resource identifier of a style resource that
     *                     supplies default values for the view, used only if
     *                     defStyleAttr is 0 or can not be found in the theme. Can be 0
     *                     to not look for defaults.
     */
    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        if (attrs != null) {
            // Attributes are read by index: 0 is the error message and 1 is the PIN length,
            // defaulting to 6. recycle() returns the pooled TypedArray, so it must come after both
            // reads.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinEntryView, 0, 0);
            setErrorMessage(a.getString(0));
            setPinLength(a.getInteger(1, 6));
            a.recycle();
        }
        // Installs a wrapper with no delegate, so errors clear on typing even if no caller ever
        // adds a watcher.
        addTextWatcher(null);
    }

    @Override
    public int getLayout() {
        return R.layout.view_pin_entry;
    }


    public void setErrorMessage(String errorMessage) {
        tvErrorMessage.setText(errorMessage);
    }

    /**
     * Each call adds another wrapper and none is removed. Once a caller adds one, clearError runs
     * twice per callback.
     */
    public void addTextWatcher(TextWatcher watcher) {
        etPin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The error is cleared before delegating, so the caller's watcher sees it already
                // cleared.
                clearError();
                if (watcher != null) {
                    watcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearError();
                if (watcher != null) {
                    watcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearError();
                if (watcher != null) {
                    watcher.afterTextChanged(s);
                }
            }
        });
    }

    public void clearError() {
        etPin.setError(false);
        tvErrorMessage.setVisibility(GONE);
    }

    public void setOnPinEnteredListener(PinEntryEditText.OnPinEnteredListener pinEntryListener) {
        etPin.setOnPinEnteredListener(pinEntryListener);
    }

    /**
     * Gets the Pin value of this PinEntryView
     *
     * @return pin number
     */
    public String getPin() {
        return this.getText().toString();
    }

    public Editable getText() {
        return etPin.getText();
    }

    public void setText(String text) {
        etPin.setText(text);
    }

    public void setPin(String pin) {
        etPin.setText(pin);
    }

    /**
     * Only the inner field changes. super is not called, so the container's own enabled state
     * stays as it was.
     */
    @Override
    public void setEnabled(boolean enable) {
        etPin.setEnabled(enable);
    }

    /**
     * The completion check uses the field's max length. With length 6, "12345" maps to false and
     * "123456" to true. The current text is emitted on subscribe.
     */
    public Observable<Boolean> observePinComplete() {
        return RxTextView.textChanges(etPin)
                .map(chars -> chars.length() == getPinLength());
    }

    /**
     * The max length doubles as the PIN length, so setPinLength changes both the input limit and
     * the completion check.
     */
    public int getPinLength() {
        return etPin.getMaxLength();
    }

    public void setPinLength(int length) {
        etPin.setMaxLength(length);
    }
}
