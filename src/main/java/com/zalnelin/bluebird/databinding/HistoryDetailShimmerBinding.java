/*
 * Holds typed, non-null references to the views of the history-detail shimmer layout, so callers
 * can reach each view directly instead of searching the tree by id. The class is abstract: a
 * subclass maps the inflated view tree into an array of slots, casts each entry to its type and
 * passes it into the constructor, which stores it in a final field. The ViewDataBinding super call
 * sets up the root view, the binding component and the observed-field count before any view field
 * is assigned. Two of the fields are containers that host included layouts, and the bindings for
 * those included layouts are held by the subclass, not here.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget;
import com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget;

public abstract class HistoryDetailShimmerBinding extends ViewDataBinding {
    @NonNull
    public final Button btnReorder;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final TextView carInfo;
    @NonNull
    public final ConstraintLayout containerBottomView;
    @NonNull
    public final ConstraintLayout containerDetailPayment;
    @NonNull
    public final ConstraintLayout containerDriverInfo;
    @NonNull
    public final LinearLayout containerOrderId;
    @NonNull
    public final ConstraintLayout containerRating;
    /**
     * Custom track widgets from the app's ordertrack package; this class only stores the reference
     * and never calls into them.
     */
    @NonNull
    public final DeliveryOrderTrackWidget deliveryOrderTrack;
    @NonNull
    public final TextView driverName;
    @NonNull
    public final ImageView imageCopy;
    @NonNull
    public final ImageView imageDriver;
    @NonNull
    public final TextView informationText;
    @NonNull
    public final ImageView ivMap;
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final LinearLayout llDriverContent;
    /**
     * Container that hosts the included need-help shimmer layout; the subclass fills it from slot
     * 2 and keeps the included binding itself in a separate field.
     */
    @NonNull
    public final LinearLayout needHelpWidget;
    @NonNull
    public final ConstraintLayout orderTrackContainer;
    @NonNull
    public final OrderTrackWidget orderTrackHistory;
    /**
     * Container that hosts the included rating shimmer layout; the subclass fills it from slot 1
     * and clears its lookup tag after mapping.
     */
    @NonNull
    public final LinearLayout ratingHistoryWidget;
    @NonNull
    public final ScrollView scrollableBody;
    @NonNull
    public final TextView statusPayment;
    @NonNull
    public final TextView textOrderId;
    @NonNull
    public final TextView textRequested;
    @NonNull
    public final TextView textSOID;
    @NonNull
    public final TextView textSeeMore;
    @NonNull
    public final TextView textService;
    @NonNull
    public final TextView titleOrderId;
    @NonNull
    public final TextView titlePaymentMethod;
    @NonNull
    public final TextView titleRating;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final View vSeparator;
    @NonNull
    public final View vSeparator2;
    @NonNull
    public final View vSeparator3;

    /**
     * Parameters arrive in alphabetical field order, not layout order, so each argument must match
     * its field by name; swapping two of the same type, such as the three separators, would still
     * compile but would point the fields at the wrong views. _localFieldCount is forwarded to
     * ViewDataBinding as the number of observable fields it tracks, and the subclass shown passes
     * 0.
     */
    public HistoryDetailShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Button btnReorder, Button btnShare, TextView carInfo, ConstraintLayout containerBottomView,
                                          ConstraintLayout containerDetailPayment, ConstraintLayout containerDriverInfo,
                                          LinearLayout containerOrderId, ConstraintLayout containerRating,
                                          DeliveryOrderTrackWidget deliveryOrderTrack, TextView driverName,
                                          ImageView imageCopy, ImageView imageDriver, TextView informationText,
                                          ImageView ivMap, ImageView ivStar1, LinearLayout llDriverContent,
                                          LinearLayout needHelpWidget, ConstraintLayout orderTrackContainer,
                                          OrderTrackWidget orderTrackHistory, LinearLayout ratingHistoryWidget,
                                          ScrollView scrollableBody, TextView statusPayment, TextView textOrderId,
                                          TextView textRequested, TextView textSOID, TextView textSeeMore,
                                          TextView textService, TextView titleOrderId, TextView titlePaymentMethod,
                                          TextView titleRating, TextView totalPrice, View vSeparator, View vSeparator2,
                                          View vSeparator3) {
        // The super call has to come first; it records the root and component, and then each final
        // field is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReorder = btnReorder;
        this.btnShare = btnShare;
        this.carInfo = carInfo;
        this.containerBottomView = containerBottomView;
        this.containerDetailPayment = containerDetailPayment;
        this.containerDriverInfo = containerDriverInfo;
        this.containerOrderId = containerOrderId;
        this.containerRating = containerRating;
        this.deliveryOrderTrack = deliveryOrderTrack;
        this.driverName = driverName;
        this.imageCopy = imageCopy;
        this.imageDriver = imageDriver;
        this.informationText = informationText;
        this.ivMap = ivMap;
        this.ivStar1 = ivStar1;
        this.llDriverContent = llDriverContent;
        this.needHelpWidget = needHelpWidget;
        this.orderTrackContainer = orderTrackContainer;
        this.orderTrackHistory = orderTrackHistory;
        this.ratingHistoryWidget = ratingHistoryWidget;
        this.scrollableBody = scrollableBody;
        this.statusPayment = statusPayment;
        this.textOrderId = textOrderId;
        this.textRequested = textRequested;
        this.textSOID = textSOID;
        this.textSeeMore = textSeeMore;
        this.textService = textService;
        this.titleOrderId = titleOrderId;
        this.titlePaymentMethod = titlePaymentMethod;
        this.titleRating = titleRating;
        this.totalPrice = totalPrice;
        this.vSeparator = vSeparator;
        this.vSeparator2 = vSeparator2;
        this.vSeparator3 = vSeparator3;
    }

}
