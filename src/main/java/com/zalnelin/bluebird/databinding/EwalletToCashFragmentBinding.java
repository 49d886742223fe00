/*
 * Declares the typed holder for the e-wallet-to-cash layout. It keeps twelve views, among them a
 * ShimmerFrameLayout from the Facebook Shimmer library, as public final fields set once in the
 * constructor. The constructor passes the binding component, root and observed-field count on to
 * ViewDataBinding. The view model reference is mutable and is filled by the subclass through the
 * abstract setter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.ewallettocash.EwalletToCashViewModel;

public abstract class EwalletToCashFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout actionContainer;

  public final TextView asterik;

  public final ConstraintLayout balanceContainer;

  public final ConstraintLayout loadingContainer;

  public final Button primaryButton;

  public final TextView remainingBudget;

  public final TextView remainingBudgetLabel;

  public final Button secondaryButton;

  /**
   * Hosts the included shimmer layout. The subclass fills this field from a tagged slot rather
   * than from the id table.
   */
  public final ShimmerFrameLayout shimmerContainer;

  public final TextView subtitle;

  public final TextView terms;

  public final TextView title;

  public EwalletToCashViewModel mViewModelBinding;

  public EwalletToCashFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionContainer, TextView asterik,
      ConstraintLayout balanceContainer, ConstraintLayout loadingContainer, Button primaryButton,
      TextView remainingBudget, TextView remainingBudgetLabel, Button secondaryButton,
      ShimmerFrameLayout shimmerContainer, TextView subtitle, TextView terms, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.asterik = asterik;
    this.balanceContainer = balanceContainer;
    this.loadingContainer = loadingContainer;
    this.primaryButton = primaryButton;
    this.remainingBudget = remainingBudget;
    this.remainingBudgetLabel = remainingBudgetLabel;
    this.secondaryButton = secondaryButton;
    this.shimmerContainer = shimmerContainer;
    this.subtitle = subtitle;
    this.terms = terms;
    this.title = title;
  }

  public abstract void setViewModelBinding(EwalletToCashViewModel viewModelBinding);

  /**
   * Returns the last value stored, which is null until setViewModelBinding has run.
   */
  @Nullable
  public EwalletToCashViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
