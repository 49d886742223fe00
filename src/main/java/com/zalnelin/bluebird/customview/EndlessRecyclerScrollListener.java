package com.zalnelin.bluebird.customview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to within visibleThreshold rows of its
 * end (the caller decides whether there is more to load).
 */
public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final int visibleThreshold;
    private int currentPage;

    public EndlessRecyclerScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) return;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible + visibleThreshold >= layoutManager.getItemCount()) {
            onLoadMore(currentPage + 1);
        }
    }

    /** The page is being loaded: the loading row shown at the end is scrolled into view. */
    public void onLoadMoreStarted(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int page) {
        currentPage = page;
        recyclerView.post(() -> recyclerView.scrollToPosition(adapter.getItemCount() - 1));
    }
}
