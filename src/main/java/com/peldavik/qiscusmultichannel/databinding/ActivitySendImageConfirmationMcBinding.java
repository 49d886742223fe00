/*
 * Binds the activity_send_image_confirmation_mc layout, a LinearLayout root holding an app bar, a
 * toolbar, an image view, a caption EditText, a send ImageView and a message container, to typed
 * final fields. inflate creates the tree unattached and passes it to bind, which looks up every
 * required child and throws naming the first one absent.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.qiscusmultichannel.R;

public final class ActivitySendImageConfirmationMcBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView buttonSend;

    @NonNull
    public final EditText etCaption;

    @NonNull
    public final LinearLayout fieldMessageContainer;

    @NonNull
    public final ImageView ivImage;

    /**
     * Same object as rootView, taken by casting the root rather than by id, so it can never be
     * reported as missing.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final Toolbar toolbar;

    private ActivitySendImageConfirmationMcBinding(@NonNull LinearLayout rootView, @NonNull  AppBarLayout appBarLayout, @NonNull  ImageView buttonSend, @NonNull  EditText etCaption, @NonNull  LinearLayout fieldMessageContainer, @NonNull  ImageView ivImage, @NonNull  LinearLayout main, @NonNull  Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.buttonSend = buttonSend;
        this.etCaption = etCaption;
        this.fieldMessageContainer = fieldMessageContainer;
        this.ivImage = ivImage;
        this.main = main;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendImageConfirmationMcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added with addView only when attachToParent is true, so the parent may be null
     * otherwise.
     */
    @NonNull
    public static ActivitySendImageConfirmationMcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_send_image_confirmation_mc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySendImageConfirmationMcBinding bind(@NonNull View rootView) {
        // Tracks which id is being looked up so the message after the block names the missing
        // view; it is set before each lookup but not before the root cast, which has no id.
        int viewId;

        // Lookups run in a fixed order, so with both etCaption and toolbar missing the error names
        // etCaption.
        missingId: {
            viewId = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (appBarLayout == null) break missingId;

            viewId = R.id.buttonSend;
            ImageView buttonSend = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (buttonSend == null) break missingId;

            viewId = R.id.etCaption;
            EditText etCaption = (EditText) ViewBindings.findChildViewById(rootView, viewId);
            // The cast assumes the view with this id is an EditText; a view of another type throws
            // ClassCastException.
            if (etCaption == null) break missingId;

            viewId = R.id.fieldMessageContainer;
            LinearLayout fieldMessageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (fieldMessageContainer == null) break missingId;

            viewId = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (ivImage == null) break missingId;

            // A root that is not a LinearLayout throws ClassCastException here rather than the
            // missing-view error.
            LinearLayout main = (LinearLayout) rootView;

            viewId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
            if (toolbar == null) break missingId;

            return new ActivitySendImageConfirmationMcBinding((LinearLayout) rootView, appBarLayout, buttonSend, etCaption, fieldMessageContainer, ivImage, main, toolbar);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
