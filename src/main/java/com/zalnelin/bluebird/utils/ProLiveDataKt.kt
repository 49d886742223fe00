/*
 * Observes a ProLiveData, skipping null values and passing only non-null ones to the callback.
 */
@file:JvmName("ProLiveDataKt")

package com.zalnelin.bluebird.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T> ProLiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (t: T & Any) -> Unit) = observe(owner, Observer{ value -> value?.let { observer(it) } })
