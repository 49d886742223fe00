/*
 * Exposes the views of the corporate_payment_list_item layout as typed final fields and offers
 * static inflate methods that build the binding from that layout. Inflation goes through
 * ViewDataBinding.inflateInternal, which returns the concrete binding for the layout. That binding
 * locates the views and passes them to the single constructor. The constructor only copies each
 * argument into the field of the same name, so its parameter order is the contract with the
 * subclass. No bindable variable is declared, so callers read and change the views through the
 * fields directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.zalnelin.bluebird.R;

public abstract class CorporatePaymentListItemBinding extends ViewDataBinding {
    /**
     * The three buttons are mapped by id only; the layout binds no click expression to them, so
     * any listener is attached in code.
     */
    @NonNull
    public final Button btnAction;
    @NonNull
    public final Button btnTopUp;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout clCorporateOrPersonal;
    @NonNull
    public final ConstraintLayout clDetail;
    @NonNull
    public final ConstraintLayout clWarningBalance;
    @NonNull
    public final LinearLayout containerInfoPayment;
    @NonNull
    public final LinearLayout containerPayment;
    @NonNull
    public final ImageView iconDetailInfo;
    @NonNull
    public final ImageView iconPayment;
    @NonNull
    public final ImageView iconWarning;
    @NonNull
    public final ImageView iconWarningBalance;
    @NonNull
    public final ImageView iconWarningTripBalance;
    @NonNull
    public final ImageView imgArrowSecond;
    @NonNull
    public final LinearLayout lyBalance;
    @NonNull
    public final LinearLayout lyCardCannotBeUsed;
    @NonNull
    public final LinearLayout lyCardIncompletePayment;
    @NonNull
    public final LinearLayout lyTitle;
    @NonNull
    public final LinearLayout lyTripBalance;
    @NonNull
    public final ImageView selectedItemRadio;
    /**
     * ShimmerFrameLayout, from the Facebook Shimmer library, is a FrameLayout that draws a shimmer
     * over its children while the effect is started.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvCcExpiredOrBlocked;
    @NonNull
    public final TextView tvCcIncompletePayment;
    @NonNull
    public final TextView tvCorporateOrPersonal;
    @NonNull
    public final TextView tvDefaultPayment;
    @NonNull
    public final TextView tvDetailInfo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTripBalance;
    @NonNull
    public final TextView tvWarningBalance;
    @NonNull
    public final View vSeparator;
    @NonNull
    public final View vSpacer;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the
     * implementation passes 0.
     */
    public CorporatePaymentListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnAction, Button btnTopUp, Button btnUpdate,
        MaterialCardView card, ConstraintLayout clContainer, ConstraintLayout clCorporateOrPersonal,
        ConstraintLayout clDetail, ConstraintLayout clWarningBalance, LinearLayout containerInfoPayment,
        LinearLayout containerPayment, ImageView iconDetailInfo, ImageView iconPayment,
        ImageView iconWarning, ImageView iconWarningBalance, ImageView iconWarningTripBalance,
        ImageView imgArrowSecond, LinearLayout lyBalance, LinearLayout lyCardCannotBeUsed,
        LinearLayout lyCardIncompletePayment, LinearLayout lyTitle, LinearLayout lyTripBalance,
        ImageView selectedItemRadio, ShimmerFrameLayout shimmerContainer, TextView tvBalance,
        TextView tvCcExpiredOrBlocked, TextView tvCcIncompletePayment,
        TextView tvCorporateOrPersonal, TextView tvDefaultPayment, TextView tvDetailInfo,
        TextView tvTitle, TextView tvTripBalance, TextView tvWarningBalance, View vSeparator,
        View vSpacer) {
        // Each argument is stored as given, with no null check, so the @NonNull annotations on the
        // fields hold only if the caller passes every view.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnTopUp = btnTopUp;
        this.btnUpdate = btnUpdate;
        this.card = card;
        this.clContainer = clContainer;
        this.clCorporateOrPersonal = clCorporateOrPersonal;
        this.clDetail = clDetail;
        this.clWarningBalance = clWarningBalance;
        this.containerInfoPayment = containerInfoPayment;
        this.containerPayment = containerPayment;
        this.iconDetailInfo = iconDetailInfo;
        this.iconPayment = iconPayment;
        this.iconWarning = iconWarning;
        this.iconWarningBalance = iconWarningBalance;
        this.iconWarningTripBalance = iconWarningTripBalance;
        this.imgArrowSecond = imgArrowSecond;
        this.lyBalance = lyBalance;
        this.lyCardCannotBeUsed = lyCardCannotBeUsed;
        this.lyCardIncompletePayment = lyCardIncompletePayment;
        this.lyTitle = lyTitle;
        this.lyTripBalance = lyTripBalance;
        this.selectedItemRadio = selectedItemRadio;
        this.shimmerContainer = shimmerContainer;
        this.tvBalance = tvBalance;
        this.tvCcExpiredOrBlocked = tvCcExpiredOrBlocked;
        this.tvCcIncompletePayment = tvCcIncompletePayment;
        this.tvCorporateOrPersonal = tvCorporateOrPersonal;
        this.tvDefaultPayment = tvDefaultPayment;
        this.tvDetailInfo = tvDetailInfo;
        this.tvTitle = tvTitle;
        this.tvTripBalance = tvTripBalance;
        this.tvWarningBalance = tvWarningBalance;
        this.vSeparator = vSeparator;
        this.vSpacer = vSpacer;
    }

    /**
     * Inflates the row with the default binding component.
     */
    public static CorporatePaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and may be null, and the
     * row is returned unattached.
     */
    @NonNull
    public static CorporatePaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil, which picks the binding registered for
        // R.layout.corporate_payment_list_item and returns it as this type, with component passed
        // on to it.
        return ViewDataBinding.<CorporatePaymentListItemBinding>inflateInternal(inflater, R.layout.corporate_payment_list_item, root, attachToRoot, component);
    }
}
