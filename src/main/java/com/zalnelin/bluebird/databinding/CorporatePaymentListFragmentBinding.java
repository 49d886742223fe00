/*
 * Holds typed references to a layout's views plus one bindable view-model slot. A subclass locates
 * the views, passes them to the single constructor and implements setViewModel. The constructor
 * only stores each argument in its final field, so the argument order must match the order in
 * which the subclass casts its mapped views. getViewModel returns whatever was last stored, or
 * null before any store.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class CorporatePaymentListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionContainer;
    @NonNull
    public final ConstraintLayout bannerOutstandingChoosePayment;
    @NonNull
    public final BannerTopInfoWidget bannerTopInfoWidget;
    @NonNull
    public final LinearLayout btnAddPayment;
    @NonNull
    public final GenericEmptyViewWidget genericEmptyView;
    @NonNull
    public final ImageView icChevron;
    @NonNull
    public final ImageView icWarningOutstanding;
    @NonNull
    public final RecyclerView listPayment;
    @NonNull
    public final ConstraintLayout loadingContainer;
    /**
     * ShimmerFrameLayout comes from the Facebook Shimmer library; the subclass passes it already
     * cast from its mapped views.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final ToolbarWidget toolbar;
    @NonNull
    public final TextView tvActionToPayment;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWaringOutstanding;
    @Bindable
    public CorporatePaymentListViewModel mViewModel;

    public CorporatePaymentListFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout actionContainer,
        ConstraintLayout bannerOutstandingChoosePayment, BannerTopInfoWidget bannerTopInfoWidget,
        LinearLayout btnAddPayment, GenericEmptyViewWidget genericEmptyView, ImageView icChevron,
        ImageView icWarningOutstanding, RecyclerView listPayment, ConstraintLayout loadingContainer,
        ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swiperefresh, ToolbarWidget toolbar,
        TextView tvActionToPayment, TextView tvTitle, TextView tvWaringOutstanding) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.bannerOutstandingChoosePayment = bannerOutstandingChoosePayment;
        this.bannerTopInfoWidget = bannerTopInfoWidget;
        this.btnAddPayment = btnAddPayment;
        this.genericEmptyView = genericEmptyView;
        this.icChevron = icChevron;
        this.icWarningOutstanding = icWarningOutstanding;
        this.listPayment = listPayment;
        this.loadingContainer = loadingContainer;
        this.shimmerContainer = shimmerContainer;
        this.swiperefresh = swiperefresh;
        this.toolbar = toolbar;
        this.tvActionToPayment = tvActionToPayment;
        this.tvTitle = tvTitle;
        this.tvWaringOutstanding = tvWaringOutstanding;
    }

    /**
     * Each implementation decides whether storing a new view model also marks the binding dirty or
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CorporatePaymentListViewModel viewModel);

    @Nullable
    public CorporatePaymentListViewModel getViewModel() {
        // Null until a view model has been stored, and null again after setViewModel(null).
        return mViewModel;
    }
}
