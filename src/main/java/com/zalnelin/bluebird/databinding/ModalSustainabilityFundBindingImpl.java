/*
 * Connects the sustainability fund modal layout to the fields of its abstract parent and keeps
 * only a dirty flag, since the layout declares no variables. mapBindings fills a fourteen-slot
 * array from the root: slot 0 holds the root ConstraintLayout and slots 1 to 13 hold the views in
 * sViewsWithIds. The second constructor passes these upward and calls invalidateAll. Rebinding
 * does nothing except clear mDirtyFlags, and setVariable rejects every variable ID.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ModalSustainabilityFundBindingImpl extends ModalSustainabilityFundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.background, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.layout_content, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icon, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.description, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dash_line, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_fund_amount_trip, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ly_how_to_work, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toggle_layout, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_fund_amount, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.switch_fund, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.layout_info, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnClose, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalSustainabilityFundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ModalSustainabilityFundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent constructor's parameter order, so slot 2 (background)
        // comes first and slot 13 (btnClose) second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set because there is no variable to track; it overwrites the
                // all-ones value left by the field initializer.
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
        // Always false, so any attempt to set a variable on this binding reports that it was not
        // applied.
        return false;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
