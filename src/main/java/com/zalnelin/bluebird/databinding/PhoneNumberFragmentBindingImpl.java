/*
 * Fills the PhoneNumberFragmentBinding fields from a nine-slot view array and accepts one
 * variable, the view model, through setVariable. mapBindings locates the views, and the second
 * constructor casts them into place and keeps the two layouts that have no public field.
 * invalidateAll then schedules executeBindings. The view model is only stored: executeBindings
 * reads nothing and just clears the dirty flags, so hasPendingBindings is true from construction
 * until that first pass.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberViewModel;

public class PhoneNumberFragmentBindingImpl extends PhoneNumberFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-to-slot table starts at slot 2. Slot 0 is the root, and slot 1 holds a layout that is
     * absent from this table, so mapBindings finds it by its binding tag instead of by id. The
     * highest slot, 8, gives the array size 9.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pnitvPhoneNumber, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imvLogo, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvNeedHelp, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerButtonNext, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnNext, 8);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot-1 view, held only here because the base class has no field for it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public PhoneNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PhoneNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both tags are cleared once the views are located, so the lookup tags are not left on
        // these layouts.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. Any non-zero value, including the all-ones initial value,
                // reads as pending in hasPendingBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel, and any other id leaves the model untouched and
        // returns false. An object of the wrong type for that id fails with ClassCastException at
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PhoneNumberViewModel ViewModel) {
        // Stores the reference without touching mDirtyFlags or calling requestRebind, so setting a
        // model does not by itself schedule a pass.
        this.mViewModel = ViewModel;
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
