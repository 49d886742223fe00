/*
 * Binds the claim point scan layout. A 15-slot view map holds the root at index 0 and fourteen
 * views with ids at 1 to 14, and the constructor casts these and passes them to the parent in its
 * parameter order. The view model can be set by id through setVariable. No view here reads the
 * model, so executeBindings updates nothing and only clears the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ClaimPointScanFragmentBindingImpl extends ClaimPointScanFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the next index in the order of registration, so the toolbar is 1 and the
        // learn-more layout is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.qrScanView, 2);
        sViewsWithIds.put(R.id.qrScanViewOverlayLeft, 3);
        sViewsWithIds.put(R.id.qrScanViewOverlayRight, 4);
        sViewsWithIds.put(R.id.qrScanViewOverlayTop, 5);
        sViewsWithIds.put(R.id.qrScanViewOverlayBottom, 6);
        sViewsWithIds.put(R.id.barcodeBorderImage, 7);
        sViewsWithIds.put(R.id.btnReduceZoom, 8);
        sViewsWithIds.put(R.id.zoomControl, 9);
        sViewsWithIds.put(R.id.btnAddingZoom, 10);
        sViewsWithIds.put(R.id.buttonContainer, 11);
        sViewsWithIds.put(R.id.imgIconDescription, 12);
        sViewsWithIds.put(R.id.tvDescription, 13);
        sViewsWithIds.put(R.id.llLearnMore, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ClaimPointScanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ClaimPointScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is zero. Each cast uses an index from the static block; for example,
        // bindings[7] is the barcode border card and goes first because the parent takes views
        // alphabetically.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.camera.view.PreviewView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.SeekBar) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets.
                mDirtyFlags = 0x2L;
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
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanViewModel ViewModelBinding) {
        // Only stores the reference. No dirty bit, property notification or rebind request
        // follows, so this call does not by itself refresh any views.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the view model id. A value of another type under that id fails the
        // cast with a ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled and the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does, after which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
