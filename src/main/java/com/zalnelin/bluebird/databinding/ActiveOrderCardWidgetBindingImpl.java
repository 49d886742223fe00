/*
 * Connects the active order card's views to its binding. A static table gives fourteen view ids
 * their slots, mapBindings walks the inflated tree into a fifteen-entry array, and the constructor
 * casts each entry to its field's type. The layout has no variables and no observed fields, so
 * setVariable and onFieldChange always return false. executeBindings only clears the dirty flag
 * that invalidateAll set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class ActiveOrderCardWidgetBindingImpl extends ActiveOrderCardWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers are fixed by this table. For example, shareTripButton maps to 14, so
        // bindings[14] is cast to Button and passed as the shareTripButton argument.
        sViewsWithIds.put(R.id.activeOrderContainer, 1);
        sViewsWithIds.put(R.id.background_for_shuttle, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.closePicture, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.passcodeWidget, 7);
        sViewsWithIds.put(R.id.rightBarrier, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.desc, 10);
        sViewsWithIds.put(R.id.link, 11);
        sViewsWithIds.put(R.id.callButton, 12);
        sViewsWithIds.put(R.id.chatButton, 13);
        sViewsWithIds.put(R.id.shareTripButton, 14);
    }

    public ActiveOrderCardWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 covers the root at slot 0 plus slots 1 to 14. The constructor reads index 14, so the
        // count must exceed the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActiveOrderCardWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. container is the root in
        // slot 0, while activeOrderContainer is the mapped child in slot 1.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[13]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (com.zalnelin.bluebird.ui.widgets.PasscodeWidget) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[8]
                , (android.widget.Button) bindings[14]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tag the root carries in the inflated tree. setRootTag then links this binding
        // to the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, and executeBindings never tests individual
            // bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
