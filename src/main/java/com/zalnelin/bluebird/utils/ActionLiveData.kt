/*
 * Boolean LiveData used as one-shot signals: post sets true then false straight away, postAction
 * posts true, and observeAction runs its handler only on true, then posts false.
 */
package com.zalnelin.bluebird.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ActionLiveData : MutableLiveData<Boolean>() {

    fun post() {
        this.value = true
        this.value = false
    }

    fun postAction() {
        postValue(true)
    }

    fun observeAction(owner: LifecycleOwner, action: () -> Unit) {
        super.observe(owner, Observer {
            if (value == true) {
                action()
                postValue(false)
            }
        })
    }
}
