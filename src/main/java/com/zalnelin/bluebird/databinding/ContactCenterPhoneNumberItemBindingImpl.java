/*
 * Concrete binding for one phone number row: it collects four view slots, the root
 * ConstraintLayout plus divider, number text and call button, and passes them to the base
 * constructor. The row declares no variables or observed fields, so setVariable and onFieldChange
 * return false and executeBindings only clears mDirtyFlags under this object's lock.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ContactCenterPhoneNumberItemBindingImpl extends ContactCenterPhoneNumberItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 are found by id; slot 0 is the root kept in mboundView0, which makes the array
   * size passed to mapBindings 4.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dividerDotted, 1);
    sViewsWithIds.put(R.id.tvPhoneNumber, 2);
    sViewsWithIds.put(R.id.btnCall, 3);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public long mDirtyFlags = -1;

  public ContactCenterPhoneNumberItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ContactCenterPhoneNumberItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base parameter order, so btnCall comes from slot 3 first.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's marker tag once found; setRootTag then stores this binding on the root so
    // it can be looked up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2; hasPendingBindings here only tests for non-zero.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables exist, so every id is refused.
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
