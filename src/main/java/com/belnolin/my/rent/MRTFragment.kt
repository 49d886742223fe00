/*
 * Hosts the rent feature in a fragment by returning a ComposeView that draws RentFeatureEntry
 * inside MUITheme, with a navigation controller of its own. The host sets homePageRequest and the
 * callback properties, and RentFeatureEntry's events go out through those callbacks. Most
 * callbacks are wrapped in lambdas that read the property when the event fires, so they can be set
 * or changed after the view is built. homePageRequest and onClearPromoCopied are read when the
 * content composes, so they should be set before the view is created.
 */
package com.belnolin.my.rent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.ui.theme.MUITheme
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class MRTFragment : Fragment() {
    /**
     * Passed to RentFeatureEntry as is, including null, when the content composes.
     */
    var homePageRequest: MRTHomePageRequest? = null
    /**
     * When null, back goes to the activity's back dispatcher instead.
     */
    var onBackToHomePage: (() -> Unit)? = null
    /**
     * The host gets a callback through which it reports the chosen payment, or null if none was
     * chosen.
     */
    var onOpenAddPayment: ((onSelectedPayment: (MRTPaymentIdentifier?) -> Unit) -> Unit)? = null
    var onOpenDetailPayment: ((actionId: String, MRTPaymentIdentifier) -> Unit)? = null
    /**
     * The host shows the benefit detail, reports a used item through the second lambda and asks
     * the entry to close through the third.
     */
    var onOpenBenefitDetail: ((
        benefit: MPRBenefitListItemWidget,
        onItemUseListener: (MPRBenefitListItemWidget?) -> Unit,
        requestClose: () -> Unit
    ) -> Unit)? = null
    /**
     * Called when the entry asks to close the benefit detail; if null, that request does nothing.
     */
    var benefitDetailDismisser: (() -> Unit)? = null
    var onOrderCreated: ((MFDActiveOrderCardData) -> Unit)? = null
    /**
     * Passed straight to RentFeatureEntry, not wrapped in a lambda, so its value is taken when the
     * content composes rather than when it fires.
     */
    var onClearPromoCopied: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val json = arguments?.getString("params")?.let {
            if (it.isNotEmpty()) {
                Json {
                    this.explicitNulls = false
                    this.prettyPrint = false
                    this.isLenient = true
                    this.ignoreUnknownKeys = true
                }.run {
                    try {
                        this.decodeFromString(
                            serializersModule.serializer<MRTParams>(),
                            it
                        )
                    } catch (e: Exception) {
                        commonLog("Failed to parse JSON: ", e.message.toString())
                        null
                    }
                }
            } else {
                null
            }
        }
        // requireContext needs the fragment to be attached. Each call builds a new view with a new
        // navigation controller.
        return ComposeView(requireContext()).apply {
            setContent {
                MUITheme(false) {
                    // Remembered, so the same controller is kept across recompositions of this
                    // content.
                    val navController = rememberNavController()
                    RentFeatureEntry(
                        modifier = Modifier.fillMaxSize(),
                        navController = navController,
                        rentHomeRequest = homePageRequest,
                        onBack = {
                            if (onBackToHomePage != null) {
                                onBackToHomePage?.invoke()
                            } else {
                                // Used only when no host handler is set. If the fragment has no
                                // activity, back does nothing.
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }
                        },
                        onOpenAddPayment = { onPaymentSelected ->
                            onOpenAddPayment?.invoke(onPaymentSelected)
                        },
                        onOpenDetailPayment = { actionId, paymentIdentifier ->
                            onOpenDetailPayment?.invoke(actionId, paymentIdentifier)
                        },
                        onOpenBenefitDetail = { widget, onItemUseListener, onClose ->
                            onOpenBenefitDetail?.invoke(
                                widget, onItemUseListener, onClose
                            )
                        },
                        onCloseBenefitDetail = {
                            benefitDetailDismisser?.invoke()
                        },
                        onOrderCreated = { activeOrder ->
                            onOrderCreated?.invoke(activeOrder)
                        },
                        onClearPromoCopied = onClearPromoCopied
                    )
                }
            }
        }
    }

    companion object
}
