/*
 * Builds the rating widget binding from an inflated view. The id table places each of eight views
 * in slots 1 through 8 of a nine-entry array, and slot 0 holds the root. The constructor passes
 * the typed views to the superclass fields. There are no variables, included layouts or observed
 * fields, so the dirty flag only records that a pass is due and executeBindings just clears it.
 */
package com.zalnelin.bluebird.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderDetailRatingWidgetBindingImpl extends OrderDetailRatingWidgetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings uses only the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers differ from the superclass parameter order; for example, tvTitleRating
        // comes from id tv_title_rating in slot 5 and is the last constructor argument. The slots
        // run from 1 to 8, so mapBindings needs 9 entries.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.titleRating, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ratingBar, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvFeedback, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imvDividerDash, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_title_rating, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.flFeedback, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textRatingNegative, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textRatingPositive, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    public OrderDetailRatingWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OrderDetailRatingWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts must match the real view classes; for example, slot 6 must hold a
        // FlexboxLayout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding stale and schedules the first pass.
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
        // The binding holds no variables, so it stores nothing and reports true for every id.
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
            // There is nothing to write to the views. Resetting the flag makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
