/*
 * Builds the easy ride onboarding binding from an inflated root: mapBindings fills an 11-slot
 * array using sViewsWithIds, and the second constructor casts every slot into the base-class view
 * fields. mDirtyFlags is the only mutable state, guarded by synchronized(this); invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings tests it. With no variables, setVariable
 * rejects every id.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OnboardingEasyRideFragmentBindingImpl extends OnboardingEasyRideFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All ten non-root views are keyed by ID in slots 1 to 10; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.llHeadLine, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnSkip, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.stories, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.content, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageview, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.description, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.reverse, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.skip, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnStart, 10);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingEasyRideFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is slot 0 plus the ten keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public OnboardingEasyRideFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: btnSkip comes from slot 3, btnStart from
        // slot 10 and content from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (com.zalnelin.bluebird.ui.widgets.storieswidget.StoriesProgressWidget) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // From the all-ones initial value this leaves 0x2, so hasPendingBindings returns
                // true until executeBindings runs.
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

    /**
     * Returns false for every id and stores nothing, since this binding has no variable fields to
     * fill.
     */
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
        synchronized(this) {
            // Only clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
