/*
 * A list adapter whose rows each show one cancel reason string. onCreateViewHolder inflates
 * item_cancel_booking whatever the view type, and the holder writes the item into its text view.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;

public class CancelBookingAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CancelBookingItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_booking, parent, false);
        // The holder receives the parent's context along with the inflated row.
        return new CancelBookingItemHolder(parent.getContext(), view);
    }

    public static class CancelBookingItemHolder extends BaseViewHolder<String> {

        @BindView(R.id.tv_cancel_reason)
        TextView tvCancelReason;

        public CancelBookingItemHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(String item) {
            // tvCancelReason is assigned by the matching _ViewBinding class and must be set before
            // bind is called.
            tvCancelReason.setText(item);
        }
    }

}
