/*
 * Connects the sustainability fund fragment layout to its binding. Seventeen views, from the app
 * bar and toolbar to two contribution bar widgets and an action bar widget, are found by id and
 * passed to the superclass. The single variable, viewModelBinding, holds a
 * SustainabilityFundViewModel. mDirtyFlags uses two bits: 0x1 marks a replaced view model and 0x2
 * marks a full invalidation. setVariable routes the BR id to setViewModelBinding, which records
 * the value, sets its bit, notifies listeners and schedules a rebind; executeBindings then zeroes
 * the flags.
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

public class SustainabilityFundFragmentBindingImpl extends SustainabilityFundFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.collapsingToolbar, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.dividerTopModal, 5);
    sViewsWithIds.put(R.id.listContent, 6);
    sViewsWithIds.put(R.id.nstContent, 7);
    sViewsWithIds.put(R.id.sustainability1ContributionWidget, 8);
    sViewsWithIds.put(R.id.sustainability2ContributionWidget, 9);
    sViewsWithIds.put(R.id.sustainabilityActionWidget, 10);
    sViewsWithIds.put(R.id.sustainabilityFooter, 11);
    sViewsWithIds.put(R.id.title, 12);
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.tvContribution, 14);
    sViewsWithIds.put(R.id.tvDesc, 15);
    sViewsWithIds.put(R.id.tvList, 16);
    sViewsWithIds.put(R.id.tvName, 17);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SustainabilityFundFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: slot 0 for the root plus the 17 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public SustainabilityFundFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (com.zalnelin.bluebird.ui.widgets.SustainabilityContributionBarWidget) bindings[8]
        , (com.zalnelin.bluebird.ui.widgets.SustainabilityContributionBarWidget) bindings[9]
        , (com.zalnelin.bluebird.ui.widgets.SustainabilityActionBarWidget) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the full-invalidation bit set, so the first rebind counts as pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses 0x2 rather than 0x1 because bit 0x1 belongs to the view model variable. With two
      // bits, the flags can record a model change apart from a full invalidation.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A matching id casts the variable to SustainabilityFundViewModel, so a value of another type
    // throws ClassCastException. Any other id returns false, so the caller knows it was not
    // handled.
    if (BR.viewModelBinding == variableId) {
      setViewModelBinding((com.zalnelin.bluebird.ui.pages.sustainabilityfund.SustainabilityFundViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.sustainabilityfund.SustainabilityFundViewModel ViewModelBinding) {
    // Accepts null and stores it as given; the flag update below is ORed in, so a pending 0x2 bit
    // is kept. For example, flags 0x2 become 0x3.
    this.mViewModelBinding = ViewModelBinding;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers about BR.viewModelBinding. requestRebind then schedules
    // executeBindings rather than running it at once.
    notifyPropertyChanged(BR.viewModelBinding);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the view model bit and the invalidate bit together, so hasPendingBindings returns
    // false until the next setter call or invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
