/*
 * Concrete binding for the contact center screen. It maps 22 view slots, including an included
 * contact_center_shimmer layout: its binding sits in slot 2, inside the shimmer container at slot
 * 1. It keeps that child binding in step with itself, since invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to mboundView1. The only variable is
 * viewModel, which setVariable routes to setViewModel; no view reads it here, so storing it
 * neither sets dirty flags nor requests a rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterViewModel;

public class ContactCenterFragmentBindingImpl extends ContactCenterFragmentBinding {
  /**
   * Describes includes for 22 slots: slot 1, the shimmer container, holds layout
   * contact_center_shimmer, whose binding is stored in slot 2.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Ids map to slots 3 to 21; slots 0 to 2 (root, shimmer container, included binding) are filled
   * without an id lookup.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(1, 
            new String[] {"contact_center_shimmer"},
            new int[] {2},
            new int[] {R.layout.contact_center_shimmer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.clCity, 4);
    sViewsWithIds.put(R.id.tvCityName, 5);
    sViewsWithIds.put(R.id.tvOtherCitiesButton, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.tvListTitle, 8);
    sViewsWithIds.put(R.id.tvListDescription, 9);
    sViewsWithIds.put(R.id.svContactCenterContent, 10);
    sViewsWithIds.put(R.id.llProducts, 11);
    sViewsWithIds.put(R.id.clBebi, 12);
    sViewsWithIds.put(R.id.tvBebi, 13);
    sViewsWithIds.put(R.id.btnBebi, 14);
    sViewsWithIds.put(R.id.waBebi, 15);
    sViewsWithIds.put(R.id.imageWhatsApp, 16);
    sViewsWithIds.put(R.id.layoutEmptyState, 17);
    sViewsWithIds.put(R.id.imageEmptyState, 18);
    sViewsWithIds.put(R.id.titleEmptySTate, 19);
    sViewsWithIds.put(R.id.descEmptySTate, 20);
    sViewsWithIds.put(R.id.loadingContainer, 21);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Binding of the included shimmer layout, held in slot 2 of the bindings array.
   */
  public final com.zalnelin.bluebird.databinding.ContactCenterShimmerBinding mboundView1;
  public long mDirtyFlags = -1;

  public ContactCenterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 covers the highest slot, 21, which holds loadingContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  public ContactCenterFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.view.View) bindings[7]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (android.widget.ScrollView) bindings[10]
        , (android.widget.TextView) bindings[19]
        , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.zalnelin.bluebird.databinding.ContactCenterShimmerBinding) bindings[2];
    // Links the child to this binding, so a rebind the child requests is routed through this
    // parent.
    setContainedBinding(this.mboundView1);
    // Drops the marker tag of the include host once it has been located.
    this.shimmerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation; any non-zero value makes hasPendingBindings true.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so the single rebind requested below also reaches the shimmer
    // views through executeBindingsOn.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This lock is released before the child is queried, so it is not held during the child's
      // call.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts, so a parent with zero flags can still
    // report true.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ContactCenterViewModel ViewModel) {
    // Only stores the reference: mDirtyFlags is untouched and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included binding observes with the same lifecycle owner.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only BR.viewModel is accepted; null is stored as is, and a value of another type fails the
      // cast with ClassCastException.
      if (BR.viewModel == variableId) {
          setViewModel((ContactCenterViewModel) variable);
      }
      else {
          // Any other id leaves state unchanged and reports false.
          variableSet = false;
      }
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
    // Runs the child's pending bindings after clearing this binding's flags; leaving it out would
    // leave the shimmer views unbound.
    executeBindingsOn(mboundView1);
  }
}
