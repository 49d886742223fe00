/*
 * Builds the concrete action bar binding from an inflated view tree. The two-argument constructor
 * has mapBindings fill eleven slots, and the three-argument one casts slots 1 to 10 into the
 * parent's fields. Slot 0, the root ConstraintLayout, is kept in its own field here. After tagging
 * the root, the constructor calls invalidateAll, which sets the dirty flag and requests a rebind;
 * executeBindings then only clears that flag, because no variables or observed fields exist to
 * write into the views.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class SustainabilityActionBarWidgetBindingImpl extends SustainabilityActionBarWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ten ids fill slots 1 to 10 and slot 0 holds the root, which gives the 11 slots requested
        // from mapBindings. The plain controls take slots 1 to 5, and loading with its shimmer
        // copies takes 6 to 10.
        sViewsWithIds.put(R.id.clContainer, 1);
        sViewsWithIds.put(R.id.widgetIcon, 2);
        sViewsWithIds.put(R.id.widgetTitle, 3);
        sViewsWithIds.put(R.id.widgetDescription, 4);
        sViewsWithIds.put(R.id.switchFund, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.widgetIconShimmer, 7);
        sViewsWithIds.put(R.id.widgetTitleShimmer, 8);
        sViewsWithIds.put(R.id.widgetDescriptionShimmer, 9);
        sViewsWithIds.put(R.id.switchFundShimmer, 10);
    }
    /**
     * The root ConstraintLayout is not listed in sViewsWithIds and has no field in the parent, so
     * this binding keeps it here from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SustainabilityActionBarWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SustainabilityActionBarWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag runs, so the root carries only the binding tag that
        // call sets.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Starts as all ones, so the binding counts as pending before the constructor narrows the flag
     * to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
