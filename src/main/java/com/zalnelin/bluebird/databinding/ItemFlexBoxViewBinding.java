/*
 * Abstract binding for the item_flex_box_view layout that exposes a container ConstraintLayout and
 * its text view. The constructor stores views that the subclass has already found. Both factories
 * inflate R.layout.item_flex_box_view through ViewDataBinding.inflateInternal and cast the result,
 * and the three-argument form supplies DataBindingUtil's default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public abstract class ItemFlexBoxViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvItem;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vContainer;

    /**
     * Keeps the supplied views as final fields; the field count goes to ViewDataBinding unchanged.
     */
    public ItemFlexBoxViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvItem
            , androidx.constraintlayout.widget.ConstraintLayout vContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
        this.vContainer = vContainer;
    }

    @NonNull
    public static ItemFlexBoxViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is forwarded to inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFlexBoxViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view is added to root only when attachToRoot is true and root is non-null; a cast
        // failure here would mean the inflated layout belongs to another binding type.
        return (ItemFlexBoxViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_flex_box_view, root, attachToRoot, bindingComponent);
    }

}
