/*
 * Holds fixed resource ids for an empty-state image, message and action label, each wrapped in a
 * ProLiveData set once at construction.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import androidx.lifecycle.ViewModel
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.ProLiveData

class SchoolBusDetailWidgetViewModel : ViewModel() {

    val imageEmptyView = ProLiveData(R.drawable.create_order_banner)
    val textEmptyView = ProLiveData(R.string.order_empty_history_order)
    val textActionEmpty = ProLiveData(R.string.order_button_order_now)
}
