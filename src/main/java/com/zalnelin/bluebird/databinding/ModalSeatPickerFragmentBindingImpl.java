/*
 * Builds the seat-picker binding from an inflated view tree and tracks two dirty bits: 0x1 marks a
 * newly stored view model and 0x2 marks a full invalidation. mapBindings fills slots 0 to 4 using
 * the id table, and the constructor casts them into the parent's fields. Each flag change is
 * followed by a request for a later binding pass. That pass clears the flags without writing to
 * the views.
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

public class ModalSeatPickerFragmentBindingImpl extends ModalSeatPickerFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 1 because slot 0 is the root layout. Each number must equal the index
    // the constructor casts for that view.
    sViewsWithIds.put(R.id.bottomButton, 1);
    sViewsWithIds.put(R.id.textTitle, 2);
    sViewsWithIds.put(R.id.tvWarning, 3);
    sViewsWithIds.put(R.id.seatPicker, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModalSeatPickerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at index 0 and the four id-mapped views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ModalSeatPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor order: button, title, warning text, then the number
    // picker at slot 4.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.NumberPicker) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so a pending model bit 0x1 is dropped. The value 0x2 is still
      // non-zero and keeps the binding pending.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts. For example, 0x2 after construction and 0x3 after a model is stored
      // before the first pass both report true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value of another type throws ClassCastException from the cast, and null is passed through
    // and stored.
    if (BR.viewModelBinding == variableId) {
      setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerViewModel ViewModelBinding) {
    // The value is stored before listeners are notified, so a listener reading getViewModelBinding
    // sees the new model.
    this.mViewModelBinding = ViewModelBinding;
    synchronized(this) {
      // ORs in the model bit so it joins any invalidation already pending; for example, 0x2
      // becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners on this binding that the viewModelBinding property changed.
    notifyPropertyChanged(BR.viewModelBinding);
    // Schedules the pass that will clear the flags. Repeated calls before it runs leave the same
    // bits set.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Both bits are cleared together, while the stored model is kept.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
