/*
 * Backs the registration screen: it checks each form field, sends the sign-up request, applies
 * referral codes and reports analytics events. Each field check posts an error string resource, or
 * null, to a LiveData for the view and returns whether the field passed.
 * getFirebaseTokenBeforeSignUp fetches a device token and hands it to signUp, which picks the
 * phone path or the provider path by whether an access token was given. Both paths read the last
 * location stored by updateMyLocation and, on success, save the returned user through UserUtil
 * before posting it. The tracking methods do nothing until setTrackingEventHelper has stored a
 * helper.
 */
package com.zalnelin.bluebird.ui.pages.register

import com.zalnelin.bluebird.utils.CountryCodeModel
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.referral.UseReferralUseCase
import com.zalnelin.bluebird.domain.user.RegisterUseCase
import com.zalnelin.bluebird.domain.user.RegisterWithProviderUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.FirebaseMessagingHelper
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerFormClickBackEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerFormClickRegisterEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerFormScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerSuccessEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.useReferralEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.validation.EmailValidationRule
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule
import kotlinx.coroutines.launch

/**
 * The context is kept for the lazily built location LiveData, and each use case is called from a
 * viewModelScope coroutine.
 */
class RegisterViewModel(
    private val context: Context,
    private val registerUseCase: RegisterUseCase,
    private val registerWithProviderUseCase: RegisterWithProviderUseCase,
    private val useReferralUseCase: UseReferralUseCase
) : BaseViewModel() {

    /**
     * Receives the user from a successful sign-up, which is null when the response body has no
     * data.
     */
    internal val signUpActionLiveData = PostLiveData<User>()
    /**
     * Each of these holds the string resource of the current error for one field, or null once the
     * field passes.
     */
    internal val emailFieldValidationLiveData = MutableLiveData<Int?>()
    internal val passwordFieldValidationLiveData = MutableLiveData<Int?>()
    internal val nameFieldValidationLiveData = MutableLiveData<Int?>()
    /**
     * Private with no getter, so phone errors are computed and posted but the view cannot observe
     * them.
     */
    private val phoneNumberValidationLiveData = MutableLiveData<Int?>()
    /**
     * Carries the analytics payload built by sendRegisterFormEvent after a sign-up reply or
     * network failure.
     */
    internal val requestDataSentEventLiveData = PostLiveData<TrackingEventHelper.Params>()
    internal val useReferralLiveData = PostLiveData<Boolean>()
    /**
     * Starts as null with no chosen country; the private setter means only this class can swap in
     * a new LiveData, though callers may still set its value.
     */
    var selectedCountry = MutableLiveData<CountryCodeModel?>().apply { value = null }
        private set

    /**
     * Stays null until setTrackingEventHelper runs, and every tracking method skips its event
     * while it is null.
     */
    private var eventHelper: TrackingEventHelper? = null

    /**
     * Built on first access, so no location LiveData exists until the view reads this property.
     */
    val myLocationLiveData by lazy { MyLocationLiveData(context) }
    /**
     * Only updateMyLocation writes this. While it is null, both sign-up paths send 0.0 for
     * latitude and longitude.
     */
    var myLastLocation: LatLng? = null
        private set
    var isCheckTnC = MutableLiveData<Boolean>()
        private set
    /**
     * Starts as true.
     */
    var isCheckReferral = true

    /**
     * Uses postValue, so the LiveData updates later on the main thread while the Boolean is
     * returned at once.
     */
    fun validateNameField(value: String): Boolean {
        val errorMessage = when {
            !NotBlankValidationRule().validate(value) -> R.string.register_name_empty_field
            else -> null
        }
        nameFieldValidationLiveData.postValue(errorMessage)
        return (errorMessage == null)
    }

    /**
     * The rules run in order and the first failure picks the message, so a blank email reports the
     * empty-field error and never reaches the format check.
     */
    fun validateEmailField(value: String): Boolean {
        val errorMessage = when {
            !NotBlankValidationRule().validate(value) -> R.string.register_email_error_empty_field
            !EmailValidationRule().validate(value) -> R.string.register_email_validation_error
            else -> null
        }
        emailFieldValidationLiveData.postValue(errorMessage)
        return (errorMessage == null)
    }

    /**
     * A blank password gets the empty-field message, and only a non-blank one is checked by the
     * minimum-character rule built with 8.
     */
    fun validatePasswordField(value: String): Boolean {
        val errorMessage = when {
            !NotBlankValidationRule().validate(value) -> R.string.register_password_empty_field
            !MinCharacterValidationRule(8).validate(value) -> R.string.register_password_min_character_error
            else -> null
        }
        passwordFieldValidationLiveData.postValue(errorMessage)
        return (errorMessage == null)
    }

    /**
     * Only phoneNumber is checked, with the minimum-character rule built with 7, and the result is
     * posted to the private phone LiveData.
     */
    fun isValidatePhoneNumber(phoneNumber: String, countryCode: String, defaultCountryCode: String): Boolean {
        val errorMessage = when {
            !MinCharacterValidationRule(7).validate(phoneNumber) -> R.string.phone_number_not_empty
            else -> null
        }
        phoneNumberValidationLiveData.postValue(errorMessage)
        return (errorMessage == null)
    }

    fun signUp(
        registerToken: String,
        name: String,
        email: String,
        password: String,
        accessToken: String,
        referralCode: String,
        trackingEventHelper: TrackingEventHelper,
        deviceToken: String
    ) {
        // A non-blank access token selects the provider path, which takes no referral code, so a
        // referral code passed here is dropped. An empty or all-whitespace token selects the phone
        // path.
        if (accessToken.isNotBlank()) {
            signUpWithProvider(registerToken, name, email, password, trackingEventHelper, deviceToken)
        } else {
            signUpByPhone(registerToken, name, email, password, referralCode, trackingEventHelper, deviceToken)
        }
    }

    /**
     * Use this rather than signUp when no device token is held yet, because the request needs the
     * token.
     */
    fun getFirebaseTokenBeforeSignUp(
        registerToken: String,
        name: String,
        email: String,
        password: String,
        accessToken: String,
        referralCode: String,
        trackingEventHelper: TrackingEventHelper
    ) {
        // signUp runs inside the callback, so the request is sent only once the helper delivers a
        // token.
        FirebaseMessagingHelper.generateToken { deviceToken ->
            signUp(
                registerToken = registerToken,
                name = name,
                email = email,
                password = password,
                accessToken = accessToken,
                referralCode = referralCode,
                trackingEventHelper = trackingEventHelper,
                deviceToken = deviceToken
            )
        }
    }

    fun signUpByPhone(
        registerToken: String,
        name: String,
        email: String,
        password: String,
        referralCode: String,
        trackingEventHelper: TrackingEventHelper,
        deviceToken: String
    ) {

        viewModelScope.launch {

            // The loading widget is shown before the request and hidden after the when block for
            // every result, including errors.
            showLoadingWidget()

            // registerToken is sent as the phone field, and a missing location becomes 0.0 for
            // both coordinates.
            when (val response = registerUseCase(
                phone = registerToken,
                name = name,
                email = email,
                latitude = myLastLocation?.latitude ?: 0.0,
                longitude = myLastLocation?.longitude ?: 0.0,
                password = password,
                deviceToken = deviceToken,
                referralCode = referralCode
            )) {
                is NetworkResponse.Success -> {
                    // A success event carries the HTTP code as text, for example 201 becomes
                    // "201".
                    sendRegisterFormEvent(response.code.toString(), name, email)
                    val user = response.body.data
                    // The token is stored before the user is updated and posted, so an observer of
                    // signUpActionLiveData finds the token already saved.
                    user?.token?.let {
                        UserUtil.setToken(it)
                    }
                    user?.let { UserUtil.update(it) }
                    signUpActionLiveData.postValue(user)
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> {
                    // Assigning value directly needs the main thread, which viewModelScope
                    // provides by default. Server errors send no analytics event.
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    // A network failure has no HTTP status, so the event carries the fixed code
                    // "503".
                    sendRegisterFormEvent("503", name, email)
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }

            hideLoadingWidget()
        }

    }

    fun signUpWithProvider(
        registerToken: String,
        name: String,
        email: String,
        password: String,
        trackingEventHelper: TrackingEventHelper,
        deviceToken: String
    ) {
        viewModelScope.launch {
            showLoadingWidget()
            // Mirrors signUpByPhone in its result handling, but always sends a fixed provider
            // string and no referral code.
            when (val response = registerWithProviderUseCase(
                phone = registerToken,
                name = name,
                email = email,
                latitude = myLastLocation?.latitude ?: 0.0,
                longitude = myLastLocation?.longitude ?: 0.0,
                password = password,
                deviceToken = deviceToken,
                provider = "facebook"
            )) {
                is NetworkResponse.Success -> {
                    sendRegisterFormEvent(response.code.toString(), name, email)
                    val user = response.body.data
                    user?.token?.let {
                        UserUtil.setToken(it)
                    }
                    user?.let { UserUtil.update(it) }
                    signUpActionLiveData.postValue(user)
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    sendRegisterFormEvent("503", name, email)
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
     * Must be called before signing up for the real position to be sent, since the request reads
     * myLastLocation when it launches.
     */
    fun updateMyLocation(latLng: LatLng) {
        myLastLocation = latLng
    }

    /**
     * All three analytics fields of the GoogleAnalyticsEvent use the same GA_REGISTER_SUBMIT
     * value.
     */
    fun sendRegisterFormEvent(code: String?, name: String?, email: String?) {
        val eventType = TrackerEventType.GA_REGISTER_SUBMIT
        // The code, name and email go into responseCode, customerName and customerEmail; a null
        // becomes an empty string.
        requestDataSentEventLiveData.post(
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(eventType.value, eventType.value, eventType.value),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                responseCode = code ?: "",
                customerName = name ?: "",
                customerEmail = email ?: ""
            )
        )
    }

    /**
     * Shows the loading widget for the length of the request and posts the code's validity to
     * useReferralLiveData only on success; errors go to the shared error LiveData instead.
     */
    fun useReferral(referralCode: String) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val response = useReferralUseCase(referralCode = referralCode)) {
                is NetworkResponse.Success -> {
                    val data = response.body.data
                    // When the body has no data or no valid flag, the null is passed to orFalse
                    // before it is posted.
                    useReferralLiveData.postValue(data?.valid.orFalse())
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
     * Replaces any helper stored earlier. The tracking methods read it when they run, so set it
     * before they are called.
     */
    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        this.eventHelper = trackingEventHelper
    }


    /**
     * Sends the same referral event to two tracker types with the same fields. Each call builds
     * its own timestamp, and a null date becomes an empty string.
     */
    fun trackReferralCodeApplyEvent(
        phoneNumber: String,
        status: String, inputCode: String
    ) {
        //CleverTap
        eventHelper?.apply {
            // The timestamp format separates the date parts with colons, not dashes or slashes.
            useReferralEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    responseCode = status,
                    inputCode = inputCode,
                    customerPhoneNumber = phoneNumber,
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                )
            )
        }

        // Google Analytics
        eventHelper?.apply {
            useReferralEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    responseCode = status,
                    inputCode = inputCode,
                    customerPhoneNumber = phoneNumber,
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                )
            )
        }
    }

    /**
     * The Google Analytics event carries default params, while the second tracker also gets the
     * city, the language and a timestamp in day/month/year form.
     */
    fun trackRegisterFormScreenEvent(language: String) {
        eventHelper?.apply {
            registerFormScreenEvent(
                TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams()
            )
        }

        //Smartech
        eventHelper?.apply {
            // The city lookup runs synchronously on the calling thread each time this event is
            // sent.
            registerFormScreenEvent(
                TrackerTypeEnum.SMARTECH, TrackingParams(
                    city = LocationUtil.getCurrentUserCitySync(),
                    language = language,
                    timestamp = getDate("dd/MM/yyyy, HH:mm:ss").orEmpty()
                )
            )
        }
    }

    /**
     * Sends default params only, so no user data goes with the back-click event.
     */
    fun trackRegisterFormClickBackEvent() {
        eventHelper?.apply {
            registerFormClickBackEvent(
                TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams()
            )
        }
    }

    /**
     * Sends the raw form values, so they are tracked whether or not they passed validation.
     */
    fun trackRegisterFormClickRegisterEvent(
        customerName: String,
        customerEmail: String,
        customerPhone: String
    ) {

        eventHelper?.apply {
            registerFormClickRegisterEvent(
                TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    customerName = customerName,
                    customerEmail = customerEmail,
                    customerPhoneNumber = customerPhone
                )
            )
        }
    }

    /**
     * The first tracker gets only the user ID, and the second also gets the name, email and phone.
     * Any null user field is sent as an empty string.
     */
    fun trackRegisterSuccessEvent(user: User) {
        //Appsflyer
        eventHelper?.apply {
            registerSuccessEvent(
                TrackerTypeEnum.APPSFLYER, TrackingParams(
                    customerID = user.userId ?: ""
                )
            )
        }

        //CleverTap
        eventHelper?.apply {
            registerSuccessEvent(
                TrackerTypeEnum.CLEVERTAP, TrackingParams(
                    customerID = user.userId ?: "",
                    customerName = user.name ?: "",
                    customerEmail = user.email ?: "",
                    customerPhoneNumber = user.phone ?: ""
                )
            )
        }
    }

}
