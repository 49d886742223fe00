/*
 * Holds the views of the shuttle receipt layout in typed fields. The constructor walks the
 * inflated view tree once through mapBindings, which uses sViewsWithIds to put each view that has
 * an id at a fixed slot of a 29-slot array, and then hands those slots to the superclass
 * constructor in its parameter order. A view model can be set through setViewModelBinding or
 * through setVariable with BR.viewModelBinding, but executeBindings writes nothing to any view and
 * only clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock, so a bind stays pending from construction until executeBindings runs.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ShuttleReceiptFragmentBindingImpl extends ShuttleReceiptFragmentBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1 to 28
     * follow in layout order. Each number must match the cast in the second constructor; for
     * example, toolbar goes to slot 1 and is cast to ToolbarWidget there.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollableBody, 2);
        sViewsWithIds.put(R.id.containerOrderId, 3);
        sViewsWithIds.put(R.id.titleOrderId, 4);
        sViewsWithIds.put(R.id.textOrderId, 5);
        sViewsWithIds.put(R.id.imageCopy, 6);
        sViewsWithIds.put(R.id.textOrderTime, 7);
        sViewsWithIds.put(R.id.cardContainer, 8);
        sViewsWithIds.put(R.id.containerStatus, 9);
        sViewsWithIds.put(R.id.imageReceipt, 10);
        sViewsWithIds.put(R.id.statusReceipt, 11);
        sViewsWithIds.put(R.id.descriptionReceipt, 12);
        sViewsWithIds.put(R.id.totalPrice, 13);
        sViewsWithIds.put(R.id.priceItems, 14);
        sViewsWithIds.put(R.id.containerTotalCost, 15);
        sViewsWithIds.put(R.id.totalCostLabel, 16);
        sViewsWithIds.put(R.id.textTotalCost, 17);
        sViewsWithIds.put(R.id.containerDescriptionInfoReceipt, 18);
        sViewsWithIds.put(R.id.imageDescriptionInfoReceipt, 19);
        sViewsWithIds.put(R.id.textDescriptionInfoReceipt, 20);
        sViewsWithIds.put(R.id.imvDividerDash, 21);
        sViewsWithIds.put(R.id.transactionDetailLabel, 22);
        sViewsWithIds.put(R.id.transactionDetailItems, 23);
        sViewsWithIds.put(R.id.containerTripPurpose, 24);
        sViewsWithIds.put(R.id.tripPurposeLabel, 25);
        sViewsWithIds.put(R.id.textTripPurpose, 26);
        sViewsWithIds.put(R.id.vSeparator3, 27);
        sViewsWithIds.put(R.id.needHelpWidget, 28);
    }
    /**
     * Root layout taken from slot 0. It is kept only so its tag can be cleared during
     * construction.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShuttleReceiptFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root plus the 28 views that have ids, so the array reaches the highest slot,
        // 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ShuttleReceiptFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has a
        // field to handle. The arguments follow the superclass parameter order rather than slot
        // order; for example, cardContainer from slot 8 comes first. A wrong slot number fails
        // with a ClassCastException here, or silently swaps two views of the same type.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (com.zalnelin.bluebird.ui.widgets.ShuttleNeedHelpWidget) bindings[28]
            , (com.zalnelin.bluebird.ui.widgets.FieldGroupWidget) bindings[14]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.zalnelin.bluebird.ui.widgets.FieldGroupWidget) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view, then setRootTag stores this binding on the root view so
        // the binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so a bind is pending as soon as
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR'd in, so it replaces any bits already pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules the bind for later rather than running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use. Any
        // nonzero value counts as pending.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.shuttlereceipt.ShuttleReceiptViewModel ViewModelBinding) {
        // Only stores the reference; no dirty bit is set and requestRebind is not called, so
        // setting the view model schedules no bind by itself.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller can tell the variable is unknown here. If
        // the object has the wrong type, the cast throws.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.shuttlereceipt.ShuttleReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0, so this returns false for
        // every call.
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no binding expressions, so executing the bindings comes down to clearing
        // every pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones starting value is replaced by invalidateAll at the end of the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
