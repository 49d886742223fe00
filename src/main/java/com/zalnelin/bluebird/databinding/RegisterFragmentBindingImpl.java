/*
 * Concrete binding for the registration screen layout. mapBindings fills a 17-slot view array, and
 * the constructor hands those views to RegisterFragmentBinding in the parent's parameter order.
 * Slot 0 holds the ConstraintLayout root, slots 1 and 2 hold the views found by tag (llForm and
 * containerReferral), and slots 3 to 16 come from the id table. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the object's lock. setViewModel only stores the
 * reference, and executeBindings only clears the flags without writing to any view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.register.RegisterViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class RegisterFragmentBindingImpl extends RegisterFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Numbering starts at 3 because
     * slots 0 to 2 are taken by the root and the two tag-found views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itvName, 3);
        sViewsWithIds.put(R.id.pnitvPhoneNumber, 4);
        sViewsWithIds.put(R.id.itvEmail, 5);
        sViewsWithIds.put(R.id.itvPassword, 6);
        sViewsWithIds.put(R.id.itvReferral, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.containerHavingReferral, 10);
        sViewsWithIds.put(R.id.tvHavingReferral, 11);
        sViewsWithIds.put(R.id.imgHavingReferrral, 12);
        sViewsWithIds.put(R.id.btnUse, 13);
        sViewsWithIds.put(R.id.checkBoxTnC, 14);
        sViewsWithIds.put(R.id.tvAcceptTnC, 15);
        sViewsWithIds.put(R.id.btnRegister, 16);
    }
    // views
    public final ConstraintLayout mboundView0;

    public RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the array length: the highest slot used is 16, so any new id entry above 16 needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so there is nothing for onFieldChange to
        // react to. The casts follow the parent constructor's parameter order, not slot order; for
        // example, slot 16 (btnRegister) comes first.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (Button) bindings[13]
            , (CheckBox) bindings[14]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[12]
            , (View) bindings[5]
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[7]
            , (LinearLayout) bindings[1]
            , (View) bindings[4]
            , (ScrollView) bindings[9]
            , (ToolbarWidget) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            );
        // Clears the layout tags that let mapBindings find these views, so the tags are not left
        // on the views.
        this.containerReferral.setTag(null);
        this.llForm.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier bits are replaced. Any nonzero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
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
        // Resets the flags so hasPendingBindings reports false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
