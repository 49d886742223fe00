/*
 * Gives typed access to the primary button and toolbar widget of the unverified_email_fragment
 * layout. It also holds the UnverifiedEmailViewModel variable, which subclasses set through the
 * abstract setter and callers read back through the getter.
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
 * Views of the unverified_email_fragment layout, with its variables.
 */
public abstract class UnverifiedEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View primaryButton;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  /**
   * Null until setViewModelBinding is first called; the subclass's setter writes it.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.unverifiedemail.UnverifiedEmailViewModel mViewModelBinding;

  protected UnverifiedEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View primaryButton,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.unverifiedemail.UnverifiedEmailViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.unverifiedemail.UnverifiedEmailViewModel getViewModelBinding() {
    // Returns the value last passed to the setter, or null if none was passed.
    return mViewModelBinding;
  }
}
