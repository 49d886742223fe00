/*
 * Declares the binding type for the last-use screen, holding nine views as final fields: an
 * empty-list widget, two titles and their boxes, two RecyclerViews, a loading container and a
 * shimmer container. It also keeps a LastUseViewModel reference that subclasses store through
 * setViewModelBinding and the getter returns.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseViewModel;

public abstract class LastUseFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout emptyListWidget;
    public final TextView historyTitle;
    public final ConstraintLayout historyTitleBox;
    public final TextView historyTitleNearBy;
    public final ConstraintLayout historyTitleNearByBox;
    public final ConstraintLayout loadingContainer;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewNearBy;
    public final ShimmerFrameLayout shimmerContainer;
    /**
     * Holds the model returned by getViewModelBinding; null unless set.
     */
    public LastUseViewModel mViewModelBinding;

    /**
     * Views arrive already located, and each final field below is assigned exactly once.
     */
    public LastUseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout emptyListWidget, TextView historyTitle,
        ConstraintLayout historyTitleBox, TextView historyTitleNearBy,
        ConstraintLayout historyTitleNearByBox, ConstraintLayout loadingContainer,
        RecyclerView recyclerView, RecyclerView recyclerViewNearBy,
        ShimmerFrameLayout shimmerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyListWidget = emptyListWidget;
        this.historyTitle = historyTitle;
        this.historyTitleBox = historyTitleBox;
        this.historyTitleNearBy = historyTitleNearBy;
        this.historyTitleNearByBox = historyTitleNearByBox;
        this.loadingContainer = loadingContainer;
        this.recyclerView = recyclerView;
        this.recyclerViewNearBy = recyclerViewNearBy;
        this.shimmerContainer = shimmerContainer;
    }

    public abstract void setViewModelBinding(LastUseViewModel viewModelBinding);

    /**
     * May return null before a model has been stored.
     */
    @Nullable
    public LastUseViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
