/*
 * Holds typed references to the 25 views of the ride_fleet_list_item layout and offers static
 * inflate methods that create the binding for that layout. A subclass maps the inflated tree and
 * passes each view to the constructor, which stores it in a public final field. The class itself
 * never writes to the views, so any content they show is set elsewhere.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only through a subclass, which inflate returns.
 */
public abstract class RideFleetListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierServiceNameEnd;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbFleetItem;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clServiceItem;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clServiceProduct;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView icDynamicPrice;
    @NonNull
    public final android.widget.ImageView imvTnC;
    @NonNull
    public final android.widget.ImageView imvToolTipInfo;
    @NonNull
    public final android.widget.ImageView ivPeopleCount;
    @NonNull
    public final android.widget.ImageView ivServiceIcon;
    @NonNull
    public final android.view.View leftLineIndicator;
    @NonNull
    public final android.widget.LinearLayout llEstimation;
    /**
     * The Java name is lyPrice while the layout id is ly_price, as the id map in the
     * implementation shows.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyPrice;
    @NonNull
    public final android.widget.LinearLayout priceStrikeThrough;
    @NonNull
    public final android.widget.TextView tvBadgeNew;
    @NonNull
    public final android.widget.TextView tvCost;
    @NonNull
    public final android.widget.TextView tvCostDescription;
    @NonNull
    public final android.widget.TextView tvCostLabel;
    @NonNull
    public final android.widget.TextView tvCostPromo;
    @NonNull
    public final android.widget.TextView tvEstimation;
    @NonNull
    public final android.widget.TextView tvPeopleCount;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvServiceName;
    @NonNull
    public final android.widget.TextView tvServiceOptionName;
    @NonNull
    public final android.widget.TextView tvTag;
    @NonNull
    public final android.widget.TextView tvUnavailableReason;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order. Twelve of
     * them are TextViews, so a subclass that swaps two still compiles but wires the wrong views.
     */
    public RideFleetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierServiceNameEnd
        , com.google.android.material.checkbox.MaterialCheckBox cbFleetItem
        , androidx.constraintlayout.widget.ConstraintLayout clServiceItem
        , androidx.constraintlayout.widget.ConstraintLayout clServiceProduct
        , com.airbnb.lottie.LottieAnimationView icDynamicPrice
        , android.widget.ImageView imvTnC
        , android.widget.ImageView imvToolTipInfo
        , android.widget.ImageView ivPeopleCount
        , android.widget.ImageView ivServiceIcon
        , android.view.View leftLineIndicator
        , android.widget.LinearLayout llEstimation
        , androidx.constraintlayout.widget.ConstraintLayout lyPrice
        , android.widget.LinearLayout priceStrikeThrough
        , android.widget.TextView tvBadgeNew
        , android.widget.TextView tvCost
        , android.widget.TextView tvCostDescription
        , android.widget.TextView tvCostLabel
        , android.widget.TextView tvCostPromo
        , android.widget.TextView tvEstimation
        , android.widget.TextView tvPeopleCount
        , android.widget.TextView tvProductName
        , android.widget.TextView tvServiceName
        , android.widget.TextView tvServiceOptionName
        , android.widget.TextView tvTag
        , android.widget.TextView tvUnavailableReason
    ) {
        // _localFieldCount sizes the observer slots kept by ViewDataBinding; the implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierServiceNameEnd = barrierServiceNameEnd;
        this.cbFleetItem = cbFleetItem;
        this.clServiceItem = clServiceItem;
        this.clServiceProduct = clServiceProduct;
        this.icDynamicPrice = icDynamicPrice;
        this.imvTnC = imvTnC;
        this.imvToolTipInfo = imvToolTipInfo;
        this.ivPeopleCount = ivPeopleCount;
        this.ivServiceIcon = ivServiceIcon;
        this.leftLineIndicator = leftLineIndicator;
        this.llEstimation = llEstimation;
        this.lyPrice = lyPrice;
        this.priceStrikeThrough = priceStrikeThrough;
        this.tvBadgeNew = tvBadgeNew;
        this.tvCost = tvCost;
        this.tvCostDescription = tvCostDescription;
        this.tvCostLabel = tvCostLabel;
        this.tvCostPromo = tvCostPromo;
        this.tvEstimation = tvEstimation;
        this.tvPeopleCount = tvPeopleCount;
        this.tvProductName = tvProductName;
        this.tvServiceName = tvServiceName;
        this.tvServiceOptionName = tvServiceOptionName;
        this.tvTag = tvTag;
        this.tvUnavailableReason = tvUnavailableReason;
    }

    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static RideFleetListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set through
        // DataBindingUtil.setDefaultComponent, and may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RideFleetListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // inflateInternal inflates the layout and returns its binding; the cast assumes that
        // layout is bound to this type, and attachToRoot has the usual LayoutInflater meaning.
        return (RideFleetListItemBinding) ViewDataBinding.inflateInternal(inflater,
                com.zalnelin.bluebird.R.layout.ride_fleet_list_item, root, attachToRoot, component);
    }

}
