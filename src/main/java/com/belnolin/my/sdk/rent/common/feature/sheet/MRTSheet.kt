/*
 * Adds a typed data payload alongside the base sheet's request and UI.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

abstract class MRTSheet<R : MRTSheetRequest, D : MRTSheetUI, P : MRTSheetData> :
    MRTBaseSheet<R, D>() {
    abstract val data: P
}
