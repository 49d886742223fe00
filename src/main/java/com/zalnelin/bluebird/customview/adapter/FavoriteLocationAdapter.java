/*
 * RecyclerView adapter that lists booking locations as rows with an icon and an address, and
 * tracks a single selected row. The adapter holds the list, the listener and the selected
 * position. Each holder is a non-static inner class, so its click handler updates that shared
 * selection and rebinds every row, redrawing rows in their selected or normal colour and icon.
 * Clicks and long presses go to the listener according to the location's type.
 */
package com.zalnelin.bluebird.customview.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.util.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteLocationAdapter extends RecyclerView.Adapter<FavoriteLocationAdapter.FavoriteLocationViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder; holders resolve colours through it, so it stays
     * null until the first holder is created.
     */
    private Context context;
    private List<BookingLocation> locations;
    private FavoriteLocationListener listener;

    /**
     * Adapter position of the selected row, where -1 means none; it is not reset when a new list
     * is set.
     */
    private int selectedPosition = -1;

    public FavoriteLocationAdapter() {
        locations = new ArrayList<>();
    }

    @Override
    public FavoriteLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bookmark_location, parent, false);

        return new FavoriteLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteLocationViewHolder holder, int position) {
        // The listener is handed to each holder at bind time, so a listener set later applies only
        // once rows are rebound.
        holder.bind(locations.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public void setLocations(List<BookingLocation> locations) {
        // Stores the caller's list reference and rebinds all rows; later changes to that list show
        // up at the next rebind.
        this.locations = locations;
        notifyDataSetChanged();
    }

    public void setListener(FavoriteLocationListener listener) {
        this.listener = listener;
    }

    public interface FavoriteLocationListener {
        void onLocationSelected(BookingLocation location);

        void onItemActionRequested(int position);

        void onLocationLongPressed(BookingLocation location);

        void onCurrentLocationShown();
    }

    class FavoriteLocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_location_icon) ImageView iconImageView;
        @BindView(R.id.item_location_text) TextView itemLocationText;
        @BindView(R.id.location_item_container) RelativeLayout locationItemContainer;

        private BookingLocation location;
        private int position;
        private FavoriteLocationListener listener;

        public FavoriteLocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Stores the row's data before the helper methods run, because they and the click lambdas
         * read these fields; the position is the one passed at bind time.
         */
        public void bind(BookingLocation location, int position,
                FavoriteLocationListener listener) {
            this.location = location;
            this.position = position;
            this.listener = listener;

            bindViews();
            attachClickListener();
            attachLongClickListener();
        }

        private void bindViews() {
            String address = CurrencyFormatter.format(location.getAddress());
            itemLocationText.setText(address);

            int textColor = isSelected(position)
                    ? R.color.textColorPrimaryInverse
                    : R.color.textColorSecondaryInverse;
            itemLocationText.setTextColor(ContextCompat.getColor(context, textColor));

            // Selected rows use the location's own selected icon; other rows map the stored icon
            // through BookingLocation.getIconResId.
            int icon = isSelected(position) ? location.getSelectedIcon() : BookingLocation.getIconResId(location.getIcon());
            iconImageView.setImageResource(icon);

            // Fires every time the row at position 1 is bound, so it can run repeatedly as that
            // row scrolls back into view or the list is rebound.
            if (position == 1 && listener != null) {
                listener.onCurrentLocationShown();
            }
        }

        private void attachClickListener() {
            // With no listener the click does nothing, not even change the selection.
            locationItemContainer.setOnClickListener(view -> {
                if (listener != null) {
                    // Recolours this row at once; notifyDataSetChanged then rebinds every row,
                    // which sets the matching icon and restores the normal colour on the
                    // previously selected row.
                    if (selectedPosition != position) {
                        selectedPosition = position;
                        itemLocationText.setTextColor(
                                ContextCompat.getColor(context, R.color.textColorPrimaryInverse));
                    }

                    notifyDataSetChanged();

                    // Type 2 passes only the position; every other type passes the location
                    // itself.
                    switch (location.getType()) {
                        case 2:
                            listener.onItemActionRequested(position);
                            break;
                        default:
                            listener.onLocationSelected(location);
                            break;
                    }
                }
            });
        }

        private void attachLongClickListener() {
            locationItemContainer.setOnLongClickListener(view -> {
                boolean handled = false;

                // Only type 0 locations with a listener consume the long press; returning false
                // leaves it unhandled, so a normal click can follow on release.
                if (location.getType() == 0 && listener != null) {
                    listener.onLocationLongPressed(location);
                    handled = true;
                }

                return handled;
            });
        }

        private boolean isSelected(int position) {
            return selectedPosition == position;
        }


    }
}
