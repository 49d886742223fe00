/*
 * RecyclerView that hides itself and an optional header view when its adapter has no items,
 * showing an optional empty view instead. setAdapter moves a data observer from the old adapter to
 * the new one. Every change the observer hears, and each setter call, runs updateEmptyState, which
 * works out all three visibilities from the item count.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class CustomRecyclerView extends RecyclerView {

    private View emptyView;
    private View headerView;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter newAdapter) {
        // The observer must come off the previous adapter, or that adapter would keep toggling
        // these visibilities after being replaced.
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(dataObserver);
        }
        updateEmptyState();
    }

    void updateEmptyState() {
        // With no adapter, all visibilities are left as they are.
        if (getAdapter() == null) {
            return;
        }
        boolean emptyViewVisible = getAdapter().getItemCount() <= 0;
        if (emptyView != null) {
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
        }
        if (headerView != null) {
            headerView.setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
        }
        setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    public void setHeaderView(View headerView){
        this.headerView = headerView;
        updateEmptyState();
    }

    /**
     * Only full changes, inserts and removals are watched, since range changes and moves leave the
     * item count unchanged.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };
}
