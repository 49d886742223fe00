/*
 * Links an OVO wallet as a payment method. The screen shows the user's phone number and a terms
 * text with a tappable link, and a checkbox switches the Next button on and off. Tapping Next asks
 * the view model for a web view URL. Its observer then opens the payment web view with a success
 * URL and the OVO type attached. The outcome arrives either as a fragment result or through the
 * wallet LiveData. Each path shows a snackbar and pops the back stack.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentovo

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.databinding.AddPaymentOvoFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPaymentOvoFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws, so every use must come after the view is
     * created.
     */
    private lateinit var binding: AddPaymentOvoFragmentBinding

    private val viewModel: AddPaymentOvoViewModel by viewModel()
    private val args: AddPaymentOvoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AddPaymentOvoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed instead
     * of outliving it.
     */
    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
            networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
            loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)

            webViewUrlLiveData.observeNonNull(viewLifecycleOwner, ::handleWebViewUrl)
            loginRegisterLiveData.observeNonNull(viewLifecycleOwner, ::handleLogin)
        }
    }

    override fun initPage() {
        super.initPage()

        // The logo is loaded only when a URL was passed in; if loading fails, the bundled OVO
        // drawable is shown instead.
        args.logoUrl?.let {
            binding.ivovo.loadImageNoCache(
                url = it,
                error = R.drawable.ic_ovo_horizontal
            )
        }

        binding.toolbar.initialize(this)
            .setTitle(getString(R.string.add_ovo_title))
            .setActionButtonEnable(true)
            .setNavigationOnClickListener {
                onBackPressed()
            }

        // With no user, the phone number is left empty.
        binding.tvPhoneNumber.text = UserUtil.getUser()?.phone.orEmpty()
        initClickableSpan()

        binding.btnNext.setOnClickListener { onAccept() }

        // The button's enabled state follows the checkbox both ways, so unchecking the terms
        // disables Next again.
        binding.checkTnc.setOnCheckedChangeListener { _, isChecked ->
            binding.btnNext.isEnabled = isChecked
        }

        // A missing result flag reads as false through getBoolean, so it shows the error message.
        // Success or failure, this screen then leaves the back stack.
        setFragmentResultListener(ADD_CC_RC) { _, bundle ->
            if (bundle.getBoolean(ADD_PAYMENT_RESULT)) {
                showSuccessSnackbar(getString(R.string.add_ovo_success))
            } else {
                showErrorSnackbar(getString(R.string.add_ovo_error))
            }
            findNavController().popBackStack()
        }
    }

    private fun handleWebViewUrl(webViewUrl: WebViewUrl) {
        // The success URL is appended as a query parameter, so a url "A" with successUrl "B"
        // becomes "A?successUrl=B". The payment type is forced to OVO whatever the view model
        // sent.
        val updatedUrl = webViewUrl.copy(
            url = (webViewUrl.url.orEmpty()) + "?successUrl=${webViewUrl.successUrl}",
            paymentType = PaymentMethodEnum.OVO.type
        )

        val direction = AddPaymentOvoFragmentDirections.actionToWebViewSnapPaymentFragment(
            param = updatedUrl,
            title = getString(R.string.add_ovo_title),
            dismissButtonRes = R.drawable.ic_24dp_close
        )
        findNavController().navigateSlideHorizontal(direction)
    }

    /**
     * A non-null wallet counts as success. The tracking data comes from the payment method
     * currently selected in PaymentUtil, not from the wallet itself.
     */
    private fun handleLogin(loginRegister: Wallet?) {
        if (loginRegister != null) {
            // With no selected payment method, the tracking event is skipped but the success
            // snackbar still shows.
            PaymentUtil.getSelected()?.let {
                var cardBin = ""

                if (PaymentMethodUtils.isCC(it.type)) {
                    // Takes the first six characters of the card display as the BIN; a shorter
                    // display is taken whole.
                    cardBin = it.display.orEmpty().take(6)
                }

                trackingEventHelper.paymentSaveEvent(
                    trackingType = TrackerTypeEnum.CLEVERTAP.value,
                    param = TrackingEventHelper.Params(
                        binCode = cardBin,
                        paymentMethod = it.type.orEmpty(),
                    )
                )
            }
            showSuccessSnackbar(getString(R.string.add_ovo_success))
        } else {
            showErrorSnackbar(getString(R.string.add_ovo_error))
        }
        // The two pops remove two destinations from the back stack: this screen and the one
        // beneath it.
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    private fun initClickableSpan() {
        // Both spans target the same pattern text. The colour span carries the click handler that
        // opens the terms, and the typeface span sets the medium font.
        val spans = arrayListOf<Pair<String, Any>>()

        spans.add(
            Pair(
                getString(R.string.add_ovo_tnc_pattern),
                ColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.primary),
                    false,
                ) {
                    handleOpenTermsAndCondition()
                }
            )
        )

        // The font span is added only when the font resolves; otherwise the link keeps the default
        // typeface.
        ResourcesCompat.getFont(requireContext(), R.font.ubuntu_medium)?.let {
            spans.add(
                Pair(getString(R.string.add_ovo_tnc_pattern), TypefaceSpan(it))
            )
        }

        binding.tvTnc.text = SpanUtils.createSpans(
            text = getString(R.string.add_ovo_tnc),
            spanSpecs = spans
        )
        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.tvTnc.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun handleOpenTermsAndCondition() {
        val resourceIdentifierEnum: FileResourceIdentifierEnum =
            if (LocaleHelper.retrieveAppLanguage(requireContext(), "in") == "en") {
                FileResourceIdentifierEnum.OVO_TNC_EN
            } else {
                FileResourceIdentifierEnum.OVO_TNC_ID
            }
        val direction = AddPaymentOvoFragmentDirections.actionToWebViewFragment(
            title = getString(R.string.terms_and_condition_title),
            dismissButtonRes = R.drawable.ic_24dp_close,
            fileResourceIdentifier = resourceIdentifierEnum
        )
        findNavController().navigateSlideHorizontal(direction)
    }

    private fun onAccept() {
        // This only starts the request. Navigation happens later, when webViewUrlLiveData emits
        // and handleWebViewUrl runs.
        viewModel.getWebViewUrl()
    }

    companion object {
        /**
         * ADD_CC_RC is the request key the result listener waits on, and ADD_PAYMENT_RESULT is the
         * Boolean it reads from the result bundle.
         */
        private const val ADD_CC_RC = "result_add_payment"
        private const val ADD_PAYMENT_RESULT = "status_add_payment"
    }
}
