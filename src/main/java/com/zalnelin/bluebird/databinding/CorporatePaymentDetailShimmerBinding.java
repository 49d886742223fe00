/*
 * Holds final references to the twenty-six views of the corporate_payment_detail_shimmer layout,
 * all received once through the protected constructor and stored under matching names. It declares
 * no inflate factory, and being abstract it is instantiated only through a subclass. The fields
 * mix ConstraintLayout and LinearLayout containers, ImageViews, TextViews and one plain View, and
 * nothing here reassigns any of them after construction.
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

/**
 * Views of the corporate_payment_detail_shimmer layout.
 */
public abstract class CorporatePaymentDetailShimmerBinding extends ViewDataBinding {
  /**
   * Like every field in this class it is final, so the reference is fixed after the constructor,
   * though the view's own state can still change.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDefault;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clModalPayment;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout corporateAccountWidget;

  /**
   * Typed as LinearLayout, so child views can be added or removed through the ViewGroup API
   * without a cast.
   */
  @NonNull
  public final android.widget.LinearLayout corporateAvailableDayWidget;

  @NonNull
  public final android.widget.LinearLayout corporateAvailableServiceWidget;

  /**
   * Declared as plain View, which limits direct calls to those every view has.
   */
  @NonNull
  public final android.view.View dividerCCNumber;

  /**
   * The ImageView fields expose image calls such as setImageResource directly; each keeps the view
   * passed in at the matching constructor position.
   */
  @NonNull
  public final android.widget.ImageView imgChecklist1;

  @NonNull
  public final android.widget.ImageView imgChecklist2;

  /**
   * Public final field: renaming it changes the API that every caller of this binding reads.
   */
  @NonNull
  public final android.widget.ImageView imgDeafultPayment;

  @NonNull
  public final android.widget.ImageView ivIconPayment;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout remainingBalanceContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout remainingTripContainer;

  /**
   * A LinearLayout container, unlike dividerCCNumber, which is a plain View.
   */
  @NonNull
  public final android.widget.LinearLayout remainingTripDivider;

  /**
   * Three ImageViews told apart only by their trailing number; the constructor binds each to the
   * argument in the same position.
   */
  @NonNull
  public final android.widget.ImageView serviceBluebirdIcon1;

  @NonNull
  public final android.widget.ImageView serviceBluebirdIcon2;

  @NonNull
  public final android.widget.ImageView serviceBluebirdIcon3;

  /**
   * Typed as ImageView, so it exposes image calls rather than any checked state.
   */
  @NonNull
  public final android.widget.ImageView switchPayment;

  /**
   * Each TextView field lets callers set or read text directly; none is written here after
   * construction.
   */
  @NonNull
  public final android.widget.TextView tvBalanceLabel;

  @NonNull
  public final android.widget.TextView tvBalanceValue;

  @NonNull
  public final android.widget.TextView tvChecklist1;

  @NonNull
  public final android.widget.TextView tvChecklist2;

  @NonNull
  public final android.widget.TextView tvPaymentDefault;

  @NonNull
  public final android.widget.TextView tvRemainingTripLabel;

  @NonNull
  public final android.widget.TextView tvRemainingTripValue;

  @NonNull
  public final android.widget.TextView tvTitleLabel;

  /**
   * Takes the binding component, root, field count and twenty-six views in declaration order;
   * because many parameters share the TextView or ImageView type, a swapped pair compiles yet
   * stores the wrong view.
   */
  protected CorporatePaymentDetailShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clDefault,
      androidx.constraintlayout.widget.ConstraintLayout clModalPayment,
      androidx.constraintlayout.widget.ConstraintLayout contentContainer,
      androidx.constraintlayout.widget.ConstraintLayout corporateAccountWidget,
      android.widget.LinearLayout corporateAvailableDayWidget,
      android.widget.LinearLayout corporateAvailableServiceWidget,
      android.view.View dividerCCNumber,
      android.widget.ImageView imgChecklist1,
      android.widget.ImageView imgChecklist2,
      android.widget.ImageView imgDeafultPayment,
      android.widget.ImageView ivIconPayment,
      androidx.constraintlayout.widget.ConstraintLayout remainingBalanceContainer,
      androidx.constraintlayout.widget.ConstraintLayout remainingTripContainer,
      android.widget.LinearLayout remainingTripDivider,
      android.widget.ImageView serviceBluebirdIcon1,
      android.widget.ImageView serviceBluebirdIcon2,
      android.widget.ImageView serviceBluebirdIcon3,
      android.widget.ImageView switchPayment,
      android.widget.TextView tvBalanceLabel,
      android.widget.TextView tvBalanceValue,
      android.widget.TextView tvChecklist1,
      android.widget.TextView tvChecklist2,
      android.widget.TextView tvPaymentDefault,
      android.widget.TextView tvRemainingTripLabel,
      android.widget.TextView tvRemainingTripValue,
      android.widget.TextView tvTitleLabel) {
    // The superclass is initialised before any view field is stored, with the count of observable
    // fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDefault = clDefault;
    this.clModalPayment = clModalPayment;
    this.contentContainer = contentContainer;
    this.corporateAccountWidget = corporateAccountWidget;
    this.corporateAvailableDayWidget = corporateAvailableDayWidget;
    this.corporateAvailableServiceWidget = corporateAvailableServiceWidget;
    this.dividerCCNumber = dividerCCNumber;
    this.imgChecklist1 = imgChecklist1;
    this.imgChecklist2 = imgChecklist2;
    this.imgDeafultPayment = imgDeafultPayment;
    this.ivIconPayment = ivIconPayment;
    this.remainingBalanceContainer = remainingBalanceContainer;
    this.remainingTripContainer = remainingTripContainer;
    this.remainingTripDivider = remainingTripDivider;
    this.serviceBluebirdIcon1 = serviceBluebirdIcon1;
    this.serviceBluebirdIcon2 = serviceBluebirdIcon2;
    this.serviceBluebirdIcon3 = serviceBluebirdIcon3;
    this.switchPayment = switchPayment;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceValue = tvBalanceValue;
    this.tvChecklist1 = tvChecklist1;
    this.tvChecklist2 = tvChecklist2;
    this.tvPaymentDefault = tvPaymentDefault;
    this.tvRemainingTripLabel = tvRemainingTripLabel;
    this.tvRemainingTripValue = tvRemainingTripValue;
    this.tvTitleLabel = tvTitleLabel;
  }
}
