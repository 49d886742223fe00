/*
 * Builds the LastUseFragmentBinding. mapBindings fills a ten-slot array with the root
 * ConstraintLayout in slot 0 and the nine mapped ids in slots 1 to 9, and the array constructor
 * casts these and passes them to the parent. It accepts one variable, a LastUseViewModel, set
 * through setVariable or setViewModelBinding. The dirty flag uses two bits: 0x1 when the view
 * model changes and 0x2 for invalidateAll. executeBindings clears both bits without reading the
 * view model.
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

public class LastUseFragmentBindingImpl extends LastUseFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot order matches the casts: slots 1, 3, 5 and 6 are ConstraintLayouts, 2 and 4 are
    // TextViews, 7 and 8 are RecyclerViews, and 9 is the ShimmerFrameLayout.
    sViewsWithIds.put(R.id.emptyListWidget, 1);
    sViewsWithIds.put(R.id.historyTitle, 2);
    sViewsWithIds.put(R.id.historyTitleBox, 3);
    sViewsWithIds.put(R.id.historyTitleNearBy, 4);
    sViewsWithIds.put(R.id.historyTitleNearByBox, 5);
    sViewsWithIds.put(R.id.loadingContainer, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.recyclerViewNearBy, 8);
    sViewsWithIds.put(R.id.shimmerContainer, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LastUseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public LastUseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2, which is separate from the view-model bit 0x1. It assigns rather than ORs,
      // so after this call only 0x2 is set.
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
    // Only BR.viewModelBinding is accepted, and any other id returns false. A non-null value that
    // is not a LastUseViewModel throws ClassCastException at the cast, while null passes and
    // clears the view model.
    if (BR.viewModelBinding == variableId) {
      setViewModelBinding((com.zalnelin.bluebird.ui.pages.lastuse.LastUseViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.lastuse.LastUseViewModel ViewModelBinding) {
    // Stored before the flag is set, so the rebind pass sees the new value.
    this.mViewModelBinding = ViewModelBinding;
    synchronized(this) {
      // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept; for example, after the
      // constructor the flag is 0x2, and calling this makes it 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on the binding itself that the variable changed, then schedules the rebind.
    notifyPropertyChanged(BR.viewModelBinding);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count is 0), so nothing inside the view model is
    // watched here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears both bits; the view model stays stored in mViewModelBinding.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
