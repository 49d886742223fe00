/*
 * Builds the shelters-filter binding from an inflated view tree, tracking two dirty bits: 0x1 for
 * a newly stored view model and 0x2 for a full invalidation. mapBindings fills a nine-slot array
 * (the root plus eight id-listed views), and the constructor casts each slot into the parent's
 * fields. Each flag change requests a later binding pass. That pass clears the flags and leaves
 * the views as they are.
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

public class ModalSheltersFilterBindingImpl extends ModalSheltersFilterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 belongs to the root layout, so the mapped views take 1 to 8, matching the
    // constructor's casts.
    sViewsWithIds.put(R.id.btnApply, 1);
    sViewsWithIds.put(R.id.btnReset, 2);
    sViewsWithIds.put(R.id.checkboxPoolPoint, 3);
    sViewsWithIds.put(R.id.etSearch, 4);
    sViewsWithIds.put(R.id.list, 5);
    sViewsWithIds.put(R.id.shelters, 6);
    sViewsWithIds.put(R.id.tvCheckboxPoolPoint, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModalSheltersFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 9 covers the root and eight mapped views, and it must grow if a higher slot number is
    // added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ModalSheltersFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the widget class in the layout; for example, slot 3 must be a CheckBox
    // and slot 6 a LinearLayout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // The root is a ConstraintLayout, so slot 0 is cast to that type.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked the root while the tree was being mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view for later lookup from that view.
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: a pending 0x1 is lost, but 0x2 keeps hasPendingBindings true.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means pending; for example, 0x3 when a model is stored before the first pass
      // runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModelBinding is accepted. The Object cast never fails, so any value, including
    // null, is stored.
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
      // ORs in the model bit, keeping a pending invalidation; for example, 0x2 becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified after the assignment, so they observe the new value.
    notifyPropertyChanged(BR.viewModelBinding);
    // Schedules the binding pass that will reset the flags.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0), so false requests no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears both bits at once; the stored view model and the views are left unchanged.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
