/*
 * Declares the typed view references for the forgot-password email screen and holds the view model
 * for it. The constructor stores the five views passed by the subclass. The view model is set only
 * through the abstract setViewModel and read back by getViewModel, which returns null until one is
 * set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.forgotpasswordemail.ForgotPasswordEmailViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class ForgotPasswordEmailFragmentBinding extends ViewDataBinding {
  public ForgotPasswordEmailViewModel mViewModel;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * itvEmail is typed as a plain View, so callers must cast it to use anything beyond View
   * methods.
   */
  @NonNull
  public final View itvEmail;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvTitle;

  public ForgotPasswordEmailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChangePassword, ConstraintLayout clContainer, View itvEmail,
      ToolbarWidget toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.clContainer = clContainer;
    this.itvEmail = itvEmail;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordEmailViewModel viewModel);

  @Nullable
  public ForgotPasswordEmailViewModel getViewModel() {
    return mViewModel;
  }
}
