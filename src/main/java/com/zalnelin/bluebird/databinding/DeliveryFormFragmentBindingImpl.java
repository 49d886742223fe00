/*
 * Binds the delivery form layout to a DeliveryFormViewModel. It observes eleven LiveData values,
 * pushes them into two text fields, four visibilities and two custom widgets, and sends clicks and
 * text edits back to the view model. All scheduling runs through mDirtyFlags: setViewModelBinding,
 * invalidateAll and the onChange handlers set bits under a lock, and executeBindings takes and
 * clears them, then runs only the blocks whose masks overlap. Click listeners and text watchers
 * are attached only on the full pass that invalidateAll starts. Edits in the name and phone fields
 * come back through two inverse listeners, whose LiveData writes set the bits that refresh the
 * text.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

/**
 * Implements the callback Listener so the five click listeners built in the constructor can hand
 * their numeric source id back to _internalCallbackOnClick, which picks the view-model call from
 * it.
 */
public class DeliveryFormFragmentBindingImpl extends DeliveryFormFragmentBinding implements com.zalnelin.bluebird.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 32 of the bindings array, which mapBindings fills by id.
        // The slot numbers must match the cast indices in the three-argument constructor, so
        // R.id.chip_group goes to slot 20 and is cast to ChipGroup there. Slots 0 to 11 hold the
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.placeHolder, 14);
        sViewsWithIds.put(R.id.locationPickupPlaceholder, 15);
        sViewsWithIds.put(R.id.locationTitle, 16);
        sViewsWithIds.put(R.id.packageTypePlaceholder, 17);
        sViewsWithIds.put(R.id.tvTitlePackageType, 18);
        sViewsWithIds.put(R.id.tvPackageTypeRequired, 19);
        sViewsWithIds.put(R.id.chip_group, 20);
        sViewsWithIds.put(R.id.ll_message_shipping_guideline, 21);
        sViewsWithIds.put(R.id.imageInfo, 22);
        sViewsWithIds.put(R.id.tvHomeContentFragment, 23);
        sViewsWithIds.put(R.id.thickDivider, 24);
        sViewsWithIds.put(R.id.contactPlaceholder, 25);
        sViewsWithIds.put(R.id.contactWidgetTitle, 26);
        sViewsWithIds.put(R.id.etNamaPenerima, 27);
        sViewsWithIds.put(R.id.llCountryCode, 28);
        sViewsWithIds.put(R.id.ivFlag, 29);
        sViewsWithIds.put(R.id.tvCountryCode, 30);
        sViewsWithIds.put(R.id.etNoTelpon, 31);
        sViewsWithIds.put(R.id.actionContainer, 32);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener per clickable view. The field suffix does not match the source id: mCallback6
     * carries id 1 and mCallback10 carries id 5, so go by the constructor, not the name.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Builds a 33-slot bindings array (indices 0 to 32, the highest being actionContainer at 32)
     * from the inflated root, then delegates to the constructor that unpacks it.
     */
    public DeliveryFormFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 11 as the local field count, one observation slot per LiveData. These are the slots 0
     * to 10 used by updateLiveDataRegistration and onFieldChange, so adding a LiveData needs a new
     * slot, a new case and a new dirty bit.
     */
    public DeliveryFormFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.chip.ChipGroup) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.zalnelin.bluebird.ui.widgets.InputButtonWidget) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[24]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags on the twelve views in slots 0 to 11, the root included, after
        // mapBindings has used them to locate those views; setRootTag then associates the root
        // with this binding.
        this.btnNext.setTag(null);
        this.cvFlag.setTag(null);
        this.etInputName.setTag(null);
        this.etInputPhone.setTag(null);
        this.ivKontak.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notesToDriverWidget.setTag(null);
        this.placeDetailWidget.setTag(null);
        this.tvDeleteMyContact.setTag(null);
        this.tvErrorName.setTag(null);
        this.tvErrorPhone.setTag(null);
        this.tvPakaiKontakSaya.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags starts with every bit set, but this call overwrites it with bit 12 alone and
        // requests the first full pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x1000. Every block mask in
     * executeBindings contains 0x1000, so the next pass re-reads all eleven values and also
     * attaches the listeners and text watchers, which no other bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set by invalidateAll, setViewModelBinding or an onChange handler
     * has not yet been taken by executeBindings. The read uses the same lock as those writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the view model, then sets bit 11 (0x800). That bit is in every data mask: 0x1801 is
     * 0x1000 | 0x800 | 0x1. A new or null view model therefore re-reads and re-registers all
     * eleven LiveData values, but the listener block, whose mask is 0x1000 alone, does not run
     * again.
     */
    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(16);
        // The rebind is only requested; the views change when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Only BR.viewModelBinding is accepted. Any other id returns false and stores nothing, and a
     * non-null object that is not a DeliveryFormViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Dispatches on the local field id under which executeBindings registered each LiveData, so
     * each case number must equal the first argument of its updateLiveDataRegistration call. Slot
     * 9, for example, is placeType and leads to bit 0x200. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingContactPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingPlaceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingIsSetSelfContact((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingPlaceAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingContactName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingShowErrorName((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBindingShowErrorPhone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBindingNotesToDriver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBindingIsFlightNumber((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelBindingPlaceType((androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType>) object, fieldId);
            case 10 :
                return onChangeViewModelBindingIsAddressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets its bit only for field id 0, the id a LiveData value change arrives with. It then
     * returns true so the base class schedules a rebind; any other field id sets nothing and
     * returns false. The handlers below follow the same pattern with their own bits.
     */
    public final boolean onChangeViewModelBindingContactPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingContactPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is one of the bits in mask 0x1e0a, so a new place name also re-reads placeAddress,
     * placeType and isAddressVisible and reinitializes placeDetailWidget with all four.
     */
    public final boolean onChangeViewModelBindingPlaceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPlaceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the visibility of tvDeleteMyContact and tvPakaiKontakSaya.
     */
    public final boolean onChangeViewModelBindingIsSetSelfContact(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsSetSelfContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingPlaceAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPlaceAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingContactName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingContactName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x20 and 0x40 each control a single error label, tvErrorName and tvErrorPhone
     * respectively.
     */
    public final boolean onChangeViewModelBindingShowErrorName(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingShowErrorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingShowErrorPhone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingShowErrorPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 shares mask 0x1980 with isFlightNumber's 0x100, so a change to either reinitializes
     * notesToDriverWidget with both values.
     */
    public final boolean onChangeViewModelBindingNotesToDriver(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingNotesToDriver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIsFlightNumber(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsFlightNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingPlaceType(androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> ViewModelBindingPlaceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIsAddressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsAddressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits in one locked step, so a change arriving while this pass runs sets
     * a fresh bit for the next pass instead of being lost. Each value is read only when its mask
     * overlaps the snapshot, and the view updates further down are gated by the same masks. A
     * block that is skipped leaves its view as it was.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactPhoneNumberGet = null;
        java.lang.String placeNameGet = null;
        java.lang.String placeAddressGet = null;
        // Reads the view model once into a local, so every block of one pass sees the same
        // instance even if setViewModelBinding runs meanwhile.
        com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel viewModel = mViewModelBinding;
        com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType placeTypeGet = null;
        int vMPlacePlaceHolderVMIsSetSelfContactViewGONEViewVISIBLE = 0;
        int viewModelIsSetSelfContactGetValueViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsSetSelfContactGetValue = null;
        java.lang.Boolean viewModelIsAddressVisibleValue = null;
        boolean viewModelIsAddressVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSetSelfContact = null;
        java.lang.String contactNameGet = null;
        int showErrorNameVISIBLEGONE = 0;
        java.lang.String viewModelNotesToDriverGet = null;
        int showErrorPhoneVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactPhoneNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPlaceName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNotesToDriver = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPlaceAddress = null;
        androidx.lifecycle.LiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> viewModelPlaceType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAddressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFlightNumber = null;
        boolean viewModelIsSetSelfContactGetValueJavaLangObjectNullViewGONEViewVISIBLE = false;
        java.lang.Boolean viewModelShowErrorNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowErrorName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowErrorPhone = null;
        boolean viewModelShowErrorNameGetValueJavaLangObjectNullViewGONEViewVISIBLE = false;
        boolean viewModelIsSetSelfContactViewModelShowErrorPhoneGetValueJavaLangObjectNullViewGONEViewVISIBLE = false;
        java.lang.Boolean viewModelShowErrorPhoneGetValue = null;
        java.lang.Boolean viewModelIsFlightNumberGetValue = null;

        // Mask 0x1fff covers bits 0 to 12. If none of the LiveData, view-model or full-pass bits
        // is set, nothing is read and only the listener and update blocks are checked.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Mask 0x1801 is the full pass, view model and contactPhoneNumber bits together.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactPhoneNumber
                        viewModelContactPhoneNumber = viewModel.getContactPhoneNumber();
                    }
                    // Registration runs even when the view model is null, so slot 0 then holds
                    // null, the value stays null and etInputPhone receives null text below.
                    updateLiveDataRegistration(0, viewModelContactPhoneNumber);


                    if (viewModelContactPhoneNumber != null) {
                        // read viewModel.contactPhoneNumber.getValue()
                        contactPhoneNumberGet = viewModelContactPhoneNumber.getValue();
                    }
            }
            // The four place values share mask 0x1e0a, which is bits 1, 3, 9 and 10 plus 11 and
            // 12. A change to any one of them re-reads and re-registers all four.
            if ((dirtyFlags & 0x1e0aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.placeName
                        viewModelPlaceName = viewModel.getPlaceName();
                        // read viewModel.placeAddress
                        viewModelPlaceAddress = viewModel.getPlaceAddress();
                        // read viewModel.placeType
                        viewModelPlaceType = viewModel.getPlaceType();
                        // read viewModel.isAddressVisible
                        viewModelIsAddressVisible = viewModel.isAddressVisible();
                    }
                    // The slot numbers here must match the onFieldChange cases 1, 3, 9 and 10, or
                    // a change would set the wrong bit.
                    updateLiveDataRegistration(1, viewModelPlaceName);
                    updateLiveDataRegistration(3, viewModelPlaceAddress);
                    updateLiveDataRegistration(9, viewModelPlaceType);
                    updateLiveDataRegistration(10, viewModelIsAddressVisible);


                    if (viewModelPlaceName != null) {
                        // read viewModel.placeName.getValue()
                        placeNameGet = viewModelPlaceName.getValue();
                    }
                    if (viewModelPlaceAddress != null) {
                        // read viewModel.placeAddress.getValue()
                        placeAddressGet = viewModelPlaceAddress.getValue();
                    }
                    if (viewModelPlaceType != null) {
                        // read viewModel.placeType.getValue()
                        placeTypeGet = viewModelPlaceType.getValue();
                    }
                    if (viewModelIsAddressVisible != null) {
                        // read viewModel.isAddressVisible.getValue()
                        viewModelIsAddressVisibleValue = viewModelIsAddressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAddressVisible.getValue())
                    viewModelIsAddressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddressVisibleValue);
            }
            if ((dirtyFlags & 0x1804L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isSetSelfContact
                        viewModelIsSetSelfContact = viewModel.isSetSelfContact();
                    }
                    // The Boolean is safe-unboxed below, so null or false shows tvPakaiKontakSaya
                    // and hides tvDeleteMyContact, and true does the reverse. The two result
                    // variables are named the other way round, so go by the ternaries: the
                    // GONE-when-true value feeds tvPakaiKontakSaya.
                    updateLiveDataRegistration(2, viewModelIsSetSelfContact);


                    if (viewModelIsSetSelfContact != null) {
                        // read viewModel.isSetSelfContact.getValue()
                        viewModelIsSetSelfContactGetValue = viewModelIsSetSelfContact.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSetSelfContact.getValue())
                    viewModelIsSetSelfContactGetValueJavaLangObjectNullViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSetSelfContactGetValue);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelIsSetSelfContactGetValueJavaLangObjectNullViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x50000L;
                    }
                    else {
                            dirtyFlags |= 0x28000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSetSelfContact.getValue()) ? View.GONE : View.VISIBLE
                    vMPlacePlaceHolderVMIsSetSelfContactViewGONEViewVISIBLE = ((viewModelIsSetSelfContactGetValueJavaLangObjectNullViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSetSelfContact.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsSetSelfContactGetValueViewGONEViewVISIBLE = ((viewModelIsSetSelfContactGetValueJavaLangObjectNullViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1810 covers contactName, and the value read here is written into etInputName
            // below.
            if ((dirtyFlags & 0x1810L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.contactName
                        viewModelContactName = viewModel.getContactName();
                    }
                    updateLiveDataRegistration(4, viewModelContactName);


                    if (viewModelContactName != null) {
                        // read viewModel.contactName.getValue()
                        contactNameGet = viewModelContactName.getValue();
                    }
            }
            // A null or false showErrorName unboxes to false, which makes tvErrorName GONE; only
            // true shows it.
            if ((dirtyFlags & 0x1820L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showErrorName
                        viewModelShowErrorName = viewModel.getShowErrorName();
                    }
                    updateLiveDataRegistration(5, viewModelShowErrorName);


                    if (viewModelShowErrorName != null) {
                        // read viewModel.showErrorName.getValue()
                        viewModelShowErrorNameGetValue = viewModelShowErrorName.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorName.getValue())
                    viewModelShowErrorNameGetValueJavaLangObjectNullViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorNameGetValue);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelShowErrorNameGetValueJavaLangObjectNullViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorName.getValue()) ? View.VISIBLE : View.GONE
                    showErrorNameVISIBLEGONE = ((viewModelShowErrorNameGetValueJavaLangObjectNullViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1840L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showErrorPhone
                        viewModelShowErrorPhone = viewModel.getShowErrorPhone();
                    }
                    // Although the result variable below is named after isSetSelfContact, it holds
                    // the unboxed showErrorPhone value. As with the name error, null or false
                    // hides tvErrorPhone.
                    updateLiveDataRegistration(6, viewModelShowErrorPhone);


                    if (viewModelShowErrorPhone != null) {
                        // read viewModel.showErrorPhone.getValue()
                        viewModelShowErrorPhoneGetValue = viewModelShowErrorPhone.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorPhone.getValue())
                    viewModelIsSetSelfContactViewModelShowErrorPhoneGetValueJavaLangObjectNullViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorPhoneGetValue);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelIsSetSelfContactViewModelShowErrorPhoneGetValueJavaLangObjectNullViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorPhone.getValue()) ? View.VISIBLE : View.GONE
                    showErrorPhoneVISIBLEGONE = ((viewModelIsSetSelfContactViewModelShowErrorPhoneGetValueJavaLangObjectNullViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1980 reads notesToDriver and isFlightNumber together, because both feed the
            // same widget call.
            if ((dirtyFlags & 0x1980L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.notesToDriver
                        viewModelNotesToDriver = viewModel.getNotesToDriver();
                        // read viewModel.isFlightNumber
                        viewModelIsFlightNumber = viewModel.isFlightNumber();
                    }
                    updateLiveDataRegistration(7, viewModelNotesToDriver);
                    updateLiveDataRegistration(8, viewModelIsFlightNumber);


                    if (viewModelNotesToDriver != null) {
                        // read viewModel.notesToDriver.getValue()
                        viewModelNotesToDriverGet = viewModelNotesToDriver.getValue();
                    }
                    // isFlightNumber is not unboxed here, so it can reach notesToDriverWidget as
                    // null.
                    if (viewModelIsFlightNumber != null) {
                        // read viewModel.isFlightNumber.getValue()
                        viewModelIsFlightNumberGetValue = viewModelIsFlightNumber.getValue();
                    }
            }
        }
        // Runs only on a full pass started by invalidateAll, so listeners and watchers are
        // attached once per invalidation, not on every value change. Each text watcher carries
        // only the after-change inverse listener; the before and on-change slots are null.
        if ((dirtyFlags & 0x1000L) != 0) {

            // btnNext gets id 5, cvFlag id 4, ivKontak id 3, tvDeleteMyContact id 2 and
            // tvPakaiKontakSaya id 1.
            this.btnNext.setOnClickListener(mCallback10);
            this.cvFlag.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputPhoneandroidTextAttrChanged);
            this.ivKontak.setOnClickListener(mCallback8);
            this.tvDeleteMyContact.setOnClickListener(mCallback7);
            this.tvPakaiKontakSaya.setOnClickListener(mCallback6);
        }
        // Completes the two-way loop: an edit sets contactName, whose observer sets bit 0x10, and
        // this block calls setText again. The adapter leaves the field untouched when the text
        // already matches, so the round trip stops there.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputName, contactNameGet);
        }
        // Works the same way as the name field, through bit 0x1 and contactPhoneNumber.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputPhone, contactPhoneNumberGet);
        }
        // Passes the notes text, a title string read from resources on each such pass, two
        // drawable ids and isFlightNumber to the widget's adapter in one call.
        if ((dirtyFlags & 0x1980L) != 0) {

            com.zalnelin.bluebird.ui.widgets.InputButtonWidget.WidgetBindingAdapter.initialize(this.notesToDriverWidget, viewModelNotesToDriverGet, this.notesToDriverWidget.getResources().getString(R.string.set_on_map_notes_to_drive_title_input), R.drawable.input_button_add, R.drawable.ic_new_notes_driver, viewModelIsFlightNumberGetValue);
        }
        // All four place values go to placeDetailWidget in one call, in the order type, name,
        // address and visibility flag.
        if ((dirtyFlags & 0x1e0aL) != 0) {

            com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget.WidgetBindingAdapter.initialize(this.placeDetailWidget, placeTypeGet, placeNameGet, placeAddressGet, viewModelIsAddressVisibleGetValue);
        }
        // Both labels are set in the same pass from one Boolean, so exactly one of them is visible
        // at a time.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.tvDeleteMyContact.setVisibility(viewModelIsSetSelfContactGetValueViewGONEViewVISIBLE);
            this.tvPakaiKontakSaya.setVisibility(vMPlacePlaceHolderVMIsSetSelfContactViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.tvErrorName.setVisibility(showErrorNameVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.tvErrorPhone.setVisibility(showErrorPhoneVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModelBinding once into a local and calls the view model only when
        // it is non-null. A click before a view model is set, or after it is set to null, does
        // nothing. The clicked View is not passed on, and ids without a case are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel viewModel = mViewModelBinding;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 comes from tvPakaiKontakSaya.
                    viewModel.setSelfContact();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel viewModel = mViewModelBinding;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getCountry();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel viewModel = mViewModelBinding;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 comes from ivKontak, and source id 4 in the case above comes
                    // from cvFlag.
                    viewModel.getContact();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel viewModel = mViewModelBinding;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 5 comes from btnNext.
                    viewModel.clickNext();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel viewModel = mViewModelBinding;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 comes from tvDeleteMyContact.
                    viewModel.deleteSelfContact();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etInputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the watcher attached in executeBindings reports an edit in etInputName. It
        // copies the field's text into contactName and drops the edit when the view model or
        // contactName is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.contactName.getValue()
            //         is viewModel.contactName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputName);
            // localize variables for thread safety
            // viewModel.contactName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel viewModel = mViewModelBinding;
            // viewModel.contactName != null
            boolean viewModelContactNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContactName = viewModel.getContactName();

                viewModelContactNameJavaLangObjectNull = (viewModelContactName) != (null);
                if (viewModelContactNameJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds because the call
                    // starts from the view's text change. The write reaches
                    // onChangeViewModelBindingContactName and sets bit 0x10.
                    viewModelContactName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirrors the name listener for etInputPhone and contactPhoneNumber; the resulting write sets
     * bit 0x1.
     */
    public androidx.databinding.InverseBindingListener etInputPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contactPhoneNumber.getValue()
            //         is viewModel.contactPhoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contactPhoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactPhoneNumber = null;
            // viewModel
            com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel viewModel = mViewModelBinding;
            // viewModel.contactPhoneNumber != null
            boolean viewModelContactPhoneNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContactPhoneNumber = viewModel.getContactPhoneNumber();

                viewModelContactPhoneNumberJavaLangObjectNull = (viewModelContactPhoneNumber) != (null);
                if (viewModelContactPhoneNumberJavaLangObjectNull) {




                    // Completes the phone round trip, which ends when setText finds the text
                    // already matches.
                    viewModelContactPhoneNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contactPhoneNumber
        flag 1 (0x2L): viewModel.placeName
        flag 2 (0x4L): viewModel.isSetSelfContact
        flag 3 (0x8L): viewModel.placeAddress
        flag 4 (0x10L): viewModel.contactName
        flag 5 (0x20L): viewModel.showErrorName
        flag 6 (0x40L): viewModel.showErrorPhone
        flag 7 (0x80L): viewModel.notesToDriver
        flag 8 (0x100L): viewModel.isFlightNumber
        flag 9 (0x200L): viewModel.placeType
        flag 10 (0x400L): viewModel.isAddressVisible
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.showErrorPhone.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.showErrorPhone.getValue()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isSetSelfContact.getValue()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isSetSelfContact.getValue()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isSetSelfContact.getValue()) ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): viewModel.isSetSelfContact.getValue()) ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): viewModel.showErrorName.getValue()) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.showErrorName.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
