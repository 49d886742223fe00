/*
 * Mutable pairing of a city with a list of number strings. The list is stored and returned as the
 * same reference, and it stays null until set.
 */
package com.zalnelin.bluebird.data.callcenter;

import androidx.annotation.Keep;

import java.util.List;

@Keep public class CallCenterEntity {
  private String city;
  private List<String> numbers;

  public String getCity() {
    return city;
  }

  public List<String> getNumbers() {
    return numbers;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setNumbers(List<String> numbers) {
    this.numbers = numbers;
  }
}
