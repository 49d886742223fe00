/*
 * Concrete binding for the shuttle track layout. It resolves ten id-tagged views plus the root
 * into an array, hands them to the parent constructor by index and keeps the root as mboundView0.
 * The layout has no expressions or variables, so the only state is one dirty-flag word:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings tests it, and executeBindings
 * resets it to zero.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ShuttleTrackWidgetBindingImpl extends ShuttleTrackWidgetBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array. Slot 0 is reserved for the
    // root, so the ids run from 1 to 10 and the array size passed to mapBindings is 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPickup, 1);
    sViewsWithIds.put(R.id.statusPickup, 2);
    sViewsWithIds.put(R.id.tvPickupPlace, 3);
    sViewsWithIds.put(R.id.tvPickupAddress, 4);
    sViewsWithIds.put(R.id.ivDots, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.ivDropOff, 7);
    sViewsWithIds.put(R.id.statusDestination, 8);
    sViewsWithIds.put(R.id.tvDropOffPlace, 9);
    sViewsWithIds.put(R.id.tvDropOffAddress, 10);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ShuttleTrackWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view tree and fills an Object array of length 11 using
    // sViewsWithIds. That array feeds the three-argument constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ShuttleTrackWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast by index, not in declaration order: divider comes from slot 6 and ivPickup
    // from slot 1. These indexes must stay in step with the static map. The 0 is the count of
    // observed local fields.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    // invalidateAll runs last, so the first rebind sees a fully built object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which hasPendingBindings also reads and executeBindings clears.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
