/*
 * Builds the global maintenance binding from an inflated tree. The static block assigns six view
 * ids to slots one to six, mapBindings collects the views into a seven-entry array with the root
 * at index 0, and the constructor casts and forwards them. invalidateAll and executeBindings set
 * and clear one dirty flag under the binding's lock. There are no variables or observed fields, so
 * setVariable and onFieldChange always return false.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ActivityGlobalMaintenanceBindingImpl extends ActivityGlobalMaintenanceBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Filled once in the static block, before any instance exists. Every instance shares the same
   * map.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentContainer, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.close, 5);
    sViewsWithIds.put(R.id.refresh, 6);
  }

  public ActivityGlobalMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityGlobalMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // banner is slot 2, close 5, contentContainer 1, description 4, main 0 (the root), refresh 6
    // and title 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (Button) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (Button) bindings[6]
        , (TextView) bindings[3]
    );
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes and reads of mDirtyFlags synchronize on this binding, so hasPendingBindings sees a
    // value set from another thread.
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
  public boolean setVariable(int variableId, Object variable)  {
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
