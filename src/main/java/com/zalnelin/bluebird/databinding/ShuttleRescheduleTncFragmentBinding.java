/*
 * Declares the typed fields for the reschedule terms screen: title and error panels, a WebView in
 * its container, an accept checkbox row, action buttons and a shimmer placeholder. The constructor
 * receives each view already looked up and stores it in a final field. shimmerReschedule holds the
 * nested binding of the included webview shimmer layout rather than a view. The view model is kept
 * in mViewModelBinding; the subclass implements setViewModelBinding, and the getter returns the
 * stored value unchanged.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ShuttleRescheduleTncFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;
    @NonNull
    public final android.view.View autoHeightView;
    /**
     * Checkbox inside llCheckBoxContainer, next to the tvAcceptTnC label. Nothing here reads its
     * checked state.
     */
    @NonNull
    public final android.widget.CheckBox checkBoxTnC;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.Button errorButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;
    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final android.widget.LinearLayout llCheckBoxContainer;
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
     * Nested binding for the included webview shimmer layout, reached through its own typed
     * fields.
     */
    @NonNull
    public final com.zalnelin.bluebird.databinding.ShuttleRescheduleWebviewShimmerBinding shimmerReschedule;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleContainer;
    @NonNull
    public final android.widget.TextView tvAcceptTnC;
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
    public com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncViewModel mViewModelBinding;

    /**
     * Parameters come in alphabetical order of field name. The subclass must pass views in exactly
     * this order, because neighbouring parameters of the same type, such as errorButton,
     * primaryButton and secondaryButton or the four TextViews, would compile if swapped.
     */
    @SuppressWarnings("unchecked")
    public ShuttleRescheduleTncFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout actionContainer
        , android.view.View autoHeightView
        , android.widget.CheckBox checkBoxTnC
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.Button errorButton
        , androidx.constraintlayout.widget.ConstraintLayout errorContainer
        , android.widget.ImageView ivError
        , android.widget.LinearLayout llCheckBoxContainer
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , com.facebook.shimmer.ShimmerFrameLayout shimmerContainer
        , com.zalnelin.bluebird.databinding.ShuttleRescheduleWebviewShimmerBinding shimmerReschedule
        , androidx.constraintlayout.widget.ConstraintLayout titleContainer
        , android.widget.TextView tvAcceptTnC
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitleCompany
        , android.webkit.WebView webView
        , androidx.constraintlayout.widget.ConstraintLayout webViewContainer
    ) {
        // The local field count passed up sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.autoHeightView = autoHeightView;
        this.checkBoxTnC = checkBoxTnC;
        this.container = container;
        this.errorButton = errorButton;
        this.errorContainer = errorContainer;
        this.ivError = ivError;
        this.llCheckBoxContainer = llCheckBoxContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.shimmerContainer = shimmerContainer;
        this.shimmerReschedule = shimmerReschedule;
        this.titleContainer = titleContainer;
        this.tvAcceptTnC = tvAcceptTnC;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvTitleCompany = tvTitleCompany;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }
    /**
     * The subclass implementation decides whether storing the view model also schedules a bind.
     */
    public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncViewModel ViewModelBinding);

    /**
     * Returns null until a view model has been stored through setViewModelBinding or setVariable.
     */
    @Nullable
    public com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
