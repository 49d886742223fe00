/*
 * Keeps the signed-in session's token and user in memory fields backed by preference storage, and
 * passes both to the MDK SDK. Reads check the memory field first and fall back to preferences.
 * Writes update memory, preferences and MDK together, so the three stay in step. signOut clears
 * the memory fields and the user identity held by the third-party SDKs.
 */
package com.zalnelin.bluebird.utils

import com.belnolin.my.sdk.MDK
import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationDataResponse
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.data.user.models.UserGender
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyTokenEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyUserEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import io.evdezo.hanselsdk.Evdezo

object UserUtil {

    // Falls back to the stored token while the in-memory one is blank
    @JvmField
    var tokenInMemory: String = ""
    /**
     * A whitespace-only token counts as blank, and a missing preference gives "". The stored value
     * is not cached back into tokenInMemory, so every call reads preferences while the field is
     * blank.
     */
    fun getToken() = if (tokenInMemory.isBlank())
        PreferenceUtil.getString(PreferenceKeyGroupEnum.USER_TOKEN, PreferenceKeyTokenEnum.TOKEN.value) ?: ""
    else
        tokenInMemory

    fun setToken(token: String) {
        tokenInMemory = token
        PreferenceUtil.put(PreferenceKeyGroupEnum.USER_TOKEN, PreferenceKeyTokenEnum.TOKEN.value, token)
        MDK.setAuthentication(token)
    }

    @JvmField
    var userInMemory: User? = null

    /**
     * The signed-in user as a property, in the form its callers read it (see getUser).
     */
    val user: User?
        @JvmName("userValue") get() = getUser()

    /**
     * A non-null stored user is cached in userInMemory. If nothing is stored the field stays null,
     * so the next call reads preferences again.
     */
    fun getUser() = userInMemory
        ?: (PreferenceUtil.getObject(PreferenceKeyGroupEnum.USER, PreferenceKeyUserEnum.USER.value, User::class.java) as User?)
            .also {
                userInMemory = it
            }

    fun update(user: User) {
        userInMemory = user
        PreferenceUtil.putObject(PreferenceKeyGroupEnum.USER, PreferenceKeyUserEnum.USER.value, user)
        // A null userId or email reaches MDK as an empty string.
        MDK.setUser(MFDUserInfo(user.userId.orEmpty(), user.email.orEmpty()))
    }

    /**
     * Returns null and changes nothing when there is no user. Otherwise it saves a copy carrying
     * the new tier info through update.
     */
    fun updateLastTierInfo(lastTierInfo: GetPointAndTierInformationDataResponse) =
        getUser()?.let {
            update(it.copy(lastTierInfo = lastTierInfo))
        }

    fun getIsVerifiedEmail() = getUser()?.isVerifiedEmail ?: false

    /**
     * Null, empty or unknown gender strings make valueOf throw, and that maps to NOT_SET.
     */
    fun getGender() = try {
        UserGender.valueOf(getUser()?.gender.orEmpty().uppercase())
    } catch (e: Exception) {
        UserGender.NOT_SET
    }

    /**
     * The profile counts as complete only with a non-empty dob and a recognised gender.
     */
    fun getIsProfileComplete() = (getUser()?.dob.orEmpty().isNotEmpty() && getGender() != UserGender.NOT_SET)

    fun getLoyaltyId() = getUser()?.capillaryId ?: ""

    /**
     * The flag is stored in the USER_TOKEN group and defaults to false.
     */
    fun getIsReferralShow() =
        PreferenceUtil.getBoolean(PreferenceKeyGroupEnum.USER_TOKEN, PreferenceKeyUserEnum.REFERRAL.value, false)

    fun setIsReferralShow(isReferralShow: Boolean) {
        PreferenceUtil.put(PreferenceKeyGroupEnum.USER_TOKEN, PreferenceKeyUserEnum.REFERRAL.value, isReferralShow)
    }

    fun signOut() {
        tokenInMemory = ""
        userInMemory = null
        Evdezo.getUser().clear()
        LibraryUtils.smartech?.logoutAndClearUserIdentity(true)
        MDK.clearAuthentication()
    }
}
