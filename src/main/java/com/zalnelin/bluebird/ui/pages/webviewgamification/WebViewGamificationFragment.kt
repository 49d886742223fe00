package com.zalnelin.bluebird.ui.pages.webviewgamification

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.gamification.request.ReloadWithTokenRequest
import com.zalnelin.bluebird.databinding.WebViewGamificationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.webview.WebViewWebClient
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The gamification web page the home screen opens in a dialog: loads the param's url, talks to the
 * page through "JSBridge" (an expired token is renewed and handed back to the page, a promo code is
 * copied), and closes through its close button, calling the param's onDismiss first.
 */
class WebViewGamificationFragment : BasePage() {

    companion object {
        fun newInstance(param: WebViewGamificationParam) = WebViewGamificationFragment().apply {
            arguments = WebViewGamificationFragmentArgs(param).toBundle()
        }
    }

    val viewModel: WebViewGamificationViewModel by viewModel()
    private val args: WebViewGamificationFragmentArgs by navArgs()
    lateinit var binding: WebViewGamificationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.web_view_gamification_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.setViewModel(viewModel)
        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.pageLoadingView.isVisible = it && args.param.isUseLoading
        }
        viewModel.tokenExpiredLiveData.observeAction(viewLifecycleOwner) { viewModel.getToken() }
        viewModel.tokenLiveData.observeNonNull(viewLifecycleOwner, ::reloadWithToken)
        viewModel.copyButtonClickedLiveData.observeNonNull(viewLifecycleOwner, ::copyPromoCode)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initPage() {
        super.initPage()
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            addJavascriptInterface(WebViewGamificationBridge(viewModel, requireContext()), "JSBridge")
            webViewClient = object : WebViewWebClient(
                onPageStarted = { viewModel.loadingState(true) },
                onPageFinished = { viewModel.loadingState(false) },
                onError = { viewModel.loadingState(false) }
            ) {
                // Only links on the game's own host load here, next to the JSBridge; every other
                // link goes to an outside app.
                override fun shouldOverrideUrlLoading(view: WebView?, paramsUrl: String?): Boolean {
                    if (Uri.parse(paramsUrl.orEmpty()).host.equals(Uri.parse(args.param.url).host, true)) {
                        return super.shouldOverrideUrlLoading(view, paramsUrl)
                    }
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paramsUrl)))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
            }
            // A page that is not touchable consumes every touch.
            if (!args.param.isTouchable) setOnTouchListener { _, _ -> true }
            loadUrl(args.param.url)
        }
        binding.imgClose.setOnClickListener {
            args.param.onDismiss()
            dismissDialogWidget()
        }
    }

    /** Hands the renewed token to the page as one quoted, base64-encoded JSON string. */
    private fun reloadWithToken(token: String) {
        val payload = viewModel.encodePayloadJSBridge(viewModel.convertToJsonString(ReloadWithTokenRequest(token)))
        binding.webView.evaluateJavascript("javascript: reloadWithToken(${JSONObject.quote(payload)})", null)
    }

    private fun copyPromoCode(promoCode: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("PROMO_CODE_CLIPBOARD_LABEL", promoCode))
    }
}
