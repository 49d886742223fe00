/*
 * Posts a nullable Boolean to any ProLiveData whose type accepts Boolean.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.utils.ProLiveData

fun ProLiveData<in Boolean?>.postBoolean(
    value: Boolean?
) {
    postValue(value)
}
