/*
 * Binds the favorite location list screen. It maps seven id-bearing views and the included
 * empty-list layout into a 9-slot array, keeps the nested binding in step with this one, and
 * accepts a viewModelBinding variable. setVariable sends that variable on to setViewModelBinding,
 * which sets bit 0x1 and requests a rebind. Invalidation, pending checks and binding are each
 * passed on to emptyView, so this binding counts as pending while the inner one is.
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

public class FavoriteLocationListFragmentBindingImpl extends FavoriteLocationListFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: the root at 0, the seven id-mapped views at 1, 2 and 4 to 8, and the included
    // layout at 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The view at slot 0 includes saved_location_empty_list, and that binding goes into slot 3,
    // which is why 3 doesn't appear in sViewsWithIds.
    sIncludes.setIncludes(0,
        new String[] {"saved_location_empty_list"},
        new int[] {3},
        new int[] {R.layout.saved_location_empty_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerTopInfoWidget, 1);
    sViewsWithIds.put(R.id.btnAddSavedLocation, 2);
    sViewsWithIds.put(R.id.rvSaveLocation, 4);
    sViewsWithIds.put(R.id.shimmer, 5);
    sViewsWithIds.put(R.id.shimmerContainer, 6);
    sViewsWithIds.put(R.id.swipeRefresh, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FavoriteLocationListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Walks the tree once and fills all nine slots, including building the nested binding for slot
    // 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public FavoriteLocationListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[1]
        , (android.widget.Button) bindings[2]
        , (com.zalnelin.bluebird.databinding.SavedLocationEmptyListBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[8]
        );
    // Sets this binding as the container of emptyView, so rebind requests from the nested binding
    // go through this one.
    setContainedBinding(this.emptyView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 belongs to viewModelBinding, so invalidate-all uses 0x2; if setViewModelBinding
      // has also run, the flags read 0x3.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the nested binding too, so a full refresh also reaches the empty-list views.
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding's own flags are 0; pending work inside emptyView still
    // counts.
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is refused with false and nothing is stored.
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
      // ORs the bit in instead of assigning it, so a pending 0x2 from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners on this binding that the variable changed.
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
    // Clears this binding's flags first, then has the nested binding run its own pending bindings.
    executeBindingsOn(emptyView);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
