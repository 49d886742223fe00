/*
 * Builds the search_subplace_item binding from an already inflated view tree and keeps its rebind
 * state. The two-argument constructor has mapBindings walk the tree, using sViewsWithIds to place
 * each view with a known id in a fixed slot of a nine-entry array, and the array constructor casts
 * those slots into the parent's fields. Rebinding is tracked by mDirtyFlags, which invalidateAll
 * sets and executeBindings clears; since the layout binds no variables or observable fields, a
 * binding pass writes nothing to the views.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class SearchSubplaceItemBindingImpl extends SearchSubplaceItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view id to array slot, with slot 0 left for the root, so the slots run 1 to 8. For
    // example R.id.title maps to 4, so bindings[4] becomes the title field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContainer, 1);
    sViewsWithIds.put(R.id.itemRow, 2);
    sViewsWithIds.put(R.id.contentContainer, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.bookmarkButtonContainer, 6);
    sViewsWithIds.put(R.id.bookmarkButton, 7);
    sViewsWithIds.put(R.id.thinDivider, 8);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public SearchSubplaceItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root slot plus the eight ids above, and it must stay larger than every slot in
    // sViewsWithIds or mapBindings has nowhere to put that view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public SearchSubplaceItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast assumes the view in that slot has the matching type in the layout; a mismatch
    // throws ClassCastException here.
    super(bindingComponent, root, 0, (ImageView) bindings[7], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (TextView) bindings[5], (ConstraintLayout) bindings[2], (View) bindings[8], (TextView) bindings[4]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to recognise the root, before setRootTag records this
    // binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Field initialisation has just set mDirtyFlags to all ones; this call replaces that value
    // with 0x1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks a full rebind as pending; requestRebind then schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are declared for this layout, so every id is rejected.
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Only the pending state is reset; no view is changed, and hasPendingBindings turns false
      // from here on.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
