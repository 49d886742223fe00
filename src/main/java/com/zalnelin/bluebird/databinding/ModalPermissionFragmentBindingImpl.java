/*
 * Fills the permission modal binding from its inflated view tree and keeps its dirty state.
 * mapBindings walks the root once into 26 slots, and the constructor casts them to the base class
 * fields in parameter order. No layout is included and no view takes its value from an expression,
 * so invalidating and executing only set and clear mDirtyFlags, and the view model is just stored.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalpermission.ModalPermissionViewModel;

public class ModalPermissionFragmentBindingImpl extends ModalPermissionFragmentBinding  {

    /**
     * Null because this layout embeds no other layouts, so mapBindings reserves no slots for
     * included bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 25; slot 0 is the root, which the constructor passes as container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.clNotificationPermission, 3);
        sViewsWithIds.put(R.id.ivNotification, 4);
        sViewsWithIds.put(R.id.llContentNotification, 5);
        sViewsWithIds.put(R.id.tvNotificationTitle, 6);
        sViewsWithIds.put(R.id.tvNotificationDescription, 7);
        sViewsWithIds.put(R.id.clCameraPermission, 8);
        sViewsWithIds.put(R.id.ivCamera, 9);
        sViewsWithIds.put(R.id.llContentCamera, 10);
        sViewsWithIds.put(R.id.tvCameraTitle, 11);
        sViewsWithIds.put(R.id.tvCameraDescription, 12);
        sViewsWithIds.put(R.id.clMicrophonePermission, 13);
        sViewsWithIds.put(R.id.ivMicrophone, 14);
        sViewsWithIds.put(R.id.llContentMicrophone, 15);
        sViewsWithIds.put(R.id.tvMicrophoneTitle, 16);
        sViewsWithIds.put(R.id.tvMicrophoneDescription, 17);
        sViewsWithIds.put(R.id.clStoragePermission, 18);
        sViewsWithIds.put(R.id.ivStorage, 19);
        sViewsWithIds.put(R.id.llContentStorage, 20);
        sViewsWithIds.put(R.id.tvStorageTitle, 21);
        sViewsWithIds.put(R.id.tvStorageDescription, 22);
        sViewsWithIds.put(R.id.secondaryButton, 23);
        sViewsWithIds.put(R.id.divider, 24);
        sViewsWithIds.put(R.id.primaryButton, 25);
    }

    /**
     * The 26 here must equal the root slot plus the 25 id slots in sViewsWithIds.
     */
    public ModalPermissionFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast sits at the position of the matching base constructor parameter, e.g. slot 8,
     * R.id.clCameraPermission, goes first as clCameraPermission; the 0 local fields means
     * onFieldChange is never given anything to track.
     */
    public ModalPermissionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[8],
            (ConstraintLayout) bindings[13],
            (ConstraintLayout) bindings[3],
            (ConstraintLayout) bindings[18],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[2],
            (View) bindings[24],
            (ImageView) bindings[9],
            (ImageView) bindings[14],
            (ImageView) bindings[4],
            (ImageView) bindings[19],
            (LinearLayout) bindings[10],
            (LinearLayout) bindings[15],
            (LinearLayout) bindings[5],
            (LinearLayout) bindings[20],
            (Button) bindings[25],
            (Button) bindings[23],
            (TextView) bindings[1],
            (TextView) bindings[12],
            (TextView) bindings[11],
            (TextView) bindings[17],
            (TextView) bindings[16],
            (TextView) bindings[7],
            (TextView) bindings[6],
            (TextView) bindings[22],
            (TextView) bindings[21]);
        // Clears the tag that mapBindings read from the root before tagging it with this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the dirty bits so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole layout dirty; it replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit remains, which lasts until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setViewModelBinding(@Nullable ModalPermissionViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    /**
     * Accepts only BR.viewModelBinding and returns false for every other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((ModalPermissionViewModel) variable);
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

    /**
     * There is nothing to apply to the views, so this only resets the flags under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Pending change bits, guarded by synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
