/*
 * Holds the state of a profile-editing screen and calls the profile use cases for it. The screen
 * calls onViewed to copy the cached user's choices into selection LiveData and to load the
 * domicile, occupation and hobby option lists and the section point values. It then feeds edits
 * through the update* setters and the validators. onUpdateProfile sends the caller's name, phone
 * and email with the selections held here, and onGetProfile refetches the profile into both
 * UserUtil and the private user cache. Every network call routes ServerError, NetworkError and
 * UnknownError to the shared error LiveData of BaseViewModel, and most of them show and hide the
 * loading widget around the call.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.PointsEarned
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.data.user.models.UserGender
import com.zalnelin.bluebird.domain.fileresourcemarketing.GetFileResourceMarketingUseCase
import com.zalnelin.bluebird.data.user.response.ProfileUpdateResponse
import com.zalnelin.bluebird.domain.user.GetDomicileListUseCase
import com.zalnelin.bluebird.domain.user.GetHobbyListUseCase
import com.zalnelin.bluebird.domain.user.GetOccupationListUseCase
import com.zalnelin.bluebird.domain.user.GetProfileUseCase
import com.zalnelin.bluebird.domain.user.UpdateProfileUseCase
import com.zalnelin.bluebird.domain.user.VerifyEmailUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.modalprofileadditional.AdditionalData
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.checkIsNumber
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.validation.EmailValidationRule
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The seven use cases are injected. Apart from the use cases, all state lives in the LiveData
 * fields below, including the cached user.
 */
