/*
 * Resolves the item_shuttle_schedule_fleet views for ItemShuttleScheduleFleetBinding. The static
 * id map assigns the eight views slots 1 to 8, and the root constructor has mapBindings collect
 * them with the root into a nine-slot array in a single walk. The array constructor casts each
 * slot to its declared type, including the two custom widget classes. The binding then keeps only
 * a dirty flag, set by invalidateAll and cleared by executeBindings, since no variables or
 * observed objects feed it.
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

public class ItemShuttleScheduleFleetBindingImpl extends ItemShuttleScheduleFleetBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnDetail, 1);
    sViewsWithIds.put(R.id.containerShuttleFacility, 2);
    sViewsWithIds.put(R.id.containerShuttleFleet, 3);
    sViewsWithIds.put(R.id.containerTotalFacility, 4);
    sViewsWithIds.put(R.id.iconFacility1, 5);
    sViewsWithIds.put(R.id.iconFacility2, 6);
    sViewsWithIds.put(R.id.iconFacility3, 7);
    sViewsWithIds.put(R.id.tvTotalFacility, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemShuttleScheduleFleetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: one for the root ConstraintLayout and eight for the mapped views. The count must
    // stay above the largest slot number in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemShuttleScheduleFleetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (com.zalnelin.bluebird.ui.widgets.shuttlefleetfacility.ShuttleFleetFacilityWidget) bindings[2]
        , (com.zalnelin.bluebird.ui.widgets.shuttlefleetwidget.ShuttleFleetWidget) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Writing 0x1L rather than the all-bits starting value is enough, because hasPendingBindings
      // only tests for nonzero.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means changes reported by observed objects never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
