/*
 * Binds the activity_web_view_mc layout, a LinearLayout root holding an app bar, a
 * ConstraintLayout toolbar, a back button, title and url text views and a WebView. inflate builds
 * the tree without attaching and hands it to bind, which finds each required child by id and
 * throws if any is absent.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.qiscusmultichannel.R;

public final class ActivityWebViewMcBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btnBack;

    /**
     * Same object as rootView, obtained by casting, so it is never looked up by id.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUrl;

    @NonNull
    public final WebView webview;

    private ActivityWebViewMcBinding(@NonNull LinearLayout rootView, @NonNull  AppBarLayout appBarLayout, @NonNull  ImageButton btnBack, @NonNull  LinearLayout main, @NonNull  ConstraintLayout toolbar, @NonNull  TextView tvTitle, @NonNull  TextView tvUrl, @NonNull  WebView webview) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.main = main;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvUrl = tvUrl;
        this.webview = webview;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewMcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is only allowed when attachToParent is false, because the root is then never
     * passed to addView.
     */
    @NonNull
    public static ActivityWebViewMcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view_mc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityWebViewMcBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so the exception message names the child that was
        // not found.
        int viewId;

        // Any failed lookup leaves this labeled block through break, skipping the constructor call
        // and reaching the throw below. If tv_title and webview are both missing, only tv_title is
        // reported because it is checked first.
        missingId: {
            viewId = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (appBarLayout == null) break missingId;

            viewId = R.id.btn_back;
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, viewId);
            if (btnBack == null) break missingId;

            // A root that is not a LinearLayout throws ClassCastException here, not the
            // missing-view error.
            LinearLayout main = (LinearLayout) rootView;

            viewId = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (toolbar == null) break missingId;

            viewId = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (tvTitle == null) break missingId;

            viewId = R.id.tv_url;
            TextView tvUrl = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (tvUrl == null) break missingId;

            viewId = R.id.webview;
            // The WebView is stored as it was inflated; no settings are applied to it here.
            WebView webview = (WebView) ViewBindings.findChildViewById(rootView, viewId);
            if (webview == null) break missingId;

            return new ActivityWebViewMcBinding((LinearLayout) rootView, appBarLayout, btnBack, main, toolbar, tvTitle, tvUrl, webview);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
