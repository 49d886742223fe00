/*
 * Declares the binding for a reusable empty-state layout: an illustration, a message, an action
 * button and two clickable action rows, primary and stroke, each with its own icon and label.
 * Callers build it through the inflate overloads, which inflate R.layout.generic_empty_view and
 * cast the result. The image, texts and click listener it shows live in the m-prefixed fields,
 * which the subclass reads when it binds and when a row is clicked.
 */
package com.zalnelin.bluebird.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class GenericEmptyViewBinding extends ViewDataBinding {

    public final Button btnAction;

    public final TextView btnGenericEmptyPrimary;

    public final TextView btnGenericEmptyStroke;

    public final ImageView imageGenericEmptyPrimary;

    public final ImageView imageGenericEmptyStroke;

    public final ImageView imvGenericEmpty;

    public final LinearLayout llGenericEmptyPrimary;

    public final LinearLayout llGenericEmptyStroke;

    public final TextView tvGenericEmpty;

    /**
     * The drawable, icon URI string, row label, message and click listener shown by the layout;
     * the subclass copies the first four into views in executeBindings and reads the listener at
     * click time.
     */
    public Drawable mImage;

    public String mImageAction;

    public String mTextAction;

    public String mText;

    public View.OnClickListener mOnActionClick;

    public GenericEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAction,
            TextView btnGenericEmptyPrimary, TextView btnGenericEmptyStroke, ImageView imageGenericEmptyPrimary,
            ImageView imageGenericEmptyStroke, ImageView imvGenericEmpty, LinearLayout llGenericEmptyPrimary,
            LinearLayout llGenericEmptyStroke, TextView tvGenericEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnGenericEmptyPrimary = btnGenericEmptyPrimary;
        this.btnGenericEmptyStroke = btnGenericEmptyStroke;
        this.imageGenericEmptyPrimary = imageGenericEmptyPrimary;
        this.imageGenericEmptyStroke = imageGenericEmptyStroke;
        this.imvGenericEmpty = imvGenericEmpty;
        this.llGenericEmptyPrimary = llGenericEmptyPrimary;
        this.llGenericEmptyStroke = llGenericEmptyStroke;
        this.tvGenericEmpty = tvGenericEmpty;
    }

    public static GenericEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component explicitly; inflateInternal inflates the layout, attaches it to
     * root when attachToRoot is true, and returns the binding created for it, which is cast here
     * to this type.
     */
    public static GenericEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (GenericEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.generic_empty_view, root, attachToRoot, component);
    }

    /**
     * Returns the message as last stored; it is null until a value is assigned.
     */
    @Nullable
    public String getText() {
        return mText;
    }
}
