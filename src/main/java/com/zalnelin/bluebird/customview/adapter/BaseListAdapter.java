/*
 * A RecyclerView adapter for paged lists: items holds the loaded rows, and while loading is set
 * one spinner row follows them. getItemViewType tells the two kinds apart by position.
 * onCreateViewHolder and onBindViewHolder then build and bind either a LoadingViewHolder or the
 * subclass's BaseViewHolder. The caller sets loading around each page request and checks
 * canLoadMore before asking for the next page.
 */
package com.zalnelin.bluebird.customview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list: the items, then a spinner row while the next page loads. Subclasses make the item
 * rows; a click on an item row reports its position.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    private final List<T> items = new ArrayList<>();
    private boolean loading;
    private BaseViewHolder.OnItemClickListener onItemClickListener;

    protected abstract BaseViewHolder<T> onCreateViewHolder(ViewGroup parent);

    protected void onBindItemViewHolder(BaseViewHolder<T> holder, int position) {
    }

    public void setItems(List<T> items) {
        // A null list empties the adapter. Otherwise the given list is copied, so later changes to
        // it don't reach the adapter.
        List<T> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setLoading(boolean loading) {
        // No change notice is sent here, so the spinner row is added or dropped only when the
        // adapter is next notified.
        this.loading = loading;
    }

    /** True when no page is loading and the last page added at least pageSize items. */
    public boolean canLoadMore(int pageSize, int lastItemCount) {
        // lastItemCount is the item count before the last page arrived. With pageSize 10 and
        // lastItemCount 20, 30 items gives true, while 25 gives false because the last page came
        // up short.
        return !loading && items.size() - lastItemCount >= pageSize;
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The spinner row, when present, sits at position items.size().
        return items.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the items takes the loading type.
        return position < items.size() ? TYPE_ITEM : TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            LoadingViewHolder<T> holder = new LoadingViewHolder<>(parent.getContext(),
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_loading, parent, false));
            holder.setDefaultProgress();
            return holder;
        }
        // Every other view type goes to the subclass's own factory.
        return onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder<T>) holder).bind(null);
            return;
        }
        BaseViewHolder<T> itemHolder = (BaseViewHolder<T>) holder;
        itemHolder.bind(getItem(position));
        onBindItemViewHolder(itemHolder, position);
        // The listener is set again on every bind, so a row always reports to the latest listener.
        if (onItemClickListener != null) itemHolder.setOnItemClickListener(onItemClickListener);
    }
}
