/*
 * Wraps a UserEntity payload in the shared response envelope and adds an is_exist flag, which
 * stays false unless the response sets it.
 */
package com.zalnelin.bluebird.data.booking.repository.source.network.response;

import androidx.annotation.Keep;

import com.zalnelin.bluebird.data.network.response.RetrofitResponse;
import com.zalnelin.bluebird.data.user.UserEntity;

@Keep public class UserResponse extends RetrofitResponse<UserEntity> {
  private boolean is_exist;

  public boolean is_exist() {
    return is_exist;
  }
}
