/*
 * Abstract binding for the L3st fragment layout. It holds final references to the empty-state
 * widget, retry widget, RecyclerView and SwipeRefreshLayout, plus the current L3stViewModel.
 * Subclasses pass the views into the constructor, and getViewModel returns mViewModel as stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnelin.bluebird.ct.l3st.L3stViewModel;
import com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget;
import com.zalnelin.bluebird.ui.widgets.GenericRetryWidget;

public abstract class L3stFragmentBinding extends ViewDataBinding {
    public final GenericEmptyViewWidget genericEmptyView;
    public final GenericRetryWidget genericRetryView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public L3stViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass can register; the four views must not be null.
     */
    public L3stFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, GenericEmptyViewWidget genericEmptyView, GenericRetryWidget genericRetryView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genericEmptyView = genericEmptyView;
        this.genericRetryView = genericRetryView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Nullable
    public L3stViewModel getViewModel() {
        return mViewModel;
    }
}
