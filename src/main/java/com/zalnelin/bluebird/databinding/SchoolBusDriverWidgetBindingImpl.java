package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Builds the driver widget binding from a view lookup, with no bound variables.
 */
public class SchoolBusDriverWidgetBindingImpl extends SchoolBusDriverWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the 14 view ids to slots 1 through 14; slot 0 is kept for the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The order of puts has no effect; only the slot value decides where each view lands.
        sViewsWithIds.put(R.id.iconCar, 1);
        sViewsWithIds.put(R.id.imageDriver, 2);
        sViewsWithIds.put(R.id.taxiInfoContainer, 3);
        sViewsWithIds.put(R.id.productName, 4);
        sViewsWithIds.put(R.id.carNumber, 5);
        sViewsWithIds.put(R.id.iconInfo, 6);
        sViewsWithIds.put(R.id.containerButtonSkip, 7);
        sViewsWithIds.put(R.id.btnSkipBus, 8);
        sViewsWithIds.put(R.id.btnSkipped, 9);
        sViewsWithIds.put(R.id.imvDividerDash, 10);
        sViewsWithIds.put(R.id.containerDriverInfo, 11);
        sViewsWithIds.put(R.id.containerCovidBadge, 12);
        sViewsWithIds.put(R.id.iconCovid, 13);
        sViewsWithIds.put(R.id.driverName, 14);
    }
    /**
     * The root view, kept because the parent class declares no field for it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public SchoolBusDriverWidgetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 mapped ids, so the highest index read is 14, driverName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public SchoolBusDriverWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 since nothing is observed; each slot goes to its named
        // parameter, so btnSkipBus comes from slot 8 and iconCar from slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has finished reading it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a first pass as pending, even though that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, and any nonzero value means pending.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // no variables are bound in this layout
        synchronized(this) {
            // Clearing the flags is the only work; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at construction, so the binding reads as pending until the first pass clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
