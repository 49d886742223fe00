/*
 * Builds the trip-detail adapter binding from an inflated view tree and tracks whether a rebind is
 * pending. The one-argument constructor calls mapBindings, which walks the tree and fills a
 * 13-slot array using the id table. The second constructor then casts each slot into a view field.
 * One dirty bit stands for a full rebind: invalidateAll sets it and schedules work, and
 * executeBindings clears it. The layout has no variables, so setVariable and onFieldChange accept
 * nothing and binding writes nothing to the views.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ShuttleConfirmationTripDetailAdapterBindingImpl extends ShuttleConfirmationTripDetailAdapterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
    // ids take slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnOpenDetail, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.lyPrice, 3);
    sViewsWithIds.put(R.id.lyTripType, 4);
    sViewsWithIds.put(R.id.priceTitle, 5);
    sViewsWithIds.put(R.id.titleShelter, 6);
    sViewsWithIds.put(R.id.tvDateTime, 7);
    sViewsWithIds.put(R.id.tvPrice, 8);
    sViewsWithIds.put(R.id.tvShuttleClass, 9);
    sViewsWithIds.put(R.id.tvShuttleFeature, 10);
    sViewsWithIds.put(R.id.tvTotalFacility, 11);
    sViewsWithIds.put(R.id.tvTripType, 12);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ShuttleConfirmationTripDetailAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root slot plus the twelve id slots in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ShuttleConfirmationTripDetailAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // Slot 0 is the root ConstraintLayout, which the id table never lists.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag now that mapBindings has finished with it.
    this.mboundView0.setTag(null);
    // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding later finds
    // it from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses and means a full rebind. Assigning it replaces the
      // all-ones starting value of mDirtyFlags.
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it, so several invalidations
    // before the next frame lead to one bind.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending. This includes the all-ones value held before the
      // constructor's invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused and the caller can tell nothing was
    // set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag under the lock; with no expressions, there is nothing to write to the
      // views.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
