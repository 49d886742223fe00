/*
 * Fetches the domicile list by delegating directly to the user repository.
 */
package com.zalnelin.bluebird.domain.user

class GetDomicileListUseCase(private val userRepository: UserRepository){

    suspend operator fun invoke() = userRepository.getDomicileList()

}
