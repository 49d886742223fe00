/*
 * Concrete binding for the timeout-cancel modal: the constructor maps a ConstraintLayout root and
 * four id-tagged views into a five-slot array and passes them to the parent in its parameter
 * order. It then clears the root tag and schedules the first pass. A view model arrives through
 * setVariable with id 16 or through the setter and is kept as a field, while executeBindings only
 * resets the dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel.ModalShuttleTimeoutCancelViewModel;

public class ModalShuttleTimeoutCancelFragmentBindingImpl extends ModalShuttleTimeoutCancelFragmentBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so these four ids take slots 1 to 4, and mapBindings is sized 5.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.btnUnderstand, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalShuttleTimeoutCancelFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModalShuttleTimeoutCancelFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's button, description, image, title order, which gives
        // 4, 3, 1, 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is used for full invalidation because 0x1 belongs to viewModelBinding.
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
        // Starts true and is cleared whenever the id is not 16, so only that id reports success.
        boolean variableSet = true;
        // 16 is the id of the viewModelBinding variable
        if (16 == variableId) {
            setViewModelBinding((ModalShuttleTimeoutCancelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable ModalShuttleTimeoutCancelViewModel ViewModelBinding) {
        // Assignment only: no dirty flag is set and no rebind is requested.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flags is all a pass does, leaving
            // hasPendingBindings false until the next invalidateAll.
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
