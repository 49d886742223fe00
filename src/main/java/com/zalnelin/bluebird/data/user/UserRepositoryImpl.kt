package com.zalnelin.bluebird.data.user

import android.content.Context
import android.provider.Settings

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
import com.zalnelin.bluebird.data.user.request.VerifyEmailRequest
import com.zalnelin.bluebird.data.user.request.VerifyOtpRequest
import com.zalnelin.bluebird.data.user.request.VerifyRequest
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import com.zalnelin.bluebird.utils.extension.toHTTPQuerySafe

import id.bluebird.my.sdk.utils.Jongjon

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserRepositoryImpl(
    private val context: Context,
    private val userService: UserService,
    private val userGRPCService: UserGRPCService
) : UserRepository {
    companion object {
        @JvmField
        val MEDIA_TYPE_FORM_DATA =
            "multipart/form-data".toMediaTypeOrNull()
        @JvmField
        val MEDIA_TYPE_PNG = "image/png".toMediaTypeOrNull()
    }

    /**
     * Encodes the account id with [Jongjon] into a query-safe value, or an empty string.
     */
    fun ott(accountId: Long): String {
        // Returns an empty string when Jongjon.asup yields null, so callers always get a non-null
        // value to send as the first service argument.
        return Jongjon.asup(isNyaan(), accountId.toString())?.toHTTPQuerySafe() ?: ""
    }

    /**
     * Read fresh from UserUtil on every call, so a token changed after sign-in or refresh is
     * picked up without rebuilding this repository.
     */
    suspend fun getToken(): String = UserUtil.getToken()

    override suspend fun getProfile() = userService.getProfile(
        getToken()
    )

    /**
     * Named arguments: the caller's deviceId goes to imei and ANDROID_ID goes to deviceId.
     */
    override suspend fun checkPhoneNumber(
        phoneNumber: String,
        loginType: LoginTypeEnum,
        deviceId: String,
        deviceName: String,
        accountId: Long,
        channel: String,
        osVersion: String,
        appVersion: String
    ) =
        userService.checkIn(
            ott(accountId),
            CheckInRequest(
                requestId = generateNewRequestId(),
                phoneNumber = phoneNumber,
                loginType = loginType.value,
                imei = deviceId,
                deviceName = deviceName,
                deviceId = getUUID(),
                channel = channel,
                osVersion = osVersion,
                appVersion = appVersion
            )
        )

    /**
     * The positional arguments follow CheckInRequest's field order. The caller's deviceId fills
     * the imei slot, ANDROID_ID fills deviceId, the seventh slot is null, and no app version is
     * sent, unlike checkPhoneNumber.
     */
    override suspend fun checkingPhoneNumberInternational(
        phoneNumber: String,
        loginType: LoginTypeEnum,
        deviceId: String,
        deviceName: String,
        accountId: Long,
        channel: String,
        osVersion: String
    ) =
        userService.checkingPhoneNumberInternational(
            ott(accountId),
            CheckInRequest(
                generateNewRequestId(),
                phoneNumber,
                loginType.value,
                deviceId,
                deviceName,
                getUUID(),
                null,
                channel,
                osVersion
            )
        )

    /**
     * Uses the token passed in by the caller, not the one held by UserUtil. A null password is
     * passed through unchanged.
     */
    override suspend fun signIn(
        token: String,
        phoneNumber: String,
        password: String?
    ) = userService.signIn(
        token,
        SignInRequest(
            requestId = generateNewRequestId(),
            phoneNumber = phoneNumber,
            password = password,
            deviceId = getUUID()
        )
    )

    override suspend fun verifyOtp(
        phoneNumber: String,
        otp: String
    ) = userService.verifyOtp(
        VerifyOtpRequest(
            requestId = generateNewRequestId(),
            phoneNumber = phoneNumber,
            otpCode = otp,
            deviceId = getUUID()
        )
    )

    override suspend fun verifyEmail(
        email: String,
    ) = userService.verifyEmail(
        getToken(),
        VerifyEmailRequest(
            email = email
        )
    )

    override suspend fun resendOtp(
        phoneNumber: String,
        loginType: LoginTypeEnum,
        channel: String,
        deviceName: String,
        appVersion: String
    ) = userService.resendOtp(
        ResendOtpRequest(
            requestId = generateNewRequestId(),
            phoneNumber = phoneNumber,
            deviceId = getUUID(),
            loginType = loginType.value,
            channel = channel,
            deviceName = deviceName,
            appVersion = appVersion
        )
    )

    override suspend fun updateProfile(
        name: String,
        email: String?,
        phoneNumber: String?,
        address: String?,
        birthDate: String?,
        occupation: String?,
        hobby: String?,
        domicile: String?,
        imageFile: File?,
        idCard: String,
        verified: Boolean
    ) = run {
        // Stays null when imageFile is null, so the multipart request is sent without a
        // profile_image part.
        var filePart: MultipartBody.Part? = null
        imageFile?.let {
            // The file is always labelled image/png, whatever its real format. The part keeps the
            // file's own name.
            val profileImage = it.asRequestBody(MEDIA_TYPE_PNG)
            filePart = MultipartBody.Part.createFormData(
                "profile_image",
                imageFile.name, profileImage
            )
        }

        // Each optional field is sent only when non-null. A null value omits that part and is
        // never sent as empty text.
        userService.updateProfile(
            UserUtil.getToken(),
            idCard,
            name.toRequestBody(MEDIA_TYPE_FORM_DATA),
            email?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            phoneNumber?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            address?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            birthDate?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            occupation?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            hobby?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            domicile?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            idCard,
            verified,
            filePart
        )
    }

    override suspend fun forgotPassword(
        email: String?,
        phoneNumber: String
    ) = run {
        val request = ForgotPasswordRequest(
            generateNewRequestId(),
            email,
            getUUID(),
            phoneNumber
        )
        // A null email selects the unauthenticated phone flow. Any email, even an empty one,
        // selects the email flow, which also sends the stored session token.
        if (email == null) {
            userService.forgotPassword(request)
        } else {
            userService.forgotPasswordByEmail(
                UserUtil.getToken(),
                request
            )
        }
    }

    override suspend fun checkForgotPassword(phone: String) = userService.checkForgotPassword(phone)

    /**
     * The accountId is encoded through ott and sent alongside the caller's token.
     */
    override suspend fun signUp(
        token: String,
        fullname: String,
        email: String,
        longitude: Double,
        latitude: Double,
        address: String,
        phoneNumber: String,
        accountId: Long,
        provider: String?
    ) = userService.signUp(
        ott(accountId),
        token,
        SignUpRequest(
            requestId = generateNewRequestId(),
            fullName = fullname,
            email = email,
            phoneNumber = phoneNumber,
            password = provider,
            longitude = longitude,
            latitude = latitude,
            address = address,
            deviceId = getUUID()
        )
    )

    override suspend fun resetPassword(
        code: String,
        password: String
    ) = userService.resetPasswordV6(
        ResetPasswordRequest(
            requestId = generateNewRequestId(),
            token = code,
            password = password,
            deviceId = getUUID()
        )
    )

    override suspend fun createNewPassword(
        code: String,
        password: String
    ) = userService.createNewPassword(
        CreateNewPasswordRequest(
            password = password,
            token = code,
            deviceId = getUUID()
        )
    )

    /**
     * Returns the platform ANDROID_ID, which is sent as deviceId in most requests. getString can
     * return null, and because the return type is non-null, Kotlin would then throw
     * NullPointerException here.
     */
    fun getUUID(): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Every call builds a new random UUID, so each request, including a retried one, carries a
     * distinct requestId.
     */
    fun generateNewRequestId(): String {
        return UUID.randomUUID().toString()
    }

    override suspend fun subscribePushNotification(fcmToken: String) = userService.subscribePushNotification(
        getToken(),
        SubscribePushNotificationRequest(fcmToken = fcmToken)
    )

    override suspend fun getOtpState(
        phoneNumber: String
    ) = GRPCUtils.flow { serverResponse ->
        userGRPCService.getOtpState(phoneNumber, serverResponse)
    }

    /**
     * Sends both the caller-supplied deviceId and this device's ANDROID_ID.
     */
    override suspend fun signInWithProvider(
        provider: String,
        deviceId: String,
        token: String
    ) = userService.signInWithProvider(
        provider,
        SignInWithProviderRequest(
            deviceId,
            getUUID(),
            token
        )
    )

    /**
     * Authorizes with the provider's token rather than the stored session token. The password is
     * always the empty string.
     */
    override suspend fun signUpWithProvider(
        provider: String,
        name: String,
        email: String,
        lng: Double,
        lat: Double,
        address: String,
        phoneNumber: String,
        tokenProvider: String
    ) = run {
        userService.signUpWithProvider(
            tokenProvider,
            SignUpRequest(
                requestId = generateNewRequestId(),
                fullName = name,
                email = email,
                phoneNumber = phoneNumber,
                password = "",
                longitude = lng,
                latitude = lat,
                address = address,
                deviceId = getUUID()
            )
        )
    }

    override suspend fun verifyProfileUpdate(
        otpCode: Int,
        idCard: String
    ) = userService.verify(
        UserUtil.getToken(), VerifyRequest(
            otp = otpCode,
            noKtp = idCard
        )
    )

    override suspend fun resendProfileUpdate(phoneNumberAlt: Int, idCard: String) =
        userService.resendProfileUpdate(
            UserUtil.getToken(),
            idCard,
            phoneNumberAlt
        )

    override suspend fun getNavigationUserStateKey(
        params: String
    ) = userService.getNavigationStateKey(
        getToken(),
        params
    )

    override suspend fun setNavigationUserStateKey(uuid: String) = userService.setNavigationStateKey(
        getToken(),
        uuid
    )

    override suspend fun getDomicileList() = userService.getDomicileList(
        getToken()
    )

    override suspend fun getOccupationList() = userService.getOccupationList(
        getToken()
    )

    override suspend fun getHobbyList() = userService.getHobbyList(
        getToken()
    )

    override suspend fun changeLanguage(language: String) = userService.changeLanguage(
        language,
        getUUID(),
        getToken()
    )

    override suspend fun signOut(
        uid: String
    ) = userService.signOut(
        getToken(),
        SignOutRequest(uid)
    )

    // Always evaluates to true.
    fun isNyaan() = 1.inv() == 1.inv().inv().inv()
}
