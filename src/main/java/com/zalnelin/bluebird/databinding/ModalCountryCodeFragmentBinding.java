/*
 * Exposes the keyword EditText and the countries RecyclerView as final fields and holds one
 * untyped variable, viewModelBinding, whose setter a subclass supplies. The getter returns
 * whatever was last stored, which is null until the setter runs.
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
 * Views of the modal_country_code_fragment layout, with its variables.
 */
public abstract class ModalCountryCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etKeyword;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCountries;

  /**
   * Protected so the subclass setter can assign it directly; nothing in this class writes it.
   */
  @Nullable
  protected java.lang.Object mViewModelBinding;

  /**
   * Views are stored in parameter order, so the subclass must pass the EditText first and the
   * RecyclerView second.
   */
  protected ModalCountryCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etKeyword,
      androidx.recyclerview.widget.RecyclerView rvCountries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.rvCountries = rvCountries;
  }

  public abstract void setViewModelBinding(@Nullable java.lang.Object viewModelBinding);

  @Nullable
  public java.lang.Object getViewModelBinding() {
    return mViewModelBinding;
  }
}
