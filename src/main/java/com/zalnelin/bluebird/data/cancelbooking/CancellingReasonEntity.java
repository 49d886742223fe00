/*
 * Groups lists of strings under four booking stages: creation, finding a taxi, on the way and on
 * trip. Each stage has its own map, keyed by a string. The maps are stored and returned as the
 * same references, so a caller who edits a returned map or list changes this entity. Any of the
 * four maps is null until its setter is called.
 */
package com.zalnelin.bluebird.data.cancelbooking;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep public class CancellingReasonEntity {
  private Map<String, List<String>> createBooking;
  private Map<String, List<String>> findingYourTaxi;
  private Map<String, List<String>> onTheWay;
  private Map<String, List<String>> onTrip;

  public Map<String, List<String>> getCreateBooking() {
    return createBooking;
  }

  public void setCreateBooking(Map<String, List<String>> createBooking) {
    this.createBooking = createBooking;
  }

  public Map<String, List<String>> getFindingYourTaxi() {
    return findingYourTaxi;
  }

  public void setFindingYourTaxi(Map<String, List<String>> findingYourTaxi) {
    this.findingYourTaxi = findingYourTaxi;
  }

  public Map<String, List<String>> getOnTheWay() {
    return onTheWay;
  }

  public void setOnTheWay(Map<String, List<String>> onTheWay) {
    this.onTheWay = onTheWay;
  }

  public Map<String, List<String>> getOnTrip() {
    return onTrip;
  }

  public void setOnTrip(Map<String, List<String>> onTrip) {
    this.onTrip = onTrip;
  }
}
