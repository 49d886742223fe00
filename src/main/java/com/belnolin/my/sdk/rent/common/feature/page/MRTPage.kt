/*
 * Adds a third typed, parcelable payload, data, to the base page.
 */
package com.belnolin.my.sdk.rent.common.feature.page

abstract class MRTPage<R: MRTPageRequest, D: MRTPageUI, P: MRTPageData> : MRTBasePage<R, D>() {
    abstract val data: P
}
