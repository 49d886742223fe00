/*
 * Process-wide holder that keeps one navigation callback, and each synchronized call to
 * setCallback replaces the previous one.
 */
package com.zalnelin.bluebird.navigation

import com.belnolin.my.rent.navigation.MRTNavigationCallback

object FragmentCallbackHolder {
    
    @Volatile
    private var callback: MRTNavigationCallback? = null
    
    @Synchronized
    fun setCallback(callback: MRTNavigationCallback) {
        this.callback = callback
    }
}
