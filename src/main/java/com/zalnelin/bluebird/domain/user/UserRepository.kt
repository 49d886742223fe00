/*
 * Declares the contract the user use cases call. Every member is a suspend function, and all but
 * getOtpState answer with a NetworkResponse whose error side is GenericErrorResponse. Success
 * bodies come wrapped in RetrofitResponse, or in RetrofitResponseNullAble for the three lookup
 * lists. Sign-out and push subscription return a bare SuccessStateResponse, and changeLanguage
 * returns Unit.
 */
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
import com.zalnelin.bluebird.utils.GRPCUtils
import kotlinx.coroutines.flow.Flow
import protobuf.Otp.GetFailoverOTPInfoResponse

/**
 * The account calls of the gateway (check-in, OTP, sign-in and sign-up, profile, passwords,
 * navigation state), each returning the service's NetworkResponse.
 */
interface UserRepository {
	suspend fun checkForgotPassword(verificationToken: String?): NetworkResponse<RetrofitResponse<CheckForgotPasswordResponse>, GenericErrorResponse>

	suspend fun forgotPassword(email: String?, phoneNumber: String?): NetworkResponse<RetrofitResponse<ForgotPasswordResponse>, GenericErrorResponse>

	/**
	 * The three lookup lists (domicile, hobby, occupation) use RetrofitResponseNullAble rather
	 * than RetrofitResponse for their body.
	 */
	suspend fun getDomicileList(): NetworkResponse<RetrofitResponseNullAble<List<Domicile>>, GenericErrorResponse>

	suspend fun getHobbyList(): NetworkResponse<RetrofitResponseNullAble<List<Hobby>>, GenericErrorResponse>

	/**
	 * ToggleNavigationUserStateUseCase reads this reply's isVisited; the setter below returns the
	 * same response type.
	 */
	suspend fun getNavigationUserStateKey(key: String?): NetworkResponse<RetrofitResponse<NavigationUserStateResponse>, GenericErrorResponse>

	suspend fun getOccupationList(): NetworkResponse<RetrofitResponseNullAble<List<Occupation>>, GenericErrorResponse>

	/**
	 * Unlike the other members, this returns a Flow of gRPC responses rather than a single
	 * NetworkResponse, so a caller collects it to get the OTP failover info.
	 */
	suspend fun getOtpState(phoneNumber: String?): Flow<GRPCUtils.GRPCResponse<GetFailoverOTPInfoResponse>>

	/**
	 * Takes no arguments; the profile comes back as a User, the same body type as the sign-in and
	 * sign-up calls.
	 */
	suspend fun getProfile(): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	suspend fun resendOtp(verificationToken: String?, loginType: LoginTypeEnum?, email: String?, useCase: String?, sendVia: String?): NetworkResponse<RetrofitResponse<ResendOtpResponse>, GenericErrorResponse>

	/**
	 * Takes an Int verificationId, the same type verifyProfileUpdate takes.
	 */
	suspend fun resendProfileUpdate(verificationId: Int, language: String?): NetworkResponse<RetrofitResponse<ResendActivationCodeResponse>, GenericErrorResponse>

	suspend fun resetPassword(verificationToken: String?, password: String?): NetworkResponse<RetrofitResponse<ResetPasswordResponse>, GenericErrorResponse>

	suspend fun setNavigationUserStateKey(key: String?): NetworkResponse<RetrofitResponse<NavigationUserStateResponse>, GenericErrorResponse>

	/**
	 * signIn and signInWithProvider both take a device token and return a User.
	 */
	suspend fun signIn(sessionToken: String?, password: String?, deviceToken: String?): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	suspend fun signInWithProvider(providerName: String?, providerToken: String?, deviceToken: String?): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	/**
	 * Answers with a bare SuccessStateResponse, not wrapped in RetrofitResponse;
	 * subscribePushNotification shares this shape.
	 */
	suspend fun signOut(deviceToken: String?): NetworkResponse<SuccessStateResponse, GenericErrorResponse>

	/**
	 * Coordinates are non-null Doubles and accountId a non-null Long; signUpWithProvider has no
	 * register token, referral code or account id.
	 */
	suspend fun signUp(registerToken: String?, name: String?, email: String?, latitude: Double, longitude: Double, password: String?, deviceToken: String?, referralCode: String?, accountId: Long): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	suspend fun signUpWithProvider(provider: String?, name: String?, email: String?, latitude: Double, longitude: Double, password: String?, deviceToken: String?): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	suspend fun subscribePushNotification(deviceToken: String?): NetworkResponse<SuccessStateResponse, GenericErrorResponse>

	/**
	 * Name and verificationLanguage are the only non-null strings; UpdateProfileUseCase sends
	 * email, birth date and gender already normalized, with gender as lower-case text.
	 */
	suspend fun updateProfile(name: String, phoneNumber: String?, email: String?, birthDate: String?, gender: String?, domicileId: Int?, occupationId: Int?, hobbyId: Int?, imageFile: File?, verificationLanguage: String, isProfileImageDeleted: Boolean): NetworkResponse<RetrofitResponse<ProfileUpdateResponse>, GenericErrorResponse>

	suspend fun verifyEmail(email: String?): NetworkResponse<RetrofitResponse<ProfileUpdateResponse>, GenericErrorResponse>

	suspend fun verifyOtp(verificationToken: String?, otp: String?): NetworkResponse<RetrofitResponse<VerifyOtpResponse>, GenericErrorResponse>

	/**
	 * VerifyProfileUpdateUseCase calls this with a value it names userId in the verificationId
	 * slot.
	 */
	suspend fun verifyProfileUpdate(verificationId: Int, code: String?): NetworkResponse<RetrofitResponse<ProfileResponse>, GenericErrorResponse>

	/**
	 * Success carries Unit, so a caller learns only whether the call succeeded.
	 */
	suspend fun changeLanguage(language: String): NetworkResponse<Unit, GenericErrorResponse>

	/**
	 * Requires a non-null phone number, login type, country and region codes and account id; of
	 * the two phone checks, only this one takes an email.
	 */
	suspend fun checkPhoneNumber(phoneNumber: String, loginType: LoginTypeEnum, countryCode: String, regionCode: String, accountId: Long, useCase: String?, sendVia: String?, email: String?): NetworkResponse<RetrofitResponse<CheckInResponse>, GenericErrorResponse>

	/**
	 * Takes the same arguments as checkPhoneNumber except email, and returns the same
	 * CheckInResponse body.
	 */
	suspend fun checkingPhoneNumberInternational(phoneNumber: String, loginType: LoginTypeEnum, countryCode: String, regionCode: String, accountId: Long, useCase: String?, sendVia: String?): NetworkResponse<RetrofitResponse<CheckInResponse>, GenericErrorResponse>

	suspend fun createNewPassword(token: String?, password: String?): NetworkResponse<RetrofitResponse<CreateNewPasswordResponse>, GenericErrorResponse>
}
