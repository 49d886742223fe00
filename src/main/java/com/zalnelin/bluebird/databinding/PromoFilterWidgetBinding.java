/*
 * Exposes the six views of the promo filter widget layout as typed fields and inflates that layout
 * through two static methods. The shorter one passes the default binding component to the longer
 * one, which casts the result of inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PromoFilterWidgetBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivCount;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final RecyclerView rvFilterService;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvFilter;

    /**
     * All fields are final, so the subclass must supply every view here. In
     * PromoFilterWidgetBindingImpl, container is the root view itself.
     */
    public PromoFilterWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ImageView ivCount
        , ImageView ivFilter
        , RecyclerView rvFilterService
        , TextView tvCount
        , TextView tvFilter
         ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivCount = ivCount;
        this.ivFilter = ivFilter;
        this.rvFilterService = rvFilterService;
        this.tvCount = tvCount;
        this.tvFilter = tvFilter;
    }

    @NonNull
    public static PromoFilterWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the full overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromoFilterWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PromoFilterWidgetBinding)inflateInternal(inflater, com.zalnelin.bluebird.R.layout.promo_filter_widget, root, attachToRoot, component);
    }
}
