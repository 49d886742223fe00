/*
 * Binds the delete-account fragment layout to typed view fields. The static table gives each of
 * seven view ids a slot from 1 to 7 in the array that mapBindings fills, with the root layout in
 * slot 0. The second constructor casts those slots into the parent's fields, then marks the
 * binding dirty and asks for a rebind. A view model can be stored through setVariable or
 * setViewModel, but executeBindings only clears the dirty flags, so no value reaches the views.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountViewModel;
import com.zalnelin.bluebird.ui.widgets.DeleteAccountStepInformationWidget;
import com.zalnelin.bluebird.ui.widgets.DeleteAccountStepReasonWidget;
import com.zalnelin.bluebird.ui.widgets.StepProgressToolbarWidget;

public class DeleteAccountFragmentBindingImpl extends DeleteAccountFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; numbering starts at 1 because slot 0
        // holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.horizontalProgressBar, 2);
        sViewsWithIds.put(R.id.stepInformation, 3);
        sViewsWithIds.put(R.id.stepReasons, 4);
        sViewsWithIds.put(R.id.stepConfirmation, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public DeleteAccountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array length: the root in slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DeleteAccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to; each cast follows the slot from sViewsWithIds, e.g. slot 6 is btnCancel and
        // slot 7 is btnNext.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (ProgressBar) bindings[2]
            , (FragmentContainerView) bindings[5]
            , (DeleteAccountStepInformationWidget) bindings[3]
            , (DeleteAccountStepReasonWidget) bindings[4]
            , (StepProgressToolbarWidget) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout's own tag is cleared first, then setRootTag stores this binding on the root
        // so the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind request sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x2; hasPendingBindings stays true until executeBindings
                // resets the flags to zero.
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
        // Only the viewModel id is accepted; any other id returns false so the caller knows it was
        // not applied, and a value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DeleteAccountViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses to set the flags, so the two
            // never interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
