/*
 * Declares the typed holder for the OtpViaEmail fragment layout. It has six final view references
 * and a bindable view-model field, and a concrete subclass fills the views once through the
 * constructor. Callers read the views directly and set the view model through the abstract setter;
 * the getter returns whatever was last stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class OtpViaEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerTopInfoWidget bannerTopInfoWidget;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Declared as plain View, so reaching widget-specific methods needs a cast at the call site.
   */
  @NonNull
  public final View itvEmail;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the setter runs; getViewModel returns it unchanged.
   */
  @Bindable
  public OTPViaEmailViewModel mViewModel;

  public OtpViaEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerTopInfoWidget bannerTopInfoWidget, Button btnContinue, ConstraintLayout clContainer,
      View itvEmail, ToolbarWidget toolbar, TextView tvTitle) {
    // Arguments are stored without null checks, so the @NonNull promise on each field rests on the
    // caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTopInfoWidget = bannerTopInfoWidget;
    this.btnContinue = btnContinue;
    this.clContainer = clContainer;
    this.itvEmail = itvEmail;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable OTPViaEmailViewModel viewModel);

  @Nullable
  public OTPViaEmailViewModel getViewModel() {
    return mViewModel;
  }
}
