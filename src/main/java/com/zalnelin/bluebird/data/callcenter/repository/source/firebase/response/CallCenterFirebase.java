/*
 * Realtime Database shape of a city with its numbers. Each @PropertyName ties a field to its
 * database key, which here matches the field name.
 */
package com.zalnelin.bluebird.data.callcenter.repository.source.firebase.response;

import androidx.annotation.Keep;

import com.google.firebase.database.PropertyName;

import java.util.List;

@Keep public class CallCenterFirebase {
  @PropertyName("city") private String city;
  @PropertyName("numbers") private List<String> numbers;

  public String getCity() {
    return city;
  }

  public List<String> getNumbers() {
    return numbers;
  }
}
