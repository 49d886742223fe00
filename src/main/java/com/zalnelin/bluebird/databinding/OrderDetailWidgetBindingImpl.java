/*
 * Maps the inflated order detail layout into a flat array of views, feeds them to the base
 * constructor, and drives rebinding for the single included layout. The static block builds two
 * tables once per class load. sIncludes records that slot 1 hosts the finding_fleet_widget_shimmer
 * include, whose binding goes in slot 2. sViewsWithIds maps each view id to a slot from 3 to 53.
 * mapBindings walks the root with these tables and fills a 54-entry array, and the second
 * constructor casts each entry into a field. Because no variables exist, invalidateAll,
 * hasPendingBindings and executeBindings only manage the dirty flag and forward work to the
 * included shimmer binding.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class OrderDetailWidgetBindingImpl extends OrderDetailWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 54 is the total slot count: slot 0 for the root, slot 1 for the shimmer container, slot
        // 2 for the included binding, and slots 3 to 53 for the views with ids. It must equal the
        // size passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // The arguments are parallel arrays of include tag names, target slots and layout
        // resources, one entry per include inside the view at slot 1. Adding another include there
        // means extending all three arrays together.
        sIncludes.setIncludes(1, 
            new String[] {"finding_fleet_widget_shimmer"},
            new int[] {2},
            new int[] {R.layout.finding_fleet_widget_shimmer});
        // Each put pairs a resource id with a slot index, so these views are found by id rather
        // than by tag. The slot numbers are the indices the constructor reads; renumbering one
        // requires changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scrollableBody, 4);
        sViewsWithIds.put(R.id.bannerTopInfoWidget, 5);
        sViewsWithIds.put(R.id.tvDragToHide, 6);
        sViewsWithIds.put(R.id.bannerInfoWidget, 7);
        sViewsWithIds.put(R.id.bookingCodeWidget, 8);
        sViewsWithIds.put(R.id.findingFleetWidget, 9);
        sViewsWithIds.put(R.id.getDriverWidget, 10);
        sViewsWithIds.put(R.id.driverInformationOrderWidget, 11);
        sViewsWithIds.put(R.id.orderDetailRatingWidget, 12);
        sViewsWithIds.put(R.id.tipWidget, 13);
        sViewsWithIds.put(R.id.paymentRefreshWidget, 14);
        sViewsWithIds.put(R.id.dividerOrderDetail1, 15);
        sViewsWithIds.put(R.id.adsOn, 16);
        sViewsWithIds.put(R.id.timeScheduleWidget, 17);
        sViewsWithIds.put(R.id.ezPointHistoryWidget, 18);
        sViewsWithIds.put(R.id.orderTrack, 19);
        sViewsWithIds.put(R.id.deliveryOrderTrack, 20);
        sViewsWithIds.put(R.id.dividerOrderDetail2, 21);
        sViewsWithIds.put(R.id.ly_package_type, 22);
        sViewsWithIds.put(R.id.package_type_icon, 23);
        sViewsWithIds.put(R.id.tv_package_type, 24);
        sViewsWithIds.put(R.id.rentalAreaWidget, 25);
        sViewsWithIds.put(R.id.paymentOrderWidget, 26);
        sViewsWithIds.put(R.id.rescheduleOrderWidget, 27);
        sViewsWithIds.put(R.id.rescheduledOrderInformation, 28);
        sViewsWithIds.put(R.id.iconInfo, 29);
        sViewsWithIds.put(R.id.textInfo, 30);
        sViewsWithIds.put(R.id.estimatedMeteredBannerInfoWidget, 31);
        sViewsWithIds.put(R.id.additionalCostWidget, 32);
        sViewsWithIds.put(R.id.handlingFeeWidget, 33);
        sViewsWithIds.put(R.id.liveTrackingWidget, 34);
        sViewsWithIds.put(R.id.callAndChatWidget, 35);
        sViewsWithIds.put(R.id.btnPhone, 36);
        sViewsWithIds.put(R.id.ivPhone, 37);
        sViewsWithIds.put(R.id.tvPhone, 38);
        sViewsWithIds.put(R.id.btnChat, 39);
        sViewsWithIds.put(R.id.tripPurposeWidget, 40);
        sViewsWithIds.put(R.id.icTripPurpose, 41);
        sViewsWithIds.put(R.id.tripPurposeWidgetValue, 42);
        sViewsWithIds.put(R.id.soidWidget, 43);
        sViewsWithIds.put(R.id.tvSoidLabel, 44);
        sViewsWithIds.put(R.id.tvSoid, 45);
        sViewsWithIds.put(R.id.icCopySoid, 46);
        sViewsWithIds.put(R.id.tvNotesGBDailyCancel, 47);
        sViewsWithIds.put(R.id.btnCancel, 48);
        sViewsWithIds.put(R.id.tvNotesCancellation, 49);
        sViewsWithIds.put(R.id.btnCompleteOrderContainer, 50);
        sViewsWithIds.put(R.id.carbonSavingsEmissionBannerInfoWidget, 51);
        sViewsWithIds.put(R.id.btnCompleteOrder, 52);
        sViewsWithIds.put(R.id.loadingView, 53);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This is the binding for the included shimmer layout, read from slot 2 and registered below
     * as a child. Its pending work therefore runs from this binding's executeBindings.
     */
    @Nullable
    public final com.zalnelin.bluebird.databinding.FindingFleetWidgetShimmerBinding findingFleetShimmerBinding;

    /**
     * Used at inflation time: mapBindings scans root once and returns the 54-entry array that the
     * second constructor consumes.
     */
    public OrderDetailWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Each index here must match the slot set in the static tables, and the argument order must
     * match the base constructor. For example, shimmer takes bindings[1], the include host, while
     * toolbar takes bindings[3] from R.id.toolbar. The 0 passed as the field count means no
     * observable fields are tracked.
     */
    public OrderDetailWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.AdditionalCostWidget) bindings[32]
            , (com.zalnelin.bluebird.ui.widgets.AdsOnWidget) bindings[16]
            , (com.zalnelin.bluebird.ui.widgets.BannerInfoWidget) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.BookingCodeInfoWidget) bindings[8]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.zalnelin.bluebird.ui.widgets.CarbonSavingsEmissionInfoWidget) bindings[51]
            , (com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (com.zalnelin.bluebird.ui.widgets.DriverInformationOrderWidget) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.BannerInfoWidget) bindings[31]
            , (com.zalnelin.bluebird.ui.widgets.OrderDetailEZPointWidget) bindings[18]
            , (com.zalnelin.bluebird.ui.widgets.FindingFleetWidget) bindings[9]
            , (com.zalnelin.bluebird.ui.widgets.GetDriverWidget) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.HandlingFeeWidget) bindings[33]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[37]
            , (com.zalnelin.bluebird.ui.widgets.LiveTrackingWidget) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.zalnelin.bluebird.ui.widgets.OrderDetailRatingWidget) bindings[12]
            , (com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget) bindings[26]
            , (com.zalnelin.bluebird.ui.widgets.PaymentRefreshWidget) bindings[14]
            , (com.zalnelin.bluebird.ui.widgets.rentalareawidget.RentalAreaWidget) bindings[25]
            , (com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget.RescheduleOrderWidget) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ScrollView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (com.zalnelin.bluebird.ui.widgets.TimeScheduleOrderWidget) bindings[17]
            , (com.zalnelin.bluebird.ui.widgets.TipWidget) bindings[13]
            , (com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            );
        // Slot 0 holds the root layout. Its tag only served to locate the view during mapping, so
        // it is cleared here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.findingFleetShimmerBinding = (com.zalnelin.bluebird.databinding.FindingFleetWidgetShimmerBinding) bindings[2];
        // Makes this binding the parent of the included one, so the child hands its rebind
        // requests up to this binding instead of scheduling its own.
        setContainedBinding(this.findingFleetShimmerBinding);
        // Slot 1 has no entry in sViewsWithIds, so it was found by its tag; that tag is cleared
        // for the same reason as the root's.
        this.shimmer.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // This call comes last so every field, including the included binding that invalidateAll
        // touches, is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets. It replaces the all-ones starting
                // value, and any non-zero value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so the coming rebind also refreshes the included shimmer
        // views.
        findingFleetShimmerBinding.invalidateAll();
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the child is asked only afterward,
        // outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (findingFleetShimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored; the result is true for
        // any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the child runs, so an invalidation that arrives during the
        // run sets a flag again instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No view in this layout takes a bound value, so the only work is running the included
        // shimmer binding's pending bindings.
        executeBindingsOn(findingFleetShimmerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
