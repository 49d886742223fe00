/*
 * Base for widgets that pair a UI model with a separate parcelable data model.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

abstract class MRTWidget<D : MRTWidgetUI, P : MRTWidgetData> : MRTBaseWidget<D>() {
    abstract val data: P
}
