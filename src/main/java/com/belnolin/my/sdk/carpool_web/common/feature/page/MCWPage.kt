/*
 * Extends the base page with a typed data payload alongside request and UI.
 */
package com.belnolin.my.sdk.carpool_web.common.feature.page

abstract class MCWPage<R: MCWPageRequest, D: MCWPageUI, P: MCWPageData>: MCWBasePage<R, D>() {

    abstract val data: P
}
