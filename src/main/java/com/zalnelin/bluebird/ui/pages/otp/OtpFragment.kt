/*
 * Runs the OTP entry screen: it reads the navigation argument `param`, binds to the view model's
 * LiveData streams, and sends the typed pin for verification once the code is complete. It also
 * runs a resend countdown and handles resend, error and failover responses, then moves on to
 * registration or password reset depending on the source page. `verificationToken` starts from the
 * arguments and is replaced by each resend or forgot-password response, so later calls always use
 * the newest token. The countdown is cancelled in onPause and rebuilt in onResume from
 * `lastCountDownTimer`, and `doObserve` allows verification only while the fragment is resumed.
 */
package com.zalnelin.bluebird.ui.pages.otp

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cachestorage.ContactCentersCache
import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse
import com.zalnelin.bluebird.data.user.response.ResendOtpResponse
import com.zalnelin.bluebird.data.user.response.VerifyOtpResponse
import com.zalnelin.bluebird.databinding.OtpFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.login.LoginFragment
import com.zalnelin.bluebird.ui.pages.modal.ModalParam
import com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterFragment
import com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterParam
import com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailParam
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberFragment
import com.zalnelin.bluebird.ui.pages.register.RegisterParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.FailoverOtpEnum
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.constant.type.OtpUseCaseEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.addStringAtIndex
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.runSafe
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.showModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpFragment : BasePage() {
    /**
     * Assigned in onCreateView; every handler below reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: OtpFragmentBinding
    val viewModel: OtpViewModel by viewModel()
    private lateinit var description: String
    val args: OtpFragmentArgs by navArgs()
    /**
     * Set by handleLimitResendOTP; once true, onResume no longer restarts the countdown.
     */
    private var isLimit: Boolean = false
    /**
     * Filled from a resend response warning; while it is non-blank for the three recognised source
     * pages, isLastAttemptWarningVisible is true and the next resend response ends in
     * handleLimitOtpNew.
     */
    private var lastAttemptMessage: String? = null
    /**
     * Begins as the argument token, then is overwritten by each resend and by a forgot-password
     * token; an empty value at setup is treated as an exhausted resend limit.
     */
    private var verificationToken = ""
    /**
     * True only between onResume and onPause; a completed pin triggers verification only while it
     * is true.
     */
    private var doObserve = false
    /**
     * Lateinit, so mainView must assign it before setDescriptionText reads it; the failover modal
     * switches it, and each resend response resets it from the arguments.
     */
    private lateinit var otpType: String
    /**
     * Holds at most one running countdown; startCountDown cancels the previous one, and onPause
     * sets it to null so onResume can tell that a restart is needed.
     */
    private var timer: CountDownTimer? = null
    // remaining seconds of the running countdown
    private var lastCountDownTimer: Long = 0
    /**
     * Mirrors whether the resend button is enabled: false while counting down and true after it
     * finishes; onBackPressed consults it.
     */
    private var isEnabled = true

    /**
     * OTP_TYPE_EMAIL is compared ignoring case when choosing the shown contact, but exactly in
     * handleResendOtpLiveData.
     */
    companion object {
        internal const val OTP_TYPE_SMS = "SMS"
        internal const val OTP_TYPE_EMAIL = "email"
        internal const val INTERNATIONAL_TYPE_WHATSAPP = "WhatsApp"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.otp_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    fun mainView(binding: OtpFragmentBinding, model: OtpViewModel) {
        binding.apply {
            model.trackingEventHelper = trackingEventHelper

            model.trackInputOTPScreenEvent(args.param.isFromPage.orEmpty(), getLanguage())

            model.verifyPhoneNumberLiveData.observeNonNull(
                viewLifecycleOwner,
                ::handleVerifyPhoneNumberLiveData
            )
            model.resendOtpLiveData.observeNonNull(viewLifecycleOwner, ::handleResendOtpLiveData)

            model.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)

            model.networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)

            model.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)

            model.requestDataSentEventLiveData.observeNonNull(viewLifecycleOwner, ::handleOtpClickedEvent)

            model.failureOtpLiveData.observeNonNull(viewLifecycleOwner, ::handleOtpFailure)
            model.forgotPasswordLiveData.observeNonNull(viewLifecycleOwner, ::handleForgotPassword)

            // resendOtpTime is in seconds; for example 60 becomes 60000 ms, giving one tick per
            // second.
            startCountDown(args.param.resendOtpTime * 1000.toLong())

            // Only these source pages query the OTP state, and the phone number is stored on the
            // model first because the call reads it back from there.
            if (isFromLoginPage() || isFromPhoneNumberPage() || isFromChangePasswordPage()) {
                model.phoneNumber = args.param.phoneNumber.orEmpty()
                model.getOtpState(model.phoneNumber)
            }

            viewModel = model

            toolbar
                .initialize(this@OtpFragment)
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener {
                    model.trackOTPClickBackEvent(args.param.isFromPage.orEmpty())
                    onBackPressed()
                }
            // These must be set before setDescriptionText, which reads otpType and rewrites
            // args.param.email.
            verificationToken = args.param.verificationToken.orEmpty()
            otpType = args.param.otpType.orEmpty()
            setDescriptionText(email = args.param.email)
            tvTitleOTP.text =
                if (isFromChangePasswordPage()) getString(R.string.otp_fragment_title_from_change_password)
                else getString(R.string.otp_fragment_title)

            // With no otpType, a formatted phone number is shown if present, else the email; with
            // an otpType, the email is shown only for "email" in any case. This assignment runs
            // after setDescriptionText, so its text is what remains on screen.
            // PhoneNumberUtils.formatNumber returns null when it cannot format, which orEmpty
            // turns into an empty string.
            tvPhoneNumber.text = (if (args.param.otpType.isNullOrBlank()) {
                if (args.param.phoneNumber.isNullOrBlank().not()) {
                    PhoneNumberUtils.formatNumber(
                        args.param.phoneNumber,
                        args.param.countryCode
                    )
                } else args.param.email.orEmpty()
            } else {
                if (args.param.otpType.orEmpty().lowercase() != OTP_TYPE_EMAIL.lowercase())
                    PhoneNumberUtils.formatNumber(args.param.phoneNumber, args.param.countryCode)
                else args.param.email.orEmpty()
            }).orEmpty()

            llUpdatePhoneNumber.setOnClickListener {
                model.trackOTPClickChangePhoneNumberEvent(args.param.isFromPage.orEmpty())
                onBackPressed()
            }

            tvResend.setOnClickListener {
                model.trackOTPClickResendCodeEvent(args.param.isFromPage.orEmpty())
                // Resets the pin's error look left by a last-attempt warning before asking for a
                // new code.
                if (isLastAttemptWarningVisible()) pinEditText.showAppearanceDefault()
                // Channel value: an international number gets "whatsapp" when no email is known
                // and "email" otherwise; a domestic SMS flow sends an empty string; anything else
                // sends null.
                val internationalCountryCode =
                    if (isInternationalPhoneNumber()) {
                        if (args.param.email.isNullOrBlank())
                            INTERNATIONAL_TYPE_WHATSAPP.lowercase() else OTP_TYPE_EMAIL.lowercase()
                    } else if (otpType == OTP_TYPE_SMS) "" else null

                // Login and change-password flows resend under the forget-password use case; for
                // example, from LoginFragment useCase is set, so both the channel and the email
                // below are sent as null.
                val useCase =
                    if (isFromLoginPage() || isFromChangePasswordPage())
                        OtpUseCaseEnum.FORGET_PASSWORD.value else null

                val usedInternationalCountryCode =
                    internationalCountryCode.takeIf { useCase.isNullOrBlank() } ?: null

                val email = args.param.email
                    .takeIf { useCase.isNullOrBlank() } ?: null

                model.resendVerificationCode(
                    verificationToken,
                    trackingEventHelper,
                    usedInternationalCountryCode,
                    email,
                    useCase
                )
            }

            // Ignored while paused, so a pin completed after onPause does not start a
            // verification.
            pinEditText.onFullCode = {
                if (doObserve) model.verifyPhoneNumber(
                    verificationToken,
                    pinEditText.text,
                    trackingEventHelper
                )
            }


            // With no call-center city cached, a picker bottom sheet is shown; otherwise the user
            // goes straight to the contact-center screen.
            btnCallCS.setOnClickListener {
                if (ContactCentersCache.getSelectedCallCenterCity() == null) {
                    showBottomSheetWidget(
                        fragment = ModalCallCenterFragment.newInstance(param = ModalCallCenterParam().apply {
                            onButtonClicked = {
                                when (it) {
                                    ModalCallCenterFragment.CUSTOMER_SERVICE -> {

                                    }
                                    ModalCallCenterFragment.WHATSAPP_SERVICE -> {

                                    }
                                }
                            }
                        }),
                        false
                    )
                } else navigateSlideHorizontal(
                    navDirections = OtpFragmentDirections.actionToContactCenterFragment(
                        param = ContactCenterParam()
                    )
                )
            }

            pinEditText.focus()

            // The keyboard opens only when a token exists; an empty token goes straight to limit
            // handling with an empty message.
            if (verificationToken.isNotEmpty()) showKeyboard(binding.pinEditText.pin)
            else handleLimitResendOTP("")
            trackRegistrationEvent()
        }
    }

    /**
     * Strips "+" from the country code, for example "+62" becomes "62", then reports one
     * registration submit to each of two trackers, with missing values sent as empty strings.
     */
    fun trackRegistrationEvent() {
        val countryCode =
            (args.param.countryCode ?: "").replace("+", "")
        trackingEventHelper.registrationSubmitEvent(
            TrackerTypeEnum.APPSFLYER.value,
            TrackingEventHelper.Params(
                registrationMethod = "email",
                countryCode = countryCode
            )
        )
        trackingEventHelper.registrationSubmitEvent(
            TrackerTypeEnum.CLEVERTAP.value,
            TrackingEventHelper.Params(customerName = "", customerEmail = "", customerPhoneNumber = args.param.phoneNumber
                ?: "")
        )
    }

    /**
     * Reports the error code to the view model first, then picks the English message when the app
     * language, defaulting to "in", is "en", and the Indonesian one otherwise. Wrong and expired
     * codes are shown on the pin field, five failed verifications in a snackbar, the resend limit
     * through handleLimitResendOTP, and an unverified email navigates away; other errors are only
     * reported.
     */
    override fun handleGenericError(response: GenericErrorResponse) {
        useContext {
            viewModel.sendOtpEvent(response.errorCode)
            val message = if (LocaleHelper.retrieveAppLanguage(
                    it,
                    "in"
                ) == "en"
            ) {
                response.localizedMessage?.en.orEmpty()
            } else {
                response.localizedMessage?.id.orEmpty()
            }

            if (response.isWrongOTP) {
                binding.pinEditText.showError(message.toString())
            } else if (response.isFailedVerificationOTP5X) {
                showErrorSnackbar(message.toString())
            } else if (response.isLimitResendOTP) {
                handleLimitResendOTP(message.toString())
            } else if (response.isExpiredOTP) {
                binding.pinEditText.showError(message.toString())
            } else if (response.isEmailUnverified) {
                navigateSlideHorizontal(
                    navDirections = OtpFragmentDirections.actionToUnverifiedEmailFragment()
                )
            }
        }
    }

    /**
     * Login and change-password flows get the full limit treatment; other flows only hide the
     * resend button. isLimit is set in both cases, which stops onResume from restarting the timer.
     */
    private fun handleLimitResendOTP(message: String) {
        if (isFromLoginPage() || isFromChangePasswordPage()) {
            handleLimitOtpNew()
        } else {
            binding.tvResend.isVisible = false
        }
        isLimit = true
    }

    /**
     * For example, 125 seconds gives minutes 2 and seconds 5; takeLast(2) pads them to "02:05", so
     * the button reads the resend label followed by " (02:05)".
     */
    private fun renderTimer(remainingSeconds: Long) {
        runSafe {
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60

            val secondsTxt = "0$seconds".takeLast(2)
            val minutesTxt = "0$minutes".takeLast(2)

            val timeTxt =
                "${minutesTxt}:$secondsTxt"
            val time = " ($timeTxt)"
            binding.tvResend.text =
                getString(R.string.otp_fragment_resend_button) + time
            // setMargins takes raw pixels, so the top margin is 24 px regardless of screen
            // density.
            val params = binding.tvResend.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                0,
                24,
                0,
                0
            )
            binding.tvResend.layoutParams = params
        }
    }

    /**
     * Shows the limit message on the pin field and disables and hides resend; the call-center
     * button appears only when the flow came from login.
     */
    fun handleLimitOtpNew() {
        binding.pinEditText.showError(getString(R.string.otp_fragment_limit_resend_otp))
        binding.tvResend.isEnabled = false
        binding.tvResend.isVisible = false
        if (isFromLoginPage()) {
            binding.btnCallCS.isVisible = true
        }
    }

    /**
     * Cancels any running timer before building a new one, so at most one countdown drives the
     * button.
     */
    fun startCountDown(countDown: Long) {
        timer?.cancel()
        timer = object : CountDownTimer(countDown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                handleTimeIntervalStarted()
                // Integer division truncates, for example 59400 ms gives 59; onResume uses this
                // value to resume after a pause.
                lastCountDownTimer = (millisUntilFinished / 1000)
                renderTimer(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                handleTimeIntervalFinished()
            }
        }.start()
    }

    /**
     * Runs on every tick; keeping resend disabled here also blocks back navigation through
     * isEnabled.
     */
    private fun handleTimeIntervalStarted() {
        runSafe {
            binding.tvResend.setTextColor(Color.parseColor("#669ED4"))
            binding.tvResend.isEnabled = false
            isEnabled = false
        }
    }

    /**
     * Restores the plain label without the time suffix and re-enables resend and back navigation.
     */
    private fun handleTimeIntervalFinished() {
        runSafe {
            binding.tvResend.text = getString(R.string.otp_fragment_resend_button)
            binding.tvResend.setTextColor(Color.parseColor("#005EB8"))
            binding.tvResend.isEnabled = true
            isEnabled = true
        }
    }

    /**
     * Resumes from the saved seconds when no limit was hit and no timer exists, for example 42
     * seconds left becomes a 42000 ms countdown, and then re-enables pin verification.
     */
    override fun onResume() {
        super.onResume()
        if (!isLimit && timer == null) {
            startCountDown(lastCountDownTimer * 1000)
        }
        doObserve = true
    }

    /**
     * Nulling the timer is what signals onResume to rebuild the countdown.
     */
    override fun onPause() {
        super.onPause()
        timer?.cancel()
        timer = null
        doObserve = false
    }

    /**
     * In login and change-password flows, a verified code triggers forgotPassword with the email
     * if one is present, otherwise with the phone number, and the result comes back through
     * handleForgotPassword. Other flows pass the register token and referral flag to the
     * registration screen.
     */
    fun handleVerifyPhoneNumberLiveData(verifyOtpResponse: VerifyOtpResponse) {
        if (isFromLoginPage() || isFromChangePasswordPage()) {
            val email = args.param.email
            if (email.isNullOrBlank().not()) {
                viewModel.forgotPassword(args.param.email.orEmpty(), null)
            } else {
                viewModel.forgotPassword(null, args.param.phoneNumber.orEmpty())
            }
        } else {
            val modalParam = RegisterParam(
                registerToken = verifyOtpResponse.registerToken,
                email = args.param.email,
                isReferralFeatureEnable = verifyOtpResponse.isFeatureReferralEnable.orFalse()
            )

            val directions =
                OtpFragmentDirections.actionToRegisterFragment(param = modalParam)
            findNavController().navigateSlideHorizontal(directions)
        }
    }

    /**
     * On success, an email-type OTP refreshes the description, using the response email for login
     * or change-password flows and the argument email for others. It also stores the new token and
     * shows a success snackbar.
     */
    fun handleResendOtpLiveData(response: ResendOtpResponse) {
        useContext {
            if (response.success == true) {

                if (otpType == OTP_TYPE_EMAIL) {
                    if (isFromLoginPage() || isFromChangePasswordPage())
                        setDescriptionText(email = response.email)
                    else setDescriptionText(email = args.param.email)
                }

                verificationToken = response.verificationToken.orEmpty()
                showSuccessSnackbar(getString(R.string.otp_fragment_resend_otp_success))
                // A warning already on screen means this was the last allowed resend, so the limit
                // state is shown and the return skips the countdown restart below.
                if (isLastAttemptWarningVisible()) {
                    handleLimitOtpNew()
                    return@useContext
                } else if (response.warning != null) {
                    val warning =
                        if (LocaleHelper.retrieveAppLanguage(
                                it,
                                "in"
                            ) == "en"
                        ) response.warning.en else response.warning.id
                    lastAttemptMessage = warning
                    binding.pinEditText.showError(lastAttemptMessage.orEmpty())
                }
            }
            // Reached for failed responses too, so the countdown restarts with the server's retry
            // time whether or not the resend succeeded.
            startCountDown(response.getOTPRetryTime() * 1000L)
            otpType = args.param.otpType.orEmpty()
        }
    }

    /**
     * A returned token replaces the OTP token; navigation to reset happens only when the call
     * succeeded and the token is non-blank. If the response carries no token, the current
     * verificationToken is passed on.
     */
    fun handleForgotPassword(forgotPasswordResponse: ForgotPasswordResponse) {
        forgotPasswordResponse.forgotPasswordToken?.let {
            verificationToken = it
        }
        forgotPasswordResponse.run {
            if (success == true && verificationToken.isNotBlank()) {
                findNavController().navigateSlideHorizontal(
                    OtpFragmentDirections.actionToResetPasswordForgetFragment(verificationToken)
                )
            }
        }
    }

    /**
     * When an otpType argument was given, back is always allowed; otherwise it is blocked while
     * the countdown runs. The view model receives a null event before leaving.
     */
    override fun onBackPressed() {
        if (args.param.otpType.isNullOrBlank().not()) isEnabled =
            true
        if (isEnabled) {
            viewModel.sendOtpEvent(null)
            super.onBackPressed()
        }
    }

    /**
     * Builds a modal for SMS or email failover; any other value, null included, leaves the strings
     * blank and returns without showing anything.
     */
    private fun handleOtpFailure(failureOtpInfo: Int?) {
        var title = ""
        var description = ""
        var btnTitle = ""

        when (failureOtpInfo) {
            FailoverOtpEnum.SMS_FAILOVER.value -> {
                title = getString(R.string.modal_otp_fail_sent_via_sms_title)
                description = getString(R.string.modal_otp_fail_sent_via_sms_description)
                btnTitle = getString(R.string.modal_otp_fail_button_okay)
                viewModel.trackRegisterOTPSMSLandingEvent()
            }

            FailoverOtpEnum.EMAIL_FAILOVER.value -> {
                title = getString(R.string.modal_otp_fail_sent_title)
                description = getString(R.string.modal_otp_fail_sent_via_email_description)
                if (isFromPhoneNumberPage()) {
                    btnTitle = getString(R.string.modal_otp_fail_button_direct_to_email)
                } else {
                    btnTitle = getString(R.string.modal_otp_fail_button_sent_via_email)
                }
                viewModel.trackInputOTPEmailLandingEvent(args.param.isFromPage.orEmpty())
            }
        }

        if (title.isBlank() || description.isBlank() || btnTitle.isBlank()) {
            return
        }
        val modal = ModalParam(
            title = title,
            description = description,
            primaryButtonText = btnTitle,
            imageRes = R.drawable.ic_otp_fail
        )

        // SMS failover switches to SMS, restarts the countdown from the argument time, and
        // rebuilds the description, which also clears args.param.email. Email failover from the
        // phone-number page opens the email OTP screen with the phone details; elsewhere it fires
        // the resend button's click handler, so the normal resend path runs.
        modal.onPrimaryClicked = {
            when (failureOtpInfo) {
                FailoverOtpEnum.SMS_FAILOVER.value -> {
                    otpType = OTP_TYPE_SMS
                    startCountDown(args.param.resendOtpTime * 1000.toLong())
                    setDescriptionText()
                    viewModel.trackRegisterOTPSMSClickUnderstandEvent()
                }
                FailoverOtpEnum.EMAIL_FAILOVER.value -> {
                    otpType = OTP_TYPE_EMAIL

                    if (isFromPhoneNumberPage()) {
                        viewModel.trackInputOtpClickInputEmailEvent(
                            args.param.isFromPage.orEmpty()
                        )
                        findNavController().navigateSlideHorizontal(
                            OtpFragmentDirections
                                .actionToOtpViaEmailFragment(
                                    param = OTPViaEmailParam(
                                        phoneNumber = args.param.phoneNumber.orEmpty(),
                                        countryCode = args.param.countryCode.orEmpty(),
                                        regionCode = args.param.regionCode.orEmpty(),
                                        countryNumberCode = args.param.countryNumberCode.orEmpty()
                                    )
                                )
                        )
                    } else binding.tvResend.callOnClick()
                }
            }
        }


        // Both this secondary action and the dialog close callback below record the same close
        // event for each failover type.
        modal.onSecondaryClicked = {
            when (failureOtpInfo) {
                FailoverOtpEnum.SMS_FAILOVER.value -> {
                    viewModel.trackRegisterOTPSMSClickCloseEvent()
                }
                FailoverOtpEnum.EMAIL_FAILOVER.value -> {
                    viewModel.trackInputOtpEmailClickCloseEvent()
                }
            }
        }

        // Not dismissible, so the user must choose one of the modal's actions.
        showModal(
            param = modal,
            isUseTop = true,
            isDismissible = false,
            onCloseDialog = {
                when (failureOtpInfo) {
                    FailoverOtpEnum.SMS_FAILOVER.value -> {
                        viewModel.trackRegisterOTPSMSClickCloseEvent()
                    }
                    FailoverOtpEnum.EMAIL_FAILOVER.value -> {
                        viewModel.trackInputOtpEmailClickCloseEvent()
                    }
                }
            },
            tag = "OTP_FAIL_MODAL"
        )
    }

    /**
     * Forwards the view model's parameters unchanged to the Google Analytics tracker.
     */
    fun handleOtpClickedEvent(params: TrackingEventHelper.Params) {
        trackingEventHelper.otpClickScreen(TrackerTypeEnum.GOOGLEANALYTICS.value, params)
    }

    /**
     * Inserts the OTP type into the base description text. When LanguageEnum.state is true or
     * null, " $otpType" goes before the last character; otherwise " via $otpType" goes four
     * characters from the end. For a 20-character text that is index 19 or 16. Any exception keeps
     * the base text.
     */
    fun setDescriptionText(email: String? = null) {
        description = getString(R.string.otp_fragment_page_description)
        if (otpType.isNullOrBlank().not()) {
            try {
                description = if (LanguageEnum.state.orTrue()) {
                    description.addStringAtIndex(
                        " $otpType",
                        description.length - 1
                    )
                } else {
                    description.addStringAtIndex(
                        " via $otpType",
                        description.length - 4
                    )
                }
            } catch (e: Exception) {
                // keep the plain description when the OTP type cannot be inserted
            }
        }
        binding.tvDescription.text = description
        // Clears any partly typed pin, since the code channel or text has changed.
        binding.pinEditText.setText("")
        // Writes back to args.param.email, so later reads such as the resend email and the
        // verification branch see the new value; a null argument erases it.
        if (email != null) {
            args.param.email = email
            binding.tvPhoneNumber.text = StringFormatUtils.setMaskString2(email)
        } else args.param.email = null
    }

    /**
     * Each source check compares the argument's srcClassName with a fragment's simple class name;
     * a missing name matches none of them.
     */
    fun isFromLoginPage() =
        args.param.srcClassName.orEmpty() == LoginFragment::class.java.simpleName

    fun isFromPhoneNumberPage() =
        args.param.srcClassName.orEmpty() == PhoneNumberFragment::class.java.simpleName

    fun isFromChangePasswordPage() =
        args.param.srcClassName.orEmpty() == ChangePasswordFragment::class.java.simpleName

    /**
     * True only for login, phone-number or change-password flows that have a stored, non-blank
     * warning from an earlier resend.
     */
    fun isLastAttemptWarningVisible() =
        (isFromLoginPage() || isFromPhoneNumberPage() || isFromChangePasswordPage()) && lastAttemptMessage.isNullOrBlank()
            .not()

    /**
     * Compares the argument's country number code with the default code string resource; any
     * difference counts as international.
     */
    fun isInternationalPhoneNumber() =
        args.param.countryNumberCode.orEmpty() != getString(R.string.country_codes_default_code)
}
