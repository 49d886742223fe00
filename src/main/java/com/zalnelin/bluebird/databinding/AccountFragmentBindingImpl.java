/*
 * Concrete binding for the account fragment layout. A static id-to-slot table drives mapBindings,
 * and the resulting array is cast into the base class's twenty view fields. One long of dirty
 * flags records pending work. setVariable routes only BR.viewModel to setViewModel, which stores
 * the model without marking anything dirty or requesting a rebind. executeBindings evaluates
 * nothing and only clears the flags, so this binding never writes to the layout's views.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class AccountFragmentBindingImpl extends AccountFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 follow the views' layout ids; slot 0 is kept for the root
        // NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountBadgeWidget, 1);
        sViewsWithIds.put(R.id.accountBadgeContainer, 2);
        sViewsWithIds.put(R.id.ivImageProfile, 3);
        sViewsWithIds.put(R.id.containerProfile, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvPhoneNumber, 6);
        sViewsWithIds.put(R.id.containerEditProfile, 7);
        sViewsWithIds.put(R.id.editProfileText, 8);
        sViewsWithIds.put(R.id.ivBadge, 9);
        sViewsWithIds.put(R.id.ivChevronUbahProfil, 10);
        sViewsWithIds.put(R.id.clDashboardDivider, 11);
        sViewsWithIds.put(R.id.actionView, 12);
        sViewsWithIds.put(R.id.actionPager, 13);
        sViewsWithIds.put(R.id.actionIndicator, 14);
        sViewsWithIds.put(R.id.emailVerificationActionWidget, 15);
        sViewsWithIds.put(R.id.listContent, 16);
        sViewsWithIds.put(R.id.clDashboard, 17);
        sViewsWithIds.put(R.id.versionContainer, 18);
        sViewsWithIds.put(R.id.version, 19);
        sViewsWithIds.put(R.id.build, 20);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public AccountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public AccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal that view's slot in the table, not its position in the
        // parameter list. For example, accountBadgeContainer, the first parameter, reads
        // bindings[2], while accountBadgeWidget reads bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.AccountActionBarWidget) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // The root is the NestedScrollView in slot 0. Its tag is cleared before setRootTag links
        // the root to this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit here. No method in this class ever sets bit 0x1L.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, telling the caller that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.account.AccountViewModel ViewModel) {
        // Only stores the reference. There is no dirty flag, no notifyPropertyChanged and no
        // requestRebind, so neither observers nor views hear of the change.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no step of the binding depends on
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
