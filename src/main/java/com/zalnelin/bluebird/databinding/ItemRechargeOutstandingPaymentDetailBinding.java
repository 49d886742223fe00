/*
 * Holds the sixteen views of an outstanding-payment detail row as final fields and inflates
 * R.layout.item_recharge_outstanding_payment_detail. The views include a checkbox, a Lottie
 * loading animation and a ConstraintLayout named stateContainer. All views arrive through the
 * constructor and stay fixed for the binding's life. The two inflate overloads differ only in
 * whether the caller supplies the binding component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnelin.bluebird.R;

public abstract class ItemRechargeOutstandingPaymentDetailBinding extends ViewDataBinding {
  public final TextView captionLabelUI;

  public final TextView captionValueUI;

  public final CheckBox checkboxUI;

  public final LinearLayout containerLabel;

  public final ImageView iconUI;

  public final ImageView imvDotDivider;

  public final ImageView labelIconUI;

  public final TextView labelTextUI;

  public final LinearLayout labelUI;

  public final LottieAnimationView loadingAnimationUI;

  public final ConstraintLayout stateContainer;

  public final ImageView stateIconUI;

  public final TextView statusUI;

  public final ImageView subtitleIconUI;

  public final TextView subtitleUI;

  public final TextView titleUI;

  /**
   * The sixteen view parameters follow the field order. A caller must pass views of these exact
   * types, already found in the inflated layout, because each is stored as-is in a final field and
   * cannot be replaced later.
   */
  public ItemRechargeOutstandingPaymentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captionLabelUI, TextView captionValueUI, CheckBox checkboxUI,
      LinearLayout containerLabel, ImageView iconUI, ImageView imvDotDivider,
      ImageView labelIconUI, TextView labelTextUI, LinearLayout labelUI,
      LottieAnimationView loadingAnimationUI, ConstraintLayout stateContainer,
      ImageView stateIconUI, TextView statusUI, ImageView subtitleIconUI, TextView subtitleUI,
      TextView titleUI) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionLabelUI = captionLabelUI;
    this.captionValueUI = captionValueUI;
    this.checkboxUI = checkboxUI;
    this.containerLabel = containerLabel;
    this.iconUI = iconUI;
    this.imvDotDivider = imvDotDivider;
    this.labelIconUI = labelIconUI;
    this.labelTextUI = labelTextUI;
    this.labelUI = labelUI;
    this.loadingAnimationUI = loadingAnimationUI;
    this.stateContainer = stateContainer;
    this.stateIconUI = stateIconUI;
    this.statusUI = statusUI;
    this.subtitleIconUI = subtitleIconUI;
    this.subtitleUI = subtitleUI;
    this.titleUI = titleUI;
  }

  /**
   * For callers without a component: it fills in DataBindingUtil.getDefaultComponent() and
   * delegates to the four-argument overload.
   */
  public static ItemRechargeOutstandingPaymentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a root and attachToRoot false, the row takes root's layout parameters but is not added to
   * it. With a null root, neither happens.
   */
  public static ItemRechargeOutstandingPaymentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemRechargeOutstandingPaymentDetailBinding>inflateInternal(inflater, R.layout.item_recharge_outstanding_payment_detail, root, attachToRoot, component);
  }
}
