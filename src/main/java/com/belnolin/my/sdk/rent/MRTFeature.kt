/*
 * A singleton feature entry point that extends MRTBaseFeature and exposes the home feature.
 */
package com.belnolin.my.sdk.rent

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.home.feature.MRTHomeFeature

object MRTFeature: MRTBaseFeature() {
    val home = MRTHomeFeature
}
