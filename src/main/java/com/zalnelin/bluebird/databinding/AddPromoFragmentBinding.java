/*
 * Declares the binding type for the promo-code screen. It has four public final views, set once in
 * the constructor, and a nullable view model reference. Subclasses must implement setViewModel,
 * and getViewModel returns whatever that setter stored. itvPromoCode is typed as a plain View.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.addpromo.AddPromoViewModel;

public abstract class AddPromoFragmentBinding extends ViewDataBinding {
  public final Button btnApply;

  public final ConstraintLayout container;

  public final View itvPromoCode;

  public final TextView tvTitle;

  public AddPromoViewModel mViewModel;

  /**
   * container is the layout's root in the Impl, which passes bindings[0] for it.
   */
  public AddPromoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply, ConstraintLayout container, View itvPromoCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.container = container;
    this.itvPromoCode = itvPromoCode;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(AddPromoViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a value.
   */
  @Nullable
  public AddPromoViewModel getViewModel() {
    return mViewModel;
  }
}
