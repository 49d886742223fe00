/*
 * Declares the binding for the positive-claim-point screen: a LottieAnimationView and a TextView
 * fixed at construction, plus a view-model slot whose setter a subclass supplies.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnelin.bluebird.ui.pages.positiveclaimpoint.PositiveClaimPointViewModel;

public abstract class PositiveClaimPointFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModelBinding stores a value; the getter returns it unchanged.
   */
  public PositiveClaimPointViewModel mViewModelBinding;

  /**
   * Views are stored as given and must be non-null for the field markers to hold.
   */
  public PositiveClaimPointFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottie, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModelBinding(@Nullable PositiveClaimPointViewModel viewModelBinding);

  @Nullable
  public PositiveClaimPointViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
