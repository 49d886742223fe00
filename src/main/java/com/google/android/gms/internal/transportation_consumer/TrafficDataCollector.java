/*
 * Joins the traffic of consecutive waypoints into one TrafficData. Each waypoint's speed intervals
 * are shifted by the running index offset into the combined path. A waypoint with no traffic gets
 * one interval of speed type 0 covering its own path. buildTrafficData then merges neighbouring
 * intervals that share a speed type.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

import java.util.List;

public final class TrafficDataCollector implements WaypointConsumer {
  /**
   * Index in the combined path where the next waypoint's intervals start; it is set to the
   * previous waypoint's end index.
   */
  public int indexOffset;
  public final ImmutableLatLngListBuilder speedIntervals = new ImmutableLatLngListBuilder();
  public final ImmutableLatLngListBuilder paths = new ImmutableLatLngListBuilder();

  /**
   * Set once a waypoint has neither traffic nor a path; from then on every later waypoint is
   * ignored and buildTrafficData returns null.
   */
  public boolean done = false;
  public int firstIndex = -1;

  @Override
  public final void accept(final TripWaypointInternalBase waypoint) {
    if (done) {
      return;
    }

    final TrafficData trafficData = waypoint.getTrafficData();
    final ImmutableLatLngListBuilder rebasedSpeedIntervals = new ImmutableLatLngListBuilder();
    int endIndex = indexOffset;
    ImmutableLatLngList rebasedPath;
    if (trafficData == null) {
      if (waypoint.getPathToWaypoint() == null) {
        done = true;
        return;
      }
      rebasedPath = waypoint.getPathToWaypoint();
      // Example: offset 0 and a five-point path give the interval from 0 to 4, and the offset
      // becomes 4.
      endIndex = indexOffset + rebasedPath.size() - 1;
      final TrafficData.SpeedReadingInterval.Builder intervalBuilder =
          TrafficData.SpeedReadingInterval.builder();
      intervalBuilder.setStartIndex(indexOffset);
      intervalBuilder.setEndIndex(endIndex);
      intervalBuilder.setSpeedType(0);
      rebasedSpeedIntervals.add(intervalBuilder.build());
    } else {
      rebasedPath = ImmutableLatLngList.copyOf(trafficData.getPath());
      // Shift the waypoint's intervals by the current offset into the combined path.
      final List slices = ImmutableLatLngList.copyOf(trafficData.getSpeedReadingIntervals());
      final int size = slices.size();
      for (int i = 0; i < size; i++) {
        final TrafficData.SpeedReadingInterval slice = (TrafficData.SpeedReadingInterval) slices.get(i);
        // Example: offset 4 and intervals 0 to 2 and 2 to 6 become 4 to 6 and 6 to 10, and the
        // offset becomes 10. With no intervals, endIndex stays at the old offset.
        endIndex = slice.getEndIndex() + indexOffset;
        rebasedSpeedIntervals.add(
            slice
                .toBuilder()
                .setStartIndex(slice.getStartIndex() + indexOffset)
                .setEndIndex(endIndex)
                .build());
      }
    }

    speedIntervals.addAll(rebasedSpeedIntervals.build());
    paths.addAll(rebasedPath);
    indexOffset = endIndex;
    if (firstIndex == -1) {
      // Recorded after the offset is updated, so it holds the end index of the first accepted
      // waypoint, not 0.
      firstIndex = indexOffset;
    }
  }

  public final TrafficData buildTrafficData() {
    if (done) {
      return null;
    }

    final TrafficData.Builder builder = TrafficData.builder();
    builder.setPath(paths.build());
    ImmutableLatLngList slices = speedIntervals.build();
    // Merge neighbouring intervals that share the same speed type.
    if (slices.size() > 1) {
      final ImmutableLatLngListBuilder newIntervals = new ImmutableLatLngListBuilder();
      TrafficData.SpeedReadingInterval last = (TrafficData.SpeedReadingInterval) slices.get(0);
      for (int i = 1; i < slices.size(); ++i) {
        TrafficData.SpeedReadingInterval interval = (TrafficData.SpeedReadingInterval) slices.get(i);
        if (last.getSpeedType() == interval.getSpeedType()) {
          last = last.toBuilder().setEndIndex(interval.getEndIndex()).build();
        } else {
          newIntervals.add(last);
          last = interval;
        }
      }
      newIntervals.add(last);
      slices = newIntervals.build();
    }
    builder.setSpeedReadingIntervals(slices);

    return builder.build();
  }

  public final int getFirstIndex() {
    return firstIndex;
  }
}
