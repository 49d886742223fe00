/*
 * Abstract binding for the item_filter_chip layout that exposes the chip container and its two
 * text views as final fields. Its static factories all end in ViewDataBinding.inflateInternal,
 * which inflates R.layout.item_filter_chip and returns a binding that is cast to this type here.
 * The overloads differ in two ways: whether a parent and an attach flag are given, and whether the
 * caller passes a component or the default one from DataBindingUtil is used.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public abstract class ItemFilterChipBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvItem;
    @NonNull
    public final android.widget.TextView tvQuery;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewChip;

    /**
     * Stores views that the concrete subclass has already located; the local field count goes
     * straight to ViewDataBinding.
     */
    public ItemFilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvItem
            , android.widget.TextView tvQuery
            , androidx.constraintlayout.widget.ConstraintLayout viewChip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
        this.tvQuery = tvQuery;
        this.viewChip = viewChip;
    }

    @NonNull
    public static ItemFilterChipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFilterChipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // As with LayoutInflater, the new view is added to root only when attachToRoot is true and
        // root is non-null; otherwise root only supplies layout parameters.
        return (ItemFilterChipBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_chip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFilterChipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component may be null when none has been set on DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFilterChipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the returned root view has no parent and carries no
        // parent-derived layout parameters.
        return (ItemFilterChipBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_chip, null, false, bindingComponent);
    }

}
