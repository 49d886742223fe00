/*
 * Abstract binding for the cross_sell_widget layout, exposing its ConstraintLayout container, an
 * image and a message TextView. Instances come from the inflate overloads, which pass the layout
 * id and an optional component to inflateInternal. The concrete subclass fills the final view
 * fields once.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CrossSellWidgetBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCrossSell;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final TextView tvCrossSellMessage;

    public CrossSellWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCrossSell
        , android.widget.ImageView imageView
        , TextView tvCrossSellMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCrossSell = clCrossSell;
        this.imageView = imageView;
        this.tvCrossSellMessage = tvCrossSellMessage;
    }

    @NonNull
    public static CrossSellWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component, which is null
        // unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrossSellWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and attachToRoot decides whether the inflated view is added
        // to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalnelin.bluebird.R.layout.cross_sell_widget, root, attachToRoot, component);
    }
}
