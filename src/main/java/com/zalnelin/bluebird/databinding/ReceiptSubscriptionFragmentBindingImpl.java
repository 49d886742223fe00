/*
 * Finds the subscription receipt screen's views and hands them to
 * ReceiptSubscriptionFragmentBinding. The static id table assigns slots, mapBindings fills a
 * 30-slot array, and the constructor casts each slot into the matching superclass parameter. Slot
 * 0 holds the root ConstraintLayout. The view model is only stored, and executeBindings clears the
 * dirty flags without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ReceiptSubscriptionFragmentBindingImpl extends ReceiptSubscriptionFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 29, one per id with none repeated. A new view needs the next free
        // slot, a count raised to match and a cast at its parameter position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollableBody, 2);
        sViewsWithIds.put(R.id.containerOrderId, 3);
        sViewsWithIds.put(R.id.titleOrderId, 4);
        sViewsWithIds.put(R.id.textOrderId, 5);
        sViewsWithIds.put(R.id.imageCopy, 6);
        sViewsWithIds.put(R.id.cardContainer, 7);
        sViewsWithIds.put(R.id.imageReceipt, 8);
        sViewsWithIds.put(R.id.statusReceipt, 9);
        sViewsWithIds.put(R.id.totalPrice, 10);
        sViewsWithIds.put(R.id.subscriptionLabel, 11);
        sViewsWithIds.put(R.id.textSubscription, 12);
        sViewsWithIds.put(R.id.containerTotalCost, 13);
        sViewsWithIds.put(R.id.totalCostLabel, 14);
        sViewsWithIds.put(R.id.textTotalCost, 15);
        sViewsWithIds.put(R.id.imvDividerDash, 16);
        sViewsWithIds.put(R.id.detailTransactionLabel, 17);
        sViewsWithIds.put(R.id.paymentMethodLabel, 18);
        sViewsWithIds.put(R.id.containerPayment, 19);
        sViewsWithIds.put(R.id.logoPayment, 20);
        sViewsWithIds.put(R.id.textPaymentMethod, 21);
        sViewsWithIds.put(R.id.dateLabel, 22);
        sViewsWithIds.put(R.id.textDate, 23);
        sViewsWithIds.put(R.id.timeLabel, 24);
        sViewsWithIds.put(R.id.textTime, 25);
        sViewsWithIds.put(R.id.btnBack, 26);
        sViewsWithIds.put(R.id.btnView, 27);
        sViewsWithIds.put(R.id.vSeparator3, 28);
        sViewsWithIds.put(R.id.needHelpWidget, 29);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReceiptSubscriptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 30 is the root slot 0 plus 29 id slots. It must be greater than the highest slot number
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each index matches its id's slot. For example, btnBack maps to 26 and is passed as
     * bindings[26] in the btnBack position, and vSeparator3 maps to 28 and is passed last as a
     * plain View. If the layout has a view of another class under that id, the cast throws
     * ClassCastException.
     */
    public ReceiptSubscriptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (com.zalnelin.bluebird.ui.widgets.NeedHelpWidget) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[28]
            );
        // The root comes from slot 0. Its tag is cleared and this binding is recorded on it before
        // the first rebind is requested.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites the whole flag word with 0x2 inside the lock, then requests the rebind outside
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag word counts as pending. There are no included bindings to check.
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
     * Stores the model and nothing more. No flag is set and requestRebind is not called.
     */
    @Override
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    /**
     * Returns true only for BR.viewModelBinding. A value of the wrong class throws
     * ClassCastException at the cast, and null is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The local field count is 0, so nothing is observed and false is always returned.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag word, which starts with all 64 bits set, to 0 and binds nothing else.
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
