/*
 * Declares the binding for the popup rating screen: four view references fixed at construction and
 * one view-model slot whose setter a subclass supplies.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingViewModel;

public abstract class PopupRatingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final FlexboxLayout flComponents;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setViewModelBinding; the getter below returns whatever was last stored,
   * or null before any call.
   */
  public PopupRatingViewModel mViewModelBinding;

  public PopupRatingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, FlexboxLayout flComponents, AppCompatRatingBar ratingBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.flComponents = flComponents;
    this.ratingBar = ratingBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModelBinding(@Nullable PopupRatingViewModel viewModelBinding);

  @Nullable
  public PopupRatingViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
