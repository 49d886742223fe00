package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in (expandable-recycler-view): the row of a group. A tap on it opens or closes the group;
 * expand() and collapse() are told the group's new state so the row can show it.
 */
public abstract class GroupViewHolder extends RecyclerView.ViewHolder {

    /** Told the adapter position of a tapped group row. */
    public interface OnGroupClickListener {
        void onGroupClick(int flatPosition);
    }

    private OnGroupClickListener onGroupClickListener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (onGroupClickListener != null) onGroupClickListener.onGroupClick(getAdapterPosition());
        });
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    public void expand() {
    }

    public void collapse() {
    }
}
