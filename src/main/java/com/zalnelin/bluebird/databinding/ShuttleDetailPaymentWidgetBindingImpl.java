/*
 * Finds the views of the payment widget layout by id and hands them to the abstract parent in its
 * parameter order. The static sViewsWithIds table gives each id a slot in a 13-element array that
 * mapBindings fills from the root view. The layout declares no variables or observed fields. So
 * setVariable, onFieldChange and executeBindings do no view work, and mDirtyFlags only records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.FieldGroupWidget;

public class ShuttleDetailPaymentWidgetBindingImpl extends ShuttleDetailPaymentWidgetBinding {
   /**
    * Null because the layout has no included sub-layouts for mapBindings to resolve.
    */
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final LinearLayout mboundView0;

   // Maps view ids to their index in the bindings array
   static {
      // Slots 1 to 12 are assigned here. Slot 0 is not listed, yet the constructor below reads it
      // as the root LinearLayout.
      sViewsWithIds.put(R.id.headerUI, 1);
      sViewsWithIds.put(R.id.ly_payment_name, 2);
      sViewsWithIds.put(R.id.paymentIconUI, 3);
      sViewsWithIds.put(R.id.paymentNameUI, 4);
      sViewsWithIds.put(R.id.amountUI, 5);
      sViewsWithIds.put(R.id.dividerUI, 6);
      sViewsWithIds.put(R.id.containerTitleUI, 7);
      sViewsWithIds.put(R.id.titleUI, 8);
      sViewsWithIds.put(R.id.barrierChevron, 9);
      sViewsWithIds.put(R.id.chevronExpandUI, 10);
      sViewsWithIds.put(R.id.chevronCollapseUI, 11);
      sViewsWithIds.put(R.id.itemsUI, 12);
   }

   public ShuttleDetailPaymentWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The size 13 is one more than the highest slot, 12, so every index the next constructor
      // reads is inside the array.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   public ShuttleDetailPaymentWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts reorder slots into the parent's parameter order. For example, slot 5 (amountUI)
      // is passed first and slot 1 (headerUI) seventh, so a changed slot number above must also
      // change here. Local field count 0 means no observables are registered.
      super(bindingComponent, root, 0, (TextView)bindings[5], (Barrier)bindings[9], (ImageView)bindings[11], (ImageView)bindings[10], (ConstraintLayout)bindings[7], (View)bindings[6], (TextView)bindings[1], (FieldGroupWidget)bindings[12], (LinearLayout)bindings[2], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[8]);
      // Sets every bit first; invalidateAll below then narrows the value to the single flag 1L.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag(null);
      // setRootTag records this binding on the root view, so the binding can later be looked up
      // from that view.
      this.setRootTag(root);
      // Marks the binding dirty and schedules the first binding pass.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Called after the lock is released; requestRebind schedules executeBindings rather than
      // running it here.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      // Reads the flag under the same lock that invalidateAll and executeBindings use. Any nonzero
      // value counts as pending, including -1L and 1L.
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id and does nothing with the value, so no variable id is ever
      // reported as unknown.
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Never called for a real change, because no observable fields are registered; it reports no
      // change.
      return false;
   }

   @Override
   public void executeBindings() {
      // There are no expressions to evaluate, so this only clears the pending flag.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
