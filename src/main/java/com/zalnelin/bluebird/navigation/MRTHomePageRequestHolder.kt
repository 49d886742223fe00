/*
 * Process-wide single-slot holder for a home page request: setRequest stores it, and
 * getAndClearRequest hands it out once, so later reads return null until it is set again.
 */
package com.zalnelin.bluebird.navigation

import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest

object MRTHomePageRequestHolder {
    
    @Volatile
    private var request: MRTHomePageRequest? = null
    
    @Synchronized
    fun setRequest(request: MRTHomePageRequest) {
        this.request = request
    }
    
    @Synchronized
    fun getAndClearRequest(): MRTHomePageRequest? {
        val result = request
        this.request = null
        return result
    }
}
