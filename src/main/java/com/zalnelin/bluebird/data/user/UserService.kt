/*
 * Retrofit declaration of the account endpoints: sign-in and sign-up, password recovery, profile
 * and contact changes, OTP verification, per-user navigation flags, push subscription and profile
 * lookup lists. Every method suspends and returns a NetworkResponse, which holds either the parsed
 * success body or a GenericErrorResponse, so callers branch on the result instead of catching HTTP
 * errors. Calls made after login pass the session token in a "Token" header on each call. Calls
 * made before login use "Session-Token", "ott" or "Register-Token" headers, or none at all. Paths
 * have no leading slash, so they resolve against the base URL of the Retrofit instance.
 */
package com.zalnelin.bluebird.data.user

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.user.models.Domicile
import com.zalnelin.bluebird.data.user.models.Hobby
import com.zalnelin.bluebird.data.user.models.Occupation
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.data.user.request.ChangeEmailRequest
import com.zalnelin.bluebird.data.user.request.CheckInRequest
import com.zalnelin.bluebird.data.user.request.CreateNewPasswordRequest
import com.zalnelin.bluebird.data.user.request.ForgotPasswordRequest
import com.zalnelin.bluebird.data.user.request.ResendOtpRequest
import com.zalnelin.bluebird.data.user.request.ResetPasswordRequest
import com.zalnelin.bluebird.data.user.request.SignInRequest
import com.zalnelin.bluebird.data.user.request.SignInWithProviderRequest
import com.zalnelin.bluebird.data.user.request.SignOutRequest
import com.zalnelin.bluebird.data.user.request.SignUpRequest
import com.zalnelin.bluebird.data.user.request.SubscribePushNotificationRequest
import com.zalnelin.bluebird.data.user.request.UpdatePhoneNumberRequest
import com.zalnelin.bluebird.data.user.request.VerifyEmailRequest
import com.zalnelin.bluebird.data.user.request.VerifyOtpRequest
import com.zalnelin.bluebird.data.user.request.VerifyRequest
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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UserService {

	/**
	 * Password login sends its token in "Session-Token", not "Token", because no user session
	 * exists yet, and the reply wraps the User.
	 */
	@Headers("Content-Type: application/json")
	@POST("v6/sessions")
	suspend fun signIn(
		@Header("Session-Token") authorization: String,
		@Body signInRequest: SignInRequest
	): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	/**
	 * The provider string replaces {provider} in the path, so one method serves every external
	 * login provider, and no token header is sent.
	 */
	@Headers("Content-Type: application/json")
	@POST("v6/providers/{provider}/sessions")
	suspend fun signInWithProvider(
		@Path("provider") provider: String,
		@Body signInWithProviderRequest: SignInWithProviderRequest
	): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>


	/**
	 * This overload and the next one share a name but differ in parameters, so Kotlin picks the
	 * endpoint by argument list: this one posts to "v6/users" with no headers.
	 */
	@Headers("Content-Type: application/json")
	@POST("v6/users")
	suspend fun signUp(
		@Body signUpRequest: SignUpRequest
	): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>


	/**
	 * This overload sends the same SignUpRequest to "auth/register" and requires both an "ott" and
	 * a "Register-Token" header.
	 */
	@Headers("Content-Type: application/json")
	@POST("auth/register")
	suspend fun signUp(
		@Header("ott") requestToken: String,
		@Header("Register-Token") xRegisterToken: String,
		@Body signUpRequest: SignUpRequest
	): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>


	/**
	 * It takes the same request and response types as checkIn but posts to
	 * "auth/check-is-registered" rather than "auth/validate-user".
	 */
	@Headers("Content-Type: application/json")
	@POST("auth/check-is-registered")
	suspend fun checkingPhoneNumberInternational(
		@Header("ott") requestToken: String,
		@Body checkInRequest: CheckInRequest
	): NetworkResponse<RetrofitResponse<CheckInResponse>, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@POST("v6/providers/{provider}/users")
	suspend fun signUpWithProvider(
		@Path("provider") provider: String,
		@Body signUpRequest: SignUpRequest
	): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@HTTP(method = "DELETE", path = "v6/me/sessions", hasBody = true)
	suspend fun signOut(
		@Header("Token") authorization: String,
		@Body signOutRequest: SignOutRequest
	): NetworkResponse<SuccessStateResponse, GenericErrorResponse>


	/**
	 * forgotPassword and forgotPasswordV4 post to the same URL but parse different success types,
	 * so the caller must pick the one whose type matches the server's reply.
	 */
	@Headers("Content-Type: application/json")
	@POST("v6/users/forgot_password")
	suspend fun forgotPassword(
		@Body forgotPasswordRequest: ForgotPasswordRequest
	): NetworkResponse<RetrofitResponse<ForgotPasswordResponse>, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@POST("v6/users/forgot_password")
	suspend fun forgotPasswordV4(
		@Body forgotPasswordRequest: ForgotPasswordRequest
	): NetworkResponse<SuccessStateResponse, GenericErrorResponse>


	/**
	 * resetPasswordV6 and resetPasswordV4 share one URL in the same way, parsing either a wrapped
	 * ResetPasswordResponse or a plain SuccessStateResponse.
	 */
	@Headers("Content-Type: application/json")
	@POST("v6/users/reset_password")
	suspend fun resetPasswordV6(
		@Body resetPasswordRequest: ResetPasswordRequest
	): NetworkResponse<RetrofitResponse<ResetPasswordResponse>, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@POST("v6/users/reset_password")
	suspend fun resetPasswordV4(
		@Body resetPasswordRequest: ResetPasswordRequest
	): NetworkResponse<SuccessStateResponse, GenericErrorResponse>


	/**
	 * A POST with no body and no Content-Type header, where the integer verificationId fills the
	 * path and Accept-Language picks the language of the resent message.
	 */
	@POST("v6/users/verifications/{verificationId}/resend")
	suspend fun resendProfileUpdate(
		@Header("Token") authorization: String,
		@Header("Accept-Language") acceptLanguage: String,
		@Path("verificationId") verificationId: Int
	): NetworkResponse<RetrofitResponse<ResendActivationCodeResponse>, GenericErrorResponse>


	@Multipart
	@PATCH("v6/me")
	suspend fun updateProfile(
		@Header("Token") authorization: String,
		@Header("Accept-Language") acceptLanguage: String,
		@Part("name") name: RequestBody,
		@Part("phone_number") phoneNumber: RequestBody?,
		@Part("email") email: RequestBody?,
		@Part("dob") dob: RequestBody?,
		@Part("gender") gender: RequestBody?,
		@Part("domicile_id") domicileId: RequestBody?,
		@Part("occupation_id") occupationId: RequestBody?,
		@Part("hobby_id") hobbyId: RequestBody?,
		@Part("verification_content_locale") verificationContentLocale: String,
		@Part("is_delete_profile_image") isDeleteProfileImage: Boolean,
		@Part profileImage: MultipartBody.Part?,
	): NetworkResponse<RetrofitResponse<ProfileUpdateResponse>, GenericErrorResponse>


	@Headers("Content-Type: application/json")
	@POST("v6/me/verify")
	suspend fun verify(
		@Header("Token") authorization: String,
		@Body verifyRequest: VerifyRequest
	): NetworkResponse<RetrofitResponse<ProfileResponse>, GenericErrorResponse>


	/**
	 * A GET with no body that still sends the JSON Content-Type header; the reply wraps the same
	 * User type as sign-in.
	 */
	@Headers("Content-Type: application/json")
	@GET("v6/me")
	suspend fun getProfile(
		@Header("Token") authorization: String
	): NetworkResponse<RetrofitResponse<User>, GenericErrorResponse>

	/**
	 * verifyOtp and resendOtp send no token, so the request body alone must identify the pending
	 * verification.
	 */
	@Headers("Content-Type: application/json")
	@POST("v6/verifications")
	suspend fun verifyOtp(
		@Body verifyOtpRequest: VerifyOtpRequest
	): NetworkResponse<RetrofitResponse<VerifyOtpResponse>, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@PATCH("v6/verifications/resend")
	suspend fun resendOtp(
		@Body resendOtpRequest: ResendOtpRequest
	): NetworkResponse<RetrofitResponse<ResendOtpResponse>, GenericErrorResponse>

	/**
	 * Retrofit rejects a null path value, so callers must pass a real verification token even
	 * though the parameter is nullable.
	 */
	@Headers("Content-Type: application/json")
	@GET("v6/users/reset_password/{verification_token}")
	suspend fun checkForgotPassword(
		@Path("verification_token") verificationToken: String?
	): NetworkResponse<RetrofitResponse<CheckForgotPasswordResponse>, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@POST("v6/users/forgot_password/create_new_password")
	suspend fun createNewPassword(
		@Body createPasswordRequest: CreateNewPasswordRequest
	): NetworkResponse<RetrofitResponse<CreateNewPasswordResponse>, GenericErrorResponse>

	/**
	 * The new language travels only in the Accept-Language header, tied to the device by
	 * "Device-Id", and success has no body to parse.
	 */
	@Headers("Content-Type: application/json")
	@PUT("v6/me/language")
	suspend fun changeLanguage(
		@Header("Accept-Language") acceptLanguage: String,
		@Header("Device-Id") deviceId: String,
		@Header("Token") authorization: String,
	): NetworkResponse<Unit, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@POST("v6/me/update_phone_number")
	suspend fun updatePhoneNumber(
		@Header("Token") authorization: String?,
		@Body updatePhoneNumberRequest: UpdatePhoneNumberRequest?
	): NetworkResponse<SuccessStateResponse, GenericErrorResponse>

	/**
	 * getNavigationStateKey and setNavigationStateKey use the same path: GET reads the flag for
	 * the key, and POST with no body sets it. Both return a NavigationUserStateResponse.
	 */
	@Headers("Content-Type: application/json")
	@GET("v6/navigation_user_state/{navigation_user_state_key}")
	suspend fun getNavigationStateKey(
		@Header("Token") authorization: String,
		@Path("navigation_user_state_key") navUserStateKey: String
	): NetworkResponse<RetrofitResponse<NavigationUserStateResponse>, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@POST("v6/navigation_user_state/{navigation_user_state_key}")
	suspend fun setNavigationStateKey(
		@Header("Token") authorization: String,
		@Path("navigation_user_state_key") navUserStateKey: String
	): NetworkResponse<RetrofitResponse<NavigationUserStateResponse>, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@POST("v6/me/push_notification/subscribe")
	suspend fun subscribePushNotification(
		@Header("Token") authorization: String,
		@Body body: SubscribePushNotificationRequest
	): NetworkResponse<SuccessStateResponse, GenericErrorResponse>


	/**
	 * Unlike forgotPassword, this variant needs the session "Token" header, while it reuses the
	 * same request and response types.
	 */
	@Headers("Content-Type: application/json")
	@POST("v6/users/forgot_password_by_email")
	suspend fun forgotPasswordByEmail(
		@Header("Token") authorization: String,
		@Body forgotPasswordRequesth: ForgotPasswordRequest
	): NetworkResponse<RetrofitResponse<ForgotPasswordResponse>, GenericErrorResponse>

	/**
	 * Posts to "auth/validate-user" with the "ott" header and parses the same CheckInResponse as
	 * checkingPhoneNumberInternational.
	 */
	@Headers("Content-Type: application/json")
	@POST("auth/validate-user")
	suspend fun checkIn(
		@Header("ott") requestToken: String,
		@Body checkInRequest: CheckInRequest
	): NetworkResponse<RetrofitResponse<CheckInResponse>, GenericErrorResponse>

	/**
	 * The OTP email request returns a ProfileUpdateResponse, the same type as updateProfile, not a
	 * plain success state.
	 */
	@Headers("Content-Type: application/json")
	@POST("v6/me/send_otp_to_email")
	suspend fun verifyEmail(
		@Header("Token") authorization: String?,
		@Body verifyEmailRequest: VerifyEmailRequest?
	): NetworkResponse<RetrofitResponse<ProfileUpdateResponse>, GenericErrorResponse>

	@Headers("Content-Type: application/json")
	@POST("v6/me/change_email")
	suspend fun changeEmail(
		@Header("Token") authorization: String?,
		@Body changeEmailRequest: ChangeEmailRequest?
	): NetworkResponse<SuccessStateResponse, GenericErrorResponse>

	/**
	 * The three lookup lists below use RetrofitResponseNullAble rather than RetrofitResponse, so
	 * their data is unwrapped through that type. Annotation order has no effect on the request.
	 */
	@GET("v6/profile/additional-info/hobbies")
	@Headers("Content-Type: application/json")
	suspend fun getHobbyList(
		@Header("Token") authorization: String
	): NetworkResponse<RetrofitResponseNullAble<List<Hobby>>, GenericErrorResponse>

	@GET("v6/profile/additional-info/occupations")
	@Headers("Content-Type: application/json")
	suspend fun getOccupationList(
		@Header("Token") authorization: String
	): NetworkResponse<RetrofitResponseNullAble<List<Occupation>>, GenericErrorResponse>

	@GET("v6/profile/additional-info/domiciles")
	@Headers("Content-Type: application/json")
	suspend fun getDomicileList(
		@Header("Token") authorization: String
	): NetworkResponse<RetrofitResponseNullAble<List<Domicile>>, GenericErrorResponse>
}
