/*
 * Shows a shuttle-reschedule terms page in a WebView, with a checkbox that gates the primary
 * button and three buttons that each call dismissBottomSheetWidget and then run a callback carried
 * in the navigation argument. initPage hands the arguments to the view model and sets up the web
 * view and listeners. initObserver wires three view-model LiveData streams: a loading flag, a
 * terms entry whose URL gets loaded, and an error flag. Both methods read binding, which
 * onCreateView assigns.
 */
package com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ShuttleRescheduleTncFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.webview.WebViewWebClient
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShuttleRescheduleTncFragment : BaseFragment() {
  /**
   * Koin supplies the view model, and navArgs reads the fragment's arguments bundle, which
   * newInstance fills.
   */
  val viewModel: ShuttleRescheduleTncViewModel by viewModel()
  val args: ShuttleRescheduleTncFragmentArgs by navArgs()
  lateinit var binding: ShuttleRescheduleTncFragmentBinding
  /**
   * Passed to WebViewWebClient when the page is set up; refreshPageWebView later reassigns it,
   * which does not change the string the client already received.
   */
  private var webUrl = "https://dev-webservice.shuttle.example/partner/tnc/reschedule"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.shuttle_reschedule_tnc_fragment,
      container,
      false
    )
    // Lets binding expressions observe LiveData for as long as this fragment is the owner.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun initObserver() {
    super.initObserver()
    binding.run {
      viewModel.run {
        loadingStateLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingState)
        showTncBottomSheet.observeNonNull(viewLifecycleOwner, ::refreshPageWebView)
        loadingErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingError)
        // Inside viewModel.run, the innermost receiver is the view model, so this assigns the view
        // model to the layout's viewModelBinding variable.
        viewModelBinding = this
      }
    }
  }

  @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
  override fun initPage() {
    super.initPage()
    // The view model receives the arguments before the web view and listeners are configured.
    viewModel.initPage(args)
    binding.run {
      with(webView) {
        settings.javaScriptEnabled = true
        isHorizontalScrollBarEnabled = false
        webChromeClient = WebChromeClient()

        // Stretch Wide
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.userAgentString = "Android"

        // Fit Screen Size
        settings.useWideViewPort = false

        // The second callback turns the loading state off, and the third reports a loading error
        // through the view model; the other callbacks do nothing.
        webViewClient = WebViewWebClient(
          {
          },
          {
            viewModel.loadingState(false)
          },
          {
            viewModel.loadingError(false)
          },
          webUrl,
          {},
          {},
          {}
        )

        // The checkbox state is copied into isCheckTnC, and the same state enables or disables the
        // primary button.
        checkBoxTnC.setOnCheckedChangeListener { _, isChecked ->
          viewModel.isCheckTnC.value = isChecked
          primaryButton.isEnabled = isChecked
        }

        // The callbacks are optional: a null param or a null callback skips the call, but the
        // sheet is still dismissed.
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
  }

  private fun handleLoadingState(isShowLoading: Boolean) {
    if (isShowLoading) showLoading() else hideLoading()
  }

  /**
   * Replaces the web view with the autoHeightView placeholder and a running shimmer; hideLoading
   * reverses all four changes.
   */
  private fun showLoading() {
    binding.run {
      webView.visibility = View.GONE
      autoHeightView.visibility = View.VISIBLE
      shimmerContainer.visibility = View.VISIBLE
      shimmerContainer.startShimmer()
    }
  }

  private fun hideLoading() {
    binding.run {
      webView.visibility = View.VISIBLE
      autoHeightView.visibility = View.GONE
      shimmerContainer.visibility = View.GONE
      shimmerContainer.hideShimmer()
    }
  }

  private fun refreshPageWebView(data: MSTRefundTncBottomSheet) {
    // Only the first entry is used, and it must be an MSTTncData or the cast throws. For example,
    // data holding [MSTTncData(url = "u")] loads "u".
    val tnc = data.data.first() as MSTRefundTncBottomSheet.MSTTncData
    // A null URL is stored and loaded as an empty string.
    webUrl = tnc.url.orEmpty()
    binding.webView.loadUrl(webUrl)
  }

  /**
   * The value is not read. Every call shows the title, the error container and the error button,
   * and hides the web view container and both action buttons.
   */
  private fun handleLoadingError(value: Boolean) {
    binding.run {
      titleContainer.visibility = View.VISIBLE
      webViewContainer.visibility = View.GONE
      secondaryButton.visibility = View.GONE
      primaryButton.visibility = View.GONE
      errorButton.visibility = View.VISIBLE
      errorContainer.visibility = View.VISIBLE
    }
  }

  companion object {
    /**
     * Packs the param through the generated Args class, so that navArgs can read it back under the
     * same key.
     */
    fun newInstance(param: ShuttleRescheduleTncParam) = ShuttleRescheduleTncFragment().apply {
      arguments = ShuttleRescheduleTncFragmentArgs(param).toBundle()
    }
  }
}
