/*
 * Concrete binding for the confirmation promo layout: it fills a six-slot view array from the
 * inflated tree, passes slots 1 to 5 to the base constructor and keeps the root ConstraintLayout
 * as mboundView0. The layout has no variables, so setVariable accepts nothing and executeBindings
 * only resets mDirtyFlags. invalidateAll sets that field and hasPendingBindings reads it under the
 * same lock.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ConfirmationPromoFragmentBindingImpl extends ConfirmationPromoFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The constructor casts views by these slot numbers, e.g. btnChangePromo at 4 and
   * btnContinueOrder at 5, so changing a slot here without changing the cast there mismatches
   * views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivConfirmationPromo, 1);
    sViewsWithIds.put(R.id.tvTitleConfirmationPromo, 2);
    sViewsWithIds.put(R.id.tvSubtitleConfirmationPromo, 3);
    sViewsWithIds.put(R.id.btnChangePromo, 4);
    sViewsWithIds.put(R.id.btnContinueOrder, 5);
  }

  /**
   * Root view from slot 0; it has no entry in sViewsWithIds and is reached only through this
   * field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public long mDirtyFlags = -1;

  public ConfirmationPromoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ConfirmationPromoFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
    synchronized(this) {
      // Read under the lock because invalidateAll and executeBindings write the same field under
      // it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return false;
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
  }
}
