/*
 * Snaps locations onto a route polyline and reports where they fall: the projected point, the
 * route remaining from there, the position as a fraction of the route length, and the segment
 * index. projectPoint searches segments from the start up to searchLimit. clampProjection confines
 * both the search and the projection to the stretch between two earlier results. Both finish with
 * pathFromSegment and fractionAlongRoute, while pointAtDistance maps a fraction back to a point;
 * all state is fixed at construction.
 */
package com.google.android.gms.internal.transportation_consumer;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Projects points onto a route polyline.
 */
public final class RouteProjector {

    public final ProtoPolyline polyline;
    public final LatLngPath route;
    public final double length;

    /**
     * Exclusive upper bound on the segment indices findNearestSegment scans, so segments past it
     * are never chosen.
     */
    public final int searchLimit;
    public final VersionStamp source;

    public RouteProjector(final LatLngPath latLngPath, final VersionStamp versionStamp, final int searchLimit) {
        this.route = latLngPath;
        this.source = versionStamp;
        this.polyline = latLngPath.toS2Polyline();
        // Cached route length converted by DistanceConverter from the polyline's angular length; a
        // difference of route fractions times this value gives a distance.
        this.length = DistanceConverter.toDistance(this.polyline.getLength()).getValue();
        this.searchLimit = searchLimit;
    }

    /**
     * Projects a point onto the part of the route between two known positions.
     */
    public final RoutePosition clampProjection(final ConsumerLocation consumerLocation, final RoutePosition first,
                                               final RoutePosition second) {
        // With fewer than two points there is no segment to project onto, so the point is returned
        // unprojected with the whole route, fraction 0 and segment 0.
        if (this.polyline.size() < 2) {
            return new RoutePositionImpl(consumerLocation, this.route, 0.0D, 0);
        }

        final ProtoLatLng latLng = consumerLocation.toProto();
        final double firstDistance = first.getDistanceAlongRoute();
        final double secondDistance = second.getDistanceAlongRoute();
        // Orders the bounds by route fraction so callers may pass them either way round; on a tie,
        // first is treated as nearer.
        final RoutePosition farther = (firstDistance > secondDistance) ? first : second;
        final RoutePosition nearer = (firstDistance > secondDistance) ? second : first;
        final int start = nearer.getSegmentIndex();
        final int end = farther.getSegmentIndex() + 1;
        // findNearestSegment yields 0 when no segment beats its 10 degree threshold, and Math.max
        // lifts that back to start.
        final int segmentIndex = Math.max(start,
                this.findNearestSegment(latLng, start, Math.min(end, this.searchLimit)));

        ProtoLatLng segmentStart;
        // On the bounding segments the bound's own point replaces the vertex, so the projection
        // can't fall before nearer or past farther. Example: nearer on segment 3 and farther on
        // segment 5 give start 3 and end 6; choosing segment 3 projects between the nearer point
        // and vertex 4, and choosing 5 projects between vertex 5 and the farther point.
        if (segmentIndex == start) {
            segmentStart = nearer.getPoint().toProto();
        } else {
            segmentStart = this.polyline.getPoint(segmentIndex);
        }
        ProtoLatLng segmentEnd;
        if ((segmentIndex + 1) == end) {
            segmentEnd = farther.getPoint().toProto();
        } else {
            segmentEnd = this.polyline.getPoint(segmentIndex + 1);
        }

        final ProtoLatLng projectedPoint = ProtoGeometry.project(latLng, segmentStart, segmentEnd,
                ProtoHeading.between(segmentStart, segmentEnd));
        return new RoutePositionImpl(
                ConsumerLocation.fromProto(projectedPoint),
                LatLngPath.fromS2Polyline(this.pathFromSegment(projectedPoint, segmentIndex)),
                this.fractionAlongRoute(projectedPoint, segmentIndex),
                segmentIndex);
    }

    public final RoutePosition projectPoint(final ConsumerLocation consumerLocation) {
        if (this.polyline.size() < 2) {
            return new RoutePositionImpl(consumerLocation, this.route, 0.0D, 0);
        }
        final ProtoLatLng proto = consumerLocation.toProto();
        int minimalIndex = findNearestSegment(proto, 0, this.searchLimit);
        ProtoLatLng a = this.polyline.getPoint(minimalIndex);
        ProtoLatLng b = this.polyline.getPoint(minimalIndex + 1);
        ConsumerLocation projectedLocation = ConsumerLocation.fromProto(ProtoGeometry.project(proto, a, b, ProtoHeading.between(a, b)));
        LatLngPath remainingPath = LatLngPath.fromS2Polyline(pathFromSegment(
                ProtoGeometry.project(proto, a, b, ProtoHeading.between(a, b)),
                minimalIndex));
        double fraction = fractionAlongRoute(
                ProtoGeometry.project(proto, a, b, ProtoHeading.between(a, b)),
                minimalIndex);
        return new RoutePositionImpl(projectedLocation, remainingPath, fraction, minimalIndex);
    }

