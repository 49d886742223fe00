/*
 * Function object that posts each location, null included, into the held MediatorLiveData via
 * postValue, which may be called off the main thread.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import android.location.Location

import androidx.lifecycle.MediatorLiveData

internal class LocationLiveDataCallback(private val receiver: MediatorLiveData<Location>) : (Location?) -> Unit {
    override fun invoke(p1: Location?) {
        receiver.postValue(p1)
    }

}
