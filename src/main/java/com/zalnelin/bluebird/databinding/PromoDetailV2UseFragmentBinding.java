/*
 * Declares the typed view fields and the view model variable for the promo-use bottom sheet
 * layout. A subclass supplies the views from the inflated tree through the constructor and decides
 * how setting the view model leads to a rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PromoDetailV2UseFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionContainer;
    @NonNull
    public final ConstraintLayout bottomSheetContainer;
    @NonNull
    public final CoordinatorLayout bottomSheetCoordinator;
    @NonNull
    public final Button btnApply;
    @NonNull
    public final ConstraintLayout closeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView handle;
    @NonNull
    public final TextView label;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.PromoDetailV2UseWidget promoDetailV2UseWidget;
    @NonNull
    public final ConstraintLayout swipeUpArea;
    // variables
    public com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseViewModel mViewModelBinding;

    /**
     * Every view field is final, so each one must be supplied here. _localFieldCount tells the
     * base class how many observable fields the subclass will watch.
     */
    public PromoDetailV2UseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout actionContainer
        , ConstraintLayout bottomSheetContainer
        , CoordinatorLayout bottomSheetCoordinator
        , Button btnApply
        , ConstraintLayout closeButton
        , ConstraintLayout container
        , ImageView handle
        , TextView label
        , com.zalnelin.bluebird.ui.widgets.PromoDetailV2UseWidget promoDetailV2UseWidget
        , ConstraintLayout swipeUpArea
         ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.bottomSheetContainer = bottomSheetContainer;
        this.bottomSheetCoordinator = bottomSheetCoordinator;
        this.btnApply = btnApply;
        this.closeButton = closeButton;
        this.container = container;
        this.handle = handle;
        this.label = label;
        this.promoDetailV2UseWidget = promoDetailV2UseWidget;
        this.swipeUpArea = swipeUpArea;
    }
    /**
     * Implemented by the subclass; null is accepted and clears the variable.
     */
    public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseViewModel viewModelBinding);

    @Nullable
    public com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
