/*
 * Concrete binding for the order tracking layout that only resolves its 17 named views and keeps
 * the dirty-flag protocol; it has no variables and observes no fields. The constructor maps the
 * tree through sViewsWithIds, stores the root as mboundView0, tags the root and calls
 * invalidateAll. invalidateAll sets the single full-refresh bit and requests a rebind.
 * executeBindings just clears that bit, so view content is set only by code holding the binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class OrderTrackWidgetBindingImpl extends OrderTrackWidgetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives every named view a slot from 1 to 17, in the same top-down order as the pickup
        // side, then the divider and dots, then the drop-off side. Slot 0 is the root.
        sViewsWithIds.put(R.id.ivPickup, 1);
        sViewsWithIds.put(R.id.containerPickup, 2);
        sViewsWithIds.put(R.id.statusPickup, 3);
        sViewsWithIds.put(R.id.tvPickup, 4);
        sViewsWithIds.put(R.id.btnChevronPickUp, 5);
        sViewsWithIds.put(R.id.textNotesPickup, 6);
        sViewsWithIds.put(R.id.ly_flight_number_pickup, 7);
        sViewsWithIds.put(R.id.tv_flight_number_pickup, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.ivDots, 10);
        sViewsWithIds.put(R.id.ivDropOff, 11);
        sViewsWithIds.put(R.id.containerDropOff, 12);
        sViewsWithIds.put(R.id.statusDestination, 13);
        sViewsWithIds.put(R.id.tvDropOff, 14);
        sViewsWithIds.put(R.id.ly_flight_number_drop_off, 15);
        sViewsWithIds.put(R.id.tv_flight_number_drop_off, 16);
        sViewsWithIds.put(R.id.btnChevronDropOff, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderTrackWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 holds the root in slot 0 plus slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public OrderTrackWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots back to the base constructor's alphabetical order. For example,
        // btnChevronDropOff was given slot 17, so bindings[17] comes first, and tvPickup, slot 4,
        // comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The root is not among the base class fields, so it is kept here and its tag is cleared
        // after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping and marks a full refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, always returning true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here ever asks for a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        // The pass only resets the flags, making hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
