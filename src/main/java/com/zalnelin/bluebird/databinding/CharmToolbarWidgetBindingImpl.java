/*
 * Binds the toolbar widget layout. mapBindings fills seventeen slots, slot 0 being the root that
 * becomes mapsNavigationWidget and slots 1 to 16 the buttons, message views and flight number
 * boxes. The constructor casts each slot and passes it to the parent in the parent's parameter
 * order, then clears the root's tag and tags the root with this binding. Dirty state is one long:
 * invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. No variables exist, so setVariable accepts
 * nothing.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class CharmToolbarWidgetBindingImpl extends CharmToolbarWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 16 in the order the views are listed, from leftButton to
        // rightButtonImage. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftButton, 1);
        sViewsWithIds.put(R.id.leftButtonImage, 2);
        sViewsWithIds.put(R.id.navigationMesage, 3);
        sViewsWithIds.put(R.id.navigationMesageText, 4);
        sViewsWithIds.put(R.id.navigationMessageWithHighlight, 5);
        sViewsWithIds.put(R.id.navigationMessageWithHighlightText, 6);
        sViewsWithIds.put(R.id.navigationMessageWithHighlightValue, 7);
        sViewsWithIds.put(R.id.boxFlightNumber, 8);
        sViewsWithIds.put(R.id.iconFlightNumber, 9);
        sViewsWithIds.put(R.id.tvFlightNumber, 10);
        sViewsWithIds.put(R.id.boxAddFlightNumber, 11);
        sViewsWithIds.put(R.id.iconAddFlightNumberMandatory, 12);
        sViewsWithIds.put(R.id.iconAddFlightNumber, 13);
        sViewsWithIds.put(R.id.tvAddFlightNumber, 14);
        sViewsWithIds.put(R.id.rightButton, 15);
        sViewsWithIds.put(R.id.rightButtonImage, 16);
    }

    public CharmToolbarWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus the sixteen views listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public CharmToolbarWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. For example, boxAddFlightNumber
        // comes first from slot 11, the root from slot 0 goes eighth as mapsNavigationWidget, and
        // tvFlightNumber comes last from slot 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // mapsNavigationWidget is the root. Its tag is cleared before setRootTag(root) stores this
        // binding on it.
        this.mapsNavigationWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. It replaces the all-ones initial value and marks
                // a single pending rebind.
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
        // With no variables in the layout, every id returns false and nothing is stored.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending flag only, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
