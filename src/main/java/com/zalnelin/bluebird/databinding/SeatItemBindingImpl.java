/*
 * Turns an inflated seat_item view tree into a binding and tracks whether a rebind is pending. The
 * view constructor lets mapBindings fill an eight-slot array from sViewsWithIds, and the array
 * constructor casts the slots into the parent's fields. No separate root field exists: slot 0, the
 * root, is passed on as clContainer. mDirtyFlags is set by invalidateAll and cleared by
 * executeBindings, which updates no views.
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

public class SeatItemBindingImpl extends SeatItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // R.id.clContainer is absent because the root always takes slot 0; the seven ids fill slots 1
    // to 7, giving the count of 8 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.labelText, 5);
    sViewsWithIds.put(R.id.rightTitle, 6);
    sViewsWithIds.put(R.id.thinDivider, 7);
  }

  public SeatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public SeatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7], (TextView) bindings[3]);

    // Clears the tag by which mapBindings found the root, which is clContainer, before the binding
    // is recorded on root.
    this.clContainer.setTag(null);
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
      // Any id returns false, since the layout has no variables.
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, matching the 0 local field count given to the parent.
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
