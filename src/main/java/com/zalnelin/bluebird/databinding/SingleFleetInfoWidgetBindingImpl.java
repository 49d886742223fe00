/*
 * Concrete binding for the single fleet info layout. It maps nine id-tagged views and the root
 * into a ten-slot array and passes them to the parent by index. The root slot becomes
 * containerSingleFleet, so no separate root field is kept. With no expressions or variables, the
 * class tracks only one dirty-flag word: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class SingleFleetInfoWidgetBindingImpl extends SingleFleetInfoWidgetBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 through 9 and slot 0 is the root, which is why mapBindings is asked for 10
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.service, 2);
    sViewsWithIds.put(R.id.capacityWidget, 3);
    sViewsWithIds.put(R.id.promoInfo, 4);
    sViewsWithIds.put(R.id.iconPromo, 5);
    sViewsWithIds.put(R.id.textPromo, 6);
    sViewsWithIds.put(R.id.priceInfo, 7);
    sViewsWithIds.put(R.id.iconDynamicPrice, 8);
    sViewsWithIds.put(R.id.textPrice, 9);
  }

  public SingleFleetInfoWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public SingleFleetInfoWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the slot numbers, for example capacityWidget is slot 3 and textPrice is slot 9.
    // Any change to the static map must be mirrored here.
    super(bindingComponent, root, 0
        , (com.zalnelin.bluebird.ui.widgets.CapacityWidget) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    // containerSingleFleet is the slot-0 root, so its tag is cleared through that field. Then
    // setRootTag attaches this binding to root, and invalidateAll schedules the first pass.
    this.containerSingleFleet.setTag(null);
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
      // Any nonzero flag counts as pending. invalidateAll in the constructor sets it to 1, and it
      // stays there until executeBindings runs.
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

  /**
   * Nothing is observed, so field changes never trigger a rebind.
   */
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
