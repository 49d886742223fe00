/*
 * Keeps the trip-purpose modal's save button and clear icon in step with two LiveData values
 * exposed by the view model. Setting the view model marks bit 0x4 and requests a rebind.
 * executeBindings then fetches both LiveData, registers them in local field slots 0 and 1, and
 * unboxes their current values. A later change to either value arrives through onFieldChange,
 * which marks 0x1 or 0x2 so the next pass refreshes only that value's views. As with any
 * binding-observed LiveData, those changes are seen only once a lifecycle owner is set on the
 * binding.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose.ModalShuttleInputTripPurposeViewModel;

public class ModalShuttleInputTripPurposeFragmentBindingImpl extends ModalShuttleInputTripPurposeFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title and the list are found by id. Slots 1 to 3 are the bound views, which
        // mapBindings locates through their binding tags.
        sViewsWithIds.put(R.id.modalTitle, 4);
        sViewsWithIds.put(R.id.rvTripPurpose, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalShuttleInputTripPurposeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, input, clear icon, save button, title and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModalShuttleInputTripPurposeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for the save-enabled LiveData and slot 1 for the clear-icon
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clearing the binding tags after mapping leaves each view's tag free for other use.
        this.btnSave.setTag(null);
        this.clearIcon.setTag(null);
        this.input.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both masks tested in executeBindings include
                // it, so the next pass updates every bound view. It replaces the flags rather than
                // adding to them.
                mDirtyFlags = 0x8L;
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
    public void setViewModelBinding(ModalShuttleInputTripPurposeViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model refreshes the button and the icon alike.
            mDirtyFlags |= 0x4L;
        }
        // 16 is the generated id of the viewModelBinding variable
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((ModalShuttleInputTripPurposeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones given to updateLiveDataRegistration; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingIsButtonSaveEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelBindingEnabledClearIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingIsButtonSaveEnabled(androidx.lifecycle.MutableLiveData ViewModelBindingIsButtonSaveEnabled, int fieldId) {
        // A LiveData change is reported with fieldId 0, and returning true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingEnabledClearIcon(androidx.lifecycle.MutableLiveData ViewModelBindingEnabledClearIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means changes arriving during this pass set
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBindingIsButtonSaveEnabledGetValue = false;
        int viewModelBindingEnabledClearIconViewVISIBLEViewGONE = 0;
        int viewModelBindingEnabledClearIconPaddingEnd = 0;
        // Read once into a local so the whole pass uses the same model even if the setter runs in
        // the meantime.
        ModalShuttleInputTripPurposeViewModel viewModelBinding = mViewModelBinding;

        // 0xf covers all four input bits; when none is set, no value is fetched and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: the save LiveData changed, a new model arrived, or a full
            // refresh was requested.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData viewModelBindingIsButtonSaveEnabled = null;
                if (viewModelBinding != null) {
                        viewModelBindingIsButtonSaveEnabled = viewModelBinding.isButtonSaveEnabled();
                }

                // Passing null when there is no model drops any observer left from an earlier
                // model, and a different LiveData replaces the old one in slot 0.
                updateLiveDataRegistration(0, viewModelBindingIsButtonSaveEnabled);

                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // leaves the save button disabled.
                viewModelBindingIsButtonSaveEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelBindingIsButtonSaveEnabled != null
                                ? (java.lang.Boolean) viewModelBindingIsButtonSaveEnabled.getValue() : null);
            }
            // 0xe is 0x2 | 0x4 | 0x8, the bits that concern the clear icon and the input padding.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData viewModelBindingEnabledClearIcon = null;
                if (viewModelBinding != null) {
                        viewModelBindingEnabledClearIcon = viewModelBinding.getEnabledClearIcon();
                }

                updateLiveDataRegistration(1, viewModelBindingEnabledClearIcon);

                // As above, null yields false, which hides the icon and sets the padding to 0.
                boolean viewModelBindingEnabledClearIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelBindingEnabledClearIcon != null
                                ? (java.lang.Boolean) viewModelBindingEnabledClearIcon.getValue() : null);

                if (viewModelBindingEnabledClearIconGetValue) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
                // Example: true gives VISIBLE with padding 60, and false gives GONE with padding
                // 0.
                viewModelBindingEnabledClearIconViewVISIBLEViewGONE = viewModelBindingEnabledClearIconGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                // leave room at the end of the input for the visible clear icon
                viewModelBindingEnabledClearIconPaddingEnd = viewModelBindingEnabledClearIconGetValue ? 60 : 0;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnSave.setEnabled(viewModelBindingIsButtonSaveEnabledGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.clearIcon.setVisibility(viewModelBindingEnabledClearIconViewVISIBLEViewGONE);
            // setPaddingEnd treats the value as pixels, rounds it and leaves the start, top and
            // bottom padding as they are.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.input, viewModelBindingEnabledClearIconPaddingEnd);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
