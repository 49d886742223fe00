package com.pritanor.android.model

/**
 * A mutable holder for configuration, identity, device and event state, with nested holders for
 * payload, session, event lists and settings. Every field starts with a default, so a new instance
 * can be read at once without setup. The fields are internal and can be reassigned, except two
 * payload lists whose references are fixed.
 */
class ConfigModel {
    internal var version: String = "0"
    internal var priority: Int= 0
    /**
     * interval starts at -1 while the other counters start at 0, so an unset interval can be told
     * apart from a zero one.
     */
    internal var interval: Int=-1
    internal var baseUrl: String = ""
    internal var token: String = ""
    internal var userId: String = "0"
    internal var deviceId: String = ""
    /**
     * pushToken is the only top-level field that may be null, so callers must check it before use.
     */
    internal var pushToken: String? = null
    internal var payload: Payload = Payload()
    internal var session: Session2 = Session2()
    internal var eventLists: EventLists = EventLists()
    internal var settings: Settings2 = Settings2()
    internal var language: String = ""
    internal var sessionId: String = "0"
    internal var eventCount: Int = 0
    internal var timestamp: Long = 0L
    internal var batteryLevel: Int = 0
    internal var userAgent: String = ""
    internal var connectionType: Int = 0
    internal var enabled: Boolean = false

    class Payload {
        internal var title: String = ""
        internal var subtitle: String = ""
        internal var section: Section = Section()
        internal var tags: ArrayList<Any> = ArrayList()
        internal var events: ArrayList<Any> = ArrayList()
        /**
         * sentEvents and failedEvents are val, so the list object can't be replaced, but its
         * contents can still be added to or cleared.
         */
        internal val sentEvents: ArrayList<Any> = ArrayList()
        internal val failedEvents: ArrayList<Any> = ArrayList()

    }

    class EventLists {
        internal var pending: ArrayList<Any> = ArrayList()
        internal var completed: ArrayList<Any> = ArrayList()
    }

    class Section {
        internal var name: String = ""
        internal var items: ArrayList<Any> = ArrayList()
    }

    class Session2 {
        internal var id: String = ""
        internal var metadata: Metadata2 = Metadata2()
        internal var history: ArrayList<Any> = ArrayList()

    }

    class Metadata2 {
        internal var version: String = "0"
        internal var label: String = ""
        internal var category: String = ""
        internal var startTime: Long = 0
        internal var type: String = ""
        internal var message: String = ""
        internal var attributes: ArrayList<Any> = ArrayList()
        internal var retryCount: Int = 0
    }

    class Settings2 {
        internal var name: String = ""
        internal var url: String = ""
        internal var region: String = ""
        internal var locale: String = ""
        internal var timezone: String = ""
        internal var debugMode: Boolean = false
        internal var retryLimit: Int = 0
        /**
         * extras stays null until assigned, unlike the other collections, which start as empty
         * lists.
         */
        internal var extras: HashMap<String, Any>?=null
    }

    /**
     * Credentials and KeyValue are nested here, but no ConfigModel field holds one, so instances
     * are made separately.
     */
    class Credentials {
        internal var apiKey: String = ""
        internal var apiSecret: String = ""

    }

    class KeyValue {
        internal var key: String = ""
        internal var value: String = ""
        internal var title: String = ""
        internal var source: String  = ""
    }
}
