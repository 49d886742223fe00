/*
 * Declares the six views of a list screen and a bindable view-model field that the concrete
 * binding reads during each pass. The views are fixed at construction. The view model can change
 * at any time through setViewModel, which subclasses implement so that storing a model also
 * schedules a new pass.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.messages.MessagesViewModel;

public abstract class MessagesFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget genericEmptyView;
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOrderList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarMessage;
    @NonNull
    public final android.widget.TextView tvTitle;

            /**
             * Read by getViewModel and by the concrete binding's passes; setViewModel is the path
             * that also marks the binding dirty.
             */
            @Bindable
            public MessagesViewModel mViewModel;

    public MessagesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget genericEmptyView
        , android.widget.ProgressBar loading
        , androidx.recyclerview.widget.RecyclerView rvOrderList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbarMessage
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genericEmptyView = genericEmptyView;
        this.loading = loading;
        this.rvOrderList = rvOrderList;
        this.swipeRefresh = swipeRefresh;
        this.toolbarMessage = toolbarMessage;
        this.tvTitle = tvTitle;
    }
        /**
         * The implementation stores the model, sets its dirty bit, notifies listeners and requests
         * a rebind; null is accepted.
         */
        public abstract void setViewModel(@Nullable MessagesViewModel vm);

    @Nullable
    public MessagesViewModel getViewModel() {
        return mViewModel;
    }
}
