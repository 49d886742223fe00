/*
 * Holds the eight view references of R.layout.payment_refresh_widget. The constructor sets each
 * one once, and the fields are final and marked non-null. Inflate helpers build the concrete
 * binding through ViewDataBinding.inflateInternal, using either a given binding component or the
 * default one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;

public abstract class PaymentRefreshWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ConstraintLayout containerTipWidget;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icCoinPhone;
    /**
     * loading is a ShimmerFrameLayout, not a progress bar.
     */
    @NonNull
    public final ShimmerFrameLayout loading;
    @NonNull
    public final ConstraintLayout lyHeaderTipWidget;
    @NonNull
    public final LinearLayout refreshLayout;
    @NonNull
    public final TextView title;


    /**
     * Callers must pass the views in this parameter order. Swapping two views of the same type
     * still compiles but binds each one to the wrong field.
     */
    public PaymentRefreshWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bgImage
        , ConstraintLayout containerTipWidget
        , TextView description
        , ImageView icCoinPhone
        , com.facebook.shimmer.ShimmerFrameLayout loading
        , ConstraintLayout lyHeaderTipWidget
        , LinearLayout refreshLayout
        , TextView title
    ) {
        // _localFieldCount sets how many observer slots the base ViewDataBinding allocates.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.containerTipWidget = containerTipWidget;
        this.description = description;
        this.icCoinPhone = icCoinPhone;
        this.loading = loading;
        this.lyHeaderTipWidget = lyHeaderTipWidget;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }
    @NonNull
    public static PaymentRefreshWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.payment_refresh_widget. When attachToRoot is true, the inflated view is
     * added to root.
     */
    public static PaymentRefreshWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PaymentRefreshWidgetBinding>inflateInternal(inflater, R.layout.payment_refresh_widget, root, attachToRoot, component);
    }
}
