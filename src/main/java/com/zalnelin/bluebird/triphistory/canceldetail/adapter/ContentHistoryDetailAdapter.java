/*
 * Renders booking detail rows, each with an icon, a title, text content and an optional card-type
 * image. onCreateViewHolder inflates one row layout for every view type and wraps it in
 * ContentHistoryDetailViewHolder. The holder's bind fills the row from a BookingDetailItem.
 */
package com.zalnelin.bluebird.triphistory.canceldetail.adapter;

import android.content.Context;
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
import com.zalnelin.bluebird.model.booking.BookingDetailItem;
import com.zalnelin.bluebird.util.PaymentUtils;
import com.zalnelin.bluebird.util.CurrencyFormatter;

public class ContentHistoryDetailAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * viewType is not used, so every row shares item_booking_content. The view is inflated with
     * attachToRoot false because RecyclerView attaches rows itself.
     */
    public ContentHistoryDetailViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_content, parent, false);
        return new ContentHistoryDetailViewHolder(parent.getContext(), itemView);
    }

    public static class ContentHistoryDetailViewHolder extends BaseViewHolder<BookingDetailItem> {

        @BindView(R.id.iv_item) ImageView ivItem;
        @BindView(R.id.iv_item_content) ImageView ivItemContent;
        @BindView(R.id.tv_item_content) TextView tvItemContent;
        @BindView(R.id.tv_item_title) TextView tvItemTitle;

        ContentHistoryDetailViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * Both branches set visibility because holders are recycled. Without that, a row with no
         * card type could keep a card image left by an earlier payment row. GONE also removes the
         * image's space from the layout.
         */
        @Override
        public void bind(BookingDetailItem bookingDetailItem) {
            ivItem.setImageResource(bookingDetailItem.getIcon(getContext()));
            tvItemTitle.setText(bookingDetailItem.getTitle());
            tvItemContent.setText(bookingDetailItem.getContent());
            if (bookingDetailItem.getCardType() == null) {
                ivItemContent.setVisibility(View.GONE);
            } else {
                ivItemContent.setVisibility(View.VISIBLE);
                ivItemContent.setImageResource(PaymentUtils.getCardIcon(bookingDetailItem.getCardType()));
            }
        }
    }
}
