/*
 * Fills DriverBadgeWidgetBinding's twenty-four view fields from the driver badge layout and
 * maintains the pending-rebind flag. Construction goes through mapBindings, which places the root
 * in slot 0 and each view listed in sViewsWithIds in its slot. The three-argument constructor then
 * casts every slot to its superclass parameter. The binding takes no variables and watches no
 * fields, so setVariable and onFieldChange always report false and a rebind merely clears
 * mDirtyFlags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class DriverBadgeWidgetBindingImpl extends DriverBadgeWidgetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run 1 through 24 without gaps; the 25 passed to mapBindings is that count plus the
        // root slot, and it sets the array's length.
        sViewsWithIds.put(R.id.bannerTopInfoWidget, 1);
        sViewsWithIds.put(R.id.iconCar, 2);
        sViewsWithIds.put(R.id.imageDriver, 3);
        sViewsWithIds.put(R.id.productNameContainer, 4);
        // This id is snake-case while the superclass field is iconEvSmall; the field gets the view
        // through slot 5, not by name.
        sViewsWithIds.put(R.id.icon_ev_small, 5);
        sViewsWithIds.put(R.id.productName, 6);
        sViewsWithIds.put(R.id.taxiInfoContainer, 7);
        sViewsWithIds.put(R.id.carNumber, 8);
        sViewsWithIds.put(R.id.iconInfo, 9);
        sViewsWithIds.put(R.id.driverName, 10);
        sViewsWithIds.put(R.id.containerRatingView, 11);
        sViewsWithIds.put(R.id.iconRating, 12);
        sViewsWithIds.put(R.id.tvRatingDriver, 13);
        sViewsWithIds.put(R.id.passcode, 14);
        sViewsWithIds.put(R.id.imvDividerDash, 15);
        sViewsWithIds.put(R.id.infoOutletWidget, 16);
        sViewsWithIds.put(R.id.callAndChatWidget, 17);
        sViewsWithIds.put(R.id.btnPhone, 18);
        sViewsWithIds.put(R.id.ivPhone, 19);
        sViewsWithIds.put(R.id.tvPhone, 20);
        sViewsWithIds.put(R.id.btnChat, 21);
        sViewsWithIds.put(R.id.btnCallCS, 22);
        sViewsWithIds.put(R.id.icTeleponCS, 23);
        sViewsWithIds.put(R.id.tvTeleponCS, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DriverBadgeWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public DriverBadgeWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: bannerTopInfoWidget from slot 1, btnCallCS from
        // slot 22, btnChat from 21. A slot whose view is absent from the inflated layout stays
        // null in the array, so the matching field would be null.
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (com.zalnelin.bluebird.ui.widgets.OrderInfoOutletWidget) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (com.zalnelin.bluebird.ui.widgets.PasscodeWidget) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag and then records this binding on the root through setRootTag, so
        // the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; the 0x1 bit is not tested on its own
                // anywhere in this class.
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
        // Returns false for every id, telling the caller the variable was not accepted; nothing is
        // stored.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, so hasPendingBindings returns false afterwards
            // and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
