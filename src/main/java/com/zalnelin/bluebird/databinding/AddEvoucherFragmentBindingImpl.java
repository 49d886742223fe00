/*
 * Binds the views of the layout behind AddEvoucherFragmentBinding to that class's fields and
 * tracks whether a rebind is pending. The constructor maps the inflated tree into a 14-slot array
 * and passes the slots to the superclass in its parameter order. It then clears the tags used for
 * mapping and ends with invalidateAll, which sets a dirty bit and requests a rebind.
 * executeBindings later only clears that bit, and the stored view model is never read here, so no
 * data reaches the views through this class.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class AddEvoucherFragmentBindingImpl extends AddEvoucherFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 2 to 13 are listed and slot 0
        // is the root; slot 1 (container) is not listed, so mapBindings has to find it by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itvEcvCode, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.vSection1Bg, 4);
        sViewsWithIds.put(R.id.tvInstruction, 5);
        sViewsWithIds.put(R.id.vSpacer, 6);
        sViewsWithIds.put(R.id.vSection2Bg, 7);
        sViewsWithIds.put(R.id.btnWhatIsEcv, 8);
        sViewsWithIds.put(R.id.ivInfoIcon, 9);
        sViewsWithIds.put(R.id.tvWhatIsEcv, 10);
        sViewsWithIds.put(R.id.vSeparator, 11);
        sViewsWithIds.put(R.id.actionContainer, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddEvoucherFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13; a smaller count would leave btnSubmit at slot 13 outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public AddEvoucherFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. R.id.btnSubmit maps to 13, so bindings[13] is cast to Button
        // and passed second, because the superclass takes its button second; a misordered entry
        // fails its cast or assigns the wrong view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.Button) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[6]
        );
        // Clears the tag that mapBindings matched container by.
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the all-ones initial flags become 0x2 and the first executeBindings is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.addevoucher.AddEVoucherViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel. The cast throws ClassCastException for an object of
        // another type, while null passes and clears the view model.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.addevoucher.AddEVoucherViewModel) variable);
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
        synchronized (this) {
            // Zeroes every pending bit without writing to any view.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at field initialization, then replaced with 0x2 when the constructor calls
     * invalidateAll; each method here reads or writes it under the instance lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
