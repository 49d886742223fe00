/*
 * Abstract binding for a list fragment layout. It holds final references to the empty-state
 * widget, retry widget, RecyclerView and SwipeRefreshLayout, plus the current L2stViewModel. A
 * subclass passes the views in through the constructor and reads mViewModel when it rebinds or
 * handles clicks.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnelin.bluebird.ct.l2st.L2stViewModel;
import com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget;
import com.zalnelin.bluebird.ui.widgets.GenericRetryWidget;

public abstract class L2stFragmentBinding extends ViewDataBinding {
    public final GenericEmptyViewWidget genericEmptyView;
    public final GenericRetryWidget genericRetryView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * This class never assigns it, so it stays null until a caller does. getViewModel returns it
     * as stored.
     */
    public L2stViewModel mViewModel;

    public L2stFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, GenericEmptyViewWidget genericEmptyView, GenericRetryWidget genericRetryView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genericEmptyView = genericEmptyView;
        this.genericRetryView = genericRetryView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Nullable
    public L2stViewModel getViewModel() {
        return mViewModel;
    }
}
