/*
 * Declares the typed fields for the refund policy screen: an action area with three buttons, an
 * error panel, a WebView inside its container, and a shimmer placeholder. The constructor receives
 * each view already looked up and stores it in a final field, so callers reach the views without
 * findViewById. shimmerReschedule holds the nested binding of the included shimmer layout, not a
 * plain view. The view model lives in mViewModelBinding; the subclass decides how
 * setViewModelBinding stores it, and the getter returns it unchanged.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ShuttleRefundPolicyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;
    @NonNull
    public final android.view.View autoHeightView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.Button errorButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;
    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    /**
     * Parent view of the included shimmer layout, whose own views are reached through
     * shimmerReschedule.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;
    /**
     * Nested binding for the included shimmer layout. Its views are reached through its own
     * fields, and the subclass forwards invalidation and execution to it.
     */
    @NonNull
    public final com.zalnelin.bluebird.databinding.ShuttleRefundPolicyShimmerBinding shimmerReschedule;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleContainer;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleCompany;
    /**
     * WebView placed inside webViewContainer. Nothing here loads content into it.
     */
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout webViewContainer;
    /**
     * Public and not final. The subclass setter writes it, and it stays null until a view model is
     * set.
     */
    public com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyViewModel mViewModelBinding;

    /**
     * Parameters come in alphabetical order of field name. The subclass must pass views in exactly
     * this order, because neighbouring parameters of the same type, such as the three Buttons,
     * would compile if swapped and wire the wrong view.
     */
    @SuppressWarnings("unchecked")
    public ShuttleRefundPolicyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout actionContainer
        , android.view.View autoHeightView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.Button errorButton
        , androidx.constraintlayout.widget.ConstraintLayout errorContainer
        , android.widget.ImageView ivError
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , com.facebook.shimmer.ShimmerFrameLayout shimmerContainer
        , com.zalnelin.bluebird.databinding.ShuttleRefundPolicyShimmerBinding shimmerReschedule
        , androidx.constraintlayout.widget.ConstraintLayout titleContainer
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitleCompany
        , android.webkit.WebView webView
        , androidx.constraintlayout.widget.ConstraintLayout webViewContainer
    ) {
        // The local field count sizes the base class's table of observed fields; the subclass
        // passes 1, for the included shimmer binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.autoHeightView = autoHeightView;
        this.container = container;
        this.errorButton = errorButton;
        this.errorContainer = errorContainer;
        this.ivError = ivError;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.shimmerContainer = shimmerContainer;
        this.shimmerReschedule = shimmerReschedule;
        this.titleContainer = titleContainer;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvTitleCompany = tvTitleCompany;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }
    /**
     * The subclass implementation decides whether storing the view model also schedules a bind.
     */
    public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyViewModel ViewModelBinding);

    /**
     * Returns null until setViewModelBinding or setVariable has stored a view model.
     */
    @Nullable
    public com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
