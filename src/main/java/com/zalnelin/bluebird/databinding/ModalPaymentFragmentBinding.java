/*
 * Declares the typed handle for the payment modal layout: one final field per view that a subclass
 * resolves from the inflated tree, plus the bound view model. The constructor receives every view
 * already located and cast. It forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view once. Callers reach views through these fields and supply
 * the view model through the abstract setter, whose effect is left to the concrete subclass.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentViewModel;
import com.zalnelin.bluebird.ui.widgets.CardCCWidget;
import com.zalnelin.bluebird.ui.widgets.corporateserviceavailablewidget.CorporateServiceAvailableWidget;
import com.zalnelin.bluebird.ui.widgets.corporateservicecarwidget.CorporateServiceCarWidget;

/**
 * Abstract because binding logic and view-model handling come from a subclass; this type only
 * fixes the field set and the constructor signature.
 */
public abstract class ModalPaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final ConstraintLayout bannerOutstandingChoosePayment;

  @NonNull
  public final ConstraintLayout bannerTopInfoContainer;

  @NonNull
  public final ImageView btnCloseBanner;

  /**
   * Typed as a project widget, so the subclass must cast its slot to this class before passing it.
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
   * Unlike the two corporate service fields below, this one is exposed only as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout corporateAccountWidget;

  /**
   * Held as its custom widget type, so callers can use the widget's own methods without casting.
   */
  @NonNull
  public final CorporateServiceAvailableWidget corporateServiceAvailableWidget;

  @NonNull
  public final CorporateServiceCarWidget corporateServiceCarWidget;

  /**
   * Exposed with the base View API only, as are the other View-typed separators further down.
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
  public final ImageView imgArrowUpdateCard;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgCompletePayment;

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

  /**
   * A separate field from shimmerContainer; the two are distinct views in the layout.
   */
  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ConstraintLayout remainingBalanceContainer;

  @NonNull
  public final ConstraintLayout remainingTripContainer;

  @NonNull
  public final LinearLayout remainingTripDivider;

  /**
   * Third-party shimmer container; the shown subclass fills it from the slot that hosts the
   * included shimmer layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView textBannerDesc;

  @NonNull
  public final TextView textBannerTitle;

  @NonNull
  public final TextView tvActionToPayment;

  /**
   * Field names are camel-cased from the layout ids, for example tv_alias_name becomes
   * tvAliasName, which the shown subclass fills from slot 6.
   */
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
  public final TextView tvDescriptionBlocking;

  @NonNull
  public final TextView tvExpiredBlockedLabel;

  @NonNull
  public final TextView tvHelpCenter;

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
  public final View viewHelpCenter;

  @NonNull
  public final View viewUpdateCard;

  @Bindable
  public ModalPaymentViewModel mViewModelBinding;

  /**
   * Takes views in alphabetical field order rather than layout order, so a subclass must pass
   * arguments in exactly this sequence; swapped views of the same type are not caught at compile
   * time.
   */
  public ModalPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, ConstraintLayout bannerOutstandingChoosePayment,
      ConstraintLayout bannerTopInfoContainer, ImageView btnCloseBanner, CardCCWidget cardCc,
      ConstraintLayout clBannerBlockingCc, ConstraintLayout clCardNumber,
      ConstraintLayout clCompletePayment, ConstraintLayout clHelpCenter,
      ConstraintLayout clModalPayment, ConstraintLayout clTopup, ConstraintLayout clUpdateCard,
      ConstraintLayout contentContainer, ConstraintLayout corporateAccountWidget,
      CorporateServiceAvailableWidget corporateServiceAvailableWidget,
      CorporateServiceCarWidget corporateServiceCarWidget, View dividerCCNumber, ImageView icBanner,
      ImageView icChevron, ImageView icWarningOutstanding, ImageView iconWarningBalance,
      ImageView imgArrowCompletePayment, ImageView imgArrowHelpCenter, ImageView imgArrowSecond,
      ImageView imgArrowUpdateCard, ImageView imgCard, ImageView imgCompletePayment,
      ImageView imgHelpCenter, ImageView imgTopUp, ImageView imgUpdateCard,
      ImageView ivIconPayment, LinearLayout lnDetailBudgetCorporate,
      ConstraintLayout loadingContainer, ConstraintLayout remainingBalanceContainer,
      ConstraintLayout remainingTripContainer, LinearLayout remainingTripDivider,
      ShimmerFrameLayout shimmerContainer, TextView textBannerDesc, TextView textBannerTitle,
      TextView tvActionToPayment, TextView tvAliasName, TextView tvBalanceLabel,
      TextView tvBalanceValue, TextView tvCCCpNumber, TextView tvCard, TextView tvCardNumber,
      TextView tvCompletePayment, TextView tvDescriptionBlocking, TextView tvExpiredBlockedLabel,
      TextView tvHelpCenter, TextView tvRemainingTripLabel, TextView tvRemainingTripValue,
      TextView tvTitleLabel, TextView tvTopUp, TextView tvUpdateCard, TextView tvWaringOutstanding,
      View viewCompletePayment, View viewHelpCenter, View viewUpdateCard) {
    // Must come first; forwards the component, root and count of observed local fields to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference copies with no null checks, so a null argument is stored as null despite the
    // annotation.
    this.actionContainer = actionContainer;
    this.bannerOutstandingChoosePayment = bannerOutstandingChoosePayment;
    this.bannerTopInfoContainer = bannerTopInfoContainer;
    this.btnCloseBanner = btnCloseBanner;
    this.cardCc = cardCc;
    this.clBannerBlockingCc = clBannerBlockingCc;
    this.clCardNumber = clCardNumber;
    this.clCompletePayment = clCompletePayment;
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
    this.imgArrowUpdateCard = imgArrowUpdateCard;
    this.imgCard = imgCard;
    this.imgCompletePayment = imgCompletePayment;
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
    this.tvDescriptionBlocking = tvDescriptionBlocking;
    this.tvExpiredBlockedLabel = tvExpiredBlockedLabel;
    this.tvHelpCenter = tvHelpCenter;
    this.tvRemainingTripLabel = tvRemainingTripLabel;
    this.tvRemainingTripValue = tvRemainingTripValue;
    this.tvTitleLabel = tvTitleLabel;
    this.tvTopUp = tvTopUp;
    this.tvUpdateCard = tvUpdateCard;
    this.tvWaringOutstanding = tvWaringOutstanding;
    this.viewCompletePayment = viewCompletePayment;
    this.viewHelpCenter = viewHelpCenter;
    this.viewUpdateCard = viewUpdateCard;
  }

  /**
   * Concrete subclasses decide whether setting the view model marks the binding dirty or triggers
   * a rebind.
   */
  public abstract void setViewModelBinding(@Nullable ModalPaymentViewModel viewModelBinding);
}
