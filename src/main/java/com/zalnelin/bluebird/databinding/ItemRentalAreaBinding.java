/*
 * Declares an icon and two text views for its layout and one inflate taking a parent and an attach
 * flag, routed through the default binding component.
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
 * Views of the item_rental_area layout.
 */
public abstract class ItemRentalAreaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAreaIcon;

  @NonNull
  public final android.widget.TextView tvAreaLabel;

  @NonNull
  public final android.widget.TextView tvDayDate;

  /**
   * The subclass supplies these views already cast, in this argument order, and each is stored
   * once as a final field.
   */
  protected ItemRentalAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAreaIcon,
      android.widget.TextView tvAreaLabel,
      android.widget.TextView tvDayDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAreaIcon = ivAreaIcon;
    this.tvAreaLabel = tvAreaLabel;
    this.tvDayDate = tvDayDate;
  }

  @NonNull
  public static ItemRentalAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A given parent resolves the root's layout parameters; attachToRoot true also adds the root
    // to that parent.
    return ViewDataBinding.<ItemRentalAreaBinding>inflateInternal(inflater, R.layout.item_rental_area, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
