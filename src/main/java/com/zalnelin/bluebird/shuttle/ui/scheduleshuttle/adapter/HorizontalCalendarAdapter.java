/*
 * Shows a horizontal strip of dates, one fixed-width cell per Date, and highlights one selected
 * cell. The adapter keeps the selected index in selectedPosition, and each inner view holder reads
 * it while binding to choose highlight or hint colours. A click just reports the cell's date and
 * position to the DateSelectionListener. The highlight moves only when the caller passes that
 * position to setSelectedPosition, which rebinds every cell.
 */
package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.DateFormatter;

import java.util.Date;
import java.util.List;

public class HorizontalCalendarAdapter extends RecyclerView.Adapter<HorizontalCalendarAdapter.HorizontalCalendarViewHolder> {

    private List<Date> dates;
    private DateSelectionListener listener;

    /**
     * Starts at 0, so the first date is highlighted until setSelectedPosition is called. It is
     * package-private and read by the inner view holder.
     */
    int selectedPosition = 0;

    private int parentWidth;

    public HorizontalCalendarAdapter(DateSelectionListener listener, List<Date> dates, int parentWidth) {
        this.listener = listener;
        this.dates = dates;
        this.parentWidth = parentWidth;
    }

    @Override
    public HorizontalCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // seven days fit across the width
        int itemWidth = parentWidth / 7;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_calendar_item, parent, false);
        // The width is forced onto the inflated item's layout params, which exist because inflate
        // was given the parent. Integer division drops the remainder, so a 1080 px parent gives
        // 154 px cells and leaves 2 px unused.
        view.getLayoutParams().width = itemWidth;
        return new HorizontalCalendarViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(HorizontalCalendarViewHolder holder, int position) {
        holder.bind(position, dates.get(position));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Nothing checks the index against the list. A value outside it just leaves no cell
     * highlighted, since bind compares it with each cell's position.
     */
    public void setSelectedPosition(int position) {

        selectedPosition = position;

        // A full refresh is used because both the old and the new selected cell must be rebound to
        // swap their colours.
        notifyDataSetChanged();

    }

    /**
     * Non-static so that bind can read the adapter's selectedPosition.
     */
    public class HorizontalCalendarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_date_name)
        TextView tvDateName;
        @BindView(R.id.tv_date_number)
        TextView tvDateNumber;
        @BindView(R.id.tv_month_name)
        TextView tvMonthName;

        private Context context;
        private DateSelectionListener listener;
        private int position;

        private Date date;

        public HorizontalCalendarViewHolder(View itemView, DateSelectionListener listener) {
            super(itemView);
            // Fills the three @BindView fields from itemView; this must happen before bind touches
            // them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            context = itemView.getContext();
            this.listener = listener;
        }

        /**
         * Stores position and date for the click handler, then colours the cell: white text on the
         * badge colour when it is the selected index, hint-coloured text on a faint grey
         * background otherwise. Both branches set every colour, so a recycled holder keeps no
         * stale highlight.
         */
        public void bind(int position, Date date) {
            this.position = position;
            this.date = date;
            if(selectedPosition == position) {
                tvDateName.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvDateNumber.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvMonthName.setTextColor(context.getResources().getColor(R.color.colorWhite));
                itemView.setBackgroundColor(context.getResources().getColor(R.color.colorHistoryCardBadge));
            } else {
                tvDateName.setTextColor(context.getResources().getColor(R.color.textColorHint));
                tvDateNumber.setTextColor(context.getResources().getColor(R.color.textColorHint));
                tvMonthName.setTextColor(context.getResources().getColor(R.color.textColorHint));
                itemView.setBackgroundColor(context.getResources().getColor(R.color.grayExtraTransparent));
            }
            // The three fields receive the same date, formatted by DateFormatter with three
            // different patterns.
            tvDateName.setText(DateFormatter.format(date, "EEE"));
            tvDateNumber.setText(DateFormatter.format(date, "dd"));
            tvMonthName.setText(DateFormatter.format(date, "MMM"));
        }

        @Override
        public void onClick(View v) {
            // Reports the values stored by the last bind call.
            listener.onDateClick(date, position);
        }
    }

}
