/*
 * Finds the facility widget's views by id and passes them to the abstract parent. sViewsWithIds
 * gives each id a slot in a 6-element array filled by mapBindings, and slot 0 holds the root
 * ConstraintLayout. With no variables or observed fields, mDirtyFlags only marks a pending rebind.
 * invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public class ShuttleFleetFacilityWidgetBindingImpl extends ShuttleFleetFacilityWidgetBinding {
   /**
    * Null: there are no included layouts to resolve.
    */
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final ConstraintLayout mboundView0;

   // Maps view ids to their index in the bindings array
   static {
      // Only slots 1 to 5 are listed. Slot 0 is read below as the root ConstraintLayout.
      sViewsWithIds.put(R.id.containerFacility, 1);
      sViewsWithIds.put(R.id.tvFacilityLabel, 2);
      sViewsWithIds.put(R.id.containerFacilityPreview, 3);
      sViewsWithIds.put(R.id.grid_preview, 4);
      sViewsWithIds.put(R.id.recyclerView, 5);
   }

   public ShuttleFleetFacilityWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Size 6 is one more than the top slot, 5.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public ShuttleFleetFacilityWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Reorders slots to the parent's parameter order. For example, slot 1 (containerFacility)
      // goes first and slot 2 (tvFacilityLabel) last.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (HorizontalScrollView)bindings[3], (LinearLayout)bindings[4], (RecyclerView)bindings[5], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      // setRootTag then stores this binding on the root view for later lookup.
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      // Schedules the initial binding pass.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Runs outside the lock and only schedules executeBindings.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any nonzero flag, including the initial -1L, reports pending work.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Accepts any id and does nothing with the value.
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are registered, so no change is handled.
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // There are no expressions to bind, so this only clears the flag.
         this.mDirtyFlags = 0L;
      }
   }
}
