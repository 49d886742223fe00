/*
 * Suspends while translating one fixed key through the inherited translate, then passes the result
 * to the callback.
 */
package com.belnolin.my.sdk.foundation.feature.other

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseFeature

internal object MFDOtherFeature : MFDBaseFeature() {

    suspend fun getExampleLocalization(function: (Any?) -> Unit) {
        val data = translate("overtime_fee_widget_title")
        function(data)
    }

}
