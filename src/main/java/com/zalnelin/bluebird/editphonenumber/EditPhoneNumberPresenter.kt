package com.zalnelin.bluebird.editphonenumber

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.util.AppPreferences
import java.util.Locale
import javax.inject.Inject

/**
 * Changes the rider's phone number: the profile is read from the gateway and sent back with the
 * new number, which makes the gateway send a new verification code to it.
 */
class EditPhoneNumberPresenter @Inject constructor(
    private val view: EditPhoneNumberContract.View,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    fun updatePhoneNumber(phoneNumber: String) {
        call({ userRepository.getProfile() }, view::showError) { profile ->
            val user = profile.data
            if (user == null) {
                view.showError("")
                return@call
            }
            call({
                userRepository.updateProfile(
                    user.name.orEmpty(), phoneNumber, user.email, user.dob, user.gender,
                    user.domicile?.id, user.occupation?.id, user.hobby?.id, null,
                    Locale.getDefault().language, false
                )
            }, view::showError) {
                AppPreferences.setPendingVerificationId(it.data?.verificationId)
                view.showUpdateSuccess()
            }
        }
    }
}
