/*
 * Wraps a payload in WidgetData with a loading flag, which starts false. loadingState and
 * idleState copy the current value and change only that flag.
 */
package com.zalnelin.bluebird.utils

import androidx.lifecycle.LifecycleOwner
import com.zalnelin.bluebird.ui.WidgetData

class WidgetLiveData<T>(
    val initialWidgetData: T
) : ProLiveData<WidgetData<T>>(WidgetData(false, initialWidgetData)) {
    val data: T?
        get() = value?.data
    fun loadingState() {
        value = value?.copy(isLoading = true)
    }

    fun idleState() {
        value = value?.copy(isLoading = false)
    }

    // Delivers the current non-null data on every change
    fun observeData(owner: LifecycleOwner, onObserved: (Any) -> Unit) {
        // The callback ignores the emitted argument and reads value. Null data is skipped, and
        // each loading toggle re-delivers the same data.
        observe(owner) {
            value?.data?.let {
                onObserved(it)
            }
        }
    }
}
