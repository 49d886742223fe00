/*
 * Declares the five view references of the immutable passenger detail item layout, plus static
 * inflate helpers that create its binding. Both overloads end in inflateInternal with the layout
 * id; they differ only in which binding component they pass.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ShuttleImmutablePassengerDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvSeatNumber;

    /**
     * Each view is stored once in a final field. The subclass supplies the local field count and
     * the views in this parameter order.
     */
    public ShuttleImmutablePassengerDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , ImageView icon
            , TextView tvName
            , TextView tvNumber
            , TextView tvSeatNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvSeatNumber = tvSeatNumber;
    }

    /**
     * The three-argument form passes DataBindingUtil's application-wide default component, which
     * is null unless one has been set.
     */
    @NonNull
    public static ShuttleImmutablePassengerDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout parameters. root may be null, and component is passed through unchanged.
     */
    @NonNull
    public static ShuttleImmutablePassengerDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShuttleImmutablePassengerDetailItemBinding>inflateInternal(inflater, R.layout.shuttle_immutable_passenger_detail_item, root, attachToRoot, component);
    }
}
