/*
 * Builds the concrete binding for the corporate cancel-order layout. A static table maps each view
 * id to an array slot, mapBindings fills that array from the inflated tree, and the constructor
 * casts each slot into the parent's fields. The layout has no variables or observed fields, so the
 * dirty-flag cycle only records that one initial rebind is pending, and executeBindings clears it.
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

public class CityShuttleCancelOrderCorporateFragmentBindingImpl extends CityShuttleCancelOrderCorporateFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each view id maps to the slot the constructor later casts; a view whose id is not in this
    // table is not captured into a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.btnNext, 2);
    sViewsWithIds.put(R.id.containerBannerCancel, 3);
    sViewsWithIds.put(R.id.flComponents, 4);
    sViewsWithIds.put(R.id.illustrationBanner, 5);
    sViewsWithIds.put(R.id.reason, 6);
    sViewsWithIds.put(R.id.reasonLoading, 7);
    sViewsWithIds.put(R.id.reasonShimmerContainer, 8);
    sViewsWithIds.put(R.id.reasonTitle, 9);
    sViewsWithIds.put(R.id.tvDescBannerCancel, 10);
    sViewsWithIds.put(R.id.tvItem, 11);
    sViewsWithIds.put(R.id.tvTitleBannerCancel, 12);
    sViewsWithIds.put(R.id.vContainer, 13);
    sViewsWithIds.put(R.id.toolbar, 14);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CityShuttleCancelOrderCorporateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 15 is the root at slot 0 plus the fourteen ids in slots 1 to 14; it must stay one
    // above the highest slot or the last view has nowhere to go.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public CityShuttleCancelOrderCorporateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the plain tag drops the marker the root carried for mapping; setRootTag then
    // records this binding on the root so it can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Because this runs in the constructor, hasPendingBindings is already true when construction
    // returns, until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The field initializer set all 64 bits; this narrows the flags to the single bit 0x1, the
      // only one this layout uses.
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
    // Returns false for every variableId because the layout declares no variables, so a caller
    // learns the value was not applied.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count passed to the superclass is 0, so there are no observed fields and a change
    // notification never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no binding expressions the only work is zeroing the flags, after which
    // hasPendingBindings reports false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
