/*
 * Adapts a HomeFragment into a one-argument callback that forwards each covid protocol language
 * value to its handleCovidTitle method.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.cloudstorage.models.CovidProtocolResponse

class HomeFragmentHandleCovidTitle(private val receiver: HomeFragment) : Function1<CovidProtocolResponse.LanguageTypeCovidProtocol, Unit> {
    override fun invoke(p1: CovidProtocolResponse.LanguageTypeCovidProtocol) {
        receiver.handleCovidTitle(p1)
    }

}
