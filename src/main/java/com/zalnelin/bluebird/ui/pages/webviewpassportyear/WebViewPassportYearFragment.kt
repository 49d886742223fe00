/*
 * Hosts a WebView that loads a URL taken from the navigation arguments and exposes a JavaScript
 * bridge named "JSBridge" built from the view model. The view model's LiveData streams drive four
 * things: closing the screen, sharing an image decoded from a base64 string, pushing recap data
 * into the page, and switching between a loading view and the WebView. Setup in onViewCreated
 * wipes the WebView cache, cookies and storage before the first load. The WebViewClient keeps
 * same-host http(s) links inside and hands every other URL to external apps. Back presses walk the
 * WebView history before dismissing the dialog or falling back to the base fragment's back
 * handling.
 */
package com.zalnelin.bluebird.ui.pages.webviewpassportyear

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.WebViewPassportYearFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.useContext

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewPassportYearFragment : BaseFragment() {

    val viewModel: WebViewPassportYearViewModel by viewModel()
    val args: WebViewPassportYearFragmentArgs by navArgs()

    lateinit var binding: WebViewPassportYearFragmentBinding
    /**
     * Replaced by args.param.url in mainView. It is both the page loaded by refreshPageWebView and
     * the host that isPageHostUrl compares links against.
     */
    private var webUrl: String = "https://www.company.example/"

    /**
     * Set to true by either error callback and read in onPageFinished to decide whether the close
     * button stays visible. Cleared before each in-host load.
     */
    private var isError: Boolean = false
    private var isIntentSchemeCalled = false

    companion object {
        /**
         * Packs the param into a bundle through the generated Args class, so the navArgs delegate
         * above can read it back the same way as with navigation.
         */
        fun newInstance(param: WebViewPassportYearParam) = WebViewPassportYearFragment().apply {
            arguments = WebViewPassportYearFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<WebViewPassportYearFragmentBinding>(
            inflater,
            R.layout.web_view_passport_year_fragment,
            container,
            false
        )
        // Needed so LiveData bound in the layout updates the views while the fragment is alive.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because the observers inside use
        // viewLifecycleOwner, which exists only once the view is created. The binding must already
        // be inflated.
        mainView(binding, viewModel)
    }

    override fun onResume() {
        super.onResume()
        isIntentSchemeCalled = false
        // Resumes the page's processing, which onPause suspends, keeping the WebView in step with
        // the fragment lifecycle.
        binding.webView.onResume()
    }


    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack() // go back to the previous page.
            return
        } else {
            backPressedByPass()
        }
    }

    /**
     * Skips WebView history. In dialog mode the caller's onDismiss runs before the dialog is
     * dismissed; otherwise the base fragment's back handling runs.
     */
    private fun backPressedByPass() {
        if (args.param.isDialogMode) {
            args.param.onDismiss.invoke()
            dismissDialogWidget()
        } else {
            super.onBackPressed()
        }
    }

    fun mainView(
        binding: WebViewPassportYearFragmentBinding,
        model: WebViewPassportYearViewModel
    ) = useContext { ctx ->
        binding.apply {
            model.apply {
                //set setTrackingEventHelper
                setTrackingEventHelper(this@WebViewPassportYearFragment.trackingEventHelper)

                closeButtonClickedLiveData.observeNonNull(viewLifecycleOwner) {
                    handleCloseButtonClicked(it)
                }


                shareButtonClickedLiveData.observeNonNull(viewLifecycleOwner) {
                    handleShareButtonClicked(it)
                }

                getRecapDataLiveData.observeNonNull(viewLifecycleOwner) {
                    receiveRecapData(it)
                }
                loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
                    handleLoadingState(it)
                }

                //set default loading state
                loadingState(true)

                //view binding
                this@WebViewPassportYearFragment.binding.setViewModelBinding(model)

                // Must be assigned before refreshPageWebView and before any link reaches
                // isPageHostUrl, since both read webUrl.
                webUrl = args.param.url

                //region WebView setup
                webView.apply {
                    settings.javaScriptEnabled = true
                    settings.loadWithOverviewMode = true
                    settings.domStorageEnabled = true
                    settings.allowContentAccess = true
                    settings.useWideViewPort = false
                    settings.builtInZoomControls = false
                    settings.displayZoomControls = false
                    settings.setSupportZoom(false)

                    // JavaScript is enabled above, so the page can call this object as JSBridge.
                    addJavascriptInterface(WebViewPassportYearBridge(model, ctx), "JSBridge")
                }
                //endregion

                //region clear cache web view
                clearCache()
                // Consumes long clicks so the WebView shows no text-selection menu.
                disableSelection()
                //endregion

                webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

                webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        if (isPageHostUrl(url)) {
                            isError = false
                            view.loadUrl(url)
                        } else {
                            openOutsideWebView(url)
                        }
                        // Returning true tells the WebView the app handled the URL itself, so it
                        // does not load it a second time.
                        return true
                    }

                    /*
                   * Shows the close button only when the page failed to load
                   * */

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // The close button stays visible only if some load error was reported
                        // during this navigation. loadingState(false) then ends the loading view.
                        imgClose.isVisible = isError
                        loadingState(false)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // This callback also fires for failed subresources, so one broken image is
                        // enough to keep the close button shown.
                        isError = true
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        isError = true
                    }
                }

                if (!isTouchEnabled) {
                    // Returning true consumes every touch, making the page non-interactive. The
                    // listener is set only when the param disables touch.
                    webView.setOnTouchListener { v, event -> true }
                }

                //close button leaves the page
                imgClose.setOnClickListener { backPressedByPass() }

                refreshPageWebView()


            }
        }
    }

    private fun handleLoadingState(isLoading: Boolean) {
        // The loading view appears only when loading and the param allows it. Otherwise the
        // WebView stays visible.
        if (isLoading && args.param.isUseLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    val isTouchEnabled: Boolean get() = args.param.isTouchable

    fun refreshPageWebView() {
        isError = false
        isIntentSchemeCalled = false
        // Shown while loading so the user can always leave. onPageFinished hides it again unless
        // an error occurred.
        binding.imgClose.isVisible = true
        binding.webView.loadUrl(webUrl)
    }

    private fun showLoading() {
        binding.pageLoadingView.isVisible = true
        binding.webView.isVisible = false
    }

    private fun hideLoading() {
        binding.pageLoadingView.isVisible = false
        binding.webView.isVisible = true
    }

    private fun clearCache() {
        binding.webView.apply {
            // The true argument also removes cached disk files. Cookies and web storage are wiped
            // below, so each open starts without saved state.
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()
        }
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            // Writes the cookie removal to persistent storage.
            flush()
        }
        WebStorage.getInstance().deleteAllData()
    }


    /**
     * The string from the page is ignored; any close request leaves the screen.
     */
    fun handleCloseButtonClicked(param: String) = useContext {
        backPressedByPass()
    }

    fun handleShareButtonClicked(param: String) = useContext {
        viewModel.trackingPassportEndYearShareClickedEvent()

        // A null Uri, when the base64 image could not be turned into a shareable file, means no
        // share sheet opens.
        val imageToShare: Uri? = viewModel.getImageToShare(imageB64 = param)

        imageToShare?.let {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, imageToShare)
            intent.type = "image/*"
            // Lets the app chosen in the share sheet read the image Uri.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                startActivity(Intent.createChooser(intent, "My Passport End Year 2024"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun disableSelection() {
        binding.webView.setOnLongClickListener { true }
    }

    private fun isPageHostUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // A URL with no scheme is treated as external.
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "https" && scheme != "http") return false
        val host = uri.host ?: return false
        // If webUrl has no host, the right side is null and equals returns false, so every link
        // opens outside.
        return host.equals(Uri.parse(webUrl).host, ignoreCase = true)
    }

    private fun openOutsideWebView(url: String) {
        try {
            // When no app can handle the URL, the failure is only printed and the WebView stays
            // where it is.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun receiveRecapData(result: String) {
        // The observed result is not forwarded; the page function receives args.param.param.
        // JSONObject.quote turns it into a quoted, escaped JavaScript string literal, so quotes or
        // newlines inside it cannot break the call.
        binding.webView.evaluateJavascript("javascript: receiveRecapData(${JSONObject.quote(args.param.param)})", null)
    }
}
