/*
 * Maps the trip-detail modal's seven id views into the slots that mapBindings fills and passes
 * them, typed, to the superclass, with the root ConstraintLayout kept in slot 0. There are no
 * variables and no observed fields, so setVariable and onFieldChange both answer false and
 * executeBindings only clears the dirty flags. The single dirty bit 0x1 is set by invalidateAll,
 * which the constructor calls last so that a first pass is pending.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public class ModalShuttleConfirmationTripDetailBindingImpl extends ModalShuttleConfirmationTripDetailBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 7 in this order; the constructor reads each slot back by
        // these numbers.
        sViewsWithIds.put(R.id.backgroundDots, 1);
        sViewsWithIds.put(R.id.containerShuttleFacility, 2);
        sViewsWithIds.put(R.id.containerFacility, 3);
        sViewsWithIds.put(R.id.tvFacilityLabel, 4);
        sViewsWithIds.put(R.id.containerFacilityPreview, 5);
        sViewsWithIds.put(R.id.grid_preview, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalShuttleConfirmationTripDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ModalShuttleConfirmationTripDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order, so slots are read out of sequence. For example,
        // slot 3 for containerFacility is passed before slot 2 for containerShuttleFacility.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // True between an invalidateAll and the next executeBindings, the only two places that
            // change the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
