/*
 * Normalizes profile form values and passes them, in the repository's order, to
 * UserRepository.updateProfile, returning its response.
 */
package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.data.user.models.UserGender
import java.io.File

class UpdateProfileUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(
        userName: String,
        userPhoneNumber: String?,
        userEmail: String?,
        birthDate: String?,
        gender: UserGender?,
        domicileId: Int?,
        occupationId: Int?,
        hobbyId: Int?,
        profilePicFileMultipart: File?,
        verificationLanguage: String,
        isProfilePicDeleted: Boolean
    ) = run {
        // An empty email is sent as null, the same as no email.
        val emailState = if (userEmail.isNullOrEmpty()) null else userEmail
        // NOT_SET and a null gender both become null; any other gender is sent as its enum name in
        // lower case.
        val genderValue = if (gender != UserGender.NOT_SET) gender?.name?.lowercase() else null
        // An empty birth date is sent as null, like one never set.
        val birthDateValue = if (birthDate.isNullOrEmpty()) null else birthDate
        // Name, phone number, ids and the picture pass through unchanged.
        userRepository.updateProfile(
            userName, userPhoneNumber, emailState, birthDateValue, genderValue, domicileId,
            occupationId, hobbyId, profilePicFileMultipart, verificationLanguage, isProfilePicDeleted
        )
    }
}
