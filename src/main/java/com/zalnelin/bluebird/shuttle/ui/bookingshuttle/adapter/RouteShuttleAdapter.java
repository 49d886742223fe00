/*
 * Shows shuttle routes as rows, each naming its pickup and destination and showing a horizontal
 * stepper of just those two points. The adapter's own pickup and destination indices do not change
 * what a row shows. They only decide which listener callback the first row fires when it is bound.
 * A tap on a stepper point comes back through StepperRouteListener and is replayed as a click on
 * the route row.
 */
package com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.CustomRecyclerView;
import com.zalnelin.bluebird.shuttle.model.BookingStopPoint;
import com.zalnelin.bluebird.shuttle.model.ShuttleRoute;

import java.util.List;

public class RouteShuttleAdapter extends RecyclerView.Adapter<RouteShuttleAdapter.RouteViewHolder> {

    private PointClickListener listener;
    private List<ShuttleRoute> routes;

    /**
     * Both start at 0, which bind reads as nothing selected, so binding row 0 before setSelection
     * reports onNoRouteSelected.
     */
    private int pickupIndex;
    private int destinationIndex;

    public RouteShuttleAdapter(PointClickListener listener, List<ShuttleRoute> routes) {
        this.listener = listener;
        this.routes = routes;
    }

    /**
     * This only stores the values and asks for no rebind, so they take effect when row 0 is next
     * bound.
     */
    public void setSelection(int pickupIndex, int destinationIndex) {
        this.pickupIndex = pickupIndex;
        this.destinationIndex = destinationIndex;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.route_shuttle_item, parent, false);
        return new RouteViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        holder.bind(position, routes.get(position), pickupIndex, destinationIndex);
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public static class RouteViewHolder extends RecyclerView.ViewHolder implements StepperRouteListener {
        @BindView(R.id.rv_stepper_route)
        CustomRecyclerView rvStepperRoute;
        @BindView(R.id.tv_destination_name)
        TextView tvDestinationName;
        @BindView(R.id.tv_pickup_name)
        TextView tvPickupName;

        private PointClickListener listener;

        public RouteViewHolder(View itemView, PointClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.listener = listener;
        }

        // Only the first item reports the selection state to the listener
        public void bind(int position, ShuttleRoute item, int pickupIndex, int destinationIndex) {
            // The row shows the route's own pickup and destination, by name and as a stepper.
            for (BookingStopPoint point : item.getPoints()) {
                // Names are found by matching point index to the route's ids. If several points
                // match, the last name stays, and with no match the view keeps its earlier text.
                if (point.getIndex() == item.getPickupId()) tvPickupName.setText(point.getName());
                if (point.getIndex() == item.getDestinationId()) tvDestinationName.setText(point.getName());
            }
            // A new stepper adapter and layout manager are made on every bind, so a recycled row
            // shows only this route's points, and the stepper reports its taps to this holder.
            StepperRouteAdapter stepperAdapter = new StepperRouteAdapter(this, item.getPoints());
            stepperAdapter.setSelection(item.getPickupId(), item.getDestinationId());
            rvStepperRoute.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvStepperRoute.setAdapter(stepperAdapter);
            // With pickup 3 and destination 5, row 0 reports its route. With both 0 it reports no
            // route, and with exactly one of them 0 neither callback fires.
            if (pickupIndex != 0 && destinationIndex != 0 && position == 0) {
                listener.onRouteSelected(item);
            } else if (pickupIndex == 0 && destinationIndex == 0 && position == 0) {
                listener.onNoRouteSelected();
            }
        }

        @Override
        public void performItemClick() {
            // performClick runs whatever click listener the row view has, so a tap on a stepper
            // point acts like a tap on the row.
            itemView.performClick();
        }
    }
}
