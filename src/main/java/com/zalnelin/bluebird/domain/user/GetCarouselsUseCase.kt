/*
 * Holds a user repository but exposes no operation, so nothing is fetched.
 */
package com.zalnelin.bluebird.domain.user

class GetCarouselsUseCase(private val userRepository: UserRepository){

}
