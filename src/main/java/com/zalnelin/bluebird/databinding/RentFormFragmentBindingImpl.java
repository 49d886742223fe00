/*
 * Connects the rent form layout to a RentFormViewModel. The constructor maps the inflated view
 * tree into fields, and seven LiveData values from the view model are observed in slots 0 to 6. A
 * change to one of those values reaches onFieldChange, which sets the matching bit in mDirtyFlags;
 * setting a new view model sets bit 0x80, and invalidateAll sets 0x100. executeBindings then takes
 * and clears the bits under the object lock, re-reads only the LiveData whose masks meet those
 * bits, re-registers their observers and pushes the values to the button, the address and schedule
 * widgets and the end-time text. For each value, its slot number, its onFieldChange case and its
 * bit must stay in step.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.AddressEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.ScheduleEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.ScheduleHourEditTextWidget;

public class RentFormFragmentBindingImpl extends RentFormFragmentBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression; each gets a slot from 7 to 14 in the
        // bindings array, after slots 0 to 6, which hold the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 7);
        sViewsWithIds.put(R.id.covidTongueWidget, 8);
        sViewsWithIds.put(R.id.bottomSheetContainer, 9);
        sViewsWithIds.put(R.id.llSwitchLocation, 10);
        sViewsWithIds.put(R.id.ivSwitchLocation, 11);
        sViewsWithIds.put(R.id.tvRentFormFragmentTitle, 12);
        sViewsWithIds.put(R.id.autoHeightView, 13);
        sViewsWithIds.put(R.id.actionContainer, 14);
    }

    public RentFormFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 15-element array with one entry per slot from 0 to 14, then hands
        // that array to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "cast"})
    public RentFormFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields and matches LiveData slots 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange; each cast fixes a slot to its view type,
        // so a slot index that disagrees with the layout fails here with ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.CovidTongueWidget) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.PickupEditTextWidget) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalnelin.bluebird.ui.widgets.ScheduleEditTextWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ScheduleHourEditTextWidget) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // The bound views were found through their tags during mapping; clearing the tags leaves
        // those views with no tag once they are held in fields.
        this.btnAction.setTag(null);
        this.destinationEditText.setTag(null);
        this.pickupEditText.setTag(null);
        this.rentFormContainer.setTag(null);
        this.scheduleEditTextWidget.setTag(null);
        this.scheduleHourEditTextWidget.setTag(null);
        this.tvRentEndTime.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then schedules the first
        // full pass so every bound view gets its initial value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every mask in executeBindings includes 0x100, so the next pass refreshes all seven
        // values at once; plain assignment loses nothing, because 0x100 alone already opens every
        // branch.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means executeBindings still has work to do; this binding has no child
        // bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.rentform.RentFormViewModel ViewModelBinding) {
        // The field is written outside the lock. Every mask in executeBindings includes bit 0x80,
        // so the next pass re-reads all seven LiveData from the new model, or resets the views to
        // null, false or 0 defaults when the model is null.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property-change listeners with id 16 before scheduling the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModelBinding variable is accepted; any other id returns false, and an
        // object of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.rentform.RentFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; an
        // unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingPickupEditTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingRentEndTimeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingIsScheduleHourLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingIsActionButtonEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingScheduleDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingSelectedHour((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBindingDropOffTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBindingPickupEditTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPickupEditTextValue, int fieldId) {
        // Only fieldId 0, the whole-value change, marks bit 0x1; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2; only the visibility of tvRentEndTime depends on it.
     */
    public final boolean onChangeViewModelBindingRentEndTimeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBindingRentEndTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which feeds both the clickable state and the initialize call of the hour
     * widget.
     */
    public final boolean onChangeViewModelBindingIsScheduleHourLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsScheduleHourLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which is read only for the enabled state of btnAction.
     */
    public final boolean onChangeViewModelBindingIsActionButtonEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsActionButtonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which feeds only the schedule date widget.
     */
    public final boolean onChangeViewModelBindingScheduleDate(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelBindingScheduleDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20; it shares mask 0x1a4 with the loading flag, so a new hour also causes the
     * loading value to be read again.
     */
    public final boolean onChangeViewModelBindingSelectedHour(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBindingSelectedHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40, which feeds only the destination widget.
     */
    private boolean onChangeViewModelBindingDropOffTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingDropOffTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a LiveData change that lands during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, and these defaults reach the views when the
        // model or a LiveData is null: a null visibility unboxes to 0, which is View.VISIBLE, and
        // a null enable flag leaves btnAction disabled.
        boolean viewModelBindingIsActionButtonEnableGetValueJavaLangBooleanFalse = false;
        java.lang.String viewModelBindingPickupEditTextValueGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBindingIsScheduleHourLoadingGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBindingRentEndTimeVisibilityGetValue = 0;
        java.util.Date viewModelBindingScheduleDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsActionButtonEnable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingDropOffTextValue = null;
        com.zalnelin.bluebird.ui.pages.rentform.RentFormViewModel viewModelBinding = mViewModelBinding;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBindingRentEndTimeVisibility = null;
        java.lang.String viewModelBindingDropOffTextValueGetValue = null;
        java.lang.Integer viewModelBindingRentEndTimeVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBindingSelectedHour = null;
        java.lang.Integer viewModelBindingSelectedHourGetValue = null;
        boolean scheduleHourEditTextWidgetClickableViewModelBindingIsScheduleHourLoadingGetValueJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelBindingIsActionButtonEnableGetValue = null;
        java.lang.Boolean viewModelBindingIsScheduleHourLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsScheduleHourLoading = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelBindingScheduleDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingPickupEditTextValue = null;

        // 0x1ff covers all nine bits; when none is set there is nothing to read, and every view
        // setter below is skipped as well.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is one value's own bit plus 0x80 and 0x100. Here 0x181 = 0x1 | 0x80 |
            // 0x100, so the pickup text is re-read when it changes, when the view model changes,
            // or on invalidateAll.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.pickupEditTextValue
                        viewModelBindingPickupEditTextValue = viewModelBinding.getPickupEditTextValue();
                    }
                    // Called even when the LiveData is null, so slot 0 follows whichever LiveData
                    // the current view model returns.
                    updateLiveDataRegistration(0, viewModelBindingPickupEditTextValue);


                    if (viewModelBindingPickupEditTextValue != null) {
                        // read viewModelBinding.pickupEditTextValue.getValue()
                        viewModelBindingPickupEditTextValueGetValue = viewModelBindingPickupEditTextValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.rentEndTimeVisibility
                        viewModelBindingRentEndTimeVisibility = viewModelBinding.getRentEndTimeVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelBindingRentEndTimeVisibility);


                    // getValue may return null; the safeUnbox call that follows turns a null into
                    // 0.
                    if (viewModelBindingRentEndTimeVisibility != null) {
                        // read viewModelBinding.rentEndTimeVisibility.getValue()
                        viewModelBindingRentEndTimeVisibilityGetValue = viewModelBindingRentEndTimeVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBinding.rentEndTimeVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBindingRentEndTimeVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingRentEndTimeVisibilityGetValue);
            }
            // 0x1a4 = 0x4 | 0x20 | 0x80 | 0x100, so the loading flag and the selected hour are
            // always read together, because the initialize call of the hour widget takes both.
            if ((dirtyFlags & 0x1a4L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.isScheduleHourLoading
                        viewModelBindingIsScheduleHourLoading = viewModelBinding.isScheduleHourLoading();

                        // read viewModelBinding.getSelectedHour()
                        viewModelBindingSelectedHour = viewModelBinding.getSelectedHour();
                    }
                    // Slots 2 and 5 must match cases 2 and 5 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelBindingIsScheduleHourLoading);
                    updateLiveDataRegistration(5, viewModelBindingSelectedHour);


                    if (viewModelBindingIsScheduleHourLoading != null) {
                        // read viewModelBinding.isScheduleHourLoading.getValue()
                        viewModelBindingIsScheduleHourLoadingGetValue = viewModelBindingIsScheduleHourLoading.getValue();
                    }

                    if (viewModelBindingSelectedHour != null) {
                        // read viewModelBinding.selectedHour.getValue()
                        viewModelBindingSelectedHourGetValue = viewModelBindingSelectedHour.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBinding.isScheduleHourLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBindingIsScheduleHourLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsScheduleHourLoadingGetValue);
                // The narrower mask 0x184 leaves out 0x20, so a change of the selected hour alone
                // does not recompute clickability. The widget is clickable only while loading is
                // not true, and a null loading value unboxes to false, which leaves the widget
                // clickable.
                if((dirtyFlags & 0x184L) != 0) {
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModelBinding.isScheduleHourLoading.getValue())
                    scheduleHourEditTextWidgetClickableViewModelBindingIsScheduleHourLoadingGetValueJavaLangBooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBindingIsScheduleHourLoadingGetValue) ? (false) : (true));
                }
            }
            // 0x188 adds the action-button enable bit 0x8 to 0x180.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.isActionButtonEnable
                        viewModelBindingIsActionButtonEnable = viewModelBinding.isActionButtonEnable();
                    }
                    updateLiveDataRegistration(3, viewModelBindingIsActionButtonEnable);


                    // The safeUnbox call that follows maps a null value to false, which disables
                    // the button.
                    if (viewModelBindingIsActionButtonEnable != null) {
                        // read viewModelBinding.isActionButtonEnable.getValue()
                        viewModelBindingIsActionButtonEnableGetValue = viewModelBindingIsActionButtonEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBinding.isActionButtonEnable.getValue())
                    viewModelBindingIsActionButtonEnableGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsActionButtonEnableGetValue);
            }
            // 0x190 selects the schedule date; the Date is passed on without unboxing, so it may
            // still be null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.scheduleDate
                        viewModelBindingScheduleDate = viewModelBinding.getScheduleDate();
                    }
                    updateLiveDataRegistration(4, viewModelBindingScheduleDate);


                    if (viewModelBindingScheduleDate != null) {
                        // read viewModelBinding.scheduleDate.getValue()
                        viewModelBindingScheduleDateGetValue = viewModelBindingScheduleDate.getValue();
                    }
            }
            // 0x1c0 combines the drop-off text bit 0x40 with 0x180.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.dropOffTextValue
                        viewModelBindingDropOffTextValue = viewModelBinding.getDropOffTextValue();
                    }
                    updateLiveDataRegistration(6, viewModelBindingDropOffTextValue);


                    if (viewModelBindingDropOffTextValue != null) {
                        // read viewModelBinding.dropOffTextValue.getValue()
                        viewModelBindingDropOffTextValueGetValue = viewModelBindingDropOffTextValue.getValue();
                    }
            }
        }
        // Each view setter below repeats the mask of the read block that produced its value, so a
        // view is touched only on a pass that recomputed its input.
        if ((dirtyFlags & 0x188L) != 0) {

            this.btnAction.setEnabled(viewModelBindingIsActionButtonEnableGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The drop-off text goes to destinationEditText through the adapter of
            // AddressEditTextWidget, and a null string is passed on unchanged.
            AddressEditTextWidget.WidgetBindingAdapter.initialize(this.destinationEditText, viewModelBindingDropOffTextValueGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The pickup text goes to pickupEditText through the adapter of CharmEditTextWidget,
            // and a null string is passed on unchanged.
            CharmEditTextWidget.WidgetBindingAdapter.initialize(this.pickupEditText, viewModelBindingPickupEditTextValueGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ScheduleEditTextWidget.WidgetBindingAdapter.initialize(this.scheduleEditTextWidget, viewModelBindingScheduleDateGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Runs only on 0x4, 0x80 or 0x100, so a pass started by a new hour alone does not
            // touch clickability.
            this.scheduleHourEditTextWidget.setClickable(scheduleHourEditTextWidgetClickableViewModelBindingIsScheduleHourLoadingGetValueJavaLangBooleanFalse);
        }
        // Unlike setClickable above, this also runs on 0x20; for example, a new selected hour
        // alone, with dirty bits 0x20, reaches only this call and passes both the hour and the
        // current loading flag.
        if ((dirtyFlags & 0x1a4L) != 0) {

            ScheduleHourEditTextWidget.WidgetBindingAdapter.initialize(this.scheduleHourEditTextWidget, viewModelBindingSelectedHourGetValue, androidxDatabindingViewDataBindingSafeUnboxViewModelBindingIsScheduleHourLoadingGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The unboxed Integer goes straight to setVisibility, so the LiveData is expected to
            // hold one of the View visibility constants; a null gives VISIBLE.
            this.tvRentEndTime.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBindingRentEndTimeVisibilityGetValue);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from the moment the field is
     * initialised; the constructor's invalidateAll then replaces the value with 0x100. The bits
     * follow the mapping below.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.pickupEditTextValue
        flag 1 (0x2L): viewModelBinding.rentEndTimeVisibility
        flag 2 (0x4L): viewModelBinding.isScheduleHourLoading
        flag 3 (0x8L): viewModelBinding.isActionButtonEnable
        flag 4 (0x10L): viewModelBinding.scheduleDate
        flag 5 (0x20L): viewModelBinding.selectedHour
        flag 6 (0x40L): viewModelBinding.dropOffTextValue
        flag 7 (0x80L): viewModelBinding
        flag 8 (0x100L): null
    flag mapping end*/
}
