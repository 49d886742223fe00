/*
 * Concrete street hailing binding. mapBindings walks the root and fills a sixteen-slot array, with
 * the root in slot 0 and the fifteen id-tagged views in slots 1 to 15, and the constructor casts
 * each slot into the parent's fields. A StreetHailingInfoViewModel can be passed through
 * setVariable or setViewModelBinding but is only stored. One dirty word, guarded by the instance
 * lock, records pending work: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it.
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
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoViewModel;

public class StreetHailingInfoFragmentBindingImpl extends StreetHailingInfoFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow this map, from toolbar at 1 through btnBack at 15. Adding a view means
    // adding an entry here, raising the size passed to mapBindings, and reading the new slot in
    // the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.imgHeader, 3);
    sViewsWithIds.put(R.id.topContent, 4);
    sViewsWithIds.put(R.id.bgService, 5);
    sViewsWithIds.put(R.id.imgStreetHailing, 6);
    sViewsWithIds.put(R.id.tvWaitingProgress, 7);
    sViewsWithIds.put(R.id.tvOnTheWay, 8);
    sViewsWithIds.put(R.id.tvStreetHailingTitle, 9);
    sViewsWithIds.put(R.id.howToWorkContent, 10);
    sViewsWithIds.put(R.id.howToWorkTitle, 11);
    sViewsWithIds.put(R.id.howToWorkContain, 12);
    sViewsWithIds.put(R.id.termsAndConditionText, 13);
    sViewsWithIds.put(R.id.actionContainer, 14);
    sViewsWithIds.put(R.id.btnBack, 15);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public StreetHailingInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 16 is slot 0 for the root plus the fifteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public StreetHailingInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so slots are read out of sequence:
    // actionContainer comes from slot 14, btnBack from 15 and toolbar from 1.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.Button) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after setRootTag, so the queued rebind runs on a binding already registered on its
    // root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
    // The id check selects the view model. A value of the wrong type throws ClassCastException at
    // the cast, null is stored as null, and any other id reports false.
    if (BR.viewModelBinding == variableId) {
      setViewModelBinding((StreetHailingInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModelBinding(@Nullable StreetHailingInfoViewModel ViewModelBinding) {
    // Only the field changes; no flag is set and no rebind is requested.
    this.mViewModelBinding = ViewModelBinding;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting to zero is the whole pass, because no view reads a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
