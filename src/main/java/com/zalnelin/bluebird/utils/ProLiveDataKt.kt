@file:JvmName("ProLiveDataKt")

package com.zalnelin.bluebird.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Null values, including a null initial value, never reach the observer.
 */
fun ProLiveData.observeNonNull(owner: LifecycleOwner, observer: (t: Any) -> Unit) = observe(owner, Observer{ value -> value?.let { observer(it) } })
