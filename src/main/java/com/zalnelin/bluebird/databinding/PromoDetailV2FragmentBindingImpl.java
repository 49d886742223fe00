/*
 * Binds the promo detail layout. A static table gives each of 41 view IDs a slot from 1 to 41. The
 * constructor resolves the inflated tree into a 42-entry array, passes the slots to the parent
 * constructor as typed view fields and keeps slot 0, the root ConstraintLayout, as mboundView0. A
 * view model can be set, but no binding expression reads it, so the dirty flag is the only state.
 * invalidateAll raises it, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class PromoDetailV2FragmentBindingImpl extends PromoDetailV2FragmentBinding {

    /**
     * Null, so mapBindings resolves no included binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, which
        // is why the largest slot is 41 and mapBindings is given 42 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgPromo, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igIconVoucher, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCodePromo, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvExpiryDate, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.backgroundDescription1, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerDescription1, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerMinTrx, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igMinTrx, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitleMinTrx, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvMinTrx, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerMaxDiscount, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igMaxDiscount, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitleMaxDiscount, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvMaxDiscount, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.backgroundDescription2, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerDescription2, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPromoType, 19);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igPromoType, 20);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvPromoType, 21);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerRentDuration, 22);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igRentDuration, 23);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvRentDuration, 24);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPaymentType, 25);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igPaymentType, 26);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvPaymentType, 27);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTermAndConditionTitle, 28);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgTermAndCondition, 29);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webViewTnc, 30);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vSeparatorTnc, 31);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvAnotherInformationTitle, 32);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgAnotherInformation, 33);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webViewAnotherInformation, 34);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vSeparatorAnotherInformation, 35);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvHowToUseTitle, 36);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgHowToUse, 37);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webViewHowToUse, 38);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vSeparatorHowToUse, 39);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.actionContainer, 40);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnApply, 41);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PromoDetailV2FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    public PromoDetailV2FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so nothing here is watched for changes. The
        // casts follow the parent constructor's parameter order, not slot order: slot 40 goes
        // first as the action container and slot 30 last. Adding a view means updating the ID
        // table, the 42 count and this list together. A cast that no longer matches its view
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            , (android.widget.Button) bindings[41]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[31]
            , (android.webkit.WebView) bindings[34]
            , (android.webkit.WebView) bindings[38]
            , (android.webkit.WebView) bindings[30]
            );
        // Slot 0 is the layout root itself. Its layout tag is cleared here, and setRootTag then
        // links the root view to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced here by the single invalidate bit before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bits are replaced. requestRebind
                // then asks the base class to schedule executeBindings.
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
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2ViewModel ViewModelBinding) {
        // Only stores the reference. No flag is set and no rebind is requested, since
        // executeBindings reads no part of the view model.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock invalidateAll uses. With no bound expressions
        // nothing else runs, and hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
