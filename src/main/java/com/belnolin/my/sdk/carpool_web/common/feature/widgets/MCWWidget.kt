/*
 * Extends the base widget with a typed data payload next to its UI.
 */
package com.belnolin.my.sdk.carpool_web.common.feature.widgets

abstract class MCWWidget<D: MCWWidgetUI, P: MCWWidgetData>: MCWBaseWidget<D>() {

    abstract val data: P
}
