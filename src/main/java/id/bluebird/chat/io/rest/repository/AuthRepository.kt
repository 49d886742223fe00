package id.bluebird.chat.io.rest.repository

import id.bluebird.chat.io.rest.model.body.AuthBody
import id.bluebird.chat.io.rest.model.body.DeviceTokenBody
import id.bluebird.chat.io.rest.service.AuthService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitClient

object AuthRepository {

	// region RETROFIT SUSPEND HTTP CALL FUNCTIONS

	/**
	 * Save device token.
	 *
	 * @param clientId client id
	 * @param notifPipeline notif pipeline
	 * @param platform platform
	 * @param recipientId recipient id
	 * @param token device token
	 */
	suspend fun saveDeviceToken(clientId: String,
	                            notifPipeline: String,
	                            platform: Int,
	                            recipientId: String,
	                            token: String) = withContext(Dispatchers.IO) {
		// Arguments are positional, so this order must match the DeviceTokenBody constructor.
		val requestBody = DeviceTokenBody(clientId, notifPipeline, platform, recipientId, token)
		// Runs on Dispatchers.IO, so callers may suspend here from the main thread. A fresh
		// Retrofit instance and service are built on every call.
		RetrofitClient.retrofitBuilder
			.client(RetrofitClient.httpClient)
			.build()
			.create(AuthService::class.java)
			.saveDeviceToken(requestBody)
	}

	/**
	 * Login or register user.
	 *
	 * @param userId id
	 * @param tinodeId tinode id
	 * @param fullName full name
	 */
	suspend fun loginRegisterUser(userId: String, tinodeId: String, fullName: String) =
		withContext(Dispatchers.IO) {
			// Positional arguments: keep this order matching the AuthBody constructor.
			val requestBody = AuthBody(userId, tinodeId, fullName)
			// Uses the general httpClient, unlike token generation.
			RetrofitClient.retrofitBuilder
				.client(RetrofitClient.httpClient)
				.build()
				.create(AuthService::class.java)
				.authUser(requestBody)
		}

	// endregion

}
