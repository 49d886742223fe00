/*
 * Runs the screen for linking a LinkAja wallet. It shows the user's phone number and a terms text
 * with a tappable span, and enables the Next button only while the terms box is checked. Next asks
 * the view model for a web view URL, and the observed result opens either a POST web view carrying
 * the encoded token or a snap payment web view. A finishUrl argument sends its query parameters to
 * loginAndRegister. The resulting wallet then decides between a success and an error snackbar,
 * followed by two back stack pops.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentlinkaja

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
import com.zalnelin.bluebird.databinding.AddPaymentLinkajaFragmentBinding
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
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPaymentLinkajaFragment : BasePage() {

    val args by navArgs<AddPaymentLinkajaFragmentArgs>()
    val viewModel by viewModel<AddPaymentLinkajaViewModel>()

    /**
     * Assigned in onCreateView, so it must not be touched before that point.
     */
    lateinit var binding: AddPaymentLinkajaFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AddPaymentLinkajaFragmentBinding.inflate(inflater, container, false).apply {
            // Lets data-binding expressions in the layout follow LiveData for as long as this
            // fragment lives.
            lifecycleOwner = this@AddPaymentLinkajaFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set when mainView reads it.
        mainView()
    }

    private fun mainView() {
        useContext { usableContext ->
            with(viewModel) {
                // Observers are tied to viewLifecycleOwner, so they stop when the view is
                // destroyed and are registered again the next time the view is created.
                genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
                networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
                loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)
                webViewUrlLiveData.observeNonNull(viewLifecycleOwner, ::handleWebViewUrl)
                snapWebViewUrlLiveData.observeNonNull(viewLifecycleOwner, ::handleSnapWebView)
                loginRegisterLiveData.observeNonNull(viewLifecycleOwner, ::handleLogin)
            }

            binding.toolbar.initialize(this).setTitle(getString(R.string.add_linkaja_title))
                .setActionButtonEnable(true).setNavigationOnClickListener { onBackPressed() }

            binding.tvPhoneNumber.text = UserUtil.getUser()?.phone.orEmpty()

            initClickableSpan()

            binding.btnNext.setOnClickListener { onAccept() }

            // Checking enables Next and unchecking disables it again, so the request cannot start
            // while the terms are unaccepted.
            binding.checkTnc.setOnCheckedChangeListener { _, isChecked ->
                binding.btnNext.isEnabled = isChecked
            }

            // The callback URL's query becomes the login parameters. An unparsable URL, or one
            // without a query, gives an empty map and shows the error snackbar instead.
            args.finishUrl?.let { finishUrl ->
                val params = getQueryMap(finishUrl)
                if (params.isNotEmpty()) {
                    viewModel.loginAndRegister(
                        params, LocaleHelper.retrieveAppLanguage(usableContext, "in").let {
                            // The app language defaults to "in" and is sent as "id". For example,
                            // "in" becomes "id" and "en" stays "en".
                            if (it == "in") "id" else it
                        })
                } else {
                    showErrorSnackbar(getString(R.string.add_linkaja_error))
                }
            }

        }
    }

    /**
     * Builds the map with OkHttp's parser. When a key repeats, the later value overwrites the
     * earlier one, and a parameter without "=" maps to null.
     */
    private fun getQueryMap(url: String): Map<String, String?> {
        val queryMap: MutableMap<String, String?> = mutableMapOf()
        val httpUrl = url.toHttpUrlOrNull()
        httpUrl?.let {
            for (queryIndex in 0 until it.querySize) {
                val key = it.queryParameterName(queryIndex)
                val value = it.queryParameterValue(queryIndex)
                queryMap[key] = value
            }
        }

        return queryMap
    }

    private fun handleWebViewUrl(url: WebViewUrl) {
        useContext { usableContext ->
            if (!url.token.isNullOrBlank() && !url.referenceNumber.isNullOrBlank()) {
                val lang = LocaleHelper.retrieveAppLanguage(usableContext, "in").let { lang ->
                    if (lang == "in") "id" else lang
                }

                // The token goes into a form body as "message=<token>", so it is URL-encoded
                // first; "a+b" becomes "a%2Bb".
                val message = URLEncoder.encode(url.token, StandardCharsets.UTF_8.displayName())
                // url.url must be non-null here, because the "!!" throws otherwise. The lang
                // parameter is appended to it.
                val directions =
                    AddPaymentLinkajaFragmentDirections.actionToWebViewFragment(
                        title = getString(R.string.add_linkaja_title),
                        dismissButtonRes = R.drawable.ic_24dp_close,
                        fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                        method = "POST",
                        url = buildUrlWithParams(url.url!!, mapOf("lang" to lang)),
                        param = String.format("message=%s", message),
                        finishUrl = "http://localhost/tcash/success",
                        onFinish = R.id.addPaymentLinkajaFragment
                    )
                findNavController().navigateSlideHorizontal(directions)
            }
        }
    }

    private fun handleSnapWebView(url: WebViewUrl) {
        val directions =
            AddPaymentLinkajaFragmentDirections.actionToWebViewSnapPaymentFragment(
                param = url.copy(paymentType = PaymentMethodEnum.LINK_AJA.type),
                title = getString(R.string.add_linkaja_title),
                dismissButtonRes = R.drawable.ic_24dp_close
            )
        findNavController().navigateSlideHorizontal(directions)
    }

    fun buildUrlWithParams(url: String, params: Map<String, String>): String {
        var uri = url
        val urlWithParams = url.toHttpUrlOrNull()
        urlWithParams?.newBuilder()?.let { builder ->
            params.forEach {
                builder.addQueryParameter(it.key, it.value)
            }
            uri = builder.build().toString()
        }

        return uri
    }

    private fun handleLogin(wallet: Wallet?) {
        // A null wallet means linking failed, which shows the error snackbar and skips tracking.
        if (wallet != null) {
            PaymentUtil.getSelected()?.let {
                // The BIN code is the first six characters of the display text, and only for
                // credit-card types; every other type sends an empty string.
                val cardPrefix =
                    if (PaymentMethodUtils.isCC(it.type)) (it.display ?: "").take(6) else ""

                trackingEventHelper.paymentSaveEvent(
                    TrackerTypeEnum.CLEVERTAP.value,
                    TrackingEventHelper.Params(
                        paymentMethod = it.type ?: "",
                        binCode = cardPrefix
                    )
                )
            }

            showSuccessSnackbar(getString(R.string.add_linkaja_success))
        } else {
            showErrorSnackbar(getString(R.string.add_linkaja_error))
        }

        // Pops twice whether linking succeeded or failed, which removes two destinations from the
        // back stack.
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    private fun initClickableSpan() {
        useContext { usableContext ->
            val clickableSpans = mutableListOf<Pair<String, Any>>(
                getString(R.string.add_linkaja_tnc_pattern) to ColorSpan(
                    ContextCompat.getColor(usableContext, R.color.primary),
                    false
                ) {
                    handleOpenTermsAndCondition()
                }
            ).apply {
                // The same pattern gets both the colored click span and, if the font loads, the
                // medium typeface. When the font is missing, only the color and click apply.
                ResourcesCompat.getFont(usableContext, R.font.ubuntu_medium)?.let {
                    this.add(getString(R.string.add_linkaja_tnc_pattern) to TypefaceSpan(it))
                }
            }

            binding.tvTnc.text = SpanUtils.createSpans(getString(R.string.add_linkaja_tnc), clickableSpans)
            // Without LinkMovementMethod the clickable span would not receive taps.
            binding.tvTnc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun handleOpenTermsAndCondition() {
        useContext { usableContext ->
            val tncId = LocaleHelper.retrieveAppLanguage(usableContext, "in")
            // Only "en" picks the English file; any other language, including the default "in",
            // opens the _ID file.
            val fileName = if (tncId == "en") {
                FileResourceIdentifierEnum.LINKAJA_TNC_EN
            } else {
                FileResourceIdentifierEnum.LINKAJA_TNC_ID
            }

            findNavController().navigateSlideHorizontal(
                AddPaymentLinkajaFragmentDirections.actionToWebViewFragment(
                    getString(R.string.terms_and_condition_title),
                    R.drawable.ic_24dp_close,
                    fileName
                )
            )
        }
    }

    private fun onAccept() {
        // The result comes back through the LiveData observers registered in mainView, not as a
        // return value.
        viewModel.getWebViewUrl()
    }
}
