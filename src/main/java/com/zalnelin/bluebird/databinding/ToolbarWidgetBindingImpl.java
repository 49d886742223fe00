/*
 * Builds the toolbar_widget binding: a static table gives each of the nine view ids a slot, the
 * base class fills a ten-slot array from the inflated tree, and the constructor casts each slot
 * into the parent's fields and the root field. The layout declares no variables or observed
 * fields, so the dirty flags only mark that a rebind is pending, and executeBindings clears them.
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

public class ToolbarWidgetBindingImpl extends ToolbarWidgetBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The nine ids take slots 1 to 9; slot 0 stays for the root ConstraintLayout.
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.optionButton, 2);
    sViewsWithIds.put(R.id.optionButtonExtended, 3);
    sViewsWithIds.put(R.id.optionButtonIcon, 4);
    sViewsWithIds.put(R.id.optionButtonTitle, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.toolbarComponent, 7);
    sViewsWithIds.put(R.id.toolbarContainer, 8);
    sViewsWithIds.put(R.id.vToolbarSeparator, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ToolbarWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: one root plus nine named views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ToolbarWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view's type in the layout; otherwise construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.view.View) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so that every field is assigned before a rebind is requested.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables, so no id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view is touched because there are no binding expressions.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
