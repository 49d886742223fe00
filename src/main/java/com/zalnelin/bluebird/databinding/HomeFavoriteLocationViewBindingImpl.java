/*
 * Fills HomeFavoriteLocationViewBinding from a 9-slot array that mapBindings builds from the
 * inflated root: slot 0 is the root ConstraintLayout, and slots 1 to 8 are the views with ids.
 * Nothing is bound to expressions. The dirty flag set in the constructor is therefore cleared by
 * the first executeBindings, and no later change sets it again unless invalidateAll is called.
 */
package com.zalnelin.bluebird.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class HomeFavoriteLocationViewBindingImpl extends HomeFavoriteLocationViewBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every slot value must stay below 9, the size passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.container goes to slot 1, which the constructor passes first as the
        // container field.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.topDivider, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.favoriteListWidget, 4);
        sViewsWithIds.put(R.id.emptyListWidget, 5);
        sViewsWithIds.put(R.id.ivEmpty, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSubtitle, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeFavoriteLocationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    public HomeFavoriteLocationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments follows the superclass parameters, not slot order. For example,
        // emptyListWidget comes from slot 5 and favoriteListWidget from slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The root ConstraintLayout, found by tag rather than by id, is kept here. Its mapping tag
        // is then cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the whole layout dirty with a single bit. requestRebind then schedules the
                // pass.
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
        // Rejects every variable id, because the layout declares none.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag finishes the pass, since no view property is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    @SuppressLint("UnsafeOptInUsageError")
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
