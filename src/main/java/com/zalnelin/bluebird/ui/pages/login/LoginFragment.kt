/*
 * Handles the password step of sign-in for a phone number and session token passed in as
 * navigation arguments. The password field is built on an InputTextViewWidget, and LoginViewModel
 * does the sign-in, validation and tracking; the fragment only observes the view model's LiveData
 * and reacts. A failed login is mapped to a snackbar and, for repeated failures, a banner whose
 * content and soft-ban expiry are stored in StateUtil. That stored state is read again by
 * bindDataToBannerWidget and onResume, which rebuild the banner and restart a countdown that keeps
 * the login button disabled until the expiry. "Forgot password" asks the view model to check the
 * phone number, then navigates to the OTP screen.
 */
package com.zalnelin.bluebird.ui.pages.login

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.common.models.BannerInfo
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.databinding.LoginFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.otp.OtpParam
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.EditTextUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.isNotNullOrZero
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.runSafe
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.ErrorDataResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Screen state lives partly here (timer, enable flag) and partly in StateUtil, so the banner
 * survives leaving and re-entering the screen until onDestroy clears it.
 */
class LoginFragment : BasePage() {

    /**
     * The view model is supplied by Koin and scoped to this fragment.
     */
    val viewModel: LoginViewModel by viewModel()
    lateinit var binding: LoginFragmentBinding
    private lateinit var rootView: ViewGroup
    /**
     * Provides sessionToken, phoneNumber, countryNumberCode, countryCode and regionCode; any of
     * them may be null and is defaulted where used.
     */
    val args: LoginFragmentArgs by navArgs()
    private lateinit var passwordColumn: InputTextViewWidget
    /**
     * Seconds left at the most recent timer tick; banner visibility in both timer handlers is
     * derived from it, and onFinish does not update it.
     */
    private var lastCountDownTimer: Long = 0
    private var timer: CountDownTimer? = null
    /**
     * Cleared while a soft-ban countdown runs, so typing a valid password cannot re-enable the
     * login button during the ban.
     */
    private var isEnabled = true
    /**
     * Divisor used to round a millisecond duration down to whole seconds, e.g. 90500 ms becomes
     * (90500 / 1000) * 1000 = 90000 ms.
     */
    private var START_MILLI_SECONDS = 1000L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false)

        // Kept as a ViewGroup so the insets listener in onViewCreated can pad the root.
        rootView = binding.root as ViewGroup
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom padding follows the keyboard when it is shown and the navigation bar otherwise,
        // e.g. IME 0 and nav bar 48 gives padding 48. The insets are returned unconsumed so
        // children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, if (imeHeight<=0){
                navigationHeight
            }else{
                imeHeight
            })
            insets
        }
        mainView(binding, viewModel)
    }

    /**
     * Wires the toolbar, every view-model observer, the password field, both buttons and the
     * banner; onViewCreated calls it once per view.
     */
    fun mainView(binding: LoginFragmentBinding, model: LoginViewModel) {
        useContext { context ->
            binding.toolbar.initialize(this).setActionButtonEnable(true).setDivider(false).setNavigationOnClickListener {
                model.sendLoginClickEvent(null)
                model.trackInputPasswordClickBackEvent("ARG_FROM_LOGIN_SCREEN", getLanguage())
                onBackPressed()
            }

            binding.apply {
                // Uses plain observe, not observeNonNull, so a null string id reaches
                // handlePasswordFieldValidation and is passed on as a null message.
                model.passwordValidationLiveData.observe(viewLifecycleOwner, this@LoginFragment::handlePasswordFieldValidation)
                model.loginLiveData.observeNonNull(viewLifecycleOwner, this@LoginFragment::gotoMain)
                model.genericErrorLiveData.observeNonNull(viewLifecycleOwner, this@LoginFragment::handleGenericError)
                model.networkErrorLiveData.observeNonNull(viewLifecycleOwner, this@LoginFragment::handleNetworkError)
                model.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) {
                    handleLoadingWidget(it)
                }
                model.requestDataSentEventLiveData.observeNonNull(viewLifecycleOwner, this@LoginFragment::handleLoginClickedEvent)
                model.onCheckPhoneNumberLiveData.observeNonNull(viewLifecycleOwner, this@LoginFragment::handleCheckPhoneNumber)
                model.showReachedOTPLimitLiveData.observeAction(viewLifecycleOwner, this@LoginFragment::handleReachedOTPLimit)
                // The helper is handed to the view model before the screen-view tracking call just
                // below.
                model.trackingEventHelper = trackingEventHelper

                model.trackInputPasswordScreenEvent("ARG_FROM_LOGIN_SCREEN", getLanguage())

                itvPassword.let { item ->
                    val inputTextView = InputTextViewWidget(context, item)
                    inputTextView.apply {
                        title().text = getString(R.string.login_password)
                        value().apply {
                            hint = getString(R.string.login_min_character_hint)
                            // The password input type changes the typeface, so the next line sets
                            // it back to the default; transformation is left null here and applied
                            // by the toggle at the end of this block.
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            typeface = Typeface.DEFAULT
                            transformationMethod = null
                            imeOptions = EditorInfo.IME_ACTION_DONE
                            EditTextUtils.disableCopyPasteOperations(this)
                            // The keyboard is shown or hidden through the window insets controller
                            // as focus changes; on blur the unfocused look is used only for a
                            // non-empty password that passes validation.
                            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                val controller = ViewCompat.getWindowInsetsController(requireView())
                                if (hasFocus) {
                                    controller?.show(WindowInsetsCompat.Type.ime())
                                    showFocusedStatePrimaryLine()
                                } else {
                                    controller?.hide(WindowInsetsCompat.Type.ime())
                                    if (text.isNotEmpty() && isValidatePassword()) showUnfocusedState()
                                }
                            }
                            // Only onTextChanged is used, to recolour the title on every edit.
                            addTextChangedListener(object : TextWatcher {
                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                    onPasswordChangeListener(s)
                                }

                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                                override fun afterTextChanged(s: Editable?) {}
                            })

                            // strip any whitespace typed into the password
                            filters = arrayOf(
                                    InputFilter { source, _, _, _, _, _ ->
                                        source.toString().filter { !it.isWhitespace() }
                                    },
                            )

                            // Toggles visibility when a touch is released on the right-hand
                            // drawable; returning false lets the EditText still handle the touch
                            // for focus and cursor placement.
                            setOnTouchListener { _, event ->
                                if (event.action == MotionEvent.ACTION_UP) {
                                    if (handleRightDrawableTouch(event)) {
                                        onTogglePasswordVisibility()
                                    }
                                }
                                return@setOnTouchListener false
                            }
                            showKeyboard(this)
                        }
                    }
                    // Must be assigned before the toggle below, which reads the lateinit
                    // passwordColumn. Since transformationMethod was set to null above, that first
                    // toggle treats the text as visible, so it applies
                    // PasswordTransformationMethod and the light-grey icon and the field opens
                    // masked.
                    passwordColumn = inputTextView
                    onTogglePasswordVisibility()
                    inputTextView.setTextBehaviour(
                            {
                                inputTextView.clearIcon().isVisible = inputTextView.value().text.isNotEmpty()
                                // Login is enabled only when all three hold: the password
                                // validates, it is non-empty, and no countdown is running.
                                binding.btnLogin.isEnabled = isValidatePassword() && inputTextView.value().text.isNotEmpty() && isEnabled
                            },
                            {},
                    )
                    inputTextView.clearIcon().setOnClickListener {
                        // Clearing the text triggers the text behaviour above, which hides the
                        // clear icon and disables login again.
                        passwordColumn.value().setText("")
                    }
                }
                btnLogin.setOnClickListener {
                    // The sign-in request is sent only when a session token was passed in, but the
                    // click is tracked in every case.
                    args.sessionToken?.also {
                        hideKeyboard()
                        model.getFirebaseTokenBeforeSignIn(it, passwordColumn.value().text.toString())
                    }

                    model.trackLoginClickLoginEvent("ARG_FROM_LOGIN_SCREEN")
                }
                tvForgotPassword.setOnClickListener {
                    // The full number is the country dial code followed by the local number, with
                    // either part empty when its argument is null, e.g. "+62" and "8123" give
                    // "+628123".
                    val phoneNumber = "${args.countryNumberCode ?: ""}${args.phoneNumber ?: ""}"
                    val countryCode = args.countryNumberCode ?: ""
                    val regionCode = args.regionCode ?: ""
                    model.onCheckPhoneNumber(phoneNumber, countryCode, regionCode)
                    model.trackInputPasswordClickForgotPasswordEvent("ARG_FROM_LOGIN_SCREEN")
                }
                bindDataToBannerWidget()
            }
        }
    }

    /**
     * Splits the remaining seconds for the soft-ban banner, e.g. 125 gives minutes 2 and seconds
     * 5. When minutes is 0 the minutes text stays empty, so the banner string receives "" and the
     * seconds alone.
     */
    private fun renderTimer(timeInSecond: Long) {
        var textRemaining = ""
        val numberOfSecondsInMinute = 60L
        val minutes = timeInSecond / numberOfSecondsInMinute
        val seconds = timeInSecond % numberOfSecondsInMinute
        val minutesStr = minutes.toString().takeLast(2)
        val secondsStr = seconds.toString().takeLast(2)
        if (minutes > 0) {
            textRemaining = String.format(getString(R.string.login_banner_error_password_minutes), minutesStr)
        }

        binding.textBanner.apply {
            text = this@LoginFragment.context?.let {
                StringFormatUtils.setStringBoldWithMultipleData(it, R.string.login_banner_error_password, textRemaining, secondsStr)
            }
        }
        binding.icBanner.setImageResource(R.drawable.ic_banner_softban)
    }

    /**
     * The argument is passed to CountDownTimer as milliseconds, as both callers supply. Any
     * previous timer is cancelled first so only one countdown ticks, once per second; onTick's
     * value is converted to seconds before it is stored and rendered.
     */
    private fun startCountDown(timeInSecond: Long) {
        timer?.cancel()
        timer = object : CountDownTimer(timeInSecond, 1000L) {
            override fun onTick(timeInSecond: Long) {
                lastCountDownTimer = timeInSecond / 1000
                renderTimer(timeInSecond / 1000)
                // The button is disabled again on each tick, so nothing re-enables it partway
                // through the ban.
                handleTimeIntervalStarted()
            }

            override fun onFinish() {
                handleTimeIntervalFinished()
            }
        }.start()
    }

    private fun handleTimeIntervalStarted() {
        // Wrapped in runSafe because the timer can fire when the binding is no longer usable.
        runSafe {
            binding.btnLogin.isEnabled = false
            isEnabled = false
            binding.bannerTopInfoContainer.isVisible = !lastCountDownTimer.isNullOrZero()
        }
    }

    private fun handleTimeIntervalFinished() {
        runSafe {
            binding.btnLogin.isEnabled = true
            isEnabled = true
            // Banner visibility here uses the last tick's value, which onFinish does not reset.
            binding.bannerTopInfoContainer.isVisible = !lastCountDownTimer.isNullOrZero()
        }
    }

    override fun onResume() {
        // The countdown is restarted from the stored expiry each time the screen resumes, because
        // onPause cancels it, so the remaining time reflects the real clock.
        // bindDataToBannerWidget may start it again, which is harmless because startCountDown
        // cancels the previous timer.
        val time = getDiffSoftBanTimeWithNow(StateUtil.getWrongPasswordSoftBanTime())
        if (time.isNotNullOrZero()) {
            val remainingMilliSec = START_MILLI_SECONDS
            startCountDown((time / remainingMilliSec) * remainingMilliSec)
        }
        bindDataToBannerWidget()
        super.onResume()
    }

    /**
     * The language defaults to "in"; any language other than "en" takes the id texts. Responses
     * matching none of the three flags get only the click event.
     */
    override fun handleGenericError(response: GenericErrorResponse) {
        useContext { context ->
            viewModel.sendLoginClickEvent(response.errorCode)
            val remainingAttempt = response.errorData?.remainingAttempt.orZero()
            val snackbarMessage = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                response.localizedMessage?.en
            } else {
                response.localizedMessage?.id
            }
            val bannerMessage = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                response.errorData?.localizedMessage?.en
            } else {
                response.errorData?.localizedMessage?.id
            }

            when {
                // Plain wrong password: red title and error snackbar, with no banner. The attempts
                // event is tracked only when a positive count came back.
                response.isWrongPasswordLogin -> {
                    binding.itvPassword.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.tomato))
                    showErrorSnackbar(snackbarMessage.orDash())
                    passwordColumn.clearIcon().visibility = View.GONE
                    if (!remainingAttempt.isNullOrZero()) {
                        viewModel.trackInputPasswordWrongPassAlertEvent(remainingAttempt)
                    }
                }
                // For this failure band the banner is also shown, and its data and expiry are
                // persisted through updateDataBanner before the banner is rebuilt from that stored
                // state.
                response.isWrongPasswordLogin3until4 -> {
                    binding.itvPassword.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.tomato))
                    showErrorSnackbar(snackbarMessage.orDash())
                    setMessage(bannerMessage.toString(), true, R.drawable.ic_banner_warning_info)
                    updateDataBanner(R.drawable.ic_banner_warning_info, response.errorCode, response.errorData)
                    bindDataToBannerWidget()
                    passwordColumn.clearIcon().visibility = View.GONE
                    if (!remainingAttempt.isNullOrZero()) {
                        viewModel.trackInputPasswordWrongPassAlertEvent(remainingAttempt)
                    }
                }
                // All attempts used: login is disabled at once. Rebinding the banner then starts
                // the countdown from the persisted softBannedExpiredAt when it differs from now
                // and the stored phone matches this screen's.
                response.isWrongPasswordLogin5X -> {
                    viewModel.trackInputPasswordNoAttemptAlertEvent()
                    binding.itvPassword.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.tomato))
                    showNeutralSnackbar(snackbarMessage.orDash())
                    binding.btnLogin.isEnabled = false
                    setMessage(bannerMessage.toString(), true, R.drawable.ic_banner_softban)
                    updateDataBanner(R.drawable.ic_banner_softban, response.errorCode, response.errorData)
                    bindDataToBannerWidget()
                    passwordColumn.clearIcon().visibility = View.GONE
                }
            }
        }
    }

    /**
     * isWarningInfo selects the orange palette and the other value selects the blue one. Setting
     * the icon is wrapped so an unusable resource id, such as the 0 that orZero can supply, leaves
     * the previous icon instead of throwing. isShowWarningCarousel only hides the text view.
     */
    fun setMessage(message: CharSequence, isWarningInfo: Boolean, icons: Int = R.drawable.ic_info_banner, isShowWarningCarousel: Boolean = false) {
        useContext { context ->
            binding.textBanner.apply {
                text = message
                isVisible = !isShowWarningCarousel
            }
            if (isWarningInfo) {
                binding.bannerTopInfoContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOrangeWhite))
                binding.textBanner.setTextColor(ContextCompat.getColor(context, R.color.redColorOrange))
                binding.btnCloseBanner.setImageResource(R.drawable.ic_close_button_orange)
                try {
                    binding.icBanner.setImageResource(icons)
                } catch (e: Exception) {
                }
            } else {
                binding.bannerTopInfoContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlueWhite))
                binding.textBanner.setTextColor(ContextCompat.getColor(context, R.color.primary))
                binding.btnCloseBanner.setImageResource(R.drawable.ic_close_button_blue)
                try {
                    binding.icBanner.setImageResource(icons)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Rebuilds the banner from the BannerInfo stored in StateUtil, so it can run on first view, on
     * resume and after an error with the same result.
     */
    fun bindDataToBannerWidget() {
        useContext { context ->
            val data = StateUtil.getShowInfoBanner()
            val bannerMessage = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                data.errorData?.localizedMessage?.en
            } else {
                data.errorData?.localizedMessage?.id
            }
            setMessage(bannerMessage.orDash(), true, data.icons.orZero())

            val diffTime = getDiffSoftBanTimeWithNow(StateUtil.getWrongPasswordSoftBanTime())
            // The countdown is tied to a phone number: a stored ban for a different number does
            // not disable login here.
            if (diffTime.isNotNullOrZero() && data.phone == args.phoneNumber) {
                val remainingMilliSec = START_MILLI_SECONDS
                startCountDown((diffTime / remainingMilliSec) * remainingMilliSec)
            }
            setVisibilityBanner(data)
            data.errorData?.run {
                // For a soft ban the localized message set above stays; otherwise a positive
                // remaining-attempt count replaces it with the wrong-password text.
                if (softBan.orFalse()) {
                    Unit
                } else {
                    if (!remainingAttempt.isNullOrZero()) {
                        setTextBanner(data)
                    }
                }
            }
        }
    }

    /**
     * Returns the expiry minus now in milliseconds, which is negative for an expiry already past.
     * A null date leaves futureDate at the current time, so the result is about zero.
     */
    private fun getDiffSoftBanTimeWithNow(date: String?): Long {
        try {
            val dateFormatter = date?.let {
                DateUtils.stringToDate(it, DateUtils.DATE_FORMAT_UTC)
            }
            val currentDate = Calendar.getInstance()
            val futureDate = Calendar.getInstance()
            if (dateFormatter != null) {
                futureDate.time = dateFormatter
            }

            return futureDate.timeInMillis - currentDate.timeInMillis
        } catch (e: Exception) {
            // a date that cannot be parsed counts as no remaining time
        }
        return 0
    }

    /**
     * Shows the remaining-attempt count in bold inside the wrong-password string; with no context
     * the text becomes null.
     */
    private fun setTextBanner(data: BannerInfo) {
        binding.textBanner.apply {
            text = this@LoginFragment.context?.let { context ->
                StringFormatUtils.setStringBoldWithData(context, R.string.login_banner_wrong_password, data.errorData?.remainingAttempt.toString())
            }
        }
    }

    /**
     * Persists the banner for this phone number together with the soft-ban expiry, which onResume
     * and bindDataToBannerWidget read back.
     */
    fun updateDataBanner(icons: Int, errorCode: String?, errorData: ErrorDataResponse?) {
        StateUtil.setShowInfoBanner(BannerInfo(
            icons,
            args.phoneNumber.toString(),
            errorCode,
            errorData,
        ))

        StateUtil.setWrongPasswordSoftBanTime(errorData?.softBannedExpiredAt)
    }

    fun setVisibilityBanner(data: BannerInfo) {
        // This DateUtils helper, not this fragment's private method of the same name, supplies the
        // value passed to the view model, which makes the visibility decision.
        val diffTimeHour = DateUtils.getDiffSoftBanTimeWithNow(data.errorData?.softBannedExpiredAt)
        binding.bannerTopInfoContainer.isVisible = viewModel.bannerVisibility(
            args.phoneNumber.orEmpty(),
            data.errorCode,
            data.errorData,
            data.phone,
            diffTimeHour,
        )
    }

    override fun onPause() {
        // The timer is stopped while the screen is not visible and rebuilt in onResume.
        timer?.cancel()
        super.onPause()
    }

    override fun onDestroy() {
        // Only the banner record is removed here; the stored soft-ban time remains in StateUtil.
        StateUtil.removeShowInfoBanner()
        timer?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        timer?.cancel()
        super.onBackPressed()
    }

    private fun isValidatePassword(): Boolean =
            viewModel.isValidatePassword(passwordColumn.value().text.toString())

    private fun handlePasswordFieldValidation(stringId: Int?) {
        // Resolves the string id to text; a null id is passed on as a null message.
        passwordColumn.showErrorStateLogin(stringId?.let { getString(it) })
    }

    /**
     * The title is reset to the primary colour on every change and turned red only for non-empty
     * text that fails validation.
     */
    private fun onPasswordChangeListener(text: CharSequence?) {
        val editText = passwordColumn.value()
        passwordColumn.title().setTextColor(ContextCompat.getColor(editText.context, R.color.primary))
        if (text?.isNotEmpty()!! && !isValidatePassword()) {
            passwordColumn.title().setTextColor(ContextCompat.getColor(editText.context, R.color.tomato))
        }
    }

    private fun onTogglePasswordVisibility() {
        val editText = passwordColumn.value()
        // A non-null transformation method means the text is currently masked.
        val isPasswordHidden = editText.transformationMethod != null
        editText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (isPasswordHidden) R.drawable.ic_visible else R.drawable.ic_invisible_light_grey,
                0,
        )
        // Changing the transformation method resets the cursor, so the selection is saved here and
        // restored afterwards.
        val start = editText.selectionStart
        val end = editText.selectionEnd
        editText.transformationMethod = if (isPasswordHidden) null else PasswordTransformationMethod()
        editText.setSelection(start, end)
    }

    /**
     * With a null user the profile and success tracking are skipped, but the extras are still
     * cleared and navigation to the main screen still happens.
     */
    fun gotoMain(user: User?) {
        user?.also {
            val language = getString(R.string.general_language)
            trackingEventHelper.setUserProfile(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(user = it, language = language))

            val lang = getString(R.string.general_language)
            trackingEventHelper.setUserProfile(TrackerTypeEnum.SMARTECH.value, TrackingEventHelper.Params(user = it, language = lang))

            viewModel.trackLoginSuccessEvent(it)
        }

        // These extras are removed from the activity intent so later reads of the intent no longer
        // see them.
        activity?.intent?.removeExtra("ARG_SUCCESS_LOGOUT")
        activity?.intent?.removeExtra("ARG_SUCCESS_LANGUAGE")
        findNavController().navigateSlideHorizontal(LoginFragmentDirections.actionToMainFragment(MainParam()), R.id.mainFragment, true)
    }

    fun handleLoginClickedEvent(params: TrackingEventHelper.Params) {
        // Forwards the view model's login-click parameters to the Google Analytics tracker.
        trackingEventHelper.loginClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, params)
    }

    /**
     * Starts the forgot-password OTP flow over WhatsApp. A missing verification token becomes
     * empty and a missing resend time becomes 0.
     */
    private fun handleCheckPhoneNumber(checkInModel: CheckInResponse) {
        useContext {
            val phoneNumber = "${args.countryNumberCode ?: ""}${args.phoneNumber ?: ""}"
            val countryCode = args.countryCode ?: ""
            val verificationToken = checkInModel.verificationToken.orEmpty()
            val resendOtpTime = checkInModel.resendOtpTime.orZero()

            findNavController().navigateSlideHorizontal(
                LoginFragmentDirections.actionToOtpFragment(OtpParam(LoginFragment::class.java.simpleName, phoneNumber, countryCode, verificationToken, "WhatsApp", resendOtpTime = resendOtpTime, isFromPage = "forgot_password_flow")),
            )
        }
    }

    /**
     * When the OTP limit is reached, the OTP screen receives only the source screen, phone number
     * and country code, with no token or resend time.
     */
    fun handleReachedOTPLimit() {
        val phoneNumber = "${args.countryNumberCode ?: ""}${args.phoneNumber ?: ""}"
        val countryCode = args.countryCode ?: ""
        val param = OtpParam(
            LoginFragment::class.java.simpleName,
            phoneNumber = phoneNumber,
            countryCode = countryCode,
        )
        findNavController().navigateSlideHorizontal(
            LoginFragmentDirections.actionToOtpFragment(param),
        )
    }
}
