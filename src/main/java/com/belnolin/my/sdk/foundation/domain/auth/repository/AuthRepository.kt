/*
 * Contract for reading, writing and clearing one stored auth token.
 */
package com.belnolin.my.sdk.foundation.domain.auth.repository

interface AuthRepository {
   fun getToken(): String
   fun setToken(token: String)
   fun clearToken()
}
