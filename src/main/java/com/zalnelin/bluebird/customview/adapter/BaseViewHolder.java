package com.zalnelin.bluebird.customview.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder whose views are bound by ButterKnife from the row view; bind shows one item.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /** Told the adapter position of a clicked row. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return context;
    }

    public void bind(T item) {
    }

    /** Reports this row's position, read at click time, to the listener. */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemView.setOnClickListener(v -> onItemClickListener.onItemClick(getAdapterPosition()));
    }
}
