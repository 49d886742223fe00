/*
 * Declares typed references to the views with ids in the order_detail_page_widget layout, so
 * callers reach each one through a field instead of a lookup by id. The subclass built by the data
 * binding library passes every view to the constructor, which stores each in a public final field.
 * The static inflate methods are the entry point: they inflate the layout and return that subclass
 * typed as this abstract class. The fields and the constructor parameters follow the same order,
 * sorted by name.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;

/**
 * The class is abstract, so instances come from inflate, which lets the data binding library build
 * the concrete binding for this layout.
 */
public abstract class OrderDetailPageWidgetBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, so the reference never changes for the
     * life of the binding, although the view it points to can still be shown, hidden or updated.
     */
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.AdditionalCostWidget additionalCostWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.AdsOnWidget adsOn;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.BannerInfoWidget bannerInfoWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget bannerTopInfoWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.BookingCodeInfoWidget bookingCodeWidget;
    /**
     * The two buttons share a type, as do the many ConstraintLayout, ImageView and TextView
     * fields, so the compiler cannot catch two of them being swapped in the constructor; only the
     * parameter order keeps each view in its own field.
     */
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnCompleteOrder;
    @NonNull
    public final ConstraintLayout btnCompleteOrderContainer;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.CarbonSavingsEmissionInfoWidget carbonSavingsEmissionBannerInfoWidget;
    /**
     * deliveryOrderTrack and orderTrack below have different widget types from separate classes in
     * the ordertrack package, so code written for one does not apply to the other without a
     * change.
     */
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget deliveryOrderTrack;
    /**
     * Both dividers are typed as plain View, so only the methods of View are available on them
     * without a cast.
     */
    @NonNull
    public final View dividerOrderDetail1;
    @NonNull
    public final View dividerOrderDetail2;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.DriverInformationOrderWidget driverInformationOrderWidget;
    /**
     * The field name differs from its type name, OrderDetailEZPointWidget; use the field name as
     * it stands when reaching this widget.
     */
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.OrderDetailEZPointWidget ezPointHistoryWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.FindingFleetWidget findingFleetWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.GetDriverWidget getDriverWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.HandlingFeeWidget handlingFeeWidget;
    @NonNull
    public final ImageView icCopySoid;
    @NonNull
    public final ImageView icTimeOut;
    @NonNull
    public final ImageView icTripPurpose;
    @NonNull
    public final ImageView iconInfo;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.LiveTrackingWidget liveTrackingWidget;
    @NonNull
    public final ConstraintLayout loadingView;
    @NonNull
    public final ConstraintLayout lyPackageType;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.OrderDetailRatingWidget orderDetailRatingWidget;
    @NonNull
    public final ConstraintLayout orderTimeOutWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget orderTrack;
    @NonNull
    public final ImageView packageTypeIcon;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget paymentOrderWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.PaymentRefreshWidget paymentRefreshWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.rentalareawidget.RentalAreaWidget rentalAreaWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget.RescheduleOrderWidget rescheduleOrderWidget;
    @NonNull
    public final ConstraintLayout rescheduledOrderInformation;
    @NonNull
    public final ScrollView scrollableBody;
    /**
     * ShimmerFrameLayout comes from Facebook's shimmer library, so this layout needs that library
     * on the classpath.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final ConstraintLayout soidWidget;
    /**
     * SwipeRefreshLayout is the androidx view; scrollableBody above is a framework ScrollView, and
     * each is stored here with its own concrete type.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textInfo;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.TimeScheduleOrderWidget timeScheduleWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.TipWidget tipWidget;
    /**
     * The toolbar is typed as the app's PlainToolbarWidget rather than a framework toolbar, so its
     * methods are whatever that widget class exposes.
     */
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget toolbar;
    @NonNull
    public final ConstraintLayout tripPurposeWidget;
    @NonNull
    public final TextView tripPurposeWidgetValue;
    @NonNull
    public final TextView tvDragToHide;
    @NonNull
    public final TextView tvNotesCancellation;
    @NonNull
    public final TextView tvNotesGBDailyCancel;
    @NonNull
    public final TextView tvPackageType;
    @NonNull
    public final TextView tvSoid;
    @NonNull
    public final TextView tvSoidLabel;
    @NonNull
    public final TextView tvTimeOutSubtitle;
    @NonNull
    public final TextView tvTimeOutTitle;
    /**
     * Parameters arrive in the same order as the fields, sorted by name; the ten TextView
     * parameters alone make order the only guard against a view being stored in the wrong field.
     */
    public OrderDetailPageWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zalnelin.bluebird.ui.widgets.AdditionalCostWidget additionalCostWidget,
        com.zalnelin.bluebird.ui.widgets.AdsOnWidget adsOn,
        com.zalnelin.bluebird.ui.widgets.BannerInfoWidget bannerInfoWidget,
        com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget bannerTopInfoWidget,
        com.zalnelin.bluebird.ui.widgets.BookingCodeInfoWidget bookingCodeWidget,
        Button btnCancel, Button btnCompleteOrder, ConstraintLayout btnCompleteOrderContainer,
        com.zalnelin.bluebird.ui.widgets.CarbonSavingsEmissionInfoWidget carbonSavingsEmissionBannerInfoWidget,
        com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget deliveryOrderTrack,
        View dividerOrderDetail1, View dividerOrderDetail2,
        com.zalnelin.bluebird.ui.widgets.DriverInformationOrderWidget driverInformationOrderWidget,
        com.zalnelin.bluebird.ui.widgets.OrderDetailEZPointWidget ezPointHistoryWidget,
        com.zalnelin.bluebird.ui.widgets.FindingFleetWidget findingFleetWidget,
        com.zalnelin.bluebird.ui.widgets.GetDriverWidget getDriverWidget,
        com.zalnelin.bluebird.ui.widgets.HandlingFeeWidget handlingFeeWidget, ImageView icCopySoid,
        ImageView icTimeOut, ImageView icTripPurpose, ImageView iconInfo,
        com.zalnelin.bluebird.ui.widgets.LiveTrackingWidget liveTrackingWidget,
        @NonNull ConstraintLayout loadingView, ConstraintLayout lyPackageType,
        com.zalnelin.bluebird.ui.widgets.OrderDetailRatingWidget orderDetailRatingWidget,
        ConstraintLayout orderTimeOutWidget,
        com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget orderTrack,
        ImageView packageTypeIcon,
        com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget paymentOrderWidget,
        com.zalnelin.bluebird.ui.widgets.PaymentRefreshWidget paymentRefreshWidget,
        com.zalnelin.bluebird.ui.widgets.rentalareawidget.RentalAreaWidget rentalAreaWidget,
        com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget.RescheduleOrderWidget rescheduleOrderWidget,
        ConstraintLayout rescheduledOrderInformation, ScrollView scrollableBody,
        ShimmerFrameLayout shimmer, ConstraintLayout soidWidget, SwipeRefreshLayout swipeRefresh,
        TextView textInfo,
        com.zalnelin.bluebird.ui.widgets.TimeScheduleOrderWidget timeScheduleWidget,
        com.zalnelin.bluebird.ui.widgets.TipWidget tipWidget,
        @NonNull com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget toolbar,
        ConstraintLayout tripPurposeWidget, TextView tripPurposeWidgetValue, TextView tvDragToHide,
        TextView tvNotesCancellation, TextView tvNotesGBDailyCancel, TextView tvPackageType,
        TextView tvSoid, TextView tvSoidLabel, TextView tvTimeOutSubtitle,
        TextView tvTimeOutTitle) {
        // The superclass keeps the binding component and root, and _localFieldCount sets how many
        // observables the concrete binding may register.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned as passed: @NonNull is an annotation that nothing here enforces,
        // so a null from the subclass would be stored unchanged.
        this.additionalCostWidget = additionalCostWidget;
        this.adsOn = adsOn;
        this.bannerInfoWidget = bannerInfoWidget;
        this.bannerTopInfoWidget = bannerTopInfoWidget;
        this.bookingCodeWidget = bookingCodeWidget;
        this.btnCancel = btnCancel;
        this.btnCompleteOrder = btnCompleteOrder;
        this.btnCompleteOrderContainer = btnCompleteOrderContainer;
        this.carbonSavingsEmissionBannerInfoWidget = carbonSavingsEmissionBannerInfoWidget;
        this.deliveryOrderTrack = deliveryOrderTrack;
        this.dividerOrderDetail1 = dividerOrderDetail1;
        this.dividerOrderDetail2 = dividerOrderDetail2;
        this.driverInformationOrderWidget = driverInformationOrderWidget;
        this.ezPointHistoryWidget = ezPointHistoryWidget;
        this.findingFleetWidget = findingFleetWidget;
        this.getDriverWidget = getDriverWidget;
        this.handlingFeeWidget = handlingFeeWidget;
        this.icCopySoid = icCopySoid;
        this.icTimeOut = icTimeOut;
        this.icTripPurpose = icTripPurpose;
        this.iconInfo = iconInfo;
        this.liveTrackingWidget = liveTrackingWidget;
        this.loadingView = loadingView;
        this.lyPackageType = lyPackageType;
        this.orderDetailRatingWidget = orderDetailRatingWidget;
        this.orderTimeOutWidget = orderTimeOutWidget;
        this.orderTrack = orderTrack;
        this.packageTypeIcon = packageTypeIcon;
        this.paymentOrderWidget = paymentOrderWidget;
        this.paymentRefreshWidget = paymentRefreshWidget;
        this.rentalAreaWidget = rentalAreaWidget;
        this.rescheduleOrderWidget = rescheduleOrderWidget;
        this.rescheduledOrderInformation = rescheduledOrderInformation;
        this.scrollableBody = scrollableBody;
        this.shimmer = shimmer;
        this.soidWidget = soidWidget;
        this.swipeRefresh = swipeRefresh;
        this.textInfo = textInfo;
        this.timeScheduleWidget = timeScheduleWidget;
        this.tipWidget = tipWidget;
        this.toolbar = toolbar;
        this.tripPurposeWidget = tripPurposeWidget;
        this.tripPurposeWidgetValue = tripPurposeWidgetValue;
        this.tvDragToHide = tvDragToHide;
        this.tvNotesCancellation = tvNotesCancellation;
        this.tvNotesGBDailyCancel = tvNotesGBDailyCancel;
        this.tvPackageType = tvPackageType;
        this.tvSoid = tvSoid;
        this.tvSoidLabel = tvSoidLabel;
        this.tvTimeOutSubtitle = tvTimeOutSubtitle;
        this.tvTimeOutTitle = tvTimeOutTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view itself; with true, the inflated view is added to root.
     */
    @NonNull
    public static OrderDetailPageWidgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The next call passes the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout resource and returns the binding the library registers
     * for it, cast to this class. Passing a bindingComponent here supplies a component for this
     * one inflation, in place of the default used by the shorter overload.
     */
    @NonNull
    public static OrderDetailPageWidgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OrderDetailPageWidgetBinding>inflateInternal(inflater, R.layout.order_detail_page_widget, root, attachToRoot, bindingComponent);
    }
}
