/*
 * Declares the typed view references of the change-password screen and the view model slot that a
 * concrete subclass fills. The constructor receives every view already found in the inflated
 * layout and stores each one in the final field of the same name, so the references never change
 * after construction. They include the info banner, the form container, the three password inputs,
 * the scroll view, the toolbar and the save button. The view model is written only through the
 * abstract setViewModel, and getViewModel reads it back.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChangePasswordFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bannerTopInfoContainer;

    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget bannerTopInfoWidget;

    @NonNull
    public final android.widget.ImageView btnCloseBanner;

    @NonNull
    public final android.widget.Button btnSavePassword;

    @NonNull
    public final android.widget.ImageView icBanner;

    /**
     * The three password inputs are typed only as plain View. A caller must cast one to its real
     * widget type before using widget-specific methods.
     */
    @NonNull
    public final android.view.View itvNewPassword;

    @NonNull
    public final android.view.View itvNewPasswordConfirmation;

    @NonNull
    public final android.view.View itvPassword;

    /**
     * The form container. In the subclass this is the only view besides the root whose tag is
     * cleared.
     */
    @NonNull
    public final android.widget.LinearLayout llForm;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.TextView textBanner;

    @NonNull
    public final android.view.View thickDivider;

    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

    @NonNull
    public final android.widget.TextView tvDescPage;

    @NonNull
    public final android.widget.TextView tvForgotPassword;

    @NonNull
    public final android.widget.TextView tvNewPasswordDesc;

    @NonNull
    public final android.widget.TextView tvTitleNewPassword;

    /**
     * Written by the subclass's setViewModel. getViewModel returns null until a model has been
     * set.
     */
    @Bindable
    public com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordViewModel mViewModel;

    public ChangePasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bannerTopInfoContainer
        , com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget bannerTopInfoWidget
        , android.widget.ImageView btnCloseBanner
        , android.widget.Button btnSavePassword
        , android.widget.ImageView icBanner
        , android.view.View itvNewPassword
        , android.view.View itvNewPasswordConfirmation
        , android.view.View itvPassword
        , android.widget.LinearLayout llForm
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView textBanner
        , android.view.View thickDivider
        , com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar
        , android.widget.TextView tvDescPage
        , android.widget.TextView tvForgotPassword
        , android.widget.TextView tvNewPasswordDesc
        , android.widget.TextView tvTitleNewPassword
    ) {
        // Passes the binding component, root and local field count to ViewDataBinding first, then
        // assigns the fields. Views arrive by position, so a subclass that passes them in the
        // wrong order would put a view into the wrong field, and a wrong type fails at the
        // subclass's cast.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTopInfoContainer = bannerTopInfoContainer;
        this.bannerTopInfoWidget = bannerTopInfoWidget;
        this.btnCloseBanner = btnCloseBanner;
        this.btnSavePassword = btnSavePassword;
        this.icBanner = icBanner;
        this.itvNewPassword = itvNewPassword;
        this.itvNewPasswordConfirmation = itvNewPasswordConfirmation;
        this.itvPassword = itvPassword;
        this.llForm = llForm;
        this.scrollView = scrollView;
        this.textBanner = textBanner;
        this.thickDivider = thickDivider;
        this.toolbar = toolbar;
        this.tvDescPage = tvDescPage;
        this.tvForgotPassword = tvForgotPassword;
        this.tvNewPasswordDesc = tvNewPasswordDesc;
        this.tvTitleNewPassword = tvTitleNewPassword;
    }

    /**
     * Kept abstract so that the subclass decides what storing a model does to its dirty state. The
     * subclass shown here only stores the reference.
     */
    public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordViewModel ViewModel);

    @Nullable
    public com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }
}
