/*
 * Extends RetrofitResponse as a raw type, so getData returns Object. Carries server time and time
 * zone as unparsed strings that stay null unless filled.
 */
package com.zalnelin.bluebird.data.location;

import androidx.annotation.Keep;

import com.zalnelin.bluebird.data.network.response.RetrofitResponse;

@Keep public class CityEntity extends RetrofitResponse {
  private String server_time;
  private String timeZone;

  public String getServer_time() {
    return server_time;
  }

  public String getTimeZone() {
    return timeZone;
  }
}
