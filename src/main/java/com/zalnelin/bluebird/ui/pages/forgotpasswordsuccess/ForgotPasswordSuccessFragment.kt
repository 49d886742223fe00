/*
 * Runs the screen shown after a password-reset email is sent: it masks the email in the
 * description and runs a 60-second countdown that keeps the resend link grey. When the countdown
 * ends, the link turns clickable, asks the view model to resend and restarts the countdown. The
 * CountDownTimer rebuilds the resend text on every tick and on finish. lastCountDownTimer keeps
 * the seconds left, so onResume can restart the timer after onPause cancels it. View-model
 * LiveData drives the resend snackbar, error handling, the loading widget and tracking events.
 */
package com.zalnelin.bluebird.ui.pages.forgotpasswordsuccess

import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse
import com.zalnelin.bluebird.databinding.ForgotPasswordSuccessFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isNotNullOrZero
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.runSafe
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordSuccessFragment : BasePage() {

    lateinit var binding: ForgotPasswordSuccessFragmentBinding
    private var timer: CountDownTimer? = null
    /**
     * Seconds left on the countdown. It is set by startCountDown and by each tick, and read by
     * onResume to restart the timer.
     */
    private var lastCountDownTimer = 0L
    val viewModel by viewModel<ForgotPasswordSuccessViewModel>()
    val args by navArgs<ForgotPasswordSuccessFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.forgot_password_success_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(
        binding: ForgotPasswordSuccessFragmentBinding,
        model: ForgotPasswordSuccessViewModel
    ) {
        // Every observer is tied to viewLifecycleOwner, so it stops when the fragment's view is
        // destroyed.
        observeNonNull(model.forgotPasswordLiveData, viewLifecycleOwner, ::forgotPasswordEmail)

        observeNonNull(model.genericErrorLiveData, viewLifecycleOwner, ::handleGenericError)
        observeNonNull(model.networkErrorLiveData, viewLifecycleOwner, ::handleNetworkError)
        observeNonNull(model.loadingWidgetLiveData, viewLifecycleOwner, ::handleLoadingWidget)

        observeNonNull(
            model.requestDataSentEventLiveData,
            viewLifecycleOwner,
            ::handleForgotPasswordVerificationSentEvent
        )

        binding.viewModel = model
        // At first display onResume runs after this and restarts the timer from
        // lastCountDownTimer, which is 60 unless a tick has already lowered it.
        startCountDown(60 * 1000L)

        binding.tvDesc.text = getString(
            R.string.forgot_password_desc_sent_to_email,
            StringFormatUtils.setMaskString(args.email)
        )
    }

    private fun startCountDown(countDown: Long) {
        // Cancelling first keeps a single timer writing to the resend text, since mainView,
        // onResume and the resend click all start one.
        timer?.cancel()
        // Seeding the value here means an onResume before the first tick restarts with the full
        // time, for example 60000 ms gives 60.
        lastCountDownTimer = countDown / 1000
        timer = object : CountDownTimer(countDown, 1000) {
            // initSendAgainText gets a null countDown here, which picks the primary-coloured,
            // clickable span and a text with no counter.
            override fun onFinish() {
                runSafe {
                    initSendAgainText(binding, viewModel)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, for example 59400 ms becomes 59 seconds.
                lastCountDownTimer = millisUntilFinished / 1000
                runSafe {
                    initSendAgainText(binding, viewModel, millisUntilFinished / 1000)
                }
            }
        }.start()
    }

    /**
    binding : binding widget
    model: view model
    countDown : countdown value in seconds

    function to manage send again click event
     */
    fun initSendAgainText(
        binding: ForgotPasswordSuccessFragmentBinding,
        model: ForgotPasswordSuccessViewModel,
        countDown: Long? = null
    ) {
        useContext { context ->
            val clickable =
                if (countDown?.isNotNullOrZero() == true) getString(R.string.forgot_password_no_receive_link_send_again) to ColorSpan(
                    ContextCompat.getColor(context, R.color.greySolidDisabled), false
                ) {}
            else getString(R.string.forgot_password_no_receive_link_send_again) to ColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.primary
                ), false
            ) {
                // The resend uses the email passed in the navigation arguments, or an empty string
                // if that is null. The description text uses the same email.
                model.forgotPassword(args.email.orEmpty())
                // Restarting turns the link grey again and resets lastCountDownTimer to 60.
                startCountDown(60 * 1000L)
            }

            // The medium font is added only when getFont returns a font. Otherwise the text keeps
            // just the colour span.
            val typeface = ResourcesCompat.getFont(context, R.font.ubuntu_medium)?.let {
                getString(R.string.forgot_password_no_receive_link_send_again) to CustomTypeFaceSpan(
                    it
                )
            }

            // Each pair holds the text to style and the span to put on it. Both pairs name the
            // same send-again string.
            val spans = mutableListOf<Pair<String, Any>>(clickable)
            typeface?.let { spans.add(it) }

            binding.tvSendLinkAgain.text =
                SpanUtils.createSpans(sendLinkAgainContent(countDown), spans)
            // Without LinkMovementMethod, taps on the text would not reach a clickable span.
            binding.tvSendLinkAgain.movementMethod = LinkMovementMethod.getInstance()
            // The OK listener is set inside this method, so it exists only once the timer has
            // ticked or finished. Each later call sets it again.
            binding.btnOke.setOnClickListener {
                val toOnBoardingFragment =
                    ForgotPasswordSuccessFragmentDirections.actionToOnBoardingFragment()
                findNavController().navigateSlideHorizontal(
                    toOnBoardingFragment,
                    R.id.onBoardingFragment,
                    true
                )
            }
        }

    }

    /**
    countdown : countdown value

    function to generate send again content
     */
    fun sendLinkAgainContent(countDown: Long?): String {
        // The count shown is the remainder after dividing by 60, for example 45 gives "(45)". A
        // full 60 gives 0, which shows no counter even though the link is still grey.
        val countDownToMinute = countDown?.rem(60) // 60 seconds value
        val linkAgainDesc = getString(
            R.string.forgot_password_no_receive_link,
            if (countDownToMinute.isNotNullOrZero()) "($countDownToMinute)" else ""
        )

        return linkAgainDesc
    }


    private fun forgotPasswordEmail(forgotPasswordResponse: ForgotPasswordResponse) {
        // A null success counts as failure, so no snackbar is shown.
        if (forgotPasswordResponse.success == true) {
            showSuccessSnackbar(getString(R.string.forgot_password_success_resend))
        }
    }

    /**
     * If paused at 42 seconds, the timer restarts at 42000 ms. A stored 0 starts a zero-length
     * timer whose onFinish shows the clickable link.
     */
    override fun onResume() {
        super.onResume()
        // lastCountDownTimer is kept in seconds, the timer takes milliseconds
        startCountDown(lastCountDownTimer * 1000)
    }

    override fun onPause() {
        super.onPause()
        // The stored seconds survive the cancel, and onResume uses them.
        timer?.cancel()
    }

    /**
     * The tracking event gets the response's error code before the base class handles the error.
     */
    override fun handleGenericError(response: GenericErrorResponse) {
        viewModel.sendForgotPasswordSuccessEvent(
            response.errorCode
        )

        super.handleGenericError(response)
    }

    override fun onBackPressed() {
        // A null error code marks a back press that leaves without an error. Navigation then
        // matches the OK button.
        viewModel.sendForgotPasswordSuccessEvent(null)
        val toOnBoardingFragment =
            ForgotPasswordSuccessFragmentDirections.actionToOnBoardingFragment()
        findNavController().navigateSlideHorizontal(
            toOnBoardingFragment,
            R.id.onBoardingFragment,
            true
        )
    }


    /**
     * Params come from requestDataSentEventLiveData and are sent with the Google Analytics tracker
     * type.
     */
    fun handleForgotPasswordVerificationSentEvent(params: TrackingEventHelper.Params) {
        trackingEventHelper.forgotPasswordEmailPageEvent(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            params
        )
    }

    companion object
}
