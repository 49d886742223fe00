/*
 * Holds typed, final references to views of the modal_payment_account_fragment layout plus a
 * bindable view-model field, and offers static inflate methods that create the binding from that
 * layout. The three-argument inflate adds the default binding component and calls the
 * four-argument one, which hands the layout to ViewDataBinding.inflateInternal. Because this class
 * is abstract, the object returned is a concrete subclass, and that subclass implements
 * setViewModelBinding. The view fields exist only once the constructor has run, so callers get
 * them from the returned binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentViewModel;
import com.zalnelin.bluebird.ui.widgets.CardCCWidget;
import com.zalnelin.bluebird.ui.widgets.corporateserviceavailablewidget.CorporateServiceAvailableWidget;
import com.zalnelin.bluebird.ui.widgets.corporateservicecarwidget.CorporateServiceCarWidget;

/**
 * Abstract, so instances come only from inflate or a subclass constructor; each view field is
 * public and final, so callers read the views directly and none can be replaced after
 * construction.
 */
public abstract class ModalPaymentAccountFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final ConstraintLayout bannerOutstandingChoosePayment;

  @NonNull
  public final ConstraintLayout bannerTopInfoContainer;

  @NonNull
  public final ImageView btnCloseBanner;

  /**
   * Held as CardCCWidget rather than a plain View, so callers can use that widget's own methods
   * without a cast; the same holds for the two corporate service widget fields below.
   */
  @NonNull
  public final CardCCWidget cardCc;

  @NonNull
  public final ConstraintLayout clBannerBlockingCc;

  @NonNull
  public final ConstraintLayout clCardNumber;

  @NonNull
  public final ConstraintLayout clCompletePayment;

  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clHelpCenter;

  @NonNull
  public final ConstraintLayout clModalPayment;

  @NonNull
  public final ConstraintLayout clTopup;

  @NonNull
  public final ConstraintLayout clUpdateCard;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Typed as a ConstraintLayout, so only ConstraintLayout and View methods are available on it,
   * unlike the two widget-typed fields after it.
   */
  @NonNull
  public final ConstraintLayout corporateAccountWidget;

  @NonNull
  public final CorporateServiceAvailableWidget corporateServiceAvailableWidget;

  @NonNull
  public final CorporateServiceCarWidget corporateServiceCarWidget;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply; the same holds for the
   * view-prefixed fields at the end.
   */
  @NonNull
  public final View dividerCCNumber;

  @NonNull
  public final ImageView icBanner;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final ImageView icWarningOutstanding;

  @NonNull
  public final ImageView iconWarningBalance;

  @NonNull
  public final ImageView imgArrowCompletePayment;

  @NonNull
  public final ImageView imgArrowHelpCenter;

  @NonNull
  public final ImageView imgArrowSecond;

  @NonNull
  public final ImageView imgArrowThird;

  @NonNull
  public final ImageView imgArrowUpdateCard;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgCompletePayment;

  @NonNull
  public final ImageView imgDeafultPayment;

  @NonNull
  public final ImageView imgDeletePayment;

  @NonNull
  public final ImageView imgHelpCenter;

  @NonNull
  public final ImageView imgTopUp;

  @NonNull
  public final ImageView imgUpdateCard;

  @NonNull
  public final ImageView ivIconPayment;

  @NonNull
  public final LinearLayout lnDetailBudgetCorporate;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ConstraintLayout remainingBalanceContainer;

  @NonNull
  public final ConstraintLayout remainingTripContainer;

  @NonNull
  public final LinearLayout remainingTripDivider;

  /**
   * A ShimmerFrameLayout, whose shimmer animation is started and stopped through its own methods;
   * nothing in this class does so.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * A SwitchCompat, so its on or off state is read and set with isChecked and setChecked; this
   * class attaches no listener to it.
   */
  @NonNull
  public final SwitchCompat switchPayment;

  @NonNull
  public final TextView textBannerDesc;

  @NonNull
  public final TextView textBannerTitle;

  @NonNull
  public final TextView tvActionToPayment;

  @NonNull
  public final TextView tvAliasName;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCCCpNumber;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCompletePayment;

  @NonNull
  public final TextView tvDeletePayment;

  @NonNull
  public final TextView tvDescriptionBlocking;

  @NonNull
  public final TextView tvExpiredBlockedLabel;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvPaymentDefault;

  @NonNull
  public final TextView tvRemainingTripLabel;

  @NonNull
  public final TextView tvRemainingTripValue;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvUpdateCard;

  @NonNull
  public final TextView tvWaringOutstanding;

  @NonNull
  public final View viewCompletePayment;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewHelpCenter;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewUpdateCard;

  /**
   * Public and non-final, so it may be assigned directly, which bypasses whatever the subclass
   * does in setViewModelBinding; it is null until set, and this class offers no getter for it.
   */
  @Bindable
  public ModalPaymentViewModel mViewModelBinding;

  /**
   * Every argument is positional and many share a type such as ConstraintLayout, ImageView or
   * TextView, so reordering two of the same type still compiles but puts the wrong view in a
   * field; callers must pass views in the declared parameter order.
   */
  public ModalPaymentAccountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionContainer,
      ConstraintLayout bannerOutstandingChoosePayment, ConstraintLayout bannerTopInfoContainer,
      ImageView btnCloseBanner, CardCCWidget cardCc, ConstraintLayout clBannerBlockingCc,
      ConstraintLayout clCardNumber, ConstraintLayout clCompletePayment, ConstraintLayout clDefault,
      ConstraintLayout clDelete, ConstraintLayout clHelpCenter, ConstraintLayout clModalPayment,
      ConstraintLayout clTopup, ConstraintLayout clUpdateCard, ConstraintLayout contentContainer,
      ConstraintLayout corporateAccountWidget,
      CorporateServiceAvailableWidget corporateServiceAvailableWidget,
      CorporateServiceCarWidget corporateServiceCarWidget, View dividerCCNumber, ImageView icBanner,
      ImageView icChevron, ImageView icWarningOutstanding, ImageView iconWarningBalance,
      ImageView imgArrowCompletePayment, ImageView imgArrowHelpCenter, ImageView imgArrowSecond,
      ImageView imgArrowThird, ImageView imgArrowUpdateCard, ImageView imgCard,
      ImageView imgCompletePayment, ImageView imgDeafultPayment, ImageView imgDeletePayment,
      ImageView imgHelpCenter, ImageView imgTopUp, ImageView imgUpdateCard, ImageView ivIconPayment,
      LinearLayout lnDetailBudgetCorporate, ConstraintLayout loadingContainer,
      ConstraintLayout remainingBalanceContainer, ConstraintLayout remainingTripContainer,
      LinearLayout remainingTripDivider, ShimmerFrameLayout shimmerContainer,
      SwitchCompat switchPayment, TextView textBannerDesc, TextView textBannerTitle,
      TextView tvActionToPayment, TextView tvAliasName, TextView tvBalanceLabel,
      TextView tvBalanceValue, TextView tvCCCpNumber, TextView tvCard, TextView tvCardNumber,
      TextView tvCompletePayment, TextView tvDeletePayment, TextView tvDescriptionBlocking,
      TextView tvExpiredBlockedLabel, TextView tvHelpCenter, TextView tvPaymentDefault,
      TextView tvRemainingTripLabel, TextView tvRemainingTripValue, TextView tvTitleLabel,
      TextView tvTopUp, TextView tvUpdateCard, TextView tvWaringOutstanding, View viewCompletePayment,
      View viewFirst, View viewHelpCenter, View viewSecond, View viewUpdateCard) {
    // The base constructor must run first; _localFieldCount is forwarded unchanged and sets how
    // many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter goes into the field of the same name; only the reference is stored and no
    // argument is checked.
    this.actionContainer = actionContainer;
    this.bannerOutstandingChoosePayment = bannerOutstandingChoosePayment;
    this.bannerTopInfoContainer = bannerTopInfoContainer;
    this.btnCloseBanner = btnCloseBanner;
    this.cardCc = cardCc;
    this.clBannerBlockingCc = clBannerBlockingCc;
    this.clCardNumber = clCardNumber;
    this.clCompletePayment = clCompletePayment;
    this.clDefault = clDefault;
    this.clDelete = clDelete;
    this.clHelpCenter = clHelpCenter;
    this.clModalPayment = clModalPayment;
    this.clTopup = clTopup;
    this.clUpdateCard = clUpdateCard;
    this.contentContainer = contentContainer;
    this.corporateAccountWidget = corporateAccountWidget;
    this.corporateServiceAvailableWidget = corporateServiceAvailableWidget;
    this.corporateServiceCarWidget = corporateServiceCarWidget;
    this.dividerCCNumber = dividerCCNumber;
    this.icBanner = icBanner;
    this.icChevron = icChevron;
    this.icWarningOutstanding = icWarningOutstanding;
    this.iconWarningBalance = iconWarningBalance;
    this.imgArrowCompletePayment = imgArrowCompletePayment;
    this.imgArrowHelpCenter = imgArrowHelpCenter;
    this.imgArrowSecond = imgArrowSecond;
    this.imgArrowThird = imgArrowThird;
    this.imgArrowUpdateCard = imgArrowUpdateCard;
    this.imgCard = imgCard;
    this.imgCompletePayment = imgCompletePayment;
    this.imgDeafultPayment = imgDeafultPayment;
    this.imgDeletePayment = imgDeletePayment;
    this.imgHelpCenter = imgHelpCenter;
    this.imgTopUp = imgTopUp;
    this.imgUpdateCard = imgUpdateCard;
    this.ivIconPayment = ivIconPayment;
    this.lnDetailBudgetCorporate = lnDetailBudgetCorporate;
    this.loadingContainer = loadingContainer;
    this.remainingBalanceContainer = remainingBalanceContainer;
    this.remainingTripContainer = remainingTripContainer;
    this.remainingTripDivider = remainingTripDivider;
    this.shimmerContainer = shimmerContainer;
    this.switchPayment = switchPayment;
    this.textBannerDesc = textBannerDesc;
    this.textBannerTitle = textBannerTitle;
    this.tvActionToPayment = tvActionToPayment;
    this.tvAliasName = tvAliasName;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCCCpNumber = tvCCCpNumber;
    this.tvCard = tvCard;
    this.tvCardNumber = tvCardNumber;
    this.tvCompletePayment = tvCompletePayment;
    this.tvDeletePayment = tvDeletePayment;
    this.tvDescriptionBlocking = tvDescriptionBlocking;
    this.tvExpiredBlockedLabel = tvExpiredBlockedLabel;
    this.tvHelpCenter = tvHelpCenter;
    this.tvPaymentDefault = tvPaymentDefault;
    this.tvRemainingTripLabel = tvRemainingTripLabel;
    this.tvRemainingTripValue = tvRemainingTripValue;
    this.tvTitleLabel = tvTitleLabel;
    this.tvTopUp = tvTopUp;
    this.tvUpdateCard = tvUpdateCard;
    this.tvWaringOutstanding = tvWaringOutstanding;
    this.viewCompletePayment = viewCompletePayment;
    this.viewFirst = viewFirst;
    this.viewHelpCenter = viewHelpCenter;
    this.viewSecond = viewSecond;
    // Last assignment: once the constructor returns every view field is fixed, and only
    // mViewModelBinding can still change.
    this.viewUpdateCard = viewUpdateCard;
  }

  /**
   * Convenience overload that inflates with the default binding component.
   */
  @NonNull
  public static ModalPaymentAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the modal_payment_account_fragment layout; parent supplies layout parameters, and
   * when attachToParent is true the inflated root is added to parent, as with LayoutInflater.
   * component is passed through untouched and may be null.
   */
  @NonNull
  public static ModalPaymentAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument makes the result a ModalPaymentAccountFragmentBinding, so callers
    // need no cast.
    return ViewDataBinding.<ModalPaymentAccountFragmentBinding>inflateInternal(inflater, R.layout.modal_payment_account_fragment, parent, attachToParent, component);
  }

  /**
   * Abstract, so what happens on setting the view model depends on the concrete subclass; the
   * parameter accepts null.
   */
  public abstract void setViewModelBinding(@Nullable ModalPaymentViewModel viewModelBinding);

}
