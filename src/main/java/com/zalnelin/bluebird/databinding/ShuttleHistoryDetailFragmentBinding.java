/*
 * Declares the view references and the bindable view model for the shuttle history detail layout,
 * as an abstract base whose subclass supplies the binding logic. The subclass finds the views and
 * passes them, already cast, to the constructor, which stores each one in a final field. Callers
 * can then reach every view directly without a lookup. The view model lives in mViewModelBinding
 * and is changed only through the abstract setViewModelBinding, so each subclass decides what a
 * new view model triggers.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailViewModel;
import com.zalnelin.bluebird.ui.widgets.OrderDetailEZPointWidget;
import com.zalnelin.bluebird.ui.widgets.ShuttleNeedHelpWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.shuttletrack.ShuttleTrackWidget;

public abstract class ShuttleHistoryDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button btnReorder;
    @NonNull
    public final Button btnRetryPayment;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final ConstraintLayout containerBottomView;
    @NonNull
    public final ConstraintLayout containerDetailPayment;
    @NonNull
    public final LinearLayout containerOrderId;
    @NonNull
    public final OrderDetailEZPointWidget ezPointHistoryWidget;
    @NonNull
    public final ImageView imageCopy;
    @NonNull
    public final TextView informationText;
    @NonNull
    public final ConstraintLayout loadingContainer;
    @NonNull
    public final ShuttleNeedHelpWidget needHelpWidget;
    /**
     * The field name suggests a container, but its type is the custom ShuttleTrackWidget, so it
     * can be used directly as that widget.
     */
    @NonNull
    public final ShuttleTrackWidget orderTrackContainer;
    @NonNull
    public final RecyclerView rvSeats;
    @NonNull
    public final ScrollView scrollableBody;
    /**
     * Typed as the Facebook Shimmer library's ShimmerFrameLayout. The subclass also uses this view
     * as the host of an included layout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
    @NonNull
    public final TextView statusPayment;
    @NonNull
    public final LinearLayout statusPaymentLabel;
    @NonNull
    public final TextView textOrderId;
    @NonNull
    public final TextView textRequested;
    @NonNull
    public final TextView textSeeMore;
    @NonNull
    public final TextView textService;
    @NonNull
    public final TextView titleOrderId;
    @NonNull
    public final TextView titlePaymentMethod;
    @NonNull
    public final ToolbarWidget toolbar;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final View vSeparator1;
    @NonNull
    public final View vSeparator2;
    @NonNull
    public final View vSeparator3;
    @Bindable
    public ShuttleHistoryDetailViewModel mViewModelBinding;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to allocate. The view
     * parameters follow the alphabetical order of the field names, and the subclass must pass them
     * in that same order. Nine of them are TextViews, so a swapped pair would still compile but
     * would bind the wrong view.
     */
    public ShuttleHistoryDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnReorder
            , Button btnRetryPayment
            , Button btnShare
            , ConstraintLayout containerBottomView
            , ConstraintLayout containerDetailPayment
            , LinearLayout containerOrderId
            , OrderDetailEZPointWidget ezPointHistoryWidget
            , ImageView imageCopy
            , TextView informationText
            , ConstraintLayout loadingContainer
            , ShuttleNeedHelpWidget needHelpWidget
            , ShuttleTrackWidget orderTrackContainer
            , RecyclerView rvSeats
            , ScrollView scrollableBody
            , ShimmerFrameLayout shimmerContainer
            , TextView statusPayment
            , LinearLayout statusPaymentLabel
            , TextView textOrderId
            , TextView textRequested
            , TextView textSeeMore
            , TextView textService
            , TextView titleOrderId
            , TextView titlePaymentMethod
            , ToolbarWidget toolbar
            , TextView totalPrice
            , View vSeparator1
            , View vSeparator2
            , View vSeparator3
    ) {
        // Calls the base constructor first, as Java requires, so the root and the observable slots
        // exist before the fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReorder = btnReorder;
        this.btnRetryPayment = btnRetryPayment;
        this.btnShare = btnShare;
        this.containerBottomView = containerBottomView;
        this.containerDetailPayment = containerDetailPayment;
        this.containerOrderId = containerOrderId;
        this.ezPointHistoryWidget = ezPointHistoryWidget;
        this.imageCopy = imageCopy;
        this.informationText = informationText;
        this.loadingContainer = loadingContainer;
        this.needHelpWidget = needHelpWidget;
        this.orderTrackContainer = orderTrackContainer;
        this.rvSeats = rvSeats;
        this.scrollableBody = scrollableBody;
        this.shimmerContainer = shimmerContainer;
        this.statusPayment = statusPayment;
        this.statusPaymentLabel = statusPaymentLabel;
        this.textOrderId = textOrderId;
        this.textRequested = textRequested;
        this.textSeeMore = textSeeMore;
        this.textService = textService;
        this.titleOrderId = titleOrderId;
        this.titlePaymentMethod = titlePaymentMethod;
        this.toolbar = toolbar;
        this.totalPrice = totalPrice;
        this.vSeparator1 = vSeparator1;
        this.vSeparator2 = vSeparator2;
        this.vSeparator3 = vSeparator3;
    }

    /**
     * Each subclass decides whether storing a new view model marks anything dirty, so callers
     * should not assume it causes a rebind.
     */
    public abstract void setViewModelBinding(@Nullable ShuttleHistoryDetailViewModel viewModelBinding);
}
