/*
 * Supplies call-center rows to a RecyclerView. Each new holder inflates the card_settings layout,
 * and bind writes the item's city and number into its two text views and sets a fixed call icon.
 * The item type comes from BaseRecyclerAdapter's type parameter.
 */
package com.zalnelin.bluebird.callcenter.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.callcenter.CallCenterItem;

public class CallCenterAdapter extends BaseRecyclerAdapter<CallCenterItem, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored and every position gets the same holder type, so the list has
        // only one row layout.
        return inflateViewHolder(parent, viewType);
    }

    public CallCenterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while leaving attachment to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_settings, parent, false);
        return new CallCenterViewHolder(parent.getContext(), v);
    }

    public class CallCenterViewHolder extends BaseViewHolder<CallCenterItem> {

        @BindView(R.id.tv_item_settings)
        TextView tvCity;
        @BindView(R.id.tv_note_item)
        TextView tvNumber;
        @BindView(R.id.iv_arrow_icon)
        ImageView ivArrowIcon;

        public CallCenterViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(CallCenterItem item) {

            tvCity.setText(item.getCity());
            tvNumber.setText(item.getNumber());
            // The icon is set as the view's background, not its image source, and it is the same
            // drawable for every item whatever its city.
            ivArrowIcon.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.call_center_icon));
        }
    }
}
