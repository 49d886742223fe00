/*
 * Holds a banner widget's data and UI, in a form that can be serialized and parcelled. It turns
 * the data's navigation target and destination into a call to one of the handlers the caller
 * passes in, or to none.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.widget.crossSellingBanner

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDNavigation
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDCrossSellingBannerWidget(
    @SerialName("data")
    val data: MFDCrossSellingBannerData,
    @SerialName("ui")
    val ui: MFDCrossSellingBannerUI,
) : MFDViewUI(), Parcelable {

    /**
     * The caller supplies one handler per destination kind, and at most one handler runs per call.
     */
    fun navigation(
        openRideHome: () -> Unit,
        openRentHome: () -> Unit,
        openDeliveryHome: () -> Unit,
        openShuttleHome: () -> Unit,
        openWebView: (url: String) -> Unit,
        openBrowser: (url: String) -> Unit,
    ) {
        // Any target other than the three listed does nothing.
        when (data.navigation.target) {
            // Names must match exactly, case included: "RideHome" calls openRideHome, while
            // "ridehome" falls to else.
            MFDNavigation.OPEN_PAGE -> {
                // Unknown page destinations are ignored
                when (data.navigation.destination) {
                    "RideHome" -> openRideHome.invoke()
                    "RentHome" -> openRentHome.invoke()
                    "ShuttleHome" -> openShuttleHome.invoke()
                    "DeliveryHome" -> openDeliveryHome.invoke()
                    else -> Unit
                }
            }

            MFDNavigation.OPEN_WEB_VIEW -> {
                // The destination string is passed to the handler as the URL, unchanged.
                openWebView.invoke(data.navigation.destination)
            }

            MFDNavigation.OPEN_URL -> {
                // Same as the web view case, except the URL goes to the browser handler.
                openBrowser.invoke(data.navigation.destination)
            }

            else -> Unit
        }
    }
}
