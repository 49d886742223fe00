/*
 * Builds the search result row binding from its inflated tree and tracks rebind state. mapBindings
 * fills a three-slot array with the root in slot 0, tvTitle in 1 and ivChecklist in 2, and the
 * array constructor casts them into the parent fields, icon first as the parent's parameter order
 * requires. invalidateAll sets mDirtyFlags to 0x1, and executeBindings resets it to 0 without
 * changing any view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class SelectCitySearchResultItemBindingImpl extends SelectCitySearchResultItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivChecklist, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public SelectCitySearchResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the root slot plus the two ids; adding a higher slot to sViewsWithIds means raising
    // this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SelectCitySearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // ivChecklist comes from slot 2 and tvTitle from slot 1, following the parent's parameter
    // order rather than the table's.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
      // No variables exist, so every id returns false.
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
