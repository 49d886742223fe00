/*
 * Declares the binding for a retry layout with an illustration, a message and a retry button,
 * built through the inflate overloads for R.layout.generic_retry_view. The drawable, button label,
 * message and click listener are kept in fields that the subclass shows on rebind. Only the
 * listener has an abstract setter, which the subclass implements.
 */
package com.zalnelin.bluebird.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class GenericRetryViewBinding extends ViewDataBinding {

    public final Button btnGenericRetry;

    public final ImageView imvGenericRetry;

    public final TextView tvGenericRetry;

    /**
     * Only mOnActionClick has a setter; the other three fields are read as they stand whenever the
     * subclass rebinds.
     */
    public Drawable mImage;

    public String mTextAction;

    public String mText;

    public View.OnClickListener mOnActionClick;

    public GenericRetryViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGenericRetry,
            ImageView imvGenericRetry, TextView tvGenericRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGenericRetry = btnGenericRetry;
        this.imvGenericRetry = imvGenericRetry;
        this.tvGenericRetry = tvGenericRetry;
    }

    public static GenericRetryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GenericRetryViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (GenericRetryViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.generic_retry_view, root, attachToRoot, component);
    }

    public abstract void setOnActionClick(View.OnClickListener OnActionClick);

    /**
     * Returns the stored message, which is null until set.
     */
    @Nullable
    public String getText() {
        return mText;
    }
}
