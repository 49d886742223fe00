package com.zalnelin.bluebird.utils

interface InAppMessageTrackerCallback {

    /**
     * Receives the deep link and payload of the in-app message the user clicked.
     */
    fun onInAppMessageClicked(deeplink: String?, payload: String?)

}
