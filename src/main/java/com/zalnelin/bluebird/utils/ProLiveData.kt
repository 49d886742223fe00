package com.zalnelin.bluebird.utils

import androidx.lifecycle.MutableLiveData

open class ProLiveData<T>(val initial: T) : MutableLiveData<T>() {

    @Volatile
    private var lastPosted: T = initial

    init {
        // Sets the value directly, so construction must happen on the main thread.
        value = initial
    }

    fun postIfChanged(item: T) {
        // Compares against the current value and the last one handed to postValue.
        if (item != lastPosted || item != this.value) {
            lastPosted = item
            postValue(item)
        }
    }

    fun set(item: T) {
        value = item
    }

}