    public final RoutePosition pointAtDistance(final double distance) {
        // Callers pass getDistanceAlongRoute values, which are route fractions; the same value is
        // stored as the result's distance along the route.
        final ProtoLatLng pointByDistance = polyline.pointAtFraction(distance);
        final int indexOf = this.polyline.indexOf(pointByDistance);
        return new RoutePositionImpl(ConsumerLocation.fromProto(pointByDistance),
                LatLngPath.fromS2Polyline(this.pathFromSegment(pointByDistance,
                        indexOf)), distance, indexOf);
    }

    /**
     * @param latLng       a point on the route
     * @param segmentIndex the index of the segment that {@code latLng} lies on
     * @return the distance from the route start to {@code latLng} as a fraction of the route length, at most 1
     */
    public final double fractionAlongRoute(ProtoLatLng latLng, final int segmentIndex) {
        double distance;

        int startSegment = segmentIndex;
        ProtoLatLng start = polyline.getPoint(segmentIndex);
        distance = ProtoGeometry.project(
                latLng, start, polyline.getPoint(segmentIndex + 1),
                ProtoHeading.between(start, polyline.getPoint(segmentIndex + 1)))
                .distanceTo(polyline.getPoint(segmentIndex));

        // Adds the full length of every earlier segment; for segment 2 the total is the partial
        // distance on segment 2 plus segments 1 and 0.
        if (segmentIndex > 0) {
            while (startSegment > 0) {

                startSegment -= 1;
                start = polyline.getPoint(startSegment);
                distance += start.distanceTo(polyline.getPoint(startSegment + 1));
            }
        }
        return Math.min(distance / polyline.getLength().getRadians(), 1.0);
    }

    public final int findNearestSegment(ProtoLatLng latLng, int segmentStart, int segmentEnd) {
        ProtoAngle minAngle, currentAngle;
        ProtoLatLng segPoint1, segPoint2;
        boolean shouldUpdateIndex;
        int minAngleIndex = 0;
        // Only segments whose ProtoGeometry.angleAt value is below 10 degrees qualify; strict
        // comparison keeps the earliest on ties, and with no match the result stays 0 whatever
        // segmentStart was.
        minAngle = ProtoAngle.ofDegrees(10.0D);
        while (segmentStart < segmentEnd && !(segmentStart >= (polyline.size() - 1))) {

            segPoint1 = polyline.getPoint(segmentStart);
            segPoint2 = polyline.getPoint(segmentStart + 1);

            currentAngle = ProtoGeometry.angleAt(latLng, segPoint1, segPoint2);
            shouldUpdateIndex = currentAngle.isLessThan(minAngle);
            if (shouldUpdateIndex) {
                minAngleIndex = segmentStart;
            }

            if (shouldUpdateIndex) {
                minAngle = currentAngle;
            }
            segmentStart += 1;
        }
        return minAngleIndex;
    }

    /**
     * Returns the route from {@code source} onward, dropping the points before {@code segmentIndex}.
     *
     * @param source       the point that replaces the first remaining point
     * @param segmentIndex start index of the remaining route
     * @return trimmed polyline; empty if too little of the route remains
     */
    public final ProtoPolyline pathFromSegment(ProtoLatLng source, int segmentIndex) {

        List<ProtoLatLng> path = new ArrayList<>();
        if (this.polyline.size() != 0) {
            List<ProtoLatLng> remaining = polyline.getPoints().subList(segmentIndex, polyline.size());
            // Keeps the tail only while it still forms a segment: more than two points, or exactly
            // two whose end differs from source. Example: vertices A, B, C, D with index 2 and
            // source P give P, D; if P equals D, or only one vertex remains, the result is empty.
            if (remaining.size() > 2 || remaining.size() == 2 && !Objects.equals(remaining.get(1), source)) {
                path.addAll(remaining);
                path.set(0, source);
                return new ProtoPolyline(path);
            }
        }
        return new ProtoPolyline(path);
    }

    public final LatLngPath getRoute() {
        return this.route;
    }

    public final VersionStamp getSource() {
        return this.source;
    }

    public final double getLength() {
        return this.length;
    }
}
