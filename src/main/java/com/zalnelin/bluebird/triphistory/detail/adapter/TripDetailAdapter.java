/*
 * Backs a RecyclerView list in which position 0 is the header view type and every later position
 * is a detail row. setItems and setRemark replace data and redraw the whole list, while the two
 * payment setters refresh only position 0. The header holder is filled from the adapter's payment
 * fields rather than from a list item. Each row holder is handed the current add-note listener on
 * every bind, so a listener set after rows are shown reaches them when they are next rebound.
 */
package com.zalnelin.bluebird.triphistory.detail.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.triphistory.detail.TripDetailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A past trip's details: the payment header (the method's name and icon) first, then a row per
 * detail, then the driver's remark as a row of its own. A tap on the trip purpose's pencil is told
 * to the add-note listener.
 */
public class TripDetailAdapter extends RecyclerView.Adapter<BaseViewHolder<TripDetailItem>> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Holds the adapter's own list; setItems copies the caller's elements into it, so later
     * changes to the caller's list do not reach the rows.
     */
    private final List<TripDetailItem> items = new ArrayList<>();
    /**
     * Stays null until setRemark is called; while null, getItemCount leaves out the trailing row.
     */
    private TripDetailItem remark;
    private String paymentName;
    private Drawable paymentIcon;
    private TripPurposeListener onAddNoteListener;

    public void setItems(List<TripDetailItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /** A free-text row: no label, the text from the row's start. */
    public void setRemark(String remark) {
        // Wrapping the remark in the same item type as the details lets the row holder bind it
        // like any other row.
        this.remark = new TripDetailItem("", null, remark, null, false, false, 0);
        notifyDataSetChanged();
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
        // Only the header shows the payment name and icon, so refreshing position 0 is enough.
        notifyItemChanged(0);
    }

    public void setPaymentIcon(Drawable paymentIcon) {
        this.paymentIcon = paymentIcon;
        notifyItemChanged(0);
    }

    public void setOnAddNoteListener(TripPurposeListener onAddNoteListener) {
        this.onAddNoteListener = onAddNoteListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even with no items and no remark, because getItemCount counts
        // it in every case.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder<TripDetailItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new TripHistoryDetaiHeaderViewHolder(parent.getContext(),
                    inflater.inflate(R.layout.item_trip_detail_header, parent, false));
        }
        return new TripHistoryDetailItemViewHolder(parent.getContext(),
                inflater.inflate(R.layout.item_trip_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<TripDetailItem> holder, int position) {
        if (holder instanceof TripHistoryDetaiHeaderViewHolder) {
            TripHistoryDetaiHeaderViewHolder header = (TripHistoryDetaiHeaderViewHolder) holder;
            header.setPaymentName(paymentName);
            header.setPaymentIcon(paymentIcon);
            // The header's data comes from the setters above, so bind receives null instead of an
            // item.
            header.bind(null);
            return;
        }
        TripHistoryDetailItemViewHolder row = (TripHistoryDetailItemViewHolder) holder;
        row.setTripPurposeListener(onAddNoteListener);
        // Row positions are shifted by one for the header: with 3 items, positions 1 to 3 map to
        // items 0 to 2, and position 4 gives index 3, which is not below 3, so it binds the
        // remark.
        row.bind(position - 1 < items.size() ? items.get(position - 1) : remark);
    }

    @Override
    public int getItemCount() {
        // Example: 3 items and a remark give 1 + 3 + 1 = 5 rows; no items and no remark still give
        // 1, the header alone.
        return 1 + items.size() + (remark != null ? 1 : 0);
    }
}
