/*
 * Builds the registration form, wires each field to the view model's validators, and keeps the
 * register button's enabled state in step with checkingIsValid after every edit, checkbox change
 * and referral result. Validation results arrive as nullable string resources on LiveData: null
 * means the field passed, a value is shown as that field's error. The referral code is checked by
 * the view model when the use button is pressed, and handleUseReferral stores the outcome in
 * isReferralValid and referralApplied, which onRegisterClicked sends. Sign-up runs through the
 * view model's Firebase-token step; success sets the user profile for two trackers and opens the
 * main page, while errors are tracked and then handed to the base error handling.
 */
package com.zalnelin.bluebird.ui.pages.register

import android.location.Location
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.databinding.RegisterFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Last step of sign-up: name, email, password and an optional referral code, sent with the
 * register token of the verified phone number (or the Facebook/Google access token).
 */
class RegisterFragment : BasePage() {

    val viewModel: RegisterViewModel by viewModel()
    lateinit var binding: RegisterFragmentBinding
    /**
     * args.param supplies the register or access token, an optional prefilled email and whether
     * the referral feature is on.
     */
    val args: RegisterFragmentArgs by navArgs()

    /**
     * These wrappers are created inside onViewCreated, so until then they are uninitialised
     * lateinit fields; that is why some methods below test isInitialized first.
     */
    private lateinit var nameColumn: InputTextViewWidget
    private lateinit var emailColumn: InputTextViewWidget
    private lateinit var passwordColumn: InputTextViewWidget
    private lateinit var referralColumn: InputTextViewWidget

