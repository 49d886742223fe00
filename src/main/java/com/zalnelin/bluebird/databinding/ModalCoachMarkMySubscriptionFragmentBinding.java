/*
 * Keeps final references to the primary button and the title text of the my-subscription
 * coach-mark modal, plus a view model slot that a subclass fills. The views are fixed at
 * construction. The view model changes only through setViewModelBinding and is read through
 * getViewModelBinding.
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
 * Views of the modal_coach_mark_my_subscription_fragment layout, with its variables.
 */
public abstract class ModalCoachMarkMySubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnPrimaryCoachmark;

  @NonNull
  public final android.widget.TextView tvTitleCoachMark;

  /**
   * This is null until setViewModelBinding is first called, and null may also be stored later.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionViewModel mViewModelBinding;

  /**
   * The views follow the three superclass arguments, button first and title second, in field
   * order.
   */
  protected ModalCoachMarkMySubscriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnPrimaryCoachmark,
      android.widget.TextView tvTitleCoachMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimaryCoachmark = btnPrimaryCoachmark;
    this.tvTitleCoachMark = tvTitleCoachMark;
  }

  /**
   * The implementation in this document stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
