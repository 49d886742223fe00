/*
 * Supplies the concrete binding for the trip summary layout. It maps sixteen id-bearing views plus
 * the root into a seventeen-slot array and passes them to the abstract parent in its declared
 * parameter order. The layout has no variables, includes or observed fields, so binding work
 * reduces to setting and clearing a single dirty bit.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class ShuttlePaymentTripSummaryWidgetBindingImpl extends ShuttlePaymentTripSummaryWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only needs the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 16 follow this table; slot 0 is reserved for the root card.
        sViewsWithIds.put(R.id.ic_calendar, 1);
        sViewsWithIds.put(R.id.tv_date_time, 2);
        sViewsWithIds.put(R.id.tv_date_time_description, 3);
        sViewsWithIds.put(R.id.divider_first, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.iv_pick_up, 7);
        sViewsWithIds.put(R.id.ly_path, 8);
        sViewsWithIds.put(R.id.iv_drop_off, 9);
        sViewsWithIds.put(R.id.tv_pickup, 10);
        sViewsWithIds.put(R.id.tv_drop_off, 11);
        sViewsWithIds.put(R.id.divider_second, 12);
        sViewsWithIds.put(R.id.iv_ticket, 13);
        sViewsWithIds.put(R.id.icTicket, 14);
        sViewsWithIds.put(R.id.tv_ticket_description, 15);
        sViewsWithIds.put(R.id.tv_ticket_contact, 16);
    }
    public final com.google.android.material.card.MaterialCardView mboundView0;

    public ShuttlePaymentTripSummaryWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen equals the root plus the sixteen ids above; a smaller count would leave later
        // ids without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ShuttlePaymentTripSummaryWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is alphabetical by field name, so slots are taken out of order:
        // dividerFirst is id divider_first, mapped to 4, hence bindings[4] is passed first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.zalnelin.bluebird.ui.widgets.schoolbus.DashLineRoundedView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.mboundView0.setTag(null);
        // Lets the binding be retrieved from the root view later.
        setRootTag(root);
        // Starts with a rebind pending, so executeBindings runs once on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no change
        // is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
