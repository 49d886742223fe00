/*
 * Read-only chat-service queries for an order's rooms and for quick messages, each returning a
 * NetworkResponse value instead of throwing on failure.
 */
package id.bluebird.chat.network.service

import id.bluebird.chat.model.responses.GeneralErrorResponse
import id.bluebird.chat.model.responses.GeneralListResponse
import id.bluebird.chat.model.responses.ParticipantsResponse
import id.bluebird.chat.model.responses.QuickMessageResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ChatService {
    /** The chat and call rooms (or the partner chat) of an order. */
    @GET("v1/participants")
    suspend fun getParticipants(
        @Query("order_id") orderId: String,
        @Query("user_id") userId: String
    ): NetworkResponse<ParticipantsResponse, GeneralErrorResponse>

    /**
     * Takes no parameters, so the list does not depend on the order or the user.
     */
    @GET("v1/quick-messages")
    suspend fun getQuickMessages(): NetworkResponse<GeneralListResponse<QuickMessageResponse>, GeneralErrorResponse>
}
