/*
 * Parcelable base that pairs a page's typed request with its UI state.
 */
package com.belnolin.my.sdk.carpool_web.common.feature.page

import android.os.Parcelable

abstract class MCWBasePage<R: MCWPageRequest, D: MCWPageUI>: Parcelable {

    abstract val request: R
    abstract val ui: D
}
