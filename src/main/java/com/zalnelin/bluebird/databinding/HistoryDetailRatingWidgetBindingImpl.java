/*
 * Wires the rating widget binding. Four ids map to slots 1 to 4, and mapBindings fills a
 * five-entry array whose slot 0 is the root ConstraintLayout. The array constructor then casts
 * those slots into the superclass fields. There are no variables, includes or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class HistoryDetailRatingWidgetBindingImpl extends HistoryDetailRatingWidgetBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // This layout has no include, so null is passed to mapBindings for includes.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.titleRating, 1);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.ratingBar, 2);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.textRatingNegative, 3);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.textRatingPositive, 4);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The 5 is one root slot plus the four listed ids.
   */
  public HistoryDetailRatingWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public HistoryDetailRatingWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order: ratingBar is slot 2,
    // the two rating texts are 3 and 4, and titleRating is 1.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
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
            // One bit is enough because only the pending first pass is ever tracked.
            mDirtyFlags = 0x1L;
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // No variables are declared, so every id, including BR.viewModelBinding, is rejected.
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Starts at all ones; the constructor's invalidateAll narrows it to 0x1.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
