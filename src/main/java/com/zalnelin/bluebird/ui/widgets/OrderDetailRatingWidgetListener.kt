/*
 * Receives taps from OrderDetailRatingWidget's feedback chips. The second callback also gets the
 * last chip's index and text.
 */
package com.zalnelin.bluebird.ui.widgets

interface OrderDetailRatingWidgetListener {
    fun onFeedbackClicked()

    fun onOtherFeedbackClicked(index: Int, lastIndex: Int, value: String)
}
