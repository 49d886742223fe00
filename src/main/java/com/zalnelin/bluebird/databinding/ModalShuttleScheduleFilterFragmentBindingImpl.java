/*
 * Concrete binding for the schedule filter layout: the constructor maps the RelativeLayout root
 * and thirteen id-tagged views into a fourteen-slot array and forwards them, by slot, to the
 * parent's named fields. The root is exposed as bottomSheetContainer rather than a separate
 * mboundView0 field. The view model can be set through setVariable with id 16 or directly, but it
 * is only stored, and executeBindings reads no values and just clears the dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter.ModalShuttleScheduleFilterViewModel;

public class ModalShuttleScheduleFilterFragmentBindingImpl extends ModalShuttleScheduleFilterFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root, so these 13 ids fill slots 1 to 13, and the array size
        // below is 14.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tvService, 3);
        sViewsWithIds.put(R.id.flService, 4);
        sViewsWithIds.put(R.id.serviceTypeBottomDivider, 5);
        sViewsWithIds.put(R.id.tvSort, 6);
        sViewsWithIds.put(R.id.rgSort, 7);
        sViewsWithIds.put(R.id.sortBottomDivider, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.rvTime, 10);
        sViewsWithIds.put(R.id.buttonView, 11);
        sViewsWithIds.put(R.id.btnReset, 12);
        sViewsWithIds.put(R.id.btnApply, 13);
    }

    public ModalShuttleScheduleFilterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ModalShuttleScheduleFilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that matches the parent's parameter order, so argument order
        // differs from slot order. For example, btnApply is slot 13 and btnReset is slot 12.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // bindings[0] is the root itself, so this clears the root's tag before setRootTag stores
        // the binding on it.
        this.bottomSheetContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag here, because bit 0x1 is reserved for
                // viewModelBinding in the flag mapping below.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false, so a caller can tell the variable was not accepted.
        boolean variableSet = true;
        // 16 is the id of the viewModelBinding variable
        if (16 == variableId) {
            // The cast throws ClassCastException if the object for id 16 is another type, while
            // null passes through.
            setViewModelBinding((ModalShuttleScheduleFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable ModalShuttleScheduleFilterViewModel ViewModelBinding) {
        // Stores the reference only, with no dirty bit, property notification or rebind request.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing reads the view model here, so a pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
