/*
 * Holds typed references to the views of the choose_payment_subscription_item layout, so callers
 * can reach each widget without looking it up by id. The static inflate overloads pass the layout
 * resource to ViewDataBinding.inflateInternal, which inflates it and returns a concrete subclass
 * whose constructor supplies every view. After that the fields stay fixed for the life of the
 * binding. The class declares no layout variables, so callers set text, visibility and listeners
 * on the fields directly.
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

/**
 * Being abstract, it leaves rebinding (executeBindings, setVariable and the rest) to a subclass.
 * This class only stores the views, in twenty-six final fields that are all assigned once in the
 * constructor.
 */
public abstract class ChoosePaymentSubscriptionItemBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids in the layout, and the subclass fills each field from the slot
   * its id maps to; for example, btnAction comes from slot 19.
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
  public final ConstraintLayout clDetail;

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
  public final ImageView imgArrowSecond;

  @NonNull
  public final LinearLayout lyCardCannotBeUsed;

  @NonNull
  public final LinearLayout lyCardIncompletePayment;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final ImageView selectedItemRadio;

  /**
   * The ShimmerFrameLayout is held by its own type, so callers can start or stop its shimmer
   * effect without a cast.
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
  public final TextView tvDefaultPayment;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTripBalance;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSpacer;

  /**
   * Parameters arrive in field declaration order, which is alphabetical, and the subclass must
   * pass them in that same order. Many share a type (seven TextViews, five ImageViews, five
   * LinearLayouts and three Buttons), so swapping two arguments of one type would still compile
   * but would wire a field to the wrong view.
   */
  public ChoosePaymentSubscriptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction, Button btnTopUp, Button btnUpdate,
      MaterialCardView card, ConstraintLayout clContainer, ConstraintLayout clDetail,
      LinearLayout containerInfoPayment, LinearLayout containerPayment, ImageView iconDetailInfo,
      ImageView iconPayment, ImageView iconWarning, ImageView imgArrowSecond,
      LinearLayout lyCardCannotBeUsed, LinearLayout lyCardIncompletePayment, LinearLayout lyTitle,
      ImageView selectedItemRadio, ShimmerFrameLayout shimmerContainer, TextView tvBalance,
      TextView tvCcExpiredOrBlocked, TextView tvCcIncompletePayment, TextView tvDefaultPayment,
      TextView tvDetailInfo, TextView tvTitle, TextView tvTripBalance, View vSeparator, View vSpacer) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields; the subclass passes zero here because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnTopUp = btnTopUp;
    this.btnUpdate = btnUpdate;
    this.card = card;
    this.clContainer = clContainer;
    this.clDetail = clDetail;
    this.containerInfoPayment = containerInfoPayment;
    this.containerPayment = containerPayment;
    this.iconDetailInfo = iconDetailInfo;
    this.iconPayment = iconPayment;
    this.iconWarning = iconWarning;
    this.imgArrowSecond = imgArrowSecond;
    this.lyCardCannotBeUsed = lyCardCannotBeUsed;
    this.lyCardIncompletePayment = lyCardIncompletePayment;
    this.lyTitle = lyTitle;
    this.selectedItemRadio = selectedItemRadio;
    this.shimmerContainer = shimmerContainer;
    this.tvBalance = tvBalance;
    this.tvCcExpiredOrBlocked = tvCcExpiredOrBlocked;
    this.tvCcIncompletePayment = tvCcIncompletePayment;
    this.tvDefaultPayment = tvDefaultPayment;
    this.tvDetailInfo = tvDetailInfo;
    this.tvTitle = tvTitle;
    this.tvTripBalance = tvTripBalance;
    this.vSeparator = vSeparator;
    this.vSpacer = vSpacer;
  }

  /**
   * Same as the four-argument overload with the default component.
   */
  @NonNull
  public static ChoosePaymentSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChoosePaymentSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.choose_payment_subscription_item, attaching it to root
    // only when attachToRoot is true, and returns the binding created for the layout's root cast
    // to this type.
    return ViewDataBinding.<ChoosePaymentSubscriptionItemBinding>inflateInternal(inflater, R.layout.choose_payment_subscription_item, root, attachToRoot, component);
  }
}
