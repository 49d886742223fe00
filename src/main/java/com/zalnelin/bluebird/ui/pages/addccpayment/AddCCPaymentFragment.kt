/*
 * Runs a credit-card registration form inside a WebView and reports the outcome back to the
 * caller. On view creation, observers are attached to the view model's LiveData, and then a file
 * resource is requested. Its URL replaces webUrl and the registration page is loaded. The page's
 * success URLs send the form's query parameters to registerCreditCard, the response's redirect URL
 * is opened through the otp path, and OTP success posts a fragment result and leaves the page.
 * Every loaded or compared URL is built by appending a path to webUrl, so webUrl is shared state
 * that must be set before those builders run.
 */
package com.zalnelin.bluebird.ui.pages.addccpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.response.RegisterCreditCardResponse
import com.zalnelin.bluebird.databinding.AddCCPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import java.net.URLEncoder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCCPaymentFragment : BasePage() {

    companion object {
        fun newInstance(param: AddCCPaymentParam) =
            AddCCPaymentFragment().apply {
                // Builds the same argument bundle that navArgs reads, so args also works when the
                // fragment is created here instead of through navigation.
                arguments = AddCCPaymentFragmentArgs(param).toBundle()
            }
    }

    lateinit var binding: AddCCPaymentFragmentBinding
    val viewModel by viewModel<AddCCPaymentViewModel>()
    val args: AddCCPaymentFragmentArgs by navArgs()

    /**
     * Paths are appended with no separator, so this value and any URL that replaces it need a
     * trailing slash.
     */
    private var webUrl = "https://www.cab-service.example/"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_c_c_payment_fragment, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: AddCCPaymentFragmentBinding, model: AddCCPaymentViewModel) {
        binding.run {
            model.run {
                getFileResourceLiveData.observeNonNull(viewLifecycleOwner, ::handleGetFileResourceLiveData)
                errorResourceFetcher.observeNonNull(viewLifecycleOwner, ::showErrorUrl)
                loadingStateLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingState)
                registerCreditCardLiveData.observeNonNull(viewLifecycleOwner, ::handleRegisterCreditCardSuccess)
                getLatestCreditCardLiveData.observeNonNull(viewLifecycleOwner, ::handleLatestCreditCard)
                // Called after all observers are attached; its result reaches
                // handleGetFileResourceLiveData, which makes the first page load.
                getFileResource(FileResourceIdentifierEnum.CC_SCREEN_ADD)
            }

            this@AddCCPaymentFragment.binding.viewModel = model

            toolbar.initialize(this@AddCCPaymentFragment)
                .setActionButtonEnable(true, R.drawable.ic_24dp_close)
                .setTitle(getString(R.string.add_cc_add_page_title))
                .setNavigationOnClickListener {
                    onBackPressed()
                }

            webView.run {
                // Cookies are cleared every time the view is built, so the form never starts with
                // cookies left by an earlier load.
                CookieSyncManager.createInstance(context)
                val cookieManager = CookieManager.getInstance()
                cookieManager.removeAllCookie()
                cookieManager.setAcceptCookie(true)

                settings.javaScriptEnabled = true
                isHorizontalScrollBarEnabled = false
                webChromeClient = WebChromeClient()
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true

                settings.domStorageEnabled = true
                settings.userAgentString = "Android"
                // Overrides the true set above; the later assignment is the one in effect.
                settings.useWideViewPort = false

                // The second and third callbacks both end the loading state and stop the refresh
                // spinner, and the first does nothing. The URL suppliers are method references, so
                // they read webUrl when called, after any file-resource update.
                webViewClient = AddCcWebViewClient(
                    { },
                    {
                        model.loadingState(false)
                        swipeRefresh.isRefreshing = false
                    },
                    {
                        model.loadingState(false)
                        swipeRefresh.isRefreshing = false
                    },
                    ::getFormInputSuccessUrlVerifyingString,
                    ::getOtpSuccessUrlVerifyingString,
                    ::handleFormInputSuccess,
                    ::handleOtpSuccess
                )

                // Returning false leaves every touch to the WebView's own handling.
                setOnTouchListener { _, _ -> return@setOnTouchListener false }
            }

            swipeRefresh.setOnRefreshListener {
                refreshPagePayment()
            }
        }
    }

    fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    fun showErrorUrl(errorUrl: String) {
        showErrorSnackbar(errorUrl)
    }

    fun refreshPagePayment() {
        useContext { ctx ->
            val langIsEn =
                LocaleHelper.retrieveAppLanguage(ctx, "in") == "en"
            val language = if (langIsEn) "register/midtrans?lang=en" else "register/midtrans?lang=id"

            binding.webView.loadUrl("$webUrl$language")
        }
    }

    private fun showLoading() {
        binding.run {
            pageLoadingView.visibility = View.VISIBLE
            // The page and the spinner are shown alternately, never together; hideLoading also
            // stops the shimmer.
            webView.visibility = View.GONE
        }
    }

    fun hideLoading() {
        binding.run {
            pageLoadingView.visibility = View.GONE
            webView.visibility = View.VISIBLE
            shimmerContainer.hideShimmer()
        }
    }

    fun handleGetFileResourceLiveData(fileResourceResponse: FileResourceResponse) {
        webUrl = fileResourceResponse.url.toString()
        refreshPagePayment()
    }

    fun getFormInputSuccessUrlVerifyingString(): String =
        "${webUrl}register/midtrans/success"

    fun getOtpSuccessUrlVerifyingString(): String =
        "${webUrl}otp/midtrans/success"

    fun handleFormInputSuccess(url: String) {
        // If the URL cannot be parsed or has no query, the map is empty and no registration
        // request is sent.
        getQueryMap(url).takeIf(Map<*, *>::isNotEmpty)?.let { queryMap ->
            viewModel.registerCreditCard(queryMap)
        }
    }

    /**
     * Returns an empty map for a URL that OkHttp's HttpUrl cannot parse. A repeated name keeps its
     * last value, and a name without "=" maps to null, so "?a=1&b&a=2" gives {a=2, b=null}.
     */
    fun getQueryMap(url: String): Map<String, String?> =
        mutableMapOf<String, String?>().also { queryMap ->
            url.toHttpUrlOrNull()?.let { httpUrl ->
                for (i in 0 until httpUrl.querySize) {
                    queryMap.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i))
                }
            }
        }

    fun handleOtpSuccess() {
        // Tells the fragment listening on the "PAYMENT" key to refresh.
        setFragmentResult("PAYMENT", bundleOf("REFRESH" to true))
        showSuccessSnackbar(getString(R.string.add_cc_card_added_message))
        // The job is tied to the view lifecycle, so if the view is destroyed within the 2-second
        // delay, neither the optional updateData callback nor the back navigation runs.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            args.param?.updateData?.invoke()
            onBackPressed()
        }
    }

    fun handleRegisterCreditCardSuccess(creditCardResponse: RegisterCreditCardResponse) {
        val redirectUrl = String.format(
            "otp/midtrans?redirect_url=%s",
            URLEncoder.encode(creditCardResponse.redirectUrl.toString(), "UTF-8")
        )

        binding.webView.loadUrl("$webUrl$redirectUrl")
    }

    fun handleLatestCreditCard(paymentMethod: PaymentMethod) {
        trackingEventHelper.paymentSaveEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP.value,
            param = TrackingEventHelper.Params(
                paymentMethod = paymentMethod.type.orEmpty(),
                binCode = if (PaymentMethodUtils.isCC(paymentMethod.type)) paymentMethod.display.orEmpty().take(6) else ""
            )

        )
        showSuccessSnackbar(getString(R.string.add_cc_card_added_message))
        // Passing true also pops addPaymentFragment itself, so the user returns to the screen
        // before it.
        findNavController().popBackStack(R.id.addPaymentFragment, true)
    }
}
