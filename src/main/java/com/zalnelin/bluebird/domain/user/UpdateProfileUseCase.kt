package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.data.user.models.UserGender
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import java.io.File

class UpdateProfileUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(
        token: String?,
        firstName: String?,
        lastName: String?,
        email: String?,
        gender: UserGender?,
        day: Int?,
        month: Int?,
        year: Int?,
        avatar: File?,
        avatarName: String?,
        shouldNotify: Boolean
    ): Any {
        // An empty email is sent as null, the same as no email.
        val emailState = if (email.isNullOrEmpty()) null else email
        // NOT_SET and a null gender both become null; other genders are sent as their lowercase
        // enum name.
        val genderValue = if (gender != UserGender.NOT_SET) gender?.name?.lowercase() else null
        // Date parts go out as decimal strings, e.g. 7 becomes "7"; values passing isNullOrZero
        // become null.
        val dayValue = if (day.isNullOrZero()) null else day.toString()
        val monthValue = if (month.isNullOrZero()) null else month.toString()
        val yearValue = if (year.isNullOrZero()) null else year.toString()
        return userRepository.updateProfile(
            token, firstName, lastName, emailState, genderValue, dayValue, monthValue, yearValue, avatar, avatarName, shouldNotify
        )
    }
}
