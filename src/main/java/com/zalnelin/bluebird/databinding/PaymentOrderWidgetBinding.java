/*
 * Holds typed references to the 21 views of R.layout.payment_order_widget, so callers can reach
 * them without looking each one up by id. The fields are final and marked non-null, and the
 * constructor sets each one once from arguments that the concrete binding casts out of its
 * bindings array. The inflate helpers create that concrete binding through
 * ViewDataBinding.inflateInternal. No variable setters are declared, so the class gives view
 * access only.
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

public abstract class PaymentOrderWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout containerDetailGBonDemand;
    @NonNull
    public final ConstraintLayout containerE2C;
    @NonNull
    public final ConstraintLayout containerPayment;
    @NonNull
    public final ConstraintLayout containerPromoApplied;
    @NonNull
    public final ImageView e2cIndicator;
    @NonNull
    public final TextView e2cLabel;
    @NonNull
    public final TextView etcAction;
    @NonNull
    public final ImageView icPaymentType;
    @NonNull
    public final ImageView icPromo;
    @NonNull
    public final ImageView iconPaymentGB;
    @NonNull
    public final ImageView ie2cInfo;
    /**
     * This field's view has the id pay_shimmer_button, the only snake-case id in the layout. The
     * field uses the camel-case name.
     */
    @NonNull
    public final LinearLayout payShimmerButton;
    /**
     * rootContainer is the layout's root view, held in slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final ConstraintLayout shimmerContainer;
    @NonNull
    public final TextView textPaymentType;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textTollPackage;
    @NonNull
    public final TextView tvDetailPaymentGB;
    @NonNull
    public final TextView tvPromoApplied;


    /**
     * The parameters follow the field order rather than the layout order. Callers must pass the
     * views in exactly this order, because swapping two views of the same type still compiles but
     * binds each one to the wrong field.
     */
    public PaymentOrderWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ConstraintLayout containerDetailGBonDemand
        , ConstraintLayout containerE2C
        , ConstraintLayout containerPayment
        , ConstraintLayout containerPromoApplied
        , ImageView e2cIndicator
        , TextView e2cLabel
        , TextView etcAction
        , ImageView icPaymentType
        , ImageView icPromo
        , ImageView iconPaymentGB
        , ImageView ie2cInfo
        , LinearLayout payShimmerButton
        , ConstraintLayout rootContainer
        , com.facebook.shimmer.ShimmerFrameLayout shimmer
        , ConstraintLayout shimmerContainer
        , TextView textPaymentType
        , TextView textPrice
        , TextView textTollPackage
        , TextView tvDetailPaymentGB
        , TextView tvPromoApplied
    ) {
        // _localFieldCount is the number of observer slots, and PaymentOrderWidgetBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.containerDetailGBonDemand = containerDetailGBonDemand;
        this.containerE2C = containerE2C;
        this.containerPayment = containerPayment;
        this.containerPromoApplied = containerPromoApplied;
        this.e2cIndicator = e2cIndicator;
        this.e2cLabel = e2cLabel;
        this.etcAction = etcAction;
        this.icPaymentType = icPaymentType;
        this.icPromo = icPromo;
        this.iconPaymentGB = iconPaymentGB;
        this.ie2cInfo = ie2cInfo;
        this.payShimmerButton = payShimmerButton;
        this.rootContainer = rootContainer;
        this.shimmer = shimmer;
        this.shimmerContainer = shimmerContainer;
        this.textPaymentType = textPaymentType;
        this.textPrice = textPrice;
        this.textTollPackage = textTollPackage;
        this.tvDetailPaymentGB = tvDetailPaymentGB;
        this.tvPromoApplied = tvPromoApplied;
    }
    /**
     * Uses the default component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static PaymentOrderWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.payment_order_widget. When attachToRoot is true, the inflated view is
     * added to root.
     */
    public static PaymentOrderWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PaymentOrderWidgetBinding>inflateInternal(inflater, R.layout.payment_order_widget, root, attachToRoot, component);
    }
}
