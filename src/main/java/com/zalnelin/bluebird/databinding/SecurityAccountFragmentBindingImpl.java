/*
 * Binds the security account screen's view tree and routes the viewModel variable to its field.
 * mapBindings fills a four-slot array from sViewsWithIds, with the ConstraintLayout root in slot
 * 0, and the constructor casts the remaining slots into the toolbar, row and arrow fields.
 * setVariable dispatches the BR.viewModel id to setViewModel, which only stores the reference. The
 * pending state in mDirtyFlags starts at 0x2 through invalidateAll and returns to 0 in
 * executeBindings, which writes no views.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.securityaccount.SecurityAccountViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class SecurityAccountFragmentBindingImpl extends SecurityAccountFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.llChangePassword, 2);
    sViewsWithIds.put(R.id.selectedArrow, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public SecurityAccountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root slot plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SecurityAccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent constructor, not the table: llChangePassword from slot 2,
    // selectedArrow from 3, toolbar from 1.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ImageView) bindings[3], (ToolbarWidget) bindings[1]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value is 0x2 here, while the layouts with no variable use 0x1; hasPendingBindings
      // treats any nonzero value as pending.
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
      // Only BR.viewModel is accepted; a model of another type throws ClassCastException, and null
      // is stored as is. Returning false tells the caller this binding does not know the id.
      if (BR.viewModel == variableId) {
          setViewModel((SecurityAccountViewModel) variable);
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
  public void setViewModel(@Nullable SecurityAccountViewModel viewModel) {
    // No dirty bit is set and requestRebind is not called, so storing a view model does not mark a
    // binding pass as pending.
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
