/*
 * Holds typed references to the eleven views of the account_item layout and provides two static
 * inflate methods. Fields are final and filled once in the constructor. The layout declares no
 * bindable variable, so the binding only gives access to views. The three-argument inflate
 * delegates to the four-argument one with the default component, and that one passes
 * R.layout.account_item to ViewDataBinding.inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class AccountItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout itemRow;

  @NonNull
  public final ImageView selectedArrow;

  /**
   * This is the platform android.widget.Switch type, so a cast or a layout change to another
   * switch class must keep to it.
   */
  @NonNull
  public final Switch selectedSwitch;

  /**
   * Both dividers are plain Views; only their field names tell them apart.
   */
  @NonNull
  public final View thickDivider;

  @NonNull
  public final View thinDivider;

  @NonNull
  public final TextView tvHintArrow;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vwTitle;

  /**
   * Parameters follow alphabetical field order and must be passed that way. The two ImageViews,
   * two Views, three TextViews and two ConstraintLayouts could each be swapped without a type
   * error.
   */
  public AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView imgIcon, ConstraintLayout itemRow,
      ImageView selectedArrow, Switch selectedSwitch, View thickDivider, View thinDivider,
      TextView tvHintArrow, TextView tvNew, TextView tvTitle, LinearLayout vwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.imgIcon = imgIcon;
    this.itemRow = itemRow;
    this.selectedArrow = selectedArrow;
    this.selectedSwitch = selectedSwitch;
    this.thickDivider = thickDivider;
    this.thinDivider = thinDivider;
    this.tvHintArrow = tvHintArrow;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
    this.vwTitle = vwTitle;
  }

  /**
   * Inflates with the default component.
   */
  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers that have no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root. With a null root, the layout
    // is inflated without parent layout params.
    return ViewDataBinding.<AccountItemBinding>inflateInternal(inflater, R.layout.account_item, root, attachToRoot, component);
  }
}
