/*
 * Adapts the expandable-list library to top-up instructions: each MerchantGroup becomes a card row
 * and each InstructionItem becomes a step row beneath it. Group rows are bound with whether they
 * are open, and step rows with whether they are their group's last step. Given the group just
 * opened, handleGroupExpanded folds the rest so only that one stays open.
 */
package com.zalnelin.bluebird.topup.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.topup.adapter.model.InstructionItem;
import com.zalnelin.bluebird.topup.adapter.model.MerchantGroup;
import com.zalnelin.bluebird.topup.adapter.viewholder.TopUpChildViewHolder;
import com.zalnelin.bluebird.topup.adapter.viewholder.TopUpParentViewHolder;

import java.util.List;

/**
 * Top-up places as groups, each opening to its numbered steps; one group is open at a time. The
 * last step of a group closes the group's card.
 */
public class TopUpAdapter extends ExpandableRecyclerViewAdapter<TopUpParentViewHolder, TopUpChildViewHolder> {

    public TopUpAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public TopUpParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new TopUpParentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topup_merchant, parent, false));
    }

    @Override
    public TopUpChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new TopUpChildViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topup_instruction, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(TopUpParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The cast holds only when every group given to the constructor is a MerchantGroup, and
        // the open flag lets the row draw its state.
        holder.bind((MerchantGroup) group, isGroupExpanded(group));
    }

    @Override
    public void onBindChildViewHolder(TopUpChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        holder.bind((InstructionItem) group.getItems().get(childIndex));
        // For a group of three steps, childIndex 2 is highlighted and 0 and 1 are not.
        holder.setHighlighted(childIndex == group.getItemCount() - 1);
    }

    /** Closes every other open group once a group is opened. */
    public void handleGroupExpanded(ExpandableGroup expandedGroup) {
        for (ExpandableGroup group : getGroups()) {
            // Groups are compared by identity, and toggleGroup on an open group closes it, so each
            // other open group closes and the opened one is left as it is.
            if (group != expandedGroup && isGroupExpanded(group)) toggleGroup(group);
        }
    }
}
