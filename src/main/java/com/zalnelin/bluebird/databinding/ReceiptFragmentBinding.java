/*
 * Declares the receipt screen binding, which holds one final reference per view in the receipt
 * layout plus a slot for the ReceiptViewModel. A concrete subclass supplies setViewModelBinding
 * and builds this class through the constructor. The constructor passes the binding component,
 * root view and observed-field count to ViewDataBinding, then stores each supplied view in the
 * field of the same name. After construction the view fields cannot be reassigned, and only the
 * view model slot can change.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnelin.bluebird.ui.pages.receipt.ReceiptViewModel;
import com.zalnelin.bluebird.ui.widgets.NeedHelpWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

/**
 * Abstract because attaching a view model is left to a subclass; callers reach the views through
 * these public fields instead of looking them up by id.
 */
public abstract class ReceiptFragmentBinding extends ViewDataBinding {

    /**
     * Nothing in this class writes it, so it stays null until outside code stores a model; being
     * public, it can be read or replaced without going through setViewModelBinding.
     */
    public ReceiptViewModel mViewModelBinding;
    /**
     * Fields are declared in alphabetical order of their names, which is also the order of the
     * constructor parameters. A new view must go in at the same position in both lists and in
     * every call to the constructor. Many neighbours share the TextView type, so swapping two
     * arguments still compiles but puts views into the wrong fields.
     */
    public final TextView additionalFeeLabel;
    public final TextView additionalPaymentMethodLabel;
    public final TextView adminFeeLabel;
    public final TextView cancellationDetailLabel;
    public final TextView cancellationFeeLabel;
    public final CardView cardContainer;
    public final LinearLayout containerAdditionalPayment;
    public final LinearLayout containerInitialPayment;
    public final ConstraintLayout containerOrderId;
    public final LinearLayout containerPayment;
    public final ConstraintLayout containerPromoCode;
    public final ConstraintLayout containerStatus;
    public final ConstraintLayout containerTotalCost;
    public final ConstraintLayout containerTripPurpose;
    /**
     * Many names come in pairs such as dateLabel and textDate or adminFeeLabel and textAdminFee;
     * the pairing exists only in the names, and nothing in this class links the two views.
     */
    public final TextView dateLabel;
    public final TextView descriptionReceipt;
    public final TextView detailTransactionLabel;
    public final TextView discountLabel;
    public final TextView extraCostLabel;
    public final TextView fareLabel;
    public final TextView handlingFeeLabel;
    public final ImageView imageCopy;
    public final ImageView imageReceipt;
    public final ImageView imvDividerDash;
    public final ImageView imvExtraCostInfo;
    public final ImageView imvHandlingFeeInfo;
    public final ImageView imvPlatformFeeInfo;
    public final ImageView imvSubTotalDividerDash;
    public final ImageView imvSubTotalDividerDash2;
    public final ImageView imvTotalDividerDash;
    public final TextView initialFareLabel;
    public final TextView initialPaymentMethodLabel;
    public final LinearLayout llRentAreaContainer;
    public final LinearLayout llShowPromoNotEligible;
    public final ImageView logoAdditionalPayment;
    public final ImageView logoInitialPayment;
    public final ImageView logoPayment;
    public final ImageView logoPromoCode;
    /**
     * Typed as the Lottie library's LottieAnimationView, so its animation is driven through that
     * view's own API rather than a platform widget's.
     */
    public final LottieAnimationView lottie;
    /**
     * NeedHelpWidget and toolbar's ToolbarWidget are app classes, not platform views, so their
     * behaviour lies in those classes.
     */
    public final NeedHelpWidget needHelpWidget;
    public final TextView overtimeFeeLabel;
    public final TextView paidLabel;
    public final TextView paymentMethodLabel;
    public final TextView platformFeeLabel;
    public final TextView promoCodeLabel;
    @NonNull
    public final ScrollView scrollableBody;
    public final TextView statusReceipt;
    public final TextView subTotalAdditionalFeeLabel;
    public final TextView subTotalInitialFareLabel;
    public final TextView sustainabilityMovementLabel;
    public final TextView textAdditionalPaymentMethod;
    public final TextView textAdminFee;
    public final TextView textCancellationFee;
    public final TextView textDate;
    public final TextView textDateOrder;
    public final TextView textDiscount;
    public final TextView textExtraCost;
    public final TextView textFare;
    public final TextView textHandlingFee;
    public final TextView textInitialPaymentMethod;
    public final TextView textOrderId;
    public final TextView textOvertimeFee;
    public final TextView textPaid;
    public final TextView textPaymentMethod;
    public final TextView textPlatformFee;
    /**
     * A separate TextView from textPlatformFee, so each of the two can be given text and
     * visibility on its own.
     */
    public final TextView textPlatformFeeStrikethrough;
    public final TextView textPromoCode;
    public final TextView textSubtotalAdditionalFee;
    public final TextView textSubtotalInitialFare;
    public final TextView textSustainabilityMovement;
    public final TextView textTime;
    public final TextView textTip;
    public final TextView textTotalCost;
    public final TextView textTotalFare;
    public final TextView textTripPurpose;
    public final TextView timeLabel;
    public final TextView tipLabel;
    public final TextView titleOrderId;
    @NonNull
    public final ToolbarWidget toolbar;
    public final TextView totalCostLabel;
    public final TextView totalFareLabel;
    public final TextView totalPrice;
    public final TextView tripPurposeLabel;
    public final TextView tvInfoPromoNotEligible;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    public final View vSeparator3;

