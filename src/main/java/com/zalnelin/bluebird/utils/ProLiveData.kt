package com.zalnelin.bluebird.utils

import androidx.lifecycle.MutableLiveData

open class ProLiveData<T>(val initial: T) : MutableLiveData<T>() {

    init {
        // Sets the value directly, so construction must happen on the main thread.
        value = initial
    }

    fun postIfChanged(item: T) {
        // Compares against the current value, not one still pending from postValue.
        if (item != this.value) {
            postValue(item)
        }
    }

    fun set(item: T) {
        value = item
    }

}
