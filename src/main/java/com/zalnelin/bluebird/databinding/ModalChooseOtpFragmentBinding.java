/*
 * Holds the choose OTP modal's views, two ConstraintLayouts, two ImageViews and two TextViews, and
 * keeps the attached view model in mViewModelBinding. A subclass assigns the six final fields once
 * through the constructor and implements setViewModelBinding. getViewModelBinding returns the
 * field, which is null until that setter stores a model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalchooseotp.ModalChooseOTPViewModel;

public abstract class ModalChooseOtpFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout clEmail;

  public final ConstraintLayout clWhatsApp;

  public final ImageView imagePhone;

  public final ImageView imageWhatsApp;

  public final TextView textOTPMethodOptionTitle;

  public final TextView textOTPTitle;

  public ModalChooseOTPViewModel mViewModelBinding;

  /**
   * The parameters come in same-typed pairs, so a caller that swaps clEmail and clWhatsApp, or the
   * two images, still compiles but binds the wrong views.
   */
  public ModalChooseOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmail, ConstraintLayout clWhatsApp, ImageView imagePhone,
      ImageView imageWhatsApp, TextView textOTPMethodOptionTitle, TextView textOTPTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmail = clEmail;
    this.clWhatsApp = clWhatsApp;
    this.imagePhone = imagePhone;
    this.imageWhatsApp = imageWhatsApp;
    this.textOTPMethodOptionTitle = textOTPMethodOptionTitle;
    this.textOTPTitle = textOTPTitle;
  }

  public abstract void setViewModelBinding(ModalChooseOTPViewModel viewModelBinding);

  @Nullable
  public ModalChooseOTPViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
