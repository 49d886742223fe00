/*
 * Concrete debit promo-filter binding. A static id-to-slot table drives mapBindings over a 16-slot
 * array. The three-argument constructor casts slots 1 to 15 into the parent's fields and keeps
 * slot 0, the root ConstraintLayout, in its own rootLayout field. The layout has no variables, so
 * invalidateAll, executeBindings and the dirty flag only mark and clear an empty rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ModalPromoFilterDebitFragmentBindingImpl extends ModalPromoFilterDebitFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The coordinator and the sheet container inside it take slots 1 and 2, so here
        // bottomSheetContainer is not the root, unlike in the promo-compare binding.
        sViewsWithIds.put(R.id.bottomSheetCoordinator, 1);
        sViewsWithIds.put(R.id.bottomSheetContainer, 2);
        sViewsWithIds.put(R.id.viewToolbarExpanded, 3);
        sViewsWithIds.put(R.id.ivScrollDown, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
        sViewsWithIds.put(R.id.viewList, 7);
        sViewsWithIds.put(R.id.viewToolbarCollapsed, 8);
        sViewsWithIds.put(R.id.ivScrollUp, 9);
        sViewsWithIds.put(R.id.tvScroll, 10);
        sViewsWithIds.put(R.id.tvPaymentMethod, 11);
        sViewsWithIds.put(R.id.rvPaymentMethod, 12);
        sViewsWithIds.put(R.id.buttonView, 13);
        sViewsWithIds.put(R.id.btnReset, 14);
        sViewsWithIds.put(R.id.btnApply, 15);
    }
    /**
     * The root lives only in this subclass, because the parent declares no field for slot 0.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModalPromoFilterDebitFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is root slot 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ModalPromoFilterDebitFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, btnClose is bindings[6],
        // cast to ConstraintLayout to match its field type. If the layout changed that view's
        // type, this cast would throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag tags root with
        // this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so all fields exist before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables need their own flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending rebind from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id and value are accepted and discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with all bits set, and the constructor's invalidateAll overwrites it with 0x1.
     */
    public long mDirtyFlags = -1L;
}
