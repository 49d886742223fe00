// Stand-in for the Qiscus chat core SDK, which Maven Central does not serve. A chat service is not
// rebuilt: one chat session (app id, user, push token) kept in memory.
package com.peldavik.sdk.chat.core

import android.app.Application

class PeldavikCore {
    var application: Application? = null
        private set
    var appId: String? = null
        private set
    var userId: String? = null
    var deviceToken: String? = null

    val isLoggedIn: Boolean get() = userId != null

    fun setup(application: Application, appId: String) {
        this.application = application
        this.appId = appId
    }

    fun clearUser() {
        userId = null
        deviceToken = null
    }
}
