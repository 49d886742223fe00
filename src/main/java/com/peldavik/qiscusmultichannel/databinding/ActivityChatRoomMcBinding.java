/*
 * Binds the activity_chat_room_mc layout to typed fields: inflate builds the view tree and hands
 * it to bind, which looks up each required child by id and fails fast if one is missing. The
 * toolbar_selected_comment child is wrapped in its own nested binding. Once built, every field is
 * final and refers to a view inside the one root.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.qiscusmultichannel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatRoomMcBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CircleImageView ivAvatar;

    /**
     * Same object as rootView, cast rather than looked up, so it never triggers the missing-view
     * error.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * A nested binding rather than a raw view, so the selected-comment toolbar's own children are
     * reachable through it.
     */
    @NonNull
    public final ToolbarMenuSelectedCommentMcBinding toolbarSelectedComment;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private ActivityChatRoomMcBinding(@NonNull ConstraintLayout rootView, @NonNull  AppBarLayout appBarLayout, @NonNull  ImageButton btnBack, @NonNull  FrameLayout fragmentContainer, @NonNull  CircleImageView ivAvatar, @NonNull  ConstraintLayout main, @NonNull  ConstraintLayout toolbar, @NonNull  ToolbarMenuSelectedCommentMcBinding toolbarSelectedComment, @NonNull  TextView tvSubtitle, @NonNull  TextView tvTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.fragmentContainer = fragmentContainer;
        this.ivAvatar = ivAvatar;
        this.main = main;
        this.toolbar = toolbar;
        this.toolbarSelectedComment = toolbarSelectedComment;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatRoomMcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand when attachToParent is true; a null
     * parent with attachToParent true fails at addView with a NullPointerException.
     */
    @NonNull
    public static ActivityChatRoomMcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_room_mc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityChatRoomMcBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error after the labeled block can name
        // the view that was missing.
        int viewId;

        // Each failed lookup breaks out of this block, and only reaching its end returns a
        // binding. Lookups run in field order, so if both btn_back and tvTitle are missing the
        // message names btn_back.
        missingId: {
            viewId = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (appBarLayout == null) break missingId;

            viewId = R.id.btn_back;
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, viewId);
            if (btnBack == null) break missingId;

            viewId = R.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (fragmentContainer == null) break missingId;

            viewId = R.id.ivAvatar;
            CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (ivAvatar == null) break missingId;

            // The root is cast directly, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout main = (ConstraintLayout) rootView;

            viewId = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (toolbar == null) break missingId;

            viewId = R.id.toolbar_selected_comment;
            View toolbarSelectedComment = ViewBindings.findChildViewById(rootView, viewId);
            if (toolbarSelectedComment == null) break missingId;
            // The nested bind repeats the same checks on the toolbar's own children and may throw
            // for one of them.
            ToolbarMenuSelectedCommentMcBinding binding_toolbarSelectedComment = ToolbarMenuSelectedCommentMcBinding.bind(toolbarSelectedComment);

            viewId = R.id.tvSubtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (tvSubtitle == null) break missingId;

            viewId = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (tvTitle == null) break missingId;

            return new ActivityChatRoomMcBinding((ConstraintLayout) rootView, appBarLayout, btnBack, fragmentContainer, ivAvatar, main, toolbar, binding_toolbarSelectedComment, tvSubtitle, tvTitle);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
