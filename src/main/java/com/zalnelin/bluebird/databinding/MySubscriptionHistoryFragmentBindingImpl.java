/*
 * Builds the subscription-history binding by walking the root once with mapBindings, passing the
 * nine id-tagged views in slots 1 to 9 to the base class and keeping slot 0 as the root
 * ConstraintLayout. State lives in mDirtyFlags, read and written under this object's lock:
 * setViewModelBinding ORs in 0x1, invalidateAll replaces it with 0x2, and executeBindings resets
 * it to 0 without touching any view.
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

public class MySubscriptionHistoryFragmentBindingImpl extends MySubscriptionHistoryFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the constructor's argument order; R.id.rvHistoryList maps to 5, so
    // bindings[5] is cast to RecyclerView. Changing a slot here means changing the matching cast
    // too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBuy, 1);
    sViewsWithIds.put(R.id.emptyView, 2);
    sViewsWithIds.put(R.id.labelFilter, 3);
    sViewsWithIds.put(R.id.loadingContainer, 4);
    sViewsWithIds.put(R.id.rvHistoryList, 5);
    sViewsWithIds.put(R.id.shimmerContainer, 6);
    sViewsWithIds.put(R.id.swipeRefresh, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.tvFiltered, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MySubscriptionHistoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root in 0 plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public MySubscriptionHistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR, so a pending 0x1 from the setter is replaced; any nonzero value still
      // makes hasPendingBindings return true.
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
    if (BR.viewModelBinding == variableId) {
      // The cast to Object never fails, so every value, including null, is accepted for this id.
      setViewModelBinding((java.lang.Object) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModelBinding(@Nullable java.lang.Object ViewModelBinding) {
    this.mViewModelBinding = ViewModelBinding;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the viewModelBinding property are told before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModelBinding);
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
