/*
 * Connects the city selection screen's inflated tree to its binding and accepts the viewModel
 * variable. The view constructor asks mapBindings for an eight-slot array built from
 * sViewsWithIds, and the array constructor casts slots 1 to 7 into the parent's fields and keeps
 * slot 0 as rootLayout. setVariable forwards BR.viewModel to setViewModel. mDirtyFlags is the only
 * rebind state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it
 * without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class SelectCityFragmentBindingImpl extends SelectCityFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 7 here fix where mapBindings puts each view, and the constructor must read the
    // same slots; for example R.id.btnJakartaContactCenter at 7 becomes bindings[7], the first
    // view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.cvKeyword, 2);
    sViewsWithIds.put(R.id.etKeyword, 3);
    sViewsWithIds.put(R.id.rvSearchResults, 4);
    sViewsWithIds.put(R.id.clEmptySearchResultView, 5);
    sViewsWithIds.put(R.id.tvMessage, 6);
    sViewsWithIds.put(R.id.btnJakartaContactCenter, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public SelectCityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 covers the root slot 0 plus slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public SelectCityFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // If a view in the layout changes type, the matching cast fails at runtime with
    // ClassCastException.
    super(bindingComponent, root, 0, (Button) bindings[7], (ConstraintLayout) bindings[5], (CardView) bindings[2], (EditText) bindings[3], (RecyclerView) bindings[4], (ToolbarWidget) bindings[1], (TextView) bindings[6]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after field initialisation, so the all-ones start value of mDirtyFlags is replaced with
    // 0x2 and a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
      // Ids that do not match return false and leave mViewModel unchanged.
      if (BR.viewModel == variableId) {
          setViewModel((SelectCityViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable SelectCityViewModel viewModel) {
    // Only stores the reference, so hasPendingBindings is not affected.
    this.mViewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    // Uses the same lock as invalidateAll and hasPendingBindings, so this reset cannot interleave
    // with their reads and writes of the flags.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
