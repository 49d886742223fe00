package id.bluebird.chat.io.rest.repository

import id.bluebird.chat.io.rest.service.ChatService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitClient

object ChatRepository {

	// region RETROFIT SUSPEND HTTP CALL FUNCTIONS

	/**
	 * Get participants.
	 *
	 * @param orderId order id
	 * @param userId user id
	 */
	suspend fun getParticipants(orderId: String, userId: String) =
		withContext(Dispatchers.IO) {
			// Uses the general httpClient; orderId and userId are passed to ChatService in that
			// order.
			RetrofitClient.retrofitBuilder
				.client(RetrofitClient.httpClient)
				.build()
				.create(ChatService::class.java)
				.getParticipants(orderId, userId)
		}

	// endregion

}
