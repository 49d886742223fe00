/*
 * Binds the promo filter modal layout to twenty-seven views. The static table numbers each view id
 * from 1 to 27, and mapBindings fills a twenty-eight-entry array from the root. The second
 * constructor casts each slot to its widget type and hands them to the superclass constructor in
 * slot order, keeping slot 0 as the root. The layout has no variables or observed fields, so after
 * construction mDirtyFlags only tracks whether a pass is pending.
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

public class ModalPromoFilterFragmentBindingImpl extends ModalPromoFilterFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids are numbered from 1 because slot 0 is the root. Giving a new view slot 28 would also
    // require raising the array length passed to mapBindings to 29.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomSheetContainer, 1);
    sViewsWithIds.put(R.id.bottomSheetCoordinator, 2);
    sViewsWithIds.put(R.id.btnApply, 3);
    sViewsWithIds.put(R.id.btnClose, 4);
    sViewsWithIds.put(R.id.btnReset, 5);
    sViewsWithIds.put(R.id.buttonView, 6);
    sViewsWithIds.put(R.id.flDebit, 7);
    sViewsWithIds.put(R.id.flEwallet, 8);
    sViewsWithIds.put(R.id.flFleetService, 9);
    sViewsWithIds.put(R.id.flPaymentMethod, 10);
    sViewsWithIds.put(R.id.flService, 11);
    sViewsWithIds.put(R.id.flTime, 12);
    sViewsWithIds.put(R.id.ivScrollDown, 13);
    sViewsWithIds.put(R.id.ivScrollUp, 14);
    sViewsWithIds.put(R.id.tvDebit, 15);
    sViewsWithIds.put(R.id.tvDebitSeeAll, 16);
    sViewsWithIds.put(R.id.tvEwallet, 17);
    sViewsWithIds.put(R.id.tvFleetService, 18);
    sViewsWithIds.put(R.id.tvPaymentMethod, 19);
    sViewsWithIds.put(R.id.tvScroll, 20);
    sViewsWithIds.put(R.id.tvService, 21);
    sViewsWithIds.put(R.id.tvTime, 22);
    sViewsWithIds.put(R.id.tvTitle, 23);
    sViewsWithIds.put(R.id.viewAllPaymentMethod, 24);
    sViewsWithIds.put(R.id.viewList, 25);
    sViewsWithIds.put(R.id.viewToolbarCollapsed, 26);
    sViewsWithIds.put(R.id.viewToolbarExpanded, 27);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModalPromoFilterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 is the array length: the root at index 0 plus 27 id slots, so index 27 is the last entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  public ModalPromoFilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match both the view's type and the superclass parameter in that position. For
    // example, R.id.tvTitle has slot 23 and arrives as a TextView, slots 7 to 12 are FlexboxLayout
    // containers, and slot 2 is a CoordinatorLayout. A mismatch throws ClassCastException while
    // the binding is being built.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.google.android.flexbox.FlexboxLayout) bindings[7]
        , (com.google.android.flexbox.FlexboxLayout) bindings[8]
        , (com.google.android.flexbox.FlexboxLayout) bindings[9]
        , (com.google.android.flexbox.FlexboxLayout) bindings[10]
        , (com.google.android.flexbox.FlexboxLayout) bindings[11]
        , (com.google.android.flexbox.FlexboxLayout) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[27]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resetting the root's tag and then calling setRootTag makes the binding retrievable from the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, since the count passed up is 0, so no change notification leads to a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
