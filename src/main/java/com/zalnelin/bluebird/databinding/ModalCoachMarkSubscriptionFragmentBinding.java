/*
 * Keeps final references to the two buttons, the slider image and the description text of the
 * subscription coach-mark modal, plus a view model slot that a subclass fills. The views are fixed
 * at construction. The view model changes only through setViewModelBinding and is read back
 * through getViewModelBinding.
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
 * Views of the modal_coach_mark_subscription_fragment layout, with its variables.
 */
public abstract class ModalCoachMarkSubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnPrimaryCoachmark;

  @NonNull
  public final android.widget.Button btnSecondaryCoachmark;

  /**
   * This is an ImageView; any other view class under this id would fail the cast when the subclass
   * builds the binding.
   */
  @NonNull
  public final android.widget.ImageView imgSlider;

  @NonNull
  public final android.widget.TextView tvDescCoachMark;

  /**
   * This is null until setViewModelBinding is called; null may also be stored.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionViewModel mViewModelBinding;

  /**
   * The four views follow the superclass arguments in field order. The two Button arguments share
   * a type, so swapping them would compile but wire the wrong buttons.
   */
  protected ModalCoachMarkSubscriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnPrimaryCoachmark,
      android.widget.Button btnSecondaryCoachmark,
      android.widget.ImageView imgSlider,
      android.widget.TextView tvDescCoachMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimaryCoachmark = btnPrimaryCoachmark;
    this.btnSecondaryCoachmark = btnSecondaryCoachmark;
    this.imgSlider = imgSlider;
    this.tvDescCoachMark = tvDescCoachMark;
  }

  /**
   * The implementation in this document stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
