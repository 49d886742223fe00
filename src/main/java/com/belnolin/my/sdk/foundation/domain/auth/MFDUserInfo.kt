/*
 * Pairs a user id with an email in read-only fields.
 */
package com.belnolin.my.sdk.foundation.domain.auth

data class MFDUserInfo(
   val userId: String,
   val email: String
)
