/*
 * Wires the cancel-confirmation modal's four views out of the slots that mapBindings fills. It
 * accepts one variable, the view model, through setVariable or its own setter. The model is
 * stored, but no binding expression reads it, so executeBindings only clears the dirty flags and
 * no LiveData is registered. invalidateAll marks bit 0x2 and requests a rebind, which leaves a
 * first pass pending after construction.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel.ModalShuttleConfirmationCancelViewModel;

public class ModalShuttleConfirmationCancelFragmentBindingImpl extends ModalShuttleConfirmationCancelFragmentBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalShuttleConfirmationCancelFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 5 slots: the root in slot 0 and the four id-mapped views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModalShuttleConfirmationCancelFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The arguments follow the field order, so slot 4, the back button, is passed before slot
        // 3, the confirm button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first binding pass is scheduled only after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModelBinding(final ModalShuttleConfirmationCancelViewModel ViewModelBinding) {
        // Only stores the reference. It marks no dirty bit and requests no rebind, since no view
        // depends on it.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding id from BR matches. Any other id returns false, telling the
        // caller this layout does not declare it. A non-null value of another type fails with
        // ClassCastException at the cast.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((ModalShuttleConfirmationCancelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
