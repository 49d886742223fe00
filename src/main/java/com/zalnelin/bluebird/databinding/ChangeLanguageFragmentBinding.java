/*
 * Holds the language list container and title of the change language layout, plus a view model
 * value kept as a plain Object. setViewModel is left abstract for the subclass, which stores the
 * value in mViewModel and marks the binding dirty. getViewModel returns that stored value, which
 * is null until it is set.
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
 * Views of the change_language_fragment layout, with its variables.
 */
public abstract class ChangeLanguageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llLanguages;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Declared as Object, so any value is accepted and callers must cast what getViewModel returns.
   */
  @Nullable
  protected java.lang.Object mViewModel;

  protected ChangeLanguageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llLanguages,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLanguages = llLanguages;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and request a rebind. A null value is allowed.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }
}
