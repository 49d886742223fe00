/*
 * Binds a saved-location form to ModalAddSavedLocationViewModel by observing six of its LiveData
 * values and feeding them to two widget binding adapters. Each LiveData has a local id from 0 to 5
 * and a dirty bit from 0x1 to 0x20 in the same order; 0x40 marks a new view model and 0x80 a full
 * invalidation. executeBindings splits the bits into two groups. Mask 0xe1 covers the notes widget
 * (flight flag, notes, model, invalidation) and 0xde covers the place-detail widget (address,
 * place type, address visibility, landmark, model, invalidation), and only a group with a set bit
 * is re-read and re-applied.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationViewModel;

public class ModalAddSavedLocationFragmentBindingImpl extends ModalAddSavedLocationFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 4 to 8 get slots here; slots 1 to 3, the place-detail widget, the input container
        // and the notes widget, are the views whose tags the constructor clears.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.itvTagSavedLocation, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.titleText, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationContainer, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.subPlacePickerWidget, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnSimpan, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Eight bits are in use; starting at all ones keeps hasPendingBindings true until the
     * constructor's invalidateAll sets 0x80.
     */
    public long mDirtyFlags = -1L;

    public ModalAddSavedLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and view indices 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ModalAddSavedLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed LiveData slots, one for each local id handled in onFieldChange; the views
        // follow the superclass's parameter order, so slot 8, the button, comes first.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.InputButtonWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.SubPlacePickerWidget) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.inputContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notesToDriverWidget.setTag(null);
        this.placeDetailWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 falls inside both 0xe1 and 0xde, so the first pass fills both widgets.
                mDirtyFlags = 0x80L;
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
        // 16 matches the id that setViewModelBinding passes to notifyPropertyChanged; any other id
        // returns false.
        if (16 == variableId) {
            setViewModelBinding((ModalAddSavedLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable ModalAddSavedLocationViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // 0x40 is in both groups, so a new model causes all six LiveData values to be re-read
            // and every registration to move to the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration calls in executeBindings: 0 flight flag, 1 address, 2
        // place type, 3 address visibility, 4 landmark, 5 notes; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingIsFlightNumber((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingAddressSavedLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingPlaceType((androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingIsAddressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingLandmarkSavedLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingNotesToDriver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingIsFlightNumber(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsFlightNumber, int fieldId) {
        // Field id 0 means the value changed; each of these handlers sets its own bit and returns
        // true so that a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingAddressSavedLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingAddressSavedLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingPlaceType(androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> ViewModelBindingPlaceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingIsAddressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsAddressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingLandmarkSavedLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingLandmarkSavedLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingNotesToDriver(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingNotesToDriver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a change arriving during the pass leaves a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsFlightNumber = null;
        java.lang.Boolean viewModelBindingIsFlightNumberGetValue = null;
        java.lang.String viewModelBindingNotesToDriverGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingAddressSavedLocation = null;
        com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType viewModelBindingPlaceTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsAddressVisible = null;
        java.lang.Boolean viewModelBindingIsAddressVisibleGetValue = null;
        java.lang.String viewModelBindingAddressSavedLocationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingLandmarkSavedLocation = null;
        java.lang.String viewModelBindingLandmarkSavedLocationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingNotesToDriver = null;
        androidx.lifecycle.LiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> viewModelBindingPlaceType = null;
        com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationViewModel viewModelBinding = mViewModelBinding;

        // 0xff covers every bit, so this outer test passes whenever anything is dirty; the inner
        // tests decide what is read.
        if ((dirtyFlags & 0xffL) != 0) {



            // Example: a notes change sets 0x20, and 0x20 & 0xe1 is 0x20, so this block runs; 0x20
            // & 0xde is 0, so the place values stay unread.
            if ((dirtyFlags & 0xe1L) 
                    != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.isFlightNumber
                        viewModelBindingIsFlightNumber = viewModelBinding.isFlightNumber();
                        // read viewModelBinding.notesToDriver
                        viewModelBindingNotesToDriver = viewModelBinding.getNotesToDriver();
                    }
                    // Both slots are re-registered together even when only one changed, so a null
                    // model drops both observers.
                    updateLiveDataRegistration(0, viewModelBindingIsFlightNumber);
                    updateLiveDataRegistration(5, viewModelBindingNotesToDriver);


                    // A null LiveData leaves its value null, and that null is passed on to the
                    // adapter as is.
                    if (viewModelBindingIsFlightNumber != null) {
                        // read viewModelBinding.isFlightNumber.getValue()
                        viewModelBindingIsFlightNumberGetValue = viewModelBindingIsFlightNumber.getValue();
                    }
                    if (viewModelBindingNotesToDriver != null) {
                        // read viewModelBinding.notesToDriver.getValue()
                        viewModelBindingNotesToDriverGetValue = viewModelBindingNotesToDriver.getValue();
                    }
            }
                // Example: a landmark change sets 0x10, which is in 0xde but not in 0xe1, so only
                // these four values are re-read and only the place-detail widget is updated.
                if ((dirtyFlags & 0xdeL) 
                        != 0) {
                    if (viewModelBinding != null) {
                        // read viewModelBinding.addressSavedLocation
                        viewModelBindingAddressSavedLocation = viewModelBinding.getAddressSavedLocation();
                        // read viewModelBinding.placeType
                        viewModelBindingPlaceType = viewModelBinding.getPlaceType();
                        // read viewModelBinding.isAddressVisible
                        viewModelBindingIsAddressVisible = viewModelBinding.isAddressVisible();
                        // read viewModelBinding.landmarkSavedLocation
                        viewModelBindingLandmarkSavedLocation = viewModelBinding.getLandmarkSavedLocation();
                    }
                    // Registrations at ids 1 to 4 must keep matching the cases in onFieldChange,
                    // or a change would set the wrong bit.
                    updateLiveDataRegistration(1, viewModelBindingAddressSavedLocation);
                    updateLiveDataRegistration(2, viewModelBindingPlaceType);
                    updateLiveDataRegistration(3, viewModelBindingIsAddressVisible);
                    updateLiveDataRegistration(4, viewModelBindingLandmarkSavedLocation);


                    if (viewModelBindingAddressSavedLocation != null) {
                        // read viewModelBinding.addressSavedLocation.getValue()
                        viewModelBindingAddressSavedLocationGetValue = viewModelBindingAddressSavedLocation.getValue();
                    }
                    if (viewModelBindingPlaceType != null) {
                        // read viewModelBinding.placeType.getValue()
                        viewModelBindingPlaceTypeGetValue = viewModelBindingPlaceType.getValue();
                    }
                    if (viewModelBindingIsAddressVisible != null) {
                        // read viewModelBinding.isAddressVisible.getValue()
                        viewModelBindingIsAddressVisibleGetValue = viewModelBindingIsAddressVisible.getValue();
                    }
                    if (viewModelBindingLandmarkSavedLocation != null) {
                        // read viewModelBinding.landmarkSavedLocation.getValue()
                        viewModelBindingLandmarkSavedLocationGetValue = viewModelBindingLandmarkSavedLocation.getValue();
                    }
                }
        }
        // Uses the same mask as the read block, so the adapter always receives values read in this
        // pass rather than the null defaults.
        if ((dirtyFlags & 0xe1L) != 0) {
            // The flight-number flag is passed boxed and may be null; the title text is looked up
            // from resources on each call.
            com.zalnelin.bluebird.ui.widgets.InputButtonWidget.WidgetBindingAdapter.initialize(this.notesToDriverWidget
            , viewModelBindingNotesToDriverGetValue
            , this.notesToDriverWidget.getResources().getString(com.zalnelin.bluebird.R.string.set_on_map_notes_to_drive_title_input)
            , com.zalnelin.bluebird.R.drawable.input_button_add
            , com.zalnelin.bluebird.R.drawable.ic_new_notes_driver
            , viewModelBindingIsFlightNumberGetValue
            );
        }
        if ((dirtyFlags & 0xdeL) != 0) {
            // safeUnbox turns a null visibility flag into false, so with no model the address is
            // passed as not visible while the other three values are null.
            com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget.WidgetBindingAdapter.initialize(this.placeDetailWidget
            , viewModelBindingPlaceTypeGetValue
            , viewModelBindingLandmarkSavedLocationGetValue
            , viewModelBindingAddressSavedLocationGetValue
            , androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsAddressVisibleGetValue)
            );
        }
    }
}
