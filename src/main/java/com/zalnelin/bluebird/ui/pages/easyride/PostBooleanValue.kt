/*
 * Adapts a nullable Boolean ProLiveData into a function that posts each value it receives.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.utils.ProLiveData

internal class PostBooleanValue(
    private val liveData: ProLiveData<Boolean?>
) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        liveData.postValue(value)
    }
}
