/*
 * Reads chat data through ChatService on the IO dispatcher and returns each NetworkResponse
 * unchanged to the caller.
 */
package id.bluebird.chat.network.repository

import id.bluebird.chat.model.responses.GeneralErrorResponse
import id.bluebird.chat.model.responses.GeneralListResponse
import id.bluebird.chat.model.responses.ParticipantsResponse
import id.bluebird.chat.model.responses.QuickMessageResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import id.bluebird.chat.network.config.ServiceBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatRepository {

    /**
     * Definitions: Function to get chat participants
     * Parameters: orderId, userId
     * Return: NetworkResponse<ParticipantsResponse, GeneralErrorResponse>
     */
    internal suspend fun getParticipants(
        orderId: String,
        userId: String
    ): NetworkResponse<ParticipantsResponse, GeneralErrorResponse> = withContext(Dispatchers.IO) {
        // chatService() builds a new Retrofit instance on the authorized client, so both calls
        // carry the cached bearer token and share its 401/403 refresh path.
        val apiService = ServiceBuilder.chatService()
        apiService.getParticipants(orderId, userId)
    }

    /**
     * Definitions: Function to get quick messages
     * Parameters: -
     * Return: NetworkResponse<GeneralListResponse<QuickMessageResponse>, GeneralErrorResponse>
     */
    internal suspend fun getQuickMessages(): NetworkResponse<GeneralListResponse<QuickMessageResponse>, GeneralErrorResponse> =
        withContext(Dispatchers.IO) {
            // No order or user is passed here, unlike getParticipants; the request is identified
            // only by the bearer token the interceptor adds.
            val apiService = ServiceBuilder.chatService()
            apiService.getQuickMessages()
        }
}