    /**
     * Takes one view per field, in declaration order. _bindingComponent is typed as Object here
     * and is forwarded unchanged. _localFieldCount tells ViewDataBinding how many observable
     * fields it must keep listeners for.
     */
    public ReceiptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView additionalFeeLabel, TextView additionalPaymentMethodLabel, TextView adminFeeLabel,
        TextView cancellationDetailLabel, TextView cancellationFeeLabel, CardView cardContainer,
        LinearLayout containerAdditionalPayment, LinearLayout containerInitialPayment,
        ConstraintLayout containerOrderId, LinearLayout containerPayment,
        ConstraintLayout containerPromoCode, ConstraintLayout containerStatus,
        ConstraintLayout containerTotalCost, ConstraintLayout containerTripPurpose,
        TextView dateLabel, TextView descriptionReceipt, TextView detailTransactionLabel,
        TextView discountLabel, TextView extraCostLabel, TextView fareLabel,
        TextView handlingFeeLabel, ImageView imageCopy, ImageView imageReceipt,
        ImageView imvDividerDash, ImageView imvExtraCostInfo, ImageView imvHandlingFeeInfo,
        ImageView imvPlatformFeeInfo, ImageView imvSubTotalDividerDash,
        ImageView imvSubTotalDividerDash2, ImageView imvTotalDividerDash,
        TextView initialFareLabel, TextView initialPaymentMethodLabel,
        LinearLayout llRentAreaContainer, LinearLayout llShowPromoNotEligible,
        ImageView logoAdditionalPayment, ImageView logoInitialPayment, ImageView logoPayment,
        ImageView logoPromoCode, LottieAnimationView lottie, NeedHelpWidget needHelpWidget,
        TextView overtimeFeeLabel, TextView paidLabel, TextView paymentMethodLabel,
        TextView platformFeeLabel, TextView promoCodeLabel, ScrollView scrollableBody,
        TextView statusReceipt, TextView subTotalAdditionalFeeLabel,
        TextView subTotalInitialFareLabel, TextView sustainabilityMovementLabel,
        TextView textAdditionalPaymentMethod, TextView textAdminFee, TextView textCancellationFee,
        TextView textDate, TextView textDateOrder, TextView textDiscount, TextView textExtraCost,
        TextView textFare, TextView textHandlingFee, TextView textInitialPaymentMethod,
        TextView textOrderId, TextView textOvertimeFee, TextView textPaid,
        TextView textPaymentMethod, TextView textPlatformFee, TextView textPlatformFeeStrikethrough,
        TextView textPromoCode, TextView textSubtotalAdditionalFee, TextView textSubtotalInitialFare,
        TextView textSustainabilityMovement, TextView textTime, TextView textTip,
        TextView textTotalCost, TextView textTotalFare, TextView textTripPurpose,
        TextView timeLabel, TextView tipLabel, TextView titleOrderId, ToolbarWidget toolbar,
        TextView totalCostLabel, TextView totalFareLabel, TextView totalPrice,
        TextView tripPurposeLabel, TextView tvInfoPromoNotEligible, View vSeparator3) {
        // Java requires the superclass call first. Each final field below must then be assigned
        // exactly once, so leaving an assignment out fails to compile.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored as given, with no null checks, copies or casts, so a null argument
        // simply yields a null field.
        this.additionalFeeLabel = additionalFeeLabel;
        this.additionalPaymentMethodLabel = additionalPaymentMethodLabel;
        this.adminFeeLabel = adminFeeLabel;
        this.cancellationDetailLabel = cancellationDetailLabel;
        this.cancellationFeeLabel = cancellationFeeLabel;
        this.cardContainer = cardContainer;
        this.containerAdditionalPayment = containerAdditionalPayment;
        this.containerInitialPayment = containerInitialPayment;
        this.containerOrderId = containerOrderId;
        this.containerPayment = containerPayment;
        this.containerPromoCode = containerPromoCode;
        this.containerStatus = containerStatus;
        this.containerTotalCost = containerTotalCost;
        this.containerTripPurpose = containerTripPurpose;
        this.dateLabel = dateLabel;
        this.descriptionReceipt = descriptionReceipt;
        this.detailTransactionLabel = detailTransactionLabel;
        this.discountLabel = discountLabel;
        this.extraCostLabel = extraCostLabel;
        this.fareLabel = fareLabel;
        this.handlingFeeLabel = handlingFeeLabel;
        this.imageCopy = imageCopy;
        this.imageReceipt = imageReceipt;
        this.imvDividerDash = imvDividerDash;
        this.imvExtraCostInfo = imvExtraCostInfo;
        this.imvHandlingFeeInfo = imvHandlingFeeInfo;
        this.imvPlatformFeeInfo = imvPlatformFeeInfo;
        this.imvSubTotalDividerDash = imvSubTotalDividerDash;
        this.imvSubTotalDividerDash2 = imvSubTotalDividerDash2;
        this.imvTotalDividerDash = imvTotalDividerDash;
        this.initialFareLabel = initialFareLabel;
        this.initialPaymentMethodLabel = initialPaymentMethodLabel;
        this.llRentAreaContainer = llRentAreaContainer;
        this.llShowPromoNotEligible = llShowPromoNotEligible;
        this.logoAdditionalPayment = logoAdditionalPayment;
        this.logoInitialPayment = logoInitialPayment;
        this.logoPayment = logoPayment;
        this.logoPromoCode = logoPromoCode;
        this.lottie = lottie;
        this.needHelpWidget = needHelpWidget;
        this.overtimeFeeLabel = overtimeFeeLabel;
        this.paidLabel = paidLabel;
        this.paymentMethodLabel = paymentMethodLabel;
        this.platformFeeLabel = platformFeeLabel;
        this.promoCodeLabel = promoCodeLabel;
        // Stored like the rest despite its @NonNull annotation, so a null passed here would still
        // end up in the field.
        this.scrollableBody = scrollableBody;
        this.statusReceipt = statusReceipt;
        this.subTotalAdditionalFeeLabel = subTotalAdditionalFeeLabel;
        this.subTotalInitialFareLabel = subTotalInitialFareLabel;
        this.sustainabilityMovementLabel = sustainabilityMovementLabel;
        this.textAdditionalPaymentMethod = textAdditionalPaymentMethod;
        this.textAdminFee = textAdminFee;
        this.textCancellationFee = textCancellationFee;
        this.textDate = textDate;
        this.textDateOrder = textDateOrder;
        this.textDiscount = textDiscount;
        this.textExtraCost = textExtraCost;
        this.textFare = textFare;
        this.textHandlingFee = textHandlingFee;
        this.textInitialPaymentMethod = textInitialPaymentMethod;
        this.textOrderId = textOrderId;
        this.textOvertimeFee = textOvertimeFee;
        this.textPaid = textPaid;
        this.textPaymentMethod = textPaymentMethod;
        this.textPlatformFee = textPlatformFee;
        this.textPlatformFeeStrikethrough = textPlatformFeeStrikethrough;
        this.textPromoCode = textPromoCode;
        this.textSubtotalAdditionalFee = textSubtotalAdditionalFee;
        this.textSubtotalInitialFare = textSubtotalInitialFare;
        this.textSustainabilityMovement = textSustainabilityMovement;
        this.textTime = textTime;
        this.textTip = textTip;
        this.textTotalCost = textTotalCost;
        this.textTotalFare = textTotalFare;
        this.textTripPurpose = textTripPurpose;
        this.timeLabel = timeLabel;
        this.tipLabel = tipLabel;
        this.titleOrderId = titleOrderId;
        // Same as scrollableBody: the @NonNull annotation on toolbar is not enforced at this
        // assignment.
        this.toolbar = toolbar;
        this.totalCostLabel = totalCostLabel;
        this.totalFareLabel = totalFareLabel;
        this.totalPrice = totalPrice;
        this.tripPurposeLabel = tripPurposeLabel;
        this.tvInfoPromoNotEligible = tvInfoPromoNotEligible;
        // Last assignment. mViewModelBinding is never touched by the constructor, so it is still
        // null when construction ends.
        this.vSeparator3 = vSeparator3;
    }

    public abstract void setViewModelBinding(@Nullable ReceiptViewModel viewModelBinding);

    /**
     * Returns the public field directly, so it gives null before any model is stored and also
     * reflects direct writes that bypass setViewModelBinding.
     */
    @Nullable
    public ReceiptViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
