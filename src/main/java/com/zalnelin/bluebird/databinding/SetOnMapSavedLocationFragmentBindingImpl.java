/*
 * Keeps a save-location screen in step with its view model. Eight LiveData values drive the pin
 * icon, an error label, a place detail widget, a notes field and two text inputs. Two inverse
 * listeners copy typed text back into the view model. Each LiveData source, the view-model
 * variable and a full refresh each own one bit of mDirtyFlags; change callbacks and setters only
 * set bits and request a rebind. executeBindings later takes and clears the bits under the lock,
 * re-reads and re-registers only the sources whose bits are set, and pushes the values to the
 * views.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.setonmapsavedlocation.SetOnMapSavedLocationViewModel;
import com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget;

public class SetOnMapSavedLocationFragmentBindingImpl extends SetOnMapSavedLocationFragmentBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 20-entry bindings array, slots 8 to 19. Slots 0 to
        // 7 have no entry here and are the views the constructor captures and then clears the tags
        // of.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 8);
        sViewsWithIds.put(R.id.toolbarWidget, 9);
        sViewsWithIds.put(R.id.bottomSheetContainer, 10);
        sViewsWithIds.put(R.id.ivHandle, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.btnChangeLocation, 13);
        sViewsWithIds.put(R.id.locationContainer, 14);
        sViewsWithIds.put(R.id.subPlaceWidget, 15);
        sViewsWithIds.put(R.id.inputContainer, 16);
        sViewsWithIds.put(R.id.textFieldTag, 17);
        sViewsWithIds.put(R.id.btnSimpan, 18);
        sViewsWithIds.put(R.id.shimmerContainer, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etInputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of etInputName changes, but only after executeBindings has attached
        // this listener through setTextWatcher. The current text is copied into
        // viewModel.tagSavedLocation. If the view model or that LiveData is null, the typed text
        // is simply not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.tagSavedLocation.getValue()
            String tagSavedLocationGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputName);
            // viewModel
            SetOnMapSavedLocationViewModel viewModel = mViewModelBinding;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tagSavedLocation != null
            boolean viewModelTagSavedLocationJavaLangObjectNull = false;
            // viewModel.tagSavedLocation
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTagSavedLocation = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTagSavedLocation = viewModel.getTagSavedLocation();

                viewModelTagSavedLocationJavaLangObjectNull = (viewModelTagSavedLocation) != (null);
                if (viewModelTagSavedLocationJavaLangObjectNull) {




                    // Writing the value notifies the observers of tagSavedLocation, including this
                    // binding through local field 4. That sets bit 0x10 and leads to a rebind that
                    // writes the same text back into etInputName.
                    viewModelTagSavedLocation.setValue(((java.lang.String) (tagSavedLocationGetValue)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener textInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the listener above for textInputEditText. It copies the typed text into
        // viewModel.notesToDriver and does nothing when either the view model or the LiveData is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.notesToDriver.getValue()
            String notesToDriverGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInputEditText);
            // viewModel
            SetOnMapSavedLocationViewModel viewModel = mViewModelBinding;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notesToDriver != null
            boolean viewModelNotesToDriverJavaLangObjectNull = false;
            // viewModel.notesToDriver
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotesToDriver = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNotesToDriver = viewModel.getNotesToDriver();

                viewModelNotesToDriverJavaLangObjectNull = (viewModelNotesToDriver) != (null);
                if (viewModelNotesToDriverJavaLangObjectNull) {




                    // The write marks bit 0x8 through local field 3. The next rebind therefore
                    // also recomputes the background and start icon of textFieldNotes from the new
                    // notes text.
                    viewModelNotesToDriver.setValue(((java.lang.String) (notesToDriverGetValue)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 stand for the eight LiveData fields in the order of the onFieldChange
     * cases, 0x100 for the view-model variable and 0x200 for a full refresh. The start value -1
     * makes hasPendingBindings true even before the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    public SetOnMapSavedLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 20 views: slot 0 is the root ConstraintLayout, slots 1 to 7 are the
        // views with bound expressions, and slots 8 to 19 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public SetOnMapSavedLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, ids 0 to 7, and must match the cases of
        // onFieldChange. The casts must follow the parent constructor's parameter order, or a view
        // lands in the wrong field or the cast fails.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.zalnelin.bluebird.ui.widgets.subplace.SubPlaceWidget) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags of the captured views keeps them from being matched again as bound
        // views once this binding owns them.
        this.etInputName.setTag(null);
        this.ivPinPoint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeDetailWidget.setTag(null);
        this.shimmer.setTag(null);
        this.textFieldNotes.setTag(null);
        this.textInputEditText.setTag(null);
        this.tvErrorName.setTag(null);
        // Ties the binding to its root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind. Without it, no view would receive a value and no text
        // watcher would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x200, which is enough because every mask tested in
        // executeBindings includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.setonmapsavedlocation.SetOnMapSavedLocationViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells property listeners that the variable changed before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding id is accepted, and a value of another type fails the cast.
        // Any other id leaves the binding untouched and returns false.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.setonmapsavedlocation.SetOnMapSavedLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. Each case
        // routes to the helper that sets the matching dirty bit; for example, id 3 is
        // notesToDriver and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingAddressSavedLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingShowErrorName((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingShowPinPoint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingNotesToDriver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingTagSavedLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingPlaceType((androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType>) object, fieldId);
            case 6 :
                return onChangeViewModelBindingIsAddressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBindingLandmarkSavedLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 7 marks nothing and reports no change.
        return false;
    }
    /**
     * Each of these helpers marks its own bit only when fieldId is 0, which is how a LiveData
     * reports a whole-value change. The true result makes the caller schedule a rebind, and any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelBindingAddressSavedLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingAddressSavedLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingShowErrorName(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingShowErrorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingShowPinPoint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingShowPinPoint, int fieldId) {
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
    public final boolean onChangeViewModelBindingTagSavedLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingTagSavedLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingPlaceType(androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> ViewModelBindingPlaceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingIsAddressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsAddressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingLandmarkSavedLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingLandmarkSavedLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a local copy of the flags so that changes arriving during the pass set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the same lock as the read means no bit set by another
            // thread between the two steps can vanish.
            mDirtyFlags = 0;
        }
        // Each value starts at null, false or 0. When the view model or a LiveData is null, the
        // views therefore get null text, GONE visibility or a false flag.
        java.lang.String viewModelAddressSavedLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowErrorName = null;
        int viewModelShowErrorNameViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPinPoint = null;
        java.lang.String viewModelNotesToDriverGetValue = null;
        android.graphics.drawable.Drawable textFieldNotesViewRContextianDrawableIfViewModelNotesToDriverGetValueValueEqualsEmptyStringTextFieldNotesViewRContextianDrawableIcPlusButtonDrawableTextFieldNotesViewRContextianDrawableIcNewNotesDriver = null;
        int viewModelShowPinPointViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable textFieldNotesViewRContextianDrawableIfViewModelNotesToDriverGetValueValueEqualsEmptyStringTextFieldNotesViewRDrawableBgInputButtonUnsetTextFieldNotesViewRDrawableBgInputButtonSet = null;
        java.lang.String viewModelTagSavedLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> viewModelPlaceType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAddressVisible = null;
        com.zalnelin.bluebird.ui.pages.setonmapsavedlocation.SetOnMapSavedLocationViewModel viewModel = mViewModelBinding;
        com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType viewModelPlaceTypeGetValue = null;
        boolean viewModelIsAddressVisibleGetValueBoolean = false;
        java.lang.String viewModelLandmarkSavedLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddressSavedLocation = null;
        java.lang.Boolean viewModelIsAddressVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLandmarkSavedLocation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotesToDriver = null;
        boolean viewModelNotesToDriverGetValueValueEqualsEmptyStringJavaLangObjectNull = false;
        java.lang.Boolean viewModelShowErrorNameGetValue = null;
        java.lang.Boolean viewModelShowPinPointGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTagSavedLocation = null;

        // 0x3ff covers all ten state bits. With none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x3e1 joins address (0x1), place type (0x20), address visibility (0x40), landmark
            // (0x80), the view model (0x100) and full refresh (0x200). These are the four inputs
            // of the place detail widget, which is why they are read together.
            if ((dirtyFlags & 0x3e1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addressSavedLocation
                    viewModelAddressSavedLocation = viewModel.getAddressSavedLocation();
                    // read viewModel.placeType
                    viewModelPlaceType = viewModel.getPlaceType();
                    // read viewModel.isAddressVisible
                    viewModelIsAddressVisible = viewModel.isAddressVisible();
                    // read viewModel.landmarkSavedLocation
                    viewModelLandmarkSavedLocation = viewModel.getLandmarkSavedLocation();
                }
                // Each id matches an onFieldChange case. Passing null, as happens when the view
                // model is null, drops any observer left on an earlier LiveData.
                updateLiveDataRegistration(0, viewModelAddressSavedLocation);
                updateLiveDataRegistration(5, viewModelPlaceType);
                updateLiveDataRegistration(6, viewModelIsAddressVisible);
                updateLiveDataRegistration(7, viewModelLandmarkSavedLocation);


                if (viewModelAddressSavedLocation != null) {
                    // read viewModel.addressSavedLocation.getValue()
                    viewModelAddressSavedLocationGetValue = viewModelAddressSavedLocation.getValue();
                }
                if (viewModelPlaceType != null) {
                    // read viewModel.placeType.getValue()
                    viewModelPlaceTypeGetValue = viewModelPlaceType.getValue();
                }
                if (viewModelIsAddressVisible != null) {
                    // read viewModel.isAddressVisible.getValue()
                    viewModelIsAddressVisibleGetValue = viewModelIsAddressVisible.getValue();
                }
                if (viewModelLandmarkSavedLocation != null) {
                    // read viewModel.landmarkSavedLocation.getValue()
                    viewModelLandmarkSavedLocationGetValue = viewModelLandmarkSavedLocation.getValue();
                }

                // safeUnbox(viewModel.isAddressVisible.getValue())
                viewModelIsAddressVisibleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsAddressVisibleGetValue);
            }
                // 0x302 covers showErrorName (0x2) together with the view model and full refresh
                // bits.
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showErrorName
                            viewModelShowErrorName = viewModel.getShowErrorName();
                        }
                        updateLiveDataRegistration(1, viewModelShowErrorName);


                        if (viewModelShowErrorName != null) {
                            // read viewModel.showErrorName.getValue()
                            viewModelShowErrorNameGetValue = viewModelShowErrorName.getValue();
                        }

                        if((dirtyFlags & 0x302L) != 0) {
                            if(ViewDataBinding.safeUnbox(viewModelShowErrorNameGetValue)) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        // viewModel.showErrorName.getValue() ? View.VISIBLE : View.GONE
                        viewModelShowErrorNameViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelShowErrorNameGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x304 covers showPinPoint (0x4) together with the view model and full refresh
                // bits; the null-to-GONE rule of the error label applies here too.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showPinPoint
                            viewModelShowPinPoint = viewModel.getShowPinPoint();
                        }
                        updateLiveDataRegistration(2, viewModelShowPinPoint);


                        if (viewModelShowPinPoint != null) {
                            // read viewModel.showPinPoint.getValue()
                            viewModelShowPinPointGetValue = viewModelShowPinPoint.getValue();
                        }

                        if((dirtyFlags & 0x304L) != 0) {
                            if(ViewDataBinding.safeUnbox(viewModelShowPinPointGetValue)) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // viewModel.showPinPoint.getValue() ? View.VISIBLE : View.GONE
                        viewModelShowPinPointViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelShowPinPointGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x308 covers notesToDriver (0x8) together with the view model and full refresh
                // bits.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.notesToDriver
                            viewModelNotesToDriver = viewModel.getNotesToDriver();
                        }
                        updateLiveDataRegistration(3, viewModelNotesToDriver);


                        if (viewModelNotesToDriver != null) {
                            // read viewModel.notesToDriver.getValue()
                            viewModelNotesToDriverGetValue = viewModelNotesToDriver.getValue();
                        }


                        // The flag is true only for an actual empty string. A null value keeps it
                        // false and so is styled like typed notes: "" gives bg_input_button_unset
                        // with ic_plus_button_drawable, while null or "abc" gives
                        // bg_input_button_set with ic_new_notes_driver.
                        if (viewModelNotesToDriverGetValue != null) {
                            // read viewModel.notesToDriver.getValue().equals("")
                            viewModelNotesToDriverGetValueValueEqualsEmptyStringJavaLangObjectNull = (viewModelNotesToDriverGetValue).equals("");
                        }
                        if((dirtyFlags & 0x308L) != 0) {
                            if(viewModelNotesToDriverGetValueValueEqualsEmptyStringJavaLangObjectNull) {
                                    dirtyFlags |= 0x20800L;
                            }
                            else {
                                    dirtyFlags |= 0x10400L;
                            }
                        }
                        // viewModel.notesToDriver.getValue().equals("") ? @drawable/bg_input_button_unset : @drawable/bg_input_button_set
                        textFieldNotesViewRContextianDrawableIfViewModelNotesToDriverGetValueValueEqualsEmptyStringTextFieldNotesViewRDrawableBgInputButtonUnsetTextFieldNotesViewRDrawableBgInputButtonSet = ((viewModelNotesToDriverGetValueValueEqualsEmptyStringJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(textFieldNotes.getContext(), R.drawable.bg_input_button_unset)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(textFieldNotes.getContext(), R.drawable.bg_input_button_set)));
                        // viewModel.notesToDriver.getValue().equals("") ? @drawable/ic_plus_button_drawable : @drawable/ic_new_notes_driver
                        textFieldNotesViewRContextianDrawableIfViewModelNotesToDriverGetValueValueEqualsEmptyStringTextFieldNotesViewRContextianDrawableIcPlusButtonDrawableTextFieldNotesViewRContextianDrawableIcNewNotesDriver = ((viewModelNotesToDriverGetValueValueEqualsEmptyStringJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(textFieldNotes.getContext(), R.drawable.ic_plus_button_drawable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(textFieldNotes.getContext(), R.drawable.ic_new_notes_driver)));
                }
                // 0x310 covers tagSavedLocation (0x10) together with the view model and full
                // refresh bits.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tagSavedLocation
                            viewModelTagSavedLocation = viewModel.getTagSavedLocation();
                        }
                        updateLiveDataRegistration(4, viewModelTagSavedLocation);


                        if (viewModelTagSavedLocation != null) {
                            // read viewModel.tagSavedLocation.getValue()
                            viewModelTagSavedLocationGetValue = viewModelTagSavedLocation.getValue();
                        }
                }
        }




        // In the full-refresh pass, the text is written before the watchers are attached further
        // down. The initial value therefore does not flow back through the inverse listener in
        // that pass.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputName, viewModelTagSavedLocationGetValue);
        }
        // Watchers are attached only on a full refresh. Swapping the view model alone (0x100)
        // keeps the existing listeners, which read mViewModelBinding afresh on every change; the
        // null callbacks leave only the inverse listener.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInputEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Gets the value computed in the 0x304 section; the same mask guarantees it was
            // computed in this pass.
            this.ivPinPoint.setVisibility(viewModelShowPinPointViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3e1L) != 0) {

            // The widget receives the place type, landmark, address and the unboxed visibility
            // flag. A change to any one of those four LiveData values re-runs the call with all
            // four current values.
            PlaceDetailWidget.WidgetBindingAdapter.initialize(this.placeDetailWidget, viewModelPlaceTypeGetValue, viewModelLandmarkSavedLocationGetValue, viewModelAddressSavedLocationGetValue, viewModelIsAddressVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The background and the start icon of textFieldNotes are set together from the same
            // empty-string test, so they always match each other.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textFieldNotes, textFieldNotesViewRContextianDrawableIfViewModelNotesToDriverGetValueValueEqualsEmptyStringTextFieldNotesViewRDrawableBgInputButtonUnsetTextFieldNotesViewRDrawableBgInputButtonSet);
            this.textFieldNotes.setStartIconDrawable(textFieldNotesViewRContextianDrawableIfViewModelNotesToDriverGetValueValueEqualsEmptyStringTextFieldNotesViewRContextianDrawableIcPlusButtonDrawableTextFieldNotesViewRContextianDrawableIcNewNotesDriver);
            // Writes the notes into the inner edit text. textInputEditText and textFieldNotes are
            // separate views, the first fed by the notes value and the second styled by it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputEditText, viewModelNotesToDriverGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Shows the name error label only while showErrorName holds true.
            this.tvErrorName.setVisibility(viewModelShowErrorNameViewVISIBLEViewGONE);
        }
    }
}
