/*
 * Builds the concrete binding for the package-guidelines modal: a static table maps fifteen ids to
 * slots 1 to 15 of a 16-slot array that mapBindings fills from the view tree, and the constructor
 * hands each slot to the base class. mDirtyFlags, guarded by the object's own lock, marks a
 * pending rebind; invalidateAll sets it, executeBindings clears it, and setVariable accepts only
 * the viewModel id.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ModalPackageGuidelinesFragmentBindingImpl extends ModalPackageGuidelinesFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.textContentDelivery, 2);
        sViewsWithIds.put(R.id.layout_constraint, 3);
        sViewsWithIds.put(R.id.tvTitleInstruction, 4);
        sViewsWithIds.put(R.id.llSizePackage, 5);
        sViewsWithIds.put(R.id.llReadyPackage, 6);
        sViewsWithIds.put(R.id.llAddNotes, 7);
        sViewsWithIds.put(R.id.ll_size_guide_line, 8);
        sViewsWithIds.put(R.id.tv_size_guidline, 9);
        sViewsWithIds.put(R.id.tvInstructionTitle, 10);
        sViewsWithIds.put(R.id.clListOfGoods, 11);
        sViewsWithIds.put(R.id.textDrags, 12);
        sViewsWithIds.put(R.id.textWeapon, 13);
        sViewsWithIds.put(R.id.textWarning, 14);
        sViewsWithIds.put(R.id.btnModalPackage, 15);
    }

    public ModalPackageGuidelinesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 holds the root view and slots 1 to 15 the ids in sViewsWithIds, so
        // adding an id to the table means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ModalPackageGuidelinesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the base parameter order; for example R.id.tvTitle maps
        // to 1 above and bindings[1] is passed as tvTitle. The 0 means no observable local fields,
        // in line with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root view's tag, then setRootTag links this binding to root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones mDirtyFlags becomes 0x2 here and a
        // rebind is requested; hasPendingBindings then returns true until executeBindings resets
        // the mask to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesViewModel) variable);
        }
        else {
            // Any other variable id is left alone and reported as not set; a non-null value of the
            // wrong type for viewModel throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
