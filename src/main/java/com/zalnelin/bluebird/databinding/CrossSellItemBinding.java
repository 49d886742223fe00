/*
 * Abstract binding for the cross_sell_item layout that exposes a single item name TextView,
 * assigned once by the subclass constructor. The inflate overloads create the view and its
 * concrete binding through the data binding library's inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CrossSellItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvItemName;

    public CrossSellItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvItemName
    ) {
        // Passes the local observable field count through, and the concrete class gives 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemName = tvItemName;
    }

    @NonNull
    public static CrossSellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default component on each call, so a component registered later is used by
        // later inflations.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is passed through to inflateInternal. The three-argument overload passes the
     * default component.
     */
    @NonNull
    public static CrossSellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalnelin.bluebird.R.layout.cross_sell_item, root, attachToRoot, component);
    }
}
