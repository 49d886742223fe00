/*
 * Nullable token fields, all null by default, kept intact by Keep.
 */
package id.bluebird.chat.io.grpc.model

import androidx.annotation.Keep

@Keep
data class Token(
    var token: String? = null,
    var refreshToken: String? = null,
    var expiredIn: String? = null
)
