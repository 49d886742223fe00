package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import java.io.File

/**
 * Every method returns Any, so callers cast the result to the concrete response type, as
 * ToggleNavigationUserStateUseCase does with NetworkResponse.
 */
interface UserRepository {
	suspend fun checkForgotPassword(email: String): Any

	suspend fun forgotPassword(token: String, email: String): Any

	suspend fun getDomicileList(): Any

	suspend fun getHobbyList(): Any

	/**
	 * Reads the stored state for a key; setNavigationUserStateKey writes it.
	 */
	suspend fun getNavigationUserStateKey(key: String?): Any

	suspend fun getOccupationList(): Any

	suspend fun getOtpState(key: String): Any

	suspend fun getProfile(): Any

	suspend fun resendOtp(firstName: String, loginType: LoginTypeEnum, email: String, key: String, lang: String): Any

	suspend fun resendProfileUpdate(userId: Int, token: String): Any

	suspend fun resetPassword(token: String, password: String): Any

	suspend fun setNavigationUserStateKey(key: String?): Any

	suspend fun signIn(email: String, password: String, lang: String): Any

	suspend fun signInWithProvider(email: String, type: String, lang: String): Any

	suspend fun signOut(authorization: String): Any

	/**
	 * birthDate is a String here but a Long in checkPhoneNumber.
	 */
	suspend fun signUp(firstName: String, lastName: String, email: String, latitude: Double, longitude: Double, birthDate: String, key: String, domicileId: Long, lang: String): Any

	suspend fun signUpWithProvider(email: String, name: String, type: String, latitude: Double, longitude: Double, birthDate: String, otpKey: String, lang: String): Any

	suspend fun subscribePushNotification(token: String): Any

	/**
	 * The optional fields arrive as strings or null, already normalised by UpdateProfileUseCase.
	 */
	suspend fun updateProfile(
		token: String?, firstName: String?, lastName: String?, email: String?, gender: String?, day: String?, month: String?, year: String?, avatar: File?, avatarName: String?, shouldNotify: Boolean
	): Any

	suspend fun verifyEmail(code: String?): Any

	suspend fun verifyOtp(code: String?, lang: String?): Any

	suspend fun verifyProfileUpdate(userId: Int, code: String?): Any

	suspend fun changeLanguage(language: String): Any

	suspend fun checkPhoneNumber(token: String, loginType: LoginTypeEnum, lastName: String, email: String, birthDate: Long, countryCode: String, phoneNumber: String, lang: String): Any

	suspend fun checkingPhoneNumberInternational(token: String, loginType: LoginTypeEnum, lastName: String, phoneNumber: String, birthDate: Long, dialCode: String, lang: String): Any

	suspend fun createNewPassword(otpKey: String, newPassword: String): Any
}
