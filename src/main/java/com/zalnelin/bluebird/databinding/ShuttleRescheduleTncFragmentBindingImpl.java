/*
 * Builds the reschedule terms binding, which nests the shuttle_reschedule_webview_shimmer layout
 * as an included child binding. mapBindings fills 20 slots: the root at 0, the child binding at 12
 * from the include table, and the other views from the id table. The second constructor casts
 * these slots into fields. Invalidation, pending checks and execution are all passed on to the
 * child, so parent and child rebind together. Setting the typed viewModelBinding variable only
 * sets a dirty bit, and executeBindings clears the flags and then runs the child.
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

public class ShuttleRescheduleTncFragmentBindingImpl extends ShuttleRescheduleTncFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 20 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    // Declares that view 0, the root, includes shuttle_reschedule_webview_shimmer and that its
    // binding goes into slot 12.
    sIncludes.setIncludes(0,
        new String[] {"shuttle_reschedule_webview_shimmer"},
        new int[] {12},
        new int[] {R.layout.shuttle_reschedule_webview_shimmer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionContainer, 1);
    sViewsWithIds.put(R.id.autoHeightView, 2);
    sViewsWithIds.put(R.id.checkBoxTnC, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.errorButton, 5);
    sViewsWithIds.put(R.id.errorContainer, 6);
    sViewsWithIds.put(R.id.ivError, 7);
    sViewsWithIds.put(R.id.llCheckBoxContainer, 8);
    sViewsWithIds.put(R.id.primaryButton, 9);
    sViewsWithIds.put(R.id.secondaryButton, 10);
    sViewsWithIds.put(R.id.shimmerContainer, 11);
    // The ids skip from 11 to 13 because slot 12 belongs to the included layout.
    sViewsWithIds.put(R.id.titleContainer, 13);
    sViewsWithIds.put(R.id.tvAcceptTnC, 14);
    sViewsWithIds.put(R.id.tvDescription, 15);
    sViewsWithIds.put(R.id.tvTitle, 16);
    sViewsWithIds.put(R.id.tvTitleCompany, 17);
    sViewsWithIds.put(R.id.webView, 18);
    sViewsWithIds.put(R.id.webViewContainer, 19);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ShuttleRescheduleTncFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots: the root, eighteen id entries and one include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public ShuttleRescheduleTncFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow slot order 1 to 19, so a slot number changed in either table must change
    // here too.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
        , (com.zalnelin.bluebird.databinding.ShuttleRescheduleWebviewShimmerBinding) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.webkit.WebView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        );
    // Links the child binding to this one so the child's rebind requests go through this binding.
    // shimmerReschedule must already hold the child here, since invalidateAll below calls into it.
    setContainedBinding(this.shimmerReschedule);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit and 0x2 the view-model bit; assigning replaces any bits
      // set earlier.
      mDirtyFlags = 0x4L;
    }
    // Invalidates the child too, so a full rebind of this screen also rebinds the shimmer layout.
    shimmerReschedule.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the child counts as pending for the parent, even when this binding's own
    // flags are clear.
    if (shimmerReschedule.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModelBinding == variableId) {
      // The cast throws ClassCastException unless the value is a ShuttleRescheduleTncViewModel or
      // null.
      setViewModelBinding((com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncViewModel ViewModelBinding) {
    this.mViewModelBinding = ViewModelBinding;
    synchronized(this) {
      // Sets only the view-model bit; a new view model does not invalidate the child.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModelBinding);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's bindings after this binding's flags are cleared, so one executeBindings
    // call covers both.
    executeBindingsOn(shimmerReschedule);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
