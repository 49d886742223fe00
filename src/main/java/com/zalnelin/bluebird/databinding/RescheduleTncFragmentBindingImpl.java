/*
 * Concrete binding for a screen that embeds a separately bound shimmer layout as an include. It
 * maps the root ConstraintLayout, twelve id'd views and the included binding into the parent's
 * constructor, then registers the include as a child. Invalidation, pending checks and bind passes
 * are all forwarded to that child. The viewModelBinding variable uses bit 0x2, and full
 * invalidation uses 0x4.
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

public class RescheduleTncFragmentBindingImpl extends RescheduleTncFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 14 slots: the root at 0, the included binding at 8, and twelve id'd views in slots 1 to 7
    // and 9 to 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Declares that the view in slot 0 contains one include, the reschedule_webview_shimmer
    // layout, whose binding goes into slot 8.
    sIncludes.setIncludes(0,
        new String[] {"reschedule_webview_shimmer"},
        new int[] {8},
        new int[] {R.layout.reschedule_webview_shimmer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionContainer, 1);
    sViewsWithIds.put(R.id.checkBoxTnC, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.llCheckBoxContainer, 4);
    sViewsWithIds.put(R.id.primaryButton, 5);
    sViewsWithIds.put(R.id.secondaryButton, 6);
    sViewsWithIds.put(R.id.shimmerContainer, 7);
    // Slot 8 is skipped because the include already occupies it.
    sViewsWithIds.put(R.id.titleContainer, 9);
    sViewsWithIds.put(R.id.tvAcceptTnC, 10);
    sViewsWithIds.put(R.id.tvTitleCompany, 11);
    sViewsWithIds.put(R.id.webView, 12);
    sViewsWithIds.put(R.id.webViewContainer, 13);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RescheduleTncFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public RescheduleTncFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8 is cast to the include's binding type, not to a View. Every other slot is a view cast
    // to the parent's parameter type, in order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
        , (com.zalnelin.bluebird.databinding.RescheduleWebviewShimmerBinding) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.webkit.WebView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        );
    // Registers shimmerReschedule as a contained binding. Its rebind requests then go through this
    // binding, and lifecycle owner changes reach it.
    setContainedBinding(this.shimmerReschedule);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit, above 0x2 for viewModelBinding.
      mDirtyFlags = 0x4L;
    }
    // Cascades so the include is rebound too; without this, a full invalidation would leave the
    // shimmer's flags as they were.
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
    // This binding still counts as pending when only the include has work left, so anything
    // waiting on hasPendingBindings also waits for the shimmer.
    if (shimmerReschedule.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value passed under BR.viewModelBinding must be a RescheduleTncViewModel, or the cast
    // throws; any other id returns false.
    if (BR.viewModelBinding == variableId) {
      setViewModelBinding((com.zalnelin.bluebird.ui.pages.rescheduletnc.RescheduleTncViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.rescheduletnc.RescheduleTncViewModel ViewModelBinding) {
    this.mViewModelBinding = ViewModelBinding;
    synchronized(this) {
      // Example: after construction the flags are 0x4. Setting the view model makes them 0x6, and
      // the next bind pass clears them to 0.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModelBinding);
    // Schedules one later pass rather than binding immediately.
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
    // Clears this binding's flags first, then runs the include's pending bind pass in the same
    // pass.
    executeBindingsOn(shimmerReschedule);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
