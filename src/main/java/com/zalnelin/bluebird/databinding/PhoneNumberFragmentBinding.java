/*
 * Declares the typed view references and the view-model slot for a phone-number screen layout, and
 * leaves setViewModel to the subclass. The constructor receives each view already located and
 * stores it in a final field, so the references never change after construction. mViewModel is
 * written only through the subclass setter and read back by getViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class PhoneNumberFragmentBinding extends ViewDataBinding {
    public final Button btnNext;
    public final ConstraintLayout containerButtonNext;
    public final ImageView imvLogo;
    /**
     * Typed as plain View, so callers must cast it to reach any behaviour of its concrete class.
     */
    public final View pnitvPhoneNumber;
    public final ToolbarWidget toolbar;
    public final TextView tvNeedHelp;
    public final TextView tvTitle;

    public PhoneNumberViewModel mViewModel;

    public PhoneNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext,
            ConstraintLayout containerButtonNext, ImageView imvLogo, View pnitvPhoneNumber, ToolbarWidget toolbar,
            TextView tvNeedHelp, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.containerButtonNext = containerButtonNext;
        this.imvLogo = imvLogo;
        this.pnitvPhoneNumber = pnitvPhoneNumber;
        this.toolbar = toolbar;
        this.tvNeedHelp = tvNeedHelp;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(PhoneNumberViewModel viewModel);

    @Nullable
    public PhoneNumberViewModel getViewModel() {
        // Returns null until setViewModel has been called with a non-null model.
        return mViewModel;
    }
}
