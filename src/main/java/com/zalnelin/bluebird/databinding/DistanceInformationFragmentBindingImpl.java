/*
 * Connects the distance information layout's fourteen id-bearing views to the fields of
 * DistanceInformationFragmentBinding and accepts its view-model variable. The two-argument
 * constructor has mapBindings scan the root into a fifteen-slot array. The three-argument
 * constructor casts the slots into the superclass and then marks the binding dirty. setVariable
 * routes the viewModelBinding id to setViewModelBinding, while executeBindings writes no view
 * values and only clears mDirtyFlags, under the same lock used by invalidateAll and
 * hasPendingBindings.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class DistanceInformationFragmentBindingImpl extends DistanceInformationFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each resource id maps to its slot in the bindings array, with slot 0 taken by the root;
        // a change here must be mirrored in the casts of the three-argument constructor.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.containerParentBanner, 2);
        sViewsWithIds.put(R.id.containerBannerDistance, 3);
        sViewsWithIds.put(R.id.icBanner, 4);
        sViewsWithIds.put(R.id.tvTitleBanner, 5);
        sViewsWithIds.put(R.id.tvDescBanner, 6);
        sViewsWithIds.put(R.id.containerBannerDistanceWarning, 7);
        sViewsWithIds.put(R.id.icBannerWarning, 8);
        sViewsWithIds.put(R.id.tvTitleBannerWarning, 9);
        sViewsWithIds.put(R.id.orderTrackWidget, 10);
        sViewsWithIds.put(R.id.containerButton, 11);
        sViewsWithIds.put(R.id.btnReview, 12);
        sViewsWithIds.put(R.id.btnContinue, 13);
        sViewsWithIds.put(R.id.btnUnderstand, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DistanceInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DistanceInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter list, not slot order:
        // btnContinue comes from slot 13, btnReview from 12, btnUnderstand from 14 and tvTitle
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned; it replaces the all-ones initial flag value with 0x2
        // and schedules a rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; no code in this class tests the 0x2
                // bit on its own.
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
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationViewModel ViewModelBinding) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so assigning
        // a model leaves the views as they are.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state untouched and returns false so the caller knows the variable
        // was not taken. For this id, a non-null object of another type makes the cast throw
        // ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationViewModel) variable);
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
            // Clearing the flags is the whole bind; no view or model value is read or written
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
