/*
 * Finds the fleet widget's views by id and hands them to the abstract parent. sViewsWithIds gives
 * each of the seventeen ids a slot from 1 to 17 in an 18-element array filled by mapBindings. Slot
 * 0 holds the root ConstraintLayout. The layout binds no variables or observed fields, so
 * mDirtyFlags only marks whether a rebind is pending, and executeBindings just clears it.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalnelin.bluebird.R;

public class ShuttleFleetWidgetBindingImpl extends ShuttleFleetWidgetBinding {
   /**
    * Null because the layout includes no sub-layouts.
    */
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final ConstraintLayout mboundView0;

   // Maps view ids to their index in the bindings array
   static {
      // Slots run 1 to 17 in this order. Slot 0 is absent here and is read below as the root
      // layout.
      sViewsWithIds.put(R.id.backgroundDots, 1);
      sViewsWithIds.put(R.id.tvServiceName, 2);
      sViewsWithIds.put(R.id.tvRemainingSeats, 3);
      sViewsWithIds.put(R.id.icon_city_shuttle_car, 4);
      sViewsWithIds.put(R.id.tvPickUpTime, 5);
      sViewsWithIds.put(R.id.ivPickup, 6);
      sViewsWithIds.put(R.id.tvPickup, 7);
      sViewsWithIds.put(R.id.tvEstimation, 8);
      sViewsWithIds.put(R.id.ivDots, 9);
      sViewsWithIds.put(R.id.tvDestinationTime, 10);
      sViewsWithIds.put(R.id.ivDestination, 11);
      sViewsWithIds.put(R.id.tvDestination, 12);
      sViewsWithIds.put(R.id.tvPriceTitle, 13);
      sViewsWithIds.put(R.id.tvDiscountPrice, 14);
      sViewsWithIds.put(R.id.iconWarning, 15);
      sViewsWithIds.put(R.id.tvPerSeatLabel, 16);
      sViewsWithIds.put(R.id.tvCost, 17);
   }

   public ShuttleFleetWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 18 is one more than the highest slot, 17, so every index used in the next constructor is
      // in range.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
   }

   public ShuttleFleetWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Reorders slots into the parent's parameter order. For example, slot 1 (backgroundDots)
      // goes first, slot 15 (iconWarning) third, and slot 2 (tvServiceName) last. A renumbered
      // slot above must be changed here as well.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[4], (ImageView)bindings[15], (ImageView)bindings[11], (ImageView)bindings[9], (ImageView)bindings[6], (TextView)bindings[17], (TextView)bindings[12], (TextView)bindings[10], (TextView)bindings[14], (TextView)bindings[8], (TextView)bindings[16], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[13], (TextView)bindings[3], (TextView)bindings[2]);
      // All bits set until invalidateAll narrows the value to 1L.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      // setRootTag stores this binding on the root view for later lookup.
      this.setRootTag(root);
      // Schedules the first binding pass.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Called after leaving the lock; it schedules rather than runs executeBindings.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Read under the same lock as the writers. Only 0 means nothing is pending.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id and does nothing with the value.
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are registered, so nothing is ever handled.
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // With no expressions to evaluate, this only resets the flag.
         this.mDirtyFlags = 0L;
      }
   }
}
