/*
 * Holds the choose bank modal's RecyclerView, EditText and title TextView plus the attached view
 * model; a subclass fills the three final fields through the constructor and implements
 * setViewModelBinding, while getViewModelBinding returns the stored model or null.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank.ModalChooseBankViewModel;

public abstract class ModalChooseBankFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerview;

  public final EditText search;

  public final TextView title;

  /**
   * Stays null until the subclass's setViewModelBinding stores a model, so callers of the getter
   * must handle null.
   */
  public ModalChooseBankViewModel mViewModelBinding;

  public ModalChooseBankFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, EditText search, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.search = search;
    this.title = title;
  }

  public abstract void setViewModelBinding(ModalChooseBankViewModel viewModelBinding);

  @Nullable
  public ModalChooseBankViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
