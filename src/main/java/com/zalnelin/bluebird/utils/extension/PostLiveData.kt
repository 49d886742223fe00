package com.zalnelin.bluebird.utils.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zalnelin.bluebird.utils.PostLiveData

/**
 * Null emissions are dropped, so the observer only sees non-null values.
 */
fun <T> PostLiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (t: T & Any) -> Unit) {
  observe(owner, Observer {
    if (it != null) {
      observer(it)
    }
  })
}
