/*
 * Binds the reschedule form layout to a ShuttleFormRescheduleViewModel by pushing the current
 * string of its departure and return LiveData into two edit-text widgets. The constructor takes
 * the views that mapBindings found and passes them to the base class; after that, all state passes
 * through the bitmask mDirtyFlags. setViewModelBinding, invalidateAll and the LiveData change
 * callbacks only set bits and ask for a rebind. executeBindings later reads and clears those bits,
 * re-registers the LiveData observers and calls the widget adapters only for the parts whose bits
 * were set. Every read and write of mDirtyFlags happens under a lock on this.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.AddressEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.PickupEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.cityshuttle.CityShuttleDateEditTextWidget;

public class ShuttleFormRescheduleFragmentBindingImpl extends ShuttleFormRescheduleFragmentBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the bindings array. Slots 0, 1 and 2 are not listed;
     * the constructor's casts show they hold the root container and the two edit-text widgets.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.formContainer, 4);
        sViewsWithIds.put(R.id.bottomSheetContainer, 5);
        sViewsWithIds.put(R.id.departureReturnContainer, 6);
        sViewsWithIds.put(R.id.llSwitchLocation, 7);
        sViewsWithIds.put(R.id.ivSwitchLocation, 8);
        sViewsWithIds.put(R.id.clCityShuttleFormFragmentTitle, 9);
        sViewsWithIds.put(R.id.tvCityShuttleFormFragmentTitle, 10);
        sViewsWithIds.put(R.id.cicleIconInfo, 11);
        sViewsWithIds.put(R.id.dateEditTextWidget, 12);
        sViewsWithIds.put(R.id.seatEditTextWidget, 13);
        sViewsWithIds.put(R.id.serviceEditTextWidget, 14);
        sViewsWithIds.put(R.id.autoHeightView, 15);
        sViewsWithIds.put(R.id.actionContainer, 16);
        sViewsWithIds.put(R.id.btnAction, 17);
    }

    public ShuttleFormRescheduleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 must be larger than the highest slot used, which is 17 for
        // btnAction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ShuttleFormRescheduleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: one observable slot for the departure LiveData (slot 0)
        // and one for the return LiveData (slot 1). It must match the slot ids used with
        // updateLiveDataRegistration and onFieldChange. Each cast must agree with its slot number
        // and with the view's real type in the layout, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[16]
                , (View) bindings[15]
                , (ConstraintLayout) bindings[5]
                , (Button) bindings[17]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (CityShuttleDateEditTextWidget) bindings[12]
                , (PickupEditTextWidget) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[7]
                , (DestinationEditTextWidget) bindings[2]
                , (CharmEditTextWidget) bindings[13]
                , (CharmEditTextWidget) bindings[14]
                , (TextView) bindings[10]
                );
        // The views in slots 0, 1 and 2 are retagged after mapping: the container and the
        // departure field get fixed string tags, and the return field's tag is cleared.
        this.cityShuttleFormContainer.setTag("clCityShuttleFormContainer");
        this.departureEditText.setTag("etwDepartureEditText");
        this.returnEditText.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, so the first executeBindings fills both widgets even
        // before any view model is set; in that case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending bits are replaced by bit 3 alone. Bit 3
            // is in both the departure mask 0xd and the return mask 0xe, so the next pass
            // refreshes both widgets.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The check runs under the
            // same lock as the flag writes, so it does not race with them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding id is accepted. Any other id returns false and changes no
        // state, which tells the caller the variable does not belong to this layout.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.shuttleformreschedule.ShuttleFormRescheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.shuttleformreschedule.ShuttleFormRescheduleViewModel ViewModelBinding) {
        // The reference is stored before bit 2 is set, so the rebind requested below reads the new
        // view model. A null view model is allowed; it makes both widgets receive null.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModelBinding);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is the departure
        // LiveData and 1 is the return LiveData. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingDepartureEditTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingReturnTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBindingDepartureEditTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingDepartureEditTextValue, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true. Any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                        return true;
        }
                    return false;
    }
    public final boolean onChangeViewModelBindingReturnTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingReturnTextValue, int fieldId) {
        // Same rule as the departure callback, but it sets bit 1, which only the return mask 0xe
        // contains.
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // bindings run then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindingDepartureEditTextValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingReturnTextValue = null;
        java.lang.String viewModelBindingReturnTextValueGetValue = null;
        com.zalnelin.bluebird.ui.pages.shuttleformreschedule.ShuttleFormRescheduleViewModel viewModelBinding = mViewModelBinding;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindingDepartureEditTextValue = null;

        // 0xf covers all four bits; if none is set, there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: the departure value changed, the view model was replaced, or
            // everything was invalidated. For example, a departure LiveData update leaves
            // dirtyFlags at 0x1. That passes 0xd but not 0xe, so only the departure widget is
            // refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.getDepartureEditTextValue()
                        viewModelBindingDepartureEditTextValue = viewModelBinding.getDepartureEditTextValue();
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData. If the
                    // view model or its LiveData is null, the observer is dropped, so updates from
                    // a replaced view model stop reaching onFieldChange.
                    updateLiveDataRegistration(0, viewModelBindingDepartureEditTextValue);


                    if (viewModelBindingDepartureEditTextValue != null) {
                        // read viewModelBinding.getDepartureEditTextValue().getValue()
                        viewModelBindingDepartureEditTextValueGetValue = viewModelBindingDepartureEditTextValue.getValue();
                    }
            }
            // 0xe is bits 1, 2 and 3. A new view model (0x4) passes both this mask and 0xd, so
            // both values are read again.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.getReturnTextValue()
                        viewModelBindingReturnTextValue = viewModelBinding.getReturnTextValue();
                    }
                    // Does for slot 1 what slot 0 gets above, so return-value updates arrive as
                    // localFieldId 1.
                    updateLiveDataRegistration(1, viewModelBindingReturnTextValue);


                    if (viewModelBindingReturnTextValue != null) {
                        // read viewModelBinding.getReturnTextValue().getValue()
                        viewModelBindingReturnTextValueGetValue = viewModelBindingReturnTextValue.getValue();
                    }
            }
        }
        // Uses the same mask as the read, so the widget gets the value just read, or null when the
        // view model, its LiveData or the value is missing.
        if ((dirtyFlags & 0xdL) != 0) {

            CharmEditTextWidget.WidgetBindingAdapter.initialize(this.departureEditText, viewModelBindingDepartureEditTextValueGetValue);
        }
        // The return value is applied only when bit 1, 2 or 3 was set, so a departure-only update
        // leaves this widget untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            AddressEditTextWidget.WidgetBindingAdapter.initialize(this.returnEditText, viewModelBindingReturnTextValueGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8. The
     * mapping comment below gives the meaning of each bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.departureEditTextValue
        flag 1 (0x2L): viewModelBinding.returnTextValue
        flag 2 (0x4L): viewModelBinding
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
