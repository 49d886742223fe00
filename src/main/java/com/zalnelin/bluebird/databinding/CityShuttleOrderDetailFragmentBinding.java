/*
 * Holds the view references for a screen layout, one public final field per exposed view, plus a
 * slot for its view model. A concrete subclass passes every view, already located, to the
 * constructor, which stores each one under the field of the same name. After that the view fields
 * never change for the binding's lifetime. btnSeeMapDropOff and btnSeeMapPickup are child bindings
 * of an included layout rather than views. The view model sits in mViewModelBinding, is read
 * through getViewModelBinding and is written by the subclass's setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailViewModel;

public abstract class CityShuttleOrderDetailFragmentBinding extends ViewDataBinding {
    /**
     * Both buttons are platform Button widgets, and this class attaches no click listener to
     * either.
     */
    public final android.widget.Button btnCancelOrder;
    public final android.widget.Button btnRelatedScheduleSeeDetail;
    /**
     * Not a view but a child binding, so its views are reached through its own fields. The pickup
     * field below has the same type.
     */
    public final ViewButtonSeeMapShuttleBinding btnSeeMapDropOff;
    public final ViewButtonSeeMapShuttleBinding btnSeeMapPickup;
    /**
     * ConstraintLayout containers are typed by their concrete class, so constraint-specific calls
     * need no cast.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout containerBottomInfo;
    public final android.widget.LinearLayout containerETicket;
    public final androidx.constraintlayout.widget.ConstraintLayout containerETicketInvoice;
    public final android.widget.LinearLayout containerInvoice;
    public final androidx.constraintlayout.widget.ConstraintLayout containerOrderId;
    /**
     * Typed as the app's own payment widget rather than a platform layout, so its own methods can
     * be called on this field directly.
     */
    public final com.zalnelin.bluebird.ui.widgets.cityshuttledetailpaymentwidget.ShuttleDetailPaymentWidget containerPayment;
    public final androidx.constraintlayout.widget.ConstraintLayout containerRelatedSchedule;
    public final androidx.constraintlayout.widget.ConstraintLayout containerReschedule;
    public final androidx.constraintlayout.widget.ConstraintLayout containerRescheduleUnavailable;
    public final androidx.constraintlayout.widget.ConstraintLayout containerScheduleTime;
    public final androidx.constraintlayout.widget.ConstraintLayout containerService;
    public final androidx.constraintlayout.widget.ConstraintLayout containerTime;
    public final androidx.constraintlayout.widget.ConstraintLayout containerTimeTracking;
    public final android.widget.TextView dateInput;
    /**
     * Dividers are typed as plain View, so only the base View API is available on them without a
     * cast.
     */
    public final View divider;
    public final View dividerDetailPassenger;
    public final View dividerRelatedSchedule;
    public final View dividerReschedule;
    public final View dividerTime;
    public final View dividerTimeTracking;
    public final View dividerTracker;
    /**
     * Icons are held as ImageView, and this class sets no drawable on any of them.
     */
    public final android.widget.ImageView icArrowBlue;
    public final android.widget.ImageView icBottomInfo;
    public final android.widget.ImageView icCalendar;
    public final android.widget.ImageView icETicket;
    public final android.widget.ImageView icInvoice;
    public final android.widget.ImageView icTicket;
    public final android.widget.ImageView icTripPurpose;
    public final android.widget.ImageView iconCar;
    public final android.widget.ImageView iconCarRelatedSchedule;
    public final android.widget.ImageView imageCopy;
    public final android.widget.ImageView imgShade;
    public final android.widget.ImageView imvRescheduleCard;
    public final android.widget.ImageView imvRescheduleUnavailableCard;
    public final android.widget.ImageView ivDots;
    public final android.widget.ImageView ivDropOff;
    public final android.widget.ImageView ivPickup;
    /**
     * These two are typed as LinearLayout, so casting them to ConstraintLayout would throw
     * ClassCastException.
     */
    public final android.widget.LinearLayout lButtonRescheduleCard;
    public final android.widget.LinearLayout lContainerServiceName;
    public final androidx.constraintlayout.widget.ConstraintLayout pageContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout relatedScheduleCard;
    /**
     * This class sets no adapter or layout manager on either RecyclerView and only keeps the
     * references.
     */
    public final androidx.recyclerview.widget.RecyclerView rvFacilities;
    public final androidx.recyclerview.widget.RecyclerView rvPassenger;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * This class registers no refresh listener on the swipe container and does not scroll the
     * scroll view above.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView textButton;
    public final android.widget.TextView textOrderId;
    public final android.widget.TextView titleOrderId;
    /**
     * Same ToolbarWidget type that the list payment binding casts its slot 1 to.
     */
    public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;
    public final androidx.constraintlayout.widget.ConstraintLayout tripPurposeWidget;
    public final android.widget.TextView tripPurposeWidgetValue;
    public final android.widget.TextView tvBottomInfo;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvDescRescheduleCard;
    public final android.widget.TextView tvDescRescheduleUnavailableCard;
    public final android.widget.TextView tvDropOff;
    public final android.widget.TextView tvETicket;
    public final android.widget.TextView tvEmailPhone;
    public final android.widget.TextView tvHour;
    public final android.widget.TextView tvInvoice;
    public final android.widget.TextView tvPickup;
    public final android.widget.TextView tvRelatedScheduleDate;
    public final android.widget.TextView tvRelatedScheduleServiceType;
    public final android.widget.TextView tvRelatedScheduleTripInfo;
    public final android.widget.TextView tvServiceName;
    public final android.widget.TextView tvServiceType;
    public final android.widget.TextView tvStatusOrder;
    public final android.widget.TextView tvStatusRelatedSchedule;
    public final android.widget.TextView tvTicketTitle;
    public final android.widget.TextView tvTimeZoneTerms;
    public final android.widget.TextView tvTitlePassenger;
    public final android.widget.TextView tvTitleRelatedSchedule;
    public final android.widget.TextView tvTitleRescheduleCard;
    /**
     * Unlike the view fields, this one is neither final nor set by the constructor, so it starts
     * null. Being public, any code can also write it.
     */
    public CityShuttleOrderDetailViewModel mViewModelBinding;

    /**
     * Parameters come in the same order as the fields and are stored without checks. A caller that
     * swaps two arguments of the same type, for example two TextViews, still compiles but wires
     * the wrong view to that field.
     */
    public CityShuttleOrderDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancelOrder, android.widget.Button btnRelatedScheduleSeeDetail, ViewButtonSeeMapShuttleBinding btnSeeMapDropOff, ViewButtonSeeMapShuttleBinding btnSeeMapPickup, androidx.constraintlayout.widget.ConstraintLayout containerBottomInfo, android.widget.LinearLayout containerETicket, androidx.constraintlayout.widget.ConstraintLayout containerETicketInvoice, android.widget.LinearLayout containerInvoice, androidx.constraintlayout.widget.ConstraintLayout containerOrderId, com.zalnelin.bluebird.ui.widgets.cityshuttledetailpaymentwidget.ShuttleDetailPaymentWidget containerPayment, androidx.constraintlayout.widget.ConstraintLayout containerRelatedSchedule, androidx.constraintlayout.widget.ConstraintLayout containerReschedule, androidx.constraintlayout.widget.ConstraintLayout containerRescheduleUnavailable, androidx.constraintlayout.widget.ConstraintLayout containerScheduleTime, androidx.constraintlayout.widget.ConstraintLayout containerService, androidx.constraintlayout.widget.ConstraintLayout containerTime, androidx.constraintlayout.widget.ConstraintLayout containerTimeTracking, android.widget.TextView dateInput, View divider, View dividerDetailPassenger, View dividerRelatedSchedule, View dividerReschedule, View dividerTime, View dividerTimeTracking, View dividerTracker, android.widget.ImageView icArrowBlue, android.widget.ImageView icBottomInfo, android.widget.ImageView icCalendar, android.widget.ImageView icETicket, android.widget.ImageView icInvoice, android.widget.ImageView icTicket, android.widget.ImageView icTripPurpose, android.widget.ImageView iconCar, android.widget.ImageView iconCarRelatedSchedule, android.widget.ImageView imageCopy, android.widget.ImageView imgShade, android.widget.ImageView imvRescheduleCard, android.widget.ImageView imvRescheduleUnavailableCard, android.widget.ImageView ivDots, android.widget.ImageView ivDropOff, android.widget.ImageView ivPickup, android.widget.LinearLayout lButtonRescheduleCard, android.widget.LinearLayout lContainerServiceName, androidx.constraintlayout.widget.ConstraintLayout pageContainer, androidx.constraintlayout.widget.ConstraintLayout relatedScheduleCard, androidx.recyclerview.widget.RecyclerView rvFacilities, androidx.recyclerview.widget.RecyclerView rvPassenger, androidx.core.widget.NestedScrollView scrollView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, android.widget.TextView textButton, android.widget.TextView textOrderId, android.widget.TextView titleOrderId, com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar, androidx.constraintlayout.widget.ConstraintLayout tripPurposeWidget, android.widget.TextView tripPurposeWidgetValue, android.widget.TextView tvBottomInfo, android.widget.TextView tvDate, android.widget.TextView tvDescRescheduleCard, android.widget.TextView tvDescRescheduleUnavailableCard, android.widget.TextView tvDropOff, android.widget.TextView tvETicket, android.widget.TextView tvEmailPhone, android.widget.TextView tvHour, android.widget.TextView tvInvoice, android.widget.TextView tvPickup, android.widget.TextView tvRelatedScheduleDate, android.widget.TextView tvRelatedScheduleServiceType, android.widget.TextView tvRelatedScheduleTripInfo, android.widget.TextView tvServiceName, android.widget.TextView tvServiceType, android.widget.TextView tvStatusOrder, android.widget.TextView tvStatusRelatedSchedule, android.widget.TextView tvTicketTitle, android.widget.TextView tvTimeZoneTerms, android.widget.TextView tvTitlePassenger, android.widget.TextView tvTitleRelatedSchedule, android.widget.TextView tvTitleRescheduleCard) {
        // _bindingComponent, the root and the observable-field count go to ViewDataBinding.
        // _localFieldCount sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once, here, so nothing in this class can repoint it
        // later.
        this.btnCancelOrder = btnCancelOrder;
        this.btnRelatedScheduleSeeDetail = btnRelatedScheduleSeeDetail;
        // Child bindings are stored like views, and the constructor passes no state on to them.
        this.btnSeeMapDropOff = btnSeeMapDropOff;
        this.btnSeeMapPickup = btnSeeMapPickup;
        this.containerBottomInfo = containerBottomInfo;
        this.containerETicket = containerETicket;
        this.containerETicketInvoice = containerETicketInvoice;
        this.containerInvoice = containerInvoice;
        this.containerOrderId = containerOrderId;
        this.containerPayment = containerPayment;
        this.containerRelatedSchedule = containerRelatedSchedule;
        this.containerReschedule = containerReschedule;
        this.containerRescheduleUnavailable = containerRescheduleUnavailable;
        this.containerScheduleTime = containerScheduleTime;
        this.containerService = containerService;
        this.containerTime = containerTime;
        this.containerTimeTracking = containerTimeTracking;
        this.dateInput = dateInput;
        this.divider = divider;
        this.dividerDetailPassenger = dividerDetailPassenger;
        this.dividerRelatedSchedule = dividerRelatedSchedule;
        this.dividerReschedule = dividerReschedule;
        this.dividerTime = dividerTime;
        this.dividerTimeTracking = dividerTimeTracking;
        this.dividerTracker = dividerTracker;
        this.icArrowBlue = icArrowBlue;
        this.icBottomInfo = icBottomInfo;
        this.icCalendar = icCalendar;
        this.icETicket = icETicket;
        this.icInvoice = icInvoice;
        this.icTicket = icTicket;
        this.icTripPurpose = icTripPurpose;
        this.iconCar = iconCar;
        this.iconCarRelatedSchedule = iconCarRelatedSchedule;
        this.imageCopy = imageCopy;
        this.imgShade = imgShade;
        this.imvRescheduleCard = imvRescheduleCard;
        this.imvRescheduleUnavailableCard = imvRescheduleUnavailableCard;
        this.ivDots = ivDots;
        this.ivDropOff = ivDropOff;
        this.ivPickup = ivPickup;
        this.lButtonRescheduleCard = lButtonRescheduleCard;
        this.lContainerServiceName = lContainerServiceName;
        this.pageContainer = pageContainer;
        this.relatedScheduleCard = relatedScheduleCard;
        this.rvFacilities = rvFacilities;
        this.rvPassenger = rvPassenger;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.textButton = textButton;
        this.textOrderId = textOrderId;
        this.titleOrderId = titleOrderId;
        // The toolbar is stored as given, with no title or listener set on it here.
        this.toolbar = toolbar;
        this.tripPurposeWidget = tripPurposeWidget;
        this.tripPurposeWidgetValue = tripPurposeWidgetValue;
        this.tvBottomInfo = tvBottomInfo;
        this.tvDate = tvDate;
        this.tvDescRescheduleCard = tvDescRescheduleCard;
        this.tvDescRescheduleUnavailableCard = tvDescRescheduleUnavailableCard;
        this.tvDropOff = tvDropOff;
        this.tvETicket = tvETicket;
        this.tvEmailPhone = tvEmailPhone;
        this.tvHour = tvHour;
        this.tvInvoice = tvInvoice;
        this.tvPickup = tvPickup;
        this.tvRelatedScheduleDate = tvRelatedScheduleDate;
        this.tvRelatedScheduleServiceType = tvRelatedScheduleServiceType;
        this.tvRelatedScheduleTripInfo = tvRelatedScheduleTripInfo;
        this.tvServiceName = tvServiceName;
        this.tvServiceType = tvServiceType;
        this.tvStatusOrder = tvStatusOrder;
        this.tvStatusRelatedSchedule = tvStatusRelatedSchedule;
        this.tvTicketTitle = tvTicketTitle;
        this.tvTimeZoneTerms = tvTimeZoneTerms;
        this.tvTitlePassenger = tvTitlePassenger;
        this.tvTitleRelatedSchedule = tvTitleRelatedSchedule;
        // Last assignment: every declared view field now holds the argument of the same name,
        // including any null a caller passed.
        this.tvTitleRescheduleCard = tvTitleRescheduleCard;
    }

    /**
     * Left abstract so the concrete binding decides how a new view model is stored and whether
     * storing it schedules a rebind.
     */
    public abstract void setViewModelBinding(CityShuttleOrderDetailViewModel viewModelBinding);

    /**
     * Marked Nullable because this class never assigns mViewModelBinding, so it returns null until
     * something sets the view model.
     */
    @Nullable
    public CityShuttleOrderDetailViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
