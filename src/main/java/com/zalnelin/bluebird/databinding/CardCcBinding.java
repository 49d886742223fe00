/*
 * Declares typed references to the card layout's three images and three text views, plus static
 * inflate methods that build the binding for R.layout.card_cc. The three-argument inflate passes
 * DataBindingUtil's default component to the four-argument one, which hands the work to
 * inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class CardCcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView expiredIcon;

  @NonNull
  public final ImageView iconCc;

  @NonNull
  public final TextView tvCcNumber;

  @NonNull
  public final TextView validCard;

  @NonNull
  public final TextView validTitle;

  /**
   * Parameters follow field-name order, with the three ImageViews and the three TextViews
   * adjacent. A caller that swaps two of the same type still compiles but binds the wrong view.
   */
  public CardCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageView expiredIcon, ImageView iconCc, TextView tvCcNumber,
      TextView validCard, TextView validTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.expiredIcon = expiredIcon;
    this.iconCc = iconCc;
    this.tvCcNumber = tvCcNumber;
    this.validCard = validCard;
    this.validTitle = validTitle;
  }

  @NonNull
  public static CardCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This overload passes the default component to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed to inflateInternal unchanged. When attachToParent is
   * false, parent only supplies layout params for the root.
   */
  @NonNull
  public static CardCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardCcBinding>inflateInternal(inflater, R.layout.card_cc, parent, attachToParent, component);
  }
}
