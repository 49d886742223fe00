/*
 * Holds references to one payment list row, which has three sections: a company header, an
 * e-voucher option and a trip voucher option. Each section has a container, title text and
 * ShimmerFrameLayout, and the two voucher sections add an icon, a selection radio image and
 * balance text. Each section's placeholder is a nested binding rather than a plain view, so its
 * widgets are reached through that binding. The constructor only assigns final fields from values
 * the subclass has already resolved. The subclass passes a local field count of 3, one for each
 * nested binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ChooseCorporatePaymentItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetail;

  @NonNull
  public final ConstraintLayout clContainerCompany;

  @NonNull
  public final ConstraintLayout clContainerTripVoucher;

  @NonNull
  public final ConstraintLayout clContainereVoucher;

  /**
   * A nested binding for the company title placeholder; its text view is reached as
   * shimmerCompany.tvPaymentName.
   */
  @NonNull
  public final ChooseCorporatePaymentTitleShimmerBinding shimmerCompany;

  @NonNull
  public final ImageView imgIconTripVoucher;

  @NonNull
  public final ImageView imgIconeVoucher;

  /**
   * Both voucher placeholders use the same binding type, so shimmerTripVoucher and shimmereVoucher
   * are separate instances with identical fields.
   */
  @NonNull
  public final ChooseCorporatePaymentShimmerBinding shimmerTripVoucher;

  @NonNull
  public final ChooseCorporatePaymentShimmerBinding shimmereVoucher;

  /**
   * Hosts the company placeholder; in the subclass, the layout of shimmerCompany is included
   * inside this container.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerCompany;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerTripVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerContainereVoucher;

  /**
   * The selection indicator for the trip voucher option, while selectedItemRadioeVoucher serves
   * the e-voucher option.
   */
  @NonNull
  public final ImageView selectedItemRadioTripVoucher;

  @NonNull
  public final ImageView selectedItemRadioeVoucher;

  @NonNull
  public final TextView tvBalanceTripVoucher;

  @NonNull
  public final TextView tvBalanceVoucher;

  @NonNull
  public final TextView tvTitleCompany;

  @NonNull
  public final TextView tvTitleTripVoucher;

  @NonNull
  public final TextView tvTitleeVoucher;

  /**
   * ChooseCorporatePaymentItemBindingImpl passes arguments by position in this parameter order,
   * which differs from the field declaration order. Changing the order breaks the casts there, for
   * example by sending a ShimmerFrameLayout where a nested binding is expected.
   */
  public ChooseCorporatePaymentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDetail, ConstraintLayout clContainerCompany,
      ConstraintLayout clContainerTripVoucher, ConstraintLayout clContainereVoucher,
      ImageView imgIconTripVoucher, ImageView imgIconeVoucher,
      ImageView selectedItemRadioTripVoucher, ImageView selectedItemRadioeVoucher,
      ChooseCorporatePaymentTitleShimmerBinding shimmerCompany,
      ShimmerFrameLayout shimmerContainerCompany,
      ShimmerFrameLayout shimmerContainerTripVoucher, ShimmerFrameLayout shimmerContainereVoucher,
      ChooseCorporatePaymentShimmerBinding shimmerTripVoucher,
      ChooseCorporatePaymentShimmerBinding shimmereVoucher, TextView tvBalanceTripVoucher,
      TextView tvBalanceVoucher, TextView tvTitleCompany, TextView tvTitleTripVoucher,
      TextView tvTitleeVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.clContainerCompany = clContainerCompany;
    this.clContainerTripVoucher = clContainerTripVoucher;
    this.clContainereVoucher = clContainereVoucher;
    this.shimmerCompany = shimmerCompany;
    this.imgIconTripVoucher = imgIconTripVoucher;
    this.imgIconeVoucher = imgIconeVoucher;
    this.shimmerTripVoucher = shimmerTripVoucher;
    this.shimmereVoucher = shimmereVoucher;
    this.shimmerContainerCompany = shimmerContainerCompany;
    this.shimmerContainerTripVoucher = shimmerContainerTripVoucher;
    this.shimmerContainereVoucher = shimmerContainereVoucher;
    this.selectedItemRadioTripVoucher = selectedItemRadioTripVoucher;
    this.selectedItemRadioeVoucher = selectedItemRadioeVoucher;
    this.tvBalanceTripVoucher = tvBalanceTripVoucher;
    this.tvBalanceVoucher = tvBalanceVoucher;
    this.tvTitleCompany = tvTitleCompany;
    this.tvTitleTripVoucher = tvTitleTripVoucher;
    this.tvTitleeVoucher = tvTitleeVoucher;
  }
}
