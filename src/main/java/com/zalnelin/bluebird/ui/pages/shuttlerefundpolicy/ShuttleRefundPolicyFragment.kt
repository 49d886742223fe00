/*
 * Shows the shuttle refund policy as a web page inside a bottom sheet, with a shimmer placeholder
 * while it loads and an error panel if it fails. initPage hands the navigation arguments to the
 * view model, and the view model's showTncBottomSheet emission supplies the URL that
 * refreshPageWebView loads. WebView page-finish and error callbacks are passed back to the view
 * model, and the observers set up in initObserver react to its LiveData by switching between the
 * loading, page and error layouts. binding is lateinit, so initObserver and initPage may only run
 * after onCreateView has assigned it.
 */
package com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ShuttleRefundPolicyFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.webview.WebViewWebClient
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShuttleRefundPolicyFragment : BaseFragment() {

    lateinit var binding: ShuttleRefundPolicyFragmentBinding
    val viewModel: ShuttleRefundPolicyViewModel by viewModel()
    val args: ShuttleRefundPolicyFragmentArgs by navArgs()

    /**
     * Holds the URL most recently given to the web view; refreshPageWebView overwrites it before
     * each load.
     */
    private var webUrl: String = "https://www.transit-company.example/"

    companion object {
        /**
         * Packs param into the same bundle format that the navArgs delegate reads, so args works
         * whether the fragment comes from navigation or from this factory.
         */
        fun newInstance(param: ShuttleRefundPolicyParam): ShuttleRefundPolicyFragment {
            return ShuttleRefundPolicyFragment().apply {
                arguments = ShuttleRefundPolicyFragmentArgs(param).toBundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.shuttle_refund_policy_fragment,
                container, false)
        // Ties layout binding expressions to the view lifecycle, so they stop updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        with(binding) {
            with(viewModel) {
                // Every observer is scoped to viewLifecycleOwner, so callbacks that touch binding
                // are dropped along with the view.
                observeNonNull(loadingStateLiveData, viewLifecycleOwner, ::handleLoadingState)
                observeNonNull(showTncBottomSheet, viewLifecycleOwner, ::refreshPageWebView)
                observeNonNull(loadingErrorLiveData, viewLifecycleOwner, ::handleLoadingError)

                viewModelBinding = viewModel
            }
        }
    }

    override fun initPage() {
        super.initPage()
        // The view model is initialised before the web view is configured; the URL arrives later
        // through the showTncBottomSheet observer, not here.
        viewModel.initPage(args)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            isHorizontalScrollBarEnabled = false
            webChromeClient = WebChromeClient()
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.userAgentString = "Android"
            settings.useWideViewPort = false
            // Page finish and load errors only report to the view model, and the visible state
            // changes through the LiveData observers.
            webViewClient = WebViewWebClient(
                onPageStarted = {},
                onPageFinished = {
                    viewModel.loadingState(false)
                },
                onError = { err ->
                    viewModel.loadingError(false)
                }
            )
        }

        with(binding) {
            // Each button first dismisses the sheet and then runs its optional callback from
            // param; when param or the callback is null, the click only dismisses.
            primaryButton.setOnClickListener {
                dismissBottomSheetWidget()
                args.param?.onButtonPrimaryClicked?.invoke()
            }

            secondaryButton.setOnClickListener {
                dismissBottomSheetWidget()
                args.param?.onButtonSecondaryClicked?.invoke()
            }

            errorButton.setOnClickListener {
                dismissBottomSheetWidget()
                args.param?.onButtonClicked?.invoke()
            }
        }
    }

    /**
     * true hides the web view and shows the auto-height view with a running shimmer; false
     * reverses this.
     */
    private fun handleLoadingState(isLoading: Boolean) {
        when {
            isLoading -> showLoading()
            else -> hideLoading()
        }
    }

    private fun showLoading() {
        binding.webView.visibility = View.GONE
        binding.autoHeightView.visibility = View.VISIBLE
        binding.shimmerContainer.visibility = View.VISIBLE
        binding.shimmerContainer.startShimmer()

    }

    private fun hideLoading() {
        binding.webView.visibility = View.VISIBLE
        binding.autoHeightView.visibility = View.GONE
        binding.shimmerContainer.visibility = View.GONE
        binding.shimmerContainer.hideShimmer()
    }

    fun refreshPageWebView(data: MSTRefundTncBottomSheet) {
        // first() throws if the list is empty, and a null url becomes an empty string, so for data
        // holding one entry with url null, loadUrl receives "".
        val url = data.data.first().url.orEmpty()
        this@ShuttleRefundPolicyFragment.webUrl = url
        binding.webView.loadUrl(webUrl)
    }

    /**
     * Hides the web view container and both action buttons, and shows the error container and
     * error button, whose click runs onButtonClicked.
     */
    private fun handleLoadingError(isLoading: Boolean) {
        binding.apply {
            titleContainer.visibility = View.VISIBLE


            webViewContainer.visibility = View.GONE
            secondaryButton.visibility = View.GONE
            primaryButton.visibility = View.GONE

            errorButton.visibility = View.VISIBLE
            errorContainer.visibility = View.VISIBLE
        }
    }
}
