/*
 * Gives typed access to the button, two texts, image and toolbar of the
 * change_password_confirmation_fragment layout and holds its view-model variable. The views are
 * set once through the protected constructor. The view model is stored by a subclass's
 * setViewModel and read back through getViewModel.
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
 * Views of the change_password_confirmation_fragment layout, with its variables.
 */
public abstract class ChangePasswordConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnGoToLogin;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView illustration;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  /**
   * Null until a subclass's setViewModel stores one; setViewModel accepts null, so it can also be
   * cleared again.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.changepasswordconfirmation.ChangePasswordConfirmationViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ChangePasswordConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnGoToLogin,
      android.widget.TextView description,
      android.widget.ImageView illustration,
      android.widget.TextView title,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToLogin = btnGoToLogin;
    this.description = description;
    this.illustration = illustration;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * getViewModel only returns mViewModel, so an implementation has to write the value there for it
   * to be readable.
   */
  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.changepasswordconfirmation.ChangePasswordConfirmationViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.changepasswordconfirmation.ChangePasswordConfirmationViewModel getViewModel() {
    return mViewModel;
  }
}
