/*
 * Invokable use case that hands the chosen language straight to the user repository.
 */
package com.zalnelin.bluebird.domain.user

class ChangeLanguageUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(language: String) = userRepository.changeLanguage(language)
}
