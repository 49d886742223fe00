/*
 * Maps four snake_case database keys to the same four stage fields that CancellingReasonEntity
 * holds, with map values left as Object. Putting @PropertyName on both each field and its getter
 * gives both the same key. Because the values are untyped, each one must be checked or cast before
 * it can fill that entity's List<String> values.
 */
package com.zalnelin.bluebird.data.cancelbooking.repository.source.firebase.response;

import androidx.annotation.Keep;

import com.google.firebase.database.PropertyName;

import java.util.Map;

@Keep public class CancellingReasonFirebase {
  @PropertyName("booking_created") private Map<String, Object> createBooking;
  @PropertyName("finding_taxi") private Map<String, Object> findingYourTaxi;
  @PropertyName("on_the_way") private Map<String, Object> onTheWay;
  @PropertyName("on_trip") private Map<String, Object> onTrip;

  @PropertyName("booking_created")
  public Map<String, Object> getCreateBooking() {
    return createBooking;
  }

  @PropertyName("finding_taxi")
  public Map<String, Object> getFindingYourTaxi() {
    return findingYourTaxi;
  }

  @PropertyName("on_the_way")
  public Map<String, Object> getOnTheWay() {
    return onTheWay;
  }

  @PropertyName("on_trip")
  public Map<String, Object> getOnTrip() {
    return onTrip;
  }
}
