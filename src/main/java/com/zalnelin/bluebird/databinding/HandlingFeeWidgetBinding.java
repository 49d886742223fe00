/*
 * Declares typed view references for the handling_fee_widget layout. Each public final field
 * points at one view of the inflated tree, so callers reach views directly instead of looking them
 * up by id. A subclass fills every field once through the constructor, passing views it has
 * already located, and the fields never change afterwards. Callers get an instance from one of the
 * two static inflate methods, which hand the layout resource to the data-binding library; the
 * library inflates it and builds the subclass. Because the class is abstract, an instance can only
 * be created through such a subclass.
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

import com.zalnelin.bluebird.R;

public abstract class HandlingFeeWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clPlatformFee;
    @NonNull
    public final ConstraintLayout clPlatformStrikeThrough;
    @NonNull
    public final ConstraintLayout clShowDetail;
    /**
     * Outermost layout of the widget; the subclass below passes slot 0 of its mapped array, the
     * inflated root, so this field and getRoot() refer to the same view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView ezPointEarned;
    @NonNull
    public final ImageView imvPlatformFeeInfo;
    @NonNull
    public final ImageView ivChevronBottom;
    @NonNull
    public final ConstraintLayout ivChevronBottomSurface;
    @NonNull
    public final ImageView ivExtraFee;
    @NonNull
    public final ImageView ivHandlingFee;
    @NonNull
    public final ImageView ivPaymentMethod;
    @NonNull
    public final ImageView ivRupiah;
    @NonNull
    public final LinearLayout llDiscount;
    @NonNull
    public final LinearLayout llExtraFee;
    @NonNull
    public final LinearLayout llEzPoint;
    @NonNull
    public final LinearLayout llFare;
    @NonNull
    public final LinearLayout llHandlingFee;
    @NonNull
    public final LinearLayout llOverTimeFee;
    @NonNull
    public final LinearLayout llPaymentMethode;
    @NonNull
    public final LinearLayout llRentAreaContainer;
    @NonNull
    public final LinearLayout llShowPromoNotEligible;
    @NonNull
    public final LinearLayout llSustainability;
    @NonNull
    public final TextView platformFeeLabel;
    @NonNull
    public final TextView textPaymentType;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView tvDetailTransaction;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvDiscountValue;
    @NonNull
    public final TextView tvExtraFee;
    @NonNull
    public final TextView tvExtraFeeValue;
    @NonNull
    public final TextView tvFare;
    @NonNull
    public final TextView tvFareValue;
    @NonNull
    public final TextView tvHandlingFee;
    @NonNull
    public final TextView tvHandlingFeeValue;
    @NonNull
    public final TextView tvInfoPromoNotEligible;
    @NonNull
    public final TextView tvOverTimeFee;
    @NonNull
    public final TextView tvOverTimeFeeValue;
    @NonNull
    public final TextView tvPaymentMethod;
    @NonNull
    public final TextView tvPaymentMethodValue;
    @NonNull
    public final TextView tvPlatformFeeStrikeThroughValue;
    @NonNull
    public final TextView tvPlatformFeeValue;
    @NonNull
    public final TextView tvSustainability;
    @NonNull
    public final TextView tvSustainabilityValue;
    @NonNull
    public final View vDivider;

    /**
     * Stores each view argument in the field of the same name. The subclass must pass views in
     * exactly this parameter order: many neighbouring parameters share a type, so a swap would
     * still compile but bind the wrong view. The first three arguments go straight to
     * ViewDataBinding, and the subclass passes 0 as the local field count because this binding
     * observes no fields.
     */
    public HandlingFeeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout clPlatformFee, ConstraintLayout clPlatformStrikeThrough,
                                       ConstraintLayout clShowDetail, ConstraintLayout container, TextView ezPointEarned,
                                       ImageView imvPlatformFeeInfo, ImageView ivChevronBottom,
                                       ConstraintLayout ivChevronBottomSurface, ImageView ivExtraFee,
                                       ImageView ivHandlingFee, ImageView ivPaymentMethod, ImageView ivRupiah,
                                       LinearLayout llDiscount, LinearLayout llExtraFee, LinearLayout llEzPoint,
                                       LinearLayout llFare, LinearLayout llHandlingFee, LinearLayout llOverTimeFee,
                                       LinearLayout llPaymentMethode, LinearLayout llRentAreaContainer,
                                       LinearLayout llShowPromoNotEligible, LinearLayout llSustainability,
                                       TextView platformFeeLabel, TextView textPaymentType, TextView textPrice,
                                       TextView tvDetailTransaction, TextView tvDiscount, TextView tvDiscountValue,
                                       TextView tvExtraFee, TextView tvExtraFeeValue, TextView tvFare,
                                       TextView tvFareValue, TextView tvHandlingFee, TextView tvHandlingFeeValue,
                                       TextView tvInfoPromoNotEligible, TextView tvOverTimeFee,
                                       TextView tvOverTimeFeeValue, TextView tvPaymentMethod,
                                       TextView tvPaymentMethodValue, TextView tvPlatformFeeStrikeThroughValue,
                                       TextView tvPlatformFeeValue, TextView tvSustainability,
                                       TextView tvSustainabilityValue, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPlatformFee = clPlatformFee;
        this.clPlatformStrikeThrough = clPlatformStrikeThrough;
        this.clShowDetail = clShowDetail;
        this.container = container;
        this.ezPointEarned = ezPointEarned;
        this.imvPlatformFeeInfo = imvPlatformFeeInfo;
        this.ivChevronBottom = ivChevronBottom;
        this.ivChevronBottomSurface = ivChevronBottomSurface;
        this.ivExtraFee = ivExtraFee;
        this.ivHandlingFee = ivHandlingFee;
        this.ivPaymentMethod = ivPaymentMethod;
        this.ivRupiah = ivRupiah;
        this.llDiscount = llDiscount;
        this.llExtraFee = llExtraFee;
        this.llEzPoint = llEzPoint;
        this.llFare = llFare;
        this.llHandlingFee = llHandlingFee;
        this.llOverTimeFee = llOverTimeFee;
        this.llPaymentMethode = llPaymentMethode;
        this.llRentAreaContainer = llRentAreaContainer;
        this.llShowPromoNotEligible = llShowPromoNotEligible;
        this.llSustainability = llSustainability;
        this.platformFeeLabel = platformFeeLabel;
        this.textPaymentType = textPaymentType;
        this.textPrice = textPrice;
        this.tvDetailTransaction = tvDetailTransaction;
        this.tvDiscount = tvDiscount;
        this.tvDiscountValue = tvDiscountValue;
        this.tvExtraFee = tvExtraFee;
        this.tvExtraFeeValue = tvExtraFeeValue;
        this.tvFare = tvFare;
        this.tvFareValue = tvFareValue;
        this.tvHandlingFee = tvHandlingFee;
        this.tvHandlingFeeValue = tvHandlingFeeValue;
        this.tvInfoPromoNotEligible = tvInfoPromoNotEligible;
        this.tvOverTimeFee = tvOverTimeFee;
        this.tvOverTimeFeeValue = tvOverTimeFeeValue;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvPaymentMethodValue = tvPaymentMethodValue;
        this.tvPlatformFeeStrikeThroughValue = tvPlatformFeeStrikeThroughValue;
        this.tvPlatformFeeValue = tvPlatformFeeValue;
        this.tvSustainability = tvSustainability;
        this.tvSustainabilityValue = tvSustainabilityValue;
        this.vDivider = vDivider;
    }

    /**
     * Inflates with the default component.
     */
    @NonNull
    public static HandlingFeeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the component set globally through
        // DataBindingUtil, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null it supplies layout parameters for the inflated view, and it also
     * becomes the parent if attachToRoot is true; with attachToRoot false the caller must add
     * getRoot() to a parent itself.
     */
    @NonNull
    public static HandlingFeeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.handling_fee_widget and returns the binding the
        // library creates for it; its generic return type lets the result come back as this type
        // without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.handling_fee_widget, root, attachToRoot, component);
    }
}
