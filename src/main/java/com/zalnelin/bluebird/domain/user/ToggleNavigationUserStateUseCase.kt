/*
 * Reads or sets a per-key navigation state through UserRepository and reduces the reply to one
 * Boolean. invoke takes the set call when markAsVisited is true and otherwise the read call. Both
 * paths take the success body's data and pass its isVisited through orTrue, and any non-success
 * response yields true.
 */
package com.zalnelin.bluebird.domain.user

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.user.response.NavigationUserStateResponse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class ToggleNavigationUserStateUseCase(private val userRepository: UserRepository) {

	suspend operator fun invoke(key: String?, markAsVisited: Boolean = false): Boolean {
		// With the default of false, a plain call only reads the state.
		return if (markAsVisited) {
			markVisited(key)
		} else {
			isVisited(key)
		}
	}

	suspend fun isVisited(key: String?): Boolean {
		return when (val response = userRepository.getNavigationUserStateKey(key) as NetworkResponse<*, *>) {
			is NetworkResponse.Success -> {
				val userState = (response.body as RetrofitResponse<*>).data as NavigationUserStateResponse
				userState.isVisited.orTrue()
			}
			else -> true
		}
	}

	suspend fun markVisited(key: String?): Boolean {
		return when (val response = userRepository.setNavigationUserStateKey(key) as NetworkResponse<*, *>) {
			is NetworkResponse.Success -> {
				val userState = (response.body as RetrofitResponse<*>).data as NavigationUserStateResponse
				userState.isVisited.orTrue()
			}
			else -> true
		}
	}
}
