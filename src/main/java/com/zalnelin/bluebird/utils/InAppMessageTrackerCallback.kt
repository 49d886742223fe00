package com.zalnelin.bluebird.utils

interface InAppMessageTrackerCallback {

    /**
     * Receives the title and body of the in-app message the user clicked.
     */
    fun onInAppMessageClicked(messageTitle: String, messageBody: String)

}
