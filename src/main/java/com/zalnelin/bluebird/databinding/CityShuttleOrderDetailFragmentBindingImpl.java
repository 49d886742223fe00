/*
 * Binds the city shuttle order detail layout to typed view references and passes all binding work
 * to two nested see-map button bindings. The static tables tell mapBindings where each view lands
 * in a 78-slot array, and the constructor hands those slots to the parent class, registers the two
 * nested bindings and schedules a first pass through invalidateAll. A change reported by either
 * nested binding sets a bit in mDirtyFlags under the object lock. hasPendingBindings reads those
 * bits and then asks the nested bindings, while executeBindings clears the bits before running the
 * nested bindings. The view model passed in is only stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;

/**
 * No view of this layout is written in executeBindings, so the dirty bits here only record whether
 * the nested button bindings need a pass.
 */
public class CityShuttleOrderDetailFragmentBindingImpl extends CityShuttleOrderDetailFragmentBinding  {

    /**
     * Describes the include tags: slot 1 of the array is the parent view that holds both see-map
     * button includes, which go into slots 2 and 3.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression; they take
     * slots 4 to 77, after the root at 0, the include parent at 1 and the two includes at 2 and 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 78 must match the count passed to mapBindings in the first constructor: 1 root
        // + 1 include parent + 2 includes + 74 id views (slots 4 to 77) = 78.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(78);
        // Both includes use the same layout, so both slots hold the same binding type; only their
        // slots, 2 and 3, tell them apart.
        sIncludes.setIncludes(1, 
            new String[] {"view_button_see_map_shuttle", "view_button_see_map_shuttle"},
            new int[] {2, 3},
            new int[] {com.zalnelin.bluebird.R.layout.view_button_see_map_shuttle,
                com.zalnelin.bluebird.R.layout.view_button_see_map_shuttle});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs an id with a fixed slot, and the constructor reads those same slot
        // numbers back, so renumbering an entry here must be matched in the casts there.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeRefresh, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.scrollView, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pageContainer, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvStatusOrder, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerService, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.iconCar, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.lContainerServiceName, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvServiceType, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvServiceName, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerOrderId, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.titleOrderId, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textOrderId, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageCopy, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerETicketInvoice, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerETicket, 19);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icETicket, 20);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvETicket, 21);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.divider, 22);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerInvoice, 23);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icInvoice, 24);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvInvoice, 25);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerTimeTracking, 26);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerScheduleTime, 27);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ic_calendar, 28);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dateInput, 29);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTimeZoneTerms, 30);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerTime, 31);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvHour, 32);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDate, 33);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivPickup, 34);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvPickup, 35);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivDots, 36);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivDropOff, 37);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDropOff, 38);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerTracker, 39);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icTicket, 40);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTicketTitle, 41);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvEmailPhone, 42);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerTimeTracking, 43);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerRelatedSchedule, 44);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitleRelatedSchedule, 45);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.relatedScheduleCard, 46);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvStatusRelatedSchedule, 47);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvRelatedScheduleDate, 48);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.iconCarRelatedSchedule, 49);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvRelatedScheduleTripInfo, 50);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvRelatedScheduleServiceType, 51);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rvFacilities, 52);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnRelatedScheduleSeeDetail, 53);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerRelatedSchedule, 54);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitlePassenger, 55);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rvPassenger, 56);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerDetailPassenger, 57);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPayment, 58);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tripPurposeWidget, 59);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icTripPurpose, 60);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tripPurposeWidgetValue, 61);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerReschedule, 62);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imvRescheduleCard, 63);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitleRescheduleCard, 64);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescRescheduleCard, 65);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.lButtonRescheduleCard, 66);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textButton, 67);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icArrowBlue, 68);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerRescheduleUnavailable, 69);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgShade, 70);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imvRescheduleUnavailableCard, 71);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescRescheduleUnavailableCard, 72);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerReschedule, 73);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerBottomInfo, 74);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icBottomInfo, 75);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvBottomInfo, 76);
        // Slot 77 is the highest index an array of 78 can hold, so a new id view also needs a
        // larger size both in the IncludedLayouts call and in the mapBindings call.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnCancelOrder, 77);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view tree once and returns an array with
     * each view or nested binding at the slot given by the tables above; a slot whose view is not
     * in the tree stays null.
     */
    public CityShuttleOrderDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and passes slots to the parent constructor with casts. A slot holding
     * the wrong type throws ClassCastException here, and the argument order follows the parent's
     * parameter list rather than slot order.
     */
    public CityShuttleOrderDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching ids 0 and 1 that onFieldChange routes
        // to the pickup and drop-off button bindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[77]
            , (android.widget.Button) bindings[53]
            , (com.zalnelin.bluebird.databinding.ViewButtonSeeMapShuttleBinding) bindings[3]
            , (com.zalnelin.bluebird.databinding.ViewButtonSeeMapShuttleBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.zalnelin.bluebird.ui.widgets.cityshuttledetailpaymentwidget.ShuttleDetailPaymentWidget) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[64]
            );
        // Links each nested binding to this one as its containing binding.
        setContainedBinding(this.btnSeeMapDropOff);
        setContainedBinding(this.btnSeeMapPickup);
        // Clears the tag that mapBindings used to find the include parent, so the view no longer
        // carries lookup bookkeeping.
        this.containerTime.setTag(null);
        // Slot 0 holds the layout root; it has no entry in the id table and is kept in this
        // class's own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs last because it touches both nested bindings and requests a rebind, which needs
        // every field above already set; it also replaces the initial -1L flags with 0x8.
        invalidateAll();
    }

    /**
     * Forces a full pass: the own flags become exactly 0x8, which drops any 0x1 or 0x2 bits
     * already set, both nested bindings are invalidated as well, and executeBindings is scheduled
     * through requestRebind.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the change callbacks also write; the calls into the
        // nested bindings stay outside it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        btnSeeMapPickup.invalidateAll();
        btnSeeMapDropOff.invalidateAll();
        requestRebind();
    }

    /**
     * True if any own bit is set or either nested binding has pending work. For example, after
     * only the drop-off binding reports a change, the flags are 0x2 and the first check returns
     * true without asking the nested bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested checks run after the lock is released, so this method never holds this
        // binding's lock while calling into another binding.
        if (btnSeeMapPickup.hasPendingBindings()) {
            return true;
        }
        if (btnSeeMapDropOff.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only stores the reference, null included; no dirty bit changes and no rebind is requested.
     */
    @Override
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    /**
     * Passes the same owner to both nested bindings after the parent call, so their observable
     * data follows the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnSeeMapPickup.setLifecycleOwner(lifecycleOwner);
        btnSeeMapDropOff.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Generic setter keyed by BR ids: only viewModelBinding is accepted and routed to the typed
     * setter, returning true; any other id returns false and changes nothing. A value of the wrong
     * type for the accepted id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Routes a change from an observed local field by its id: 0 goes to the pickup handler, 1 to
     * the drop-off handler, and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBtnSeeMapPickup((com.zalnelin.bluebird.databinding.ViewButtonSeeMapShuttleBinding) object, fieldId);
            case 1 :
                return onChangeBtnSeeMapDropOff((com.zalnelin.bluebird.databinding.ViewButtonSeeMapShuttleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true, so the caller treats the change as needing a rebind; any
     * non-zero fieldId returns false and leaves the flags as they are.
     */
    public final boolean onChangeBtnSeeMapPickup(com.zalnelin.bluebird.databinding.ViewButtonSeeMapShuttleBinding BtnSeeMapPickup, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the pickup handler but with bit 0x2, so both bits can be set together: a
     * pickup change and then a drop-off change give 0x1 | 0x2 = 0x3.
     */
    public final boolean onChangeBtnSeeMapDropOff(com.zalnelin.bluebird.databinding.ViewButtonSeeMapShuttleBinding BtnSeeMapDropOff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every own bit first and then runs whatever the nested bindings have pending. Because
     * the flags are cleared before the nested passes, a change reported during them sets a fresh
     * bit that survives for the next pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's own pass; pickup runs before drop-off.
        androidx.databinding.ViewDataBinding.executeBindingsOn(btnSeeMapPickup);
        androidx.databinding.ViewDataBinding.executeBindingsOn(btnSeeMapDropOff);
    }
}
