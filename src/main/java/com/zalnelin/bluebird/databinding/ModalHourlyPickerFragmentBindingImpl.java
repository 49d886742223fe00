/*
 * Binds a modal layout with hourly and daily pickers to a ModalHourlyPickerViewModel, whose four
 * LiveData values set the warning row's visibility, the visibility of the two description and
 * picker pairs, and the enabled state of both action buttons. Changes arrive through onFieldChange
 * or setViewModelBinding, which set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads and re-registers only the LiveData whose bits are
 * set, and pushes the values into the views. Bits 0x1 to 0x8 stand for the four LiveData, 0x10 for
 * the view model itself and 0x20 for a full invalidation.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalhourlypicker.ModalHourlyPickerViewModel;

public class ModalHourlyPickerFragmentBindingImpl extends ModalHourlyPickerFragmentBinding  {

    /**
     * No included layouts are used, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array: those views fill slots 8 to
        // 16, while slots 0 to 7 are the root and the tagged views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.btnPerHour, 9);
        sViewsWithIds.put(R.id.btnPerDays, 10);
        sViewsWithIds.put(R.id.containerHourly, 11);
        sViewsWithIds.put(R.id.llTimePicker, 12);
        sViewsWithIds.put(R.id.imageRentWarning, 13);
        sViewsWithIds.put(R.id.tvWarning, 14);
        sViewsWithIds.put(R.id.containerDaily, 15);
        sViewsWithIds.put(R.id.llDayPicker, 16);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ModalHourlyPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 17-slot array, one entry for each slot 0 to 16, before delegating
        // to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ModalHourlyPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching registration indexes 0 to 3 in
        // executeBindings; the casts must follow the parent constructor's parameter order, and
        // each index must match the slot given in sViewsWithIds or by the layout tags.
        super(bindingComponent, root, 4
            , (Button) bindings[4]
            , (Button) bindings[7]
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[11]
            , (NumberPicker) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[3]
            , (NumberPicker) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            );
        // Each tagged view has its tag cleared once mapBindings has found it.
        this.btnAction.setTag(null);
        this.btnActionDaily.setTag(null);
        this.dayPicker.setTag(null);
        this.description.setTag(null);
        this.descriptionDaily.setTag(null);
        this.llWarningGbRent.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timePicker.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x20 instead of ORing it in; that bit is part of every
                // mask in executeBindings, so all four reads and all view updates run on the next
                // pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id changes nothing and returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (16 == variableId) {
            setViewModelBinding((ModalHourlyPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(ModalHourlyPickerViewModel ViewModelBinding) {
        // The field is written before the lock is taken; bit 0x10 then makes every LiveData read
        // re-run against the new view model, including a null one.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(16) tells property listeners that the view model variable changed,
        // and requestRebind schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0
        // warning, 1 daily description, 2 description, 3 save button. Any other index returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingIsWarningVisible((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingIsDailyDescriptionVisible((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingIsDescriptionVisible((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingIsSaveButtonEnable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIsWarningVisible(MutableLiveData<Integer> ViewModelBindingIsWarningVisible, int fieldId) {
        // fieldId 0 is a whole-value change of the LiveData; it sets bit 0x1, which masks 0x31 and
        // 0x3f include, and returns true to report the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIsDailyDescriptionVisible(MutableLiveData<Integer> ViewModelBindingIsDailyDescriptionVisible, int fieldId) {
        // Same rule for the daily description LiveData, with bit 0x2 read under mask 0x32.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIsDescriptionVisible(MutableLiveData<Integer> ViewModelBindingIsDescriptionVisible, int fieldId) {
        // Same rule for the description LiveData, with bit 0x4 read under mask 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIsSaveButtonEnable(MutableLiveData<Boolean> ViewModelBindingIsSaveButtonEnable, int fieldId) {
        // Same rule for the save-enabled LiveData, with bit 0x8 read under mask 0x38.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // These defaults apply when the view model or a LiveData is null: visibility values stay
        // 0, which equals View.VISIBLE, and the save flag stays false, so both buttons are
        // disabled.
        long dirtyFlags = 0;
        int viewModelBindingIsWarningVisibleGetValue = 0;
        int viewModelBindingIsDailyDescriptionVisibleGetValue = 0;
        int viewModelBindingIsDescriptionVisibleGetValue = 0;
        boolean viewModelBindingIsSaveButtonEnableGetValue = false;
        LiveData<Integer> viewModelBindingIsWarningVisible = null;
        LiveData<Integer> viewModelBindingIsDailyDescriptionVisible = null;
        LiveData<Integer> viewModelBindingIsDescriptionVisible = null;
        LiveData<Boolean> viewModelBindingIsSaveButtonEnable = null;

        // Flags are copied and zeroed in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModalHourlyPickerViewModel viewModelBinding = mViewModelBinding;
        // 0x3f covers all six bits; each inner mask joins one LiveData bit with 0x10 and 0x20, so
        // a view model swap or a full invalidation refreshes everything.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only the save LiveData changed, dirtyFlags is 0x8; masks 0x31, 0x32 and
            // 0x34 give zero, so only the 0x38 block re-reads its LiveData and updates the
            // buttons.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.isWarningVisible()
                        viewModelBindingIsWarningVisible = viewModelBinding.isWarningVisible();
                    }
                    // Slot 0 is the localFieldId that onFieldChange later receives for this
                    // LiveData; it is registered even when null, so the slot follows the current
                    // view model.
                    updateLiveDataRegistration(0, viewModelBindingIsWarningVisible);


                    // safeUnbox turns a null value into 0, so an unset LiveData shows its views as
                    // View.VISIBLE.
                    if (viewModelBindingIsWarningVisible != null) {
                        // read viewModelBinding.isWarningVisible().getValue()
                        viewModelBindingIsWarningVisibleGetValue = ViewDataBinding.safeUnbox(viewModelBindingIsWarningVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.isDailyDescriptionVisible()
                        viewModelBindingIsDailyDescriptionVisible = viewModelBinding.isDailyDescriptionVisible();
                    }
                    updateLiveDataRegistration(1, viewModelBindingIsDailyDescriptionVisible);


                    if (viewModelBindingIsDailyDescriptionVisible != null) {
                        // read viewModelBinding.isDailyDescriptionVisible().getValue()
                        viewModelBindingIsDailyDescriptionVisibleGetValue = ViewDataBinding.safeUnbox(viewModelBindingIsDailyDescriptionVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.isDescriptionVisible()
                        viewModelBindingIsDescriptionVisible = viewModelBinding.isDescriptionVisible();
                    }
                    updateLiveDataRegistration(2, viewModelBindingIsDescriptionVisible);


                    if (viewModelBindingIsDescriptionVisible != null) {
                        // read viewModelBinding.isDescriptionVisible().getValue()
                        viewModelBindingIsDescriptionVisibleGetValue = ViewDataBinding.safeUnbox(viewModelBindingIsDescriptionVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.isSaveButtonEnable()
                        viewModelBindingIsSaveButtonEnable = viewModelBinding.isSaveButtonEnable();
                    }
                    updateLiveDataRegistration(3, viewModelBindingIsSaveButtonEnable);


                    if (viewModelBindingIsSaveButtonEnable != null) {
                        // read viewModelBinding.isSaveButtonEnable().getValue()
                        viewModelBindingIsSaveButtonEnableGetValue = ViewDataBinding.safeUnbox(viewModelBindingIsSaveButtonEnable.getValue());
                    }
            }
        }
        // Both buttons share the single save-enabled value.
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnAction.setEnabled(viewModelBindingIsSaveButtonEnableGetValue);
            this.btnActionDaily.setEnabled(viewModelBindingIsSaveButtonEnableGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The Integer goes straight to setVisibility, so the view model must supply
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.dayPicker.setVisibility(viewModelBindingIsDailyDescriptionVisibleGetValue);
            this.descriptionDaily.setVisibility(viewModelBindingIsDailyDescriptionVisibleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.description.setVisibility(viewModelBindingIsDescriptionVisibleGetValue);
            this.timePicker.setVisibility(viewModelBindingIsDescriptionVisibleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.llWarningGbRent.setVisibility(viewModelBindingIsWarningVisibleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
