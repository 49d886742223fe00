/*
 * Holds typed references to the views of the promo_v2_voucher_widget layout: a container, a
 * RecyclerView, a title, and an empty-view group with its own image, title and message. Callers
 * create it through inflate. The three-argument form fills in DataBindingUtil's default component,
 * and the four-argument form passes the layout resource to ViewDataBinding.inflateInternal, which
 * returns the concrete binding with these fields set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public abstract class PromoV2VoucherWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView rvPromo;
    @NonNull
    public final TextView tvEmptyMessage;
    @NonNull
    public final TextView tvEmptyTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each view is assigned once to a final field, so the binding stays tied to the views of one
     * inflated layout.
     */
    public PromoV2VoucherWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, ConstraintLayout emptyView, ImageView image,
            RecyclerView rvPromo, TextView tvEmptyMessage, TextView tvEmptyTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
        this.image = image;
        this.rvPromo = rvPromo;
        this.tvEmptyMessage = tvEmptyMessage;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Same as the four-argument overload, with the default component.
     */
    @NonNull
    public static PromoV2VoucherWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromoV2VoucherWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // component may be null. A null root means LayoutInflater gives the view no parent layout
        // params and ignores attachToRoot, so the caller must attach the returned root view
        // itself.
        return ViewDataBinding.<PromoV2VoucherWidgetBinding>inflateInternal(inflater, R.layout.promo_v2_voucher_widget, root, attachToRoot, component);
    }
}
