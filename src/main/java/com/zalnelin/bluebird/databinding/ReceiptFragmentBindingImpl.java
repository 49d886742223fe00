/*
 * Binds the receipt screen's layout to fields so code can reach its views directly. A static table
 * gives each view id a slot number, mapBindings fills an array of views by those slots, and the
 * constructor passes the cast views to the superclass. Slot 0 holds the root ConstraintLayout,
 * kept as mboundView0. A ReceiptViewModel can be supplied through setViewModelBinding or
 * setVariable, but executeBindings writes no values to any view and only clears mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings read or write that flag word inside
 * synchronized(this).
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ReceiptFragmentBindingImpl extends ReceiptFragmentBinding  {

    /**
     * No included layouts are merged into this one, so null is what mapBindings receives for them.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id value to the array slot where mapBindings places the matching view. Slots
        // run from 1 to 85 with no gaps or repeats, and 0 is left for the root. A new view needs
        // an unused slot, a larger count in the first constructor and a cast at its argument
        // position in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollableBody, 2);
        sViewsWithIds.put(R.id.containerOrderId, 3);
        sViewsWithIds.put(R.id.titleOrderId, 4);
        sViewsWithIds.put(R.id.textOrderId, 5);
        sViewsWithIds.put(R.id.imageCopy, 6);
        sViewsWithIds.put(R.id.textDateOrder, 7);
        sViewsWithIds.put(R.id.cardContainer, 8);
        sViewsWithIds.put(R.id.containerStatus, 9);
        sViewsWithIds.put(R.id.imageReceipt, 10);
        sViewsWithIds.put(R.id.lottie, 11);
        sViewsWithIds.put(R.id.statusReceipt, 12);
        sViewsWithIds.put(R.id.descriptionReceipt, 13);
        sViewsWithIds.put(R.id.totalPrice, 14);
        sViewsWithIds.put(R.id.initialFareLabel, 15);
        sViewsWithIds.put(R.id.initialPaymentMethodLabel, 16);
        sViewsWithIds.put(R.id.containerInitialPayment, 17);
        sViewsWithIds.put(R.id.logoInitialPayment, 18);
        sViewsWithIds.put(R.id.textInitialPaymentMethod, 19);
        sViewsWithIds.put(R.id.fareLabel, 20);
        sViewsWithIds.put(R.id.textFare, 21);
        sViewsWithIds.put(R.id.llRentAreaContainer, 22);
        sViewsWithIds.put(R.id.platformFeeLabel, 23);
        sViewsWithIds.put(R.id.imvPlatformFeeInfo, 24);
        sViewsWithIds.put(R.id.textPlatformFeeStrikethrough, 25);
        sViewsWithIds.put(R.id.textPlatformFee, 26);
        sViewsWithIds.put(R.id.discountLabel, 27);
        sViewsWithIds.put(R.id.textDiscount, 28);
        sViewsWithIds.put(R.id.llShowPromoNotEligible, 29);
        sViewsWithIds.put(R.id.tvInfoPromoNotEligible, 30);
        sViewsWithIds.put(R.id.containerPromoCode, 31);
        sViewsWithIds.put(R.id.logoPromoCode, 32);
        sViewsWithIds.put(R.id.promoCodeLabel, 33);
        sViewsWithIds.put(R.id.textPromoCode, 34);
        sViewsWithIds.put(R.id.additionalFeeLabel, 35);
        sViewsWithIds.put(R.id.additionalPaymentMethodLabel, 36);
        sViewsWithIds.put(R.id.containerAdditionalPayment, 37);
        sViewsWithIds.put(R.id.logoAdditionalPayment, 38);
        sViewsWithIds.put(R.id.textAdditionalPaymentMethod, 39);
        sViewsWithIds.put(R.id.handlingFeeLabel, 40);
        sViewsWithIds.put(R.id.imvHandlingFeeInfo, 41);
        sViewsWithIds.put(R.id.textHandlingFee, 42);
        sViewsWithIds.put(R.id.sustainabilityMovementLabel, 43);
        sViewsWithIds.put(R.id.textSustainabilityMovement, 44);
        sViewsWithIds.put(R.id.extraCostLabel, 45);
        sViewsWithIds.put(R.id.imvExtraCostInfo, 46);
        sViewsWithIds.put(R.id.textExtraCost, 47);
        sViewsWithIds.put(R.id.overtimeFeeLabel, 48);
        sViewsWithIds.put(R.id.textOvertimeFee, 49);
        sViewsWithIds.put(R.id.tipLabel, 50);
        sViewsWithIds.put(R.id.textTip, 51);
        sViewsWithIds.put(R.id.imvSubTotalDividerDash, 52);
        sViewsWithIds.put(R.id.subTotalInitialFareLabel, 53);
        sViewsWithIds.put(R.id.textSubtotalInitialFare, 54);
        sViewsWithIds.put(R.id.subTotalAdditionalFeeLabel, 55);
        sViewsWithIds.put(R.id.textSubtotalAdditionalFee, 56);
        sViewsWithIds.put(R.id.imvTotalDividerDash, 57);
        sViewsWithIds.put(R.id.totalFareLabel, 58);
        sViewsWithIds.put(R.id.textTotalFare, 59);
        sViewsWithIds.put(R.id.paidLabel, 60);
        sViewsWithIds.put(R.id.textPaid, 61);
        sViewsWithIds.put(R.id.imvSubTotalDividerDash2, 62);
        sViewsWithIds.put(R.id.cancellationDetailLabel, 63);
        sViewsWithIds.put(R.id.cancellationFeeLabel, 64);
        sViewsWithIds.put(R.id.textCancellationFee, 65);
        sViewsWithIds.put(R.id.adminFeeLabel, 66);
        sViewsWithIds.put(R.id.textAdminFee, 67);
        sViewsWithIds.put(R.id.containerTotalCost, 68);
        sViewsWithIds.put(R.id.totalCostLabel, 69);
        sViewsWithIds.put(R.id.textTotalCost, 70);
        sViewsWithIds.put(R.id.imvDividerDash, 71);
        sViewsWithIds.put(R.id.detailTransactionLabel, 72);
        sViewsWithIds.put(R.id.paymentMethodLabel, 73);
        sViewsWithIds.put(R.id.containerPayment, 74);
        sViewsWithIds.put(R.id.logoPayment, 75);
        sViewsWithIds.put(R.id.textPaymentMethod, 76);
        sViewsWithIds.put(R.id.dateLabel, 77);
        sViewsWithIds.put(R.id.textDate, 78);
        sViewsWithIds.put(R.id.timeLabel, 79);
        sViewsWithIds.put(R.id.textTime, 80);
        sViewsWithIds.put(R.id.containerTripPurpose, 81);
        sViewsWithIds.put(R.id.tripPurposeLabel, 82);
        sViewsWithIds.put(R.id.textTripPurpose, 83);
        sViewsWithIds.put(R.id.vSeparator3, 84);
        sViewsWithIds.put(R.id.needHelpWidget, 85);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 86 is one slot for the root plus the 85 id slots. It must be greater than the
     * highest slot number in sViewsWithIds, or mapBindings would index past the end of the array.
     */
    public ReceiptFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, and each cast index equals the slot given to that view's id in
     * sViewsWithIds. For example, bindings[35] is the additionalFeeLabel TextView and bindings[8]
     * is the cardContainer CardView. If the layout has a view of another class under that id, the
     * cast throws ClassCastException.
     */
    public ReceiptFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. The casts are positional arguments, so their order
        // must follow the superclass constructor's parameters, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.NeedHelpWidget) bindings[85]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[4]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[84]
            );
        // The root layout comes from slot 0 and has no entry in sViewsWithIds. Its tag is dropped
        // once mapBindings has used it to place the root in that slot.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can return it later from that view.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind, so hasPendingBindings is true from
        // construction until executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigning 0x2 replaces the whole flag word instead of adding a bit, so the all-ones starting
     * value is dropped and only a nonzero pending bit remains. requestRebind is called after the
     * lock is released, so the lock is not held while the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set: after construction, or after a later invalidateAll
     * call, until executeBindings clears the word. No child bindings are checked because sIncludes
     * is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model in the superclass field and nothing more. No dirty flag is set and
     * requestRebind is not called, so no view changes because of this call.
     */
    @Override
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.receipt.ReceiptViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    /**
     * Accepts only the viewModelBinding id and returns false for any other id, leaving the binding
     * as it was. A non-null value of another class makes the cast throw ClassCastException, while
     * null passes the cast and is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.receipt.ReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields were registered (the count passed to the superclass is 0), so there is
     * no change to react to. Returning false reports that no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets every flag bit back to 0 without reading the view model or writing to any view. Running
     * a rebind therefore only makes hasPendingBindings return false. The field starts with all 64
     * bits set, and the constructor's invalidateAll call narrows it to 0x2.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
