/*
 * Concrete binding for plain_toolbar_widget, a layout with no variables. The constructor collects
 * the layout's views into an eleven-slot array through mapBindings and hands them to the parent in
 * its parameter order. It then tags the root and marks the binding dirty, and executeBindings only
 * clears that mark.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class PlainToolbarWidgetBindingImpl extends PlainToolbarWidgetBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so
   * R.id.title, for example, lands in bindings[3].
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarComponent, 1);
    sViewsWithIds.put(R.id.navigation, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.optionButtonContainer, 5);
    sViewsWithIds.put(R.id.optionButton, 6);
    sViewsWithIds.put(R.id.optionButtonIcon, 7);
    sViewsWithIds.put(R.id.optionButtonTitle, 8);
    sViewsWithIds.put(R.id.optionButtonExtended, 9);
    sViewsWithIds.put(R.id.vToolbarSeparator, 10);
  }

  public PlainToolbarWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root in slot 0 plus the ten ID entries above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public PlainToolbarWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to match the parent's parameters, so description comes from
    // bindings[4] and toolbarContainer, the root, from bindings[0].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.Button) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[10]
        );
    this.toolbarContainer.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that with 0x1
    // and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only a nonzero value matters: hasPendingBindings reads it and executeBindings resets it,
        // both under the same lock.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables exist, so every id is refused with false.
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
  /**
   * Assigned only after the parent constructor returns, then overwritten by invalidateAll in the
   * constructor body.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
