/*
 * Declares the two views of the student switch modal and holds a view model that a subclass must
 * set through setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.modalswitchstudent.ModalSwitchStudentViewModel;

public abstract class ModalSwitchStudentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSwitchStudent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public, and written directly by the subclass setter.
   */
  public ModalSwitchStudentViewModel mViewModelBinding;

  public ModalSwitchStudentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSwitchStudent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSwitchStudent = rvSwitchStudent;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModelBinding(@Nullable ModalSwitchStudentViewModel viewModelBinding);

  /**
   * Returns whatever setViewModelBinding last stored, or null before it is called or after null
   * was passed.
   */
  @Nullable
  public ModalSwitchStudentViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
