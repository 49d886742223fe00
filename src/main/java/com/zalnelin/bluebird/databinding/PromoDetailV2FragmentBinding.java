/*
 * Declares the binding for the promo detail screen: forty-one final view references, among them
 * three WebViews, a ToolbarWidget and a single Button, all fixed once by the constructor, plus a
 * view-model slot whose setter a subclass supplies. The fields are in alphabetical order, and the
 * constructor's parameters follow that same order, so a subclass must pass its views in exactly
 * this sequence. Nothing in this class inflates or updates views; code that reaches the screen's
 * widgets reads these fields directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2ViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class PromoDetailV2FragmentBinding extends ViewDataBinding {
  /**
   * The fields fall into groups by name suffix: container, ig and tv fields share one per group,
   * such as containerMinTrx, igMinTrx and tvMinTrx, while img, title, vSeparator and webView
   * fields share one per section, such as HowToUse.
   */
  @NonNull
  public final ConstraintLayout actionContainer;

  /**
   * Typed only as View, so any View subclass the layout uses at this spot fits; it pairs by number
   * with containerDescription1, as backgroundDescription2 does with containerDescription2.
   */
  @NonNull
  public final View backgroundDescription1;

  @NonNull
  public final View backgroundDescription2;

  /**
   * The only Button among the fields.
   */
  @NonNull
  public final Button btnApply;

  @NonNull
  public final LinearLayout containerDescription1;

  @NonNull
  public final LinearLayout containerDescription2;

  @NonNull
  public final ConstraintLayout containerMaxDiscount;

  @NonNull
  public final ConstraintLayout containerMinTrx;

  @NonNull
  public final ConstraintLayout containerPaymentType;

  @NonNull
  public final ConstraintLayout containerPromoType;

  @NonNull
  public final ConstraintLayout containerRentDuration;

  @NonNull
  public final ImageView igIconVoucher;

  @NonNull
  public final ImageView igMaxDiscount;

  @NonNull
  public final ImageView igMinTrx;

  @NonNull
  public final ImageView igPaymentType;

  @NonNull
  public final ImageView igPromoType;

  @NonNull
  public final ImageView igRentDuration;

  @NonNull
  public final ImageView imgAnotherInformation;

  @NonNull
  public final ImageView imgHowToUse;

  @NonNull
  public final ImageView imgPromo;

  @NonNull
  public final ImageView imgTermAndCondition;

  /**
   * A ToolbarWidget from the app's own widgets package, unlike the platform and AndroidX types
   * around it.
   */
  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvAnotherInformationTitle;

  @NonNull
  public final TextView tvCodePromo;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvHowToUseTitle;

  @NonNull
  public final TextView tvMaxDiscount;

  @NonNull
  public final TextView tvMinTrx;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPromoType;

  @NonNull
  public final TextView tvRentDuration;

  @NonNull
  public final TextView tvTermAndConditionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTitleMaxDiscount and tvTitleMinTrx pair with tvMaxDiscount and tvMinTrx by suffix, so those
   * two groups each hold two TextViews while the PaymentType, PromoType and RentDuration groups
   * hold one.
   */
  @NonNull
  public final TextView tvTitleMaxDiscount;

  @NonNull
  public final TextView tvTitleMinTrx;

  @NonNull
  public final View vSeparatorAnotherInformation;

  @NonNull
  public final View vSeparatorHowToUse;

  @NonNull
  public final View vSeparatorTnc;

  /**
   * Three WebViews, one each for the AnotherInformation, HowToUse and Tnc groups; nothing in this
   * class loads content into them.
   */
  @NonNull
  public final WebView webViewAnotherInformation;

  @NonNull
  public final WebView webViewHowToUse;

  @NonNull
  public final WebView webViewTnc;

  /**
   * Stays null until setViewModelBinding stores a value; getViewModelBinding returns it unchanged.
   */
  public PromoDetailV2ViewModel mViewModelBinding;

  /**
   * Takes the shared ViewDataBinding arguments first, then the forty-one views in field order.
   * Many neighbouring parameters share a type, such as the six ImageViews from igIconVoucher to
   * igRentDuration, so swapping two arguments still compiles and wires the wrong view to a field.
   */
  public PromoDetailV2FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionContainer, View backgroundDescription1,
      View backgroundDescription2, Button btnApply, LinearLayout containerDescription1,
      LinearLayout containerDescription2, ConstraintLayout containerMaxDiscount,
      ConstraintLayout containerMinTrx, ConstraintLayout containerPaymentType,
      ConstraintLayout containerPromoType, ConstraintLayout containerRentDuration,
      ImageView igIconVoucher, ImageView igMaxDiscount, ImageView igMinTrx, ImageView igPaymentType,
      ImageView igPromoType, ImageView igRentDuration, ImageView imgAnotherInformation,
      ImageView imgHowToUse, ImageView imgPromo, ImageView imgTermAndCondition, ToolbarWidget toolbar,
      TextView tvAnotherInformationTitle, TextView tvCodePromo, TextView tvExpiryDate,
      TextView tvHowToUseTitle, TextView tvMaxDiscount, TextView tvMinTrx, TextView tvPaymentType,
      TextView tvPromoType, TextView tvRentDuration, TextView tvTermAndConditionTitle,
      TextView tvTitle, TextView tvTitleMaxDiscount, TextView tvTitleMinTrx,
      View vSeparatorAnotherInformation, View vSeparatorHowToUse, View vSeparatorTnc,
      WebView webViewAnotherInformation, WebView webViewHowToUse, WebView webViewTnc) {
    // The parent must be set up first, since it records the root view and the number of observed
    // local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.backgroundDescription1 = backgroundDescription1;
    this.backgroundDescription2 = backgroundDescription2;
    this.btnApply = btnApply;
    this.containerDescription1 = containerDescription1;
    this.containerDescription2 = containerDescription2;
    this.containerMaxDiscount = containerMaxDiscount;
    this.containerMinTrx = containerMinTrx;
    this.containerPaymentType = containerPaymentType;
    this.containerPromoType = containerPromoType;
    this.containerRentDuration = containerRentDuration;
    this.igIconVoucher = igIconVoucher;
    this.igMaxDiscount = igMaxDiscount;
    this.igMinTrx = igMinTrx;
    this.igPaymentType = igPaymentType;
    this.igPromoType = igPromoType;
    this.igRentDuration = igRentDuration;
    this.imgAnotherInformation = imgAnotherInformation;
    this.imgHowToUse = imgHowToUse;
    this.imgPromo = imgPromo;
    this.imgTermAndCondition = imgTermAndCondition;
    this.toolbar = toolbar;
    this.tvAnotherInformationTitle = tvAnotherInformationTitle;
    this.tvCodePromo = tvCodePromo;
    this.tvExpiryDate = tvExpiryDate;
    this.tvHowToUseTitle = tvHowToUseTitle;
    this.tvMaxDiscount = tvMaxDiscount;
    this.tvMinTrx = tvMinTrx;
    this.tvPaymentType = tvPaymentType;
    this.tvPromoType = tvPromoType;
    this.tvRentDuration = tvRentDuration;
    this.tvTermAndConditionTitle = tvTermAndConditionTitle;
    this.tvTitle = tvTitle;
    this.tvTitleMaxDiscount = tvTitleMaxDiscount;
    this.tvTitleMinTrx = tvTitleMinTrx;
    this.vSeparatorAnotherInformation = vSeparatorAnotherInformation;
    this.vSeparatorHowToUse = vSeparatorHowToUse;
    this.vSeparatorTnc = vSeparatorTnc;
    this.webViewAnotherInformation = webViewAnotherInformation;
    this.webViewHowToUse = webViewHowToUse;
    this.webViewTnc = webViewTnc;
  }

  /**
   * Subclasses decide what storing a new view model does beyond setting mViewModelBinding.
   */
  public abstract void setViewModelBinding(@Nullable PromoDetailV2ViewModel viewModelBinding);

  @Nullable
  public PromoDetailV2ViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
