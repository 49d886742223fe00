/*
 * Concrete binding for the profile-not-complete modal. A static table maps each layout view id to
 * a slot index, and mapBindings walks the inflated tree to fill a ten-slot array. The second
 * constructor hands those slots to the parent's fields. The layout declares no variables, so the
 * dirty-flag cycle carries no data into the views: invalidateAll sets a bit, requestRebind
 * schedules executeBindings, and executeBindings clears the bit.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ModalProfileNotCompleteFragmentBindingImpl extends ModalProfileNotCompleteFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is kept for the root, which has no entry here. Ids take slots 1 to 9, so the count of
     * 10 given to mapBindings must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.buttonView, 4);
        sViewsWithIds.put(R.id.btnOk, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
        sViewsWithIds.put(R.id.btnSkip, 8);
        sViewsWithIds.put(R.id.btnCompleteData, 9);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModalProfileNotCompleteFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ModalProfileNotCompleteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btnCancel
        // comes from bindings[6] because R.id.btnCancel was put at 6 in the static table.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root ConstraintLayout. Its existing tag is cleared, and setRootTag then
        // tags root with this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because with no variables there is nothing else to mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id and value are accepted, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job, since no expressions are bound to any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
}
