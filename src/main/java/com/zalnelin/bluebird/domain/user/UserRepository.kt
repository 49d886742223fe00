package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import java.io.File
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.user.models.Domicile
import com.zalnelin.bluebird.data.user.models.Hobby
import com.zalnelin.bluebird.data.user.models.Occupation
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.data.user.response.CheckForgotPasswordResponse
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.data.user.response.CreateNewPasswordResponse
import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse
import com.zalnelin.bluebird.data.user.response.NavigationUserStateResponse
import com.zalnelin.bluebird.data.user.response.ProfileResponse
import com.zalnelin.bluebird.data.user.response.ProfileUpdateResponse
import com.zalnelin.bluebird.data.user.response.ResendActivationCodeResponse
import com.zalnelin.bluebird.data.user.response.ResendOtpResponse
import com.zalnelin.bluebird.data.user.response.ResetPasswordResponse
import com.zalnelin.bluebird.data.user.response.VerifyOtpResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponseNullAble
import com.zalnelin.bluebird.utils.response.SuccessStateResponse

/**
 * Every method returns Any, so callers cast the result to the concrete response type, as
 * ToggleNavigationUserStateUseCase does with NetworkResponse.
 */
interface UserRepository {
	suspend fun checkForgotPassword(phone: String): NetworkResponse<RetrofitResponse<CheckForgotPasswordResponse>, GenericErrorResponse>

	suspend fun forgotPassword(email: String?, phoneNumber: String): NetworkResponse<RetrofitResponse<ForgotPasswordResponse>, GenericErrorResponse>

	suspend fun getDomicileList(): NetworkResponse<RetrofitResponseNullAble<List<Domicile>>, GenericErrorResponse>

	suspend fun getHobbyList(): NetworkResponse<RetrofitResponseNullAble<List<Hobby>>, GenericErrorResponse>

	/**
	 * Reads the stored state for a key; setNavigationUserStateKey writes it.
	 */
	suspend fun getNavigationUserStateKey(params: String): NetworkResponse<RetrofitResponse<NavigationUserStateResponse>, GenericErrorResponse>

	suspend fun getOccupationList(): NetworkResponse<RetrofitResponseNullAble<List<Occupation>>, GenericErrorResponse>

	suspend fun getOtpState(phoneNumber: String)

	suspend fun getProfile(): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	suspend fun resendOtp(phoneNumber: String, loginType: LoginTypeEnum, channel: String, deviceName: String, appVersion: String): NetworkResponse<RetrofitResponse<ResendOtpResponse>, GenericErrorResponse>

	suspend fun resendProfileUpdate(phoneNumberAlt: Int, idCard: String): NetworkResponse<RetrofitResponse<ResendActivationCodeResponse>, GenericErrorResponse>

	suspend fun resetPassword(code: String, password: String): NetworkResponse<RetrofitResponse<ResetPasswordResponse>, GenericErrorResponse>

	suspend fun setNavigationUserStateKey(uuid: String): NetworkResponse<RetrofitResponse<NavigationUserStateResponse>, GenericErrorResponse>

	suspend fun signIn(token: String, phoneNumber: String, password: String?): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	suspend fun signInWithProvider(provider: String, deviceId: String, token: String): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	suspend fun signOut(uid: String): NetworkResponse<SuccessStateResponse, GenericErrorResponse>

	/**
	 * birthDate is a String here but a Long in checkPhoneNumber.
	 */
	suspend fun signUp(token: String, fullname: String, email: String, longitude: Double, latitude: Double, address: String, phoneNumber: String, accountId: Long, provider: String?): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	suspend fun signUpWithProvider(provider: String, name: String, email: String, lng: Double, lat: Double, address: String, phoneNumber: String, tokenProvider: String): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	suspend fun subscribePushNotification(fcmToken: String): NetworkResponse<SuccessStateResponse, GenericErrorResponse>

	/**
	 * The optional fields arrive as strings or null, already normalised by UpdateProfileUseCase.
	 */
	suspend fun updateProfile(name: String, email: String?, phoneNumber: String?, address: String?, birthDate: String?, occupation: String?, hobby: String?, domicile: String?, imageFile: File?, idCard: String, verified: Boolean)

	suspend fun verifyEmail(email: String): NetworkResponse<RetrofitResponse<ProfileUpdateResponse>, GenericErrorResponse>

	suspend fun verifyOtp(phoneNumber: String, otp: String): NetworkResponse<RetrofitResponse<VerifyOtpResponse>, GenericErrorResponse>

	suspend fun verifyProfileUpdate(otpCode: Int, idCard: String): NetworkResponse<RetrofitResponse<ProfileResponse>, GenericErrorResponse>

	suspend fun changeLanguage(language: String): NetworkResponse<Unit, GenericErrorResponse>

	suspend fun checkPhoneNumber(phoneNumber: String, loginType: LoginTypeEnum, deviceId: String, deviceName: String, accountId: Long, channel: String, osVersion: String, appVersion: String): NetworkResponse<RetrofitResponse<CheckInResponse>, GenericErrorResponse>

	suspend fun checkingPhoneNumberInternational(phoneNumber: String, loginType: LoginTypeEnum, deviceId: String, deviceName: String, accountId: Long, channel: String, osVersion: String): NetworkResponse<RetrofitResponse<CheckInResponse>, GenericErrorResponse>

	suspend fun createNewPassword(code: String, password: String): NetworkResponse<RetrofitResponse<CreateNewPasswordResponse>, GenericErrorResponse>
}
