// Stand-in for the Qiscus multichannel widget SDK, which Maven Central does not serve: its options.
package com.peldavik.qiscusmultichannel

object MultichannelWidgetConfig {
    var isEnableLog = false
        private set
    var isHideUIEvent = false
        private set

    fun setEnableLog(enable: Boolean) = apply { isEnableLog = enable }

    fun setHideUIEvent(hide: Boolean) = apply { isHideUIEvent = hide }
}
