/*
 * Abstract binding for the account deletion screen. It holds the cancel and next buttons, a
 * horizontal progress bar, a fragment container, and the information, reason and toolbar widgets,
 * plus a DeleteAccountViewModel variable. The concrete subclass supplies the views through the
 * constructor and implements setViewModel, and getViewModel returns the stored value.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountViewModel;
import com.zalnelin.bluebird.ui.widgets.DeleteAccountStepInformationWidget;
import com.zalnelin.bluebird.ui.widgets.DeleteAccountStepReasonWidget;
import com.zalnelin.bluebird.ui.widgets.StepProgressToolbarWidget;

public abstract class DeleteAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final FragmentContainerView stepConfirmation;

  @NonNull
  public final DeleteAccountStepInformationWidget stepInformation;

  @NonNull
  public final DeleteAccountStepReasonWidget stepReasons;

  @NonNull
  public final StepProgressToolbarWidget toolbar;

  /**
   * Holds the value stored by the subclass; null until one is set.
   */
  public DeleteAccountViewModel mViewModel;

  public DeleteAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnNext, ProgressBar horizontalProgressBar,
      FragmentContainerView stepConfirmation, DeleteAccountStepInformationWidget stepInformation,
      DeleteAccountStepReasonWidget stepReasons, StepProgressToolbarWidget toolbar) {
    // The view fields are final, so they are fixed for this binding's lifetime once this
    // constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.horizontalProgressBar = horizontalProgressBar;
    this.stepConfirmation = stepConfirmation;
    this.stepInformation = stepInformation;
    this.stepReasons = stepReasons;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DeleteAccountViewModel viewModel);

  @Nullable
  public DeleteAccountViewModel getViewModel() {
    return mViewModel;
  }
}
