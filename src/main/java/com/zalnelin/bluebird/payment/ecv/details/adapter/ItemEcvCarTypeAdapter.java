/*
 * Fills a list of car types, one row per CarType, each showing the type's icon and name plus a
 * mark for whether it is selected. Rows are inflated from the shared item_ecv layout and filled by
 * the view holder's bind method.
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
import com.zalnelin.bluebird.model.cartype.CarType;

public class ItemEcvCarTypeAdapter extends BaseRecyclerAdapter<CarType, ItemEcvCarTypeAdapter.ItemEcvCarTypeViewHolder> {

    @Override
    public ItemEcvCarTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The public factory below does the work, and it can also be called directly.
        return createCarTypeViewHolder(parent, viewType);
    }

    public ItemEcvCarTypeViewHolder createCarTypeViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself; the
        // parent is still passed so the row's layout params can be resolved.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ecv, parent, false);
        return new ItemEcvCarTypeViewHolder(parent.getContext(), itemView);
    }

    protected class ItemEcvCarTypeViewHolder extends BaseViewHolder<CarType> {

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
        public void bind(CarType item) {
            ivItemIcon.setImageResource(item.getIconRes());
            tvItemTitle.setText(item.getName());
            // A selected type gets the selected icon and an unselected one the close icon; this is
            // set on every bind so recycled rows never keep an old mark.
            ivItemCheck.setImageResource(item.isSelected() ? R.drawable.icon_selected : R.drawable.ic_close);
        }
    }
}
