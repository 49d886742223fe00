/*
 * Abstract binding for the item_filter_multiple_option layout that exposes a checkbox image, an
 * item text view and a separator view. The concrete subclass supplies the views to the
 * constructor. Both static factories inflate R.layout.item_filter_multiple_option through
 * ViewDataBinding.inflateInternal, and one of them fills in DataBindingUtil's default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public abstract class ItemFilterMultipleOptionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivCheckbox;
    @NonNull
    public final android.widget.TextView tvItem;
    @NonNull
    public final android.view.View vSeparator1;

    /**
     * Only stores the views it is given and passes the field count to ViewDataBinding.
     */
    public ItemFilterMultipleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivCheckbox
            , android.widget.TextView tvItem
            , android.view.View vSeparator1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckbox = ivCheckbox;
        this.tvItem = tvItem;
        this.vSeparator1 = vSeparator1;
    }

    @NonNull
    public static ItemFilterMultipleOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is forwarded to inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFilterMultipleOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result of inflateInternal is cast to this type; attachToRoot adds the view to root
        // only when root is non-null.
        return (ItemFilterMultipleOptionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_multiple_option, root, attachToRoot, bindingComponent);
    }

}
