/*
 * Wraps the inflated order detail page layout. The two static tables tell mapBindings which of 53
 * slots each view lands in. The constructor then pulls the views out of that array and hands them
 * to the superclass fields. The page binds no variables or observable fields, so its only pending
 * work is passing invalidation and execution on to the included shimmer layout held in
 * mboundView1. The flags start all-set, the constructor's invalidateAll narrows them to one bit,
 * and executeBindings clears them after running the included binding.
 */
package com.zalnelin.bluebird.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderDetailPageWidgetBindingImpl extends OrderDetailPageWidgetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 53 covers index 0 for the root, 1 for the shimmer container, 2 for the
        // included binding, and 3 through 52 for the id table below. Adding a view means raising
        // this number and the count passed to mapBindings together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        // The view in slot 1 holds one included finding_fleet_widget_shimmer layout, whose binding
        // object is stored in slot 2. The three arrays are parallel, so a second include needs an
        // entry at the same position in each.
        sIncludes.setIncludes(1, 
            new String[] {"finding_fleet_widget_shimmer"},
            new int[] {2},
            new int[] {com.zalnelin.bluebird.R.layout.finding_fleet_widget_shimmer});
        // Maps each view id to its slot in the bindings array; for example, btnCancel lands in
        // slot 47, which the constructor casts to Button for the superclass. Ids must be unique,
        // because putting a repeated key into a SparseIntArray overwrites the earlier slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeRefresh, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.scrollableBody, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bannerTopInfoWidget, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDragToHide, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bannerInfoWidget, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bookingCodeWidget, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.findingFleetWidget, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.orderTimeOutWidget, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTimeOutTitle, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTimeOutSubtitle, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icTimeOut, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.getDriverWidget, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.driverInformationOrderWidget, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.handlingFeeWidget, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tipWidget, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.paymentRefreshWidget, 19);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.orderDetailRatingWidget, 20);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerOrderDetail1, 21);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.adsOn, 22);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.timeScheduleWidget, 23);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ezPointHistoryWidget, 24);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.orderTrack, 25);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.deliveryOrderTrack, 26);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerOrderDetail2, 27);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ly_package_type, 28);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.package_type_icon, 29);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_package_type, 30);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rentalAreaWidget, 31);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.paymentOrderWidget, 32);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rescheduleOrderWidget, 33);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rescheduledOrderInformation, 34);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.iconInfo, 35);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textInfo, 36);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.additionalCostWidget, 37);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.liveTrackingWidget, 38);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tripPurposeWidget, 39);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icTripPurpose, 40);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tripPurposeWidgetValue, 41);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.soidWidget, 42);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvSoidLabel, 43);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvSoid, 44);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icCopySoid, 45);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvNotesGBDailyCancel, 46);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnCancel, 47);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvNotesCancellation, 48);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnCompleteOrderContainer, 49);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.carbonSavingsEmissionBannerInfoWidget, 50);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnCompleteOrder, 51);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.loadingView, 52);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.zalnelin.bluebird.databinding.FindingFleetWidgetShimmerBinding mboundView1;
    /**
     * A single bit, 0x1, stands for every binding being stale. The initial -1L sets all bits until
     * the constructor's invalidateAll replaces it with 0x1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public OrderDetailPageWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root's view tree and fills a 53-entry array using the two static
        // tables; the three-argument constructor then reads from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    public OrderDetailPageWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so the first is
        // slot 37 and the second is slot 22. Each cast must match the view's real class in the
        // layout, or construction fails with ClassCastException. The 0 says this binding observes
        // no fields.
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.AdditionalCostWidget) bindings[37]
            , (com.zalnelin.bluebird.ui.widgets.AdsOnWidget) bindings[22]
            , (com.zalnelin.bluebird.ui.widgets.BannerInfoWidget) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.BookingCodeInfoWidget) bindings[9]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (com.zalnelin.bluebird.ui.widgets.CarbonSavingsEmissionInfoWidget) bindings[50]
            , (com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget) bindings[26]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (com.zalnelin.bluebird.ui.widgets.DriverInformationOrderWidget) bindings[16]
            , (com.zalnelin.bluebird.ui.widgets.OrderDetailEZPointWidget) bindings[24]
            , (com.zalnelin.bluebird.ui.widgets.FindingFleetWidget) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.GetDriverWidget) bindings[15]
            , (com.zalnelin.bluebird.ui.widgets.HandlingFeeWidget) bindings[17]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[35]
            , (com.zalnelin.bluebird.ui.widgets.LiveTrackingWidget) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.zalnelin.bluebird.ui.widgets.OrderDetailRatingWidget) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget) bindings[32]
            , (com.zalnelin.bluebird.ui.widgets.PaymentRefreshWidget) bindings[19]
            , (com.zalnelin.bluebird.ui.widgets.rentalareawidget.RentalAreaWidget) bindings[31]
            , (com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget.RescheduleOrderWidget) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ScrollView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (com.zalnelin.bluebird.ui.widgets.TimeScheduleOrderWidget) bindings[23]
            , (com.zalnelin.bluebird.ui.widgets.TipWidget) bindings[18]
            , (com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag on the root that mapBindings used to locate it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.FindingFleetWidgetShimmerBinding) bindings[2];
        // Registers the included binding as a child of this one, so it is tied to this binding as
        // its container.
        setContainedBinding(this.mboundView1);
        // shimmer is the superclass field filled from slot 1; its tag is cleared in the same way
        // as the root's.
        this.shimmer.setTag(null);
        // Stores this binding on the root view, so a later lookup for that view returns this
        // object instead of binding the view again.
        setRootTag(root);
        // Must come after mboundView1 is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with executeBindings or hasPendingBindings running
        // on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the included layout stale as well, so the next pass rebinds both.
        mboundView1.invalidateAll();
        // Schedules a pass that ends in executeBindings, rather than binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. This check runs before the included binding is
            // asked, and that query happens outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification reaches this method, so this path
        // never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work runs, so an invalidateAll that arrives during
            // the pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The page has no expressions of its own; the pass only runs the included binding's
        // pending work.
        executeBindingsOn(mboundView1);
    }
}
