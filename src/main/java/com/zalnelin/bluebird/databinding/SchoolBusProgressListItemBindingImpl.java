/*
 * Row binding with no variables. The constructor maps eight views by id, sets the root tag and
 * schedules a single rebind, which only clears the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class SchoolBusProgressListItemBindingImpl extends SchoolBusProgressListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 8; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivStatus, 1);
        sViewsWithIds.put(R.id.tvInfoStatus, 2);
        sViewsWithIds.put(R.id.tvArrivalTime, 3);
        sViewsWithIds.put(R.id.ivDots, 4);
        sViewsWithIds.put(R.id.clPlace, 5);
        sViewsWithIds.put(R.id.tvPlaceName, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.tvPlaceAddress, 8);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SchoolBusProgressListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, one more than the highest index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SchoolBusProgressListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the super constructor's parameter order, so clPlace at slot 5 comes
        // first.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (View) bindings[7], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[8],
         (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A binding pass only resets the flag so that hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
