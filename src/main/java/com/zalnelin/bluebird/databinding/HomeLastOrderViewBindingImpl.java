/*
 * Concrete binding for home_last_order_view: it collects the layout's views into an array, hands
 * them to the parent constructor, and tracks whether a rebind is pending. The layout binds no
 * variables or observable fields, so dirty tracking reduces to one bit. invalidateAll sets that
 * bit and schedules a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view. mDirtyFlags is read and written only inside synchronized(this), so callers on
 * different threads see one value.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class HomeLastOrderViewBindingImpl extends HomeLastOrderViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by
        // the root, which is why the numbers start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.title goes to slot 1, and bindings[1] becomes the constructor's last
        // argument, title.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.moreAction, 2);
        sViewsWithIds.put(R.id.iconChevron, 3);
        sViewsWithIds.put(R.id.orderContainer, 4);
        sViewsWithIds.put(R.id.firstLastOrderContainer, 5);
        sViewsWithIds.put(R.id.firstLocationTitleContainer, 6);
        sViewsWithIds.put(R.id.firstLocationPickupIcon, 7);
        sViewsWithIds.put(R.id.firstLocationPickup, 8);
        sViewsWithIds.put(R.id.firstLocationArrowIcon, 9);
        sViewsWithIds.put(R.id.firstLocationDropoffIcon, 10);
        sViewsWithIds.put(R.id.firstLocationDropoff, 11);
        sViewsWithIds.put(R.id.firstCategoryAndPayment, 12);
        sViewsWithIds.put(R.id.firstIcon, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.secondLastOrderContainer, 15);
        sViewsWithIds.put(R.id.secondLocationTitleContainer, 16);
        sViewsWithIds.put(R.id.secondLocationPickupIcon, 17);
        sViewsWithIds.put(R.id.secondLocationPickup, 18);
        sViewsWithIds.put(R.id.secondLocationArrowIcon, 19);
        sViewsWithIds.put(R.id.secondLocationDropoffIcon, 20);
        sViewsWithIds.put(R.id.secondLocationDropoff, 21);
        sViewsWithIds.put(R.id.secondCategoryAndPayment, 22);
        sViewsWithIds.put(R.id.secondIcon, 23);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1. A new
     * binding therefore reports pending work until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * 24 is the array size: the root plus the 23 ids in sViewsWithIds. sIncludes is null because
     * no included layouts are mapped.
     */
    public HomeLastOrderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public HomeLastOrderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that view; for example, bindings[14] is
        // divider and bindings[0] is the root container. A wrong index gives a ClassCastException
        // or silently binds the wrong view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on the root before setRootTag stores this binding there, where
        // DataBindingUtil.getBinding can find it.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. It schedules executePendingBindings instead of binding
        // immediately.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
