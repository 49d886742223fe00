/*
 * Turns successive vehicle locations, route geometry and trip data into four LiveData streams: the
 * map marker's position and rotation, the remaining route with its speed intervals, a projected
 * ETA, and the set of points the camera should frame. updateVehicleData is the entry point. It
 * rebuilds the RouteProjector when the route source changes, decides whether the previous location
 * may serve as an animation origin, and then calls updateMarkerAnimation. That method either
 * places the marker at once or posts an animation on the shared Handler. The animation callbacks
 * take a fraction from 0 to 1 and drive trimPathFrom, updateEta and setMarkerPoint. Queued handler
 * work is cancelled before a change is applied.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficResponse;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.maps.android.SphericalUtil;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class VehicleTracker {
    /**
     * Route-state template with type ACTIVE_ROUTE and no path of its own; it is published when
     * there is no route and is the base that trimPathFrom fills in.
     */
    public static final PolylineMetadata ACTIVE_ROUTE;
    /**
     * Largest move between consecutive vehicle locations, measured along the route or in a
     * straight line, for which the previous location is kept and the marker animates instead of
     * jumping.
     */
    public static final DistanceValue MAX_SNAP_DISTANCE;
    /**
     * Minimum marker move, compared with SphericalUtil's distance in meters, before setMarkerPoint
     * recomputes the rotation.
     */
    public static final double MIN_HEADING_DISTANCE;
    public TripWaypoint tripWaypoint;
    public VehicleLocationModel vehicleLocation;
    /**
     * Set only when the move from the prior location passed the checks in updateVehicleData; null
     * makes the next marker update snap instead of animate.
     */
    public VehicleLocationModel previousVehicleLocation;
    /**
     * clock and previousClock hold the clock values of the last two updates that changed the route
     * or the vehicle; updateEta interpolates between them.
     */
    public AbstractDuration clock;
    public AbstractDuration previousClock;
    public RouteProjector routeProjector;
    /**
     * Speed reading intervals of the current route, indexed by route vertex; replaced together
     * with the route projector.
     */
    public ImmutableLatLngList speedIntervals;

    public final MutableLiveData markerState;
    public final MutableLiveData routeState;
    public final MutableLiveData overviewPathState;
    public final MutableLiveData routeEtaState;

    /**
     * Queue for animation start and end tasks; removeCallbacksAndMessages(null) drops everything
     * queued, so a later change stops a running animation.
     */
    public final Handler handler;

    static {
        final PolylineMetadataBuilder polylineMetadataBuilder = PolylineMetadata.builder();
        polylineMetadataBuilder.setRouteType(RouteType.ACTIVE_ROUTE);
        ACTIVE_ROUTE = polylineMetadataBuilder.build();
        MAX_SNAP_DISTANCE = new DistanceValue(200.0);
        MIN_HEADING_DISTANCE = new DistanceValue(0.01).getValue();
    }

    public VehicleTracker(Handler handler) {
        this.markerState = new MutableLiveData();
        this.routeState = new MutableLiveData();
        this.overviewPathState = new MutableLiveData();
        this.routeEtaState = new MutableLiveData();
        this.speedIntervals = ImmutableLatLngList.empty();
        this.handler = handler;
        final MarkerMetadataBuilder builder = MarkerMetadata2.builder();
        // The marker starts with no position, so the first located vehicle is placed directly, and
        // setMarkerPoint ignores points until then.
        builder.setPosition(null);
        this.markerState.setValue(builder.build());
        this.routeState.setValue(ACTIVE_ROUTE);
    }

    @Override
    public final String toString() {
        final MarkerMetadata2 markerMetadata =
                (MarkerMetadata2) this.markerState.getValue();
        final StringHelper add = ToStringHelperFactory.of(this).add("animated MarkerPosition",
                (Object) ((this.getMarkerPosition() != null)
                        ? this.getMarkerPosition() : " ")).add("animated MarkerRotation",
                (Object) ((markerMetadata != null)
                        ? Float.valueOf(markerMetadata.getRotation()) : " ")).add("vehicleLocation",
                (Object) this.vehicleLocation);
        add.add("previousVehicleLocation", (Object) this.previousVehicleLocation);
        return add.toString();
    }

    public final void cancelPendingUpdates() {
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    /**
     * Updates the route, vehicle location, waypoint and clock; restarts the marker animation when the
     * route or the vehicle location changed.
     *
     * @param source           the source of the route geometry
     * @param vehicleLocation  the currently tracked vehicle
     * @param tripWaypoint     the trip waypoint
     * @param trafficResponse  the tracked trip's route traffic
     * @param clockMilli       the clock value of this update
     */
    public final void updateVehicleData(
            final VersionStamp source,
            final VehicleLocationModel vehicleLocation,
            final TripWaypoint tripWaypoint,
            final TrafficResponse trafficResponse,
            final AbstractDuration clockMilli) {
        try {
            final TrafficData trafficData = trafficResponse.getTrafficData();
            ImmutableLatLngList path;
            if (trafficData == null) {
                path = ImmutableLatLngList.empty();
            } else {
                path = ImmutableLatLngList.of(trafficData.getPath());
            }
            // True when the route must be replaced or cleared: a path arrives while there is no
            // projector, or a projector exists and the new source differs from its own. No
            // projector with an empty path needs nothing; the same source keeps the projector even
            // if the path changed.
            boolean trafficChanged =
                    (this.routeProjector != null || !path.isEmpty()) && (this.routeProjector == null
                            || !Objects.<VersionStamp>equals(source, this.routeProjector.getSource()));
            if (trafficChanged) {
                this.handler.removeCallbacksAndMessages((Object) null);
                // A projector needs a source and at least two points; otherwise the route is
                // dropped and the route state returns to the empty ACTIVE_ROUTE template.
                if (source != null && path.size() >= 2) {
                    this.routeProjector = new RouteProjector(LatLngPath.fromLatLngs(path),
                            source,
                            trafficResponse.getSearchLimit());
                } else {
                    this.routeProjector = null;
                    this.routeState.setValue(VehicleTracker.ACTIVE_ROUTE);
                }
                this.speedIntervals =
                        (trafficData == null) ? ImmutableLatLngList.empty()
                                : ImmutableLatLngList.of(trafficData.getSpeedReadingIntervals());
            }
            boolean vehicleChanged = false;
            // Only a new, different location counts as a change; a null location leaves the
            // tracked vehicle untouched.
            if (vehicleLocation != null && !vehicleLocation.equals(this.vehicleLocation)) {
                this.handler.removeCallbacksAndMessages((Object) null);
                VehicleLocationModel previousVehicleLocation = null;
                if (this.vehicleLocation != null) {
                    LatLng from = null;
                    LatLng from2 = null;
                    // When both locations are active the previous one is kept with no further
                    // check; otherwise the update times must increase by at most 20000 and the
                    // move must stay within MAX_SNAP_DISTANCE.
                    if ((!this.vehicleLocation.isActive()) || !vehicleLocation.isActive()) {
                        long seconds = vehicleLocation.getUpdateTime()
                                - this.vehicleLocation.getUpdateTime();
                        if (seconds > 0L && seconds <= 20000L) {
                            if (FeatureFlags.isEnabled()) {
                                if (this.routeProjector != null) {
                                    // Measures the move along the route as the difference of the
                                    // two projected fractions times the route length. Example:
                                    // fractions 0.30 and 0.32 on a route of length 5000 give 100,
                                    // within the limit of 200. With the flag on but no projector,
                                    // the previous location is dropped.
                                    boolean secondsGreaterThan = Math.abs(
                                            this.routeProjector.projectPoint(
                                                    vehicleLocation.getLocation())
                                                    .getDistanceAlongRoute()
                                                    - this.routeProjector.projectPoint(
                                                    this.vehicleLocation.getLocation())
                                                    .getDistanceAlongRoute()) * this.routeProjector.getLength()
                                            > VehicleTracker.MAX_SNAP_DISTANCE.getValue();
                                    if (!secondsGreaterThan) {
                                        previousVehicleLocation = this.vehicleLocation;
                                    }
                                }
                            } else {
                                from = this.vehicleLocation.getLatLng();
                                from2 = vehicleLocation.getLatLng();
                                // With the flag off, the move is the angle between the two raw
                                // points converted to a distance, so no route is needed.
                                final boolean lessThanEqualSnap = DistanceConverter.toDistance(
                                        ProtoLatLngWrapper.of(from.latitude, from.longitude).angleTo(ProtoLatLngWrapper.of(from2.latitude, from2.longitude))).compareTo(VehicleTracker.MAX_SNAP_DISTANCE)
                                        <= 0;
                                if (lessThanEqualSnap) {
                                    previousVehicleLocation = this.vehicleLocation;
                                }
                            }
                        }
                    } else {
                        previousVehicleLocation = this.vehicleLocation;
                    }
                }
                // A null here makes updateMarkerAnimation snap the marker to the new location
                // instead of animating from the old one.
                this.previousVehicleLocation = previousVehicleLocation;
                this.vehicleLocation = vehicleLocation;
                vehicleChanged = true;
            }
            if (trafficChanged || vehicleChanged) {
                // Clocks advance only on a route or vehicle change, so the pair updateEta reads
                // spans the last two such updates.
                this.previousClock = this.clock;
                this.clock = clockMilli;
                this.updateMarkerAnimation();
            }
            // Compared before the field is overwritten, so a changed waypoint refreshes the
            // overview even when nothing else changed.
            final boolean waypointChanged = !Objects.<TripWaypoint>equals(this.tripWaypoint, tripWaypoint);
            this.tripWaypoint = tripWaypoint;
            // Skipped only when the vehicle alone changed while a route exists and a previous
            // location is kept. Then the animation start refreshes the overview instead.
            if (!trafficChanged && !waypointChanged) {
                if (!vehicleChanged
                        || (this.routeProjector != null && this.previousVehicleLocation != null)) {
                    return;
                }
            }
            this.updateOverviewPath();
        } catch (Error | RuntimeException t) {
            CrashReporter.reportCrash(t);
        }
    }

    /**
     * Force update map state from current route projector and marker animation.
     */
    public final void refresh() {
        try {
            this.handler.removeCallbacksAndMessages((Object) ((Object) null));
            this.updateMarkerAnimation();
            this.updateOverviewPath();
        } catch (Error | RuntimeException t) {
            CrashReporter.reportCrash(t);
        }
    }

    /**
     * Trim to the polyline to the remaining route and notify observers.
     *
     * @param polyline    the trimmed polyline in ACTIVE_ROUTE
     * @param startOffset the number of polyline points trimmed
     */
    public final void trimPathFrom(final ImmutableLatLngList polyline, final int startOffset) {
        ImmutableLatLngList polylineTrimmed;
        // Fewer than two points can't be drawn as a line, so both the path and its speed intervals
        // are published empty.
        if (polyline.size() < 2) {
            polylineTrimmed = ImmutableLatLngList.empty();
        } else {
            polylineTrimmed = polyline;
        }

        final MutableLiveData routeState = this.routeState;
        final PolylineMetadataBuilder builder = VehicleTracker.ACTIVE_ROUTE.toBuilder();
        builder.setPath(polylineTrimmed);

        ImmutableLatLngList latLngs;
        if (polyline.size() < 2) {
            latLngs = ImmutableLatLngList.empty();
        } else {
            ImmutableLatLngListBuilder speedIntervalBuilder = new ImmutableLatLngListBuilder();
            boolean started = false;
            List speedIntervals = this.speedIntervals;
            int size = speedIntervals.size();
            // Rebases the intervals onto the trimmed path. Intervals earlier in the list than the
            // one containing startOffset are dropped, that one is clamped to start at 0, and every
            // later one shifts down by startOffset. Example: [0,4), [4,9), [9,12) with offset 5
            // become [0,4) and [4,7). If startOffset lies in no interval, started stays false and
            // the list is empty.
            for (int index = 0; index < size; index++) {
                TrafficData.SpeedReadingInterval currentInterval =
                        (TrafficData.SpeedReadingInterval) speedIntervals.get(index);
                int currentStart = currentInterval.getStartIndex();
                int currentEnd = currentInterval.getEndIndex();
                boolean inInterval = startOffset >= currentStart && startOffset < currentEnd;
                if (inInterval) {
                    speedIntervalBuilder.add(currentInterval.toBuilder()
                            .setStartIndex(Math.max(0, currentStart - startOffset))
                            .setEndIndex(currentEnd - startOffset)
                            .build());
                    started = true;
                } else if (started) {
                    speedIntervalBuilder.add(currentInterval.toBuilder()
                            .setStartIndex(currentStart - startOffset)
                            .setEndIndex(currentEnd - startOffset)
                            .build());
                }
            }
            latLngs = speedIntervalBuilder.build();
        }
        builder.setSpeedIntervals(latLngs);

        routeState.setValue(builder.build());
    }

    public final LatLng getMarkerPosition() {
        final MarkerMetadata2 metadata = (MarkerMetadata2) this.markerState.getValue();
        return (metadata == null) ? null : metadata.getPosition();
    }

    public final void updateMarkerAnimation() {
        this.handler.removeCallbacksAndMessages((Object) null);
        final RouteProjector routeProjector = this.routeProjector;
        final VehicleLocationModel vehicleLocation = this.vehicleLocation;
        // Without a route the marker follows raw locations.
        if (routeProjector == null) {
            if (vehicleLocation == null) {
                return;
            }
            final MarkerMetadata2 marker;
            final LatLng markerPosition = this.getMarkerPosition();
            // Without a kept previous location or a placed marker there is no origin to animate
            // from, so the marker goes straight to the vehicle's location and heading.
            if (this.previousVehicleLocation == null || markerPosition == null) {
                final MarkerMetadataBuilder markerMetadataBuilder = MarkerMetadata2.builder();
                markerMetadataBuilder.setPosition(vehicleLocation.getLatLng());
                markerMetadataBuilder.setRotation(vehicleLocation.getHeading());
                marker = markerMetadataBuilder.build();
                this.markerState.setValue(marker);
            } else {
                final RoutePosition p2 = (routeProjector != null)
                        ? routeProjector.projectPoint(ConsumerLocation.fromLatLng(
                        markerPosition)) : null;
                final RoutePosition p3 = (routeProjector != null && this.vehicleLocation != null)
                        ? routeProjector.projectPoint(this.vehicleLocation.getLocation())
                        : null;
                ProtoPolyline path = null;
                if (this.vehicleLocation != null) {
                    // Straight path from the current marker to the new location, which the
                    // animation walks by fraction.
                    final List<LatLng> between = ImmutableLatLngList.between(markerPosition,
                            this.vehicleLocation.getLatLng());

                    final ImmutableLatLngListBuilder directRoute = new ImmutableLatLngListBuilder();
                    int size = between.size();
                    for (int index = 0; index < size; index++) {
                        LatLng currentValue = between.get(index);
                        final ProtoLatLng proto =
                                ProtoLatLngWrapper.of(currentValue.latitude, currentValue.longitude).toProto();
                        directRoute.add(proto);

                    }
                    final List<ProtoLatLng> points = directRoute.build();
                    path = new ProtoPolyline(points);
                }
                final ProtoPolyline directPath = path;
                final RoutePosition routePosition = p2;
                final RoutePosition routePosition2 = p3;
                this.startAnimation(fraction -> {
                    ProtoLatLng position = null;
                    if (directPath != null) {
                        position = directPath.pointAtFraction(fraction);
                    }
                    // Clamping to the route runs only when a projector exists at animation time
                    // and both projections were made; otherwise the marker only moves along the
                    // straight path.
                    if (this.routeProjector != null && position != null && routePosition != null && routePosition2 != null) {
                        final RoutePosition clamp = this.routeProjector.clampProjection(ConsumerLocation.fromProto(position),
                                routePosition, routePosition2);
                        this.trimPathFrom(clamp.getRoute().toLatLngs(),
                                clamp.getSegmentIndex());
                        this.updateEta(clamp, fraction);
                    }
                    if (position != null) {
                        this.setMarkerPoint(position);
                    }
                    return;
                });
            }
        } else if (vehicleLocation == null) {
            this.trimPathFrom(routeProjector.getRoute().toLatLngs(), 0);
        } else {
            final LatLng markerPosition = this.getMarkerPosition();
            if (this.previousVehicleLocation == null || markerPosition == null) {
                // No origin to animate from: snap to the projected point, trim the route there and
                // report the ETA at offset 1, which corresponds to the current clock.
                final RoutePosition positionOnLine = routeProjector.projectPoint(vehicleLocation.getLocation());
                this.trimPathFrom(positionOnLine.getRoute().toLatLngs(), positionOnLine.getSegmentIndex());
                this.updateEta(positionOnLine, 1.0);
                final MutableLiveData markerState = this.markerState;
                final MarkerMetadataBuilder markerMetadataBuilder2 = MarkerMetadata2.builder();
                markerMetadataBuilder2.setPosition(positionOnLine.getPoint().toLatLng());
                markerMetadataBuilder2.setRotation(vehicleLocation.getHeading());
                final MarkerMetadata2 value = markerMetadataBuilder2.build();
                markerState.setValue(value);
            } else {
                final VehicleLocationModel clock = this.vehicleLocation;
                final RoutePosition positionOnLine2 = (routeProjector != null && clock != null)
                        ? routeProjector.projectPoint(ConsumerLocation.fromLatLng(markerPosition))
                        : null;
                final RoutePosition positionOnLine3 = (routeProjector != null && clock != null)
                        ? routeProjector.projectPoint(clock.getLocation())
                        : null;
                PositionAnimation positionAnimation = null;
                if (routeProjector != null && clock != null) {
                    final RoutePosition routePosition3 = positionOnLine2;
                    final RoutePosition routePosition4 = positionOnLine3;
                    // Animates along the route from the marker's projected fraction to the
                    // vehicle's. Example: 0.40 to 0.46 gives 0.43 at animation fraction 0.5, and
                    // pointAtDistance turns that into a point, a segment and the remaining route.
                    final double distanceAlongRoute = routePosition3.getDistanceAlongRoute();
                    final double distanceDelta = routePosition4.getDistanceAlongRoute() - distanceAlongRoute;
                    positionAnimation = (fraction) -> {
                        final RoutePosition animatedPosition =
                                routeProjector.pointAtDistance(distanceAlongRoute + distanceDelta * fraction);
                        this.updateEta(animatedPosition, fraction);
                        this.trimPathFrom(animatedPosition.getRoute().toLatLngs(),
                                animatedPosition.getSegmentIndex());
                        this.setMarkerPoint(animatedPosition.getPoint().toProto());
                    };
                }
                this.startAnimation(positionAnimation);
            }
        }
    }

    /**
     * @param animation position marker along range 0 to 1 of animation
     */
    public final void startAnimation(final PositionAnimation animation) {
        final VehicleLocationModel previousVehicleLocation = this.previousVehicleLocation;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final VehicleLocationModel vehicle = this.vehicleLocation;
        // Nothing starts unless both locations and an animation exist. The start task gets the
        // current elapsed realtime and the gap between the two update times, and an end task is
        // queued 5000 ms later.
        if (vehicle != null && previousVehicleLocation != null && animation != null) {
            final long updateInterval = vehicle.getUpdateTime() - previousVehicleLocation.getUpdateTime();
            this.handler.post(new AnimationStartTask(this, elapsedRealtime, updateInterval, animation));
            this.updateOverviewPath();
            this.handler.postDelayed(new AnimationEndTask(this), 5000L);
        }
    }

    /**
     * Call within animation to translate fraction to position on segment
     *
     * @param point new marker position
     */
    public final void setMarkerPoint(final ProtoLatLng point) {
        final LatLng position = this.getMarkerPosition();
        final ProtoLatLngWrapper wrapper = new ProtoLatLngWrapper(point);
        final LatLng latLng = new LatLng(wrapper.getLatitudeDegrees(), wrapper.getLongitudeDegrees());
        final MutableLiveData markerState = this.markerState;
        final MarkerMetadata2 metadata = (MarkerMetadata2) markerState.getValue();
        // Before the marker has a position there is no origin for a heading, so the point is
        // ignored.
        if (position == null || metadata == null) {
            return;
        }
        final MarkerMetadataBuilder markerMetadataBuilder = MarkerMetadata2.builder();
        markerMetadataBuilder.setPosition(latLng);
        // Below MIN_HEADING_DISTANCE meters the old rotation is kept, so tiny moves don't swing
        // the marker's heading.
        final boolean computeDistanceBetween =
                SphericalUtil.computeDistanceBetween(position, latLng) >= VehicleTracker.MIN_HEADING_DISTANCE;
        markerMetadataBuilder.setRotation(
                computeDistanceBetween ? (float) SphericalUtil.computeHeading(position, latLng)
                        : metadata.getRotation());
        markerState.setValue(markerMetadataBuilder.build());
    }

    public final void updateEta(final RoutePosition routePosition, final double offset) {
        // Remaining distance is the spherical length, in meters, of the route from the position
        // onward.
        final double computeLength = SphericalUtil.computeLength(routePosition.getRoute().toLatLngs()
        );
        final AbstractDuration clock = this.clock;
        final AbstractDuration previousClock = this.previousClock;
        Long remainingTimeSeconds = null;
        // Interpolates from previousClock at offset 0 to clock at offset 1, in whole seconds.
        // Example: previousClock 120 s and clock 90 s give a 30 s step; offset 0.5 subtracts 15
        // and reports 105. If either clock is missing, the time is null.
        if (clock != null && previousClock != null) {
            remainingTimeSeconds = previousClock.minus(
                    AbstractDuration.ofSeconds(
                            (long) ((previousClock.minus(
                                    AbstractDuration.ofSeconds(clock.getMillis() / 1000L)).getMillis() / 1000L) * offset))).getMillis() / 1000L;
        }
        final ProjectedRouteEta.Builder routeEta = ProjectedRouteEta.builder();
        routeEta.setDistanceMeters(computeLength);
        routeEta.setRemainingTimeSeconds(remainingTimeSeconds);
        this.routeEtaState.setValue(routeEta.build());
    }

    public final void updateOverviewPath() {
        final List<LatLng> overviewPath = new ArrayList<LatLng>();
        // Gathers the points the camera should frame: the waypoint's terminal location, the
        // remaining route, the marker and the vehicle.
        if (this.tripWaypoint != null) {
            overviewPath.add(this.tripWaypoint.getTerminalLocation().getLatLng());
        }
        final PolylineMetadata polylineMetadata = (PolylineMetadata) this.routeState.getValue();
        if (polylineMetadata != null) {
            overviewPath.addAll(polylineMetadata.getPath());
        }
        final LatLng markerPosition = this.getMarkerPosition();
        if (markerPosition != null) {
            overviewPath.add(markerPosition);
        }
        LatLng latLng;
        if (this.vehicleLocation == null) {
            latLng = null;
        } else {
            // The vehicle point is added only when it differs from the marker, so a marker that
            // has reached the vehicle isn't listed twice.
            final LatLng polylineEnd = latLng = this.vehicleLocation.getLatLng();
            if (polylineEnd != null) {
                if (polylineEnd.equals(markerPosition)) {
                    latLng = null;
                } else {
                    latLng = polylineEnd;
                }
            }
        }
        if (latLng != null) {
            overviewPath.add(latLng);
        }
        final MutableLiveData overviewPathState = this.overviewPathState;
        final CameraStateBuilder builder = CameraState.builder();
        builder.setLatLngs(overviewPath);
        builder.setBoundsPadding(48);
        overviewPathState.setValue(builder.build());
    }

    /**
     * @return the camera state covering the waypoint, the remaining route and the vehicle
     */
    public final MutableLiveData getOverviewPath() {
        return this.overviewPathState;
    }

    /**
     * @return the marker position and rotation
     */
    public final MutableLiveData getMarkerState() {
        return this.markerState;
    }

    /**
     * @return the remaining route with its speed intervals
     */
    public final MutableLiveData getRouteState() {
        return this.routeState;
    }

    /**
     * @return ETA and remaining distance along route when markerState updates; null if route eta unavailable
     */
    public final LiveData getRouteEta() {
        return this.routeEtaState;
    }

    public final void refreshOverviewPath() {
        this.updateOverviewPath();
    }

    public final Handler getHandler() {
        return this.handler;
    }
}
