/*
 * Delivers one-shot events: each non-null value reaches the observer once and is then reset to
 * null, which the wrapper skips.
 */
package com.zalnelin.bluebird.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class PostLiveData<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first observer is registered; later calls are ignored while one remains.
        if (!hasObservers()) {
            super.observe(owner, Observer { t ->
                if (t == null) return@Observer
                observer.onChanged(t)
                this.value = null
            })
        }
    }

    open fun post(value: T) {
        this.value = value
        this.value = null
    }

    fun set(value: T) {
        this.value = value;
    }
}
