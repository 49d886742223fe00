/*
 * Shows a payment page in a WebView, driven by navigation arguments that set the title, toolbar,
 * touch handling, HTTP method and finish destination. On view creation, mainView subscribes to
 * three view-model streams and then asks the view model for a file resource. When the resource
 * arrives, its url becomes webUrl and the page loads. When the fetch fails, the url argument loads
 * instead. The loading flag switches between a loading view and the WebView, and the page client
 * clears that flag when a page finishes or fails. When the client reports the finish url, the
 * fragment navigates to the onFinish destination with that url in a bundle.
 */
package com.zalnelin.bluebird.ui.pages.webviewpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.databinding.WebViewPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontalById
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

open class WebViewPaymentFragment : BasePage() {

    lateinit var binding: WebViewPaymentFragmentBinding

    val args : WebViewPaymentFragmentArgs by navArgs()

    val viewModel: WebViewPaymentViewModel by viewModel()

    /**
     * The address that refreshPageWebView loads. It keeps this default until a file resource or an
     * error replaces it, so a swipe refresh before either arrives loads the default.
     */
    private var webUrl = "https://www.company.example/"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before onViewCreated, because mainView and every helper below read the lateinit
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.web_view_payment_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    fun mainView(binding: WebViewPaymentFragmentBinding, model: WebViewPaymentViewModel) {

        binding.run {
            //region: LiveDataObserver
            model.getFileResourceLiveData.observeNonNull(viewLifecycleOwner, this@WebViewPaymentFragment::handleGetFileResourceLiveData)
            model.errorResourceFetcher.observeNonNull(viewLifecycleOwner, this@WebViewPaymentFragment::showErrorUrl)
            model.loadingStateLiveData.observeNonNull(viewLifecycleOwner, this@WebViewPaymentFragment::handleLoadingState)
            //endregion

            //region: UseCases
            model.getFileResource(args.fileResourceIdentifier ?: FileResourceIdentifierEnum.NONE)
            //endregion

            this@WebViewPaymentFragment.binding.viewModel = model

            // The toolbar is set up only when disableToolbar is false. Its navigation icon calls
            // onBackPressed, and its action button takes dismissButtonRes.
            if (!args.disableToolbar) {
                toolbar.initialize(this@WebViewPaymentFragment)
                    .setTitle(args.title)
                    .setNavigationOnClickListener {
                        onBackPressed()
                    }
                    .setActionButtonEnable(true, args.dismissButtonRes)
            }

            //region: Event Listener
            with(webView) {

                //region: WebView Setting
                settings.apply {
                    javaScriptEnabled = true
                }

                isHorizontalScrollBarEnabled = false
                webChromeClient = WebChromeClient()
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.domStorageEnabled = true
                settings.userAgentString = "Android"
                // This second assignment overrides the earlier one, so useWideViewPort ends up
                // false.
                settings.useWideViewPort = false
                //endregion

                webViewClient = WebViewPaymentWebClient(
                    onPageStarted = {

                    },
                    onPageFinished = {
                        model.loadingState(false)
                        swipeRefresh.isRefreshing = false
                    },
                    onError = {
                        model.loadingState(false)

                        swipeRefresh.isRefreshing = false
                    },
                    finishUrl = args.finishUrl,
                    onFinish = { finishUrl ->
                        lifecycleScope.launchWhenResumed {
                            // An onFinish of zero means there is no destination, so the finish url
                            // is dropped. Otherwise the id goes in twice along with true, and
                            // launchWhenResumed holds the navigation until the fragment is
                            // resumed.
                            if (args.onFinish != 0) {
                                val bundle = Bundle().apply {
                                    putString("finishUrl", finishUrl)
                                }
                                findNavController().navigateSlideHorizontalById(
                                    R.id.webViewPaymentFragment,
                                    args.onFinish,
                                    bundle,
                                    args.onFinish,
                                    true
                                )
                            }
                        }
                    }
                )

                // When isTouchEnabled returns false, this listener consumes every touch, so the
                // page gets none. Subclasses can override the open isTouchEnabled.
                if (!isTouchEnabled()) {
                    setOnTouchListener { view, motionEvent ->
                        return@setOnTouchListener true
                    }
                }

            }
            swipeRefresh.setOnRefreshListener {
                refreshPageWebView()
            }
            //endregion

        }

    }

    fun handleLoadingState(loadingState : Boolean){
        // The loading view shows only when loading is true and isUseLoading is set. Any other case
        // shows the WebView and stops the shimmer.
        if (loadingState && args.isUseLoading) showLoading()
        else hideLoading()
    }

    /**
     * The emitted url is ignored. webUrl falls back to the url argument, or to an empty string
     * when that argument is null, and the page reloads.
     */
    fun showErrorUrl(url : String) {
        webUrl = args.url ?: ""
        refreshPageWebView()
    }

    open fun isTouchEnabled() = args.isTouchable

    fun refreshPageWebView() {
        with (binding.webView) {
            // The body is posted only when method is exactly "POST" and param is non-null, so a
            // method of "post" or a null param falls through to loadUrl as a GET.
            if (args.method == "POST" && args.param != null) {
                val postData = args.param!!.toByteArray()
                postUrl(webUrl, postData)
            } else {
                loadUrl(webUrl)
            }
        }
    }

    private fun showLoading(){
        with(binding) {
            pageLoadingView.visibility = View.VISIBLE
            webView.visibility = View.GONE
        }
    }

    private fun hideLoading(){
        with(binding) {
            pageLoadingView.visibility = View.GONE
            webView.visibility = View.VISIBLE
            shimmerContainer.hideShimmer()
        }
    }

    fun handleGetFileResourceLiveData(fileResourceResponse: FileResourceResponse){
        // Each fetched resource replaces webUrl and reloads the page at once.
        webUrl = fileResourceResponse.url.toString()
        refreshPageWebView()
    }

    companion object

}
