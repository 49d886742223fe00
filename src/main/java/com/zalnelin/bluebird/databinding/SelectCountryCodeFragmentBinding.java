/*
 * Exposes the country code screen's keyword field, country list and toolbar, together with a view
 * model slot. The subclass passes the views to the constructor and implements setViewModel, and
 * getViewModel returns the public mViewModel field, which is null until a model is stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.selectcountrycode.SelectCountryCodeViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class SelectCountryCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final ToolbarWidget toolbar;

  @Bindable
  public SelectCountryCodeViewModel mViewModel;

  /**
   * The references are final and set once from the views the subclass mapped.
   */
  public SelectCountryCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etKeyword, RecyclerView rvCountries, ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.rvCountries = rvCountries;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SelectCountryCodeViewModel viewModel);

  @Nullable
  public SelectCountryCodeViewModel getViewModel() {
    return mViewModel;
  }
}
