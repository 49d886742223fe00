package com.zalnelin.bluebird.utils.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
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

/** The same for any LiveData, in the form the pages call: the data, then its owner and observer. */
fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, observer: (t: T & Any) -> Unit) {
  liveData.observe(owner, Observer {
    if (it != null) {
      observer(it)
    }
  })
}
