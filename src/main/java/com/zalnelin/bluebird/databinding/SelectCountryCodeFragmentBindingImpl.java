/*
 * Wires the country code screen's inflated tree into the binding and accepts its viewModel
 * variable. mapBindings fills a four-slot array: slot 0, a LinearLayout, becomes rootLayout, and
 * slots 1 to 3 become toolbar, etKeyword and rvCountries. setVariable passes BR.viewModel to
 * setViewModel, which stores the reference without marking anything pending. mDirtyFlags goes to
 * 0x2 in invalidateAll and back to 0 in executeBindings, where no view is written.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.selectcountrycode.SelectCountryCodeViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class SelectCountryCodeFragmentBindingImpl extends SelectCountryCodeFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.etKeyword, 2);
    sViewsWithIds.put(R.id.rvCountries, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public SelectCountryCodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SelectCountryCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[2], (RecyclerView) bindings[3], (ToolbarWidget) bindings[1]);

    // Cast to LinearLayout, so the layout's root must be that type or construction fails.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending in hasPendingBindings until executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // A model of another type throws ClassCastException; null is accepted and clears the stored
      // model.
      if (BR.viewModel == variableId) {
          setViewModel((SelectCountryCodeViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, in line with the 0 passed as the local field count.
    return false;
  }

  @Override
  public void setViewModel(@Nullable SelectCountryCodeViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
