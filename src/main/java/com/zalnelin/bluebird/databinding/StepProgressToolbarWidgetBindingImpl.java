/*
 * Concrete toolbar binding. mapBindings fills a four-slot array from the root and three ids, and
 * the constructor casts the slots into the parent fields and keeps the LinearLayout root as
 * mboundView0. A single dirty word tracks pending work, and since the layout has no expressions,
 * executeBindings only resets that word.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class StepProgressToolbarWidgetBindingImpl extends StepProgressToolbarWidgetBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots here are toolbarComponent 1, textCount 2 and vToolbarSeparator 3. This differs
    // from the parent's parameter order, so the constructor reads slots 2, 1, 3.
    sViewsWithIds.put(R.id.toolbarComponent, 1);
    sViewsWithIds.put(R.id.textCount, 2);
    sViewsWithIds.put(R.id.vToolbarSeparator, 3);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public StepProgressToolbarWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public StepProgressToolbarWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root tag is cleared first, then setRootTag stores this binding on root, and
    // invalidateAll runs last to queue the first rebind.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag under the lock makes later hasPendingBindings calls return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
