package com.zalnelin.bluebird.utils

import androidx.lifecycle.MutableLiveData

open class ProLiveData(val initial: Any?) : MutableLiveData<Any?>() {

    init {
        // Sets the value directly, so construction must happen on the main thread.
        value = initial
    }

    fun postIfChanged(item: Any?) {
        // Compares against the current value, not one still pending from postValue.
        if (item != this.value) {
            postValue(item)
        }
    }

    fun set(item: Any?) {
        value = item
    }

}
