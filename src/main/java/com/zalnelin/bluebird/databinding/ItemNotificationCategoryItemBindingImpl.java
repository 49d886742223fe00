/*
 * Builds the notification-category entry binding. The static table assigns ten layout ids to slots
 * 1 to 10, mapBindings fills an eleven-entry array from root, and the second constructor casts
 * each slot to the view type the parent expects. The root ConstraintLayout in slot 0 doubles as
 * the parent's container field. The only state is mDirtyFlags, guarded by this object's lock:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class ItemNotificationCategoryItemBindingImpl extends ItemNotificationCategoryItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.toggle, 3);
        sViewsWithIds.put(R.id.lottie, 4);
        sViewsWithIds.put(R.id.imgWarning, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.imgChevron, 7);
        sViewsWithIds.put(R.id.barrierBottom, 8);
        sViewsWithIds.put(R.id.barrierStart, 9);
        sViewsWithIds.put(R.id.thinDivider, 10);
    }

    public ItemNotificationCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 counts the ten mapped ids plus root slot 0; a smaller size would leave no room for
        // slot 10, thinDivider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemNotificationCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: barrierBottom is slot 8 but is passed first,
        // because arguments follow the parent's parameter list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.view.View) bindings[10]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.container.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        // Both arguments are ignored, and every call reports true whatever variableId is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, binding amounts to clearing the flag that invalidateAll
     * set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
