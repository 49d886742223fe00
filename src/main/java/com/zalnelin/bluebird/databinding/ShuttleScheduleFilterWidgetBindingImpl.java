/*
 * Ties the views of the shuttle schedule filter layout to the fields of
 * ShuttleScheduleFilterWidgetBinding, with no data variables to bind. The first constructor has
 * mapBindings walk the root view into a 14-slot array, using sViewsWithIds to place each view that
 * has an id. The second constructor casts each slot to its view type and passes it up. All rebind
 * state lives in mDirtyFlags: invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reads it, and executeBindings only clears it.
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

public class ShuttleScheduleFilterWidgetBindingImpl extends ShuttleScheduleFilterWidgetBinding {

  /**
   * There are no included layouts, so mapBindings has nothing nested to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Gives each view id its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // start at 1, and each number must match the cast at the same index in the second constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.containerFilterItem, 1);
    sViewsWithIds.put(R.id.filter, 2);
    sViewsWithIds.put(R.id.filterIcon, 3);
    sViewsWithIds.put(R.id.filterTitle, 4);
    sViewsWithIds.put(R.id.filterCounter, 5);
    sViewsWithIds.put(R.id.pickupPoint, 6);
    sViewsWithIds.put(R.id.pickupPointIcon, 7);
    sViewsWithIds.put(R.id.pickupPointTitle, 8);
    sViewsWithIds.put(R.id.pickupPointCounter, 9);
    sViewsWithIds.put(R.id.dropOffPoint, 10);
    sViewsWithIds.put(R.id.dropOffPointIcon, 11);
    sViewsWithIds.put(R.id.dropOffPointTitle, 12);
    sViewsWithIds.put(R.id.dropOffPointCounter, 13);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ShuttleScheduleFilterWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 14 is the root slot plus the 13 ids mapped above. Adding a view means growing both
    // this size and the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ShuttleScheduleFilterWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed. The casts follow the superclass parameter order:
    // for example, R.id.filter maps to 2, so bindings[2] becomes the ConstraintLayout passed as
    // the second view.
    super(bindingComponent, root, 0
        , (android.widget.HorizontalScrollView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // This clears the root's plain tag, which mapping read. setRootTag then stores this binding on
    // the root under its own key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers run once super returns, so mDirtyFlags holds every bit set up to this
    // point. invalidateAll then replaces that with 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero flag counts as pending. The lock pairs with the writes in invalidateAll and
    // executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed object can report a change here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so this only clears the flags. After the scheduled rebind,
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
