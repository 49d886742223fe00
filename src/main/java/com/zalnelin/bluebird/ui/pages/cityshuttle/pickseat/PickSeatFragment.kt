package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.shuttle.feature.chooseseat.page.MSTChooseSeatPage
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.chooseseat.MSTChooseSeatWidget
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview.MSTChooseSeatWebViewWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.PickSeatFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheet
import com.zalnelin.bluebird.ui.pages.webview.WebViewWebClient
import com.zalnelin.bluebird.ui.widgets.cityshuttle.SelectSeatRoundTripState
import com.zalnelin.bluebird.ui.widgets.cityshuttle.SelectSeatRoundTripStateView
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.onResultBottomSheet
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PickSeatFragment : BasePage() {

    /**
     * This is set in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PickSeatFragmentBinding
    val viewModel: PickSeatViewModel by viewModel()
    val args: PickSeatFragmentArgs by navArgs()

    companion object {
        // The same key is used to show the sheet and to listen for its result, so the two must
        // stay identical.
        private const val KEY_EXPIRED_BS = "ORDER_EXPIRED_BS"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickSeatFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.setTrackingEventHelper(trackingEventHelper)
        viewModel.page.observeNonNull(viewLifecycleOwner, ::renderPage)
        viewModel.widget.observeNonNull(viewLifecycleOwner, ::renderWidget)
        viewModel.showExpiredBottomSheet.observeNonNull(viewLifecycleOwner) { openBottomSheet(KEY_EXPIRED_BS, it) }
        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleShimmerLoading)
        viewModel.snackBar.observeNonNull(viewLifecycleOwner, this::showSnackBar)
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        viewModel.initPage(args)
        // When the expired-order sheet returns, the page goes back, which also clears passenger
        // data through onBackPressed.
        onResultBottomSheet(KEY_EXPIRED_BS, onRightClick = ::onBackPressed)
    }

    @Composable
    fun PickSeatRoute(widget: MSTScheduleInfoWidget) {
        // The transparent container lets the gradient inside show through the bordered card.
        OutlinedCard(
            modifier = Modifier.fillMaxWidth(),
            colors = CardColors(
                containerColor = Color.Transparent,
                contentColor = Color.White,
                disabledContainerColor = Color.White,
                disabledContentColor = Color.White
            ),
            border = BorderStroke(1.dp, colorResource(R.color.iceBlueThree))
        ) {
            // Horizontal gradient from light blue to white behind the schedule info
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(136.dp)
                    .background(
                        Brush.linearGradient(
                            0f to Color(0xFFE9F5FF),
                            0.5f to Color(0xFFFFFFFF),
                            1f to Color(0xFFFFFFFF),
                            start = Offset.Zero,
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        )
                    )
            ) {
                ScheduleInfoContent(widget)
            }
        }
    }

    /**
     * Passenger data is cleared before the base class handles leaving the page.
     */
    override fun onBackPressed() {
        backToPreviousPage()
        super.onBackPressed()
    }

    fun renderPage(ui: MSTChooseSeatPage) {

        useContext {

            ui.applyPageUI(
                selfUI = binding.root::applyUI,
                toolbarUI = { w ->
                    binding.toolbar.initialize(fragment = this).applyUI(toolbar = w)
                    .setActionButtonEnable(true)
                    .setDivider(isVisible = true)
                    .setNavigationOnClickListener {
                        onBackPressed()
                    }
                },
                roundTripIndicatorUI = { w ->

                    binding.roundTripIndicator.apply {
                        setContent {
                            // Collection pauses while the view is below STARTED, and the indicator
                            // recomposes on each pickSeatState change.
                            val seatState by viewModel.pickSeatState.collectAsStateWithLifecycle()
                            SelectSeatRoundTripStateView(
                                state = seatState ?: SelectSeatRoundTripState.DEPARTURE,
                                selected = false,
                                widget = w
                            )
                        }
                        // Visibility follows the round-trip widget's own flag, so a hidden widget
                        // takes up no space.
                        visibility =
                            if (w.ui.isVisible) View.VISIBLE
                            else View.GONE
                    }

                }
            )

        }

    }

    fun backToPreviousPage(){
        viewModel.clearDataPassenger()
    }

    fun renderWidget(widget: MSTChooseSeatWidget) {

        useContext {
            widget.applyWidgetUI(
                selfUI = binding.composeView::applyUI,
                scheduleInfoUI = {
                    val scheduleInfo = this
                    binding.composeView.setContent {
                        MaterialTheme {
                            Column(
                                Modifier
                                    .padding(16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                PickSeatRoute(scheduleInfo)
                            }
                        }
                    }
                },
                webViewUI = ::renderWebView
            )
        }

    }

    /**
     * The loading container and the shimmer are always toggled together, so neither shows without
     * the other.
     */
    fun handleShimmerLoading(isLoading: Boolean) {
        binding.loadingContainer.isVisible = isLoading
        binding.shimmerContainer.toggleShimmer(isLoading)
    }

    fun renderWebView(widget: MSTChooseSeatWebViewWidget) {
        val webView = binding.webView
        CookieSyncManager.createInstance(requireContext())
        // This clears every WebView cookie in the app, not only this page's, before each seat page
        // load.
        CookieManager.getInstance().removeAllCookie()
        // The initial-seat script runs only after the page has finished loading, so the page's own
        // script is there to receive it. Every path, including errors, turns the shimmer off so
        // loading never stays on screen.
        webView.webViewClient = WebViewWebClient(
            onPageStarted = {
                handleShimmerLoading(true)
            },
            onPageFinished = {
                handleShimmerLoading(false)
                webView.evaluateJavascript(widget.data.getInitialSeat, null)
            },
            onError = {
                handleShimmerLoading(false)
            }
        )

        // JavaScript has to be on for both the getInitialSeat script run in onPageFinished and the
        // page's calls into JSBridge.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.domStorageEnabled = true
        webView.settings.userAgentString = "Android"

        // The object is exposed to page script under the name "JSBridge", so that string must
        // match the name the seat page calls. It takes effect from the next page load, which is
        // why it is added before loadUrl.
        webView.addJavascriptInterface(
            JSBridge(
                callbackSeatResult = ::toNextPage,
                callbackInitial = {
                    viewModel.trackShuttlePickSeatScreenEvent(Integer.parseInt(it),widget.data.totalSeatAvailable)
                }
            ),
            "JSBridge"
        )
        // Loaded last so the client, settings and bridge are all in place for the first load.
        binding.webView.loadUrl(widget.data.url)
    }

    /**
     * lifecycleScope runs on the main dispatcher and is cancelled when the fragment is destroyed,
     * so a late bridge callback cannot navigate a dead fragment.
     */
    fun toNextPage(assignedSeat: String) {
        lifecycleScope.launch {
            navigateToNextPage(assignedSeat)
        }
    }

    /**
     * The sheet cannot be cancelled, so the user leaves only through its result, which is
     * delivered under requestKey.
     */
    private fun openBottomSheet(requestKey: String, bottomSheet: MFDDialogBottomSheet) {
        showBottomSheetWidget(
            DialogBottomSheet.newInstance(bottomSheet, requestKey),
            preventDismissAfterClick = true
        )
    }

    // Receives seat selection events from the seat map page
    class JSBridge(
        private val callbackSeatResult: (String) -> Unit,
        private val callbackInitial: (String) -> Unit
    ) {

        /**
         * WebView calls these methods on its JavaBridge thread, not the main thread. toNextPage
         * moves work back onto the main thread through lifecycleScope.
         */
        @JavascriptInterface
        fun SendAssignedSeat(data: String) = callbackSeatResult.invoke(data)

        /**
         * The total comes in as text. callbackInitial parses it with Integer.parseInt, which
         * throws NumberFormatException on a non-numeric or empty value.
         */
        @JavascriptInterface
        fun SendTotalSeat(totalSeat: String) = callbackInitial.invoke(totalSeat)

    }

}
