/*
 * Holds typed references to the views of the view_item_your_promo layout and creates them by
 * inflating that layout through the data binding library. The static inflate methods call
 * ViewDataBinding.inflateInternal. Because the class is abstract, that call returns a concrete
 * subclass, and the subclass's constructor passes each view to the constructor here. Callers then
 * read the final fields to reach each view without looking it up by id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ViewItemYourPromoBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, from its constructor argument, so it holds whatever
   * view the subclass passed and cannot be replaced later.
   */
  @NonNull
  public final Barrier brDividerTop;

  @NonNull
  public final LinearLayout btnActionWithoutCode;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView imageTriangle;

  @NonNull
  public final ImageView ivDividerDash;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final ImageView ivVoucherWithoutMinTrx;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescSpacer;

  @NonNull
  public final TextView tvLabelPromo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final TextView tvVoucherWithoutMinTrx;

  @NonNull
  public final LinearLayout vwCode;

  @NonNull
  public final TextView vwCodeSpacer;

  @NonNull
  public final LinearLayout vwCodeWithoutMinTrx;

  /**
   * The first three arguments configure ViewDataBinding; the views follow in the order the fields
   * are declared. A subclass must keep that order exactly, because adjacent parameters of the same
   * type, such as tvTitle and tvVoucher, would silently swap if misordered.
   */
  public ViewItemYourPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier brDividerTop, LinearLayout btnActionWithoutCode, TextView btnUse, CardView cardContainer,
      ImageView imageTriangle, ImageView ivDividerDash, ImageView ivImage, ImageView ivVoucher,
      ImageView ivVoucherWithoutMinTrx, TextView tvDesc, TextView tvDescSpacer, TextView tvLabelPromo,
      TextView tvTitle, TextView tvVoucher, TextView tvVoucherWithoutMinTrx, LinearLayout vwCode,
      TextView vwCodeSpacer, LinearLayout vwCodeWithoutMinTrx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brDividerTop = brDividerTop;
    this.btnActionWithoutCode = btnActionWithoutCode;
    this.btnUse = btnUse;
    this.cardContainer = cardContainer;
    this.imageTriangle = imageTriangle;
    this.ivDividerDash = ivDividerDash;
    this.ivImage = ivImage;
    this.ivVoucher = ivVoucher;
    this.ivVoucherWithoutMinTrx = ivVoucherWithoutMinTrx;
    this.tvDesc = tvDesc;
    this.tvDescSpacer = tvDescSpacer;
    this.tvLabelPromo = tvLabelPromo;
    this.tvTitle = tvTitle;
    this.tvVoucher = tvVoucher;
    this.tvVoucherWithoutMinTrx = tvVoucherWithoutMinTrx;
    this.vwCode = vwCode;
    this.vwCodeSpacer = vwCodeSpacer;
    this.vwCodeWithoutMinTrx = vwCodeWithoutMinTrx;
  }

  /**
   * The three-argument form passes the default binding component to the four-argument one.
   */
  @NonNull
  public static ViewItemYourPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only this class's inflate methods accept a null root; with a null root and attachToRoot
    // false, the item is inflated detached and no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemYourPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ViewItemYourPromoBinding>inflateInternal(inflater, R.layout.view_item_your_promo, root, attachToRoot, bindingComponent);
  }
}
