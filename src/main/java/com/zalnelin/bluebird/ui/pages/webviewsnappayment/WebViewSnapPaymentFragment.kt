/*
 * Shows a payment page in a WebView and returns a success flag to the previous page. initPage sets
 * up the optional toolbar, the WebView settings, cookie acceptance and a client that gets
 * args.param.successUrl as finishUrl, then loads the page. Pull-to-refresh reloads the same stored
 * URL. The client's page-finished and error callbacks clear the view model's loading flag, and
 * initObserver passes that flag to handleLoadingState, which swaps the loading view and the
 * WebView. When onFinish fires, its URL's status parameter decides the result, which is posted one
 * second later before the page closes.
 */
package com.zalnelin.bluebird.ui.pages.webviewsnappayment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.databinding.WebViewSnapPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.webviewpayment.WebViewPaymentWebClient
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewSnapPaymentFragment : BasePage() {

    private lateinit var binding: WebViewSnapPaymentFragmentBinding
    val args by navArgs<WebViewSnapPaymentFragmentArgs>()
    val viewModel by viewModel<WebViewSnapPaymentViewModel>()
    /**
     * Holds the URL taken from the arguments so each refresh reloads that same page. It is empty
     * until initPage sets it, just before the first load.
     */
    private var webUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewSnapPaymentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner) {
            handleLoadingState(it)
        }
    }

    override fun initPage() {
        super.initPage()
        if (!args.disableToolbar) {
            binding.toolbar.initialize(this)
                .setTitle(args.title)
                .setNavigationOnClickListener {
                    onBackPressed()
                }
                .setActionButtonEnable(true, args.dismissButtonRes)
        }

        binding.webView.apply {
            // Cookies are switched on here, before the first loadUrl at the end of initPage, so
            // the first request can already carry them.
            enableWebViewCookies(this)
            settings.javaScriptEnabled = true
            isHorizontalScrollBarEnabled = false
            webChromeClient = WebChromeClient()
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.userAgentString = "Android"
            settings.useWideViewPort = false
            // onFinish treats the payment as successful only when the status query parameter is
            // exactly "success". A missing parameter or any other value reports failure. A null
            // paymentType is sent as an empty string.
            webViewClient = WebViewPaymentWebClient(
                onPageStarted = {
                },
                onPageFinished = {
                    viewModel.setLoadingState(false)
                    binding.swipeRefresh.isRefreshing = false
                },
                onError = {
                    viewModel.setLoadingState(false)
                    binding.swipeRefresh.isRefreshing = false
                },
                finishUrl = args.param.successUrl,
                onFinish = {
                    val status = Uri.parse(it).getQueryParameter("status")
                    val success = status == "success"
                    viewModel.sendSnapNotification(
                        paymentType = args.param.paymentType ?: "",
                        isSuccess = success
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Runs one second after onFinish, so sendSnapNotification has already been
                        // called. The caller reads the Boolean under "status_add_payment" in the
                        // "result_add_payment" result, after which the page closes.
                        setResult("result_add_payment", bundleOf("status_add_payment" to success))
                        onBackPressed()
                    }, 1 * 1000)
                })

            if (!isTouchEnabled()) {
                // Consume every touch so the page cannot be interacted with
                setOnTouchListener { _, _ ->
                    true
                }
            }
        }
        
        // Reloads webUrl. The refresh spinner is cleared only by the client's page-finished or
        // error callback.
        binding.swipeRefresh.setOnRefreshListener {
            refreshPageWebView()
        }

        webUrl = args.param.url.orEmpty()
        refreshPageWebView()
    }

    private fun handleLoadingState(isLoading: Boolean) {
        // The loading view appears only when the flag is true and args.isUseLoading is set. Every
        // other case shows the WebView, so with isUseLoading false the loading view never appears.
        if (isLoading && args.isUseLoading) showLoading() else hideLoading()
    }

    private fun refreshPageWebView() {
        binding.webView.loadUrl(webUrl)
    }

    private fun showLoading() {
        binding.pageLoadingView.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.pageLoadingView.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        binding.shimmerContainer.hideShimmer()
    }

    private fun isTouchEnabled() = args.isTouchable

    /**
     * CookieManager is one instance for the whole process, so accepting cookies here also applies
     * to other WebViews. Third-party acceptance is set only for the WebView passed in.
     */
    fun enableWebViewCookies(webView: WebView?) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView,true)
    }

    companion object
}
