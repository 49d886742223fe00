/*
 * Declares the icon, title, description and benefit button of the loyalty tier upgrade modal, plus
 * the view model field that a subclass fills through setViewModelBinding and getViewModelBinding
 * reads back.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty.ModalTierUpgradeLoyaltyViewModel;

public abstract class ModalTierUpgradeLoyaltyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSeeBenefit;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView title;

  public ModalTierUpgradeLoyaltyViewModel mViewModelBinding;

  /**
   * Each view is stored as passed; _localFieldCount goes to ViewDataBinding, which sizes its
   * observed-field tracking from it.
   */
  public ModalTierUpgradeLoyaltyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSeeBenefit, TextView description, ImageView imgIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeBenefit = btnSeeBenefit;
    this.description = description;
    this.imgIcon = imgIcon;
    this.title = title;
  }

  public abstract void setViewModelBinding(
      @Nullable ModalTierUpgradeLoyaltyViewModel viewModelBinding);

  /**
   * Null until a view model is set.
   */
  @Nullable
  public ModalTierUpgradeLoyaltyViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
