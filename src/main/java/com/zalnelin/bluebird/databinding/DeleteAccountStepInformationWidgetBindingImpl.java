/*
 * Concrete binding for the information-step widget layout. mapBindings fills a fourteen-slot
 * array: the root at slot 0 and thirteen named views at slots 1 to 13. The constructor hands them
 * to the parent, tags the root and requests a first rebind. No variables are handled, so
 * executeBindings only clears the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class DeleteAccountStepInformationWidgetBindingImpl extends DeleteAccountStepInformationWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run title, question, divider, info text, then each row as container, icon and
        // text; e.g. row 2 is item2 at 8, icItem2 at 9 and textItem2 at 10.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.textQuestion, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.textInfo, 4);
        sViewsWithIds.put(R.id.item1, 5);
        sViewsWithIds.put(R.id.icItem1, 6);
        sViewsWithIds.put(R.id.textItem1, 7);
        sViewsWithIds.put(R.id.item2, 8);
        sViewsWithIds.put(R.id.icItem2, 9);
        sViewsWithIds.put(R.id.textItem2, 10);
        sViewsWithIds.put(R.id.item3, 11);
        sViewsWithIds.put(R.id.icItem3, 12);
        sViewsWithIds.put(R.id.textItem3, 13);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public DeleteAccountStepInformationWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the array length: the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DeleteAccountStepInformationWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order, so
        // divider comes from slot 3 first and title from slot 1 last.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1, enough for hasPendingBindings to report true.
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
        // Returns true for any id while storing nothing, so a caller cannot tell that the value
        // was ignored.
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
            // Resets the flags to zero, which is the only effect of a bind pass here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
