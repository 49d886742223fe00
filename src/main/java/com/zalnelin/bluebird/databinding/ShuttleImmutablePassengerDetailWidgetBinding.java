/*
 * Declares the passenger-detail widget binding. It holds the list and title views as non-null
 * finals and offers two inflate entry points, the shorter one delegating to the longer with the
 * default binding component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ShuttleImmutablePassengerDetailWidgetBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView title;

    public ShuttleImmutablePassengerDetailWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView title
    ) {
        // The local field count is forwarded so the base class can size its table of watched
        // observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.title = title;
    }


    @NonNull
    public static ShuttleImmutablePassengerDetailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShuttleImmutablePassengerDetailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the layout resource and returns the binding that DataBindingUtil creates for
        // it; with attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ShuttleImmutablePassengerDetailWidgetBinding>inflateInternal(inflater, R.layout.shuttle_immutable_passenger_detail_widget, root, attachToRoot, component);
    }

}
