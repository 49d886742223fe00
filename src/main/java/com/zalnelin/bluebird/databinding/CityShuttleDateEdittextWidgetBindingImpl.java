/*
 * Connects the date-widget layout to its six views. The constructor maps the hierarchy into a
 * seven-slot array, casts each slot into the parent constructor, tags the root and schedules one
 * pass. The layout declares no variables, so setVariable rejects every id, onFieldChange ignores
 * every change, and executeBindings only resets the dirty mask kept under the instance lock.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class CityShuttleDateEdittextWidgetBindingImpl extends CityShuttleDateEdittextWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Six views take indices 1 to 6, and the root takes 0, hence 7 slots in mapBindings.
        sViewsWithIds.put(R.id.departureDate, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.arrivalDate, 3);
        sViewsWithIds.put(R.id.roundTripToggleContainer, 4);
        sViewsWithIds.put(R.id.tvDateFromInfoEdittextWidget, 5);
        sViewsWithIds.put(R.id.roundTripToggle, 6);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CityShuttleDateEdittextWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 here must track the largest index above plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CityShuttleDateEdittextWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3, the arrival date, is cast first because the superclass lists arrivalDate first.
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.Switch) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings return true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is 0x1L here, unlike the layouts that declare a view-model variable,
                // where invalidateAll sets 0x2L.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id, since this layout has no variable to set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; afterwards no binding is pending.
            mDirtyFlags = 0;
        }
    }

}
