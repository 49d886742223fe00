/*
 * Connects the edit-profile confirmation layout to its holder. mapBindings walks the inflated tree
 * into an eleven-slot array, guided by the static id table, and the second constructor casts the
 * slots into the holder's fields. The long flag word records whether a rebind is still pending,
 * and invalidateAll, requestRebind and executeBindings form the cycle. Because no binding
 * expression is evaluated, executeBindings simply clears the flags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.editprofileconfirmation.EditProfileConfirmationViewModel;
import com.zalnelin.bluebird.ui.widgets.PinNumberWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class EditProfileConfirmationFragmentBindingImpl extends EditProfileConfirmationFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set before construction finishes, and invalidateAll then leaves only 0x2.
     * hasPendingBindings reports true until executeBindings zeroes the word.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Ids 1 to 10 cover every child view the holder exposes. Slot 0 is not in the table and
        // holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pageContentView, 2);
        sViewsWithIds.put(R.id.llComponents, 3);
        sViewsWithIds.put(R.id.tv_sent_description, 4);
        sViewsWithIds.put(R.id.llUpdatePhoneNumber, 5);
        sViewsWithIds.put(R.id.tvPhoneNumber, 6);
        sViewsWithIds.put(R.id.pinEditText, 7);
        sViewsWithIds.put(R.id.tvResend, 8);
        sViewsWithIds.put(R.id.llBottomSection, 9);
        sViewsWithIds.put(R.id.btnVerify, 10);
    }

    public EditProfileConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public EditProfileConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. Slot 10 (R.id.btnVerify)
        // becomes btnVerify, the first view argument, and slot 1 (R.id.toolbar) becomes toolbar,
        // the seventh.
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (ScrollView) bindings[2]
                , (PinNumberWidget) bindings[7]
                , (ToolbarWidget) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings used to locate slot 0. setRootTag then attaches
        // this binding to the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public void setViewModel(EditProfileConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the BR.viewModel id and returns false for any other, so callers can tell
        // this layout lacks that variable. A value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((EditProfileConfirmationViewModel) variable);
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
            mDirtyFlags = 0;
        }
    }
}
