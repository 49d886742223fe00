/*
 * Concrete binding for the operation-area item. A static table assigns each named view a slot,
 * mapBindings fills an array with the views found under the root, and the constructor casts each
 * slot and passes it to ViewModalOperationAreaItemBinding. A dirty flag tracks whether a rebind is
 * pending, but with no variables or observed fields a rebind only resets it.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ViewModalOperationAreaItemBindingImpl extends ViewModalOperationAreaItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 5 hold the top group and slots 6 to 10 the bottom group, each in card, icon, title,
   * LinearLayout, RecyclerView order; slot 0 is the root ConstraintLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.materialCardViewTop, 1);
    sViewsWithIds.put(R.id.iconServiceTop, 2);
    sViewsWithIds.put(R.id.titleServiceTop, 3);
    sViewsWithIds.put(R.id.gridTop, 4);
    sViewsWithIds.put(R.id.recyclerViewTop, 5);
    sViewsWithIds.put(R.id.materialCardView, 6);
    sViewsWithIds.put(R.id.iconServiceBottom, 7);
    sViewsWithIds.put(R.id.titleServiceBottom, 8);
    sViewsWithIds.put(R.id.gridBottom, 9);
    sViewsWithIds.put(R.id.recyclerViewBottom, 10);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewModalOperationAreaItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 11 is the highest slot, 10, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ViewModalOperationAreaItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class's alphabetical order, so the indices jump between groups:
    // gridBottom takes bindings[9] and gridTop takes bindings[4], then the bottom and top icons
    // take 7 and 2.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[4], (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[2],
        (com.google.android.material.card.MaterialCardView) bindings[6],
        (com.google.android.material.card.MaterialCardView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[10],
        (androidx.recyclerview.widget.RecyclerView) bindings[5],
        (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 1 and requests a rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id and value are ignored, and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (0 was passed as the field count), so false is always returned.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No values are bound, so resetting the flag completes the rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
