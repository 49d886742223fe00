/*
 * Binds the activity_loading layout, a RelativeLayout root holding a progress bar; inflate creates
 * the tree and bind checks for the one required child.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.qiscusmultichannel.R;

public final class ActivityLoadingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind takes it by casting the root, not by id lookup.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityLoadingBinding(@NonNull RelativeLayout rootView, @NonNull  RelativeLayout container, @NonNull  ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since the root is added with
     * addView after inflating unattached.
     */
    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityLoadingBinding bind(@NonNull View rootView) {
        int viewId;

        missingId: {
            // A root that is not a RelativeLayout fails here with ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            // progress_bar is the only child looked up, so the error thrown below can only ever
            // name this id.
            viewId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
            if (progressBar == null) break missingId;

            return new ActivityLoadingBinding((RelativeLayout) rootView, container, progressBar);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
