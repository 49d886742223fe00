/*
 * Fills DriverInformationOrderWidgetBinding's sixteen view fields from the driver information
 * order layout and tracks whether a rebind is pending. The two-argument constructor has
 * mapBindings put the root in slot 0 and each view listed in sViewsWithIds in its slot. The
 * three-argument constructor casts the slots into the superclass and marks the binding dirty. No
 * variables or watched fields exist, so a rebind only clears mDirtyFlags under the lock shared
 * with invalidateAll and hasPendingBindings.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class DriverInformationOrderWidgetBindingImpl extends DriverInformationOrderWidgetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run 1 through 16. ln_detail_service and icon_ev_small are snake-case while their
        // fields are lnDetailService and iconEvSmall, which works because views reach fields by
        // slot, not by name.
        sViewsWithIds.put(R.id.driverInfo, 1);
        sViewsWithIds.put(R.id.iconCar, 2);
        sViewsWithIds.put(R.id.imageDriver, 3);
        sViewsWithIds.put(R.id.clShieldCovid, 4);
        sViewsWithIds.put(R.id.ivShieldCovid, 5);
        sViewsWithIds.put(R.id.textDriverName, 6);
        sViewsWithIds.put(R.id.ln_detail_service, 7);
        sViewsWithIds.put(R.id.icon_ev_small, 8);
        sViewsWithIds.put(R.id.tvDetailServiceType, 9);
        sViewsWithIds.put(R.id.tvCarPlatNumber, 10);
        sViewsWithIds.put(R.id.buttonCall, 11);
        sViewsWithIds.put(R.id.containerRatingView, 12);
        sViewsWithIds.put(R.id.iconRating, 13);
        sViewsWithIds.put(R.id.tvRatingDriver, 14);
        sViewsWithIds.put(R.id.infoBannerCallLayout, 15);
        sViewsWithIds.put(R.id.textInfoBanner, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DriverInformationOrderWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DriverInformationOrderWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // buttonCall, first alphabetically, takes slot 11 and tvRatingDriver, last, takes slot 14;
        // a cast to the wrong type here fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, replacing the all-ones initial flags with 0x1
        // and scheduling a rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; after this, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
