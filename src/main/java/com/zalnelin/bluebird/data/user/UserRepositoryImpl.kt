/*
 * Implements the user repository by building request objects and passing them to the REST service,
 * or to the gRPC service for OTP state. Each call gets a fresh random request id where the body
 * has one, and the device's ANDROID_ID as its uuid. Calls made before login carry a token the
 * caller supplies (a session, register or verification token), or a value derived from the account
 * id through ott. Calls made after login read the stored token through UserUtil. Most nullable
 * inputs are sent as empty strings rather than null, so the request bodies keep their fields.
 */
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

/**
 * The context is used only to read ANDROID_ID in getUUID. Every network call goes through
 * userService, except getOtpState, which uses userGRPCService.
 */
class UserRepositoryImpl(
    private val context: Context,
    private val userService: UserService,
    private val userGRPCService: UserGRPCService
) : UserRepository {
    /**
     * Shared media types for the multipart profile update. The strings are well-formed, so
     * toMediaTypeOrNull yields a value rather than null.
     */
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
        // If Jongjon.asup returns null, the safe call skips toHTTPQuerySafe and the result falls
        // back to an empty string, so callers always get a non-null value.
        return Jongjon.asup(isNyaan(), accountId.toString())?.toHTTPQuerySafe() ?: ""
    }

    /**
     * Reads the stored login token. Some methods call UserUtil.getToken directly, which gives the
     * same value because this only delegates to it.
     */
    suspend fun getToken(): String = UserUtil.getToken()

    /**
     * Authenticated with the stored token; nothing else is sent.
     */
    override suspend fun getProfile() = userService.getProfile(
        getToken()
    )

    /**
     * The check-in for a phone number: the accountId is encoded through ott, and the device is
     * identified by ANDROID_ID. useCase, sendVia and email say what the OTP is for and where it
     * goes; each may be null.
     */
    override suspend fun checkPhoneNumber(
        phoneNumber: String,
        loginType: LoginTypeEnum,
        countryCode: String,
        regionCode: String,
        accountId: Long,
        useCase: String?,
        sendVia: String?,
        email: String?
    ) =
        userService.checkIn(
            ott(accountId),
            CheckInRequest(
                requestId = generateNewRequestId(),
                loginId = phoneNumber,
                loginType = loginType.value,
                countryCode = countryCode,
                regionCode = regionCode,
                uuid = getUUID(),
                useCase = useCase,
                sendVia = sendVia,
                email = email
            )
        )

    /**
     * The same check-in for a number outside Indonesia; no email is sent.
     */
    override suspend fun checkingPhoneNumberInternational(
        phoneNumber: String,
        loginType: LoginTypeEnum,
        countryCode: String,
        regionCode: String,
        accountId: Long,
        useCase: String?,
        sendVia: String?
    ) =
        userService.checkingPhoneNumberInternational(
            ott(accountId),
            CheckInRequest(
                generateNewRequestId(),
                phoneNumber,
                loginType.value,
                countryCode,
                regionCode,
                getUUID(),
                useCase,
                sendVia,
                null
            )
        )

    /**
     * Uses the session token passed in by the caller (from the check-in), not the one held by
     * UserUtil. A null password is sent as an empty one.
     */
    override suspend fun signIn(
        sessionToken: String?,
        password: String?,
        deviceToken: String?
    ) = userService.signIn(
        sessionToken.orEmpty(),
        SignInRequest(
            requestId = generateNewRequestId(),
            password = password.orEmpty(),
            deviceToken = deviceToken.orEmpty(),
            uuid = getUUID()
        )
    )

    /**
     * No auth token is sent; the verification token from an earlier step goes in the body. A null
     * token or OTP becomes an empty string.
     */
    override suspend fun verifyOtp(
        verificationToken: String?,
        otp: String?
    ) = userService.verifyOtp(
        VerifyOtpRequest(
            requestId = generateNewRequestId(),
            verificationToken = verificationToken.orEmpty(),
            verificationCode = otp.orEmpty(),
            uuid = getUUID()
        )
    )

    /**
     * Uses the stored login token, so this only applies to a signed-in user.
     */
    override suspend fun verifyEmail(
        email: String?,
    ) = userService.verifyEmail(
        getToken(),
        VerifyEmailRequest(
            email = email.orEmpty()
        )
    )

    /**
     * A null login type falls back to PHONE, so the type field is never empty. useCase, sendVia
     * and email stay nullable in the body.
     */
    override suspend fun resendOtp(
        verificationToken: String?,
        loginType: LoginTypeEnum?,
        email: String?,
        useCase: String?,
        sendVia: String?
    ) = userService.resendOtp(
        ResendOtpRequest(
            requestId = generateNewRequestId(),
            verificationToken = verificationToken.orEmpty(),
            type = (loginType ?: LoginTypeEnum.PHONE).value,
            uuid = getUUID(),
            useCase = useCase,
            sendVia = sendVia,
            email = email
        )
    )

    /**
     * Sends the profile as multipart parts. Only name is always present; each optional field that
     * is null is passed as a null part instead of an empty one.
     */
    override suspend fun updateProfile(
        name: String,
        phoneNumber: String?,
        email: String?,
        birthDate: String?,
        gender: String?,
        domicileId: Int?,
        occupationId: Int?,
        hobbyId: Int?,
        imageFile: File?,
        verificationLanguage: String,
        isProfileImageDeleted: Boolean
    ) = run {
        // Stays null when no image file is given, so the service receives no profile_image part.
        var filePart: MultipartBody.Part? = null
        imageFile?.let {
            // The file is always labelled image/png, whatever format it actually holds.
            val profileImage = it.asRequestBody(MEDIA_TYPE_PNG)
            // The form field is named profile_image, and the file's own name is used as the
            // uploaded filename. imageFile can be read directly inside let because it is a val
            // parameter.
            filePart = MultipartBody.Part.createFormData(
                "profile_image",
                imageFile.name, profileImage
            )
        }

        // The three ids are turned into text parts, so 12 is sent as the string "12".
        // isProfileImageDeleted is passed through unchanged next to the optional image.
        userService.updateProfile(
            UserUtil.getToken(),
            verificationLanguage,
            name.toRequestBody(MEDIA_TYPE_FORM_DATA),
            phoneNumber?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            email?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            birthDate?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            gender?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            domicileId?.toString()?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            occupationId?.toString()?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            hobbyId?.toString()?.toRequestBody(MEDIA_TYPE_FORM_DATA),
            verificationLanguage,
            isProfileImageDeleted,
            filePart
        )
    }

    /**
     * Builds one request and picks the endpoint based on whether an email was given.
     */
    override suspend fun forgotPassword(
        email: String?,
        phoneNumber: String?
    ) = run {
        val request = ForgotPasswordRequest(
            generateNewRequestId(),
            email,
            getUUID(),
            phoneNumber
        )
        if (email == null) {
            userService.forgotPassword(request)
        } else {
            userService.forgotPasswordByEmail(
                UserUtil.getToken(),
                request
            )
        }
    }

    /**
     * The verification token is passed through as is, and may be null, unlike the other calls,
     * which turn null into an empty string.
     */
    override suspend fun checkForgotPassword(verificationToken: String?) = userService.checkForgotPassword(verificationToken)

    /**
     * The accountId is encoded through ott and sent with the register token from the OTP check.
     */
    override suspend fun signUp(
        registerToken: String?,
        name: String?,
        email: String?,
        latitude: Double,
        longitude: Double,
        password: String?,
        deviceToken: String?,
        referralCode: String?,
        accountId: Long
    ) = userService.signUp(
        ott(accountId),
        registerToken.orEmpty(),
        SignUpRequest(
            requestId = generateNewRequestId(),
            name = name.orEmpty(),
            email = email.orEmpty(),
            latitude = latitude,
            longitude = longitude,
            password = password.orEmpty(),
            deviceToken = deviceToken.orEmpty(),
            referralCode = referralCode.orEmpty(),
            uuid = getUUID()
        )
    )

    /**
     * Calls the V6 reset endpoint. The verification token links this reset to the earlier
     * forgot-password check.
     */
    override suspend fun resetPassword(
        verificationToken: String?,
        password: String?
    ) = userService.resetPasswordV6(
        ResetPasswordRequest(
            requestId = generateNewRequestId(),
            verificationToken = verificationToken.orEmpty(),
            password = password.orEmpty(),
            uuid = getUUID()
        )
    )

    /**
     * Unlike most bodies here, this one carries no request id, only password, token and device
     * uuid.
     */
    override suspend fun createNewPassword(
        token: String?,
        password: String?
    ) = userService.createNewPassword(
        CreateNewPasswordRequest(
            password = password.orEmpty(),
            token = token.orEmpty(),
            uuid = getUUID()
        )
    )

    /**
     * Returns the Android ANDROID_ID for this device, not a generated UUID. Repeated calls on the
     * same device and app give the same value, so the server can recognise the device.
     */
    fun getUUID(): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * A new random version-4 UUID on every call, so two requests never share an id, even within
     * one method.
     */
    fun generateNewRequestId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Registers the push device token for the signed-in user; a null token is sent as an empty
     * string.
     */
    override suspend fun subscribePushNotification(deviceToken: String?) = userService.subscribePushNotification(
        getToken(),
        SubscribePushNotificationRequest(deviceToken = deviceToken.orEmpty())
    )

    /**
     * The server-response handler that GRPCUtils.flow provides is passed into the gRPC call, along
     * with the phone number (empty if null), and the result of that flow is returned.
     */
    override suspend fun getOtpState(
        phoneNumber: String?
    ) = GRPCUtils.flow { serverResponse ->
        userGRPCService.getOtpState(phoneNumber.orEmpty(), serverResponse)
    }

    /**
     * The provider's access token and this device's ANDROID_ID and push token go in the body.
     */
    override suspend fun signInWithProvider(
        providerName: String?,
        providerToken: String?,
        deviceToken: String?
    ) = userService.signInWithProvider(
        providerName.orEmpty(),
        SignInWithProviderRequest(
            providerToken.orEmpty(),
            getUUID(),
            deviceToken.orEmpty()
        )
    )

    /**
     * Registers through a sign-in provider, named in the path; the body is the same sign-up form.
     */
    override suspend fun signUpWithProvider(
        provider: String?,
        name: String?,
        email: String?,
        latitude: Double,
        longitude: Double,
        password: String?,
        deviceToken: String?
    ) = run {
        // Uses the same body as signUp, but the referral code is always empty, and no ott value or
        // register token is sent. The provider name goes in as a separate argument.
        userService.signUpWithProvider(
            provider.orEmpty(),
            SignUpRequest(
                requestId = generateNewRequestId(),
                name = name.orEmpty(),
                email = email.orEmpty(),
                latitude = latitude,
                longitude = longitude,
                password = password.orEmpty(),
                deviceToken = deviceToken.orEmpty(),
                referralCode = "",
                uuid = getUUID()
            )
        )
    }

    /**
     * Confirms a pending profile change, identified by verificationId, with the code the user
     * entered. It uses the stored login token.
     */
    override suspend fun verifyProfileUpdate(
        verificationId: Int,
        code: String?
    ) = userService.verify(
        UserUtil.getToken(), VerifyRequest(
            verificationId = verificationId,
            code = code.orEmpty()
        )
    )

    /**
     * Asks for a new code for the same pending profile change; a null language becomes an empty
     * string.
     */
    override suspend fun resendProfileUpdate(verificationId: Int, language: String?) =
        userService.resendProfileUpdate(
            UserUtil.getToken(),
            language.orEmpty(),
            verificationId
        )

    /**
     * Reads a per-user navigation state entry by key, using the stored token.
     */
    override suspend fun getNavigationUserStateKey(
        key: String?
    ) = userService.getNavigationStateKey(
        getToken(),
        key.orEmpty()
    )

    /**
     * Stores the given key in the signed-in user's navigation state.
     */
    override suspend fun setNavigationUserStateKey(key: String?) = userService.setNavigationStateKey(
        getToken(),
        key.orEmpty()
    )

    /**
     * Fetches the options behind domicileId in updateProfile.
     */
    override suspend fun getDomicileList() = userService.getDomicileList(
        getToken()
    )

    /**
     * Fetches the options behind occupationId in updateProfile.
     */
    override suspend fun getOccupationList() = userService.getOccupationList(
        getToken()
    )

    /**
     * Fetches the options behind hobbyId in updateProfile.
     */
    override suspend fun getHobbyList() = userService.getHobbyList(
        getToken()
    )

    /**
     * The arguments go in the order language, device uuid, token, which differs from the
     * token-first order of the other calls.
     */
    override suspend fun changeLanguage(language: String) = userService.changeLanguage(
        language,
        getUUID(),
        getToken()
    )

    /**
     * The device token is passed as is, so a null stays null instead of becoming an empty string.
     */
    override suspend fun signOut(
        deviceToken: String?
    ) = userService.signOut(
        getToken(),
        SignOutRequest(deviceToken)
    )

    // Always evaluates to true.
    fun isNyaan() = 1.inv() == 1.inv().inv().inv()
}
