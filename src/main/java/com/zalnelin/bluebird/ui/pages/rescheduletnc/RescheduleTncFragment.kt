/*
 * Shows terms and conditions from a URL in a WebView and lets the user continue only after ticking
 * a checkbox. The fragment reads a RescheduleTncParam from its arguments and loads its
 * fileResource into the WebView. It swaps between a shimmer placeholder and the WebView as the
 * view model's loading state changes, and the page-finished callback switches loading off. The
 * primary and secondary buttons run the param's onContinue and onBack callbacks and then call
 * dismissBottomSheetWidget. newInstance builds the same argument bundle for callers that create
 * the fragment without navigation.
 */
package com.zalnelin.bluebird.ui.pages.rescheduletnc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.RescheduleTncFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.webview.WebViewWebClient
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class RescheduleTncFragment : BaseFragment() {
    lateinit var binding: RescheduleTncFragmentBinding
    val viewModel: RescheduleTncViewModel by viewModel()
    val args: RescheduleTncFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.reschedule_tnc_fragment,
                container,
                false
            )
        // Lets binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Every loading-state change is routed to the shimmer/WebView swap in handleLoadingState.
        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingState)
        // Hands the view model to the layout's binding variable so bound views can read its
        // fields.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        binding.webView.apply {
            settings.javaScriptEnabled = true
            setHorizontalScrollBarEnabled(false)
            webChromeClient = WebChromeClient()
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            // Replaces the WebView's default user agent for every request made from this page.
            settings.userAgentString = "Android"
            // This runs after the earlier assignment of true, so the wide viewport ends up
            // disabled.
            settings.useWideViewPort = false
            // Only the page-finished callback does anything: it clears the loading state.
            webViewClient = WebViewWebClient(onPageStarted = {

            }, onPageFinished = {
                viewModel.loadingState(false)

            }, onError = {

            })
        }
        // The page is loaded only after the client is attached, so onPageFinished fires for this
        // load and clears loading.
        refreshPageWebView()

        binding.checkBoxTnC.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isCheckTnC.value = isChecked
            // The button follows the checkbox both ways, so unchecking the box disables it again.
            binding.primaryButton.isEnabled = isChecked
        }
        binding.primaryButton.setOnClickListener {
            // The caller's callback runs before the fragment is dismissed.
            args.param.onContinue.invoke()
            dismissBottomSheetWidget()
        }
        binding.secondaryButton.setOnClickListener {
            args.param.onBack.invoke()
            dismissBottomSheetWidget()
        }
    }

    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    private fun showLoading() = binding.run {
        webView.isVisible = false
        // The shimmer takes the WebView's place while loading.
        shimmerContainer.isVisible = true
        binding.shimmerContainer.startShimmer()
    }

    private fun hideLoading() = binding.run {
        webView.isVisible = true
        // Reverses showLoading: the WebView is shown again and the shimmer effect is hidden.
        shimmerContainer.isVisible = false
        binding.shimmerContainer.hideShimmer()
    }

    private fun refreshPageWebView() {
        // A null fileResource loads an empty URL instead of throwing.
        binding.webView.loadUrl(args.param.fileResource.orEmpty())
    }

    companion object {
        fun newInstance(param: RescheduleTncParam): RescheduleTncFragment {
            // This builds the bundle that the navArgs delegate reads back, so a fragment created
            // here gets the same param.
            val arg = RescheduleTncFragmentArgs(param)
            return RescheduleTncFragment().apply {
                arguments = arg.toBundle()
            }
        }
    }
}
