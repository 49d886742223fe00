package com.zalnelin.bluebird.data.callcenter.repository.source.firebase.response;

import androidx.annotation.Keep;

import com.google.firebase.database.i;

import java.util.List;

/**
 * Read-only holder with no setters. The getters return null until the fields are populated.
 */
@Keep public class CallCenterFirebase {
  @i(a = "city") private String city;
  @i(a = "numbers") private List<String> numbers;

  public String getCity() {
    return city;
  }

  public List<String> getNumbers() {
    return numbers;
  }
}
