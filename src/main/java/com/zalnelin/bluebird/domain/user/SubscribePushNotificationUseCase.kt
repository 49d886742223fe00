/*
 * Registers a nullable device token for push notifications through the repository.
 */
package com.zalnelin.bluebird.domain.user

class SubscribePushNotificationUseCase(private val userRepository: UserRepository){

    suspend operator fun invoke(deviceToken: String?) = userRepository.subscribePushNotification(deviceToken)

}
