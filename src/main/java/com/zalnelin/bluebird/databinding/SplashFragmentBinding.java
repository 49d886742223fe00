/*
 * Exposes the two views of the splash layout, an image field named lottie and a connection-service
 * text. It also holds a nullable SplashViewModel reference that subclasses set through
 * setViewModelBinding and callers read through getViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.splash.SplashViewModel;

public abstract class SplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lottie;

  @NonNull
  public final TextView tvConnectionService;

  @Bindable
  public SplashViewModel mViewModelBinding;

  public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lottie, TextView tvConnectionService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.tvConnectionService = tvConnectionService;
  }

  public abstract void setViewModelBinding(@Nullable SplashViewModel viewModelBinding);

  /**
   * Returns null until a subclass setter has stored a view model.
   */
  @Nullable
  public SplashViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
