/*
 * Concrete promo-compare binding. sViewsWithIds assigns slots 1 to 18 to the layout's ids,
 * mapBindings fills a 19-slot array from the inflated tree, and the three-argument constructor
 * casts each slot into the parent's fields. Unlike the profile binding, the root is itself a named
 * field, bottomSheetContainer, so no extra root field exists. With no variables, the dirty-flag
 * cycle only schedules and clears an empty rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ModalPromoCompareFragmentBindingImpl extends ModalPromoCompareFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root, and the ids here take slots from 1 upward. Adding a view
        // therefore means adding a new slot and raising the count given to mapBindings.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.tvLabel, 3);
        sViewsWithIds.put(R.id.ivPromo, 4);
        sViewsWithIds.put(R.id.ivPaymentMethod, 5);
        sViewsWithIds.put(R.id.tvPricePromo, 6);
        sViewsWithIds.put(R.id.tvPriceReal, 7);
        sViewsWithIds.put(R.id.tvSaving, 8);
        sViewsWithIds.put(R.id.tvLabelNew, 9);
        sViewsWithIds.put(R.id.ivPromoNew, 10);
        sViewsWithIds.put(R.id.ivPaymentMethodNew, 11);
        sViewsWithIds.put(R.id.tvPricePromoNew, 12);
        sViewsWithIds.put(R.id.tvPriceRealNew, 13);
        sViewsWithIds.put(R.id.tvSavingNew, 14);
        sViewsWithIds.put(R.id.tvNote, 15);
        sViewsWithIds.put(R.id.buttonView, 16);
        sViewsWithIds.put(R.id.btnClose, 17);
        sViewsWithIds.put(R.id.btnApply, 18);
    }

    public ModalPromoCompareFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the root slot plus the 18 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ModalPromoCompareFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, btnApply comes from bindings[18] and
        // btnClose from bindings[17], matching their entries in the table, and a wrong cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // bottomSheetContainer is slot 0, the root. Its tag is cleared first, and setRootTag then
        // tags root with this binding.
        this.bottomSheetContainer.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first scheduled executeBindings sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks the one pending rebind, since the layout has no variables
                // to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so returning false means no rebind is requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initial value is all bits set, and the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
}
