/*
 * Connects the set-on-map screen's view model to the views of its layout. The constructor fills a
 * 17-slot array of views and passes it to the parent, which keeps them as fields. Nine LiveData
 * values of the view model are observed, and each change sets one bit in mDirtyFlags through
 * onFieldChange. Setting the view model sets bit 0x200, and invalidateAll sets bit 0x400.
 * executeBindings takes and clears the mask, rereads only the LiveData groups whose bits are set,
 * registers observers for them again, and passes the fresh values into four widgets. Reads and
 * writes of the mask are synchronized on this binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class SetOnMapFragmentBindingImpl extends SetOnMapFragmentBinding  {

    /**
     * Null, so mapBindings maps no included layouts into the array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 6 to 16 are filled through this
     * table. Slots 0 to 5 are the bound views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 6);
        sViewsWithIds.put(R.id.ivPinPoint, 7);
        sViewsWithIds.put(R.id.gpsToolbarWidget, 8);
        sViewsWithIds.put(R.id.bottomSheetContainer, 9);
        sViewsWithIds.put(R.id.ivHandle, 10);
        sViewsWithIds.put(R.id.ivBookmark, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.componentContainer, 13);
        sViewsWithIds.put(R.id.subPlaceWidget, 14);
        sViewsWithIds.put(R.id.btnConfirmation, 15);
        sViewsWithIds.put(R.id.shimmerContainer, 16);
    }
    /**
     * Root layout from slot 0. The parent constructor takes no argument for it, so it is kept
     * here.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SetOnMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the array length, covering slots 0 through 16. The largest slot in the id table is
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SetOnMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observed fields. Their ids 0 to 8 are the ones used by
        // updateLiveDataRegistration and by onFieldChange. The casts follow the parent's parameter
        // order, not slot order, so slot numbers jump around: bottomSheetContainer comes from slot
        // 9 and the flight number widget from slot 4.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.zalnelin.bluebird.ui.widgets.InputButtonWidget) bindings[4]
            , (com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.InputButtonWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ChangeDetailAddressWidget) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.ChangeDetailWidget) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.zalnelin.bluebird.ui.widgets.subplace.SubPlaceWidget) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // The views at slots 0 to 5 are already in the array, so their tags are cleared.
        // setRootTag then links the root view to this binding.
        this.flightNumberWidget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notesToDriverWidget.setTag(null);
        this.placeDetailAddressWidget.setTag(null);
        this.placeDetailWidget.setTag(null);
        this.shimmer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every widget.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every group mask used in executeBindings (0x609, 0x786,
                // 0x650, 0x620, 0x706). Assigning it rather than OR-ing it in therefore still
                // makes every group run.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData change, a new view model or invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapViewModel ViewModelBinding) {
        // Bit 0x200 is in every group mask. A new view model, including null, therefore makes
        // executeBindings reread all nine LiveData values and register observers for them again.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding variable is accepted, and any other id returns false. A value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Each handler sets bit 1
        // shifted left by that id. For example, id 3 is notesToDriver, which sets 0x8. An unknown
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingIsFlightNumberFalse((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingPlaceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingPlaceAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingNotesToDriver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingFlightNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingIsFlightNumberVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBindingIsFlightNumber((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBindingPlaceType((androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType>) object, fieldId);
            case 8 :
                return onChangeViewModelBindingIsAddressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingIsFlightNumberFalse(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsFlightNumberFalse, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true lets the caller request a rebind,
        // and returning false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingPlaceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPlaceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingPlaceAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPlaceAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingNotesToDriver(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingNotesToDriver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingFlightNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingFlightNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The value is an Integer used directly as a view visibility. Its bit 0x20 is only in mask
     * 0x620, so a change touches only the flight number widget's visibility.
     */
    public final boolean onChangeViewModelBindingIsFlightNumberVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBindingIsFlightNumberVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is only in mask 0x650. A change reruns the flight number widget's initialize call
     * and nothing else.
     */
    private boolean onChangeViewModelBindingIsFlightNumber(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsFlightNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in 0x786 but not in 0x706. A place type change rebinds placeDetailWidget but
     * skips placeDetailAddressWidget.
     */
    private boolean onChangeViewModelBindingPlaceType(androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> ViewModelBindingPlaceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in both 0x786 and 0x706, so both place widgets are rebound.
     */
    private boolean onChangeViewModelBindingIsAddressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsAddressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that arrives while the views
            // are being written sets a fresh bit and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. When the view model is null they keep those
        // values, and the widgets receive them.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsFlightNumberFalse = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingPlaceName = null;
        boolean viewModelBindingIsAddressVisibleValueInt0 = false;
        java.lang.String viewModelBindingPlaceNameValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsFlightNumber = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBindingIsFlightNumberVisible = null;
        int viewModelBindingSetIconNotesDriverJavaLangObjectNullJavaLangIntegerResInputButtonAdd = 0;
        java.lang.String viewModelBindingNotesToDriverValue = null;
        java.lang.String viewModelBindingFlightNumberValue = null;
        com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType viewModelBindingPlaceTypeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingPlaceAddress = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingNotesToDriver = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingFlightNumber = null;
        java.lang.String viewModelBindingPlaceAddressValue = null;
        com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapViewModel viewModelBinding = mViewModelBinding;
        androidx.lifecycle.LiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> viewModelBindingPlaceType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsAddressVisible = null;
        java.lang.Boolean viewModelBindingIsAddressVisibleValue = null;
        java.lang.Boolean viewModelBindingIsFlightNumberFalseValue = null;
        java.lang.Integer viewModelBindingIsFlightNumberVisibleValue = null;
        java.lang.Boolean viewModelBindingIsFlightNumberValue = null;
        int viewModelBindingIsFlightNumberVisibleValueInt0Value0 = 0;

        // 0x7ff covers all 11 flag bits. If none is set, nothing is reread. The view writes below
        // test the same group masks, so they are skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Group for flags 0, 3, 9 and 10, which are all inputs of the notes widget. For
            // example, a notesToDriver change sets 0x8, and 0x8 & 0x609 is nonzero, so this group
            // runs. The same bit is 0 in 0x786, so that group does not.
            if ((dirtyFlags & 0x609L) != 0) {

                    // setIconNotesDriver returns a plain int, not LiveData, so nothing observes
                    // it. A new value appears only when this group reruns for another reason.
                    if (viewModelBinding != null) {
                        // read viewModel.isFlightNumberFalse()
                        viewModelBindingIsFlightNumberFalse = viewModelBinding.isFlightNumberFalse();
                        // read viewModel.setIconNotesDriver()
                        viewModelBindingSetIconNotesDriverJavaLangObjectNullJavaLangIntegerResInputButtonAdd = viewModelBinding.setIconNotesDriver();
                        // read viewModel.getNotesToDriver()
                        viewModelBindingNotesToDriver = viewModelBinding.getNotesToDriver();
                    }


                    // Registers again under the same local ids so that onFieldChange routes the
                    // changes to the matching bits. A null LiveData drops the observer held for
                    // that id.
                    updateLiveDataRegistration(0, viewModelBindingIsFlightNumberFalse);
                    updateLiveDataRegistration(3, viewModelBindingNotesToDriver);


                    if (viewModelBindingIsFlightNumberFalse != null) {
                        // read viewModel.isFlightNumberFalse().getValue()
                        viewModelBindingIsFlightNumberFalseValue = viewModelBindingIsFlightNumberFalse.getValue();
                    }
                    if (viewModelBindingNotesToDriver != null) {
                        // read viewModel.getNotesToDriver().getValue()
                        viewModelBindingNotesToDriverValue = viewModelBindingNotesToDriver.getValue();
                    }
            }
            // Group for flags 1, 2, 7, 8, 9 and 10: the place name, address, type and address
            // visibility inputs.
            if ((dirtyFlags & 0x786L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModel.getPlaceName()
                        viewModelBindingPlaceName = viewModelBinding.getPlaceName();
                        // read viewModel.getPlaceAddress()
                        viewModelBindingPlaceAddress = viewModelBinding.getPlaceAddress();
                        // read viewModel.getPlaceType()
                        viewModelBindingPlaceType = viewModelBinding.getPlaceType();
                        // read viewModel.isAddressVisible()
                        viewModelBindingIsAddressVisible = viewModelBinding.isAddressVisible();
                    }


                    updateLiveDataRegistration(1, viewModelBindingPlaceName);
                    updateLiveDataRegistration(2, viewModelBindingPlaceAddress);
                    updateLiveDataRegistration(7, viewModelBindingPlaceType);
                    updateLiveDataRegistration(8, viewModelBindingIsAddressVisible);


                    if (viewModelBindingPlaceName != null) {
                        // read viewModel.getPlaceName().getValue()
                        viewModelBindingPlaceNameValue = viewModelBindingPlaceName.getValue();
                    }
                    if (viewModelBindingPlaceAddress != null) {
                        // read viewModel.getPlaceAddress().getValue()
                        viewModelBindingPlaceAddressValue = viewModelBindingPlaceAddress.getValue();
                    }
                    if (viewModelBindingPlaceType != null) {
                        // read viewModel.getPlaceType().getValue()
                        viewModelBindingPlaceTypeValue = viewModelBindingPlaceType.getValue();
                    }
                    // If the LiveData or its value is null, safeUnbox in the next step turns the
                    // missing Boolean into false before it is passed to the widgets.
                    if (viewModelBindingIsAddressVisible != null) {
                        // read viewModel.isAddressVisible().getValue()
                        viewModelBindingIsAddressVisibleValue = viewModelBindingIsAddressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAddressVisible().getValue())
                    viewModelBindingIsAddressVisibleValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsAddressVisibleValue);
            }
            // Group for flags 4, 6, 9 and 10: the flight number text and its Boolean flag.
            if ((dirtyFlags & 0x650L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModel.getFlightNumber()
                        viewModelBindingFlightNumber = viewModelBinding.getFlightNumber();
                        // read viewModel.isFlightNumber()
                        viewModelBindingIsFlightNumber = viewModelBinding.isFlightNumber();
                    }


                    updateLiveDataRegistration(4, viewModelBindingFlightNumber);
                    updateLiveDataRegistration(6, viewModelBindingIsFlightNumber);


                    if (viewModelBindingFlightNumber != null) {
                        // read viewModel.getFlightNumber().getValue()
                        viewModelBindingFlightNumberValue = viewModelBindingFlightNumber.getValue();
                    }
                    if (viewModelBindingIsFlightNumber != null) {
                        // read viewModel.isFlightNumber().getValue()
                        viewModelBindingIsFlightNumberValue = viewModelBindingIsFlightNumber.getValue();
                    }
            }
            // Group for flags 5, 9 and 10. A null Integer is unboxed to 0, which as a visibility
            // equals View.VISIBLE.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModel.isFlightNumberVisible()
                        viewModelBindingIsFlightNumberVisible = viewModelBinding.isFlightNumberVisible();
                    }


                    updateLiveDataRegistration(5, viewModelBindingIsFlightNumberVisible);


                    if (viewModelBindingIsFlightNumberVisible != null) {
                        // read viewModel.isFlightNumberVisible().getValue()
                        viewModelBindingIsFlightNumberVisibleValue = viewModelBindingIsFlightNumberVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFlightNumberVisible().getValue())
                    viewModelBindingIsFlightNumberVisibleValueInt0Value0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsFlightNumberVisibleValue);
            }
        }
        // Each view write uses the mask of the group that read its inputs, so a widget is only
        // touched when its values were just reread, not left at the local defaults.
        if ((dirtyFlags & 0x620L) != 0) {

            this.flightNumberWidget.setVisibility(viewModelBindingIsFlightNumberVisibleValueInt0Value0);
        }
        if ((dirtyFlags & 0x650L) != 0) {

            // Passes the flight number text, a title from resources, two icon resources and the
            // Boolean from isFlightNumber. If any of these is null, null is passed.
            com.zalnelin.bluebird.ui.widgets.InputButtonWidget.WidgetBindingAdapter.initialize(this.flightNumberWidget, viewModelBindingFlightNumberValue, this.flightNumberWidget.getResources().getString(R.string.set_on_map_flight_number), R.drawable.input_button_flight, R.drawable.input_button_flight, viewModelBindingIsFlightNumberValue);
        }
        if ((dirtyFlags & 0x609L) != 0) {

            // The second icon comes from setIconNotesDriver, and the Boolean comes from
            // isFlightNumberFalse rather than isFlightNumber.
            com.zalnelin.bluebird.ui.widgets.InputButtonWidget.WidgetBindingAdapter.initialize(this.notesToDriverWidget, viewModelBindingNotesToDriverValue, this.notesToDriverWidget.getResources().getString(R.string.set_on_map_notes_to_drive_title_input), R.drawable.input_button_add, viewModelBindingSetIconNotesDriverJavaLangObjectNullJavaLangIntegerResInputButtonAdd, viewModelBindingIsFlightNumberFalseValue);
        }
        // 0x706 leaves out the place type bit 0x80 because this widget takes name, address and
        // address visibility only.
        if ((dirtyFlags & 0x706L) != 0) {

            com.zalnelin.bluebird.ui.widgets.ChangeDetailAddressWidget.WidgetBindingAdapter.initialize(this.placeDetailAddressWidget, viewModelBindingPlaceNameValue, viewModelBindingPlaceAddressValue, viewModelBindingIsAddressVisibleValueInt0);
        }
        // 0x786 includes all four place inputs, type among them, that this widget receives.
        if ((dirtyFlags & 0x786L) != 0) {

            com.zalnelin.bluebird.ui.widgets.ChangeDetailWidget.WidgetBindingAdapter.initialize(this.placeDetailWidget, viewModelBindingPlaceTypeValue, viewModelBindingPlaceNameValue, viewModelBindingPlaceAddressValue, viewModelBindingIsAddressVisibleValueInt0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.isFlightNumberFalse()
        flag 1 (0x2L): viewModel.placeName
        flag 2 (0x4L): viewModel.placeAddress
        flag 3 (0x8L): viewModel.notesToDriver
        flag 4 (0x10L): viewModel.flightNumber
        flag 5 (0x20L): viewModel.isFlightNumberVisible()
        flag 6 (0x40L): viewModel.isFlightNumber
        flag 7 (0x80L): viewModel.placeType
        flag 8 (0x100L): viewModel.isAddressVisible
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
