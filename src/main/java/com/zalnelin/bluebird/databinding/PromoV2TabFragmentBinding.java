/*
 * Declares final references to the views of a tab page: a filter widget, a swipe-refresh layout, a
 * scrolling container, one for-you widget, two voucher widgets, an empty-state widget, a loading
 * container and a shimmer container. It adds nothing beyond the constructor, so callers reach each
 * widget through these fields once the concrete binding has mapped the layout.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.widgets.PromoListEmptyWidget;
import com.zalnelin.bluebird.ui.widgets.promofilter.PromoFilterWidget;
import com.zalnelin.bluebird.ui.widgets.promov2foryou.PromoV2ForYouWidget;
import com.zalnelin.bluebird.ui.widgets.promov2voucher.PromoV2VoucherWidget;

public abstract class PromoV2TabFragmentBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView container;
    @NonNull
    public final ConstraintLayout loadingContainer;
    @NonNull
    public final PromoListEmptyWidget pageEmptyView;
    @NonNull
    public final PromoFilterWidget promoFilterWidget;
    /**
     * Same widget type as promoWidget; the two are separate view instances, told apart only by
     * which field holds them.
     */
    @NonNull
    public final PromoV2VoucherWidget promoForYouVerticalWidget;
    @NonNull
    public final PromoV2ForYouWidget promoForYouWidget;
    @NonNull
    public final PromoV2VoucherWidget promoWidget;
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes views in alphabetical field order; the concrete binding casts each mapped slot into
     * this order, so a changed parameter list needs matching casts there.
     */
    public PromoV2TabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView container, ConstraintLayout loadingContainer,
            PromoListEmptyWidget pageEmptyView, PromoFilterWidget promoFilterWidget,
            PromoV2VoucherWidget promoForYouVerticalWidget, PromoV2ForYouWidget promoForYouWidget,
            PromoV2VoucherWidget promoWidget, ShimmerFrameLayout shimmerContainer,
            SwipeRefreshLayout swipeRefresh) {
        // _localFieldCount is the number of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingContainer = loadingContainer;
        this.pageEmptyView = pageEmptyView;
        this.promoFilterWidget = promoFilterWidget;
        this.promoForYouVerticalWidget = promoForYouVerticalWidget;
        this.promoForYouWidget = promoForYouWidget;
        this.promoWidget = promoWidget;
        this.shimmerContainer = shimmerContainer;
        this.swipeRefresh = swipeRefresh;
    }
}
