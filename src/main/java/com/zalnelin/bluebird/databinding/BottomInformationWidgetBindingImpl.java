/*
 * Connects the bottom information layout's sixteen views to the typed fields and runs a binding
 * pass with nothing to evaluate. A static table assigns each view id a slot, mapBindings fills a
 * seventeen-slot array from the root, and the second constructor casts each slot to its view type
 * and hands it to the superclass. One dirty-flag word, read and written under the instance lock,
 * records whether a pass is pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings tests it.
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

public class BottomInformationWidgetBindingImpl extends BottomInformationWidgetBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids get slots 1 to 16 in the order the base constructor takes its parameters. Slot 0 holds
    // the root, so the array size is 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonDonate, 1);
    sViewsWithIds.put(R.id.buttonPaymentInfo, 2);
    sViewsWithIds.put(R.id.buttonPromo, 3);
    sViewsWithIds.put(R.id.buttonTripPurpose, 4);
    sViewsWithIds.put(R.id.imageDonate, 5);
    sViewsWithIds.put(R.id.imagePaymentInfo, 6);
    sViewsWithIds.put(R.id.imagePaymentWarning, 7);
    sViewsWithIds.put(R.id.imagePromo, 8);
    sViewsWithIds.put(R.id.imagePromoNext, 9);
    sViewsWithIds.put(R.id.imageTripPurpose, 10);
    sViewsWithIds.put(R.id.lottie, 11);
    sViewsWithIds.put(R.id.shimmer, 12);
    sViewsWithIds.put(R.id.shimmerContainer, 13);
    sViewsWithIds.put(R.id.shimmerPromo, 14);
    sViewsWithIds.put(R.id.textPaymentName, 15);
    sViewsWithIds.put(R.id.tvPromoName, 16);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public BottomInformationWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds the 17-slot array by walking the tree under root, then delegates to the array
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public BottomInformationWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view type in the layout. A mismatch throws ClassCastException
    // here, when the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    // Slot 0 is the layout root. Its plain tag is cleared after mapping, and setRootTag then
    // records this binding on root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty with a rebind scheduled, so the first pass runs without any caller
    // asking for it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is enough to make hasPendingBindings true. requestRebind then schedules
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reading under the same lock keeps this check consistent with invalidateAll and
    // executeBindings running on another thread.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This binding takes no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed up is 0. A change
    // notification therefore never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the word ends the pending state. No view is changed because there is nothing to
      // bind.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
