// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) calls, written from its callers.
package io.evdezo.core.module

import io.evdezo.core.sdkmodels.HSLModuleInitializationData
import io.evdezo.core.security.ICrypto

/** Carries events between the SDK's modules. */
interface IMessageBroker {
    fun publishEvent(event: String, data: Any?)
    fun returnEventData(event: String, data: Any?): Any?
}

/** One SDK module: it names the events it takes and answers them through the broker. */
abstract class HSLModule {
    protected var linkedMessageBroker: IMessageBroker? = null
        private set

    abstract fun getCode(): String
    abstract fun getSubscribingEvents(): Array<String>
    abstract fun getPublishingEvents(): Array<String>
    abstract fun handleEventData(event: String?, data: Any?): Boolean
    abstract fun returnEventData(event: String?, data: Any?): Any?

    open fun init(imeta: HSLModuleInitializationData?, iMessageBroker: IMessageBroker?, icrypto: ICrypto?) {
        linkedMessageBroker = iMessageBroker
    }
}
