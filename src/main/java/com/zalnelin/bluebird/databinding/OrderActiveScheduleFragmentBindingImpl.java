/*
 * Concrete binding that maps the root ConstraintLayout and five id'd children into the parent's
 * fields. It backs the viewModelBinding variable with a dirty bit. Setting the variable ORs in bit
 * 0x1, invalidateAll assigns 0x2, and executeBindings clears both, because no view reads the
 * variable.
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

public class OrderActiveScheduleFragmentBindingImpl extends OrderActiveScheduleFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids take slots 1 to 5 in the order of the parent's constructor parameters, and slot 0 is the
   * root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.genericEmptyView, 1);
    sViewsWithIds.put(R.id.loadingContainer, 2);
    sViewsWithIds.put(R.id.shimmerContainer, 3);
    sViewsWithIds.put(R.id.swipeRefresh, 4);
    sViewsWithIds.put(R.id.rvOrderList, 5);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public OrderActiveScheduleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 covers the root plus five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public OrderActiveScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 5 are cast in the same order the parent assigns them. Swapping two entries in the
    // id table breaks these casts.
    super(bindingComponent, root, 0
        , (com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Slot 0 must be a ConstraintLayout, or the cast throws.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x2 is the full-invalidation bit, above the 0x1 bit used by
      // viewModelBinding.
      mDirtyFlags = 0x2L;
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
    // Only BR.viewModelBinding is accepted; any other id returns false. Because the value is cast
    // to Object, any type passes.
    if (BR.viewModelBinding == variableId) {
      setViewModelBinding((java.lang.Object) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModelBinding(@Nullable java.lang.Object ViewModelBinding) {
    this.mViewModelBinding = ViewModelBinding;
    synchronized(this) {
      // Example: after construction the flags are 0x2. Setting the variable before the first bind
      // makes them 0x3, and the next bind pass drops them to 0.
      mDirtyFlags |= 0x1L;
    }
    // Tells registered property callbacks that this variable changed.
    notifyPropertyChanged(BR.viewModelBinding);
    // Schedules the bind pass instead of running it now, so several setter calls in a row share
    // one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
