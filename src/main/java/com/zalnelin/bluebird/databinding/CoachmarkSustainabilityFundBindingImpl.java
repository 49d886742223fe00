/*
 * Concrete binding for the coachmark layout: it collects a six-slot view array from the inflated
 * tree, hands the views to the base constructor by slot and tracks rebind state in mDirtyFlags.
 * The layout declares no variables or expressions, so setVariable rejects every id, no field is
 * observed and executeBindings only clears the flags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class CoachmarkSustainabilityFundBindingImpl extends CoachmarkSustainabilityFundBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, e.g. R.id.icon_hand to slot 1, which
   * becomes iconHand; slot 0 is the root LinearLayout, found without an id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_hand, 1);
    sViewsWithIds.put(R.id.tvTitleCoachMark, 2);
    sViewsWithIds.put(R.id.btnSecondaryCoachMark, 3);
    sViewsWithIds.put(R.id.btnPrimaryCoachMark, 4);
    sViewsWithIds.put(R.id.imgArrowRightBottom, 5);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value.
   */
  public long mDirtyFlags = -1;

  public CoachmarkSustainabilityFundBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 covers the five id-mapped slots plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public CoachmarkSustainabilityFundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so
    // btnPrimaryCoachMark takes slot 4 and btnSecondaryCoachMark slot 3.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Drops the marker tag that let mapBindings find this view.
    this.containerCoachMarkCorporate.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass through requestRebind.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The layout has no variables, so every id reports false.
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
