/*
 * Declares the payment-row binding with thirty view references: cards, constraint and linear
 * containers, icons, text labels, a shimmer container and a separator. Each is a non-null final
 * set once by the constructor. A subclass fills them from its mapped view array, and the two
 * static inflate methods create the binding from the layout resource, the shorter one using the
 * default component.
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

public abstract class ShuttlePaymentListAdapterBinding extends ViewDataBinding {

    /**
     * Typed as MaterialCardView, so card styling such as stroke color or elevation can be changed
     * without a cast.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    /**
     * Four ConstraintLayout containers follow; the root is a separate ConstraintLayout that the
     * subclass keeps, not this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCorporateOrPersonal;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDetail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWarningBalance;
    /**
     * A LinearLayout stacks its children in one direction, so setting one child to gone shifts the
     * views after it.
     */
    @NonNull
    public final android.widget.LinearLayout containerPayment;
    @NonNull
    public final android.widget.ImageView iconDetailInfo;
    @NonNull
    public final android.widget.ImageView iconPayment;
    @NonNull
    public final android.widget.ImageView iconWarning;
    @NonNull
    public final android.widget.ImageView iconWarningBalance;
    @NonNull
    public final android.widget.LinearLayout lyCardCannotBeUsed;
    @NonNull
    public final android.widget.LinearLayout lyCardIncompletePayment;
    @NonNull
    public final android.widget.LinearLayout lyEcvBalanceAlert;
    @NonNull
    public final android.widget.LinearLayout lyEcvTripAlert;
    @NonNull
    public final android.widget.LinearLayout lyTitle;
    /**
     * This is a plain ImageView rather than a checkable widget, so it has no checked state of its
     * own.
     */
    @NonNull
    public final android.widget.ImageView selectedItemRadio;
    /**
     * ShimmerFrameLayout draws an animated shimmer over its children, and the shimmer can be
     * started and stopped through this reference.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;
    /**
     * Text views are exposed directly; nothing in this binding sets their text, so callers write
     * it themselves.
     */
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvCcExpiredOrBlocked;
    @NonNull
    public final android.widget.TextView tvCcIncompletePayment;
    @NonNull
    public final android.widget.TextView tvCorporateOrPersonal;
    @NonNull
    public final android.widget.TextView tvDefaultPayment;
    @NonNull
    public final android.widget.TextView tvDetailInfo;
    @NonNull
    public final android.widget.TextView tvEcvBalanceAlert;
    @NonNull
    public final android.widget.TextView tvEcvTripAlert;
    @NonNull
    public final android.widget.TextView tvMassage;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTripBalance;
    @NonNull
    public final android.widget.TextView tvWarningBalance;
    /**
     * Typed only as View, so only generic View methods such as visibility and background are
     * available.
     */
    @NonNull
    public final View vSeparator;

    /**
     * Parameters mirror the field list in order. The subclass picks each view from its array by
     * slot, so adding a view means changing the field, this signature and the subclass cast
     * together.
     */
    public ShuttlePaymentListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , androidx.constraintlayout.widget.ConstraintLayout clCorporateOrPersonal
        , androidx.constraintlayout.widget.ConstraintLayout clDetail
        , androidx.constraintlayout.widget.ConstraintLayout clWarningBalance
        , android.widget.LinearLayout containerPayment
        , android.widget.ImageView iconDetailInfo
        , android.widget.ImageView iconPayment
        , android.widget.ImageView iconWarning
        , android.widget.ImageView iconWarningBalance
        , android.widget.LinearLayout lyCardCannotBeUsed
        , android.widget.LinearLayout lyCardIncompletePayment
        , android.widget.LinearLayout lyEcvBalanceAlert
        , android.widget.LinearLayout lyEcvTripAlert
        , android.widget.LinearLayout lyTitle
        , android.widget.ImageView selectedItemRadio
        , com.facebook.shimmer.ShimmerFrameLayout shimmerContainer
        , android.widget.TextView tvBalance
        , android.widget.TextView tvCcExpiredOrBlocked
        , android.widget.TextView tvCcIncompletePayment
        , android.widget.TextView tvCorporateOrPersonal
        , android.widget.TextView tvDefaultPayment
        , android.widget.TextView tvDetailInfo
        , android.widget.TextView tvEcvBalanceAlert
        , android.widget.TextView tvEcvTripAlert
        , android.widget.TextView tvMassage
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTripBalance
        , android.widget.TextView tvWarningBalance
        , View vSeparator
    ) {
        // The base class records the root and uses the local field count to size its
        // observable-listener table.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain assignments with no null checks, so the NonNull annotations hold only if
        // every id is present in the layout.
        this.card = card;
        this.clContainer = clContainer;
        this.clCorporateOrPersonal = clCorporateOrPersonal;
        this.clDetail = clDetail;
        this.clWarningBalance = clWarningBalance;
        this.containerPayment = containerPayment;
        this.iconDetailInfo = iconDetailInfo;
        this.iconPayment = iconPayment;
        this.iconWarning = iconWarning;
        this.iconWarningBalance = iconWarningBalance;
        this.lyCardCannotBeUsed = lyCardCannotBeUsed;
        this.lyCardIncompletePayment = lyCardIncompletePayment;
        this.lyEcvBalanceAlert = lyEcvBalanceAlert;
        this.lyEcvTripAlert = lyEcvTripAlert;
        this.lyTitle = lyTitle;
        this.selectedItemRadio = selectedItemRadio;
        this.shimmerContainer = shimmerContainer;
        this.tvBalance = tvBalance;
        this.tvCcExpiredOrBlocked = tvCcExpiredOrBlocked;
        this.tvCcIncompletePayment = tvCcIncompletePayment;
        this.tvCorporateOrPersonal = tvCorporateOrPersonal;
        this.tvDefaultPayment = tvDefaultPayment;
        this.tvDetailInfo = tvDetailInfo;
        this.tvEcvBalanceAlert = tvEcvBalanceAlert;
        this.tvEcvTripAlert = tvEcvTripAlert;
        this.tvMassage = tvMassage;
        this.tvTitle = tvTitle;
        this.tvTripBalance = tvTripBalance;
        this.tvWarningBalance = tvWarningBalance;
        this.vSeparator = vSeparator;
    }


    @NonNull
    public static ShuttlePaymentListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShuttlePaymentListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the payment-row layout; when attachToRoot is false, root only provides layout
        // parameters and the row is not added to it.
        return ViewDataBinding.<ShuttlePaymentListAdapterBinding>inflateInternal(inflater, R.layout.shuttle_payment_list_adapter, root, attachToRoot, component);
    }

}
