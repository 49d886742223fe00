/*
 * Draws a route as a horizontal stepper, one step per stop point, joined by lines, with rings at
 * both ends and filled circles between. setSelection narrows the shown list to the points whose
 * index equals the pickup or the destination, then rebinds. Each holder picks its markers from its
 * position and the list size. A tap on any step is passed up through
 * StepperRouteListener.performItemClick rather than handled here.
 */
package com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.shuttle.model.BookingStopPoint;

import java.util.ArrayList;
import java.util.List;

public class StepperRouteAdapter extends RecyclerView.Adapter<StepperRouteAdapter.StepperRouteViewHolder> {
    private StepperRouteListener listener;

    /**
     * points is what the rows show, and allPoints keeps the constructor's list so each filter
     * starts from the full set. Until setSelection runs, both are the same list and every point is
     * shown.
     */
    private List<BookingStopPoint> points;
    private List<BookingStopPoint> allPoints;
    /**
     * These are read only while filtering, and setSelection assigns them before it filters, so the
     * 0 defaults never affect the result.
     */
    private int pickupIndex = 0;
    private int destinationIndex = 0;

    public StepperRouteAdapter(StepperRouteListener listener, List<BookingStopPoint> points) {
        this.points = points;
        this.allPoints = points;
        this.listener = listener;
    }

    public void setSelection(int pickupIndex, int destinationIndex) {
        this.pickupIndex = pickupIndex;
        this.destinationIndex = destinationIndex;

        // This filters the full list passed to the constructor, not the result of any earlier call.
        // For example, points indexed 1 to 5 with setSelection(2, 4) leave [2, 4].
        this.filterPoints(this.allPoints);
    }

    // Keeps only the selected pickup and destination points
    private void filterPoints(List<BookingStopPoint> points) {
        List<BookingStopPoint> filteredPoints = new ArrayList<>();

        for (int i = 0; i < points.size(); i++) {
            BookingStopPoint item = points.get(i);
            // A point matching either index is kept once, in its original order. If pickup and
            // destination are equal, only points with that index remain.
            if (isPickupIndex(item.getIndex()) || isDestinationIndex(item.getIndex())) {
                filteredPoints.add(item);
            }
        }

        // A new list replaces points instead of editing the old one, so allPoints, which may be
        // that same object, stays whole.
        this.points = filteredPoints;
        this.notifyDataSetChanged();
    }

    private boolean isPickupIndex(int index) {
        return pickupIndex == index;
    }

    private boolean isDestinationIndex(int index) {
        return destinationIndex == index;
    }

    @Override
    public StepperRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stepper_route_item, parent, false);
        return new StepperRouteViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(StepperRouteViewHolder holder, int position) {
        // The size lets the holder recognise the last position. Positions count within the
        // filtered list and are not point indices.
        holder.bind(position, points.get(position), points.size());
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    public static class StepperRouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.circle_stepper)
        View circleStepper;
        @BindView(R.id.line_stepper_left)
        View lineStepperLeft;
        @BindView(R.id.line_stepper_right)
        View lineStepperRight;
        @BindView(R.id.ring_stepper)
        View ringStepper;
        @BindView(R.id.tv_point_location_stepper)
        TextView tvPointLocationStepper;

        private StepperRouteListener listener;

        public StepperRouteViewHolder(View itemView, StepperRouteListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

            this.listener = listener;
        }

        public void bind(int position, BookingStopPoint item, int totalSize) {
            tvPointLocationStepper.setText(item.getName());

            // Position 0 always takes this branch, even when it is also the last, as with a single
            // point.
            if (position == 0) {
                lineStepperLeft.setVisibility(View.GONE);
                lineStepperRight.setVisibility(View.VISIBLE);
                ringStepper.setVisibility(View.VISIBLE);
                circleStepper.setVisibility(View.GONE);
            } else {
                // After filtering to two points, position 1 lands here, so the stepper reads ring,
                // line, line, ring.
                if (totalSize - 1 == position) {
                    lineStepperRight.setVisibility(View.GONE);
                    lineStepperLeft.setVisibility(View.VISIBLE);
                    circleStepper.setVisibility(View.GONE);
                    ringStepper.setVisibility(View.VISIBLE);
                } else {
                    // Middle steps appear only when more than two points are shown.
                    lineStepperRight.setVisibility(View.VISIBLE);
                    lineStepperLeft.setVisibility(View.VISIBLE);
                    circleStepper.setVisibility(View.VISIBLE);
                    ringStepper.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The listener learns only that a step was tapped, not which one.
            listener.performItemClick();
        }
    }
}
