/*
 * Hosts the ride promo Compose navigation inside a Fragment and reports the user's choice back
 * through the Fragment Result API. The request comes either from benefitListRequest set directly
 * or from the "request" argument, which onCreateView applies before composing. It reaches the
 * Compose tree through LocalMPRRideBenefitRequest. When the navigation's result callback fires,
 * the promo parameters, fleets and toast are published under RESULT_REQUEST_KEY. The screen then
 * closes through onBackToHost or, if that is unset, through dismissSelf.
 */
package com.belnolin.my.ride

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.belnolin.my.promo.ride.navigation.LocalMPRRideBenefitRequest
import com.belnolin.my.promo.ride.navigation.MPRRideNavigation
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.belnolin.my.ui.theme.MUITheme

class MPRRideHostFragment : Fragment() {

    /**
     * Read during composition and provided to the Compose tree; a readable "request" argument
     * replaces it in onCreateView.
     */
    var benefitListRequest: MPRRideBenefitListPageRequest? = null
    var onPromoPageOpened: (() -> Unit)? = null
    var onBackToHost: (() -> Unit)? = null
    /**
     * Forwarded unchanged from the navigation's benefit-detail callback; while it is null, opening
     * a detail does nothing here.
     */
    var onOpenBenefitDetail: ((
        benefit: MPRRideBenefitListItemWidget,
        onBenefitSelected: (MPRRideBenefitListItemWidget?) -> Unit,
        onModalDismissed: () -> Unit
    ) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs before setContent so that the CompositionLocal below sees the argument's request
        // rather than an older field value.
        applyArgumentsIfPresent()
        return ComposeView(requireContext()).apply {
            setContent {
                MUITheme {
                    val navController = rememberNavController()
                    val scope = rememberCoroutineScope()

                    CompositionLocalProvider(
                        LocalMPRRideBenefitRequest provides benefitListRequest,
                    ) {
                        MPRRideNavigation(
                            Modifier.fillMaxSize(),
                            navController,
                            "mpr_order_list",
                            { promos, fleets, toast ->
                                // Both lists hold the SDK's parcelable promotion parameters and fleets.
                                deliverPromoResult(
                                    parameters = promos.filterIsInstance<Parcelable>(),
                                    selectedFleets = fleets.filterIsInstance<Parcelable>(),
                                    toast = toast
                                )
                                // A set onBackToHost returns Unit, which is non-null, so
                                // dismissSelf is skipped; only a null callback falls through to
                                // dismissSelf.
                                onBackToHost?.invoke() ?: dismissSelf()
                            },
                            { benefit, onBenefitSelected, onModalDismissed ->
                                onOpenBenefitDetail?.invoke(
                                    benefit,
                                    onBenefitSelected,
                                    onModalDismissed
                                )
                            },
                            null,
                            null,
                            {
                                onPromoPageOpened?.invoke()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Leaves benefitListRequest untouched when there are no arguments, the key is absent or
     * reading it yields null, so a directly assigned request survives.
     */
    fun applyArgumentsIfPresent() {
        arguments?.let { args ->
            if (args.containsKey(ARG_REQUEST)) {
                BundleCompat.getParcelable(
                    args,
                    ARG_REQUEST,
                    MPRRideBenefitListPageRequest::class.java
                )?.let { parsed ->
                    benefitListRequest = parsed
                }
            }
        }
    }

    fun dismissSelf() {
        // Both findNavController and parentFragmentManager need an attached fragment, so a
        // detached one returns early.
        if (!isAdded) return
        // findNavController throws when the fragment has no NavController; runCatching turns that
        // into false so the fragment-manager fallback runs.
        val poppedViaNavController = runCatching { findNavController().popBackStack() }
            .getOrDefault(false)
        if (poppedViaNavController) return
        runCatching {
            // Pops every entry back to and including the one named TAG; when no such entry exists
            // it returns false and the plain parent pop below runs instead.
            if (activity?.supportFragmentManager?.popBackStackImmediate(
                    TAG,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                ) == true
            ) return
            parentFragmentManager.popBackStack()
        }.onFailure { e ->
            Log.e("MPRRideHostFragment", "dismissSelf failed", e)
        }
    }

    fun deliverPromoResult(
        parameters: List<Parcelable>,
        selectedFleets: List<Parcelable>,
        toast: MPRRideValidationToast?
    ) {
        // Without attachment there is no parent manager to deliver to, so the result is dropped.
        if (!isAdded) return
        runCatching {
            parentFragmentManager.setFragmentResult(
                RESULT_REQUEST_KEY,
                Bundle().apply {
                    // putParcelableArrayList needs an ArrayList, so the lists are copied; a null
                    // toast is stored as null under its key.
                    putParcelableArrayList(RESULT_PROMO_PARAM, ArrayList(parameters))
                    putParcelableArrayList(RESULT_SELECTED_FLEETS, ArrayList(selectedFleets))
                    putParcelable(RESULT_TOAST, toast)
                }
            )
        }.onFailure { e ->
            Log.e("MPRRideHostFragment", "deliverPromoResult failed", e)
        }
    }

    companion object {
        const val TAG = "MPRRideHostFragment"
        /**
         * Listeners on the parent FragmentManager registered with this key receive the result
         * Bundle and read it with the three keys below.
         */
        const val RESULT_REQUEST_KEY = "result_ride_promo"
        const val RESULT_PROMO_PARAM = "arg_ride_promo_params"
        const val RESULT_SELECTED_FLEETS = "arg_ride_selected_fleets"
        const val RESULT_TOAST = "arg_ride_toast"
        private const val ARG_REQUEST = "request"
    }
}
