/*
 * Connects the upsell modal's nineteen views to the binding by mapping the inflated layout once,
 * then copying each slot into the matching superclass field. A static table assigns the layout's
 * view ids to slots 1 to 19, and slot 0 is the outer ConstraintLayout. The constructor calls
 * invalidateAll so that mDirtyFlags starts nonzero. The ModalGBUpsellViewModel is only stored:
 * executeBindings clears the flags without writing to any view, and onFieldChange never reports a
 * change.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellViewModel;

public class ModalGBUpsellFragmentBindingImpl extends ModalGBUpsellFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Resource ids use snake_case while the fields are camelCase, so tv_title here ends up in
        // tvTitle through slot 1; containerContentGB keeps the same name in both.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.container_fleet, 3);
        sViewsWithIds.put(R.id.lgb_upsell_container, 4);
        sViewsWithIds.put(R.id.icon_gb_upsell, 5);
        sViewsWithIds.put(R.id.containerContentGB, 6);
        sViewsWithIds.put(R.id.tv_gb_fleet_name, 7);
        sViewsWithIds.put(R.id.icon_count_passenger, 8);
        sViewsWithIds.put(R.id.tv_passenger_count, 9);
        sViewsWithIds.put(R.id.tv_gb_fleet_desc, 10);
        sViewsWithIds.put(R.id.tv_gb_fleet_price, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.lbb_upsell_container, 13);
        sViewsWithIds.put(R.id.icon_bb_upsell, 14);
        sViewsWithIds.put(R.id.tv_bb_fleet_name, 15);
        sViewsWithIds.put(R.id.tv_upgrade, 16);
        sViewsWithIds.put(R.id.iv_arrow_top, 17);
        sViewsWithIds.put(R.id.btn_not_yet, 18);
        sViewsWithIds.put(R.id.btn_upgrade, 19);
    }
    public final ConstraintLayout mboundView0;

    public ModalGBUpsellFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 20 slots: the 19 ids above plus slot 0 for the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ModalGBUpsellFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, so slot 18 (btn_not_yet) is first and slot 12
        // (view_divider) is last; any change to a slot number in the table above must be matched
        // here.
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[16]
            , (View) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the outer layout once mapping has read it, before setRootTag links
        // this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is nonzero, so hasPendingBindings returns true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setViewModelBinding(ModalGBUpsellViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModelBinding and returns false for any other id without touching
        // state.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((ModalGBUpsellViewModel) variable);
        }
        else {
            variableSet = false;
        }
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
