/*
 * Abstract binding for item_voucher_promo_use exposing eight views: a
 * ConstraintLayoutWithDisableSupport named constraintLayout, plus a Button, an ImageView and five
 * TextViews. ItemVoucherPromoUseBindingImpl maps them into slots 1 to 8 and passes them in
 * parameter order. Two inflate overloads are offered: one without a parent, and one where the
 * caller supplies the parent and chooses whether to attach.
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
 * Views of the item_voucher_promo_use layout.
 */
public abstract class ItemVoucherPromoUseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAction;

  /**
   * The only project-defined widget type in this binding; slot 2 of the mapped array is cast to
   * it.
   */
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ConstraintLayoutWithDisableSupport constraintLayout;

  @NonNull
  public final android.widget.ImageView imageItem;

  @NonNull
  public final android.widget.TextView tvCodePromo;

  @NonNull
  public final android.widget.TextView tvExpired;

  @NonNull
  public final android.widget.TextView tvMinTrx;

  @NonNull
  public final android.widget.TextView tvServiceType;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameter order matches the Impl's casts of bindings[1] to bindings[8]. The five trailing
   * TextViews share a type, so reordering them would still compile.
   */
  protected ItemVoucherPromoUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAction,
      com.zalnelin.bluebird.ui.widgets.ConstraintLayoutWithDisableSupport constraintLayout,
      android.widget.ImageView imageItem,
      android.widget.TextView tvCodePromo,
      android.widget.TextView tvExpired,
      android.widget.TextView tvMinTrx,
      android.widget.TextView tvServiceType,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.constraintLayout = constraintLayout;
    this.imageItem = imageItem;
    this.tvCodePromo = tvCodePromo;
    this.tvExpired = tvExpired;
    this.tvMinTrx = tvMinTrx;
    this.tvServiceType = tvServiceType;
    this.tvTitle = tvTitle;
  }

  /**
   * Parentless form: with a null parent and attachToRoot false, the root's XML layout params are
   * not applied against a container.
   */
  @NonNull
  public static ItemVoucherPromoUseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemVoucherPromoUseBinding>inflateInternal(inflater, R.layout.item_voucher_promo_use, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when a parent exists, so the root's layout params are built for that parent;
   * attachToRoot decides whether the view is added now.
   */
  @NonNull
  public static ItemVoucherPromoUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemVoucherPromoUseBinding>inflateInternal(inflater, R.layout.item_voucher_promo_use, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
