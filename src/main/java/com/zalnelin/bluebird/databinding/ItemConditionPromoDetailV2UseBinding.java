/*
 * Declares the icon and condition text views of its layout and one inflate that creates the
 * binding with no parent view.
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
 * Views of the item_condition_promo_detail_v2_use layout.
 */
public abstract class ItemConditionPromoDetailV2UseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgIcon;

  @NonNull
  public final android.widget.TextView tvCondition;

  /**
   * The views come in already cast by the subclass; localFieldCount is forwarded to the parent
   * unchanged.
   */
  protected ItemConditionPromoDetailV2UseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgIcon,
      android.widget.TextView tvCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvCondition = tvCondition;
  }

  @NonNull
  public static ItemConditionPromoDetailV2UseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters are not resolved, and the caller must attach
    // the root itself.
    return ViewDataBinding.<ItemConditionPromoDetailV2UseBinding>inflateInternal(inflater, R.layout.item_condition_promo_detail_v2_use, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
