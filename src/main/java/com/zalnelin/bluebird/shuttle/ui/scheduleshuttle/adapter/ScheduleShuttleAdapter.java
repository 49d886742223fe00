/*
 * Lists shuttle schedules, showing times, a low-seat notice and a discounted price for each one.
 * The adapter keeps one discount value and one price type for the whole list and hands them to
 * every holder on bind, where the price is reduced before it is formatted. Tapping a row or its
 * booking button reports the bound ShuttleSchedule to the ScheduleClickListener.
 */
package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.shuttle.model.ShuttleSchedule;

import java.util.List;

public class ScheduleShuttleAdapter extends RecyclerView.Adapter<ScheduleShuttleAdapter.ScheduleShuttleViewHolder> {

    private List<ShuttleSchedule> shuttles;
    private ScheduleClickListener listener;
    /**
     * Read either as an amount or as a percentage, depending on priceType; the same values apply
     * to every row.
     */
    private int discount;
    private String priceType;

    public ScheduleShuttleAdapter(ScheduleClickListener listener, List<ShuttleSchedule> shuttles, int discount, String priceType) {
        this.listener = listener;
        this.shuttles = shuttles;
        this.discount = discount;
        this.priceType = priceType;
    }

    @Override
    public ScheduleShuttleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_shuttle_item, parent, false);
        return new ScheduleShuttleViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ScheduleShuttleViewHolder holder, int position) {
        holder.bind(shuttles.get(position), discount, priceType);
    }

    @Override
    public int getItemCount() {
        return shuttles.size();
    }

    public class ScheduleShuttleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Context context;
        private ScheduleClickListener listener;

        @BindView(R.id.btn_booking_schedule)
        Button btnBooking;
        @BindView(R.id.tv_arrival)
        TextView tvArrival;
        @BindView(R.id.tv_available_seat)
        TextView tvAvailableSeat;
        @BindView(R.id.tv_departure)
        TextView tvDeparture;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        private ShuttleSchedule shuttle;

        public ScheduleShuttleViewHolder(View itemView, ScheduleClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The button and the row share this handler, so both report the same schedule.
            btnBooking.setOnClickListener(this);
            context = itemView.getContext();
            this.listener = listener;
        }

        public void bind(ShuttleSchedule shuttle, int discount, String priceType) {
            this.shuttle = shuttle;
            tvDeparture.setText(shuttle.getDepartureTime());
            tvArrival.setText(shuttle.getArrivalTime());
            // The seat count appears only when fewer than 5 seats remain: 3 seats gives the label
            // plus " 3", while 5 or more leaves the text empty. The empty text also clears any
            // value left by a recycled row.
            tvAvailableSeat.setText((shuttle.getAvailableSeat() < 5) ? context.getResources().getString(R.string.title_available_seat) + " "
                    + shuttle.getAvailableSeat() : "");
            // All of this is integer arithmetic. With price 50000 and discount 10, the percentage
            // branch gives 50000 - 10 * 50000 / 100 = 45000, and the nominal branch gives 49990.
            // Multiplying before dividing keeps a percentage below 100 from truncating to zero.
            int price = shuttle.getPrice();
            // "nominal" subtracts a fixed amount, otherwise the discount is a percentage
            price = ("nominal".equals(priceType)) ? price - discount : price - (discount * price / 100);
            // getQuantityString with quantity 1 picks the label's form for a single item, which is
            // appended after a slash.
            tvPrice.setText(CurrencyFormatter.format(price) + " / "
                    + context.getResources().getQuantityString(R.plurals.seats_title, 1));
        }

        @Override
        public void onClick(View v) {
            // shuttle is set by bind, so this reports the schedule currently shown in the row.
            listener.onScheduleClick(shuttle);
        }
    }

}
