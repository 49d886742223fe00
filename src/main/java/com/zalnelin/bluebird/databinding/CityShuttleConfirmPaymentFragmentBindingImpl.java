/*
 * Builds the concrete binding for the confirm payment layout. A static table gives each of 40 view
 * ids a slot in the array that mapBindings fills from the inflated tree, and the constructor casts
 * each slot into the matching parent field. The layout declares no variables and no observed
 * fields, so the dirty flag only tracks the first bind. The constructor calls invalidateAll, which
 * sets the flag and requests a rebind, and executeBindings clears the flag without writing to any
 * view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class CityShuttleConfirmPaymentFragmentBindingImpl extends CityShuttleConfirmPaymentFragmentBinding {

    /**
     * The value null means no included layouts need bindings of their own.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 40, and slot 0 is kept for the root view read as bindings[0]. A
        // slot number is not tied to a field's position in the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.card_countdown, 3);
        sViewsWithIds.put(R.id.counterIcon, 4);
        sViewsWithIds.put(R.id.counterTitle, 5);
        sViewsWithIds.put(R.id.countDownMinuteLabel, 6);
        sViewsWithIds.put(R.id.tv_countdown_minute, 7);
        sViewsWithIds.put(R.id.countDownSecondLabel, 8);
        sViewsWithIds.put(R.id.tv_countdown_second, 9);
        sViewsWithIds.put(R.id.ly_state_departure_return, 10);
        sViewsWithIds.put(R.id.ly_state_departure, 11);
        sViewsWithIds.put(R.id.tv_state_departure, 12);
        sViewsWithIds.put(R.id.line_departure_state, 13);
        sViewsWithIds.put(R.id.ly_state_return, 14);
        sViewsWithIds.put(R.id.tv_state_return, 15);
        sViewsWithIds.put(R.id.line_return_state, 16);
        sViewsWithIds.put(R.id.ic_shuttle, 17);
        sViewsWithIds.put(R.id.tv_shuttle_class, 18);
        sViewsWithIds.put(R.id.tv_shuttle_type, 19);
        sViewsWithIds.put(R.id.trip_summary_widget, 20);
        sViewsWithIds.put(R.id.divider_second, 21);
        sViewsWithIds.put(R.id.passenger_detail_widget, 22);
        sViewsWithIds.put(R.id.detail_payment_widget, 23);
        sViewsWithIds.put(R.id.tripPurposeWidget, 24);
        sViewsWithIds.put(R.id.icTripPurpose, 25);
        sViewsWithIds.put(R.id.tripPurposeWidgetValue, 26);
        sViewsWithIds.put(R.id.floating_scroll, 27);
        sViewsWithIds.put(R.id.toastBoxWidget, 28);
        sViewsWithIds.put(R.id.ly_confirmation, 29);
        sViewsWithIds.put(R.id.vToolbarSeparator, 30);
        sViewsWithIds.put(R.id.buttonTripPurpose, 31);
        sViewsWithIds.put(R.id.imageTripPurpose, 32);
        sViewsWithIds.put(R.id.lottie, 33);
        sViewsWithIds.put(R.id.ly_payment_method, 34);
        sViewsWithIds.put(R.id.paymentChooserWidget, 35);
        sViewsWithIds.put(R.id.paymentError, 36);
        sViewsWithIds.put(R.id.paymentIcon, 37);
        sViewsWithIds.put(R.id.paymentDisplayName, 38);
        sViewsWithIds.put(R.id.bt_cancel, 39);
        sViewsWithIds.put(R.id.bt_confirmation, 40);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CityShuttleConfirmPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 41 is the forty table entries plus the root slot. Adding a view id means adding
        // a table entry and raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public CityShuttleConfirmPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given. For example, bt_cancel maps to 39 and
        // becomes the first argument, while toolbar maps to 1 but sits near the end of the list. A
        // slot whose view has a different type throws ClassCastException while the binding is
        // being built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.cityshuttledetailpaymentwidget.ShuttleDetailPaymentWidget) bindings[23]
            , (android.view.View) bindings[21]
            , (com.zalnelin.bluebird.ui.widgets.FloatingScrollWidget) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttleImmutablePassengerDetailWidget) bindings[22]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttleToastBoxWidget) bindings[28]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttlePaymentTripSummaryWidget) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[30]
            );
        // The root is cast to ConstraintLayout, so the layout's top element must be one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root, so that setRootTag can then store this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value of mDirtyFlags, which is set before
                // this body runs, with the single bit 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so this stays true until executeBindings resets
            // the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so this reports true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a bind only clears the flag, using the same
            // lock as invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
