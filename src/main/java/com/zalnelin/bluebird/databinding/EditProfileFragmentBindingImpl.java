/*
 * Connects the edit-profile layout to its holder. mapBindings fills a 27-slot array: slots 4 to 26
 * come from the static id table. Slots 0 to 3, which have no entry there, hold the root
 * ConstraintLayout, an inner LinearLayout and the two section layouts. The second constructor
 * casts the slots into the holder's fields, clears the tags on the views found without an id,
 * marks the root and flags a full rebind. executeBindings then only resets the dirty word, because
 * no expression reads the view model.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.editprofile.EditProfileViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class EditProfileFragmentBindingImpl extends EditProfileFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Begins with all bits set and is cut to 0x2 by invalidateAll inside the constructor. Any
     * nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itvName, 4);
        sViewsWithIds.put(R.id.itvEmail, 5);
        sViewsWithIds.put(R.id.pnitvPhoneNumber, 6);
        sViewsWithIds.put(R.id.viewGender, 7);
        sViewsWithIds.put(R.id.viewBirthdate, 8);
        sViewsWithIds.put(R.id.viewCity, 9);
        sViewsWithIds.put(R.id.viewJob, 10);
        sViewsWithIds.put(R.id.viewHobby, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ivImageProfile, 13);
        sViewsWithIds.put(R.id.bannerCompleteProfile, 14);
        sViewsWithIds.put(R.id.ivComplete, 15);
        sViewsWithIds.put(R.id.tvCompleteTitle, 16);
        sViewsWithIds.put(R.id.tvCompleteDesc, 17);
        sViewsWithIds.put(R.id.bannerContactCenter, 18);
        sViewsWithIds.put(R.id.ivContact, 19);
        sViewsWithIds.put(R.id.tvContactTitle, 20);
        sViewsWithIds.put(R.id.sectionAdditionalData, 21);
        sViewsWithIds.put(R.id.additionalHeader, 22);
        sViewsWithIds.put(R.id.tvAdditionalTitle, 23);
        sViewsWithIds.put(R.id.ivAdditionalIcon, 24);
        sViewsWithIds.put(R.id.divider, 25);
        sViewsWithIds.put(R.id.tvTnc, 26);
    }

    public EditProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is one more than the highest slot, 26, used by R.id.tvTnc, so every index in use
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public EditProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order tracks the holder's alphabetical parameters, not slot numbers. Slot 3
        // goes to additionalContent first, slot 22 to additionalHeader second, and slot 10 to
        // viewJob last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[18]
                , (View) bindings[25]
                , (View) bindings[5]
                , (View) bindings[4]
                , (ImageView) bindings[24]
                , (ImageView) bindings[15]
                , (ImageView) bindings[19]
                , (ImageView) bindings[13]
                , (View) bindings[6]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[2]
                , (ToolbarWidget) bindings[12]
                , (TextView) bindings[23]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[26]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[7]
                , (View) bindings[11]
                , (View) bindings[10]
        );
        // additionalContent (slot 3), mboundView1 (slot 1) and sectionPersonalData (slot 2) were
        // located through their tags rather than by id, so each tag is cleared once it has been
        // read.
        this.additionalContent.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sectionPersonalData.setTag(null);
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
    public void setViewModel(EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false and leaves the model
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((EditProfileViewModel) variable);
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
        // Clearing the word is the whole pass, and it ends the pending state that invalidateAll
        // began.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
