/*
 * Abstract binding for item_voucher_promo with thirteen typed views: two Buttons, four ImageViews
 * and seven TextViews. Three of them come as pairs of a plain view and a WithoutCode or
 * WithoutPromoCode view: btnAction and btnActionWithoutCode, tvExpired and tvExpiredWithoutCode,
 * and tvMinTrx and tvMinTrxWithoutPromoCode. Both views of each pair are present as separate views
 * at the same time. ItemVoucherPromoBindingImpl finds all thirteen by id and passes them in
 * parameter order.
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
 * Views of the item_voucher_promo layout.
 */
public abstract class ItemVoucherPromoBinding extends ViewDataBinding {
  /**
   * This Button is slot 1 in the mapped array, and btnActionWithoutCode below is slot 2.
   */
  @NonNull
  public final android.widget.Button btnAction;

  @NonNull
  public final android.widget.Button btnActionWithoutCode;

  /**
   * The four ImageViews occupy slots 3 to 6, in the order declared here.
   */
  @NonNull
  public final android.widget.ImageView icVoucher;

  @NonNull
  public final android.widget.ImageView imageBackgroundItem;

  @NonNull
  public final android.widget.ImageView imageItem;

  @NonNull
  public final android.widget.ImageView imageTriangle;

  /**
   * The TextViews take slots 7 to 13, with tvTitle last at 13.
   */
  @NonNull
  public final android.widget.TextView tvCodePromo;

  @NonNull
  public final android.widget.TextView tvExpired;

  @NonNull
  public final android.widget.TextView tvExpiredWithoutCode;

  @NonNull
  public final android.widget.TextView tvLabelPromo;

  @NonNull
  public final android.widget.TextView tvMinTrx;

  @NonNull
  public final android.widget.TextView tvMinTrxWithoutPromoCode;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The thirteen views follow the count in the same order as the fields. Because the seven
   * TextViews sit together in the list, swapping two of them would compile but bind the wrong
   * view.
   */
  protected ItemVoucherPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAction,
      android.widget.Button btnActionWithoutCode,
      android.widget.ImageView icVoucher,
      android.widget.ImageView imageBackgroundItem,
      android.widget.ImageView imageItem,
      android.widget.ImageView imageTriangle,
      android.widget.TextView tvCodePromo,
      android.widget.TextView tvExpired,
      android.widget.TextView tvExpiredWithoutCode,
      android.widget.TextView tvLabelPromo,
      android.widget.TextView tvMinTrx,
      android.widget.TextView tvMinTrxWithoutPromoCode,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnActionWithoutCode = btnActionWithoutCode;
    this.icVoucher = icVoucher;
    this.imageBackgroundItem = imageBackgroundItem;
    this.imageItem = imageItem;
    this.imageTriangle = imageTriangle;
    this.tvCodePromo = tvCodePromo;
    this.tvExpired = tvExpired;
    this.tvExpiredWithoutCode = tvExpiredWithoutCode;
    this.tvLabelPromo = tvLabelPromo;
    this.tvMinTrx = tvMinTrx;
    this.tvMinTrxWithoutPromoCode = tvMinTrxWithoutPromoCode;
    this.tvTitle = tvTitle;
  }

  /**
   * Only the parent-aware form exists; with attachToRoot false, the caller must add the view to
   * its parent itself.
   */
  @NonNull
  public static ItemVoucherPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemVoucherPromoBinding>inflateInternal(inflater, R.layout.item_voucher_promo, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
