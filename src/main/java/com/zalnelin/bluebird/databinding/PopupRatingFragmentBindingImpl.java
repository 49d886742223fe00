/*
 * Concrete binding for the popup rating screen. mapBindings fills a five-slot array with the root
 * ConstraintLayout at 0 and the four ID-mapped views at 1 to 4. setVariable routes
 * BR.viewModelBinding to the setter, which only keeps the reference. executeBindings writes
 * nothing to the views and just clears the dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingViewModel;

public class PopupRatingFragmentBindingImpl extends PopupRatingFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers must match the indexes the three-argument constructor reads; btnSave, for
    // example, is 4 in both places.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ratingBar, 2);
    sViewsWithIds.put(R.id.flComponents, 3);
    sViewsWithIds.put(R.id.btnSave, 4);
  }
  /**
   * The root view, kept here because the parent class has no field for it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PopupRatingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public PopupRatingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (com.google.android.flexbox.FlexboxLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
        mDirtyFlags = 0x2L;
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
      boolean variableSet = true;
      // Any other id returns false, so the caller knows this binding has no such variable; a
      // matching id with a value of another type fails the cast with ClassCastException.
      if (BR.viewModelBinding == variableId) {
          setViewModelBinding((PopupRatingViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModelBinding(@Nullable PopupRatingViewModel ViewModelBinding) {
    // Leaves mDirtyFlags untouched and does not call requestRebind, so setting the view model
    // schedules no new pass.
    this.mViewModelBinding = ViewModelBinding;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
