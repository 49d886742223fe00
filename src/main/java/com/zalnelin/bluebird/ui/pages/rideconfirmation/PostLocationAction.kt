/*
 * Forwards each received location into the MediatorLiveData with postValue, which may be called
 * from background threads.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.location.Location
import androidx.lifecycle.MediatorLiveData

internal class PostLocationAction(
    private val target: MediatorLiveData<Location>
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        target.postValue(location)
    }
}
