/*
 * Fills a list of days, one row per EcvDay, each showing the day's label and a mark for whether it
 * is selected. It reuses the car-type row layout, item_ecv, and hides that layout's icon because
 * days carry no icon.
 */
package com.zalnelin.bluebird.payment.ecv.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.payment.EcvDay;

public class ItemEcvDaysAdapter extends BaseRecyclerAdapter<EcvDay, ItemEcvDaysAdapter.ItemEcvCarTypeViewHolder> {

    @Override
    public ItemEcvCarTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDayViewHolder(parent, viewType);
    }

    public ItemEcvCarTypeViewHolder createDayViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ecv, parent, false);
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        return new ItemEcvCarTypeViewHolder(parent.getContext(), itemView);
    }

    protected class ItemEcvCarTypeViewHolder extends BaseViewHolder<EcvDay> {

        @BindView(R.id.iv_item_check)
        ImageView ivItemCheck;
        @BindView(R.id.iv_item_icon)
        ImageView ivItemIcon;
        @BindView(R.id.tv_option_item_title)
        TextView tvItemTitle;

        public ItemEcvCarTypeViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(EcvDay item) {
            // The icon is hidden on every bind, and since no day row ever shows it, recycled rows
            // stay consistent without resetting it.
            ivItemIcon.setVisibility(View.GONE);
            tvItemTitle.setText(item.getLabel());
            // Selected days get the selected icon and others the close icon, reset on each bind so
            // recycled rows drop an old mark.
            ivItemCheck.setImageResource(item.isSelected() ? R.drawable.icon_selected : R.drawable.ic_close);
        }
    }
}
