package com.zalnelin.bluebird.data.location;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Legs reuse ElementEntity, so each leg exposes only distance and duration. Any list may be null.
 */
@Keep public class RouteEntity {
  private String copyrights;
  private List<ElementEntity> legs;
  private PolyLineEntity overview_polyline;
  private List<Integer> waypoint_order;

  public String getCopyrights() {
    return copyrights;
  }

  public List<ElementEntity> getLegs() {
    return legs;
  }

  public PolyLineEntity getOverview_polyline() {
    return overview_polyline;
  }

  public List<Integer> getWaypoint_order() {
    return waypoint_order;
  }
}
