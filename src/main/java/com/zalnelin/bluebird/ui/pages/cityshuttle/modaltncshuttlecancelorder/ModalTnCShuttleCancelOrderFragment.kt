/*
 * Shows a terms page inside a WebView, with a shimmer placeholder while it loads and an error
 * panel with a retry button if loading fails. The fragment inflates a data-binding layout,
 * observes the view model's loading-state and loading-error LiveData, and sets up the WebView with
 * a client that calls back into the view model. The page URL comes from the first data item in the
 * navigation argument, falling back to a fixed URL. The loading, loaded and error states are shown
 * by toggling the visibility of the WebView, shimmer, error container, title and both buttons.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalTnCShuttleCancelOrderFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.webview.WebViewWebClient
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalTnCShuttleCancelOrderFragment : BaseFragment() {

    lateinit var binding: ModalTnCShuttleCancelOrderFragmentBinding
    val viewModel: ModalTnCShuttleCancelOrderViewModel by viewModel()
    val args: ModalTnCShuttleCancelOrderFragmentArgs by navArgs()

    /**
     * Used when the first data item has a null url, and also handed to WebViewWebClient.
     */
    private var webUrl = "https://dev-api.example/shuttle/tnc/refund?lang=en"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_tn_c_shuttle_cancel_order_fragment,
            container,
            false
        )
        // Lets LiveData-backed expressions in the layout update, tied to the fragment's own
        // lifecycle rather than viewLifecycleOwner.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        with(binding) {
            with(viewModel) {
                // Both observers are bound to viewLifecycleOwner, so they are removed when the
                // view is destroyed and re-added on the next view.
                loadingStateLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingState)
                loadingErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingError)

                // Exposes the view model to the layout as the viewModelBinding variable.
                viewModelBinding = viewModel
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initPage() {
        super.initPage()
        with(binding) {
            webView.run {
                settings.javaScriptEnabled = true
                isHorizontalScrollBarEnabled = false
                webChromeClient = WebChromeClient()
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.domStorageEnabled = true
                settings.userAgentString = "Android"
                settings.useWideViewPort = false
                // The client is given callbacks that call loadingState(false) and
                // loadingError(false) on the view model, which feed the LiveData observed in
                // initObserver.
                webViewClient = WebViewWebClient(
                    {},
                    { viewModel.loadingState(false) },
                    { viewModel.loadingError(false) },
                    webUrl,
                    {},
                    {},
                    {}
                )
            }
            btnBack.setOnClickListener {
                dismissBottomSheetWidget()
            }
            // Both buttons take their look from the param data passed in the navigation arguments.
            btnBack.applyUI(args.param.data.button)
            errorButton.setOnClickListener { refreshPageWebView() }
            errorButton.applyUI(args.param.data.errorButton)
            // The first load starts as soon as the page is set up, and the error button repeats
            // the same call.
            refreshPageWebView()
        }
    }

    private fun refreshPageWebView() {
        viewModel.loadingState(true)
        // first() throws if the data list is empty, and the cast throws if the first item is not
        // an MSTTncData.
        binding.webView.loadUrl((args.param.data.data.first() as MSTRefundTncBottomSheet.MSTTncData).url
        ?: webUrl)
        // Runs on every refresh, so a retry also swaps the error panel back to the title and back
        // button.
        hideError()
    }

    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun showLoading() {
        binding.webView.isVisible = false
        binding.shimmerContainer.isVisible = true
        binding.shimmerContainer.startShimmer()
    }

    private fun hideLoading() {
        binding.webView.isVisible = true
        binding.shimmerContainer.isVisible = false
        binding.shimmerContainer.hideShimmer()
    }

    fun hideError() {
        binding.errorContainer.isVisible = false
        binding.title.isVisible = true
        binding.errorButton.isVisible = false
        binding.btnBack.isVisible = true
    }

    /**
     * hideLoading stops the shimmer but makes the WebView visible, so the next line hides the
     * WebView again.
     */
    fun handleLoadingError(isLoading: Boolean) {
        hideLoading()
        binding.webView.isVisible = false
        binding.errorContainer.isVisible = true
        binding.title.isVisible = false
        binding.errorButton.isVisible = true
        binding.btnBack.isVisible = false
    }

    companion object {

        /**
         * Stores the param in the same Bundle form navigation uses, so navArgs() in the new
         * fragment can read it back.
         */
        fun newInstance(param: ModalTnCShuttleCancelOrderParam) =
            ModalTnCShuttleCancelOrderFragment().apply {
                val args =
                    ModalTnCShuttleCancelOrderFragmentArgs(
                        param
                    )
                this.arguments = args.toBundle()
            }
    }
}
