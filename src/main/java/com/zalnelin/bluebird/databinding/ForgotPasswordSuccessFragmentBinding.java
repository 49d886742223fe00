/*
 * Declares the binding for the forgot-password success screen. It holds the title, description,
 * resend-link text and confirm button views, plus a view model reference that subclasses set
 * through setViewModel and that getViewModel reads back.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.forgotpasswordsuccess.ForgotPasswordSuccessViewModel;

public abstract class ForgotPasswordSuccessFragmentBinding extends ViewDataBinding {

    public final Button btnOke;

    public final TextView tvDesc;

    public final TextView tvSendLinkAgain;

    public final TextView tvTitle;

    public ForgotPasswordSuccessViewModel mViewModel;

    /**
     * Receives the four views the subclass has already located and only stores them; the base
     * ViewDataBinding keeps the component, the root and the local field count.
     */
    public ForgotPasswordSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOke,
            TextView tvDesc, TextView tvSendLinkAgain, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOke = btnOke;
        this.tvDesc = tvDesc;
        this.tvSendLinkAgain = tvSendLinkAgain;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(ForgotPasswordSuccessViewModel viewModel);

    @Nullable
    public ForgotPasswordSuccessViewModel getViewModel() {
        return mViewModel;
    }
}
