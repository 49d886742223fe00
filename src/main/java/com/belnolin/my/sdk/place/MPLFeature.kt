/*
 * Groups the client-facing place features in one object that extends MPLBaseFeature, with each
 * feature singleton exposed as a field.
 */
package com.belnolin.my.sdk.place

import com.belnolin.my.sdk.place.autocomplete.feature.MPLAutoCompleteFeature
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.feature.MPLBaseFeature
import com.belnolin.my.sdk.place.common.feature.MPLEditAddressFeature
import com.belnolin.my.sdk.place.nearby.feature.MPLNearbyFeature

/**
 * Entry point of the place features which are accessible by client
 */
object MPLFeature : MPLBaseFeature() {

    @JvmField
    val autoComplete = MPLAutoCompleteFeature

    @JvmField
    val autoSnap = MPLAutoSnapFeature

    @JvmField
    val nearby = MPLNearbyFeature

    @JvmField
    val editAddress = MPLEditAddressFeature
}
