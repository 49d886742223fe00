/*
 * Binds the corporate coach-mark layout. mapBindings fills six slots, and the array constructor
 * hands them to the parent. Slot 0, the root LinearLayout, becomes containerCoachMarkCorporate
 * instead of a separate root field. invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings clears that mark. setVariable accepts only BR.viewModel and stores the view
 * model without requesting a rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateViewModel;

public class ModalCoachMarkCorporateFragmentBindingImpl extends ModalCoachMarkCorporateFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container has no entry here because, as root, it always occupies slot 0. The five listed
     * views take slots 1 to 5, hence a count of 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleCoachMark, 1);
        sViewsWithIds.put(R.id.tvDescCoachMark, 2);
        sViewsWithIds.put(R.id.btnPrimaryCoachmark, 3);
        sViewsWithIds.put(R.id.btnSecondaryCoachmark, 4);
        sViewsWithIds.put(R.id.imgSlider, 5);
    }

    public ModalCoachMarkCorporateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModalCoachMarkCorporateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to LinearLayout, so the layout's root must be that type or this
        // constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root's tag is cleared, and setRootTag then records this binding on it.
        this.containerCoachMarkCorporate.setTag(null);
        setRootTag(root);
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
    public void setViewModel(@Nullable ModalCoachMarkCorporateViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares against BR.viewModel; the BR.viewModelBinding id used by the other modals
        // returns false here.
        if (BR.viewModel == variableId) {
            setViewModel((ModalCoachMarkCorporateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
