/*
 * Declares the view references for the password-confirmation step of account deletion: a plain
 * View for itvPassword and a TextView title. It also holds a bindable view model that subclasses
 * set through setViewModel and that getViewModel reads back.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation.DeleteAccountPasswordConfirmationViewModel;

public abstract class DeleteAccountPasswordConfirmationFragmentBinding extends ViewDataBinding {
  /**
   * Typed only as View, so code needing a widget-specific API must cast it.
   */
  @NonNull
  public final View itvPassword;

  @NonNull
  public final TextView title;

  @Bindable
  public DeleteAccountPasswordConfirmationViewModel mViewModel;

  public DeleteAccountPasswordConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itvPassword, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itvPassword = itvPassword;
    this.title = title;
  }

  /**
   * Each subclass decides how the model is stored; the shown implementation writes mViewModel
   * directly.
   */
  public abstract void setViewModel(@Nullable DeleteAccountPasswordConfirmationViewModel viewModel);

  @Nullable
  public DeleteAccountPasswordConfirmationViewModel getViewModel() {
    return mViewModel;
  }
}
