/*
 * Concrete binding for the reschedule order widget: it maps the inflated view tree into the eight
 * typed fields of RescheduleOrderWidgetBinding and keeps a pending-rebind flag. The two-argument
 * constructor fills a 9-slot array through mapBindings using the static id table, and the
 * three-argument constructor casts those slots into the base constructor. The binding holds no
 * variables, so setVariable rejects every id and executeBindings only clears mDirtyFlags under the
 * lock on this.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RescheduleOrderWidgetBindingImpl extends RescheduleOrderWidgetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 8 and slot 0 is the root, hence the array size 9 below. For example,
        // widgetTitle is slot 4 and reaches the last base-constructor argument as bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerImageWidget, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.widgetImage, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.widgetImageWarning, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.widgetTitle, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.widgetDescription, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.llButtonWidget, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textAction, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnRefreshWidget, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RescheduleOrderWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RescheduleOrderWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so btnRefreshWidget, slot 8,
        // comes first, and the 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false because no variable id is accepted, so a caller trying to set a view model
        // here gets false back.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observed local fields passed to the base constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
