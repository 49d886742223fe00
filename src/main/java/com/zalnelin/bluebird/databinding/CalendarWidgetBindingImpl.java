/*
 * Binds the calendar widget layout's views to typed fields. A static table gives each view id a
 * slot, mapBindings walks the view tree once to fill a slot array, and the constructor casts each
 * entry and passes it to the superclass. The root ConstraintLayout sits in slot 0 and is kept
 * here. A single long of dirty flags is shared by invalidateAll, hasPendingBindings and
 * executeBindings: invalidateAll marks it and schedules a rebind, and executeBindings only clears
 * it, because no expressions or variables are bound.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public class CalendarWidgetBindingImpl extends CalendarWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerPeriodDate, 1);
        sViewsWithIds.put(R.id.cvPrevMonth, 2);
        sViewsWithIds.put(R.id.tvPeriod, 3);
        sViewsWithIds.put(R.id.cvNextMonth, 4);
        sViewsWithIds.put(R.id.containerDay, 5);
        sViewsWithIds.put(R.id.tvSunday, 6);
        sViewsWithIds.put(R.id.vtMonday, 7);
        sViewsWithIds.put(R.id.tvTuesday, 8);
        sViewsWithIds.put(R.id.tvWednesday, 9);
        sViewsWithIds.put(R.id.tvThursday, 10);
        sViewsWithIds.put(R.id.tvFriday, 11);
        sViewsWithIds.put(R.id.tvSaturday, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.btnSubmit, 14);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public CalendarWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 is the 14 id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CalendarWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so btnSubmit from slot
        // 14 comes first. The local field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is no longer needed once mapBindings has run, so it is cleared.
        // setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Java applies the mDirtyFlags initializer right after super returns, so the all-ones
        // start value is already in place here and this call replaces it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // No variables are held for this layout, so nothing is stored and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is read or written; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until invalidateAll overwrites them during construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
