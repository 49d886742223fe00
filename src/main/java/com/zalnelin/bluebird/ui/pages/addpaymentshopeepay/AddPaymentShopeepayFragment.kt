/*
 * Runs the screen that links a wallet payment method: it shows the user's phone number, enables
 * Next only while the terms box is checked, and on Next asks the view model for a web view URL.
 * Results come back through view-model LiveData. One URL opens a payment web view whose finish
 * returns here, and the other opens the snap payment web view. When this page is opened with a
 * finishUrl argument, its authCode query value is sent to loginAndRegister. The login result then
 * shows a snackbar and pops two back stack entries.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentshopeepay

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.databinding.AddPaymentShopeepayFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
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
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPaymentShopeepayFragment : BasePage() {

    val viewModel: AddPaymentShopeepayViewModel by viewModel()
    val args: AddPaymentShopeepayFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView, so it must not be read before that call runs.
     */
    lateinit var binding: AddPaymentShopeepayFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            AddPaymentShopeepayFragmentBinding.inflate(inflater, container, false).apply {
                // Lets data-binding expressions that read LiveData from the bound view model
                // refresh with this fragment's lifecycle.
                lifecycleOwner = this@AddPaymentShopeepayFragment
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView()
    }

    private fun mainView() {
        useContext {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and are added again when the view is recreated, without stacking duplicates.
            viewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
            viewModel.networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
            viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) {
                handleLoadingWidget(it)
            }
            viewModel.webViewUrlLiveData.observeNonNull(viewLifecycleOwner, ::handleWebViewUrl)
            viewModel.snapWebViewUrlLiveData.observeNonNull(viewLifecycleOwner, ::handleSnapWebView)
            viewModel.loginLiveData.observeNonNull(viewLifecycleOwner, ::handleLogin)

            binding.viewModel = viewModel

            binding.toolbar.initialize(this)
                .setTitle(getString(R.string.add_shopeepay_title))
                .setActionButtonEnable(true)
                .setNavigationOnClickListener {
                    onBackPressed()
                }
            binding.run {
                tvPhoneNumber.text = UserUtil.getUser()?.phone.orEmpty()

                // Must run after the binding exists, because it writes the spanned terms text into
                // tvTnc.
                initClickableSpan()
                btnNext.setOnClickListener {
                    onAccept()
                }

                // Next follows the checkbox exactly; its state before the first toggle comes from
                // the layout.
                checkTnc.setOnCheckedChangeListener { _, isChecked ->
                    binding.btnNext.isEnabled = isChecked
                }
            }

            // A finish URL whose query holds authCode=abc becomes {reference_number=abc} and
            // triggers login. A URL without authCode gives an empty map and the error snackbar.
            if (args.finishUrl != null) {
                val queryMap = getQueryMap(args.finishUrl!!)
                if (queryMap.isNotEmpty()) {
                    // "in" is the fallback when no app language is stored.
                    var language = LocaleHelper.retrieveAppLanguage(it, "in")
                    // The app's "in" locale code is sent as "id"
                    if (language == "in") {
                        language = "id"
                    }
                    viewModel.loginAndRegister(queryMap, language)
                } else {
                    showErrorSnackbar(getString(R.string.add_shopeepay_error))
                }
            }
        }
    }

    /**
     * Only the authCode parameter is kept, renamed to reference_number. If the string does not
     * parse as an HTTP URL, the result is an empty map. If authCode repeats, the last value wins.
     * An authCode with no value is stored as null, so the map is still non-empty.
     */
    private fun getQueryMap(url: String): Map<String, String?> {
        val queryMap = mutableMapOf<String, String?>()
        val httpUrl = url.toHttpUrlOrNull()
        httpUrl?.let {
            for (i in 0 until it.querySize) {
                if (it.queryParameterName(i) == "authCode") {
                    queryMap["reference_number"] = it.queryParameterValue(i)
                }
            }
        }

        return queryMap
    }

    private fun handleWebViewUrl(webViewUrl: WebViewUrl) {
        // onFinish brings the web view page back to this add-payment page.
        val action =
            AddPaymentShopeepayFragmentDirections.actionToWebViewPaymentFragment(
                url = webViewUrl.url,
                title = getString(R.string.add_shopeepay_title),
                dismissButtonRes = R.drawable.ic_24dp_close,
                fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                finishUrl = "https://www.cabcompany.example/",
                onFinish = R.id.addPaymentShopeepayFragment
            )

        findNavController().navigateSlideHorizontal(action)
    }

    private fun handleSnapWebView(webViewUrl: WebViewUrl) {
        // copy leaves the observed value unchanged and tags the new one with the wallet's payment
        // type for the snap page.
        val paymentWebViewUrl = webViewUrl.copy(paymentType = PaymentMethodEnum.SHOPEE_PAY.type)

        val action =
            AddPaymentShopeepayFragmentDirections.actionToWebViewSnapPaymentFragment(
                param = paymentWebViewUrl,
                title = getString(R.string.add_shopeepay_title),
                dismissButtonRes = R.drawable.ic_24dp_close
            )

        findNavController().navigateSlideHorizontal(action)
    }

    /**
     * A null wallet marks a failed login. A tracking event is sent only on success and only when a
     * payment method is selected.
     */
    private fun handleLogin(wallet: Wallet?) {
        if (wallet != null) {
            val selected = PaymentUtil.getSelected()
            when {
                selected != null -> {
                    val cardPrefix = when {
                        // Only credit-card types send a prefix: the first six characters of the
                        // display, so "123456789012" gives "123456". Every other type sends an
                        // empty string.
                        PaymentMethodUtils.isCC(selected.type) -> (selected.display ?: "").take(6)
                        else -> ""
                    }
                    trackingEventHelper.paymentSaveEvent(
                        trackingType = TrackerTypeEnum.CLEVERTAP.value,
                        param = TrackingEventHelper.Params(
                            paymentMethod = selected.type ?: "",
                            binCode = cardPrefix
                        )
                    )
                }
            }
            showSuccessSnackbar(getString(R.string.add_shopeepay_success))
        } else {
            showErrorSnackbar(getString(R.string.add_shopeepay_error))
        }

        // Runs on both success and failure, so either result leaves this flow by two back stack
        // entries.
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    private fun initClickableSpan() {
        useContext {
            val tncColorSpan = Pair(
                getString(R.string.add_shopeepay_tnc_pattern),
                ColorSpan(ContextCompat.getColor(it, R.color.primary), false, ::handleOpenTermsAndCondition)
            )
            // If the font cannot be loaded, only the color span is applied.
            val tncFontSpan = ResourcesCompat.getFont(it, R.font.ubuntu_medium)
                ?.let { typeface ->
                    getString(R.string.add_shopeepay_tnc_pattern) to TypefaceSpan(typeface)
                }
            // Both spans are keyed on the same pattern string, so the matching part of the terms
            // text is colored, set in the medium font and made clickable.
            binding.tvTnc.text = SpanUtils.createSpans(
                getString(R.string.add_shopeepay_tnc), mutableListOf<Pair<String, Any>>(tncColorSpan).apply {
                    tncFontSpan?.let { add(it) }
                }
            )
            // Without LinkMovementMethod the clickable span would not receive taps.
            binding.tvTnc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun handleOpenTermsAndCondition() {
        useContext { context ->
            val fileIdentifier =
                if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                    FileResourceIdentifierEnum.SHOPEE_PAY_TNC_EN
                } else {
                    FileResourceIdentifierEnum.SHOPEE_PAY_TNC_ID
                }

            val action =
                AddPaymentShopeepayFragmentDirections.actionToWebViewFragment(
                    title = getString(R.string.terms_and_condition_title),
                    dismissButtonRes = R.drawable.ic_24dp_close,
                    fileResourceIdentifier = fileIdentifier
                )

            findNavController().navigateSlideHorizontal(action)
        }
    }

    private fun onAccept() {
        // Nothing navigates here directly. The view model answers through webViewUrlLiveData or
        // snapWebViewUrlLiveData, and the matching handler opens the page.
        viewModel.getWebViewUrl()
    }

}
