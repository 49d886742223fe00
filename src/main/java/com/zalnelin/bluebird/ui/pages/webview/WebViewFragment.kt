package com.zalnelin.bluebird.ui.pages.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.databinding.WebViewFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontalById
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's general web page: a URL (GET, or POST with param), or a document fetched by its file
 * resource identifier (terms, privacy policy). Reaching finishUrl opens the onFinish destination
 * with that URL; a terms page closes with its OK button.
 */
open class WebViewFragment : BasePage() {

    lateinit var binding: WebViewFragmentBinding

    val args: WebViewFragmentArgs by navArgs()

    val viewModel: WebViewViewModel by viewModel()

    /** The url argument, until a fetched file resource replaces it. */
    private var webUrl = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.web_view_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: WebViewFragmentBinding, model: WebViewViewModel) {
        binding.run {
            model.getFileResourceLiveData.observeNonNull(viewLifecycleOwner, this@WebViewFragment::handleGetFileResourceLiveData)
            model.errorResourceFetcher.observeNonNull(viewLifecycleOwner, this@WebViewFragment::showErrorUrl)
            model.loadingStateLiveData.observeNonNull(viewLifecycleOwner, this@WebViewFragment::handleLoadingState)
            model.genericErrorLiveData.observeNonNull(viewLifecycleOwner, this@WebViewFragment::handleGenericError)
            setViewModel(model)

            if (!args.disableToolbar) {
                toolbar.initialize(this@WebViewFragment)
                    .setTitle(args.title)
                    .setNavigationOnClickListener { onBackPressed() }
                    .setActionButtonEnable(true, args.dismissButtonRes)
            }
            toolbar.isVisible = !args.disableToolbar
            actionContainer.isVisible = args.isTnC
            btnOkTnC.setOnClickListener { findNavController().navigateUp() }

            with(webView) {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.loadWithOverviewMode = true
                webChromeClient = WebChromeClient()
                webViewClient = WebViewWebClient(
                    onPageStarted = { model.loadingState(true) },
                    onPageFinished = {
                        model.loadingState(false)
                        swipeRefresh.isRefreshing = false
                    },
                    onError = {
                        model.loadingState(false)
                        swipeRefresh.isRefreshing = false
                    },
                    finishUrl = args.finishUrl,
                    onFinish = ::handleFinishUrl,
                    onIntentSchemeDetected = ::openOutside
                )
                // A page that is not touchable swallows every touch.
                if (!args.isTouchable) setOnTouchListener { _, _ -> true }
            }
            swipeRefresh.setOnRefreshListener { refreshPageWebView() }

            val identifier = args.fileResourceIdentifier
            if (identifier != null) {
                model.getFileResource(identifier)
            } else {
                webUrl = args.url.orEmpty()
                refreshPageWebView()
            }
        }
    }

    /** onFinish 0 names no destination: the finish URL is then only kept from loading. */
    private fun handleFinishUrl(finishUrl: String) {
        if (args.onFinish == 0) return
        val bundle = Bundle().apply { putString("finishUrl", finishUrl) }
        findNavController().navigateSlideHorizontalById(R.id.webViewFragment, args.onFinish, bundle, args.onFinish, true)
    }

    /** Links of other schemes (tel:, mailto:, app links) go to the app that handles them. */
    private fun openOutside(url: String) {
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    fun handleLoadingState(loadingState: Boolean) {
        val show = loadingState && args.isUseLoading
        binding.pageLoadingView.isVisible = show
        binding.webView.isVisible = !show
        if (!show) binding.shimmerContainer.hideShimmer()
    }

    /** Without the fetched document the page falls back to the url argument. */
    fun showErrorUrl(message: String) {
        webUrl = args.url.orEmpty()
        refreshPageWebView()
    }

    fun handleGetFileResourceLiveData(fileResourceResponse: FileResourceResponse) {
        webUrl = fileResourceResponse.url.orEmpty()
        refreshPageWebView()
    }

    fun refreshPageWebView() {
        with(binding.webView) {
            val param = args.param
            if (args.method == "POST" && param != null) postUrl(webUrl, param.toByteArray()) else loadUrl(webUrl)
        }
    }
}
