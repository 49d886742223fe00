/*
 * Callable object that stores each HomePageParam it receives into the given ProLiveData through
 * set, acting as a (HomePageParam) -> Unit callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.zalnelin.bluebird.utils.ProLiveData

internal class ReorderParamSetter(
    private val receiver: ProLiveData<HomePageParam>
) : (HomePageParam) -> Unit {
    override fun invoke(it: HomePageParam) {
        receiver.set(it)
    }
}
