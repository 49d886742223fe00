/*
 * Declares the payment-list screen binding. It exposes a RecyclerView, a SwipeRefreshLayout, a
 * shimmer container, two app widgets, two ConstraintLayouts, a LinearLayout and a title TextView
 * as non-null finals, and creates itself from the layout resource through two inflate overloads.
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

public abstract class ShuttlePaymentListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;
    /**
     * BannerTopInfoWidget and GenericEmptyViewWidget are app widget classes, exposed with their
     * own types so their methods can be used without casting.
     */
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget bannerTopInfoWidget;
    @NonNull
    public final android.widget.LinearLayout btnAddPayment;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget genericEmptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listPayment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingContainer;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;
    /**
     * SwipeRefreshLayout shows a pull-to-refresh spinner; a refresh listener can be registered and
     * the refreshing state cleared through this field.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Takes nine views in field order, which a concrete subclass supplies from its mapped views.
     */
    public ShuttlePaymentListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout actionContainer
        , com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget bannerTopInfoWidget
        , android.widget.LinearLayout btnAddPayment
        , com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget genericEmptyView
        , androidx.recyclerview.widget.RecyclerView listPayment
        , androidx.constraintlayout.widget.ConstraintLayout loadingContainer
        , com.facebook.shimmer.ShimmerFrameLayout shimmerContainer
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh
        , android.widget.TextView tvTitle
    ) {
        // Forwards the root and the local field count to the base class before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.bannerTopInfoWidget = bannerTopInfoWidget;
        this.btnAddPayment = btnAddPayment;
        this.genericEmptyView = genericEmptyView;
        this.listPayment = listPayment;
        this.loadingContainer = loadingContainer;
        this.shimmerContainer = shimmerContainer;
        this.swiperefresh = swiperefresh;
        this.tvTitle = tvTitle;
    }


    @NonNull
    public static ShuttlePaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null, to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShuttlePaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the screen layout and returns its binding; with attachToRoot true, the new view
        // is added to root at once.
        return ViewDataBinding.<ShuttlePaymentListFragmentBinding>inflateInternal(inflater, R.layout.shuttle_payment_list_fragment, root, attachToRoot, component);
    }

}
