/*
 * Holds typed references to the promo tab fragment's views and to its one bindable variable, a
 * PromoTabViewModel. The concrete subclass maps the views and passes them to the constructor,
 * which stores each in a final field. The subclass also implements setViewModelBinding, which
 * setVariable reaches through the variable's BR id.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.zalnelin.bluebird.ui.pages.promo.tab.PromoTabViewModel;
import com.zalnelin.bluebird.ui.widgets.PromoListEmptyWidget;

public abstract class PromoTabFragmentBinding
        extends ViewDataBinding {

    /**
     * Last value given to setViewModelBinding; null until one is set.
     */
    public PromoTabViewModel mViewModelBinding;

    public final Barrier brEnd;

    public final FlexboxLayout flComponents;

    public final ImageView igEnd;

    public final ImageView igStart;

    public final ConstraintLayout loadingContainer;

    public final PromoListEmptyWidget pageEmptyView;

    public final RecyclerView rvPromotions;

    public final ShimmerFrameLayout shimmerContainer;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView textButtonChange;

    public final TextView tvPromoCode;

    public final CardView viewFieldPromo;


    /**
     * Each argument is stored in the field of the same name. The subclass must keep this order,
     * since same-typed pairs such as igEnd and igStart, or textButtonChange and tvPromoCode, could
     * be swapped without any cast failing.
     */
    public PromoTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier brEnd, FlexboxLayout flComponents, ImageView igEnd, ImageView igStart, ConstraintLayout loadingContainer, PromoListEmptyWidget pageEmptyView, RecyclerView rvPromotions, ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefresh, TextView textButtonChange, TextView tvPromoCode, CardView viewFieldPromo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brEnd = brEnd;
        this.flComponents = flComponents;
        this.igEnd = igEnd;
        this.igStart = igStart;
        this.loadingContainer = loadingContainer;
        this.pageEmptyView = pageEmptyView;
        this.rvPromotions = rvPromotions;
        this.shimmerContainer = shimmerContainer;
        this.swipeRefresh = swipeRefresh;
        this.textButtonChange = textButtonChange;
        this.tvPromoCode = tvPromoCode;
        this.viewFieldPromo = viewFieldPromo;
    }

    /**
     * Typed entry point for the viewModelBinding layout variable, implemented by the subclass.
     */
    public abstract void setViewModelBinding(PromoTabViewModel viewModelBinding);
}
