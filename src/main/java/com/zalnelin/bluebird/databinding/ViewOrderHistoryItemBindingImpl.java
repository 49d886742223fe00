/*
 * Concrete binding for the order-history item. It looks up the widget by id, takes the root from
 * slot 0, passes both to the base class and stores this binding on the root. A dirty flag tracks a
 * pending rebind, which only clears the flag because nothing is bound or observed.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.HistoryOrderCardWidget;

public class ViewOrderHistoryItemBindingImpl extends ViewOrderHistoryItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The root fills slot 0 without a table entry, so only the widget is listed.
    sViewsWithIds.put(R.id.historyWidget, 1);
  }

  public ViewOrderHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 2 holds the root at slot 0 and the widget at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ViewOrderHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0], the root, becomes container, and bindings[1] becomes historyWidget, in the base
    // constructor's order.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
        (HistoryOrderCardWidget) bindings[1]);
    // Since container is the root, its tag is cleared here before setRootTag stores this binding.
    this.container.setTag(null);
    setRootTag(root);
    // Moves the flags from all ones to 1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id and value are ignored, and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