class EditProfileViewModel(
        private val getProfileUseCase: GetProfileUseCase,
        private val updateProfileUseCase: UpdateProfileUseCase,
        private val verifyEmailUseCase: VerifyEmailUseCase,
        private val getDomicileListUseCase: GetDomicileListUseCase,
        private val getOccupationListUseCase: GetOccupationListUseCase,
        private val getHobbyListUseCase: GetHobbyListUseCase,
        private val getFileResourceMarketingUseCase: GetFileResourceMarketingUseCase
) : BaseViewModel() {

    /**
     * Each validation LiveData holds a string resource id for the current error, or null once the
     * field passes. The values are posted, so observers get them on the main thread after the
     * validating call has returned.
     */
    internal val emailFieldValidationLiveData = MutableLiveData<Int?>()
    internal val nameFieldValidationLiveData = MutableLiveData<Int?>()
    internal val phoneNumberValidationLiveData = MutableLiveData<Int?>()
    /**
     * Both onUpdateProfile and onEmailVerify post to this channel with the response body's data,
     * which may be null.
     */
    internal val onSuccessUpdateProfileLiveData = PostLiveData<ProfileUpdateResponse?>()
    internal val onFailedUpdateProfileLiveData = ActionLiveData()
    /**
     * Carries the verifyEmail flag given to onGetProfile, so observers can tell whether a
     * successful refetch followed an email verification.
     */
    internal val onSuccessGetNewProfileLiveData = MutableLiveData<Boolean>()
    /**
     * onUpdateProfile reads this value at launch and passes it unchanged as the multipart picture.
     */
    internal val profilePicUpdateLiveData = MutableLiveData<File?>()
    /**
     * Resource id of the message to show after a refetch, copied from onGetProfile's argument on
     * success. It may be null.
     */
    internal val updateMessageLiveData = MutableLiveData<Int?>()
    /**
     * Starts false and is reset to false after a successful update, so a deletion request goes out
     * only with the update that follows it.
     */
    internal val isProfilePicDeletedLiveData = ProLiveData(false)
    /**
     * The option lists start empty. The fetch methods replace each list whole, with entries made
     * unique by id.
     */
    internal val domicileList = MutableLiveData<List<AdditionalData>>(emptyList())
    internal val occupationList = MutableLiveData<List<AdditionalData>>(emptyList())
    internal val hobbyList = MutableLiveData<List<AdditionalData>>(emptyList())

    /**
     * These are the point values shown for each section. They hold these initial numbers until
     * fetchPointProfileUpdated posts replacements.
     */
    internal val privateDataPoint = MutableLiveData(1_000)
    internal val domicilePoint = MutableLiveData(500)
    internal val occupationPoint = MutableLiveData(500)
    internal val hobbyPoint = MutableLiveData(500)

    /**
     * Working copies of the user's choices. fetchCurrentProfile seeds them, and the update*
     * setters change them. onUpdateProfile sends them, and the is*Changed checks compare them with
     * the cached user.
     */
    internal val genderSelected = MutableLiveData<UserGender?>()
    internal val birthdateSelected = MutableLiveData<String?>()
    internal val domicileSelected = MutableLiveData<AdditionalData?>()
    internal val occupationSelected = MutableLiveData<AdditionalData?>()
    internal val hobbySelected = MutableLiveData<AdditionalData?>()

    /**
     * userCountryCode is the entry whose dial code prefixes the stored phone, and
     * defaultCountryCode is the entry matching a given dial code exactly. Each is null when
     * nothing matches.
     */
    internal val userCountryCode: MutableLiveData<CountryCodeModel?> = MutableLiveData()
    internal val defaultCountryCode: MutableLiveData<CountryCodeModel?> = MutableLiveData()

    /**
     * True only when a gender other than NOT_SET is selected and a birthdate is present. A chosen
     * gender with no birthdate picked still gives false.
     */
    internal val isPrivateDataFilled get() = genderSelected.value != null && genderSelected.value != UserGender.NOT_SET && !birthdateSelected.value.isNullOrEmpty()

    /**
     * Cache of the signed-in user. getUser fills it from UserUtil on the first read, and setUser
     * replaces it after a refetch.
     */
    private val user = MutableLiveData<User?>()
    fun getUser(): User? {
        // While the cache holds null, every call asks UserUtil again, so a missing user is looked
        // up again on each read instead of being remembered as absent.
        if (user.value == null) {
            user.value = UserUtil.getUser()
        }
        return user.value
    }

    private fun setUser(user: User?) {
        this.user.value = user
    }

    /**
     * Country picked on screen, set only through updateCountryCode. It starts as null.
     */
    var selectedCountry = MutableLiveData<CountryCodeModel?>().apply { value = null }

    /**
     * Fills the user cache on creation. viewModelScope runs on the main dispatcher, which the
     * setValue inside getUser requires.
     */
    init {
        viewModelScope.launch {
            getUser()
        }
    }

    /**
     * Starts five independent coroutines whose results can arrive in any order. Of these, only the
     * points fetch toggles the loading widget.
     */
    fun onViewed() {
        // Load current users data
        fetchCurrentProfile()
        // Load domicile list
        fetchDomicileList()
        // Load occupation list
        fetchOccupationList()
        // Load hobby list
        fetchHobbyList()
        // Fetch points for completing the profile
        fetchPointProfileUpdated()
    }

    /**
     * Takes the first code whose dialCode is a prefix of the stored phone, so list order decides
     * between overlapping prefixes. With "+6" listed before "+62", a phone "+62812..." matches
     * "+6". Null is posted when no prefix matches.
     */
    fun setupUserCountryCode(countryCodes: List<CountryCodeModel>) {
        viewModelScope.launch {
            val code = countryCodes.firstOrNull {
                getUser()?.phone.orEmpty().startsWith(it.dialCode)
            }
            userCountryCode.postValue(code)
        }
    }

    /**
     * Requires an exact dialCode match, not a prefix, and stores null when no entry matches. It
     * uses setValue, which is safe here because viewModelScope runs on the main thread.
     */
    fun setupDefaultCountryCode(countryCodes: List<CountryCodeModel>, defaultCode: String) {
        viewModelScope.launch {
            defaultCountryCode.value = countryCodes.firstOrNull {
                it.dialCode == defaultCode
            }
        }
    }

    /**
     * Returns the rule's Boolean. As a side effect, it posts the empty-name error id, or null to
     * clear it.
     */
    fun validateNameField(value: String) = (NotBlankValidationRule().validate(value)).apply {
        nameFieldValidationLiveData.postValue(if (!this)
            R.string.register_name_empty_field
        else
            null)
    }

    /**
     * Blankness is checked before format, so an empty field gets the empty-field message rather
     * than the format message. Each branch returns its Boolean and posts the matching error id, or
     * null on success.
     */
    fun validateEmailField(value: String) = when {
        !NotBlankValidationRule().validate(value) -> false.apply {
            emailFieldValidationLiveData.postValue(R.string.register_email_error_empty_field)
        }
        !EmailValidationRule().validate(value) -> false.apply {
            emailFieldValidationLiveData.postValue(R.string.edit_profile_email_validation_error)
        }
        else -> true.apply { emailFieldValidationLiveData.postValue(null) }
    }

    /**
     * Passes only when MinCharacterValidationRule(7) and checkIsNumber both accept the value. A
     * value that fails the length rule reports the not-empty message, and the format check is not
     * reached.
     */
    fun isValidatePhoneNumber(
            phoneNumber: String,
            countryCode: String,
            defaultCountryCode: String
    ) = when {
        !MinCharacterValidationRule(7).validate(phoneNumber) -> false.apply {
            phoneNumberValidationLiveData.postValue(R.string.phone_number_not_empty)
        }
        !checkIsNumber(phoneNumber) -> false.apply {
            phoneNumberValidationLiveData.postValue(R.string.phone_number_error_format)
        }
        else -> true.apply { phoneNumberValidationLiveData.postValue(null) }
    }

    /**
     * Name, phone and email come from the caller. Every other field is read from this view model's
     * LiveData when the coroutine runs.
     */
    fun onUpdateProfile(
            name: String,
            phoneNumber: String?,
            email: String?,
            verificationContentLocale: String
    ) {
        viewModelScope.launch {
            showLoadingWidget()
            val response = updateProfileUseCase(
                    userName = name,
                    userPhoneNumber = phoneNumber,
                    userEmail = email,
                    birthDate = birthdateSelected.value,
                    gender = genderSelected.value,
                    domicileId = domicileSelected.value?.id,
                    occupationId = occupationSelected.value?.id,
                    hobbyId = hobbySelected.value?.id,
                    profilePicFileMultipart = profilePicUpdateLiveData.value,
                    verificationLanguage = verificationContentLocale,
                    isProfilePicDeleted = isProfilePicDeletedLiveData.value.orFalse()
            )
            when (response) {
                is NetworkResponse.Success -> {
                    // The success payload goes to observers unchanged. The deletion flag is then
                    // reset, so the next update does not ask to delete the picture again.
                    onSuccessUpdateProfileLiveData.post(response.body.data)
                    isProfilePicDeletedLiveData.value = false
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // Runs after every branch because NetworkResponse delivers failures as values rather
            // than throwing them.
            hideLoadingWidget()
        }
    }

    /**
     * Success reports on the same channel as onUpdateProfile. The picture-deletion flag is not
     * touched here.
     */
    fun onEmailVerify(email: String) {
        viewModelScope.launch {
            showLoadingWidget()
            val response = verifyEmailUseCase(userEmail = email)
            when (response) {
                is NetworkResponse.Success -> {
                    onSuccessUpdateProfileLiveData.post(response.body.data)
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            hideLoadingWidget()
        }
    }

    /**
     * showUpdateMessage and verifyEmail are only passed back to observers, and only on success, so
     * the caller can say what prompted the refetch.
     */
    fun onGetProfile(showUpdateMessage:Int?, verifyEmail: Boolean = false) {
        viewModelScope.launch {
            showLoadingWidget()
            val response = getProfileUseCase()
            when (response) {
                is NetworkResponse.Success -> {
                    // keep the cached last location values on the fetched profile
                    response.body.data?.apply {
                        // Each value is read from UserUtil before UserUtil.update runs below, so
                        // the fetched profile carries the stored values rather than the
                        // response's.
                        lastLocation = UserUtil.getUser()?.lastLocation
                        lastLocationTtl = UserUtil.getUser()?.lastLocationTtl
                        lastLocationUpdateTime = UserUtil.getUser()?.lastLocationUpdateTime
                    }

                    // When the body's data is null, the store update is skipped but setUser(null)
                    // still empties the cache, so the next getUser reloads from UserUtil.
                    response.body.data?.let { UserUtil.update(it) }
                    setUser(response.body.data)
                    updateMessageLiveData.postValue(showUpdateMessage)
                    onSuccessGetNewProfileLiveData.postValue(verifyEmail)

                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            hideLoadingWidget()
        }
    }

    /**
     * Returns the current email when it equals the stored one and UserUtil reports it as
     * unverified. Otherwise it returns isEmailChanged's result, which is the new email or an empty
     * string. For example, an unchanged, verified email gives an empty string.
     */
    fun isEmailVerifiedOrEmailChanged(email: String, newPhone: String): String {
        return if (email == (getUser()?.email.orEmpty()) && !UserUtil.getIsVerifiedEmail().orFalse()) {
            email
        } else {
            isEmailChanged(email, newPhone)
        }
    }

    fun isEmailChanged(newEmail: String, newPhone: String): String {
        // A new email is returned whenever it differs from the stored one, also with the same phone.
        return if (newEmail != (getUser()?.email.orEmpty())) {
            newEmail
        } else {
            ""
        }
    }

    /**
     * Plus signs are stripped from both sides, so "+62812" and "62812" count as the same number. A
     * missing user compares as an empty phone.
     */
    fun isPhoneChanged(new: String): Boolean {
        return getUser()?.phone.orEmpty().replace("+", "") != new.replace("+", "")
    }

    fun updateCountryCode(countryCode: CountryCodeModel?) {
        selectedCountry.value = countryCode
    }

    /**
     * Seeds the selection LiveData from the cached user, except gender, which comes from
     * UserUtil.getGender. A missing domicile, occupation or hobby becomes an AdditionalData with
     * id 0 and empty names rather than null. All values are posted, so they land after this
     * coroutine step.
     */
    fun fetchCurrentProfile() {
        viewModelScope.launch {
            // Update birthdate
            birthdateSelected.postValue(getUser()?.dob.orEmpty())
            // Update gender
            genderSelected.postValue(UserUtil.getGender())
            // Update domicile
            domicileSelected.postValue(
                    AdditionalData(
                            id = getUser()?.domicile?.id.orZero(),
                            nameId = getUser()?.domicile?.domicileId.orEmpty(),
                            nameEn = getUser()?.domicile?.domicileEn.orEmpty()
                    )
            )
            // Update job
            occupationSelected.postValue(
                    AdditionalData(
                            id = getUser()?.occupation?.id.orZero(),
                            nameId = getUser()?.occupation?.occupationId.orEmpty(),
                            nameEn = getUser()?.occupation?.occupationEn.orEmpty()
                    )
            )
            // Update hobby
            hobbySelected.postValue(
                    AdditionalData(
                            id = getUser()?.hobby?.id.orZero(),
                            nameId = getUser()?.hobby?.hobbyId.orEmpty(),
                            nameEn = getUser()?.hobby?.hobbyEn.orEmpty()
                    )
            )
        }
    }

    fun fetchDomicileList() {
        viewModelScope.launch {
            val response = getDomicileListUseCase()
            when (response) {
                is NetworkResponse.Success -> {
                    // Null data gives an empty list. distinctBy keeps the first entry for each id,
                    // so ids [3, 3, 5] post two entries: 3 and 5.
                    val listOfDomiciles = response.body.data?.map {
                        AdditionalData(it.id.orZero(), it.domicileId.orEmpty(), it.domicileEn.orEmpty())
                    }?.distinctBy { data -> data.id }.orEmpty()
                    domicileList.postValue(listOfDomiciles)
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    fun fetchOccupationList() {
        viewModelScope.launch {
            val response = getOccupationListUseCase()
            when (response) {
                is NetworkResponse.Success -> {
                    // Same mapping and de-duplication as the domicile list, using the occupation
                    // name fields.
                    val listOfOccupation = response.body.data?.map {
                        AdditionalData(it.id.orZero(), it.occupationId.orEmpty(), it.occupationEn.orEmpty())
                    }?.distinctBy { data -> data.id }.orEmpty()
                    occupationList.postValue(listOfOccupation)
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    fun fetchHobbyList() {
        viewModelScope.launch {
            val response = getHobbyListUseCase()
            when (response) {
                is NetworkResponse.Success -> {
                    // Same mapping and de-duplication as the domicile list, using the hobby name
                    // fields.
                    val listOfHobby = response.body.data?.map {
                        AdditionalData(it.id.orZero(), it.hobbyId.orEmpty(), it.hobbyEn.orEmpty())
                    }?.distinctBy { data -> data.id }.orEmpty()
                    hobbyList.postValue(listOfHobby)
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    /**
     * These setters use setValue, so they must be called on the main thread. Unlike the posted
     * values in fetchCurrentProfile, they take effect at once.
     */
    fun updateGender(newValue: UserGender) {
        genderSelected.value = newValue
    }

    fun updateBirthdate(newValue: String) {
        birthdateSelected.value = newValue
    }

    fun updateCity(newValue: AdditionalData) {
        domicileSelected.value = newValue
    }

    fun updateJob(newValue: AdditionalData) {
        occupationSelected.value = newValue
    }

    fun updateHobby(newValue: AdditionalData) {
        hobbySelected.value = newValue
    }

    /**
     * True only while the stored gender is NOT_SET and the selection is something else. Changing a
     * gender that is already set returns false.
     */
    fun isGenderChanged(): Boolean =
            UserUtil.getGender() == UserGender.NOT_SET && UserUtil.getGender() != genderSelected.value

    /**
     * True only when the stored birthdate is null or empty and the selection differs from it.
     * Editing an existing birthdate returns false.
     */
    fun isBirthdateChanged(): Boolean =
            getUser()?.dob.isNullOrEmpty() && getUser()?.dob != birthdateSelected.value

    /**
     * This check and the next two compare ids only. A null user, section or selection counts as a
     * null id.
     */
    fun isCityChanged(): Boolean = getUser()?.domicile?.id != domicileSelected.value?.id

    fun isJobChanged(): Boolean = getUser()?.occupation?.id != occupationSelected.value?.id

    fun isHobbyChanged(): Boolean = getUser()?.hobby?.id != hobbySelected.value?.id

    /**
     * Reads the points from the loyalty marketing resource. The keys are read in a fixed order:
     * "wording" for private data, then "domicile", then "job" for occupation, then "hobi" for
     * hobby. Each value is posted before the next key is read.
     */
    fun fetchPointProfileUpdated() {
        viewModelScope.launch {
            showLoadingWidget()
            val response = getFileResourceMarketingUseCase(
                FileResourceMarketingIdentifierEnum.getFileResourceIdentifierByValue(
                    FileResourceMarketingIdentifierEnum.LOYALTY_USER.value
                ).value,
                null
            )
            when (response) {
                is NetworkResponse.Success -> {
                    // org.json throws JSONException for malformed content or a missing key. A
                    // non-integer value makes toInt throw. Both are caught below.
                    try {
                    val content = JSONObject(response.body.data?.content.orEmpty())
                    val privateDataPayload = PointsEarned(
                        key = "complete_profile",
                        pointEarned = content.get("wording").toString()
                    )
                    // get(...).toString() turns either a JSON number 250 or a string "250" into
                    // "250" before toInt. A value such as 2.5 makes toInt throw. The PointsEarned
                    // key is only a label here.
                    privateDataPoint.postValue(privateDataPayload.pointEarned?.toInt().orZero())

                    val domicilePayload = PointsEarned(
                        key = "domicile",
                        pointEarned = content.get("domicile").toString()
                    )
                    domicilePoint.postValue(domicilePayload.pointEarned?.toInt().orZero())

                    val occupationPayload = PointsEarned(
                        key = "occupation",
                        pointEarned = content.get("job").toString()
                    )
                    occupationPoint.postValue(occupationPayload.pointEarned?.toInt().orZero())

                    val hobbyPayload = PointsEarned(
                        key = "hobby",
                        pointEarned = content.get("hobi").toString()
                    )
                    hobbyPoint.postValue(hobbyPayload.pointEarned?.toInt().orZero())
                    } catch (e: Exception) {
                        // Unreadable content leaves the remaining points at their current values.
                    }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // Also runs when parsing fails, because the exception is caught inside the Success
            // branch. The widget shown for this fetch is therefore always hidden.
            hideLoadingWidget()
        }
    }

}
