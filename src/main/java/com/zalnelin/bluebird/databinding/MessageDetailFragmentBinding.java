/*
 * Declares the two views a layout exposes, a fragment container and a progress bar, and passes the
 * binding component, root and observed-field count to ViewDataBinding before storing the views.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.fragment.app.FragmentContainerView chat;
    @NonNull
    public final android.widget.ProgressBar loading;

    public MessageDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView chat
        , android.widget.ProgressBar loading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chat = chat;
        this.loading = loading;
    }
}
