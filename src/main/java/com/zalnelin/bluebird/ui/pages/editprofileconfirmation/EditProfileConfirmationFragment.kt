/*
 * Runs the screen where a user types a one-time code to confirm a profile change. Navigation args
 * supply the target phone number or email, the verification id and the first resend delay;
 * view-model LiveData results come back through the handle methods. A CountDownTimer keeps the
 * resend link and back navigation disabled while it runs and re-enables both when it finishes.
 * onPause drops the timer and onResume restarts it from the last remembered second unless the
 * resend limit was reached. A successful activation calls the caller's callback and pops this
 * screen off the back stack.
 */
package com.zalnelin.bluebird.ui.pages.editprofileconfirmation

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.ProfileResponse
import com.zalnelin.bluebird.data.user.response.ResendActivationCodeResponse
import com.zalnelin.bluebird.databinding.EditProfileConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.modal.ModalParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.FailoverOtpEnum
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.runSafe
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.showModal
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileConfirmationFragment : BasePage() {

    val viewModel: EditProfileConfirmationViewModel by viewModel()
    lateinit var binding: EditProfileConfirmationFragmentBinding
    /**
     * Set to null in onPause; onResume treats null as the sign that a countdown must be restarted.
     */
    private var timer: CountDownTimer? = null
    val args: EditProfileConfirmationFragmentArgs by navArgs()
    /**
     * Fragment-level flag read by onBackPressed; false while the countdown ticks.
     */
    private var isEnabled = true
    /**
     * Whole seconds left as of the last tick, kept so onResume can resume the countdown.
     */
    private var lastCountDownTimer = 0L
    /**
     * Once true, onResume no longer restarts the countdown.
     */
    private var isLimit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.edit_profile_confirmation_fragment, container, false
        )
        // Lets bound LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(
        binding: EditProfileConfirmationFragmentBinding,
        model: EditProfileConfirmationViewModel
    ) {
        useContext { context ->
            binding.apply {
                model.verifyLiveData.observeNonNull(viewLifecycleOwner, ::handleVerifyLiveData)
                model.resendLiveData.observeNonNull(viewLifecycleOwner, ::handleResendLiveData)
                model.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
                model.networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
                model.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) { loading ->
                    handleLoadingWidget(loading)
                }
                model.failureOtpLiveData.observeNonNull(viewLifecycleOwner, ::handleOtpFailure)

                // The view model gets the phone number from the args before its OTP state is
                // requested and tracking starts.
                model.phoneNumber = args.param.phoneNumber
                model.getOtpState()
                model.setTrackingEventHelper(trackingEventHelper)
                model.trackInputOTPScreenEvent(args.param.isFromPage.orEmpty())
                // Must run before setDescriptionText, which dereferences binding.viewModel with
                // !!.
                this@EditProfileConfirmationFragment.binding.viewModel = model

                toolbar
                    .initialize(this@EditProfileConfirmationFragment)
                    .setActionButtonEnable(true)
                    .setDivider(false)
                    .setNavigationOnClickListener {
                        onBackPressed()
                    }

                // The args give seconds and the timer takes milliseconds, e.g. 60 becomes 60000.
                startCountDown(args.param.verificationResendableInSec * 1000L)
                setDescriptionText()


                llUpdatePhoneNumber.setOnClickListener { onBackPressed() }


                // A stored app language of "in" is sent to the resend call as "id"; any other
                // value is sent as "en".
                val language: String =
                    if (LocaleHelper.retrieveAppLanguage(context, "in") == "in") "id" else "en"

                btnVerify.setOnClickListener {
                    model.verify(args.param.verificationId, pinEditText.text)
                }

                tvResend.setOnClickListener {
                    model.resendVerificationCode(
                        args.param.verificationId,
                        language
                    )
                }

                pinEditText.onFullCode = {
                    // A full code triggers verify through its click listener, so both paths share
                    // one handler.
                    btnVerify.performClick()
                }

                pinEditText.focus()
                showKeyboard(pinEditText.pin)
            }
        }
    }

    /**
     * Picks the description by case: changed phone shows the formatted number with the WhatsApp
     * text, otherwise a non-empty email shows the email, otherwise only the formatted number is
     * set and the description stays as laid out.
     */
    fun setDescriptionText() {
        binding.apply {
            if (viewModel!!.isPhoneChanged(args.param.phoneNumber)) {
                tvPhoneNumber.text = PhoneNumberUtils.formatNumber(
                    args.param.phoneNumber,
                    args.param.countryCode
                )
                tvSentDescription.text = getString(R.string.otp_fragment_page_description_wa)
            } else if (args.param.email.isNotEmpty()) {
                tvPhoneNumber.text = args.param.email
                tvSentDescription.text = getString(R.string.otp_fragment_page_description)
            } else tvPhoneNumber.text =
                PhoneNumberUtils.formatNumber(args.param.phoneNumber, args.param.countryCode)
        }
    }

    override fun handleGenericError(response: GenericErrorResponse) {
        useContext {
            // "en" picks the English message; every other language falls back to the Indonesian
            // one.
            val message = when (LocaleHelper.retrieveAppLanguage(it, "in")) {
                "en" -> response.localizedMessage?.en.orEmpty()
                else -> response.localizedMessage?.id.orEmpty()
            }
            when {
                response.isWrongOTP -> binding.pinEditText.showError(message.toString())
                response.isFailedVerificationOTP5X -> {
                    showErrorSnackbar(message.toString())
                }
                response.isLimitResendOTP -> handleLimitResendOTP(message.toString())
                response.isExpiredOTP -> binding.pinEditText.showError(message.toString())
            }
        }
    }


    /**
     * Shows the limit message in place of the countdown and disables the link; isLimit keeps
     * onResume from starting a new countdown.
     */
    fun handleLimitResendOTP(message: String) {
        binding.tvResend.apply {
            setTextColor(Color.parseColor("#982818"))
            text = message
            // Inside apply this isEnabled is the TextView's, not the fragment's flag.
            isEnabled = false
            isLimit = true
        }
    }

    /**
     * Splits seconds into zero-padded minutes and seconds, e.g. 125 gives 2 and 5, rendered as
     * "02:05".
     */
    private fun renderTimer(seconds: Long) = runSafe {
        val minute = seconds / 60
        val second = seconds % 60
        val secondFix = ("0$second").takeLast(2)
        val minuteFix = ("0$minute").takeLast(2)
        binding.tvResend.text =
            "${getString(R.string.otp_fragment_resend_button)} ($minuteFix:$secondFix)"
    }

    private fun startCountDown(countDown: Long) {
        // Cancelling first keeps a single countdown running when a resend restarts it.
        timer?.cancel()
        timer = object : CountDownTimer(countDown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                handleTimeIntervalStarted()
                // Integer division floors, so 90500 ms left shows as 90 seconds.
                lastCountDownTimer = millisUntilFinished / 1000
                renderTimer(lastCountDownTimer)
            }

            override fun onFinish() {
                handleTimeIntervalFinished()
            }
        }
        (timer as CountDownTimer).start()
    }

    /**
     * Re-applied on every tick so the link, toolbar navigation and back gate stay disabled for the
     * whole countdown.
     */
    private fun handleTimeIntervalStarted() = runSafe {
        binding.tvResend.apply {
            setTextColor(Color.parseColor("#669ED4"))
            // This isEnabled belongs to tvResend; the one after the block is the fragment's
            // back-navigation flag.
            isEnabled = false
        }
        binding.toolbar.setNavigationDrawable(false)
        isEnabled = false
    }

    /**
     * Restores the plain resend label and colour and re-enables both the link and back navigation.
     */
    private fun handleTimeIntervalFinished() = runSafe {
        binding.tvResend.apply {
            text = getString(R.string.otp_fragment_resend_button)
            setTextColor(Color.parseColor("#005EB8"))
            isEnabled = true
        }
        isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // After a countdown has finished, lastCountDownTimer is the last tick's value; Android's
        // CountDownTimer finishes straight away when started with zero milliseconds.
        if (!isLimit && timer == null) {
            // lastCountDownTimer holds seconds, the timer takes milliseconds
            startCountDown(lastCountDownTimer * 1000L)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the field, not just cancelling, is what signals onResume to restart.
        timer?.cancel()
        timer = null
    }

    fun handleVerifyLiveData(profileResponse: ProfileResponse) {
        // Only an explicit true completes the flow; false or null leaves the user on this screen.
        if (profileResponse.isActivated == true) {
            args.param.onVerifySuccess()
            findNavController().popBackStack()
        }
    }

    fun handleResendLiveData(resendOtpResponse: ResendActivationCodeResponse) {
        // A missing resendInSecond becomes 0, so the countdown finishes straight away and resend
        // is offered at once.
        startCountDown(resendOtpResponse.resendInSecond.orZero() * 1000L)
    }

    override fun onBackPressed() {
        // Back presses are ignored while the countdown keeps the flag false.
        if (isEnabled) super.onBackPressed()
    }

    fun setDescriptionTextToSMS() {
        binding.tvSentDescription.text = getString(R.string.otp_fragment_page_description_sms)
    }

    /**
     * Only the SMS failover value fills the title, description and button text; any other value,
     * including null, leaves them blank and returns before a modal is built.
     */
    fun handleOtpFailure(otpFailedBy: Int?) {

        var title = ""
        var desc = ""
        var cta = ""

        if (otpFailedBy != null &&
            otpFailedBy == FailoverOtpEnum.SMS_FAILOVER.value
        ) {
            title = getString(R.string.modal_otp_fail_sent_via_sms_title)
            desc = getString(R.string.modal_otp_fail_sent_via_sms_description)
            cta = getString(R.string.modal_otp_fail_button_okay)
        }

        if (title.isBlank() || desc.isBlank() || cta.isBlank()) return

        ModalParam(
            title = title,
            description = desc,
            primaryButtonText = cta,
            imageRes = R.drawable.ic_otp_fail
        ).apply {
            // Tapping the button switches the description to the SMS wording, matching the
            // failover channel.
            onPrimaryClicked = {
                if (otpFailedBy != null &&
                    otpFailedBy == FailoverOtpEnum.SMS_FAILOVER.value
                ) setDescriptionTextToSMS()
            }
        }.also { param ->
            showModal(
                param = param,
                isUseTop = true,
                tag = "OTP_FAIL_MODAL"
            )
        }
    }

    companion object

}
