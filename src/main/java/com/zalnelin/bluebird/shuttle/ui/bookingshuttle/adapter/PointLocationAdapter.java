/*
 * Lists booking stop points as selectable rows. The adapter gives each holder one point and the
 * selected index, and the holder marks the row whose point index matches it. Tapping a row reports
 * that point through onPointSelected. Tapping a row's tag asks the listener to show that point on
 * a map by latitude, longitude and name.
 */
package com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.shuttle.model.BookingStopPoint;

import java.util.List;

public class PointLocationAdapter extends RecyclerView.Adapter<PointLocationAdapter.PointLocationViewHolder> {

    private PointLocationListener listener;
    private List<BookingStopPoint> points;
    /**
     * This value is compared with BookingStopPoint.getIndex(), not with a list position, so it
     * need not match where the point sits in points.
     */
    private int selectedIndex;

    public PointLocationAdapter(PointLocationListener listener, List<BookingStopPoint> points, int selectedIndex) {
        this.listener = listener;
        this.points = points;
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Every row is rebound, so the new row shows the mark and the old one hides it.
        notifyDataSetChanged();
    }

    @Override
    public PointLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.point_location_item, parent, false);

        // All holders share the adapter's listener. Holders are reused across points, so the point
        // a holder reports is set in bind, not here.
        return new PointLocationViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(PointLocationViewHolder holder, int position) {
        holder.bind(points.get(position), selectedIndex);
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    public static class PointLocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_selected_point_location)
        ImageView ivSelectedPointLocation;
        @BindView(R.id.tv_address_point_location)
        TextView tvAddressPointLocation;
        @BindView(R.id.tv_point_location)
        TextView tvPointLocation;
        @BindView(R.id.tv_tag_point_location)
        TextView tvTagPointLocation;

        private Context context;
        private PointLocationListener listener;
        /**
         * Holds the point bound last, and onClick reports it, so a reused holder reports the point
         * it shows now.
         */
        private BookingStopPoint item;

        public PointLocationViewHolder(View itemView, PointLocationListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

            this.context = itemView.getContext();
            this.listener = listener;
        }

        public void bind(BookingStopPoint item, int indexSelected) {
            this.item = item;

            if (indexSelected == item.getIndex()) {
                ivSelectedPointLocation.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the marker's space, unlike GONE, so the row keeps its layout
                // when the selection moves.
                ivSelectedPointLocation.setVisibility(View.INVISIBLE);
            }

            tvPointLocation.setText(item.getName());
            tvAddressPointLocation.setText(item.getAddress());

            // The placeholder text is shown in the hint color
            if (context.getResources().getString(R.string.choose_location).equalsIgnoreCase(item.getName())) {
                tvPointLocation.setTextColor(context.getResources().getColor(R.color.textColorHint));
            } else {
                tvPointLocation.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
            }

            // TextUtils.isEmpty is true for a null tag as well as an empty one, and either case
            // hides the tag view.
            if (TextUtils.isEmpty(item.getTag())) {
                tvTagPointLocation.setVisibility(View.GONE);
            } else {
                tvTagPointLocation.setVisibility(View.VISIBLE);
                tvTagPointLocation.setText(item.getTag());
                // Only rows with a tag get this listener. The lambda captures this bind's item, so
                // it shows the point bound now, and a later bind with a tag replaces it.
                tvTagPointLocation.setOnClickListener(view -> {
                    listener.showMapLocation(item.getLatitude(), item.getLongitude(), item.getName());
                });
            }
        }

        @Override
        public void onClick(View view) {
            // Reports the whole point rather than its position, so the listener does not depend on
            // the list order.
            listener.onPointSelected(item);
        }
    }
}
