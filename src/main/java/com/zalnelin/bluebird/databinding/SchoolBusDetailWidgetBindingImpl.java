/*
 * Builds the school bus detail widget binding by locating its views and passing them to the
 * parent's constructor. A static SparseIntArray maps 18 view ids to slots 1 through 18 of the
 * array that mapBindings fills, and slot 0 holds the root ConstraintLayout. The constructor then
 * reorders these slots into the parent's alphabetical parameter list. No variables or observables
 * are bound, so the dirty-flag methods only track whether a first pass is still pending.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.NeedHelpWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusChildCardWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusDriverWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusProgressListWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusTripStateWidget;

public class SchoolBusDetailWidgetBindingImpl extends SchoolBusDetailWidgetBinding  {

    /**
     * Null means the layout has no included sub-layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag are listed here, and each value gives that
     * view's slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 because slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollableBody, 2);
        sViewsWithIds.put(R.id.containerDriver, 3);
        sViewsWithIds.put(R.id.driverDateInfo, 4);
        sViewsWithIds.put(R.id.driverDate, 5);
        sViewsWithIds.put(R.id.driverStatus, 6);
        sViewsWithIds.put(R.id.driverBadgeWidget, 7);
        sViewsWithIds.put(R.id.vSeparator, 8);
        sViewsWithIds.put(R.id.containerChild, 9);
        sViewsWithIds.put(R.id.childStatus, 10);
        sViewsWithIds.put(R.id.childTotalDuration, 11);
        sViewsWithIds.put(R.id.schoolBusProgressListWidget, 12);
        sViewsWithIds.put(R.id.tripState, 13);
        sViewsWithIds.put(R.id.vToolbarSeparator, 14);
        sViewsWithIds.put(R.id.needHelpWidget, 15);
        sViewsWithIds.put(R.id.actionContainer, 16);
        sViewsWithIds.put(R.id.btnOpenCalender, 17);
        // Slot 18 is the highest, which is why the constructor asks mapBindings for 19 slots.
        sViewsWithIds.put(R.id.childCardWidget, 18);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because the parent declares no field for
     * it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public SchoolBusDetailWidgetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the 18 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public SchoolBusDetailWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this layout is observed; slot numbers are
        // matched to parameters by name, so actionContainer, for example, comes from slot 16.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[16]
            , (Button) bindings[17]
            , (SchoolBusChildCardWidget) bindings[18]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (SchoolBusDriverWidget) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (NeedHelpWidget) bindings[15]
            , (SchoolBusProgressListWidget) bindings[12]
            , (ScrollView) bindings[2]
            , (ToolbarWidget) bindings[1]
            , (SchoolBusTripStateWidget) bindings[13]
            , (View) bindings[8]
            , (View) bindings[14]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, so later tag reads on it see null.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending bit even though executeBindings has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one this class ever sets; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x2L;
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
        // No variables exist, so every id is rejected and no state changes.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        // no variables are bound in this layout
        synchronized(this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding reports pending work until its first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