    /** Set by the referral check; an edit of the code clears both (ReferralTextWatcher). */
    var isReferralValid = false
    /**
     * Holds a code only once the server has confirmed it, and is empty otherwise;
     * onRegisterClicked sends this value as the referral code.
     */
    var referralApplied = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.register_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the back callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, RegisterBackPressedCallback(this))
        useContext { context ->
            binding.setViewModel(viewModel)
            // The helper is handed over before the first tracking call on the next line needs it.
            viewModel.setTrackingEventHelper(trackingEventHelper)
            viewModel.trackRegisterFormScreenEvent(getLanguage())
            binding.toolbar.initialize(this).setActionButtonEnable(true).setDivider(false)
                .setNavigationOnClickListener { backEvent() }

            with(viewModel) {
                // The three validation handlers receive a string resource for an error, or null
                // for a field that passed.
                nameFieldValidationLiveData.observe(viewLifecycleOwner, ::handleNameFieldValidation)
                emailFieldValidationLiveData.observe(viewLifecycleOwner, ::handleEmailFieldValidation)
                passwordFieldValidationLiveData.observe(viewLifecycleOwner, ::handlePasswordFieldValidation)
                // These handlers take non-null arguments, unlike the validation handlers above,
                // which must treat null as the valid state.
                signUpActionLiveData.observeNonNull(viewLifecycleOwner, ::handleSignUp)
                genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleSignUpError)
                networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
                loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) { handleLoadingWidget(it) }
                requestDataSentEventLiveData.observeNonNull(viewLifecycleOwner, ::handleRegisterFormEvent)
                useReferralLiveData.observeNonNull(viewLifecycleOwner, ::handleUseReferral)
                // A null location is dropped; a real one reaches the view model as a LatLng.
                myLocationLiveData.observe(viewLifecycleOwner) { location -> location?.let(::handleMyLocation) }
            }

            nameColumn = InputTextViewWidget(context, binding.itvName).apply {
                title().text = getString(R.string.register_name_hint)
                value().inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                // Each edit validates the name and then recomputes the button; the second lambda
                // is left empty.
                setTextBehaviour({ viewModel.validateNameField(value().text.toString()); updateRegisterButton() }, {})
            }
            emailColumn = InputTextViewWidget(context, binding.itvEmail).apply {
                title().text = getString(R.string.register_email_hint)
                value().inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                // A provider sign-up (or the OTP step) may hand the email in already.
                args.param.email?.let { value().setText(it) }
                setTextBehaviour({ viewModel.validateEmailField(value().text.toString()); updateRegisterButton() }, {})
            }
            passwordColumn = InputTextViewWidget(context, binding.itvPassword).apply {
                value().inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                value().addTextChangedListener(PasswordTextWatcher(this@RegisterFragment))
            }
            referralColumn = InputTextViewWidget(context, binding.itvReferral).apply {
                // The watcher receives the fragment, the view model, this widget and the binding;
                // per the field comment above, edits clear the referral result.
                value().addTextChangedListener(ReferralTextWatcher(this@RegisterFragment, viewModel, this, binding))
                // Clearing goes through setText, so the watcher sees it like any other edit.
                clearIcon().setOnClickListener { value().setText("") }
            }
            // No phone number is asked for on this page, so its field is hidden.
            binding.pnitvPhoneNumber.isVisible = false
            binding.containerReferral.isVisible = args.param.isReferralFeatureEnable
            binding.containerHavingReferral.isVisible = args.param.isReferralFeatureEnable
            // Runs before anything is typed, so the use button is shown but stays disabled while
            // the referral field is empty.
            setReferralShowHideButtonUse(true)

            binding.btnUse.setOnClickListener {
                // The result comes back through useReferralLiveData to handleUseReferral.
                viewModel.useReferral(referralColumn.value().text.toString())
            }
            binding.checkBoxTnC.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isCheckTnC.value = isChecked
                updateRegisterButton()
            }
            setupTermsAndCondition(context)
            // Starts disabled because the empty fields fail checkingIsValid.
            binding.btnRegister.isEnabled = false
            binding.btnRegister.setOnClickListener { onRegisterClicked() }
        }
    }

    private fun setupTermsAndCondition(context: android.content.Context) {
        val color = ContextCompat.getColor(context, R.color.primary)
        // Each pattern string is paired with a clickable span in the primary colour without an
        // underline, one opening the terms and one the privacy policy.
        binding.tvAcceptTnC.text = SpanUtils.createSpans(
            getString(R.string.register_accept_tnc),
            listOf(
                getString(R.string.register_accept_tnc_pattern) to
                    ColorSpan(color = color, underlineVisible = false, onClick = { onTermsAndConditionClicked() }),
                getString(R.string.register_accept_privacy_pattern) to
                    ColorSpan(color = color, underlineVisible = false, onClick = { onPrivacyPolicyClicked() })
            )
        )
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.tvAcceptTnC.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onRegisterClicked() {
        val name = nameColumn.value().text.toString()
        val email = emailColumn.value().text.toString()
        val password = passwordColumn.value().text.toString()
        // The click is tracked before validation, so attempts on an invalid form are recorded too.
        viewModel.trackRegisterFormClickRegisterEvent(name, email, "")
        // Validity is checked again at click time; an invalid form sends nothing.
        if (!checkingIsValid()) return
        // Missing tokens become empty strings, and referralApplied is empty unless a code was
        // confirmed.
        viewModel.getFirebaseTokenBeforeSignUp(
            registerToken = args.param.registerToken.orEmpty(),
            name = name,
            email = email,
            password = password,
            accessToken = args.param.accessToken.orEmpty(),
            referralCode = referralApplied,
            trackingEventHelper = trackingEventHelper
        )
    }

    /**
     * The form can be sent once name, email and password pass their rules, the terms are
     * accepted, and a typed referral code has been checked.
     */
    fun checkingIsValid(): Boolean {
        // Before the view is set up, the form counts as invalid.
        if (!::passwordColumn.isInitialized) return false
        // An empty referral field needs no check. For example, typing ABC without pressing use
        // leaves isReferralValid false, so the form stays invalid until the check succeeds or the
        // field is cleared.
        val referralTyped = ::referralColumn.isInitialized && referralColumn.value().text.isNotEmpty()
        // A LiveData value that was never set is also null, so a field that has never been
        // validated passes this part, but the blank and empty checks still apply.
        return nameColumn.value().text.isNotBlank() &&
            emailColumn.value().text.isNotBlank() &&
            passwordColumn.value().text.isNotEmpty() &&
            viewModel.nameFieldValidationLiveData.value == null &&
            viewModel.emailFieldValidationLiveData.value == null &&
            viewModel.passwordFieldValidationLiveData.value == null &&
            binding.checkBoxTnC.isChecked &&
            (!referralTyped || isReferralValid)
    }

    private fun updateRegisterButton() {
        binding.btnRegister.isEnabled = checkingIsValid()
    }

    fun onPasswordChangeListener(text: CharSequence?) {
        // Null text is validated as an empty string.
        viewModel.validatePasswordField(text?.toString().orEmpty())
        updateRegisterButton()
    }

    fun handleNameFieldValidation(errorRes: Int?) = showFieldState(nameColumn, errorRes)

    fun handleEmailFieldValidation(errorRes: Int?) = showFieldState(emailColumn, errorRes)

    fun handlePasswordFieldValidation(errorRes: Int?) = showFieldState(passwordColumn, errorRes)

    private fun showFieldState(column: InputTextViewWidget, errorRes: Int?) {
        // A resource id is shown in the register error style; null returns the field to its
        // unfocused state.
        if (errorRes != null) column.showErrorStateRegister(getString(errorRes)) else column.showUnfocusedState()
    }

    /**
     * Slate for an empty referral field, primary otherwise.
     */
    fun setReferralUseTextColor(isEmpty: Boolean) {
        useContext { context ->
            binding.btnUse.setTextColor(ContextCompat.getColor(context, if (isEmpty) R.color.slate else R.color.primary))
        }
    }

    fun setReferralShowHideButtonUse(isShow: Boolean) {
        binding.btnUse.isVisible = isShow
        // Enabled only when the button is shown, the referral widget exists and the field holds
        // text.
        binding.btnUse.isEnabled = isShow && ::referralColumn.isInitialized && referralColumn.value().text.isNotEmpty()
    }

    fun handleUseReferral(isValid: Boolean) {
        // The code is read from the field when the result arrives, not from the moment use was
        // pressed.
        val code = referralColumn.value().text.toString()
        isReferralValid = isValid
        // A failed check clears any earlier applied code.
        referralApplied = if (isValid) code else ""
        viewModel.trackReferralCodeApplyEvent("", if (isValid) "success" else "failed", code)
        if (isValid) {
            referralColumn.showRegisterReferralSuccessState(getString(R.string.register_referral_valid))
            referralColumn.imgChecklist().isVisible = true
            // After a valid code the use button is hidden.
            setReferralShowHideButtonUse(false)
        } else {
            referralColumn.showRegisterReferralErrorState(getString(R.string.register_referral_invalid))
        }
        // Recomputed because isReferralValid may have changed.
        updateRegisterButton()
    }

    fun handleMyLocation(location: Location) {
        viewModel.updateMyLocation(LatLng(location.latitude, location.longitude))
    }

    fun handleRegisterFormEvent(params: TrackingEventHelper.Params) {
        // Forwards the params that the view model built for the form event to Google Analytics.
        trackingEventHelper.registrationClickScreen(TrackerTypeEnum.GOOGLEANALYTICS.value, params)
    }

    fun handleSignUp(user: User) {
        // The language resource string goes with the user to both profile trackers.
        val language = getString(R.string.general_language)
        trackingEventHelper.setUserProfile(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(user = user, language = language))
        trackingEventHelper.setUserProfile(TrackerTypeEnum.SMARTECH.value, TrackingEventHelper.Params(user = user, language = language))
        viewModel.trackRegisterSuccessEvent(user)
        // Registration ends on the main page, opened with a default MainParam.
        findNavController().navigateSlideHorizontal(RegisterFragmentDirections.actionToMainFragment(MainParam()), R.id.mainFragment, true)
    }

    fun handleSignUpError(response: GenericErrorResponse) {
        // The error code is tracked together with the current name and email before the shared
        // generic error handling runs.
        viewModel.sendRegisterFormEvent(response.errorCode, nameColumn.value().text.toString(), emailColumn.value().text.toString())
        handleGenericError(response)
    }

    fun onTermsAndConditionClicked() = openDocument(
        R.string.terms_and_condition_title,
        FileResourceIdentifierEnum.MAIN_SCREEN_TNC_EN,
        FileResourceIdentifierEnum.MAIN_SCREEN_TNC_ID
    )

    fun onPrivacyPolicyClicked() = openDocument(
        R.string.privacy_policy_title,
        FileResourceIdentifierEnum.MAIN_SCREEN_PRIVACY_POLICY_EN,
        FileResourceIdentifierEnum.MAIN_SCREEN_PRIVACY_POLICY_ID
    )

    /** Only the app language "en" opens the English document. */
    private fun openDocument(titleRes: Int, english: FileResourceIdentifierEnum, indonesian: FileResourceIdentifierEnum) {
        useContext { context ->
            val identifier = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") english else indonesian
            // Both documents open in the web view with a close icon and isTnC set.
            findNavController().navigateSlideHorizontal(
                RegisterFragmentDirections.actionToWebViewFragment(
                    title = getString(titleRes),
                    dismissButtonRes = R.drawable.ic_24dp_close,
                    fileResourceIdentifier = identifier,
                    isTnC = true
                )
            )
        }
    }

    fun backEvent() {
        // Tracked before navigateUp, while this page is still the current destination.
        viewModel.trackRegisterFormClickBackEvent()
        findNavController().navigateUp()
    }
}
